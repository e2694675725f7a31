/*
 * Lists past search terms as plain text rows and tells a MyHistoryInterface which term was tapped.
 * Terms arrive through addData. Each bind writes the term into the row and attaches a click
 * listener that captures that term, so a tap reports the text bound to the holder at that moment.
 */
package com.fenlanex.zfand.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private static final String TAG = "SearchHistoryAdapter";

    private List<String> resultlist = new ArrayList<>();
    private MyHistoryInterface myHistoryInterface;

    public SearchHistoryAdapter() {

    }

    /**
     * Copies the terms into the adapter's own list without notifying, so the caller must trigger
     * the redraw; a null list throws from addAll.
     */
    public void addData(List<String> data) {
        resultlist.clear();
        resultlist.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_search_history, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final String result = resultlist.get(position);
            if (result == null) {
                return;
            }
            if (!TextUtils.isEmpty(result)) {
                holder.tvItemSearchContent.setText(result);
            }
            // A new listener replaces the one from any earlier bind of this recycled holder;
            // setMyHistoryInterface must have been called before a tap.
            holder.tvItemSearchContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myHistoryInterface.onHistory(result);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Static, since it reads no adapter state; clicks are wired per bind in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemSearchContent)
        TextView tvItemSearchContent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }

    public interface MyHistoryInterface {
        void onHistory(String title);
    }

    public void setMyHistoryInterface(MyHistoryInterface historyInterface) {
        myHistoryInterface = historyInterface;
    }

}
