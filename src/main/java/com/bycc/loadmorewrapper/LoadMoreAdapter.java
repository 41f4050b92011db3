/*
 * Wraps another RecyclerView adapter and appends one footer row after its items. While loading
 * more is enabled, the footer is the loading view, and binding it calls the listener for the next
 * page once until that load ends. When loading more is off, the no-more view appears only if it is
 * enabled and has a layout. A data change in the wrapped adapter, or setLoadMoreEnabled through
 * the Enabled handle, ends the load so that the next footer bind can ask again.
 */
package com.bycc.loadmorewrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The wrapped adapter's rows plus one footer: while loading more is enabled, the loading footer,
 * whose showing asks the listener for the next page; after that, the no-more view if enabled.
 * Any change of the wrapped adapter ends the load in progress.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer types are negative ids; wrapped view types must not use either of these two values.
     */
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_NO_MORE = -1002;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: switches loading more on or off. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            // Clearing loading lets the next footer bind start another load. No notify is made
            // here, so a switch to the no-more footer shows on the next refresh.
            loadMoreEnabled = enabled;
            loading = false;
        }
    }

    /** The inflated loading footer. */
    public View mFooterView;

    int footerRes;
    int noMoreRes;
    OnLoadMoreListener listener;

    private final RecyclerView.Adapter inner;
    private final Enabled enabled = new Enabled();
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    private boolean loading;

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Every kind of change in the wrapped adapter ends the current load and refreshes the
        // whole wrapper, because the footer's position follows the item count.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                loaded();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loaded();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loaded();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                loaded();
            }
        });
    }

    private void loaded() {
        loading = false;
        notifyDataSetChanged();
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
    }

    private boolean hasFooter() {
        // Example: with loading off, showNoMore on but noMoreRes 0, there is no footer row at all.
        return loadMoreEnabled || (showNoMore && noMoreRes != 0);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        // Positions past the wrapped items can only be the footer, and its type follows the
        // current loadMoreEnabled.
        return loadMoreEnabled ? TYPE_FOOTER : TYPE_NO_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_FOOTER ? footerRes : noMoreRes, parent, false);
            if (viewType == TYPE_FOOTER) {
                // Holds the most recently inflated loading footer.
                mFooterView = view;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (loadMoreEnabled && !loading && listener != null) {
            loading = true;
            listener.onLoadMore(enabled);
        }
    }
}
