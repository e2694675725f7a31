/*
 * Fills a RecyclerView with one time-slot item per string in the list given to setmDate, which
 * swaps in the list and calls notifyDataSetChanged. Each item is inflated from the date-time
 * layout and bound by ButterKnife in the holder's constructor. Position 0 is styled as the slot in
 * progress, with larger white text. All other positions are styled as upcoming, with smaller text
 * in color_FBABBB.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;

import java.util.List;

public class BrandDateTimeAdapter extends RecyclerView.Adapter<BrandDateTimeAdapter.ViewHolder> {
    private static final String TAG = "BrandDateTimeAdapter--->";

    private List<String> mData;

    private Context mContext;

    private int orderType;

    public BrandDateTimeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to it change what the
     * adapter reads. Passing null makes the item count 0.
     */
    public void setmDate(List<String> date) {
        mData = date;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_brand_date_time, parent, false);
        final ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(!(holder instanceof ViewHolder)){
            return;
        }
        // A null entry returns early and leaves the holder as it was, so a recycled view keeps
        // whatever an earlier position set on it.
        final String result = mData.get(position);

        if (result == null) {
            return;
        }

        // The time text is the same fixed value for every item; the list string is only checked
        // for null and is not displayed.
        holder.tvDateTime.setText("08:00");
        // Both branches set the label, size and both colors, so a recycled holder never keeps the
        // other branch's styling. setTextSize takes scaled pixels, so 20 and 15 follow the user's
        // font scale.
        if (position == 0) {
            holder.tvDateTimeText.setText("抢购中");
            holder.tvDateTime.setTextSize(20);
            holder.tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvDateTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.tvDateTimeText.setText("即将开始");
            holder.tvDateTime.setTextSize(15);
            holder.tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBABBB));
            holder.tvDateTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.color_FBABBB));
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 both before setmDate is first called and for an empty list.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlDateTime)
        RelativeLayout rlDateTime;
        @BindView(R.id.tvDateTime)
        TextView tvDateTime;
        @BindView(R.id.tvDateTimeText)
        TextView tvDateTimeText;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
