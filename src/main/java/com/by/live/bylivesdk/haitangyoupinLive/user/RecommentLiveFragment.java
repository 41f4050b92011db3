/*
 * Shows recommended lives grouped by category. getData requests the category list, then
 * initViewPager builds one pager page per category, each a RecommentLiveListFragment for that
 * category's id. A tab strip shows the titles, and its tabs get a selected or unselected
 * background. onCreateView finds the views and starts the request, and the response is handed to
 * initViewPager through handler. A page-change listener restyles every tab on each selection.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.adapter.ViewPagerAdapter;
import com.by.live.bylivesdk.fragment.ByLiveBaseFragment;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.widget.SlidingTabLayout;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 推荐直播的
 * 列表以分类的形式展示
 * 每个分类下的显示直播的用户的列表
 * */
public class RecommentLiveFragment extends ByLiveBaseFragment {
    private ViewPager viewPager;
    private SlidingTabLayout indictorLayout;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * The handler is created without a looper argument, so it posts to the looper of the thread
     * that constructs the fragment. getData uses it to run initViewPager there.
     */
    private Handler handler = new Handler();
    public static RecommentLiveFragment getInstance(){
        RecommentLiveFragment fragment = new RecommentLiveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_htyp_recomment_live, null);
        indictorLayout = view.findViewById(R.id.indictor_layout);
        viewPager = view.findViewById(R.id.view_pager);

        initView();
        getData();
        return view;
    }

    private void getData(){
        LiveHostService.getInstance(getContext()).getLiveClassify(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The data map is read on the callback's thread, and only the view work is posted.
                LinkedHashMap data = (LinkedHashMap<String, Object>) success.get("data");

                handler.post(()->{
                    // When no activity is attached any more, the pager isn't built, because it
                    // needs the context and the child fragment manager.
                    if (getActivity() == null) {
                        return;
                    }
                    initViewPager(data);
                });

            }

            // On failure nothing is built and no retry is made.
            @Override
            public void fail(HashMap fail) {

            }
        });
    }
    private void initViewPager(LinkedHashMap data){


        // The lists are cleared first, so a repeated response replaces the tabs instead of adding
        // to them.
        titleList.clear();
        fragmentList.clear();
        if(data != null && data.size() > 0){
            // Each entry of list gives one tab: its "title" goes to titleList, and the "id" at the
            // same index becomes the page fragment's category. Example: entries {title A, id 5}
            // and {title B, id 7} give tabs A and B over list fragments for "5" and "7".
            List<HashMap> list = (List<HashMap>) data.get("list");
            for (HashMap temp:list) {
                titleList.add(String.valueOf(temp.get("title")));
            }

            for (int i = 0; i < titleList.size(); i ++){
                RecommentLiveListFragment instance = RecommentLiveListFragment.getInstance(String.valueOf(list.get(i).get("id")));
                fragmentList.add(instance);
            }

            viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),getContext(),fragmentList,titleList));
            indictorLayout.setViewPager(viewPager);
            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onPageSelected(int position) {
                    // Every tab is restyled, not just the old and new ones. With three tabs and
                    // position 1, tab 1 gets the selected background and tabs 0 and 2 get the
                    // unselected one.
                    for (int j = 0; j < titleList.size(); j++) {
                        setTabBg(j,position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            // This is called by hand for page 0 because the listener is added while the pager
            // already shows its first page, so no selection event would style that tab.
            onPageChangeListener.onPageSelected(0);
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Tab views are taken by index from the strip's container, whose children follow titleList
     * order. Each call also sets the tab's right margin to 15 dp converted to pixels.
     * View.setBackground needs API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setTabBg(int index ,int position){

        //获得指定位置的TAB
        View tabView = indictorLayout.getmTabsContainer().getChildAt(index);
        //获得TAB的布局参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        if(index == position) {
            tabView.setBackground(getResources().getDrawable(R.drawable.tab_select));

        } else {
            tabView.setBackground(getResources().getDrawable(R.drawable.tab_unselect));
        }
        params.rightMargin = ScreenTools.instance(getContext()).dip2px(15);
        tabView.setLayoutParams(params);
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

    }


}
