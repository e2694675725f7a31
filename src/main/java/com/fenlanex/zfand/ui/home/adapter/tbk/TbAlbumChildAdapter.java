/*
 * Lays out the product cells of one album strip and treats the last list entry as a see-more cell
 * rather than a product. addData only swaps the list contents and does not notify. This suits
 * TbAlbumAdapter, which fills the list before attaching the adapter with setAdapter.
 * onBindViewHolder switches between the goods and see-more blocks by position and fills the image,
 * price, coupon and income text. It wires the goods block to the product detail screen and the
 * see-more block to the SeeMoreInterface callback set by the owner.
 */
package com.fenlanex.zfand.ui.home.adapter.tbk;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TbAlbumChildAdapter extends RecyclerView.Adapter<TbAlbumChildAdapter.ViewHolder> {

    private static final String TAG = TbAlbumChildAdapter.class.getSimpleName();

    /**
     * Optional; while unset, see-more taps do nothing.
     */
    private SeeMoreInterface mSeeMoreInterface;
    private List<HomeBean.ProductsData> resultlist = new ArrayList<>();

    /**
     * Clearing first makes each call replace the list rather than append.
     */
    public void addData(List<HomeBean.ProductsData> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_album_child, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof TbAlbumChildAdapter.ViewHolder) {
            final HomeBean.ProductsData result = resultlist.get(position);
            if (null == result) {
                return;
            }

            // With 4 items, position 3 shows only the see-more block and positions 0 to 2 only the
            // goods block; both branches set both visibilities, so a recycled cell never shows
            // both.
            if (position == resultlist.size() - 1) {//查看更多
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            } else {
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }

            // The image is loaded only when a pic is present. An empty pic clears the image.
            if (!TextUtils.isEmpty(result.getPic())) {
                // The PIC_210 suffix is appended to the converted URL before loading, and the
                // image is then passed with its card to ImageManagerUtils.viewLayout1_1_ex.
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_210, 0);
                ImageManagerUtils.viewLayout1_1_ex(holder.ivAlbumChildImage, holder.cvAlbumChildImage);
            } else {
                holder.ivAlbumChildImage.setImageDrawable(null);
            }
            // The price is prefixed with the ¥ sign (U+00A5); price, coupon and income are written
            // for every cell, including the hidden goods block of the see-more cell.
            holder.tvAlbumChildPrice.setText("\u00a5" + String.valueOf(result.getPrice()));
            holder.tvAlbumChildAnnual.setText("领券省" + String.valueOf(result.getCoupon()));
            holder.tvAlbumChildIncome.setText("可收益\u00a5" + TextNumUtils.formatText(result.getIncome()));
            // New listeners are set on each bind, so a click uses the product captured in this
            // call and not one from an earlier use of the holder.
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId(), result.getPic());
                }
            });
            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check runs at click time, so a callback set after binding is still
                    // used.
                    if (null != mSeeMoreInterface) {
                        mSeeMoreInterface.onSeeMore();
                    }
                }
            });
        }
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llAlbumChildGoods)
        LinearLayout llAlbumChildGoods;
        @BindView(R.id.llAlbumChildSeeMore)
        LinearLayout llAlbumChildSeeMore;
        @BindView(R.id.cvAlbumChildImage)
        CardView cvAlbumChildImage;
        @BindView(R.id.ivAlbumChildImage)
        ImageView ivAlbumChildImage;
        @BindView(R.id.tvAlbumChildPrice)
        TextView tvAlbumChildPrice;
        @BindView(R.id.tvAlbumChildAnnual)
        TextView tvAlbumChildAnnual;
        @BindView(R.id.tvAlbumChildIncome)
        TextView tvAlbumChildIncome;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface) {
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    public interface SeeMoreInterface {
        void onSeeMore();
    }
}
