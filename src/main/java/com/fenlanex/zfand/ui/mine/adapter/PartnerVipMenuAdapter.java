/*
 * Shows the entries of a HomeBean.ZfPublicClass list passed in by the caller as rows, each with a
 * logo image and a text label, and reports row taps. The list is kept as given at construction and
 * read directly by onBindViewHolder, getItemCount and getItem. Each ViewHolder makes its whole row
 * clickable and sends the tapped position to the listener set through setOnItemClickListener.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.support.annotation.NonNull;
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

import java.util.List;

public class PartnerVipMenuAdapter extends RecyclerView.Adapter<PartnerVipMenuAdapter.ViewHolder> {

    private static final String TAG = PartnerVipMenuAdapter.class.getSimpleName();

    /**
     * The caller's list, kept by reference. It must be non-null, because getItemCount calls size
     * on it with no guard.
     */
    private List<HomeBean.ZfPublicClass> icons;

    public PartnerVipMenuAdapter(List<HomeBean.ZfPublicClass> list) {
        icons = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_partner_vip, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        // The entry is used without a null check, so every element of the list must be non-null.
        HomeBean.ZfPublicClass result = (icons.get(position));

        //设置数据
        if (!TextUtils.isEmpty(result.getLogo())) {
            // A non-empty logo is loaded into the row's image through GlideLoadImageUtils.
            GlideLoadImageUtils.displayImage(holder.ivPartnerVipMenu, result.getLogo(), 0);
        } else {
            // Clearing the drawable keeps a recycled row from showing the logo of an earlier entry
            // when this entry has none.
            holder.ivPartnerVipMenu.setImageDrawable(null);
        }

        // Empty text clears the label, so a recycled row does not keep its earlier label.
        if (!TextUtils.isEmpty(result.getText())) {
            holder.tvPartnerVipItem.setText(result.getText());
        } else {
            holder.tvPartnerVipItem.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list is not allowed here.
        return icons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivPartnerVipMenu)
        ImageView ivPartnerVipMenu;
        @BindView(R.id.tvPartnerVipItem)
        TextView tvPartnerVipItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getPosition gives the position of the holder at tap time, which the listener can
                // pass to getItem to get the entry.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Stays null until setOnItemClickListener is called, and taps are dropped while it is null.
     * Calling the setter again replaces the earlier listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeBean.ZfPublicClass getItem(int position) {
        // A position outside the list throws from List.get.
        return icons == null ? null : icons.get(position);
    }

    /**
     * Callback for row taps; it gets the row view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
