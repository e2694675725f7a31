/*
 * Shows goods as rows with a picture, title, struck-through original price, price after coupon,
 * coupon amount and income, and opens the goods detail screen when a row is tapped. addData
 * replaces the list and triggers a full rebind. onCreateViewHolder inflates a row, whose
 * ViewHolder binds its views through ButterKnife, and onBindViewHolder fills them from the
 * TbGoodsBean at that position. The list starts empty, so getItemCount is 0 until addData runs.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TbGoodsDetailLikeAdapter extends RecyclerView.Adapter<TbGoodsDetailLikeAdapter.ViewHolder> {
    private static final String TAG = "TbGoodsDetailLikeAdapter";
    /**
     * Never null: it is created here and only cleared and refilled, never reassigned.
     */
    private List<TbGoodsBean> resultlist = new ArrayList<>();

    public void addData(List<TbGoodsBean> resultlist) {
        // Clearing first makes addData a replacement rather than an append. Copying the entries
        // means later changes to the caller's list do not reach the adapter, and a null argument
        // makes addAll throw.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // holder is already typed ViewHolder, so this check only filters out a null holder.
        if (holder instanceof ViewHolder) {
            final TbGoodsBean result = resultlist.get(position);
            // A null entry returns before any view is touched, so a recycled holder keeps the
            // texts, image and click listener of the item it showed last.
            if (result == null) {
                return;
            }
            // The image address is the converted pic with PIC_320 appended. Unlike the album
            // adapter, this one does not check for an empty pic.
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_320, 0);
            holder.tvTbDetailLikeTitle.setText(result.getTitle());
            holder.tvTbDetailLikePrice.setText("¥" + result.getPrice());
            // The flag is ORed into the current paint flags, so flags already set stay on, and
            // setting it again on a rebind changes nothing.
            holder.tvTbDetailLikePrice.getPaint().setFlags(holder.tvTbDetailLikePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // This equals the price when the coupon is empty, and stays 0.0 when the price is
            // empty. Example: price "50" and coupon "12.5" give 37.5, which reaches formatText as
            // "37.5".
            double voucherMoney = 0.0;
            // parseDouble throws NumberFormatException for a non-numeric price or coupon, and that
            // exception escapes onBindViewHolder.
            if (!TextUtils.isEmpty(result.getPrice()) && !TextUtils.isEmpty(result.getCoupon())) {
                voucherMoney = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
            } else if (!TextUtils.isEmpty(result.getPrice())) {
                voucherMoney = Double.parseDouble(result.getPrice());
            }
            // String.valueOf always gives a decimal form, so a price of "20" with an empty coupon
            // reaches formatText as "20.0".
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            holder.tvTbDetailLikeVoucher.setText("领券省" + result.getCoupon());
            holder.tvTbDetailLikeIncome.setText("可收益:¥" + TextNumUtils.formatText(result.getIncome()));
            // A new listener is set on every bind and captures this position's bean, so a recycled
            // row opens the item it now shows.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlTbDetailLike)
        RelativeLayout rlTbDetailLike;
        @BindView(R.id.ivTbDetailLikeImage)
        ImageView ivTbDetailLikeImage;
        @BindView(R.id.tvTbDetailLikeTitle)
        TextView tvTbDetailLikeTitle;
        @BindView(R.id.tvTbDetailLikeVoucher)
        TextView tvTbDetailLikeVoucher;
        @BindView(R.id.tvTbDetailLikeVoucherPrice)
        TextView tvTbDetailLikeVoucherPrice;
        @BindView(R.id.tvTbDetailLikePrice)
        TextView tvTbDetailLikePrice;
        @BindView(R.id.tvTbDetailLikeIncome)
        TextView tvTbDetailLikeIncome;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
