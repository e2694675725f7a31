/*
 * Shows one row per album: a cover image and a horizontal strip of that album's products, which a
 * fresh JdAlbumChildAdapter renders on each bind. addData replaces the whole album list and
 * redraws. Tapping the cover and tapping the strip's see-more entry both go through
 * toPddTbAlbumDetail with the album id. The child list gets one extra empty product appended,
 * which the child adapter turns into the see-more entry.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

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
import com.fenlanex.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JdAlbumAdapter extends RecyclerView.Adapter<JdAlbumAdapter.ViewHolder> {
    private static final String TAG = JdAlbumAdapter.class.getSimpleName();
    /**
     * Created once in the constructor and only refilled in place, so it is never null and
     * getItemCount returns 0 before any data arrives.
     */
    private List<HomeBean.AlbumsData> resultlist;
    /**
     * Holds only the adapter built by the latest bind that had products. Each row's strip keeps
     * its own adapter through setAdapter, so overwriting this field does not affect rows already
     * bound.
     */
    private JdAlbumChildAdapter mJdAlbumChildAdapter;

    public JdAlbumAdapter() {
        this.resultlist = new ArrayList<>();
    }

    public void addData(List<HomeBean.AlbumsData> resultlist) {
        // Clearing first makes the passed list replace the current data rather than extend it.
        // addAll copies the elements, so later changes to the caller's list are not seen here.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final HomeBean.AlbumsData result = resultlist.get(position);
            // A null entry returns before any view is touched, so the row keeps whatever its
            // recycled holder last showed.
            if (result == null) return;
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage, result.getPic());
                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // Holders are recycled, so a row without a picture must drop both the image and
                // the listener; otherwise it would show, and on tap open, the album previously
                // bound to this holder.
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }
            if (result.getProducts() != null && result.getProducts().size() > 0) {
                // A new child adapter per bind lets each row's see-more callback capture that
                // row's own result and open the right album.
                mJdAlbumChildAdapter = new JdAlbumChildAdapter();
                mJdAlbumChildAdapter.setSeeMoreInterface(new JdAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
                // the trailing empty item is shown as the "see more" entry
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                products.add(new HomeBean.ProductsData());
                // With 3 products the child list has 4 items, and the child adapter shows see-more
                // at index 3, its last position.
                mJdAlbumChildAdapter.addData(products);
                // A fresh horizontal layout manager is set on every bind, replacing any from an
                // earlier bind of this recycled holder.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvAlbumChildList.setLayoutManager(linearLayoutManager);
                holder.rvAlbumChildList.setAdapter(mJdAlbumChildAdapter);
            } else {
                // With no products the strip loses its adapter, so a recycled row shows none of
                // the previous album's goods.
                holder.rvAlbumChildList.setAdapter(null);
            }
        }
    }

    private void toPddTbAlbumDetail(String albumId) {
        JdAlbumDetailActivity.toJdAlbumDetail(albumId);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and read in onBindViewHolder.
     */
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
