/*
 * Shows the fan list together with its counts. onActivityCreated attaches SearchFansViewFragment
 * with three fixed sort options, then starts both the info request and page 1 of the list. The
 * info answer fills the counts, keeps the referrer and passes the level names to the sort
 * fragment. Every list request reads the shared fansType, sortType, sortPosition and search text,
 * so changing any of them and calling loadFans(1) restarts the list. Later pages load when the
 * list is scrolled to its bottom, guarded by hasMore and loading.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import butterknife.ButterKnife;

/**
 * 我的粉丝: the counts of all, direct (直推) and indirect (间推) fans, which pick the list shown; a
 * search; my referrer; the list, sorted by SearchFansViewFragment's columns and paged.
 */
public class MyFansListFragment_v3 extends BaseFragment {

    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView fans_listview;
    LinearLayout titlebarLayout;
    ImageView titlebar_back_icon;
    TextView titleBar_title;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    LinearLayout search_fans_tishi_layout;
    LinearLayout fans_user_info_layout;
    RelativeLayout user_logo_layout;
    TextView myfans_all;
    TextView myfans_zhitui;
    TextView myfans_jiantui;
    EditText search_value_edt;
    ImageView ivNodataLogo;
    TextView tvNodataTxt;
    LinearLayout nodataLayout;
    RoundImageView userLogo;
    RelativeLayout fanstop_layout;
    RelativeLayout root_layout;
    FrameLayout recentcontactsfragment_layout;

    private SearchFansViewFragment sortFragment;
    /**
     * The backing list of FansAdapter; loadFans changes it only inside the block it posts to the
     * UI thread.
     */
    final ArrayList<HashMap> fans = new ArrayList<>();
    /**
     * This stays null until the info answer arrives, or when the answer has no referrer; the
     * dialog then shows 暂无推荐人.
     */
    private HashMap referrer;
    private String fansType = "all";
    /**
     * The sort sent with every request until the sort fragment reports a choice.
     */
    private int sortType = 1;
    private int sortPosition = 0;
    /**
     * The last page that loaded successfully, not the one currently in flight.
     */
    private int page = 1;
    /**
     * This starts false, so scrolling requests no extra page before the first page arrives.
     */
    private boolean hasMore;
    /**
     * Set before each request and cleared on success or failure, so the scroll listener does not
     * ask for the same next page twice.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        if (getActivity() instanceof FragmentContainerActivity) {
            titlebarLayout.setVisibility(View.GONE);        // the host shows the title bar
        }
        titlebar_back_icon.setOnClickListener(v -> getActivity().finish());
        fans_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        fans_listview.setAdapter(new FansAdapter());
        fans_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. For example, after page 2 returns
                // 10 rows, reaching the end requests page 3.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loadFans(page + 1);
                }
            }
        });
        // Pull-to-refresh reloads page 1, which clears the list only when the answer arrives, so
        // the old rows stay visible until then.
        swiperefreshlayout.setOnRefreshListener(() -> loadFans(1));
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleName("我的粉丝");
        sortFragment = new SearchFansViewFragment();
        // commitNow attaches the sort fragment at once, before it is configured below and before
        // loadInfo can hand it the levels.
        getChildFragmentManager().beginTransaction().replace(R.id.fans_sort_layout, sortFragment).commitNow();
        LinkedList<SortModel> sortAll = new LinkedList<>();
        sortAll.add(new SortModel("综合排序", false));
        sortAll.add(new SortModel("最新注册", false));
        sortAll.add(new SortModel("最早注册", false));
        sortFragment.setSortAll(sortAll);
        // Any sort change restarts the list from page 1 with the new type and position.
        sortFragment.setOnsortClickLister((type, position) -> {
            sortType = type;
            sortPosition = position;
            loadFans(1);
        });
        // The two requests run side by side, and the list does not wait for the counts.
        loadInfo();
        loadFans(1);
    }

    private void loadInfo() {
        MySelfService.getInstance(getContext()).getFansInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                final HashMap data = (HashMap) hashMap.get("data");
                // The counts, the referrer and the level list are applied together on the UI
                // thread.
                getActivity().runOnUiThread(() -> {
                    myfans_all.setText(String.valueOf(data.get("all")));
                    myfans_zhitui.setText(String.valueOf(data.get("zhitui")));
                    myfans_jiantui.setText(String.valueOf(data.get("jiantui")));
                    referrer = (HashMap) data.get("referrer");
                    LinkedList<SortModel> levels = new LinkedList<>();
                    // Each level is added to the sort fragment's level list by its text form, with
                    // none selected.
                    for (Object level : (ArrayList) data.get("levels")) {
                        levels.add(new SortModel(String.valueOf(level), false));
                    }
                    sortFragment.setSortLevels(levels);
                });
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        }, this));
    }

    private void loadFans(final int page) {
        // This is set before the request, so scrolling during it cannot start a second request.
        loading = true;
        String keyword = search_value_edt.getText().toString().trim();
        MySelfService.getInstance(getContext()).getFansList(fansType, keyword, sortType, sortPosition, page,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        final ArrayList list = (ArrayList) ((HashMap) hashMap.get("data")).get("list");
                        getActivity().runOnUiThread(() -> {
                            // Page 1 replaces the list and later pages append to it. For example,
                            // 10 rows and then 4 rows give 14 rows, and hasMore becomes false.
                            if (page == 1) {
                                fans.clear();
                            }
                            fans.addAll(list);
                            // The page field advances only when an answer arrives, so after a
                            // failure the next scroll asks for the same page number again.
                            MyFansListFragment_v3.this.page = page;
                            hasMore = list.size() >= PAGE_SIZE;
                            loading = false;
                            swiperefreshlayout.setRefreshing(false);
                            fans_listview.getAdapter().notifyDataSetChanged();
                            // The empty view follows the whole list, not just the last page.
                            nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        // Only loading is reset here, so scrolling can request the same page
                        // again.
                        loading = false;
                    }
                }, this));
    }

    /**
     * Each count area and the search button restart the list from page 1 with the current search
     * text. The referrer row only opens a dialog. Any id not listed here selects all fans.
     */
    void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.zhishu_fans_layout:
                fansType = "zhitui";
                break;
            case R.id.jiantui_fans_layout:
                fansType = "jiantui";
                break;
            case R.id.look_myreferrer_layout:
                // Builds a three-line text from the referrer's nickname, mobile number and WeChat
                // number.
                String text = referrer == null ? "暂无推荐人"
                        : referrer.get("nickname") + "\n手机号：" + referrer.get("mobile") + "\n微信号：" + referrer.get("wx_number");
                new AlertDialog.Builder(getContext()).setTitle("我的推荐人").setMessage(text).setPositiveButton("知道了", null).show();
                return;
            // The search keeps the current fansType; only the keyword, which loadFans reads,
            // changes.
            case R.id.seach_fans_btn:
                break;
            default:
                fansType = "all";
                break;
        }
        loadFans(1);
    }

    private class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare anonymous holder is used, so the row's views are looked up by id on every
            // bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fans, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position indexes the shared fans list, which loadFans changes only on the UI thread
            // before calling notifyDataSetChanged.
            HashMap fan = fans.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.fans_name)).setText(fan.get("nickname") + "  " + fan.get("level_name"));
            ((TextView) view.findViewById(R.id.fans_detail)).setText("佣金 ¥" + fan.get("commission") + "  订单 " + fan.get("order_num")
                    + "  注册 " + fan.get("reg_time"));
        }

        @Override
        public int getItemCount() {
            return fans.size();
        }
    }
}
