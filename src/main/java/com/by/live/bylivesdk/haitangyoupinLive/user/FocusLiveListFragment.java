/*
 * Lists followed lives in one vertical list with pull-to-refresh and load-more paging.
 * onCreateView finds the views and then calls initView, which sets up the adapter, starts the
 * first load and registers the refresh listener. Refresh and load-more both go through getData,
 * which asks LiveHostService.focusList for the current page. The response is applied on the UI
 * thread: page 1 replaces the rows or shows the empty view, and later pages append. Both refresh
 * animations are finished after every response. Tapping a row opens LiveUserCenterActivity.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.fragment.ByLiveBaseFragment;
import com.by.live.bylivesdk.haitangyoupinLive.LiveUserCenterActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.FocusLiveListAdapter;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class FocusLiveListFragment extends ByLiveBaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private RelativeLayout ll_tuijian_nodata;

    private int type;
    /**
     * This is the empty list the adapter starts with. A page-1 response swaps in the response's
     * own list through setNewData, so this list is no longer the adapter's data after that.
     */
    private List<HashMap> noLiveadapterData = new ArrayList<>();
    /**
     * Holds the page to request next. Refresh resets it to 1, and load-more raises it before
     * calling getData.
     */
    private int page = 1;
    private FocusLiveListAdapter focusLiveListAdapter;

    public static FocusLiveListFragment getInstance(){
        FocusLiveListFragment fragment = new FocusLiveListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_htyp_recomment_live_list,null);
        refreshLayout = view.findViewById(R.id.refresh_view);
        recycleView = view.findViewById(R.id.recycler_view);
        ll_tuijian_nodata = view.findViewById(R.id.ll_tuijian_nodata);
        initView();
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // The adapter must be set up before getData runs, because the response handler writes into
        // focusLiveListAdapter.
        focusLiveListAdapter = new FocusLiveListAdapter();
        focusLiveListAdapter.setNewData( noLiveadapterData);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter( focusLiveListAdapter);
        focusLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getContext(), LiveUserCenterActivity.class);
                getContext().startActivity(intent);
            }
        });

        //加载数据
        getData();
        // The listener is registered after the first load. Its two paths differ only in how they
        // set page before calling getData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more asks for page 2.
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
    private void getData(){

        // The request carries the current value of page, so page must be updated before each call.
        LiveHostService.getInstance(getContext()).focusList("2",page,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The response is moved to the UI thread because the adapter and the views may
                // only be touched there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LinkedHashMap data = (LinkedHashMap<String, Object>) success.get("data");
                        // If the response has no data map, the rows and the empty view stay as
                        // they were, but the animations still finish below.
                        if(data != null){
                            ArrayList list = ((ArrayList)data.get("list"));

                            if(page == 1){
                                // A null or empty first page hides the list and shows the empty
                                // view instead.
                                if (list != null && list.size() > 0) {
                                    focusLiveListAdapter.setNewData(list);
                                    ll_tuijian_nodata.setVisibility(View.GONE);
                                    recycleView.setVisibility(View.VISIBLE);
                                } else {
                                    ll_tuijian_nodata.setVisibility(View.VISIBLE);
                                    recycleView.setVisibility(View.GONE);
                                }
                            }else{
                                // On later pages the list stays visible even when the page is
                                // empty. Only a non-empty list is appended, so an empty page
                                // leaves the rows unchanged.
                                ll_tuijian_nodata.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                if (list != null && list.size() > 0) {
                                    focusLiveListAdapter.addData(list);
                                }
                            }

                        }
                        // Both animations are finished because the handler doesn't know whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });


            }

            @Override
            public void fail(HashMap fail) {

                // On failure the animations stop, and a page raised by load-more goes back, so
                // the next load-more asks for it again.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a failed page 3 sets page back to 2. A failed page 1 stays at 1
                        // because of the max.
                        page = Math.max(1, page - 1);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });


            }
        }, this));
    }
}
