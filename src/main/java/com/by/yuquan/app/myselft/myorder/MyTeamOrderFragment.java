/*
 * Shows the team's orders in four pages (all, settled, paid, expired), each an OrderListFragment
 * built with 2 and a status string, held in a ViewPager that is linked to a sliding tab strip.
 * Views are bound in onCreateView and the pages are built in onActivityCreated, so the pager and
 * tabs already exist when initViewPager uses them. Tapping the filter row opens a popup that lists
 * shop types. Picking one stores the type in order_type and in
 * MyOrderMainActivity.ORDER_TYPE_INTO, then reloads every page with it. searchFromTime passes a
 * time string on to the page being shown.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的团队
 */
public class MyTeamOrderFragment extends BaseFragment {
    /**
     * Inflated on the first showing only; later showings reuse the same view, adapter and data
     * list.
     */
    private View shopTypeView;                                    //购物订单类型view
    /**
     * A new window is created on each showing, and the item handler dismisses whichever one was
     * created last.
     */
    private PopupWindow popupWindow;                              //购物订单PopupWindow
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;
    /**
     * Starts at 1 and is replaced by the id of the shop type picked in the popup.
     */
    public int order_type = 1;                                     //订单类型
    /**
     * Kept in step with the selected page by the pager listener, and read by showShoppingType.
     */
    private int currutPage = 0;                                    //当前分页

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        // Binding runs before super.onCreateView, so the annotated fields are already set at that
        // point.
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // The lists are rebuilt here, so calling this again replaces the pages instead of
        // appending duplicates to them.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Page order must match the titles below: index 0 "all" is 全部, "1" is 已结算, "0" is 已付款 and
        // "2" is 已失效.
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");

        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection is tracked; the scroll callbacks are left empty.
                currutPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 搜索时间
     */
    public void searchFromTime(String times) {
        try{
            // Reads the pager's current item rather than currutPage. Any exception, for example
            // from a pager not yet set up, is caught and ignored, so the call then does nothing.
            OrderListFragment fragment = ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem()));
            fragment.searchFromTime(times);
        }catch (Exception e){

        }

    }

    @OnClick(R.id.shaixuan_layout)
    public void shaixuanClickLister(View view) {
        // Continues to the popup only when ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) return;
        showShoppingType();
    }

    //显示购物下单类型
    private OrderTypeAdapter adapter;

    //购物订单类型数据
    private ArrayList<HashMap> getOrderTypsData() {

        // A non-empty shared list from MyOrderMainActivity takes precedence. Otherwise a default
        // list of three entries with ids 1, 2 and 3 is built.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        }

        final ArrayList<HashMap> data = new ArrayList<>();
        HashMap tmall = new HashMap();
        tmall.put("id", 1);
        tmall.put("name", "天猫");

        HashMap jd = new HashMap();
        jd.put("id", 2);
        jd.put("name", "京东");

        HashMap pinduoduo = new HashMap();
        pinduoduo.put("id", 3);
        pinduoduo.put("name", "拼多多");

        data.add(tmall);
        data.add(jd);
        data.add(pinduoduo);
        return data;


    }

    /**
     * 显示电商类型
     */
    private void showShoppingType() {
        OrderListFragment fragment = (OrderListFragment) fragmentList.get(currutPage);
        // All setup inside this block happens only on the first showing, so the data list and its
        // checked flags persist between showings.
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView oredtype_listview = shopTypeView.findViewById(R.id.oredtype_listview);
            oredtype_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            final ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            oredtype_listview.setAdapter(adapter);
            // The width is fixed at 120dp and the height allows 60dp per entry; for example, three
            // entries give dip2px(180).
            order_layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60)));

            //电商下单列表item 点击
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int orderType, TextView textView) {
                    //处理一下字体颜色
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    // The tapped label is recolored at once, before notifyDataSetChanged refreshes
                    // the list.
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    popupWindow.dismiss();
                    order_type = orderType;
                    // The choice is also stored as a string in the activity's static field, where
                    // other code can read it.
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(orderType);
                    // Every page is reloaded with the new type, not just the visible one.
                    for (int index = 0; index < fragmentList.size(); index++) {
                         OrderListFragment orderListFragment = (OrderListFragment) fragmentList.get(index);
                         orderListFragment.initData(1, "", order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }


        // A MeasureSpec of 0 is UNSPECIFIED, so the content reports the size it wants; that
        // measured size becomes the popup's width and height below.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        // Focus lets the popup take key events such as back.
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        //显示在筛选布局下方
        popupWindow.showAsDropDown(shaixuan_layout);
    }

}
