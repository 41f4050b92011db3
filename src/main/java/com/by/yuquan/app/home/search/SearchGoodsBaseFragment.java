/*
 * Keeps one goods list that is loaded page by page from GoodService.searchGoods, using the
 * subclass's keyword and coupon flag with the current sort and order. Clicks on the sort bar
 * change sort and order, recolour the bar through showSort and reload from page 1. Scrolling to
 * the bottom requests the next page. Each request gets a serial number, and only the latest one's
 * response is applied, on the main thread, ending in loaded, which refreshes the adapter and empty
 * state. Subclasses must bind their views before calling initList.
 */
package com.by.yuquan.app.home.search;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The goods list with its sort bar, shared by the home tab and the search results: 综合 (a popup:
 * default order or coupon value), commission, price after coupon and sales, each tapped again to
 * flip its direction; pull to refresh, the next page at the end of the list, the empty state.
 */
public abstract class SearchGoodsBaseFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView search_result_listview;
    LinearLayout search_result_chenged_layout, paixu_layout_2, search_result_zh_layout, search_result_yjbl_layout, search_result_qhj_layout, search_result_xl_layout, nomessage_layout;
    TextView search_result_zh_text, search_result_yjbl_txt, search_result_qhj_txt, search_result_xl_txt, nomessage_txt;
    ImageView search_result_zh_img, search_result_chenged_img, yongjin_1, yongjin_2, youhuiquan_1, youhuiquan_2, xiaoliang_1, xiaoliang_2, nomessage_logo;

    final ArrayList<HashMap> goods = new ArrayList<>();
    SearchGoodsAdapter adapter;
    /**
     * Sort key sent to the server: "zonghe" or "coupon" from the popup, or "commission", "price"
     * or "volume" from the columns.
     */
    String sort = "zonghe";
    String order = "desc";
    int page = 1;
    /**
     * Stays false until a first page succeeds, so no next page is requested before the first load
     * has landed.
     */
    boolean hasMore;
    boolean loading;
    /**
     * Increases with every load; a response whose serial differs from it belongs to a superseded
     * request and is dropped.
     */
    private int request;
    private AutoPopupCheckboxView zongheMiddlePopup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    abstract String keyword();

    String isCoupon() {
        return "0";
    }

    /** Call after binding. */
    void initList() {
        adapter = new SearchGoodsAdapter(getContext(), goods);
        // A grid with one column starts as a list; the layout toggle in onClick switches the span
        // between 1 and 2.
        search_result_listview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        search_result_listview.setAdapter(adapter);
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll event while the list cannot go further down; loadMore's
                // hasMore and loading checks keep this to one request at a time.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        for (View column : new View[]{search_result_zh_layout, search_result_yjbl_layout, search_result_qhj_layout, search_result_xl_layout, search_result_chenged_layout}) {
            column.setOnClickListener(this);
        }
        LinkedList<SortModel> zonghe = new LinkedList<>();
        zonghe.add(new SortModel("综合排序", true));
        zonghe.add(new SortModel("优惠券面额", false));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sized to the whole display so the popup's dimmed background covers the screen below the
        // sort bar.
        zongheMiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, zonghe);
        zongheMiddlePopup.setClickListener(index -> {
            search_result_zh_text.setText(zonghe.get(index).getName());
            // Both popup choices use descending order: index 0 selects the default sort, index 1
            // the coupon value.
            setSort(index == 0 ? "zonghe" : "coupon", "desc");
            zongheMiddlePopup.dismiss();
        });
        showSort();
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == search_result_zh_layout) {
            if (!zongheMiddlePopup.isShowing() && zongheMiddlePopup.isSwitch()) {
                zongheMiddlePopup.show(paixu_layout_2);
            }
        } else if (v == search_result_yjbl_layout) {
            // Commission and sales start descending and flip on a repeat tap: from commission desc
            // a tap gives commission asc, from any other state it gives commission desc.
            setSort("commission", "commission".equals(sort) && "desc".equals(order) ? "asc" : "desc");
        } else if (v == search_result_qhj_layout) {
            // Price starts ascending instead, so the first tap lists the cheapest goods and a
            // second tap reverses it.
            setSort("price", "price".equals(sort) && "asc".equals(order) ? "desc" : "asc");
        } else if (v == search_result_xl_layout) {
            setSort("volume", "volume".equals(sort) && "desc".equals(order) ? "asc" : "desc");
        } else if (v == search_result_chenged_layout) {
            GridLayoutManager layout = (GridLayoutManager) search_result_listview.getLayoutManager();
            // 3 - span toggles between the two spans: 1 becomes 2 and 2 becomes 1; the icon is
            // selected in the two-column state.
            layout.setSpanCount(3 - layout.getSpanCount());
            search_result_chenged_img.setSelected(layout.getSpanCount() == 2);
        }
    }

    void setSort(String sort, String order) {
        this.sort = sort;
        this.order = order;
        showSort();
        refresh();
    }

    private void showSort() {
        TextView[] texts = {search_result_yjbl_txt, search_result_qhj_txt, search_result_xl_txt};
        ImageView[][] arrows = {{yongjin_1, yongjin_2}, {youhuiquan_1, youhuiquan_2}, {xiaoliang_1, xiaoliang_2}};
        String[] sorts = {"commission", "price", "volume"};
        // The default and coupon sorts both come from the popup, so either one highlights the 综合
        // label.
        boolean zonghe = "zonghe".equals(sort) || "coupon".equals(sort);
        search_result_zh_text.setTextColor(getResources().getColor(zonghe ? R.color.goods_sort_checked : R.color.text_main));
        for (int i = 0; i < sorts.length; i++) {
            boolean active = sorts[i].equals(sort);
            texts[i].setTextColor(getResources().getColor(active ? R.color.goods_sort_checked : R.color.text_main));
            // Each column has an up and a down arrow; only the active column gets a highlighted
            // arrow, chosen by the order, and the rest show grey.
            arrows[i][0].setImageResource(active && "asc".equals(order) ? R.mipmap.searchresultctrl_uporange : R.mipmap.searchresultctrl_upgray);
            arrows[i][1].setImageResource(active && "desc".equals(order) ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
        }
    }

    void refresh() {
        // Does not check loading: a refresh during a page load starts a new request, and the
        // serial check discards the older one's response.
        load(1);
    }

    void loadMore() {
        if (hasMore && !loading) {
            load(page + 1);
        }
    }

    void load(final int page) {
        loading = true;
        // Captured before the call, so the callbacks can tell whether a newer load has started
        // meanwhile.
        final int serial = ++request;
        GoodService.getInstance(getContext()).searchGoods(keyword(), sort, order, isCoupon(), page, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                handler.post(() -> {
                    // Drops the response if another load began after this one or the fragment is
                    // no longer alive, so an old sort's goods never overwrite the current list.
                    if (serial != request || !isAlive()) {
                        return;
                    }
                    HashMap data = (HashMap) result.get("data");
                    // Page 1 replaces the list on success only, so a failed refresh keeps the
                    // goods already shown.
                    if (page == 1) {
                        goods.clear();
                    }
                    goods.addAll((ArrayList) data.get("list"));
                    SearchGoodsBaseFragment.this.page = page;
                    // Paging ends once the count reaches the server's total: with total 45, 40
                    // goods still allow another page, while 45 stop it. The total must parse as an
                    // integer.
                    hasMore = goods.size() < Integer.parseInt(String.valueOf(data.get("total")));
                    loaded();
                });
            }

            @Override
            public void fail(final HashMap result) {
                handler.post(() -> {
                    if (serial == request && isAlive()) {
                        // A failure of the current request shows the server's msg and still calls
                        // loaded, so loading is cleared and a later scroll can retry.
                        ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
                        loaded();
                    }
                });
            }
        }, this));
    }

    /**
     * Subclasses override this to add their own end-of-load work and must call this version to
     * clear loading.
     */
    void loaded() {
        loading = false;
        adapter.notifyDataSetChanged();
        nomessage_layout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
