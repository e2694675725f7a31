/*
 * Shows HomeBean.ZfPublicClass entries as rows, each with an image loaded from the entry's logo
 * and a text label, and reports taps on rows. addData filters the given list and then replaces the
 * adapter's own list with its contents. onBindViewHolder reads the entry at the position. Each
 * ViewHolder sets itself as the click listener of its row and passes the tapped position to the
 * listener set through setOnItemClickListener, which can look the entry up with getItem.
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
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ViewHolder> {
    private static final String TAG = MineAdapter.class.getSimpleName();

    /**
     * The adapter owns this list and it starts empty, so there are zero rows until addData runs.
     * addData copies entries into it and never keeps the caller's list.
     */
    private List<HomeBean.ZfPublicClass> resultlist = new ArrayList<>();

    /**
     * Replaces every row: StringUtils.filterList runs on the given list first, then its contents
     * are copied in. Nothing here notifies the RecyclerView, so the caller must call
     * notifyDataSetChanged or a similar method before the new rows appear.
     */
    public void addData(List<HomeBean.ZfPublicClass> list) {
        StringUtils.filterList(list);
        resultlist.clear();
        resultlist.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        HomeBean.ZfPublicClass result = (resultlist.get(position));
        if (result == null) {
            return;
        }

        // An empty logo skips the load and clears the row's image.
        if (!TextUtils.isEmpty(result.getLogo())) {
            GlideLoadImageUtils.displayImage(holder.ivItem_mine_myHead, result.getLogo(), 0);
        } else {
            holder.ivItem_mine_myHead.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(result.getText())) {
            //设置数据
            holder.tvItem_mine_myName.setText(result.getText());
        } else {
            // Setting empty text stops a recycled row from keeping the label of the entry it held
            // before.
            holder.tvItem_mine_myName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return resultlist != null && resultlist.size() > 0 ? resultlist.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivItem_mine_myHead)
        ImageView ivItem_mine_myHead;
        @BindView(R.id.tvItem_mine_myName)
        TextView tvItem_mine_myName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not only the image or the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getPosition gives the position of the holder at tap time, and the listener can
                // turn it into an entry with getItem.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeBean.ZfPublicClass getItem(int position) {
        // A position outside 0 to getItemCount() - 1 throws from List.get.
        return resultlist == null? null : resultlist.get(position);
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
