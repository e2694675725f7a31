/*
 * Renders a horizontal strip of product cards for one album. Its last item is always drawn as a
 * see-more panel rather than a product, which is why JdAlbumAdapter appends an empty entry. Each
 * bind shows either the goods panel or the see-more panel, depending on whether the position is
 * the last index. Goods taps open the goods detail by id, and see-more taps call the
 * SeeMoreInterface set by the owner. addData does not notify, so the owner fills the data before
 * attaching the adapter.
 */
package com.fenlanex.zfand.ui.home.adapter.jd;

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
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class JdAlbumChildAdapter extends RecyclerView.Adapter<JdAlbumChildAdapter.ViewHolder> {
    private static final String TAG = JdAlbumChildAdapter.class.getSimpleName();
    private List<HomeBean.ProductsData> resultlist;
    /**
     * Stays null until setSeeMoreInterface is called. The click handler checks for null, so
     * see-more taps before then do nothing.
     */
    private SeeMoreInterface mSeeMoreInterface;

    public JdAlbumChildAdapter() {
        this.resultlist = new ArrayList<>();
    }

    public void addData(List<HomeBean.ProductsData> resultlist) {
        // There is no notifyDataSetChanged here, so data replaced after the adapter is attached is
        // not announced to the RecyclerView.
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_child, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final HomeBean.ProductsData result = resultlist.get(position);
            if (result == null) return;
            // The last index always becomes see-more, whatever its content. With 4 items, indexes
            // 0 to 2 show goods and index 3 shows see-more, so a list without an appended
            // placeholder would hide its final product.
            if (position == resultlist.size() - 1) {
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            } else {
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }
            // A product without a picture gets its image cleared, so a recycled card does not keep
            // a previous product's picture.
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage, StringUtils.imageConver(result.getPic()), 0);
                ImageManagerUtils.viewLayout1_1_ex(holder.ivAlbumChildImage, holder.cvAlbumChildImage);
            } else {
                holder.ivAlbumChildImage.setImageDrawable(null);
            }
            holder.tvAlbumChildPrice.setText("¥" + String.valueOf(result.getPrice()));
            holder.tvAlbumChildAnnual.setText("领券省" + String.valueOf(result.getCoupon()));
            holder.tvAlbumChildIncome.setText("可收益¥" + TextNumUtils.formatText(result.getIncome()));
            // Both listeners are set on every item. Only the panel left VISIBLE can be tapped,
            // because a GONE view takes no touches, so the last item reaches see-more and the
            // others reach the goods detail.
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId());
                }
            });
            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSeeMoreInterface != null) {
                        mSeeMoreInterface.onSeeMore();
                    }
                }
            });
        }
    }

    private void toGoodsDetail(String item_id) {
        JdGoodsDetailActivity.toJdGoodsDetail(item_id);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface) {
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    /**
     * Implemented by the owner of the strip. JdAlbumAdapter uses it to open the album detail for
     * the row's album.
     */
    public interface SeeMoreInterface {
        void onSeeMore();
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

        /**
         * ButterKnife.bind fills the annotated fields here, before onBindViewHolder reads them.
         */
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
