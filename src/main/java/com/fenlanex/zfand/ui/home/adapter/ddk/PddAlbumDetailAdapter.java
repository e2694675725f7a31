/*
 * Lists the products of one album detail page, showing the image, title, struck-through original
 * price, price after coupon, coupon amount and income. Tapping a row opens the product detail
 * screen by id. setmDate stores the caller's list itself, not a copy, and refreshes the whole
 * list. getItemCount treats a null list as empty, so the adapter can be attached before data
 * arrives.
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

import java.util.List;

public class PddAlbumDetailAdapter extends RecyclerView.Adapter<PddAlbumDetailAdapter.ViewHolder> {
    private static final String TAG = "PddAlbumDetailAdapter";
    private List<PddGoodsBean> mData;
    /**
     * The reference is kept as it is, so later changes to the caller's list show up on the next
     * bind but need their own notify call.
     */
    public void setmDate(List<PddGoodsBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_detail, parent, false);
        ViewHolder vh  = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder instanceof  ViewHolder) {
            final PddGoodsBean result = mData.get(position);
            if (result == null)//容错处理
                return;
            // Cleared before the load so that a recycled row does not show the previous product's
            // image while the new one is loading.
            holder.ivAlbumDetailImage.setImageDrawable(null);
            GlideLoadImageUtils.displayImage(holder.ivAlbumDetailImage,result.getSpic(),0);
            holder.tvAlbumDetailTitle.setText(result.getTitle());
            holder.tvAlbumDetailPrice.setText("¥"+ String.valueOf(result.getPrice()));
            // Adds strike-through to the paint's existing flags, keeping the others.
            holder.tvAlbumDetailPrice.setPaintFlags(holder.tvAlbumDetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Price after coupon: for example, price 30.0 and coupon 5.0 give 25.0, which is
            // turned into a string and formatted before it is shown with the size span.
            double voucherMoney = result.getPrice() - result.getCoupon();
            // getDimension returns a float, and the cast to int drops any fraction of the pixel
            // size.
            holder.tvAlbumDetailVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥"+TextNumUtils.formatText(String.valueOf(voucherMoney)),(int)App.getAppResources().getDimension(R.dimen.dimen_20dp),0));
            holder.tvAlbumDetailVoucher.setText("领券省"+ String.valueOf(result.getCoupon()));
            holder.tvAlbumDetailIncome.setText("可收益:¥"+ TextNumUtils.formatText(result.getIncome()));

            // The listener is replaced on each bind, so it always captures this row's product.
            holder.rlAlbumDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId());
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
        // A null list and an empty list both count as zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }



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
