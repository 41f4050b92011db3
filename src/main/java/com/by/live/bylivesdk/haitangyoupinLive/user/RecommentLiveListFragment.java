/*
 * Shows one category's lives in a two-column grid with pull-to-refresh and load-more paging.
 * getInstance stores the category id in the arguments under "id". initView runs from onCreateView
 * once the views are found; it reads the id, sets up the adapter and click handling, loads page 1
 * and registers the refresh listener. getData requests the current page of that category, then on
 * the UI thread replaces the rows, shows the empty view or appends. Tapping an item opens
 * HTYPLivePlayerActivity with that item's stream_id.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.fragment.ByLiveBaseFragment;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveListAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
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

public class RecommentLiveListFragment extends ByLiveBaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private RelativeLayout ll_tuijian_nodata;

    /**
     * Read from the arguments in initView and sent with every getData request.
     */
    private String classifyId;
    /**
     * This is the empty list the adapter starts with. A page-1 response swaps in the response's
     * own list through setNewData.
     */
    private List<HashMap> adapterData = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    /**
     * Holds the page to request next. Refresh resets it to 1, and load-more raises it before
     * calling getData.
     */
    private int page = 1;

    public static RecommentLiveListFragment getInstance(String classifyId){
        RecommentLiveListFragment fragment = new RecommentLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",classifyId);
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
        // getArguments() is filled by getInstance, so the fragment must be created through it for
        // this read to work.
        classifyId = getArguments().getString("id");

        liveListAdapter = new LiveListAdapter();
        liveListAdapter.setNewData(adapterData);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is taken from the adapter's current data, which after any load is the
                // response list rather than adapterData.
                HashMap item = liveListAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), HTYPLivePlayerActivity.class);
                // String.valueOf turns a numeric id into text, and a missing key gives the text
                // "null".
                intent.putExtra("stream_id",String.valueOf(item.get("stream_id")));
                getContext().startActivity(intent);
            }
        });

        //加载数据
        getData();
        // The listener is registered after the first load. Both paths call getData and differ only
        // in the page they set.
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

        LiveHostService.getInstance(getContext()).list(classifyId,page,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The map is parsed on the callback's thread, and list is captured by the lambda
                // for the UI thread.
                LinkedHashMap data = (LinkedHashMap<String, Object>) success.get("data");
                ArrayList list = ((ArrayList)data.get("list"));

                getActivity().runOnUiThread(()->{

                    // On page 1 a null or empty list shows the empty view and hides the grid. On
                    // later pages the grid stays visible and only a non-empty list is appended.
                    if(page == 1){
                        if (list != null && list.size() > 0) {
                            liveListAdapter.setNewData(list);
                            ll_tuijian_nodata.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);
                        } else {
                            ll_tuijian_nodata.setVisibility(View.VISIBLE);
                            recycleView.setVisibility(View.GONE);
                        }
                    }else{
                        ll_tuijian_nodata.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            liveListAdapter.addData(list);
                        }
                    }
                    // Both animations are finished because the handler doesn't know whether a
                    // refresh or a load-more started the request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                });

            }

            @Override
            public void fail(HashMap fail) {

                // On failure the animations stop, and a page raised by load-more goes back, so
                // the next load-more asks for it again.
                getActivity().runOnUiThread(()->{
                    // Example: a failed page 3 sets page back to 2. A failed page 1 stays at 1
                    // because of the max.
                    page = Math.max(1, page - 1);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                });

            }
        }, this));
    }
}
