/*
 * Binds SettingMainActivity's view fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor looks up each id once: some views only fill a field, some
 * only get a click listener, and some get both from the same lookup. Each click listener calls one
 * method on the activity, and its view is kept in a field of this binding so unbind can detach it
 * later. The target is held only until unbind, which clears the activity's bound fields and then
 * every listener. A second unbind call throws.
 */
package com.by.yuquan.app.myselft.setting;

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

/**
 * The target is held from construction until unbind and set to null there, which is how a repeated
 * unbind call is detected.
 */
public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  /**
   * Each View field below holds a clicked view so unbind can remove its listener; for ids with no
   * matching field on the activity, this is the only reference the binding keeps.
   */
  private View rightTextLayoutView;

  private View bingdingMobileLayoutView;

  private View changeRealnameView;

  private View settingIpView;

  private View checkappupdateView;

  private View changeNicknameView;

  private View settingClearView;

  private View exitLoginView;

  private View weixNumberLayoutView;

  private View messageremindLayoutView;

  private View bingdingZfbLayoutView;

  private View bingdingWxLayoutView;

  private View myLabelLayoutView;

  private View chagedPhoneView;

  private View chagedPWDView;

  private View rlSetPasswordView;

  private View privacySettingsLayoutView;

  private View taobaorenzhengView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set; any id
   * missing from it makes a lookup below throw.
   */
  @UiThread
  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, so the first missing or mistyped id throws and stops
   * binding; fields assigned before that point stay set.
   */
  @UiThread
  public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, with the quoted text naming the field
    // and method in the message; the one view found is then cast for the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap does not run two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick();
      }
    });
    // Field-only bindings: findRequiredViewAsType both finds the view and checks it is a TextView,
    // throwing if it is of another class.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
    target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
    target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
    target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
    bingdingMobileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMobile();
      }
    });
    // More field-only lookups; none of these views get a listener.
    target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
    target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
    target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
    target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
    target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
    target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
    // The same id serves as both a field and a click target, so the TextView field and the
    // listener refer to one view.
    target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
    changeRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRealname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
    target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
    settingIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler here that receives the clicked view p0; every other handler
        // takes no argument.
        target.onSettingIPClcik(p0);
      }
    });
    // From here on, the ids are bound only for clicks: the activity gets no field for them, so the
    // View fields of this binding are their only references.
    view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
    checkappupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkappupdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
    changeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
    settingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
    weixNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeiNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
    messageremindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingMsgRemid();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
    bingdingZfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
    bingdingWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
    myLabelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
    chagedPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
    chagedPWDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
    rlSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransactionPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
    privacySettingsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
    taobaorenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaorenzheng();
      }
    });
  }

  /**
   * After unbinding, the activity's bound fields are null, so activity code that uses them must
   * not run after this point.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingMainActivity target = this.target;
    // Reading target into a local and clearing it before any other work means a second call fails
    // here rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views; there are 19 fields,
    // matching the field assignments in the constructor.
    target.right_text_layout = null;
    target.right_text = null;
    target.userid = null;
    target.nicheng_text = null;
    target.wxNumber_text = null;
    target.user_logo = null;
    target.totalcachesize = null;
    target.weixin_right_txt = null;
    target.bingding_mobile_layout = null;
    target.bingding_mobile_txt = null;
    target.bingding_zfb_txt = null;
    target.zfbNumber_text = null;
    target.weixin_binding_right_txt = null;
    target.versionName = null;
    target.taobao_shouquan = null;
    target.realname_label = null;
    target.realname_text = null;
    target.changeRealname = null;
    target.setting_ip = null;

    // Each anonymous listener captures target, so listeners are removed as well; otherwise the
    // views would still reference the activity. All 18 kept views are handled the same way.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    bingdingMobileLayoutView.setOnClickListener(null);
    bingdingMobileLayoutView = null;
    changeRealnameView.setOnClickListener(null);
    changeRealnameView = null;
    settingIpView.setOnClickListener(null);
    settingIpView = null;
    checkappupdateView.setOnClickListener(null);
    checkappupdateView = null;
    changeNicknameView.setOnClickListener(null);
    changeNicknameView = null;
    settingClearView.setOnClickListener(null);
    settingClearView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    weixNumberLayoutView.setOnClickListener(null);
    weixNumberLayoutView = null;
    messageremindLayoutView.setOnClickListener(null);
    messageremindLayoutView = null;
    bingdingZfbLayoutView.setOnClickListener(null);
    bingdingZfbLayoutView = null;
    bingdingWxLayoutView.setOnClickListener(null);
    bingdingWxLayoutView = null;
    myLabelLayoutView.setOnClickListener(null);
    myLabelLayoutView = null;
    chagedPhoneView.setOnClickListener(null);
    chagedPhoneView = null;
    chagedPWDView.setOnClickListener(null);
    chagedPWDView = null;
    rlSetPasswordView.setOnClickListener(null);
    rlSetPasswordView = null;
    privacySettingsLayoutView.setOnClickListener(null);
    privacySettingsLayoutView = null;
    taobaorenzhengView.setOnClickListener(null);
    taobaorenzhengView = null;
  }
}
