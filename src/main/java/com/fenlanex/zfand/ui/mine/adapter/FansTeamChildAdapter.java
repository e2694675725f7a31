/*
 * Lists team members in a RecyclerView, one row per UserInfoBean.UserData, showing a round avatar,
 * a nickname, an order count and the money contributed. setData swaps in a new list and redraws.
 * Each row's ViewHolder listens for taps on the whole row and reports them to the optional
 * OnItemClickListener, with the position read at tap time.
 */
package com.fenlanex.zfand.ui.mine.adapter;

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
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class FansTeamChildAdapter extends RecyclerView.Adapter<FansTeamChildAdapter.ViewHolder> {
    private static final String TAG = FansTeamChildAdapter.class.getSimpleName();

    private List<UserInfoBean.UserData> mData;

    private OnItemClickListener mOnItemClickListener;

    public FansTeamChildAdapter() {

    }

    /**
     * Keeps the caller's list reference. Passing null empties the view, because getItemCount then
     * returns 0.
     */
    public void setData(List<UserInfoBean.UserData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_fans_team, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            UserInfoBean.UserData result = mData.get(position);
            // A null entry returns before any view is touched, so the row keeps whatever a
            // previous item put there.
            if (result == null) return;
            // An empty avatar or nickname clears the view, so a recycled row does not keep the
            // last member's picture or name.
            if (!TextUtils.isEmpty(result.getPhoto())) {
                GlideLoadImageUtils.displayRound(holder.ivItemFansTeamChildHead, result.getPhoto());
            } else {
                holder.ivItemFansTeamChildHead.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(result.getNickname())) {
                holder.tvItemFansTeamChildName.setText(result.getNickname());
            } else {
                holder.tvItemFansTeamChildName.setText("");
            }
            // The text is set from String.valueOf of the value, so the displayed string is exactly
            // that conversion, with no unit or formatting added.
            if (!TextUtils.isEmpty(String.valueOf(result.getMoney()))) {
                holder.tvItemFansTeamChildContributionIncome.setText(String.valueOf(result.getMoney()));
            }
            if (!TextUtils.isEmpty(String.valueOf(result.getOrderCount()))) {
                holder.tvItemFansTeamChildOrderQuantity.setText(String.valueOf(result.getOrderCount()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivItemFansTeamChildHead)
        ImageView ivItemFansTeamChildHead;
        @BindView(R.id.tvItemFansTeamChildName)
        TextView tvItemFansTeamChildName;
        @BindView(R.id.tvItemFansTeamChildOrderQuantity)
        TextView tvItemFansTeamChildOrderQuantity;
        @BindView(R.id.tvItemFansTeamChildContributionIncome)
        TextView tvItemFansTeamChildContributionIncome;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            // There is one listener per holder, set once when the holder is created rather than on
            // every bind.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getPosition is read at tap time, so the index reflects the row's position when
                // it is tapped, not when it was bound.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Returns null only when no list was set; an index out of range throws from List.get.
     */
    public UserInfoBean.UserData getItem(int position){
        return mData == null ? null : mData.get(position);
    }
}
