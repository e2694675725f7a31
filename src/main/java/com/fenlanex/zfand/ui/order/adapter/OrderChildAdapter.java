/*
 * Lists the commission orders of one shopping platform in a RecyclerView. The type set with
 * setOrderType decides which ShopOrderListBean getters fill each row's title, image and time, and
 * getStatusText turns the status code into a label. The list is the caller's own and setmDate
 * replaces it. Each bind sets new click listeners: row and one-more taps report the holder's
 * adapter position at tap time, while delete reports the record id captured at bind.
 */
package com.fenlanex.zfand.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.ShopOrderListBean;
import com.fenlanex.zfand.ui.order.fragment.OrderFragment;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.TimeUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金订单列表(淘宝/京东/拼多多)
 * One row per order, drawn from the fields of the platform set with setOrderType. A row tap goes to
 * OnItemClickListener; the delete and "再来一单" buttons go to OrderDeleteInterface.
 */
public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.ViewHolder> {

    private static final String TAG = "OrderChildAdapter";
    private Context mContext;
    private List<ShopOrderListBean> mData = new ArrayList<>();
    /**
     * Defaults to Taobao, and any value other than the JD or Pinduoduo constant is drawn as a
     * Taobao order.
     */
    private int orderType = OrderFragment.ORDER_TYPE_TB;
    private OnItemClickListener mOnItemClickListener;
    private OrderDeleteInterface mOrderDeleteInterface;

    public OrderChildAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * One of OrderFragment.ORDER_TYPE_TB / ORDER_TYPE_JD / ORDER_TYPE_PDD.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Keeps the caller's list itself, so the fragment's accumulated pages show on each call.
     */
    public void setmDate(List<ShopOrderListBean> data) {
        // Because the reference is kept, a null list here makes getItemCount return 0.
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position, such as one passed to onItemClick or toOneMoreList, back to its
     * order.
     */
    public ShopOrderListBean getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOrderDeleteInterface(OrderDeleteInterface orderDeleteInterface) {
        this.mOrderDeleteInterface = orderDeleteInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_shop_order_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShopOrderListBean result = mData.get(position);
        if (result == null) {
            return;
        }
        String title;
        String pic;
        long time;
        // Each platform keeps the title, picture and time in different getters, so this branch
        // picks them. Only JD reads its time from getOrderTime.
        if (orderType == OrderFragment.ORDER_TYPE_JD) {
            title = result.getSkuName();
            pic = result.getSkuPic();
            time = result.getOrderTime();
            holder.tvOrderChildPlatform.setText(R.string.module_shop_jd);
        } else if (orderType == OrderFragment.ORDER_TYPE_PDD) {
            title = result.getGoodsName();
            pic = result.getSpic();
            time = result.getOrderCreateTime();
            holder.tvOrderChildPlatform.setText(R.string.module_shop_pdd);
        } else {
            title = result.getAuctionTitle();
            pic = result.getAuctionPic();
            time = result.getOrderCreateTime();
            holder.tvOrderChildPlatform.setText(R.string.module_shop_tb);
        }
        // The creation time of the record stands in when the platform time is missing.
        if (time <= 0) {
            time = result.getGmtCreate();
        }

        holder.tvOrderChildTitle.setText(title);
        // The image is cleared before loading, so a recycled row with no picture does not show the
        // previous order's image. The URL goes through StringUtils.imageConver first.
        holder.ivOrderChildImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(pic)) {
            GlideLoadImageUtils.displayImage(holder.ivOrderChildImage, StringUtils.imageConver(pic), 0);
        }
        holder.tvOrderChildNumber.setText(mContext.getString(R.string.module_order_number) + result.getOrderId());
        // Example: a JD order with orderTime 0 and gmtCreate 0 still has time 0 here, so the time
        // line is left blank instead of showing a formatted zero. Any positive value is formatted
        // down to the second.
        holder.tvOrderChildTime.setText(time > 0 ? mContext.getString(R.string.module_order_time) + TimeUtils.formatData(time, TimeUtils.dateFormatYMDHMS) : "");
        holder.tvOrderChildIncome.setText(mContext.getString(R.string.module_order_income) + TextNumUtils.formatText(result.getIncome()));
        holder.tvOrderChildStatus.setText(getStatusText(result));

        // getAdapterPosition is read at tap time, so rows inserted or removed above this one do
        // not shift the reported position.
        holder.rlOrderChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.tvOrderChildDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button passes the bound record's id, not the order number shown in
                // the row and not a position.
                if (mOrderDeleteInterface != null) {
                    // The record id is what the delete endpoints take as "id".
                    mOrderDeleteInterface.toDeleta(result.getId());
                }
            }
        });
        holder.tvOrderChildOneMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDeleteInterface != null) {
                    // The one-more button reports only a position, and getItem maps that back to
                    // the order.
                    mOrderDeleteInterface.toOneMoreList(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * zfStatus (status when absent): "0" 待存入, "1" 已存入, "2" 失效.
     */
    private String getStatusText(ShopOrderListBean result) {
        // zfStatus wins when non-empty, and status is the fallback. Example: zfStatus "" with
        // status "2" gives the failed label. zfStatus "1" with status "2" gives the deposited
        // label. Null or any other code gives an empty label.
        String status = TextUtils.isEmpty(result.getZfStatus()) ? result.getStatus() : result.getZfStatus();
        if ("0".equals(status)) {
            return mContext.getString(R.string.module_shop_to_be_stored_in);
        } else if ("1".equals(status)) {
            return mContext.getString(R.string.module_shop_have_been_deposited);
        } else if ("2".equals(status)) {
            return mContext.getString(R.string.module_shop_failed);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlOrderChild;
        TextView tvOrderChildPlatform;
        TextView tvOrderChildStatus;
        ImageView ivOrderChildImage;
        TextView tvOrderChildTitle;
        TextView tvOrderChildNumber;
        TextView tvOrderChildTime;
        TextView tvOrderChildIncome;
        TextView tvOrderChildDelete;
        TextView tvOrderChildOneMore;

        public ViewHolder(View contentView) {
            super(contentView);
            rlOrderChild = contentView.findViewById(R.id.rlOrderChild);
            tvOrderChildPlatform = contentView.findViewById(R.id.tvOrderChildPlatform);
            tvOrderChildStatus = contentView.findViewById(R.id.tvOrderChildStatus);
            ivOrderChildImage = contentView.findViewById(R.id.ivOrderChildImage);
            tvOrderChildTitle = contentView.findViewById(R.id.tvOrderChildTitle);
            tvOrderChildNumber = contentView.findViewById(R.id.tvOrderChildNumber);
            tvOrderChildTime = contentView.findViewById(R.id.tvOrderChildTime);
            tvOrderChildIncome = contentView.findViewById(R.id.tvOrderChildIncome);
            tvOrderChildDelete = contentView.findViewById(R.id.tvOrderChildDelete);
            tvOrderChildOneMore = contentView.findViewById(R.id.tvOrderChildOneMore);
        }
    }

    /**
     * Fired on a tap anywhere on the row, with the position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Callbacks for the two row buttons: toDeleta gets the record id, and toOneMoreList gets the
     * adapter position.
     */
    public interface OrderDeleteInterface {
        void toDeleta(String orderId);

        void toOneMoreList(int position);
    }
}
