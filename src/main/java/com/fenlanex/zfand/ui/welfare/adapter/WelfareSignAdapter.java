/*
 * Adapter for a row of sign-in days. setDate supplies the full day list and the list of days to
 * highlight, then redraws. Each row shows "+" and the day's value, and a divider line on every row
 * but the last. The check image and yellow background appear only for positions below the size of
 * the highlight list.
 */
package com.fenlanex.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.SignListBean;

import java.util.List;

public class WelfareSignAdapter extends RecyclerView.Adapter<WelfareSignAdapter.ViewHolder> {

    private static final String TAG = "WelfareSignAdapter";

    private List<SignListBean.EnumsData> mData;//背景数据
    private List<SignListBean.EnumsData> signListBeans;//有背景色的数据

    /**
     * Both lists are stored by reference as passed. A null first list makes getItemCount return 0.
     */
    public void setDate(List<SignListBean.EnumsData> mData, List<SignListBean.EnumsData> signListBeans) {
        this.mData = mData;
        this.signListBeans = signListBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welcare_sign, parent, false);
        WelfareSignAdapter.ViewHolder vh = new WelfareSignAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(WelfareSignAdapter.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {

            // A null entry returns early, leaving the recycled holder's previous visibility and
            // text in place.
            SignListBean.EnumsData result = mData.get(position);
            if (result == null) {
                return;
            }

            if (position == mData.size() - 1) {
                holder.vWelfareSignLine.setVisibility(View.GONE);
            } else {
                holder.vWelfareSignLine.setVisibility(View.VISIBLE);
            }
            // The loop shows the highlight once i reaches position and hides it on every earlier
            // i, so the result depends only on whether position is less than the list size.
            // Example: with 3 highlighted entries, position 1 ends visible. Position 4 runs i from
            // 0 to 2 without a match and ends invisible.
            if (signListBeans != null && signListBeans.size() > 0) {
                for (int i = 0; i < signListBeans.size(); i++) {
                    if (i == position) {
                        holder.ivWelfareSignImage.setVisibility(View.VISIBLE);
                        holder.vWelfareSignYellow.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        holder.ivWelfareSignImage.setVisibility(View.INVISIBLE);
                        holder.vWelfareSignYellow.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.ivWelfareSignImage.setVisibility(View.INVISIBLE);
                holder.vWelfareSignYellow.setVisibility(View.INVISIBLE);
            }
            holder.tvWelfareSignText.setText("+" + result.getValue());
        }
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty one give 0 rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivWelfareSignImage)
        ImageView ivWelfareSignImage;//勾或文字
        @BindView(R.id.vWelfareSignYellow)
        View vWelfareSignYellow;//黄色背景色
        @BindView(R.id.tvWelfareSignText)
        TextView tvWelfareSignText;//签到得分
        @BindView(R.id.vWelfareSignLine)
        View vWelfareSignLine;//灰色线条

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
