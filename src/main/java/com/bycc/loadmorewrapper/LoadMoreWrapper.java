package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Builds a LoadMoreAdapter around a list's adapter: the footer and no-more views and the
 * load-more listener.
 */
public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter inner) {
        return new LoadMoreWrapper(inner);
    }

    public LoadMoreWrapper setFooterView(int layoutRes) {
        adapter.footerRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setNoMoreView(int layoutRes) {
        adapter.noMoreRes = layoutRes;
        return this;
    }

    /** No load-failed view is shown: a failed load leaves the loading footer. */
    public LoadMoreWrapper setLoadFailedView(int layoutRes) {
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.setShowNoMoreEnabled(enabled);
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    /** Sets the wrapper as the list's adapter. */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
