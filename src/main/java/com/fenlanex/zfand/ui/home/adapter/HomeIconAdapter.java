/*
 * Shows a list of icon entries in a RecyclerView, each an image loaded from a logo URL plus a
 * title, and reports taps on a whole row to one optional listener. Data comes in through addData.
 * Rows are inflated in onCreateViewHolder and filled by position in onBindViewHolder. Each
 * holder's click reads the adapter's current listener field, so setOnItemClickListener may be
 * called before or after rows exist.
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.HomeBean;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ViewHolder> {

    private static final String TAG = "HomeIconAdapter";
    private List<HomeBean.ZfPublicClass> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public HomeIconAdapter() {

    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list. It
     * does not notify, so the RecyclerView redraws only after a notifyDataSetChanged call. A null
     * list throws from addAll.
     */
    public void addData(List<HomeBean.ZfPublicClass> data) {
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public HomeIconAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_home_icon, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomeIconAdapter.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final HomeBean.ZfPublicClass result = mData.get(position);
            if (result == null) {
                return;
            }
            // An empty logo or text clears that view, so a recycled holder shows nothing stale.
            if (!TextUtils.isEmpty(result.getLogo())) {
                GlideLoadImageUtils.displayImage(holder.ivZgandIcon, result.getLogo(), 0);
            } else {
                holder.ivZgandIcon.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(result.getText())) {
                holder.tvZgandIconTitle.setText(result.getText());
            } else {
                holder.tvZgandIconTitle.setText("");
            }
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static so that onClick can read the adapter's mOnItemClickListener at tap time; the
     * whole item view is the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivZgandIcon)
        ImageView ivZgandIcon;
        @BindView(R.id.tvZgandIconTitle)
        TextView tvZgandIconTitle;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Sends the holder's current position, which a listener can pass to getItem to
                // fetch the tapped entry.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 定义点击回调监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // 自定义的点击回调监听器传递
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public HomeBean.ZfPublicClass getItem(int position) {
        // Positions run from 0 to getItemCount()-1; any other value throws
        // IndexOutOfBoundsException from the list.
        return mData == null ? null : mData.get(position);
    }


}
