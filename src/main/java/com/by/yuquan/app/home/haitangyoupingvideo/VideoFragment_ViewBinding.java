/*
 * Connects a VideoFragment to its inflated layout. It fills the five annotated view fields and
 * sends clicks on titleBar_back and up_vidoe_line to VideoFragment.onClick. ButterKnife.bind
 * creates it, and unbind reverses each step, setting the fields back to null.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * These two fields keep the clickable views after the target's own fields are nulled, so unbind
   * can still remove their listeners.
   */
  private View view2131298866;

  private View view2131299379;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type, so layout changes fail at bind time.
    target.titlebarBackIcon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebarBackIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleBar_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.titleBar_back, "field 'titleBarBack'", LinearLayout.class);
    view2131298866 = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // a double tap does not open ReleaseVideoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shakeTablayout = Utils.findRequiredViewAsType(source, R.id.shake_tablayout, "field 'shakeTablayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.up_vidoe_line, "field 'upVidoeLine' and method 'onClick'");
    target.upVidoeLine = Utils.castView(view, R.id.up_vidoe_line, "field 'upVidoeLine'", LinearLayout.class);
    view2131299379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shakeViewpager = Utils.findRequiredViewAsType(source, R.id.shake_viewpager, "field 'shakeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Unbinding twice is an error; nulling target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBackIcon = null;
    target.titleBarBack = null;
    target.shakeTablayout = null;
    target.upVidoeLine = null;
    target.shakeViewpager = null;

    // Clearing the listeners lets the views stop referring to the fragment through the anonymous
    // listener classes.
    view2131298866.setOnClickListener(null);
    view2131298866 = null;
    view2131299379.setOnClickListener(null);
    view2131299379 = null;
  }
}
