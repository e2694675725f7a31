/*
 * Shows a list of JD goods as recycler rows. setmDate hands in the list and redraws. Each row's
 * layout is inflated in onCreateViewHolder and bound by ButterKnife, and onBindViewHolder fills it
 * from one bean: image, title, monthly sales, coupon, income, coupon price and struck-through
 * original price. A tap on the row opens the detail screen for the bean's id through
 * toGoodsDetail.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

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
import com.fenlanex.zfand.beans.JdGoodsBean;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class JdHotGoodsAdapter extends RecyclerView.Adapter<JdHotGoodsAdapter.ViewHolder> {
    private static final String TAG = "JdHotGoodsAdapter";
    /**
     * Holds whatever list setmDate last passed in, without copying, so it is shared with the
     * caller and may be null.
     */
    private List<JdGoodsBean> mData = new ArrayList<>();

    public void setmDate(List<JdGoodsBean> data) {
        // Later changes the caller makes to this list appear only after another notify. Passing
        // null makes getItemCount report 0.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public JdHotGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        JdHotGoodsAdapter.ViewHolder vh = new JdHotGoodsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof JdHotGoodsAdapter.ViewHolder) {
            final JdGoodsBean result = mData.get(position);
            // A null bean returns early, so none of the row's views are updated for it.
            if (result == null) return;

            holder.tvItemWelfareBurstingTitle.setText(result.getTitle());
            // An empty pic skips the load and clears the image left by a recycled row.
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getPic()), 0);
            } else {
                holder.ivWelfareBurstingImage.setImageDrawable(null);
            }

            StringBuffer good_sales = new StringBuffer();
            good_sales.append("月销");
            // A null, empty or unparsable sales value is shown as 0; a decimal is truncated.
            good_sales.append(TextNumUtils.converString(parseSales(result.getBiz30day())));
            holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());

            // The coupon is concatenated directly, with no formatting, unlike income and the
            // coupon price.
            holder.tvItemWelfareBurstingVoucher.setText("领券省" + result.getCoupon());

            holder.tvItemWelfareBurstingIncome.setText("可收益¥" + TextNumUtils.formatText(result.getIncome()));

            // The price minus the coupon. For a price of 50.0 and a coupon of 15.0 this gives
            // 35.0, which is turned into "35.0" before formatText.
            double voucherMoney = result.getPrice() - result.getCoupon();
            holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)),
                    (int)App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            holder.tvItemWelfareBurstingPrice.setText("原价:¥" + result.getPrice());
            // The strike flag is added on top of the current flags, and because every bind sets
            // it, recycled rows keep a consistent look.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(
                    holder.tvItemWelfareBurstingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 删除线

            // A new listener per bind replaces the earlier one. It captures this bind's result, so
            // the id opened always matches the row's current item.
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0.
        return (mData != null && mData.size() > 0)?mData.size():0;
    }

    /**
     * Parses the trimmed text as a double and truncates it. "12.7" gives 12, " 30 " gives 30, and
     * "abc" gives 0. "NaN" parses and casts to 0, and values outside the int range clamp to
     * Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    private static int parseSales(String sales) {
        if (TextUtils.isEmpty(sales)) return 0;
        try {
            return (int) Double.parseDouble(sales.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 跳转商品详情
    private void toGoodsDetail(String item_id) {
        JdGoodsDetailActivity.toJdGoodsDetail(item_id);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter instance that
     * created it.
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
            // Fills the annotated fields through the matching ViewBinder. A missing or mistyped
            // view makes this throw, so the holder is never built half-bound.
            ButterKnife.bind(this, contentView);
        }
    }
}
