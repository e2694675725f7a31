/*
 * Shows a row of spec chips, one per attribute, where at most one chip is highlighted and chips
 * without stock are greyed and disabled. Selection lives in two fields shared by all rows, the
 * chosen index and a selected flag, and every change refreshes the whole list so each chip is
 * redrawn from them. Choosing a chip reports its name through the optional Spec1Interface
 * callback.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.ShkBean;

import java.util.List;

public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.ViewHolder> {
    private static final String TAG = "AttributeAdapter--->";
    private List<ShkBean.SpecAttribute> mData;
    private Context mContext;
    /**
     * -1 means no chip has been chosen yet; the index is kept when a selection is cleared, so only
     * isSelect says whether any chip is highlighted.
     */
    private int itemPosition = -1 ;
    private Spec1Interface mSpec1Interface;
    private boolean isSelect = false;

    public AttributeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replacing the data keeps itemPosition and isSelect, so the same index stays highlighted in
     * the new list.
     */
    public void setmDate(List<ShkBean.SpecAttribute> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        itemPosition = position ;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_brand_goods_spec, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ShkBean.SpecAttribute result = mData.get(position);
            if (result == null){
                return;
            }

            // Stock must be an integer string; empty or null counts as out of stock, e.g. "0"
            // greys the chip and "3" enables it.
            if (!TextUtils.isEmpty(result.getStock()) && Integer.parseInt(result.getStock()) >= 1){
                holder.tvSpecAttribute.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                holder.tvSpecAttribute.setEnabled(true);
            }else {
                holder.tvSpecAttribute.setTextColor(ContextCompat.getColor(mContext,R.color.color_c9c9c9));
                holder.tvSpecAttribute.setEnabled(false);
            }

            // Runs after the stock check; an unselected chip keeps the grey of a spec with no stock.
            // The enabled state set above is kept.
            if (itemPosition == position && isSelect){
                holder.tvSpecAttribute.setBackgroundResource(R.drawable.module_brand_spec_tv_bg);
                holder.tvSpecAttribute.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }else{
                holder.tvSpecAttribute.setBackgroundResource(R.drawable.module_home_search_fl_tvbg);
                holder.tvSpecAttribute.setTextColor(ContextCompat.getColor(mContext,holder.tvSpecAttribute.isEnabled() ? R.color.color_333333 : R.color.color_c9c9c9));
            }
            holder.tvSpecAttribute.setText(result.getName());
            holder.tvSpecAttribute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any chip while one is selected only clears the selection and
                    // reports nothing; e.g. with chip 2 selected, tapping chip 5 unhighlights chip
                    // 2, and a second tap on chip 5 then selects it.
                    if (isSelect){
                        isSelect = false;
                        notifyDataSetChanged();
                    }else {
                        isSelect = true;
                        // setPosition records this row and refreshes the list, so the previously
                        // highlighted chip is redrawn plain.
                        setPosition(position);
                        if (mSpec1Interface != null) {
                            mSpec1Interface.getSpecName(result.getName());
                        }

                    }

                }
            });
        }
    }

    public void setSpec1Interface(Spec1Interface mSpec1Interface) {
        this.mSpec1Interface = mSpec1Interface;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give no rows, so onBindViewHolder never reads from a null
        // list.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface Spec1Interface {
        void getSpecName(String name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSpecAttribute)
        TextView tvSpecAttribute;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
