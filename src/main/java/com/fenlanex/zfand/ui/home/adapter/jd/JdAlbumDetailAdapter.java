/*
 * Lists the goods of one album, one row per item. Each row shows an image, a title, the original
 * price struck through, the price after the coupon, the coupon amount and the income. Tapping a
 * row opens the goods detail by id. setmDate keeps the caller's list itself rather than a copy,
 * and redraws.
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

import java.util.List;

public class JdAlbumDetailAdapter extends RecyclerView.Adapter<JdAlbumDetailAdapter.ViewHolder> {
    private static final String TAG = JdAlbumDetailAdapter.class.getSimpleName();
    /**
     * Null until setmDate is called, which is why getItemCount checks for null.
     */
    private List<JdGoodsBean> mData;

    public void setmDate(List<JdGoodsBean> mData) {
        // The reference is stored, not copied, so later edits to the caller's list show up on the
        // next bind but are not announced to the RecyclerView.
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
        if (holder instanceof ViewHolder) {
            final JdGoodsBean result = mData.get(position);
            if (result == null) return;
            // The previous image is cleared before loading, so a recycled row does not show the
            // last item's picture under the new title.
            holder.ivAlbumDetailImage.setImageDrawable(null);
            GlideLoadImageUtils.displayImage(holder.ivAlbumDetailImage, result.getPic(), 0);
            holder.tvAlbumDetailTitle.setText(result.getTitle());
            holder.tvAlbumDetailPrice.setText("¥" + String.valueOf(result.getPrice()));
            // The strike-through flag is OR-ed in so other paint flags stay set. The holder's
            // TextView keeps it once set, so repeating it on every bind does not change the
            // result.
            holder.tvAlbumDetailPrice.getPaint().setFlags(holder.tvAlbumDetailPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //券后价
            double voucherMoney = result.getPrice() - result.getCoupon();
            // The after-coupon price is the price minus the coupon: a price of 30 and a coupon of
            // 5 give 25.0, which reaches formatText as "25.0" and gets the ¥ prefix. The
            // dimen_20dp size is cast to int pixels for getAbsoluteSizeSpan.
            holder.tvAlbumDetailVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            holder.tvAlbumDetailVoucher.setText("领券省" + String.valueOf(result.getCoupon()));
            holder.tvAlbumDetailIncome.setText("可收益:¥" + TextNumUtils.formatText(result.getIncome()));
            holder.rlAlbumDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    private void toGoodsDetail(String item_id) {
        JdGoodsDetailActivity.toJdGoodsDetail(item_id);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mData is null or empty, otherwise its size, so the list shows no rows
        // before setmDate is called.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields before onBindViewHolder uses them.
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
