/*
 * Feeds the horizontal product strip inside one album row. The last element of the list handed in
 * is treated as a see-more tile, whatever that element contains. Every other position shows the
 * product's image, price, coupon and income, and opens the product detail screen on tap. The
 * see-more tile calls back through SeeMoreInterface, which the parent adapter sets to open the
 * album detail.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddAlbumChildAdapter extends RecyclerView.Adapter<PddAlbumChildAdapter.ViewHolder> {
    private static final String TAG = "PddAlbumChildAdapter";
    private List<HomeBean.ProductsData> resultlist;
    private SeeMoreInterface mSeeMoreInterface;

    public PddAlbumChildAdapter() {
        resultlist = new ArrayList<>();
    }

    /**
     * Swaps the contents without a notify call, so callers must attach the adapter afterwards or
     * notify it themselves.
     */
    public void addData(List<HomeBean.ProductsData> mData) {
        this.resultlist.clear();
        this.resultlist.addAll(mData);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_child, parent, false);
        ViewHolder vh  = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder instanceof  ViewHolder) {
            final HomeBean.ProductsData result = resultlist.get(position);
            if (result == null)//容错处理
                return;
            // Only the last position decides which of the two layouts is visible. With a single
            // item, that item becomes the see-more tile and no product is shown.
            if(position == resultlist.size() - 1){
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            }else{
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(result.getSpic())) {
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage,StringUtils.imageConver(result.getSpic()),0);
                ImageManagerUtils.viewLayout1_1_ex(holder.ivAlbumChildImage,holder.cvAlbumChildImage);//宽度等分高度
            } else {
                holder.ivAlbumChildImage.setImageDrawable(null);
            }
            // Price and coupon are shown through String.valueOf exactly as the bean returns them,
            // while income is formatted by TextNumUtils.
            holder.tvAlbumChildPrice.setText("¥" + String.valueOf(result.getPrice()));
            holder.tvAlbumChildAnnual.setText("领券省" + String.valueOf(result.getCoupon()));
            holder.tvAlbumChildIncome.setText("可收益¥"+ TextNumUtils.formatText(result.getIncome()));

            // Both listeners are set on every bind, even on whichever layout is hidden, so a
            // recycled cell never keeps a stale product id.
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId());
                }
            });

            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping see-more does nothing if no SeeMoreInterface has been set.
                    if(mSeeMoreInterface != null)
                        mSeeMoreInterface.onSeeMore();
                }
            });
        }
    }

    /**
     * 跳转到商品详情页面
     */
    private void toGoodsDetail(String item_id) {
        PddGoodsDetailActivity.toPddGoodsDetail(item_id);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAlbumChildImage)
        ImageView ivAlbumChildImage;
        @BindView(R.id.cvAlbumChildImage)
        CardView cvAlbumChildImage;
        @BindView(R.id.tvAlbumChildAnnual)
        TextView tvAlbumChildAnnual;
        @BindView(R.id.tvAlbumChildPrice)
        TextView tvAlbumChildPrice;
        @BindView(R.id.tvAlbumChildIncome)
        TextView tvAlbumChildIncome;
        @BindView(R.id.llAlbumChildGoods)
        LinearLayout llAlbumChildGoods;
        @BindView(R.id.llAlbumChildSeeMore)
        LinearLayout llAlbumChildSeeMore;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface){
        // Stores the callback for the see-more tile. PddAlbumAdapter sets it before attaching this
        // adapter.
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    public interface SeeMoreInterface{
        void onSeeMore();
    }
}
