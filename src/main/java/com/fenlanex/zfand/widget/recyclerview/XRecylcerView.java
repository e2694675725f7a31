/*
 * A RecyclerView that wraps the caller's adapter in WrapAdapter, which puts the registered header
 * views before the caller's items and one footer row after them. When a LinearLayoutManager shows
 * the last inner item, checkLoadMore sets isLoadData, stores the inner count in previousTotal and
 * posts onLoadMore. loadMoreComplete then compares the new inner count with previousTotal to set
 * isNoMore. updateFooter turns the two flags into the footer's loading, no-more or hidden state,
 * and the adapter observer runs it again whenever inner data changes. For a GridLayoutManager,
 * WrapSpanSizeLookup gives the headers and the footer a full row.
 */
package com.fenlanex.zfand.widget.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlanex.zfand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部和加载更多底部的列表
 * 滑到最后一条时回调 {@link LoadingListener#onLoadMore()}，调用者在 loadMoreTime 之后调用 loadMoreComplete()；
 * 若这次加载后条目数没有超过加载前的条目数，就认为没有更多数据了（调用者从不设置 isnomore 为 true）。
 */
public class XRecylcerView extends RecyclerView {

    /**
     * 加载更多之后，调用者延迟多少毫秒调用 loadMoreComplete()
     */
    public int loadMoreTime = 1000;

    /**
     * Header i gets the view type TYPE_HEADER_BASE + i, and onCreateViewHolder subtracts the base
     * to find the header again.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

    /**
     * List order is display order, and each header's index is also its view type offset.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * A FrameLayout wrapper that is always the single footer row. updateFooter shows or hides
     * mFooterContent inside it, so the row itself never leaves the adapter.
     */
    private View mFooterView;
    private View mFooterContent;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;

    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;

    //是否正在加载更多
    private boolean isLoadData = false;
    //是否没有更多数据
    private boolean isNoMore = false;
    //上一次加载更多时的条目数
    private int previousTotal = 0;

    public XRecylcerView(Context context) {
        super(context);
        init();
    }

    public XRecylcerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecylcerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        FrameLayout footer = new FrameLayout(getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated without attaching and then added by hand, so mFooterContent is the inflated
        // root that gets hidden, not the wrapper.
        mFooterContent = LayoutInflater.from(getContext()).inflate(R.layout.widget_xrecycler_footer, footer, false);
        mFooterProgress = mFooterContent.findViewById(R.id.pbWidgetFooter);
        mFooterText = mFooterContent.findViewById(R.id.tvWidgetFooter);
        footer.addView(mFooterContent);
        mFooterView = footer;
        // Both flags are false here, so the footer content starts GONE.
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.mLoadingListener = listener;
    }

    /**
     * 是否正在加载更多
     */
    public boolean isLoadData() {
        return isLoadData;
    }

    /**
     * 刷新时重置为0，使分页可以重新开始
     */
    public void setPreviousTotal(int previousTotal) {
        // Read by dataGrown when inner data changes outside a load; checkLoadMore overwrites it at
        // the start of each load.
        this.previousTotal = previousTotal;
    }

    /**
     * Sets the flag directly and updates the footer. dataGrown may clear the flag again if the
     * inner item count rises above previousTotal.
     */
    public void setIsnomore(boolean isnomore) {
        this.isNoMore = isnomore;
        updateFooter();
    }

    /**
     * 加载更多结束：条目数没有增长则没有更多数据
     */
    public void loadMoreComplete() {
        // Ignored unless a load is in progress, so extra calls do not change isNoMore.
        if (!isLoadData) {
            return;
        }
        isLoadData = false;
        // Example: previousTotal is 20. A page that adds 10 items gives 30 > 20, so more may
        // follow; a count still at 20 means there is no more data.
        isNoMore = getInnerItemCount() <= previousTotal;
        updateFooter();
    }

    public void addHeaderView(View view) {
        // Null and repeated views are ignored, so a header appears at most once.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        // Headers without layout params get full width and wrap height, so they span a vertical
        // list.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // A full refresh, because every inner position shifts by one.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // Unregisters the observer from the old inner adapter, so that adapter's changes no
            // longer reach the dropped wrapper.
            mWrapAdapter.release();
            mWrapAdapter = null;
        }
        if (adapter == null) {
            // A null adapter clears the list without creating a wrapper.
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The layout manager may be set before or after the adapter, so the lookup is installed
        // from either call.
        setSpanLookup(getLayoutManager());
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        setSpanLookup(layout);
    }

    /**
     * 网格布局时头部和底部占满一行
     */
    private void setSpanLookup(LayoutManager layout) {
        if (!(layout instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
        GridLayoutManager.SpanSizeLookup old = gridLayoutManager.getSpanSizeLookup();
        // An existing wrapper is kept, so repeated calls do not nest lookups.
        if (old instanceof WrapSpanSizeLookup) {
            return;
        }
        gridLayoutManager.setSpanSizeLookup(new WrapSpanSizeLookup(gridLayoutManager, old));
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager manager;
        private final GridLayoutManager.SpanSizeLookup inner;

        WrapSpanSizeLookup(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup inner) {
            this.manager = manager;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            if (mWrapAdapter == null) {
                // Before any adapter is set, every position takes one span.
                return 1;
            }
            // Headers and the footer take the whole row.
            if (mWrapAdapter.isHeaderOrFooter(position)) {
                return manager.getSpanCount();
            }
            // Inner items keep the caller's span size for their own position. For example, with 2
            // headers, position 5 asks the old lookup about position 3; with no old lookup, each
            // item takes one span.
            return inner == null ? 1 : inner.getSpanSize(position - mHeaderViews.size());
        }
    }

    private int getInnerItemCount() {
        return mWrapAdapter == null ? 0 : mWrapAdapter.inner.getItemCount();
    }

    private void updateFooter() {
        if (mFooterContent == null) {
            return;
        }
        // Loading takes priority over no-more. The no-more text appears only when there is at
        // least one inner item, so an empty list shows no footer content.
        if (isLoadData) {
            mFooterContent.setVisibility(VISIBLE);
            mFooterProgress.setVisibility(VISIBLE);
            mFooterText.setText(R.string.widget_loading_more);
        } else if (isNoMore && getInnerItemCount() > 0) {
            mFooterContent.setVisibility(VISIBLE);
            mFooterProgress.setVisibility(GONE);
            mFooterText.setText(R.string.widget_no_more_data);
        } else {
            mFooterContent.setVisibility(GONE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolls trigger the check here; onScrollStateChanged checks again when
        // scrolling stops.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * 滑到最后一条、没有在加载、还有更多数据时回调加载更多
     */
    private void checkLoadMore() {
        if (mLoadingListener == null || mWrapAdapter == null || isLoadData || isNoMore) {
            return;
        }
        int innerCount = getInnerItemCount();
        if (innerCount <= 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Grid layouts pass this test because GridLayoutManager extends LinearLayoutManager; other
        // managers never start a load.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        //所有条目都已显示（不满一屏）时不加载更多
        if (layoutManager.getChildCount() >= layoutManager.getItemCount()) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // A load starts only once the last inner item is visible. With 1 header and 20 items that
        // is position 20; seeing the footer at 21 also counts.
        if (lastVisible < mHeaderViews.size() + innerCount - 1) {
            return;
        }
        // The state is set before the callback, so further scroll events in the meantime return
        // early.
        isLoadData = true;
        previousTotal = innerCount;
        updateFooter();
        // The callback is posted instead of called directly, so the listener runs after the
        // current scroll or layout pass, not inside it.
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadMore();
                }
            }
        });
    }

    /**
     * 包装调用者的adapter，加上头部和底部
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Changes that may add items check whether the no-more state should be cleared
                // before the wrapper refreshes.
                dataGrown();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are shifted by the header count to get wrapper positions; for
                // example, inner 0 with 2 headers is 2.
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataGrown();
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int headers = mHeaderViews.size();
                // A single-item move maps one to one. Moves of several items are reported as a
                // full data change.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + headers, toPosition + headers);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Stable ids follow the inner adapter, and getItemId returns NO_ID for header and
            // footer rows.
            setHasStableIds(inner.hasStableIds());
            // Registered here and removed only by release, which setAdapter calls before replacing
            // the wrapper.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        /**
         * 加载结束后才到达的数据：条目数超过加载前，说明还有数据
         */
        private void dataGrown() {
            // Acts only outside a load; during a load, loadMoreComplete decides instead.
            if (isNoMore && !isLoadData && inner.getItemCount() > previousTotal) {
                isNoMore = false;
            }
            updateFooter();
        }

        boolean isHeaderOrFooter(int position) {
            // The footer is the single position after the last inner item.
            return position < mHeaderViews.size() || position >= mHeaderViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer row, which is always present even when its content is
            // hidden.
            return mHeaderViews.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return TYPE_HEADER_BASE + position;
            }
            int innerPosition = position - headers;
            if (innerPosition < inner.getItemCount()) {
                return inner.getItemViewType(innerPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int innerPosition = position - mHeaderViews.size();
            if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                return inner.getItemId(innerPosition);
            }
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The same header and footer view objects are used every time, so each is removed
                // from any earlier parent before being wrapped.
                detach(mFooterView);
                return new SimpleViewHolder(mFooterView);
            }
            int headerIndex = viewType - TYPE_HEADER_BASE;
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                View header = mHeaderViews.get(headerIndex);
                detach(header);
                return new SimpleViewHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer holders have nothing to bind. Inner holders get their position
            // minus the header count.
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            inner.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            inner.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Lifecycle calls for inner holders go to the inner adapter; header and footer holders
            // are skipped.
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                return inner.onFailedToRecycleView(holder);
            }
            // Header and footer holders report false.
            return false;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // Marked non-recyclable, so the shared header and footer views are never put into the
            // recycled pool.
            setIsRecyclable(false);
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }
}
