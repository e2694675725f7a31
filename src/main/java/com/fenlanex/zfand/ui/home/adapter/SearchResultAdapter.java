/*
 * Shows product search results as rows with an image, a title, monthly sales, the coupon, income,
 * the price after the coupon and a struck-through list price. The searchP string given with the
 * data picks one of three branches in onBindViewHolder. "ddk" and "jtk" read different image and
 * sales fields and open PddGoodsDetailActivity or JdGoodsDetailActivity. Any other value uses pic
 * with ConstantsUtils.PIC_210 appended and opens TbGoodsDetailActivity. The title, coupon, income
 * and price lines after the branch are shared by all three. Until setmDate is called the list is
 * empty, so no row binds while searchP is still null.
 */
package com.fenlanex.zfand.ui.home.adapter;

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
import com.fenlanex.zfand.beans.SearchResultBean;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private static final String TAG = "SearchResultAdapter";
    private List<SearchResultBean> mData = new ArrayList<>();
    private String searchP;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up on the
     * next bind. A null list is allowed and yields zero rows via getItemCount.
     */
    public void setmDate(List<SearchResultBean> data, String searchP) {
        this.mData = data;
        this.searchP = searchP;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final SearchResultBean result = mData.get(position);
            if (result == null) {
                return;
            }
            if (searchP.equals("ddk")) {
                if (!TextUtils.isEmpty(result.getSpic())) {
                    GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getSpic()), 0);
                } else {
                    holder.ivWelfareBurstingImage.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(result.getSoldQuantity())) {
                    StringBuffer good_sales = new StringBuffer();
                    good_sales.append("月销");
                    // soldQuantity must be a whole-number string; Integer.parseInt throws
                    // NumberFormatException on a value such as "12.5".
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity())));
                    holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
                }
                // The listener is replaced on every bind and captures this row's result, so a
                // recycled holder opens the item it now shows.
                holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                    }
                });
            } else if (searchP.equals("jtk")) {
                if (!TextUtils.isEmpty(result.getPic())) {
                    GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getPic()), 0);
                } else {
                    holder.ivWelfareBurstingImage.setImageDrawable(null);
                }
                // As in the ddk branch, biz30day is only parsed when it is not empty.
                if (!TextUtils.isEmpty(result.getBiz30day())) {
                    StringBuffer good_sales = new StringBuffer();
                    good_sales.append("月销");
                    // converString receives the parsed count; for example, biz30day "1200" becomes
                    // the int 1200 before it is converted for the sales label.
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                    holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
                } else {
                    holder.tvItemWelfareBurstingBiz30day.setText("");
                }
                holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                    }
                });
            } else {
                if (!TextUtils.isEmpty(result.getPic())) {
                    // Only this branch appends ConstantsUtils.PIC_210 to the converted URL; the
                    // detail screen opened below gets the raw pic, not the converted one.
                    GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_210, 0);
                } else {
                    holder.ivWelfareBurstingImage.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(result.getBiz30day())) {
                    StringBuffer good_sales = new StringBuffer();
                    good_sales.append("月销");
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                    holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
                } else {
                    holder.tvItemWelfareBurstingBiz30day.setText("");
                }
                holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                    }
                });
            }
            if (!TextUtils.isEmpty(result.getTitle())) {
                holder.tvItemWelfareBurstingTitle.setText(result.getTitle());
            }
            holder.tvItemWelfareBurstingVoucher.setText("领券省" + result.getCoupon());
            holder.tvItemWelfareBurstingIncome.setText("可收益¥" + TextNumUtils.formatText(result.getIncome()));
            // When either price or coupon is empty, the plain price is shown.
            if (!TextUtils.isEmpty(result.getPrice()) && !TextUtils.isEmpty(result.getCoupon())) {
                // Both strings are parsed as doubles. For example, price "50" and coupon "20" give
                // 30.0, which String.valueOf turns into "30.0" before formatText. A non-numeric
                // value throws NumberFormatException.
                double voucherMoney = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
                // getDimension returns pixels as a float, and the int cast truncates it before it
                // reaches getAbsoluteSizeSpan, which receives the whole label including the ¥
                // sign.
                holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            } else {
                // This branch applies no size span and formats the raw price string.
                holder.tvItemWelfareBurstingVoucherPrice.setText("¥" + TextNumUtils.formatText(result.getPrice()));
            }
            // The list price uses the unformatted price string, unlike the coupon price above it.
            holder.tvItemWelfareBurstingPrice.setText("原价:¥" + result.getPrice());
            // Adds strike-through to the paint's existing flags.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(holder.tvItemWelfareBurstingPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so setmDate(null, ...) shows an empty
        // list.
        return mData == null || mData.size() <= 0 ? 0 : mData.size();
    }

    /**
     * Holds the eight row views that ButterKnife.bind fills in the constructor; click handling is
     * attached per bind, not here.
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

}
