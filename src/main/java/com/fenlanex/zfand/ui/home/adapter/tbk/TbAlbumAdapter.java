/*
 * Shows a list of albums, each row holding a cover image and a horizontal strip of the album's
 * products. addData replaces the list and refreshes every row. onBindViewHolder loads the cover
 * and makes it open the album's detail screen, then builds a fresh TbAlbumChildAdapter for the
 * strip with one blank product appended; the child shows that product as a see-more cell whose
 * callback opens the same screen. When a row has no cover or no products, its image, click
 * listener or strip adapter is cleared, so a recycled row keeps nothing from its previous album.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.content.Context;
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
import com.fenlanex.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.recyclerview.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TbAlbumAdapter extends RecyclerView.Adapter<TbAlbumAdapter.ViewHolder> {

    private static final String TAG = TbAlbumAdapter.class.getSimpleName();

    private List<HomeBean.AlbumsData> resultlist = new ArrayList<>();
    /**
     * Refers only to the child adapter from the latest bind; each row's strip keeps its own
     * instance through setAdapter.
     */
    private TbAlbumChildAdapter tbTbAlbumChildAdapter;

    public void addData(List<HomeBean.AlbumsData> resultlist) {
        // Clearing first makes each call replace the contents rather than append, despite the
        // name.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_album, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof TbAlbumAdapter.ViewHolder) {
            final HomeBean.AlbumsData result = resultlist.get(position);
            if (null == result) {
                return;
            }

            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage, result.getPic());

                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toTbkTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // Clearing both stops a recycled holder from showing or opening the album it
                // displayed before.
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }

            if (result.getProducts() != null && result.getProducts().size() > 0) {
                // A new child adapter per bind ties the see-more callback to this row's final
                // result, so the callback opens this album's id.
                tbTbAlbumChildAdapter = new TbAlbumChildAdapter();
                tbTbAlbumChildAdapter.setSeeMoreInterface(new TbAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toTbkTbAlbumDetail(result.getId());
                    }
                });

                // empty trailing item is shown as the "see more" entry
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                // Adding to a copy leaves the album's own list untouched; with 3 products the
                // strip gets 4 items and index 3 becomes see-more.
                products.add(new HomeBean.ProductsData());
                tbTbAlbumChildAdapter.addData(products);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvAlbumChildList.setLayoutManager(linearLayoutManager);
                holder.rvAlbumChildList.setAdapter(tbTbAlbumChildAdapter);
            } else {
                // Detaching the adapter empties the strip left over from the holder's previous
                // album.
                holder.rvAlbumChildList.setAdapter(null);
            }
        }
    }

    private void toTbkTbAlbumDetail(String albumId) {
        TbkAlbumDetailActivity.toTbkAlbumDetail(albumId);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Inner class whose view fields are filled by ButterKnife.bind in the constructor.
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
