/*
 * Shows a list of BrandBean items in a RecyclerView in one of two item layouts chosen by
 * layoutType. A value of 200 gives the vertical card with image, title, prices and a status label;
 * any other value gives the horizontal card. addData replaces the list contents and setLayoutType
 * picks the layout. onCreateViewHolder and onBindViewHolder then inflate and fill holders whose
 * views ButterKnife binds in each holder's constructor. Neither setter calls a notify method
 * itself.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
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
import com.fenlanex.zfand.beans.BrandBean;
import com.fenlanex.zfand.ui.brand.activity.BrandGoodsDetailActivity;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BrandAdapter";

    /**
     * Defaults to 100, which selects the horizontal layout; only 200 selects the vertical one.
     */
    private int layoutType = 100;

    private List<BrandBean> mData = new ArrayList<>();

    /**
     * Clears and then copies, so the adapter keeps its own list and later structural changes to
     * the caller's list do not show here. A null argument throws at addAll.
     */
    public void addData(List<BrandBean> data) {
        mData.clear();
        mData.addAll(data);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * viewType is ignored, so the layout depends only on layoutType at the moment a holder is
     * created. Changing layoutType affects only holders created afterwards.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 200 = vertical layout, anything else = horizontal
        if (layoutType == 200) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_brand_vertical, parent, false);
            final VerticalViewHolder vh = new VerticalViewHolder(view);
            return vh;
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_brand_horizontal, parent, false);
            HorizontalViewHolder vh = new HorizontalViewHolder(view);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mholder, int position) {
        // The holder's class, not layoutType, decides how the item is filled below, so a holder
        // created before a layout switch is still filled with its own views.
        final BrandBean result = mData.get(position);
        if (result == null) {
            return;
        }
        if (mholder instanceof BrandAdapter.HorizontalViewHolder) {
            HorizontalViewHolder holder = (HorizontalViewHolder) mholder;
            // In this layout no BrandBean data is shown; the container is only scaled through
            // ImageManagerUtils.
            ImageManagerUtils.viewLayoutScale(holder.rlBrandHorizontal);
            holder.rlBrandHorizontal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (mholder instanceof VerticalViewHolder) {
            final VerticalViewHolder holder = (VerticalViewHolder) mholder;
            GlideLoadImageUtils.displayImage(holder.ivBrandImage, result.getImage(), 0);
            holder.tvBrandTitle.setText(result.getTitle());
            holder.tvBrandVoucher.setText("领券省300");
            holder.tvBrandIncome.setText("可收益¥20.56");
            holder.tvBrandPrice.setText("¥" + result.getPrice());
            // OR-ing the strike-through flag into the existing paint flags keeps the holder's
            // other paint flags intact.
            holder.tvBrandPrice.getPaint().setFlags(holder.tvBrandPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            // The voucher price is formatted by TextNumUtils, prefixed with the currency sign and
            // wrapped in an absolute size span. The int cast turns the 20dp dimension into whole
            // pixels.
            holder.tvBrandVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(result.getVoucherPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            // Type "1" shows the sold-out text on color_adadad; any other type shows the buy-now
            // text on color_f91b48. Both branches set text and background, so a recycled holder
            // never keeps the other state. A null getType() throws here.
            if (result.getType().equals("1")) {
                holder.tvBrandOut.setText("已抢完");
                holder.tvBrandOut.setBackgroundColor(ContextCompat.getColor(holder.tvBrandOut.getContext(), R.color.color_adadad));
            } else {
                holder.tvBrandOut.setText("立即抢购");
                holder.tvBrandOut.setBackgroundColor(ContextCompat.getColor(holder.tvBrandOut.getContext(), R.color.color_f91b48));
            }

            // 点击进入商品详情
            holder.rlBrandVertical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrandGoodsDetailActivity.toBrandGoodsDetail("4849");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list; mData is set at construction and addData only clears and
        // refills it.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    /**
     * Fields are package-private so the matching ViewBinder in this package can assign and clear
     * them.
     */
    public class VerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBrandVertical)
        RelativeLayout rlBrandVertical;
        @BindView(R.id.ivBrandImage)
        ImageView ivBrandImage;
        @BindView(R.id.tvBrandTitle)
        TextView tvBrandTitle;
        @BindView(R.id.tvBrandIncome)
        TextView tvBrandIncome;
        @BindView(R.id.tvBrandVoucher)
        TextView tvBrandVoucher;
        @BindView(R.id.tvBrandPrice)
        TextView tvBrandPrice;
        @BindView(R.id.tvBrandVoucherPrice)
        TextView tvBrandVoucherPrice;
        @BindView(R.id.tvBrandOut)
        TextView tvBrandOut;

        public VerticalViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }

    /**
     * Binds only the container; the horizontal item has no data views.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBrandHorizontal)
        RelativeLayout rlBrandHorizontal;

        public HorizontalViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }
}
