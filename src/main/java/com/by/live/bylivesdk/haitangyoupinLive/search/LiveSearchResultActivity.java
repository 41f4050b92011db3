/*
 * Shows the hosts that match a search word, loaded page by page from LiveHostService.getHostList.
 * The word comes from the "searchword" extra and can be changed with the search box. page is
 * shared by the refresh, load-more and search handlers and by the reply handling. Page 1 replaces
 * the list or shows the no-data view, and later pages append. Replies are posted through a Handler
 * so that list and view changes run on the thread that created it.
 */
package com.by.live.bylivesdk.haitangyoupinLive.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.FocusLiveListAdapter;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveSearchResultActivity extends ByLiveBaseActivity {

    private LinearLayout titleBar_back;
    private LinearLayout right_lint;
    private ImageView clear_ima;
    private EditText search_edit;
    /**
     * Replaced by the trimmed box text each time the search button is used.
     */
    private String searchword = "";
    private RecyclerView recycler_view;
    private FocusLiveListAdapter focusLiveListAdapter;
    private SmartRefreshLayout refresh_view;
    private ArrayList<HashMap> adapterData = new ArrayList<>();
    private RelativeLayout ll_tuijian_nodata;
    /**
     * 1-based page number, and 1 means the reply replaces the list.
     */
    private int page = 1;
    /**
     * Created with the activity, so posted work runs on the thread that built the activity.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_search_result);
        initViews();
        getData();
    }

    private void initViews() {
        titleBar_back = findViewById(R.id.titleBar_back);
        right_lint = findViewById(R.id.right_lint);
        clear_ima = findViewById(R.id.clear_ima); //清空
        search_edit = findViewById(R.id.search_edit);
        refresh_view = findViewById(R.id.refresh_view);
        recycler_view = findViewById(R.id.recycler_view);
        ll_tuijian_nodata = findViewById(R.id.ll_tuijian_nodata);
        searchword = getIntent().getStringExtra("searchword");
        search_edit.setText(searchword);
        clear_ima.setOnClickListener(v -> {
            search_edit.setText("");
            // Empties the list without a new request, and the no-data view is left as it was.
            focusLiveListAdapter.setNewData(null);
        });
        titleBar_back.setOnClickListener(v -> finish());
        right_lint.setOnClickListener(v -> {
            String edtContent = search_edit.getText().toString().trim();
            if (TextUtils.isEmpty(edtContent)) {
                ToastUtils.show(this, "请输入搜索字段");
                return;
            }
            searchword = edtContent;
            // A new word restarts at page 1 so its results replace the old list.
            page = 1;
            getData();
        });
        initAdapter();
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request, and the fail handler moves it back.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    private void initAdapter() {
        focusLiveListAdapter = new FocusLiveListAdapter();
        focusLiveListAdapter.addData(adapterData);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(focusLiveListAdapter);
    }

    private void getData() {
        LiveHostService.getInstance(this).getHostList(searchword, page, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                // The reply is expected to hold a "data" map with a "list" entry. Without "data"
                // nothing changes.
                HashMap data = (HashMap) hashMap.get("data");
                if (data != null) {
                    handler.post(() -> delaData((ArrayList) data.get("list")));
                }
            }

            @Override
            public void fail(HashMap hashMap) {
                // A failed later page goes back, so the next load-more asks for it again.
                handler.post(() -> page = Math.max(1, page - 1));
            }

        });
        // The indicators stop as soon as the request is issued, not when its reply arrives.
        refresh_view.finishLoadMore();
        refresh_view.finishRefresh();
    }

    /**
     * Reads page when the posted task runs. On page 1, a non-empty list replaces the rows, and an
     * empty or null one shows the no-data view and hides the list. Later pages always show the
     * list and append only non-empty results. For example, an empty page 3 leaves the rows
     * unchanged, and the next load-more asks for page 4.
     */
    private void delaData(ArrayList arrayList) {
        if (page == 1) {
            if (arrayList != null && arrayList.size() > 0) {
                focusLiveListAdapter.setNewData(arrayList);
                ll_tuijian_nodata.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                ll_tuijian_nodata.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            ll_tuijian_nodata.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            if (arrayList != null && arrayList.size() > 0) {
                focusLiveListAdapter.addData(arrayList);
            }
        }
    }

}
