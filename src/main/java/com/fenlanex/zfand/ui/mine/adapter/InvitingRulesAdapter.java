/*
 * Shows a list of rule strings in a RecyclerView, one row per string. The constructor stores the
 * caller's list and a display flag. onBindViewHolder reads the string at the position and uses the
 * flag to show or hide the row's extra view and to pick the text color and size, then sets the
 * text. getItemCount reports the list size, or zero when the list is null.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.support.annotation.NonNull;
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

import java.util.List;

public class InvitingRulesAdapter extends RecyclerView.Adapter<InvitingRulesAdapter.ViewHolder> {


    private static final String TAG = InvitingRulesAdapter.class.getSimpleName();

    /**
     * The caller's list itself, not a copy, so later changes to it show up the next time rows are
     * counted or bound.
     */
    private List<String> resultlist;

    /**
     * When true, rows show the extra view with 12sp text in color_cc2d2d2d. When false, that view
     * is gone and the text is 14sp in color_2d2d.
     */
    private boolean isView = true;

    public InvitingRulesAdapter(List<String> list, boolean isView) {
        resultlist = list;
        this.isView = isView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_inviting_rules, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        String result = (resultlist.get(position));
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // when it was last bound.
        if (result == null) {
            return;
        }
        // These are the values for isView false; the true branch overrides both. Example: isView
        // true gives size 12 and color_cc2d2d2d.
        int tvColor = R.color.color_2d2d;
        float tvSize = 14;
        if (isView) {
            holder.vItemInvitingRules.setVisibility(View.VISIBLE);
            tvColor = R.color.color_cc2d2d2d;
            tvSize = 12;
        }else {
            holder.vItemInvitingRules.setVisibility(View.GONE);
        }

        // tvColor holds a resource id, not a color, so it is resolved through the context of the
        // text view first.
        holder.tvItemInvitingRules.setTextColor(ContextCompat.getColor(holder.tvItemInvitingRules.getContext(), tvColor));
        holder.tvItemInvitingRules.setTextSize(tvSize);

        // An empty string does not call setText, so the text view keeps the text it already holds.
        if (!TextUtils.isEmpty(result)) {
            holder.tvItemInvitingRules.setText(result);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return resultlist != null && resultlist.size() > 0 ? resultlist.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vItemInvitingRules)
        View vItemInvitingRules;
        @BindView(R.id.tvItemInvitingRules)
        TextView tvItemInvitingRules;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills both @BindView fields from itemView; onBindViewHolder relies on them being
            // set.
            ButterKnife.bind(this, itemView);
        }
    }
}
