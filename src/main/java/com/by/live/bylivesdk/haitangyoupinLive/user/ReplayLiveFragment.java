/*
 * Shows a two-column grid of entries fetched page by page, where the type argument set by
 * getInstance picks the data source and the screen a tapped item opens. Type 0 uses
 * LiveHostService.focusList and the live player, and any other type uses
 * LiveCustomService.getCustomVideoList and the VOD player. onCreateView reads type from the
 * arguments before calling initView. initView builds the adapter, starts the first fetch and ties
 * pull-to-refresh and load-more to the shared page counter. The fetch callbacks switch to the UI
 * thread to replace or extend the adapter data and to stop the spinners.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.fragment.ByLiveBaseFragment;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveListAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplayLiveFragment extends ByLiveBaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private LiveListAdapter liveListAdapter;
    /**
     * Empty list the adapter holds before the first response; a page-1 result swaps in the
     * response's own list through setNewData, so later pages are appended to that list.
     */
    private List<HashMap> adapterData = new ArrayList<>();
    /**
     * One-based page number sent with each fetch: load-more raises it, refresh resets it to 1, and
     * a failed fetch lowers it but never below 1.
     */
    private int page = 1;
    private RelativeLayout ll_tuijian_nodata;
    /**
     * Read from the arguments in onCreateView; both the click handler and getData branch on
     * whether it is 0.
     */
    private int type;
    /**
     * Keeps type in the arguments Bundle, so the value is still there when the framework recreates
     * the fragment with its no-argument constructor.
     */
    public static ReplayLiveFragment getInstance(int type) {
        ReplayLiveFragment fragment = new ReplayLiveFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_htyp_replay_list, null);

        refreshLayout = view.findViewById(R.id.refresh_view);
        recycleView = view.findViewById(R.id.recycler_view);
        ll_tuijian_nodata = view.findViewById(R.id.ll_tuijian_nodata);
        // Must run before initView, because initView calls getData, which branches on type; this
        // expects the fragment to have been made through getInstance so that arguments exist.
        type = getArguments().getInt("type");
        initView();
        return view;
    }

    @Override
    protected void initView(View mainView) {

    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // The adapter is attached before the first getData call, so the first response has an
        // adapter to fill.
        liveListAdapter = new LiveListAdapter();
        liveListAdapter.setNewData(adapterData);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recycleView.setAdapter(liveListAdapter);

        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap data = liveListAdapter.getData().get(position);
                // Type 0 items open the live player with only the stream id; other items open the
                // VOD player with cover image, id, view count, uid and the list.
                if(type == 0){
                    Intent intent = new Intent(getContext(), HTYPLivePlayerActivity.class);
                    intent.putExtra("stream_id", String.valueOf(liveListAdapter.getData().get(position).get("stream_id")));
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), VodPlayerActivity.class);
                    intent.putExtra("imgurl",String.valueOf(data.get("image")));//封面图
                    intent.putExtra("video_id",String.valueOf(data.get("id")));
                    intent.putExtra("look_number",String.valueOf(data.get("video_view_num")));//播放量
                    // Sends the whole current adapter list, not only the tapped entry, as a
                    // Serializable extra.
                    intent.putExtra("videolist",(Serializable)liveListAdapter.getData());//集合列表
                    intent.putExtra("uid",String.valueOf(data.get("uid")));
                    intent.putExtra("livetype","1");
                    getContext().startActivity(intent);

                }

            }
        });

        // First fetch runs while page is still 1, so its result replaces the initial empty data.
        getData();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, page becomes 3 and the result is
                // appended; if that request fails, fail() sets page back to 2.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends the response down the setNewData path, which drops every
                // page appended before.
                page = 1;
                getData();
            }
        });

    }

    /**
     * Fetches data for the current type. On page 1 a non-empty list replaces the data, while an
     * empty or missing list shows the no-data view. Later pages append. Success and failure both
     * stop the refresh and load-more spinners; a failed later page goes back, so the next
     * load-more asks for it again.
     */
    private void getData() {
        if(type == 0) {
            // The first argument is fixed at "1" and the current page follows; the wrapping
            // listener also receives this fragment.
            LiveHostService.getInstance(getContext()).focusList("1", page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashMap) {
                    // All view and page changes happen inside runOnUiThread, so the callback's
                    // thread does not matter for them.
                    getActivity().runOnUiThread(() -> {
                        Log.e("getLiveList", "getLiveList===" + hashMap.toString());
                        // Without a data map, no list or visibility change happens, but both
                        // spinners are still stopped below.
                        HashMap data = (HashMap) hashMap.get("data");
                        if (data != null) {
                            ArrayList<HashMap> list = ((ArrayList) data.get("list"));
                            // page is read when the response arrives, not when the request was
                            // sent, so a refresh made in the meantime changes which path runs.
                            if (page == 1) {
                                if (list != null && list.size() > 0) {
                                    liveListAdapter.setNewData(list);
                                    ll_tuijian_nodata.setVisibility(View.GONE);
                                    recycleView.setVisibility(View.VISIBLE);
                                } else {
                                    ll_tuijian_nodata.setVisibility(View.VISIBLE);
                                    recycleView.setVisibility(View.GONE);
                                }

                            } else {
                                // On later pages the grid is made visible even when the page
                                // brings no items; an empty later page appends nothing.
                                ll_tuijian_nodata.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                if (list != null && list.size() > 0) {
                                    liveListAdapter.addData(list);
                                }
                            }
                        }
                        // Both spinners are stopped whichever gesture started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    });
                }

                @Override
                public void fail(HashMap hashMap) {
                    getActivity().runOnUiThread(() -> {
                        // Example: a failed page 3 sets page to 2, so the next load-more asks for
                        // 3 again; a failed page 1 leaves it at 1.
                        page = Math.max(1, page - 1);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    });
                }
            }, this));
        }else {
            // The empty first argument is passed as is; handling matches the type 0 branch, except
            // that later pages leave the grid and no-data visibility unchanged.
            LiveCustomService.getInstance(getContext()).getCustomVideoList("", page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashMap) {
                    getActivity().runOnUiThread(() -> {
                        Log.e("getLiveList", "getLiveList===" + hashMap.toString());
                        HashMap data = (HashMap) hashMap.get("data");
                        if (data != null) {
                            ArrayList<HashMap> list = ((ArrayList) data.get("list"));
                            if (page == 1) {
                                if (list != null && list.size() > 0) {
                                    liveListAdapter.setNewData(list);
                                    ll_tuijian_nodata.setVisibility(View.GONE);
                                    recycleView.setVisibility(View.VISIBLE);
                                } else {
                                    ll_tuijian_nodata.setVisibility(View.VISIBLE);
                                    recycleView.setVisibility(View.GONE);
                                }

                            } else {
                                if (list != null && list.size() > 0) {
                                    liveListAdapter.addData(list);
                                }
                            }
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    });
                }

                @Override
                public void fail(HashMap hashMap) {
                    getActivity().runOnUiThread(() -> {
                        page = Math.max(1, page - 1);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    });
                }
            }, this));
        }
    }
}
