/*
 * Lists brand orders as text rows in a RecyclerView. The fragment hands in its list through
 * setmDate, getItemCount reports that list's size, and each bound row shows the string at its
 * position.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌订单
 * One row per brand order; the orders are plain text, so each row shows its text.
 */
public class BrandOrderAdapter extends RecyclerView.Adapter<BrandOrderAdapter.ViewHolder> {

    private static final String TAG = "BrandOrderAdapter";
    private Context mContext;
    /**
     * Starts empty so the list shows no rows before the first setmDate.
     */
    private List<String> mData = new ArrayList<>();

    public BrandOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, so the fragment's accumulated pages show on each call.
     */
    public void setmDate(List<String> data) {
        // Passing null also empties the view: getItemCount then returns 0, so no row is ever bound
        // against the null list.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_brand_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row text is the order string unchanged; a null entry shows as an empty row.
        holder.tvBrandOrderText.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrandOrderText;

        public ViewHolder(View contentView) {
            super(contentView);
            tvBrandOrderText = contentView.findViewById(R.id.tvBrandOrderText);
        }
    }
}
