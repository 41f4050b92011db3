/*
 * Connects ShopBaseActivity's views to its fields and click methods, and undoes those links in
 * unbind. The constructor resolves thirteen views into activity fields and attaches debounced
 * click listeners to four more views. Three of those views all route to onTopShareBtnClick with
 * the clicked view, and back_layout routes to onBackClick. The four clickable views are kept in
 * private fields so unbind can remove their listeners after nulling the activity's fields. unbind
 * may run only once per binding object.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

public class ShopBaseActivity_ViewBinding implements Unbinder {
  private ShopBaseActivity target;

  /**
   * These fields hold the clickable views only for unbind; none of the four is stored in an
   * activity field.
   */
  private View view2131296375;

  private View view2131296373;

  private View view2131296377;

  private View view2131296391;

  @UiThread
  public ShopBaseActivity_ViewBinding(ShopBaseActivity target) {
    // Uses the decor view as the search root, so ids are looked up across the whole window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBaseActivity_ViewBinding(final ShopBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the requested class, so a layout change surfaces here at bind time.
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    // Field names need not match ids: rightTextLayout is bound from right_text_layout and
    // rightText from right_text.
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.titleBar_close = Utils.findRequiredViewAsType(source, R.id.titleBar_close, "field 'titleBar_close'", LinearLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.pl_webView_layout = Utils.findRequiredViewAsType(source, R.id.pl_webView_layout, "field 'pl_webView_layout'", LinearLayout.class);
    target.titleBar_back = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.layout_shopping_detail_share = Utils.findRequiredViewAsType(source, R.id.layout_shopping_detail_share, "field 'layout_shopping_detail_share'", LinearLayout.class);
    // The three share icons are looked up only to attach listeners; the quoted method name appears
    // in the error if one is missing.
    view = Utils.findRequiredView(source, R.id.auto_send_paidui_iv, "method 'onTopShareBtnClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handing over the clicked view lets one onTopShareBtnClick method distinguish the three
        // icons, for example by id.
        target.onTopShareBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_chadui_iv, "method 'onTopShareBtnClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopShareBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_pyq_iv, "method 'onTopShareBtnClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopShareBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick takes no view, so any click on the back_layout area triggers the same
        // action.
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBaseActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopinfo_tablayout = null;
    target.shopinfo_banner = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.rightTextLayout = null;
    target.titleBar_close = null;
    target.back_icon = null;
    target.pl_webView_layout = null;
    target.titleBar_back = null;
    target.titleBar_title = null;
    target.rightText = null;
    target.layout_shopping_detail_share = null;

    // Removing listeners drops the anonymous listeners that capture the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
