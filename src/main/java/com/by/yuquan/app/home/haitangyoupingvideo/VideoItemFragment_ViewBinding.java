/*
 * Looks up the list RecyclerView and the ll_tuijian_nodata layout for VideoItemFragment, the page
 * used both for the recommend tab and in VideoPlayActivity, and clears both on unbind.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class VideoItemFragment_ViewBinding implements Unbinder {
  private VideoItemFragment target;

  @UiThread
  public VideoItemFragment_ViewBinding(VideoItemFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time and names the field.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerView'", RecyclerView.class);
    target.ll_tuijian_nodata = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_nodata, "field 'll_tuijian_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.ll_tuijian_nodata = null;
  }
}
