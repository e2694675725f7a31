/*
 * Fills RecyclerView rows from PddGoodsBean items. Each row gets an image, a title, a
 * struck-through price, the price after the coupon in a sized span, coupon text and income. A
 * click on the row opens PddGoodsDetailActivity with that item's id. addData replaces the whole
 * list and redraws. Every row field and the click listener are set again on each bind, because
 * holders are reused across positions.
 */
package com.fenlanex.zfand.ui.home.adapter.ddk;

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
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddGoodsDetailLikeAdapter extends RecyclerView.Adapter<PddGoodsDetailLikeAdapter.ViewHolder> {

    private final static String TAG = PddGoodsDetailLikeAdapter.class.getSimpleName();
    private List<PddGoodsBean> resultlist = new ArrayList<>();

    /**
     * Clears, then copies, so this replaces rather than appends. A null list throws at addAll
     * after the old data is already cleared.
     */
    public void addData(List<PddGoodsBean> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    @Override
    public PddGoodsDetailLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        PddGoodsDetailLikeAdapter.ViewHolder vh = new PddGoodsDetailLikeAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PddGoodsDetailLikeAdapter.ViewHolder holder, int position) {
        if (holder instanceof PddGoodsDetailLikeAdapter.ViewHolder) {
            // Final so the click listener below can capture it. A null element returns early, and
            // the reused row keeps the previous item's contents and click target.
            final  PddGoodsBean result = resultlist.get(position);
            if (result == null) {
                return;
            }

            // Removes any picture left from the row's previous item before displayImage is called
            // with the spic URL and 0.
            holder.ivTbDetailLikeImage.setImageDrawable(null);
            GlideLoadImageUtils.displayImage(((PddGoodsDetailLikeAdapter.ViewHolder) holder).ivTbDetailLikeImage, result.getSpic(), 0);
            holder.tvTbDetailLikeTitle.setText(result.getTitle());
            holder.tvTbDetailLikePrice.setText("¥"+String.valueOf(result.getPrice()));
            // The strike-through is added to the paint's existing flags. The setting
            // stays on the view when it is reused.
            holder.tvTbDetailLikePrice.setPaintFlags(holder.tvTbDetailLikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The price minus the coupon, held as a double. For example, price 30 and coupon 5
            // give 25.0, which String.valueOf turns into "25.0" before TextNumUtils.formatText
            // receives it.
            double voucherMoney = result.getPrice() - result.getCoupon();
            // The size argument is the dimen_20dp resource in pixels, truncated to int by the
            // cast. The trailing 0 selects the three-argument form of getAbsoluteSizeSpan.
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("\u00a5"+TextNumUtils.formatText(String.valueOf(voucherMoney)),
                    (int) App.getAppResources().getDimension(R.dimen.dimen_20dp),0));
            holder.tvTbDetailLikeVoucher.setText("领券省"+String.valueOf(result.getCoupon()));
            holder.tvTbDetailLikeIncome.setText("可收益:¥" + TextNumUtils.formatText(result.getIncome()));

            // A new listener replaces the one left from the row's previous item, so a click always
            // opens the item now shown.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Static nested holder. Its constructor binds all seven fields through ButterKnife, so the
     * inflated layout must contain every listed id.
     */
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
