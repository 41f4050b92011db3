/*
 * Binds the views of SearchFansViewFragment and routes taps on its four sort options to the
 * fragment's onSortClick. ButterKnife.bind(this, mView) in the fragment creates this object and
 * returns it as the Unbinder. The constructor stores 15 views in fragment fields, four of which
 * also get debouncing click listeners. It keeps those four views itself so that unbind() can
 * detach their listeners and null every field; unbind may be called only once.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SearchFansViewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null marks bindings already released.
     */
    private SearchFansViewFragment target;

    /**
     * Only these four views get listeners, and they are kept so unbind can remove them.
     */
    private View zhLayoutView;
    private View zongzhuanLayoutView;
    private View ddslLayoutView;
    private View yhdjLayoutView;

    /**
     * source is the fragment's inflated root. Every lookup is required, so a missing id or a view
     * of the wrong type makes Butter Knife throw, with the quoted text naming the field or method.
     */
    @UiThread
    public SearchFansViewFragment_ViewBinding(final SearchFansViewFragment target, View source) {
        this.target = target;

        View view;
        target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
        target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
        target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
        target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
        target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
        target.yhdj_1 = Utils.findRequiredViewAsType(source, R.id.yhdj_1, "field 'yhdj_1'", ImageView.class);
        target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
        target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
        target.search_result_ddsl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_ddsl_txt, "field 'search_result_ddsl_txt'", TextView.class);
        target.search_result_yhdj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yhdj_txt, "field 'search_result_yhdj_txt'", TextView.class);
        // These four layouts are both fields and click targets. findRequiredView fetches the view
        // once, castView checks that it is a LinearLayout before storing it, and the same view
        // gets a debouncing listener that passes it to onSortClick.
        view = Utils.findRequiredView(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout' and method 'onSortClick'");
        target.search_result_zh_layout = Utils.castView(view, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
        zhLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        // Bound between the click targets but given no listener; the fragment uses it only as the
        // popup anchor.
        target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout' and method 'onSortClick'");
        target.search_result_zongzhuan_layout = Utils.castView(view, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout'", LinearLayout.class);
        zongzhuanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout' and method 'onSortClick'");
        target.search_result_ddsl_layout = Utils.castView(view, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout'", LinearLayout.class);
        ddslLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout' and method 'onSortClick'");
        target.search_result_yhdj_layout = Utils.castView(view, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout'", LinearLayout.class);
        yhdjLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFansViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields read null, so its click and setter code must not
        // run on a released view.
        target.search_result_zh_img = null;
        target.yongjin_1 = null;
        target.yongjin_2 = null;
        target.xiaoliang_1 = null;
        target.xiaoliang_2 = null;
        target.yhdj_1 = null;
        target.search_result_zh_text = null;
        target.search_result_yjbl_txt = null;
        target.search_result_ddsl_txt = null;
        target.search_result_yhdj_txt = null;
        target.search_result_zh_layout = null;
        target.sort_layout = null;
        target.search_result_zongzhuan_layout = null;
        target.search_result_ddsl_layout = null;
        target.search_result_yhdj_layout = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable.
        zhLayoutView.setOnClickListener(null);
        zhLayoutView = null;
        zongzhuanLayoutView.setOnClickListener(null);
        zongzhuanLayoutView = null;
        ddslLayoutView.setOnClickListener(null);
        ddslLayoutView = null;
        yhdjLayoutView.setOnClickListener(null);
        yhdjLayoutView = null;
    }
}
