/*
 * Shows a list of image URLs for a goods detail page, one image per row. addData replaces the list
 * and refreshes every row. onBindViewHolder loads each converted URL at 750 by 750, but shows a
 * placeholder instead while setScrolling(true) is in effect.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TbGoodsDetailImageAdapter extends RecyclerView.Adapter<TbGoodsDetailImageAdapter.ViewHolder> {

    private static final String TAG = TbGoodsDetailImageAdapter.class.getSimpleName();

    /**
     * setScrolling only changes this flag and does not notify, so rows already bound keep their
     * current image; the flag applies from the next bind.
     */
    private boolean isScrolling = false;
    private List<String> resultlist = new ArrayList<>();

    public void addData(List<String> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_goods_detail_image, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof TbGoodsDetailImageAdapter.ViewHolder) {
            final String result = resultlist.get(position);
            if (null == result) {
                return;
            }
            // An empty URL and an active scroll both fall through to the placeholder. For example,
            // a row bound during a fling with a valid URL shows the loading image until it is
            // bound again.
            if (!TextUtils.isEmpty(result) && !isScrolling) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivEarnsGoodsDetailImage, StringUtils.imageConver(result), 750, 750);
            } else {
                holder.ivEarnsGoodsDetailImage.setImageResource(R.mipmap.iv_loading_width_rectangle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Static, unlike the holders of the two album adapters, so it holds no reference to the
     * adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivEarnsGoodsDetailImage)
        ImageView ivEarnsGoodsDetailImage;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
