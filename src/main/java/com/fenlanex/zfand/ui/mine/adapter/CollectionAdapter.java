/*
 * Shows a list of collected goods in a RecyclerView, rendering each item either as a goods card or
 * as an album card according to the type string passed to addData. addData stores the list and the
 * type and triggers a full redraw. onBindViewHolder then fills in the title, price, image, monthly
 * sales, coupon, income and post-coupon price from each TbGoodsBean, and the bean's platform value
 * decides which image source and which sales field are used. Taps, long taps, delete taps and
 * share taps are passed on by position to an optional OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.fenlanex.zfand.ui.mine.adapter;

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
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    private static final String TAG = CollectionAdapter.class.getSimpleName();

    private List<TbGoodsBean> mData;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Selects the row form: "1" shows the goods card and any other value shows the album card. It
     * is set only through addData.
     */
    private String type;
    public CollectionAdapter() {

    }

    /**
     * Replaces both the list reference and the type rather than appending. The caller's own list
     * is kept, so later edits to it only show after another notify. type must be non-null, since
     * binding calls equals on it.
     */
    public void addData(String type, List<TbGoodsBean> data) {
        this.type=type;
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, so RecyclerView attaches the row itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_collection, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // mData is non-null here, because getItemCount reports zero rows until addData
            // supplies a list.
            TbGoodsBean result =  mData.get(position);
            // Both card layouts exist in every row and are switched by visibility. Each branch
            // sets both visibilities, so a recycled row never keeps the other form showing.
            if (type.equals("1")) {
                holder.rlCollectionGoods.setVisibility(View.VISIBLE);
                holder.rlCollectionAlbum.setVisibility(View.GONE);
                // Listeners are replaced on every bind and capture this bind's position, so a
                // click reports the index the row had when it was last bound.
                holder.rlCollectionGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLayout(position);
                    }
                });

                holder.rlCollectionGoods.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onLongitemLayout(position);
                        // Consumed, so the click listener above does not also fire when the
                        // finger lifts.
                        return true;
                    }
                });
            } else {
                holder.rlCollectionGoods.setVisibility(View.GONE);
                holder.rlCollectionAlbum.setVisibility(View.VISIBLE);
                holder.rlCollectionAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLayout(position);
                    }
                });
                holder.tvCollectionAlbumDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDelete(position);
                    }
                });
                holder.tvCollectionAlbumShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShare(position);
                    }
                });

            }

            // An empty title clears both title views.
            if (!TextUtils.isEmpty(result.getTitle())) {
                holder.tvCollectionGoodsTitle.setText(result.getTitle());
                holder.tvCollectionAlbumTitle.setText(result.getTitle());
            } else {
                holder.tvCollectionGoodsTitle.setText("");
                holder.tvCollectionAlbumTitle.setText("");
            }
            if (!TextUtils.isEmpty(result.getPrice())) {
                holder.tvCollectionGoodsPrice.setText("¥"+result.getPrice());
            }

            // The monthly-sales text always starts with the label. For platforms "4" and "5", or
            // when the sales field is empty, the label is shown with no number after it. For
            // example, a biz30day of "1200" is parsed to 1200, and the result of
            // TextNumUtils.converString is appended.
            StringBuffer good_sales = new StringBuffer();
            good_sales.append("月销");
            if ("5".equals(result.getPlatform()) || "4".equals(result.getPlatform())) {
                // platforms 4 and 5 show neither image nor sales count
            } else if ("3".equals(result.getPlatform())) {
                // The images are cleared before loading, so a recycled row does not show the
                // previous item's picture while the new one loads.
                holder.ivCollectionGoodsImage.setImageDrawable(null);
                holder.ivCollectionAlbumImage.setImageDrawable(null);
                // Platform "3" takes the goods image from getSpic and the album image from getPic,
                // without the empty checks that the other branches use.
                GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage, result.getSpic(), 0);
                GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                // A non-empty sales field goes through Integer.parseInt, so it must hold an
                // integer string. Anything else throws NumberFormatException.
                if (!TextUtils.isEmpty(result.getSoldQuantity())) {
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity())));
                }
            } else if ("2".equals(result.getPlatform())) {
                if (!TextUtils.isEmpty(result.getPic())) {
                    // Platform "2" passes the converted pic string on unchanged, while the default
                    // branch below adds a "_210x210.jpg" suffix to it.
                    GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage, StringUtils.imageConver(result.getPic()), 0);
                    GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                } else {
                    holder.ivCollectionGoodsImage.setImageDrawable(null);
                    holder.ivCollectionAlbumImage.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(result.getBiz30day())) {
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                }
            } else {
                if (!TextUtils.isEmpty(result.getPic())) {
                    // For example, if imageConver returns "abc", the goods image is requested as
                    // "abc_210x210.jpg", while the album image still uses the raw pic string.
                    GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage,  StringUtils.imageConver(result.getPic()) + "_210x210.jpg", 0);
                    GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                } else {
                    holder.ivCollectionGoodsImage.setImageDrawable(null);
                    holder.ivCollectionAlbumImage.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(result.getBiz30day())) {
                    good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                }
            }
            holder.tvCollectionGoodsBiz30day.setText(good_sales.toString());

            holder.tvCollectionGoodsVoucher.setText("领券省" + result.getCoupon());
            holder.tvCollectionGoodsIncome.setText("可收益¥" + TextNumUtils.formatText(result.getIncome()));
            // Both strings go through Double.parseDouble, so they must be numeric when non-empty.
            // For example, a price of "30.5" and a coupon of "10" give 20.5, which is shown as "¥"
            // plus formatText("20.5") at the size taken from dimen_20dp.
            if (!TextUtils.isEmpty(result.getPrice()) && !TextUtils.isEmpty(result.getCoupon())) {
                double voucherMoney = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
                // getDimension returns pixels as a float, and the int cast truncates that value
                // before it becomes the span's absolute size.
                holder.tvCollectionGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)),(int)  App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            } else {
                // Clearing is needed because a recycled row would otherwise keep the previous
                // item's post-coupon price.
                holder.tvCollectionGoodsVoucherPrice.setText("");
            }
            holder.tvCollectionGoodsPrice.setText("原价:¥"+result.getPrice());
            // The strike-through flag is ORed into the existing paint flags so that the other
            // flags are kept; applying it again on a recycled row changes nothing.
            holder.tvCollectionGoodsPrice.getPaint().setFlags(holder.tvCollectionGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before addData is called and when the list is empty.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    /**
     * Each forwarding helper drops the event when no listener has been set, so events that arrive
     * before setOnItemClickListener are lost rather than queued.
     */
    private void itemLayout(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.itemLayout(position);
        }
    }

    private void onLongitemLayout(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onLongitemLayout(position);
        }
    }
    private void onDelete(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onDelete(position);
        }
    }
    private void onShare(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onShare(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The position arguments are adapter indexes, and getItem turns one back into its bean.
     */
    public interface OnItemClickListener {
        void itemLayout(int position);
        void onLongitemLayout(int position);
        void onDelete(int position);
        void onShare(int position);
    }

    /**
     * Returns null only when no list has been supplied; an index outside the list throws from
     * List.get.
     */
    public TbGoodsBean getItem(int position){
        return mData == null ? null : mData.get(position);
    }

    /**
     * It is an inner class, so it belongs to the adapter instance. Its fields are package-visible
     * so that the ViewBinder can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlCollectionGoods)
        RelativeLayout rlCollectionGoods;
        @BindView(R.id.ivCollectionGoodsImage)
        ImageView ivCollectionGoodsImage;
        @BindView(R.id.tvCollectionGoodsTitle)
        TextView tvCollectionGoodsTitle;
        @BindView(R.id.tvCollectionGoodsIncome)
        TextView tvCollectionGoodsIncome;
        @BindView(R.id.tvCollectionGoodsVoucher)
        TextView tvCollectionGoodsVoucher;
        @BindView(R.id.tvCollectionGoodsVoucherPrice)
        TextView tvCollectionGoodsVoucherPrice;
        @BindView(R.id.tvCollectionGoodsPrice)
        TextView tvCollectionGoodsPrice;

        @BindView(R.id.tvCollectionGoodsBiz30day)
        TextView tvCollectionGoodsBiz30day;


        @BindView(R.id.rlCollectionAlbum)
        RelativeLayout rlCollectionAlbum;
        @BindView(R.id.ivCollectionAlbumImage)
        ImageView ivCollectionAlbumImage;
        @BindView(R.id.tvCollectionAlbumTitle)
        TextView tvCollectionAlbumTitle;
        @BindView(R.id.tvCollectionAlbumDelete)
        TextView tvCollectionAlbumDelete;
        @BindView(R.id.tvCollectionAlbumShare)
        TextView tvCollectionAlbumShare;

        public ViewHolder(View contentView) {
            super(contentView);
            // Binding in the constructor fills every @BindView field before onBindViewHolder first
            // uses them.
            ButterKnife.bind(this, contentView);
        }
    }
}
