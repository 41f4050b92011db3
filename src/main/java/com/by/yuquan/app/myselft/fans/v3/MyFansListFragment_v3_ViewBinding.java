/*
 * Binds the views of MyFansListFragment_v3 from its inflated layout, and routes clicks on five of
 * them to the fragment's onViewClickLister handler. The constructor looks up 20 views by id and
 * stores each in a fragment field. It then fetches the five clickable views, keeps them in its own
 * fields and gives each a debouncing click listener. unbind() reverses all of this and may run
 * only once, after which the fragment's view fields are null.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class MyFansListFragment_v3_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set in the constructor and cleared first thing in unbind; null here
     * means the bindings are already released.
     */
    private MyFansListFragment_v3 target;

    /**
     * These five clickable views are not fragment fields; they are kept only here so that unbind
     * can detach their listeners.
     */
    private View allFanView;
    private View zhishuFansLayoutView;
    private View jiantuiFansLayoutView;
    private View lookMyreferrerLayoutView;
    private View seachFansBtnView;

    /**
     * source must be the fragment's inflated root, and this runs on the UI thread. Every lookup is
     * required, so if any id is missing or a view has another type, Butter Knife throws, and the
     * quoted field or method text names the culprit in that error.
     */
    @UiThread
    public MyFansListFragment_v3_ViewBinding(final MyFansListFragment_v3 target, View source) {
        this.target = target;

        View view;
        target.fans_listview = Utils.findRequiredViewAsType(source, R.id.fans_listview, "field 'fans_listview'", RecyclerView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
        target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
        target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
        // The field name and the id differ here (appbarlayout bound to titleBarLayout), as with
        // userLogo bound to riv_img below. Renaming either side in the layout or fragment has to
        // be mirrored on this line.
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
        target.search_fans_tishi_layout = Utils.findRequiredViewAsType(source, R.id.search_fans_tishi_layout, "field 'search_fans_tishi_layout'", LinearLayout.class);
        target.fans_user_info_layout = Utils.findRequiredViewAsType(source, R.id.fans_user_info_layout, "field 'fans_user_info_layout'", LinearLayout.class);
        target.user_logo_layout = Utils.findRequiredViewAsType(source, R.id.user_logo_layout, "field 'user_logo_layout'", RelativeLayout.class);
        target.myfans_all = Utils.findRequiredViewAsType(source, R.id.myfans_all, "field 'myfans_all'", TextView.class);
        target.myfans_zhitui = Utils.findRequiredViewAsType(source, R.id.myfans_zhitui, "field 'myfans_zhitui'", TextView.class);
        target.myfans_jiantui = Utils.findRequiredViewAsType(source, R.id.myfans_jiantui, "field 'myfans_jiantui'", TextView.class);
        target.search_value_edt = Utils.findRequiredViewAsType(source, R.id.search_value_edt, "field 'search_value_edt'", EditText.class);
        target.ivNodataLogo = Utils.findRequiredViewAsType(source, R.id.iv_nodata_logo, "field 'ivNodataLogo'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'userLogo'", RoundImageView.class);
        target.fanstop_layout = Utils.findRequiredViewAsType(source, R.id.fanstop_layout, "field 'fanstop_layout'", RelativeLayout.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.recentcontactsfragment_layout = Utils.findRequiredViewAsType(source, R.id.recentcontactsfragment_layout, "field 'recentcontactsfragment_layout'", FrameLayout.class);
        // Each of the five click targets gets its own debouncing listener that passes the tapped
        // view to the same onViewClickLister. That handler must therefore tell them apart by the
        // view's id. Debouncing drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.all_fan, "method 'onViewClickLister'");
        allFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhishu_fans_layout, "method 'onViewClickLister'");
        zhishuFansLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiantui_fans_layout, "method 'onViewClickLister'");
        jiantuiFansLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_myreferrer_layout, "method 'onViewClickLister'");
        lookMyreferrerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_fans_btn, "method 'onViewClickLister'");
        seachFansBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFansListFragment_v3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the old view tree be freed while the fragment instance
        // lives on. From here on, fragment code that touches these fields sees null.
        target.fans_listview = null;
        target.titlebarLayout = null;
        target.titlebar_back_icon = null;
        target.titleBar_title = null;
        target.swiperefreshlayout = null;
        target.appbarlayout = null;
        target.search_fans_tishi_layout = null;
        target.fans_user_info_layout = null;
        target.user_logo_layout = null;
        target.myfans_all = null;
        target.myfans_zhitui = null;
        target.myfans_jiantui = null;
        target.search_value_edt = null;
        target.ivNodataLogo = null;
        target.tvNodataTxt = null;
        target.nodataLayout = null;
        target.userLogo = null;
        target.fanstop_layout = null;
        target.root_layout = null;
        target.recentcontactsfragment_layout = null;

        // Each anonymous listener captures target, so removing it stops the views from holding the
        // fragment alive. The view fields are then dropped as well.
        allFanView.setOnClickListener(null);
        allFanView = null;
        zhishuFansLayoutView.setOnClickListener(null);
        zhishuFansLayoutView = null;
        jiantuiFansLayoutView.setOnClickListener(null);
        jiantuiFansLayoutView = null;
        lookMyreferrerLayoutView.setOnClickListener(null);
        lookMyreferrerLayoutView = null;
        seachFansBtnView.setOnClickListener(null);
        seachFansBtnView = null;
    }
}
