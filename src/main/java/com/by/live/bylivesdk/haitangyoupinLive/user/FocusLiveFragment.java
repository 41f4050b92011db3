/*
 * Builds a two-tab pager for followed lives: the first tab hosts a ReplayLiveFragment created with
 * argument 0, and the second hosts a FocusLiveListFragment. Each tab takes its title from the
 * entry at the same index in titleList. onCreateView finds the pager and the tab strip before it
 * calls initView, which needs both views.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.ViewPagerAdapter;
import com.by.live.bylivesdk.fragment.ByLiveBaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的直播
 * */
public class FocusLiveFragment extends ByLiveBaseFragment {

    private ViewPager viewPager;
    private SlidingTabLayout indictorLayout;
    /**
     * fragmentList and titleList pair up by index, so entry i of each makes tab i. They must be
     * filled in the same order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static FocusLiveFragment getInstance(){
        FocusLiveFragment fragment = new FocusLiveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_htyp_focus_live, null);
        indictorLayout = view.findViewById(R.id.indictor_layout);
        viewPager = view.findViewById(R.id.view_pager);
        initView();
        return view;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initView() {

        // Both lists are cleared first, so a second call rebuilds two tabs instead of growing to
        // four.
        titleList.clear();
        fragmentList.clear();
        titleList.add("开播中");
        titleList.add("未开播");
        ReplayLiveFragment replayLiveFragment = ReplayLiveFragment.getInstance(0);
        FocusLiveListFragment focusLiveListFragment = FocusLiveListFragment.getInstance();

        fragmentList.add(replayLiveFragment);
        fragmentList.add(focusLiveListFragment);


        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),getContext(),fragmentList,titleList));

        // The strip is bound only after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        indictorLayout.setViewPager(viewPager);
    }
}
