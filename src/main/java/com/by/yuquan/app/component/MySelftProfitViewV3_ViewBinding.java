/*
 * Wires the views of a MySelftProfitViewV3 to its fields and click handlers, then takes that
 * wiring down again. The constructor looks up each view by resource id in the source view and
 * casts it into the matching target field. It also attaches debounced click listeners that call
 * back into the target. The four clickable views are kept here so unbind can detach their
 * listeners. unbind may run only once, after binding, and leaves the target's view fields null.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MySelftProfitViewV3 target;

  /**
   * Held only so unbind can remove the listener attached to lookDetails; the three view fields
   * below follow the same pattern.
   */
  private View lookDetailsView;

  private View balanceLlView;

  private View exchangeGoldLlView;

  private View helfLayoutView;

  @UiThread
  public MySelftProfitViewV3_ViewBinding(MySelftProfitViewV3 target) {
    // Uses the target view itself as the root to search, for a custom view that inflated its own
    // children.
    this(target, target);
  }

  @UiThread
  public MySelftProfitViewV3_ViewBinding(final MySelftProfitViewV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a layout
    // missing any bound id fails construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.lookDetails, "field 'lookDetails' and method 'onViewClicked'");
    target.lookDetails = Utils.castView(view, R.id.lookDetails, "field 'lookDetails'", LinearLayout.class);
    lookDetailsView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables clicks, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
    target.one_txt = Utils.findRequiredViewAsType(source, R.id.one_txt, "field 'one_txt'", TextView.class);
    target.one_numer = Utils.findRequiredViewAsType(source, R.id.one_numer, "field 'one_numer'", TextView.class);
    target.two_txt = Utils.findRequiredViewAsType(source, R.id.two_txt, "field 'two_txt'", TextView.class);
    target.two_numer = Utils.findRequiredViewAsType(source, R.id.two_numer, "field 'two_numer'", TextView.class);
    target.three_txt = Utils.findRequiredViewAsType(source, R.id.three_txt, "field 'three_txt'", TextView.class);
    target.three_numer = Utils.findRequiredViewAsType(source, R.id.three_numer, "field 'three_numer'", TextView.class);
    target.order_content_layout = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'order_content_layout'", LinearLayout.class);
    target.benyue_order_num = Utils.findRequiredViewAsType(source, R.id.benyue_order_num, "field 'benyue_order_num'", TextView.class);
    target.all_order_num = Utils.findRequiredViewAsType(source, R.id.all_order_num, "field 'all_order_num'", TextView.class);
    target.balance_content_layout = Utils.findRequiredViewAsType(source, R.id.balance_content_layout, "field 'balance_content_layout'", LinearLayout.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.balance_des = Utils.findRequiredViewAsType(source, R.id.balance_des, "field 'balance_des'", TextView.class);
    target.exchange_gold_tv = Utils.findRequiredViewAsType(source, R.id.exchange_gold_tv, "field 'exchange_gold_tv'", TextView.class);
    target.exchange_gold_des = Utils.findRequiredViewAsType(source, R.id.exchange_gold_des, "field 'exchange_gold_des'", TextView.class);
    // balance_ll, exchange_gold_ll and helf_layout get click handlers but no target field; only
    // their view references are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.balance_ll, "method 'onBalanceClick'");
    balanceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_gold_ll, "method 'onIntegralClick'");
    exchangeGoldLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helf_layout, "method 'onHelfLayoutClick'");
    helfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelfLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelftProfitViewV3 target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeated call.
    this.target = null;

    target.lookDetails = null;
    target.tvLjygsy = null;
    target.one_txt = null;
    target.one_numer = null;
    target.two_txt = null;
    target.two_numer = null;
    target.three_txt = null;
    target.three_numer = null;
    target.order_content_layout = null;
    target.benyue_order_num = null;
    target.all_order_num = null;
    target.balance_content_layout = null;
    target.balance_tv = null;
    target.balance_des = null;
    target.exchange_gold_tv = null;
    target.exchange_gold_des = null;

    // Removing the listeners drops the anonymous handlers, each of which captured the target.
    lookDetailsView.setOnClickListener(null);
    lookDetailsView = null;
    balanceLlView.setOnClickListener(null);
    balanceLlView = null;
    exchangeGoldLlView.setOnClickListener(null);
    exchangeGoldLlView = null;
    helfLayoutView.setOnClickListener(null);
    helfLayoutView = null;
  }
}
