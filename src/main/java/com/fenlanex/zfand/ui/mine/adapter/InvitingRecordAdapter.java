/*
 * Shows the invite contributors list in a RecyclerView: each row binds one ContributorsData entry
 * to a round avatar, a nickname and a yen-prefixed contribution amount. The adapter has no list of
 * its own until addData hands it the caller's list, and each addData redraws every row.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.InviteManagerBean;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 邀请记录：贡献好友的头像、昵称和贡献金额
 */
public class InvitingRecordAdapter extends RecyclerView.Adapter<InvitingRecordAdapter.ViewHolder> {
    private static final String TAG = InvitingRecordAdapter.class.getSimpleName();

    private List<InviteManagerBean.ContributorsData> mData;

    public InvitingRecordAdapter() {

    }

    /**
     * The caller passes its whole accumulated list each time; the reference is kept.
     */
    public void addData(List<InviteManagerBean.ContributorsData> data) {
        // Only the reference is stored, so later changes to the caller's list show once the next
        // addData or notify call runs.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_inviting_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteManagerBean.ContributorsData result = mData.get(position);
        if (result == null) return;
        // The avatar is cleared when the photo URL is empty, so a recycled row does not keep the
        // previous friend's picture.
        if (!TextUtils.isEmpty(result.getPhoto())) {
            GlideLoadImageUtils.displayRound(holder.ivItemInvitingRecordHead, result.getPhoto());
        } else {
            holder.ivItemInvitingRecordHead.setImageDrawable(null);
        }
        holder.tvItemInvitingRecordName.setText(result.getNickname());
        holder.tvItemInvitingRecordMoney.setText("¥" + TextNumUtils.formatText(String.valueOf(result.getMoney())));
    }

    @Override
    public int getItemCount() {
        // The list is null until the first addData, so the count is 0 and no row is bound before
        // data arrives.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemInvitingRecordHead;
        TextView tvItemInvitingRecordName;
        TextView tvItemInvitingRecordMoney;

        public ViewHolder(View contentView) {
            super(contentView);
            ivItemInvitingRecordHead = contentView.findViewById(R.id.ivItemInvitingRecordHead);
            tvItemInvitingRecordName = contentView.findViewById(R.id.tvItemInvitingRecordName);
            tvItemInvitingRecordMoney = contentView.findViewById(R.id.tvItemInvitingRecordMoney);
        }
    }
}
