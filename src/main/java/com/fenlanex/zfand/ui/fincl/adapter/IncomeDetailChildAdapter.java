/*
 * Shows income-detail rows in a RecyclerView, and picks the text layout from a type string that
 * setmDate receives along with the list. onBindViewHolder has three branches. "赚粉存款" rows show an
 * amount, a status suffix and an estimated-income line. "累计收益" and "可用余额" rows show an outlay or
 * an income to six digits, with a text and a cycle. Any other type shows a withdrawal amount and a
 * name. setTvFlags sets the strike-through and colour of the amount, and ViewHolder passes row
 * clicks to the listener.
 */
package com.fenlanex.zfand.ui.fincl.adapter;

import android.graphics.Paint;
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
import com.fenlanex.zfand.beans.IncomeDetailBean;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.TimeUtils;

import java.util.List;

public class IncomeDetailChildAdapter extends RecyclerView.Adapter<IncomeDetailChildAdapter.ViewHolder> {

    private static final String TAG = IncomeDetailChildAdapter.class.getSimpleName();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the list passed to setmDate, not a copy, so the caller's later changes appear after
     * the next notify. It stays null until the first setmDate call.
     */
    private List<IncomeDetailBean> mData;
   /**
    * Selects the branch in onBindViewHolder. A null or unknown value falls to the withdrawal
    * branch.
    */
   private String type;

    public IncomeDetailChildAdapter() {
    }

    /**
     * The list and the type are replaced together, and the whole list is redrawn, so every row
     * uses the new type.
     */
    public void setmDate(List<IncomeDetailBean> beans, String type) {
        mData = beans;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.module_recycle_item_fincl_income_detail_child, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // position is always below mData.size(), because getItemCount reports that size.
            IncomeDetailBean result = mData.get(position);
            // A null entry returns before any setText, so a recycled holder keeps the previous
            // row's text.
            if (result == null) {
                return;
            }

            if ("赚粉存款".equals(type)) {
                // The withdrawal branch hides this view, so a recycled holder must be made visible
                // again here.
                holder.tvIncomeDetailChildTheYear.setVisibility(View.VISIBLE);
                StringBuffer annual = new StringBuffer();
                // Example: expire 30 gives "预估收益¥" + formatted income + " / 分30天".
                annual.append("预估收益¥");
                annual.append(TextNumUtils.formatText(result.getIncome()));
                annual.append(" /");
                annual.append(" 分").append(result.getExpire()).append("天");
                holder.tvIncomeDetailChildTheYear.setText(annual.toString());

                String status = "";
                // Reset first so that a recycled holder's strike-through and grey colour do not
                // carry over to this row.
                setTvFlags(holder.tvIncomeDetailChildMoney, 0);
                if (!TextUtils.isEmpty(result.getStatus())) {
                    // Status "2", "3" or "4" strikes the amount through and greys it. Any other
                    // non-empty status clears the flags. An empty status keeps the flags
                    // cleared above.
                    if ("2".equals(result.getStatus())) {
                        status = "-到期";
                        setTvFlags(holder.tvIncomeDetailChildMoney, Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if ("3".equals(result.getStatus()) || "4".equals(result.getStatus())) {
                        status = "-退款";
                        setTvFlags(holder.tvIncomeDetailChildMoney, Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        status = "";
                        setTvFlags(holder.tvIncomeDetailChildMoney, 0);
                    }
                }

                StringBuffer money = new StringBuffer();
                // An empty money value sets the amount to an empty string.
                if (!TextUtils.isEmpty(result.getMoney())) {
                    money.append("+" + TextNumUtils.formatText(result.getMoney()));
                }
                holder.tvIncomeDetailChildMoney.setText(money.toString());
                // An empty title leaves the name view with whatever text it already had.
                if (!TextUtils.isEmpty(result.getTitle())) {
                    holder.tvIncomeDetailChildName.setText(result.getTitle() + status);
                }
            } else if ("累计收益".equals(type) || "可用余额".equals(type)) {
                StringBuffer income = new StringBuffer();
                // An outlay that is non-empty and not "0" is shown without a sign added. Otherwise
                // the income is shown with "+". Example: outlay "0" gives "+" followed by the
                // income formatted to six digits.
                if (!TextUtils.isEmpty(result.getOutlay()) && !"0".equals(result.getOutlay())) {
                    income.append(TextNumUtils.formatText(result.getOutlay(), TextNumUtils.digitsize6));
                } else {
                    income.append("+" + TextNumUtils.formatText(result.getIncome(), TextNumUtils.digitsize6));
                }
                holder.tvIncomeDetailChildMoney.setText(income.toString());
                StringBuffer title = new StringBuffer();
                if (!TextUtils.isEmpty(result.getText())) {
                    title.append(result.getText());
                }
                // Example: text "A" and cycle "B" give the name "A(B)". Either part is skipped
                // when empty.
                if (!TextUtils.isEmpty(result.getCycle())) {
                    title.append("(" + result.getCycle() + ")");
                }
                holder.tvIncomeDetailChildName.setText(title.toString());
            } else {
                holder.tvIncomeDetailChildTheYear.setVisibility(View.GONE);
                // An empty money value shows "0.00".
                if (!TextUtils.isEmpty(result.getMoney())) {
                    holder.tvIncomeDetailChildMoney.setText(TextNumUtils.formatText(result.getMoney()));
                } else {
                    holder.tvIncomeDetailChildMoney.setText("0.00");
                }

                if (!TextUtils.isEmpty(result.getFullname())) {
                    holder.tvIncomeDetailChildName.setText(new StringBuffer().append(result.getFullname()).append("提现").toString());
                }
            }
            // Every branch ends by setting the creation time in year-month-day hour-minute-second
            // format.
            holder.tvIncomeDetailChildTime.setText(TimeUtils.formatData(result.getGmtCreate(), TimeUtils.dateFormatYMDHMS));
        }
    }

    /**
     * Non-zero flags grey the text and zero restores the main colour. Only the strike-through bit
     * of the paint flags is changed; the other paint flags are kept.
     */
    private void setTvFlags(TextView tvFlags, int flags) {
        if (flags != 0) {
            tvFlags.setTextColor(ContextCompat.getColor(tvFlags.getContext(), R.color.color_a0a0a0));
        } else {
            tvFlags.setTextColor(ContextCompat.getColor(tvFlags.getContext(), R.color.main_color));
        }
        tvFlags.getPaint().setFlags((tvFlags.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flags);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Returns 0 both when no list is set and when the list is empty.
        if (mData != null && mData.size() > 0) {
            count = mData.size();
        }
        return count;
    }

    public IncomeDetailBean getItem(int position) {
        // Returns null before setmDate. An out-of-range position still throws from the list.
        return mData == null ? null : mData.get(position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvIncomeDetailChildName)
        TextView tvIncomeDetailChildName;
        @BindView(R.id.tvIncomeDetailChildTime)
        TextView tvIncomeDetailChildTime;
        @BindView(R.id.tvIncomeDetailChildMoney)
        TextView tvIncomeDetailChildMoney;
        @BindView(R.id.tvIncomeDetailChildTheYear)
        TextView tvIncomeDetailChildTheYear;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, not only one child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so a listener set after the holder was created
            // still receives clicks.
            OnItemClickListener onItemClickListener = mOnItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
