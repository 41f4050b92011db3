/*
 * Shows one paged list of orders from MySelfService.getOrderList, filtered by scope, status,
 * platform, category, keyword and month. The filter fields keep their last values between calls,
 * so each next page repeats the filter the first page used. A scroll listener asks for page + 1
 * when the list reaches its bottom. The hasMore and loading flags stop a second request while one
 * is under way, or after a short page. A refresh clears the rows only when its answer arrives.
 * Before the view exists, initData only stores the filter for the first load.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One list of orders: scope 1 mine, 2 my team's; status "all", "1" 已结算, "0" 已付款, "2" 已失效.
 * Arguments may add "category" (the order kind). Pages load as the list reaches its end.
 */
public class OrderListFragment extends BaseFragment {

    /**
     * A page with fewer rows ends the list: an answer of 10 rows sets hasMore, and an answer of 7
     * clears it.
     */
    private static final int PAGE_SIZE = 10;

    private int scope = 1;
    private String status = "all";
    private int orderType = 0;                      // 0: every platform
    private String keyword = "";
    private String times = "";
    /**
     * The last page loaded with success; it changes only in success, so a failed next page is
     * asked for again on the next scroll.
     */
    private int page = 1;
    /**
     * This is false until the first answer, so scrolling cannot fetch page 2 before page 1 has
     * arrived.
     */
    private boolean hasMore;
    private boolean loading;
    /**
     * Backs the adapter; it is changed only inside runOnUiThread, next to notifyDataSetChanged.
     */
    final ArrayList<HashMap> orders = new ArrayList<>();
    RecyclerView order_listview;
    TextView order_nodata;

    public OrderListFragment() {
    }

    /**
     * The values go into the arguments rather than fields, so onCreate reads them back the same
     * way when the fragment is rebuilt.
     */
    public OrderListFragment(int scope, String status) {
        Bundle args = new Bundle();
        args.putInt("scope", scope);
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to the defaults, mine and "all".
            scope = getArguments().getInt("scope", 1);
            status = getArguments().getString("status", "all");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, container, false);
        order_nodata = mView.findViewById(R.id.order_nodata);
        order_listview = mView.findViewById(R.id.order_listview);
        order_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        order_listview.setAdapter(new OrderAdapter());
        order_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once no more content lies below, meaning the
                // last row is shown.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    // The current keyword and platform are passed again, so the next page keeps
                    // the filter.
                    initData(page + 1, keyword, orderType, false);
                }
            }
        });
        // The first load uses whatever filter initData or searchFromTime stored while the view did
        // not exist yet.
        initData(1, keyword, orderType, true);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null list marks the view as gone, so initData only records filters until the next
        // onCreateView.
        order_listview = null;
    }

    /** Orders of the month times ("yyyy-MM", "" for all), from the first page. */
    public void searchFromTime(String times) {
        this.times = times;
        // Restarts at page 1 with refresh, but keeps the keyword and the platform.
        initData(1, keyword, orderType, true);
    }

    /** Loads page `page` of the given keyword and platform; refresh replaces the list. */
    public void initData(final int page, String keyword, int orderType, final boolean refresh) {
        this.keyword = keyword;
        this.orderType = orderType;
        // The filter is stored first, so the load at view creation uses it.
        if (order_listview == null) {
            return;                                  // not shown yet: loads with these on creation
        }
        loading = true;
        // An empty category is sent when none was given, as for the team lists built by the
        // two-argument constructor.
        String category = getArguments() == null ? "" : getArguments().getString("category", "");
        MySelfService.getInstance(getContext()).getOrderList(scope, status, orderType, category, keyword, times, page,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap hashMap) {
                        // The answer is expected to hold data.list; it is read on the callback
                        // thread, and only the UI work is posted.
                        final ArrayList list = (ArrayList) ((HashMap) hashMap.get("data")).get("list");
                        getActivity().runOnUiThread(() -> {
                            // The rows are cleared only now, so the old rows stay visible until
                            // the new ones replace them.
                            if (refresh) {
                                orders.clear();
                            }
                            orders.addAll(list);
                            OrderListFragment.this.page = page;
                            hasMore = list.size() >= PAGE_SIZE;
                            loading = false;
                            order_listview.getAdapter().notifyDataSetChanged();
                            // The empty-state text is shown only when no rows remain after the
                            // merge.
                            order_nodata.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        // page and hasMore are left as they were, so a later scroll retries the
                        // same page.
                        loading = false;
                    }
                }, this));
    }

    /**
     * Indexed by the numeric order status, so 0 shows 已付款, 1 shows 已结算 and 2 shows 已失效; the order
     * must match those codes.
     */
    private static final String[] STATUS_NAMES = {"已付款", "已结算", "已失效"};

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the child
            // views are looked up at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_order, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row needs title, status, price, commission and create_time; the status must
            // parse as 0, 1 or 2 to index STATUS_NAMES.
            HashMap order = orders.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.order_title)).setText(String.valueOf(order.get("title")));
            ((TextView) view.findViewById(R.id.order_status)).setText(STATUS_NAMES[Integer.parseInt(String.valueOf(order.get("status")))]);
            ((TextView) view.findViewById(R.id.order_money)).setText("付款 ¥" + order.get("price") + "  预估佣金 ¥" + order.get("commission"));
            ((TextView) view.findViewById(R.id.order_time)).setText(String.valueOf(order.get("create_time")));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
