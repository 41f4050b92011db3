/*
 * Connects a ProfitMainActivity1 to the views of its layout: the constructor looks up each
 * required view by resource id, assigns nineteen of them to the activity's fields and attaches
 * debounced click listeners that call the activity's handler methods. Twelve clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind is
 * the counterpart to construction: it nulls the activity's view fields and drops every listener.
 * It may run only once per binding.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ProfitMainActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private ProfitMainActivity1 target;

  /**
   * This field and the eleven View fields after it exist only so unbind can remove the click
   * listeners that the constructor set.
   */
  private View viewRightTextLayout;

  private View viewTixianBtn;

  private View viewTbLayout;

  private View viewJdLayout;

  private View viewPddLayout;

  private View viewRemind1;

  private View viewRemind2;

  private View viewRemind3;

  private View viewRemind4;

  private View viewRemind5;

  private View viewRemind6;

  private View viewRemind7;

  @UiThread
  public ProfitMainActivity1_ViewBinding(ProfitMainActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitMainActivity1_ViewBinding(final ProfitMainActivity1 target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because this one view is both a field and a click source; the
    // description names both so an error points to each use.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    viewRightTextLayout = view;
    // The listener ignores clicks that arrive before its reset runs on the main thread, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMingxiBtnClick();
      }
    });
    // findRequiredViewAsType also checks the view's class, so a layout that gives this id to a
    // non-TextView fails here rather than at first use.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.credit3 = Utils.findRequiredViewAsType(source, R.id.credit3, "field 'credit3'", TextView.class);
    target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.unliquidated = Utils.findRequiredViewAsType(source, R.id.unliquidated, "field 'unliquidated'", TextView.class);
    target.tb_sum_price = Utils.findRequiredViewAsType(source, R.id.tb_sum_price, "field 'tb_sum_price'", TextView.class);
    target.jd_sum_price = Utils.findRequiredViewAsType(source, R.id.jd_sum_price, "field 'jd_sum_price'", TextView.class);
    target.pdd_sum_price = Utils.findRequiredViewAsType(source, R.id.pdd_sum_price, "field 'pdd_sum_price'", TextView.class);
    target.last_month_Settlement = Utils.findRequiredViewAsType(source, R.id.last_month_Settlement, "field 'last_month_Settlement'", TextView.class);
    target.thismonth_settlement = Utils.findRequiredViewAsType(source, R.id.thismonth_settlement, "field 'thismonth_settlement'", TextView.class);
    target.last_month_payment = Utils.findRequiredViewAsType(source, R.id.last_month_payment, "field 'last_month_payment'", TextView.class);
    target.today_payment = Utils.findRequiredViewAsType(source, R.id.today_payment, "field 'today_payment'", TextView.class);
    target.today_payment_share = Utils.findRequiredViewAsType(source, R.id.today_payment_share, "field 'today_payment_share'", TextView.class);
    target.yesterday_payment = Utils.findRequiredViewAsType(source, R.id.yesterday_payment, "field 'yesterday_payment'", TextView.class);
    target.yesterday_share = Utils.findRequiredViewAsType(source, R.id.yesterday_share, "field 'yesterday_share'", TextView.class);
    target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
    target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
    target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
    // tixianBtn is bound only for its click and is never stored on the activity, so this object's
    // field is its only reference.
    view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
    viewTixianBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTixianClick();
      }
    });
    // tb_layout, jd_layout and pdd_layout share onTbJdPddClick and pass the clicked view, so the
    // handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
    viewTbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTbJdPddClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
    viewJdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTbJdPddClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
    viewPddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTbJdPddClick(clicked);
      }
    });
    // remind1 through remind7 all route to onRemindClick with the clicked view; adding an eighth
    // needs both a new field here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
    viewRemind1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
    viewRemind2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
    viewRemind3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
    viewRemind4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
    viewRemind5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
    viewRemind6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
    viewRemind7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitMainActivity1 target = this.target;
    // A second call reaches this with target already null and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched so the binding no longer refers to the activity even
    // though the local copy is still used below.
    this.target = null;

    // Nulling these lets the views be released even if the activity object outlives its layout.
    target.right_text_layout = null;
    target.right_text = null;
    target.credit3 = null;
    target.sum_price = null;
    target.withdraw = null;
    target.unliquidated = null;
    target.tb_sum_price = null;
    target.jd_sum_price = null;
    target.pdd_sum_price = null;
    target.last_month_Settlement = null;
    target.thismonth_settlement = null;
    target.last_month_payment = null;
    target.today_payment = null;
    target.today_payment_share = null;
    target.yesterday_payment = null;
    target.yesterday_share = null;
    target.tb_checked = null;
    target.jd_checked = null;
    target.pdd_checked = null;

    // Each anonymous listener holds the final target parameter, so removing it from the view
    // breaks the view-to-activity reference; the View field is then dropped as well.
    viewRightTextLayout.setOnClickListener(null);
    viewRightTextLayout = null;
    viewTixianBtn.setOnClickListener(null);
    viewTixianBtn = null;
    viewTbLayout.setOnClickListener(null);
    viewTbLayout = null;
    viewJdLayout.setOnClickListener(null);
    viewJdLayout = null;
    viewPddLayout.setOnClickListener(null);
    viewPddLayout = null;
    viewRemind1.setOnClickListener(null);
    viewRemind1 = null;
    viewRemind2.setOnClickListener(null);
    viewRemind2 = null;
    viewRemind3.setOnClickListener(null);
    viewRemind3 = null;
    viewRemind4.setOnClickListener(null);
    viewRemind4 = null;
    viewRemind5.setOnClickListener(null);
    viewRemind5 = null;
    viewRemind6.setOnClickListener(null);
    viewRemind6 = null;
    viewRemind7.setOnClickListener(null);
    viewRemind7 = null;
  }
}
