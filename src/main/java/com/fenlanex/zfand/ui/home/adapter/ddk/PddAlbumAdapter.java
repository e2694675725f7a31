/*
 * Feeds a vertical list of albums, where each row shows the album cover and, when the album has
 * products, a nested horizontal list of them. onBindViewHolder builds a new PddAlbumChildAdapter
 * for each bound row and appends one empty ProductsData as a trailing see-more slot. Both the
 * cover click and that slot open the album detail screen with the album id. The
 * pddAlbumChildAdapter field only holds the adapter made by the latest bind.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PddAlbumAdapter extends RecyclerView.Adapter<PddAlbumAdapter.ViewHolder> {
    private static final String TAG = "PddAlbumAdapter";
    private List<HomeBean.AlbumsData> resultlist;
    private PddAlbumChildAdapter pddAlbumChildAdapter;

    public PddAlbumAdapter() {
        this.resultlist = new ArrayList<>();
    }

    /**
     * Replaces the whole list rather than appending to it. Because the items are copied, later
     * changes to the caller's list are not seen until addData runs again.
     */
    public void addData(List<HomeBean.AlbumsData> mData) {
        this.resultlist.clear();
        this.resultlist.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album, parent, false);
        ViewHolder vh  = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            final HomeBean.AlbumsData result = resultlist.get(position);
            // A null entry returns early, so the recycled holder keeps whatever the previous row
            // bound.
            if (result == null)
                return;
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage,result.getPic());
                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // Without a cover, the image and click handler left by a recycled row are cleared
                // so they do not carry over into this one.
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }
            if (result.getProducts() != null && result.getProducts().size() > 0) {
                pddAlbumChildAdapter = new PddAlbumChildAdapter();
                pddAlbumChildAdapter.setSeeMoreInterface(new PddAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
                // The products are copied so that adding the see-more entry leaves the bean's own
                // list unchanged. For 3 products the child list gets 4 items, and the last one is
                // the see-more slot.
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                products.add(new HomeBean.ProductsData());//增加一个查看更多的实体
                // addData runs before setAdapter because the child adapter does not send a notify
                // of its own.
                pddAlbumChildAdapter.addData(products);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvAlbumChildList.setLayoutManager(linearLayoutManager);
                holder.rvAlbumChildList.setAdapter(pddAlbumChildAdapter);
            } else {
                // Clearing the adapter keeps a recycled row from showing another album's products.
                holder.rvAlbumChildList.setAdapter(null);
            }
        }
    }

    /**
     * 跳转到更多详情
     */
    private void toPddTbAlbumDetail(String albumId) {
        PddAlbumDetailActivity.toPddAlbumDetail(albumId);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvAlbumChildList)
        ScrollRecyclerView rvAlbumChildList;
        @BindView(R.id.ivAlbumImage)
        ImageView ivAlbumImage;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

}
