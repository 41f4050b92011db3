/*
 * Builds the 我的 tab in code. It creates the profile title bar and the earnings view and places
 * them at the top of myself_content. It then inflates one text row per destination into
 * myself_rows. The order-menu child fragment is attached once the activity exists. Each resume,
 * and each time the tab is shown again, refresh reloads the title bar and shows the earnings view
 * only while a non-empty TOKEN is stored.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMenuFragment;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The 我的 tab: the profile header, the earnings card, the order menu and a row for each page
 * that nothing else opens.
 */
public class MyselfFragment extends BaseFragment {

    MyselfTitleBarV3 titleBar;
    MySelftProfitViewV3 profitView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_myself, container, false);
        LinearLayout content = mView.findViewById(R.id.myself_content);
        titleBar = new MyselfTitleBarV3(getActivity());
        // Indexes 0 and 1 put the title bar and then the earnings view above whatever the layout
        // already holds in myself_content.
        content.addView(titleBar, 0);
        profitView = new MySelftProfitViewV3(getActivity());
        content.addView(profitView, 1);
        // Rows appear in the order they are added here; each opens its page with the row title as
        // the page title, except 设置, which reuses the title bar's own setting action.
        addRow("团队订单", v -> startActivity(MyOrderMainActivity.getIntent(getContext(), "team", "团队订单")));
        addRow("我的粉丝", v -> startActivity(FragmentContainerActivity.getIntent(getContext(), MyFansListFragment_v3.class, "我的粉丝", null)));
        addRow("集分宝提现", v -> startActivity(FragmentContainerActivity.getIntent(getContext(), ExtractCashFragment.class, "集分宝提现", null)));
        addRow("联系客服", v -> startActivity(FragmentContainerActivity.getIntent(getContext(), CustomerServiceFragment.class, "联系客服", null)));
        addRow("关于我们", v -> startActivity(FragmentContainerActivity.getIntent(getContext(), AboutFragment.class, "关于我们", null)));
        addRow("设置", v -> titleBar.settingClick());
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a recreated fragment, whose child fragments the manager restores, from
        // getting a second order menu; commitNow attaches the menu before this method returns.
        if (getChildFragmentManager().findFragmentById(R.id.myself_order_menu) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.myself_order_menu, new MyOrderMenuFragment()).commitNow();
        }
    }

    private void addRow(String title, View.OnClickListener listener) {
        // The row is inflated against myself_rows so its layout params fit that container, but it
        // is not attached (false) until addView below. This needs mView, so addRow may only run
        // after the inflate in onCreateView.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_myself_row, (ViewGroup) mView.findViewById(R.id.myself_rows), false);
        row.setText(title);
        // The title doubles as the tag, so a row can be looked up by its title with
        // findViewWithTag.
        row.setTag(title);
        row.setOnClickListener(listener);
        ((ViewGroup) mView.findViewById(R.id.myself_rows)).addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers coming back from another screen, and onHiddenChanged covers the tab
        // being shown again through hide/show, which does not call onResume.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** The user and the earnings of whoever is signed in now. */
    private void refresh() {
        titleBar.initData();
        // The default "" makes a missing TOKEN count as signed out.
        boolean signedIn = !TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")));
        // GONE removes the earnings view from the layout entirely, and it loads its data only
        // while it is shown.
        profitView.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            profitView.initData();
        }
    }
}
