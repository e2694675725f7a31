/*
 * Shows Taobao goods beans as product rows. setmDate takes a private copy of the given rows. Each
 * bind derives display text from string fields: monthly sales go through TextNumUtils, the
 * post-coupon price is price minus coupon shown with a size span, and the original price is struck
 * through. A click passes the bean's id and pic to TbGoodsDetailActivity. The adapter keeps no
 * state besides the copied list.
 */
package com.fenlanex.zfand.ui.welfare.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 爆款推荐(淘宝商品)
 * Each row shows the image, title, monthly sales, coupon, income and prices; a tap opens the
 * Taobao goods detail.
 */
public class WelfareBurstingAdapter extends RecyclerView.Adapter<WelfareBurstingAdapter.ViewHolder> {

    private static final String TAG = "WelfareBurstingAdapter";
    /**
     * After setmDate this is always an ArrayList owned by the adapter, so a caller's later changes
     * to its own list never reach it until the next setmDate.
     */
    private List<TbGoodsBean> mData = new ArrayList<>();

    /**
     * Copies the given rows: callers pass subList views of lists they later clear and refill, so
     * keeping the view itself could throw ConcurrentModificationException. null means no rows.
     */
    public void setmDate(List<TbGoodsBean> data) {
        List<TbGoodsBean> copy = new ArrayList<>();
        if (data != null) {
            copy.addAll(data);
        }
        this.mData = copy;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener created below can capture this bean.
        final TbGoodsBean result = mData.get(position);
        if (result == null) {
            return;
        }
        // The thumbnail URL is the converted pic with the ConstantsUtils.PIC_210 suffix. With no
        // pic, the image is cleared so a recycled row doesn't keep the previous product's picture.
        if (!TextUtils.isEmpty(result.getPic())) {
            GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_210, 0);
        } else {
            holder.ivWelfareBurstingImage.setImageDrawable(null);
        }
        // biz30day arrives as text and is parsed to an int before TextNumUtils.converString
        // formats it, then prefixed with 月销. An empty value blanks the field rather than leaving
        // recycled text.
        if (!TextUtils.isEmpty(result.getBiz30day())) {
            StringBuffer good_sales = new StringBuffer();
            good_sales.append("月销");
            good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
            holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
        } else {
            holder.tvItemWelfareBurstingBiz30day.setText("");
        }
        holder.tvItemWelfareBurstingTitle.setText(result.getTitle());
        // The coupon is shown exactly as received, with no number formatting.
        holder.tvItemWelfareBurstingVoucher.setText("领券省" + result.getCoupon());
        holder.tvItemWelfareBurstingIncome.setText("可收益¥" + TextNumUtils.formatText(result.getIncome()));
        // The post-coupon price needs both values. With either one missing, the row falls back to
        // the plain price, without the size span.
        if (!TextUtils.isEmpty(result.getPrice()) && !TextUtils.isEmpty(result.getCoupon())) {
            // Example: price "29.9" and coupon "5" give 24.9 before formatting.
            double voucherMoney = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
            // The double difference is turned back into a string and formatted by
            // TextNumUtils.formatText. Only then is the ¥-prefixed text wrapped in a 20dp absolute
            // size span.
            holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
        } else {
            holder.tvItemWelfareBurstingVoucherPrice.setText("¥" + TextNumUtils.formatText(result.getPrice()));
        }
        holder.tvItemWelfareBurstingPrice.setText("原价:¥" + result.getPrice());
        // ORs in the strike-through bit so the paint's other flags are kept. Repeating this on
        // every bind is harmless because the bit is simply set again.
        holder.tvItemWelfareBurstingPrice.getPaint().setFlags(holder.tvItemWelfareBurstingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw pic, not the resized PIC_210 URL used for the thumbnail.
                TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlWelfareBursting;
        ImageView ivWelfareBurstingImage;
        TextView tvItemWelfareBurstingTitle;
        TextView tvItemWelfareBurstingIncome;
        TextView tvItemWelfareBurstingVoucher;
        TextView tvItemWelfareBurstingVoucherPrice;
        TextView tvItemWelfareBurstingPrice;
        TextView tvItemWelfareBurstingBiz30day;

        public ViewHolder(View contentView) {
            super(contentView);
            rlWelfareBursting = contentView.findViewById(R.id.rlWelfareBursting);
            ivWelfareBurstingImage = contentView.findViewById(R.id.ivWelfareBurstingImage);
            tvItemWelfareBurstingTitle = contentView.findViewById(R.id.tvItemWelfareBurstingTitle);
            tvItemWelfareBurstingIncome = contentView.findViewById(R.id.tvItemWelfareBurstingIncome);
            tvItemWelfareBurstingVoucher = contentView.findViewById(R.id.tvItemWelfareBurstingVoucher);
            tvItemWelfareBurstingVoucherPrice = contentView.findViewById(R.id.tvItemWelfareBurstingVoucherPrice);
            tvItemWelfareBurstingPrice = contentView.findViewById(R.id.tvItemWelfareBurstingPrice);
            tvItemWelfareBurstingBiz30day = contentView.findViewById(R.id.tvItemWelfareBurstingBiz30day);
        }
    }
}
