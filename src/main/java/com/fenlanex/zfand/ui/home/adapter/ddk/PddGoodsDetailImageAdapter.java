/*
 * Shows a list of image beans as RecyclerView rows, each holding a single ImageView. addData
 * replaces the whole list and redraws. setScrolling sets a flag that onBindViewHolder reads: rows
 * bound while the flag is true get the placeholder resource instead of a Glide load. The flag does
 * not rebind anything by itself, so rows bound during scrolling keep the placeholder until
 * something binds them again.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.PddImageArrBean;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddGoodsDetailImageAdapter extends RecyclerView.Adapter<PddGoodsDetailImageAdapter.ViewHolder> {

    private final static String TAG = PddGoodsDetailImageAdapter.class.getSimpleName();
    /**
     * Owned by the adapter. addData copies the caller's elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private List<PddImageArrBean> resultlist = new ArrayList<>();

    private boolean isScrolling = false;

    public void addData(List<PddImageArrBean> resultlist) {
        // Clearing before addAll makes the call a full replacement, not an append. A null argument
        // throws at addAll after the old data is already gone.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public PddGoodsDetailImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_image, parent, false);
        PddGoodsDetailImageAdapter.ViewHolder vh = new PddGoodsDetailImageAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PddGoodsDetailImageAdapter.ViewHolder holder, int position) {
        if (holder instanceof PddGoodsDetailImageAdapter.ViewHolder) {
            // A null element returns early, so a recycled row keeps whatever image it showed for
            // its previous position.
            PddImageArrBean result = resultlist.get(position);
            if (result == null) {
                return;
            }

            // Both an empty or null URL and the scrolling flag lead to the placeholder. Otherwise
            // the URL passes through StringUtils.imageConver and goes to displayBitmapImage with
            // the two 750 arguments.
            if (TextUtils.isEmpty(result.getUrl()) || isScrolling) {
                ((PddGoodsDetailImageAdapter.ViewHolder) holder).ivEarnsGoodsDetailImage.setImageResource(R.mipmap.iv_loading_width_rectangle);
            } else {
                GlideLoadImageUtils.displayBitmapImage(((PddGoodsDetailImageAdapter.ViewHolder) holder).ivEarnsGoodsDetailImage,
                        StringUtils.imageConver(result.getUrl()),
                        750,
                        750);
            }
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivEarnsGoodsDetailImage)
        ImageView ivEarnsGoodsDetailImage;

        /**
         * ButterKnife.bind fills ivEarnsGoodsDetailImage from contentView, so the layout inflated
         * in onCreateViewHolder must contain that id.
         */
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
