/*
 * Binds a list of free-single beans to RecyclerView cards, one card per list element. setDate
 * hands over the caller's list and redraws every row. onBindViewHolder then reads the bean at each
 * position. A tapped card reports its current adapter position to the registered listener, which
 * can pass it to getItem to fetch the matching bean. The listener is read at click time, so it may
 * be set before or after the data.
 */
package com.fenlanex.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.FreeSingleBean;
import com.fenlanex.zfand.utils.TimeUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 0元免单活动
 * One card per free-single draw: picture, title, and the start time or "已结束" once ended
 * (status "2"). A tap goes to OnItemClickListener.
 */
public class FreeSingleAdapter extends RecyclerView.Adapter<FreeSingleAdapter.ViewHolder> {

    private static final String TAG = "FreeSingleAdapter";
    /**
     * Starts empty so getItemCount returns 0 before setDate runs; setDate then stores the caller's
     * list itself without copying, so the caller and the adapter share one list.
     */
    private List<FreeSingleBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * null is accepted as far as counting goes: getItemCount then reports 0 rows.
     */
    public void setDate(List<FreeSingleBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Expects a position in 0..getItemCount()-1; the list's get throws for any other value.
     */
    public FreeSingleBean getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_free_single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FreeSingleBean result = mData.get(position);
        // A null element skips binding, leaving the recycled holder showing whatever it last held.
        if (result == null) {
            return;
        }
        // Holders are recycled, so the old picture is cleared first; without this, a bean with no
        // pic would show the previous card's image.
        holder.ivFreeSingleImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(result.getPic())) {
            GlideLoadImageUtils.displayImage(holder.ivFreeSingleImage, result.getPic(), 1);
        }
        holder.tvFreeSingleTitle.setText(result.getTitle());
        // Comparing from the literal side lets a null status fall to the start-time branch; for
        // example, status "1" gives text such as "2024.05.01  20:00 后开始".
        if ("2".equals(result.getStatus())) {
            holder.tvFreeSingleStatus.setText(R.string.module_welfare_free_single_end);
        } else {
            holder.tvFreeSingleStatus.setText(TimeUtils.formatData(result.getStartTime(), "yyyy.MM.dd  HH:mm") + " 后开始");
        }
        holder.rlFreeSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the listener gets the card's current place even if items moved without a
                    // rebind.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlFreeSingle;
        ImageView ivFreeSingleImage;
        TextView tvFreeSingleTitle;
        TextView tvFreeSingleStatus;

        public ViewHolder(View contentView) {
            super(contentView);
            rlFreeSingle = contentView.findViewById(R.id.rlFreeSingle);
            ivFreeSingleImage = contentView.findViewById(R.id.ivFreeSingleImage);
            tvFreeSingleTitle = contentView.findViewById(R.id.tvFreeSingleTitle);
            tvFreeSingleStatus = contentView.findViewById(R.id.tvFreeSingleStatus);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
