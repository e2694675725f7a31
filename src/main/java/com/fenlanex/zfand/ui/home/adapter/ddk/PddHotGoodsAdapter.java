/*
 * Shows hot goods from PddGoodsBean items as RecyclerView rows. Each row has a title, an optional
 * image, monthly sales, coupon, income, the price after the coupon and the original price, and a
 * click opens PddGoodsDetailActivity through toGoodsDetail. setmDate keeps the caller's list
 * reference without copying and redraws, and getItemCount treats a null list as empty.
 * onBindViewHolder sets each row field again on every bind.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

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
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddHotGoodsAdapter extends RecyclerView.Adapter<PddHotGoodsAdapter.ViewHolder> {

    private final static String TAG = PddHotGoodsAdapter.class.getSimpleName();
    /**
     * Holds whatever list setmDate was given, by reference. It may become null through that call,
     * and getItemCount allows for that.
     */
    private List<PddGoodsBean> mData = new ArrayList<>();

    public void setmDate(List<PddGoodsBean> mData){
        // Stores the reference without copying, so later changes to the caller's list reach the
        // adapter. Those changes need their own notify call to keep the count and bound rows in
        // step.
        this.mData = mData ;
        notifyDataSetChanged();
    }

    @Override
    public PddHotGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        PddHotGoodsAdapter.ViewHolder vh = new PddHotGoodsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PddHotGoodsAdapter.ViewHolder holder, int position) {
        if (holder instanceof PddHotGoodsAdapter.ViewHolder) {
            // Final so the click listener can capture it. A null element returns early, and the
            // reused row keeps its previous item's texts and click target.
            final PddGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }

            holder.tvItemWelfareBurstingTitle.setText(result.getTitle());

            // With an empty picture URL no load starts, and the image view is cleared.
            if(!TextUtils.isEmpty(result.getSpic())){
                GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage,
                        StringUtils.imageConver(result.getSpic()),
                        0);
            } else {
                holder.ivWelfareBurstingImage.setImageDrawable(null);
            }

            // A null or empty sold quantity clears the sales text. Otherwise it must be a decimal
            // integer string, or parseInt throws, which ends the bind.
            if (!TextUtils.isEmpty(result.getSoldQuantity())) {
                StringBuffer good_sales = new StringBuffer();
                good_sales.append("月销");
                // For example, "1500" parses to 1500, which TextNumUtils.converString formats, and
                // 月销 is put in front of the result.
                good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity())));
                holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
            } else {
                holder.tvItemWelfareBurstingBiz30day.setText("");
            }
            holder.tvItemWelfareBurstingVoucher.setText("领券省"+result.getCoupon());
            holder.tvItemWelfareBurstingIncome.setText("可收益¥"+ TextNumUtils.formatText(result.getIncome()));
            // The price less the coupon as a double. For example, price 30 and coupon 5 give 25.0,
            // which String.valueOf makes "25.0" before formatText.
            double voucherMoney = result.getPrice()-result.getCoupon();
            // Uses the two-argument getAbsoluteSizeSpan, with the dimen_20dp resource in pixels
            // truncated to int.
            holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.
                    getAbsoluteSizeSpan("\u00a5"+TextNumUtils.formatText(String.valueOf(voucherMoney)),
                            (int)App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            // The price is appended by string concatenation, so it appears in Java's plain string
            // form for its type, without formatText.
            holder.tvItemWelfareBurstingPrice.setText("原价:¥"+result.getPrice());
            // Strike-through is added to the paint's existing flags. The setting
            // stays on the view when it is reused.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(holder.tvItemWelfareBurstingPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);


            //跳转详情
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id of the item captured at bind time, which the latest bind of this
                    // row replaced.
                    toGoodsDetail(result.getId());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null list as well as an empty one, so setmDate(null) shows no rows instead
        // of throwing here.
        return mData != null && mData.size() > 0 ? mData.size() : 0 ;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its constructor
     * binds all eight fields through ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlWelfareBursting)
        RelativeLayout rlWelfareBursting;
        @BindView(R.id.ivWelfareBurstingImage)
        ImageView ivWelfareBurstingImage;
        @BindView(R.id.tvItemWelfareBurstingTitle)
        TextView tvItemWelfareBurstingTitle;
        @BindView(R.id.tvItemWelfareBurstingIncome)
        TextView tvItemWelfareBurstingIncome;
        @BindView(R.id.tvItemWelfareBurstingVoucher)
        TextView tvItemWelfareBurstingVoucher;
        @BindView(R.id.tvItemWelfareBurstingVoucherPrice)
        TextView tvItemWelfareBurstingVoucherPrice;
        @BindView(R.id.tvItemWelfareBurstingPrice)
        TextView tvItemWelfareBurstingPrice;
        @BindView(R.id.tvItemWelfareBurstingBiz30day)
        TextView tvItemWelfareBurstingBiz30day;
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * 跳转详情
     * @param item_id
     */
    private void toGoodsDetail(String item_id) {
        // Only forwards the id to PddGoodsDetailActivity.toPddGoodsDetail. Each row's click
        // listener calls it.
        PddGoodsDetailActivity.toPddGoodsDetail(item_id);
    }
}
