/*
 * Connects the @BindView fields and the single @OnClick handler of MyselfTitleBarV3 to the views
 * of an inflated layout, and undoes this in unbind. Each field is found by id and cast to its
 * declared type. The three clickable views, ll_usrifo, fuzhi and btn_join, each get a debounced
 * listener that forwards the clicked view to onViewClicked, which switches on its id. The binding
 * keeps references to those three views so unbind can clear their listeners.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyselfTitleBarV3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  private MyselfTitleBarV3 target;

  /**
   * Kept only so unbind can detach this listener; fuzhiView and btnJoinView serve the same role.
   */
  private View llUsrifoView;

  private View fuzhiView;

  private View btnJoinView;

  @UiThread
  public MyselfTitleBarV3_ViewBinding(MyselfTitleBarV3 target) {
    // Searches the target itself; inflating with a parent attaches the children to it, so this
    // finds the same views as the two-argument form.
    this(target, target);
  }

  @UiThread
  public MyselfTitleBarV3_ViewBinding(final MyselfTitleBarV3 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the whole binding throw, with a message naming
    // the field.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLeveImg = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'ivLeveImg'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvUserYqm = Utils.findRequiredViewAsType(source, R.id.tv_user_yqm, "field 'tvUserYqm'", TextView.class);
    target.yaoqingmaLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingma_layout, "field 'yaoqingmaLayout'", LinearLayout.class);
    target.yqmLayout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqmLayout'", RelativeLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usrifo, "field 'llUsrifo' and method 'onViewClicked'");
    target.llUsrifo = Utils.castView(view, R.id.ll_usrifo, "field 'llUsrifo'", LinearLayout.class);
    llUsrifoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can branch on its id; all three
        // listeners call this same method.
        target.onViewClicked(p0);
      }
    });
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    target.bingdingweixin_tishi_layout = Utils.findRequiredViewAsType(source, R.id.bingdingweixin_tishi_layout, "field 'bingdingweixin_tishi_layout'", LinearLayout.class);
    target.team_leve = Utils.findRequiredViewAsType(source, R.id.team_leve, "field 'team_leve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onViewClicked'");
    fuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfTitleBarV3 target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLogo = null;
    target.tvName = null;
    target.ivLeveImg = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvUserYqm = null;
    target.yaoqingmaLayout = null;
    target.yqmLayout = null;
    target.loginLayout = null;
    target.llUsrifo = null;
    target.rlUpgrade = null;
    target.bingdingweixin_tishi_layout = null;
    target.team_leve = null;

    // Detaching the listeners drops the anonymous handlers, each of which captured the target.
    llUsrifoView.setOnClickListener(null);
    llUsrifoView = null;
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
