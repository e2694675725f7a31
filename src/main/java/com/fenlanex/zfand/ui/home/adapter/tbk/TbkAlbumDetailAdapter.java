/*
 * Shows album goods as rows with a picture, title, struck-through price, price after coupon,
 * coupon and income, and opens the goods detail screen on a tap. setmDate swaps in the caller's
 * list and triggers a full rebind. onCreateViewHolder inflates the row, its inner ViewHolder binds
 * the views through ButterKnife, and onBindViewHolder fills them from the bean at each position.
 * Until setmDate runs the list is null and the adapter reports no rows.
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
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class TbkAlbumDetailAdapter extends RecyclerView.Adapter<TbkAlbumDetailAdapter.ViewHolder> {
    private static final String TAG = "TbkAlbumDetailAdapter";
    /**
     * This list is shared with the caller because setmDate keeps the reference. Later changes to
     * it show only after another notify, and it may be null.
     */
    private List<TbGoodsBean> mData;

    public void setmDate(List<TbGoodsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_detail, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // holder is already typed ViewHolder, so only a null holder fails this check.
        if (holder instanceof ViewHolder) {
            final TbGoodsBean result = mData.get(position);
            // Returning early on a null entry leaves a recycled holder showing its previous item's
            // views and click listener.
            if (result == null) {
                return;
            }
            // Clearing the drawable when pic is empty stops a recycled row from keeping the last
            // item's picture.
            if(!TextUtils.isEmpty(result.getPic())){
                GlideLoadImageUtils.displayImage(holder.ivAlbumDetailImage, StringUtils.imageConver(result.getPic()), 0);
            } else {
                holder.ivAlbumDetailImage.setImageDrawable(null);
            }
            holder.tvAlbumDetailTitle.setText(result.getTitle());
            holder.tvAlbumDetailPrice.setText("¥" + result.getPrice());
            // ORing keeps the view's existing paint flags and adds strike-through; setPaintFlags
            // applies the result to the TextView directly.
            holder.tvAlbumDetailPrice.setPaintFlags(holder.tvAlbumDetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // This equals the price when the coupon is empty, and stays 0.0 when the price is
            // empty. Example: price "50" and coupon "12.5" give 37.5.
            double voucherMoney = 0.0;
            // Both strings go through parseDouble, so a non-numeric price or coupon throws
            // NumberFormatException out of this method.
            if (!TextUtils.isEmpty(result.getPrice()) && !TextUtils.isEmpty(result.getCoupon())) {
                voucherMoney = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
            } else if (!TextUtils.isEmpty(result.getPrice())) {
                voucherMoney = Double.parseDouble(result.getPrice());
            }
            // String.valueOf passes forms such as "37.5" or "20.0" to formatText. The span size is
            // the 20dp dimension truncated to whole pixels.
            holder.tvAlbumDetailVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            holder.tvAlbumDetailVoucher.setText("领券省" + result.getCoupon());
            holder.tvAlbumDetailIncome.setText("可收益:¥" + TextNumUtils.formatText(result.getIncome()));
            // Each bind replaces the listener, so a tap always opens the bean currently bound to
            // this row.
            holder.rlAlbumDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId(), result.getPic());
                }
            });
        }
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0; otherwise this returns the list's size.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * This class is non-static, so each holder keeps a reference to its adapter. The binder
     * assigns its package-private fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlAlbumDetail)
        RelativeLayout rlAlbumDetail;
        @BindView(R.id.ivAlbumDetailImage)
        ImageView ivAlbumDetailImage;
        @BindView(R.id.tvAlbumDetailTitle)
        TextView tvAlbumDetailTitle;
        @BindView(R.id.tvAlbumDetailVoucher)
        TextView tvAlbumDetailVoucher;
        @BindView(R.id.tvAlbumDetailVoucherPrice)
        TextView tvAlbumDetailVoucherPrice;
        @BindView(R.id.tvAlbumDetailPrice)
        TextView tvAlbumDetailPrice;
        @BindView(R.id.tvAlbumDetailIncome)
        TextView tvAlbumDetailIncome;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
