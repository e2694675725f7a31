/*
 * Shows a list of JD goods as recycler rows. addData replaces the adapter's own copy of the list
 * and redraws. onCreateViewHolder inflates the row layout and lets ButterKnife fill the holder
 * fields, and onBindViewHolder writes one bean's image, title, prices, coupon and income into
 * those fields. Tapping a row opens the detail screen for that bean's id.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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

public class JdGoodsDetailLikeAdapter extends RecyclerView.Adapter<JdGoodsDetailLikeAdapter.ViewHolder> {
    private static final String TAG = "JdGoodsDetailLikeAdapter";
    /**
     * Owned by the adapter and never reassigned. getItemCount and onBindViewHolder both read it.
     */
    private List<JdGoodsBean> resultlist = new ArrayList<>();

    public void addData(List<JdGoodsBean> resultlist) {
        // Clears and then copies, so later changes to the caller's list do not reach the adapter
        // until addData runs again. An empty list leaves no rows.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    @Override
    public JdGoodsDetailLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        JdGoodsDetailLikeAdapter.ViewHolder vh = new JdGoodsDetailLikeAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof JdGoodsDetailLikeAdapter.ViewHolder) {
            final JdGoodsBean result = resultlist.get(position);
            // A null entry returns early, so the recycled row keeps whatever the previous item
            // wrote into it.
            if (result == null) return;

            // Cleared first so the previous item's picture is dropped from a recycled row before
            // the new load starts.
            holder.ivTbDetailLikeImage.setImageDrawable(null);
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getPic(), 0);

            holder.tvTbDetailLikeTitle.setText(result.getTitle());

            holder.tvTbDetailLikePrice.setText("¥" + String.valueOf(result.getPrice()));
            // The strike flag is OR-ed into the existing paint flags, so the others are kept.
            // Every bind sets it, so recycled rows always show the strike.
            holder.tvTbDetailLikePrice.getPaint().setFlags(holder.tvTbDetailLikePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 删除线

            // This is the price after the coupon. A price of 30.0 with a coupon of 10.0 gives
            // 20.0, which is passed as "20.0" to formatText.
            double voucherMoney = result.getPrice() - result.getCoupon();
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)),
                    (int)App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));

            holder.tvTbDetailLikeVoucher.setText("领券省" + String.valueOf(result.getCoupon()));

            holder.tvTbDetailLikeIncome.setText("可收益:¥" + TextNumUtils.formatText(result.getIncome()));

            // Each bind sets a fresh listener that replaces the old one. It captures this bind's
            // result, so a recycled row opens its current item and not an earlier one.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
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
