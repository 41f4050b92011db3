/*
 * Connects the withdrawal-history activity's views to its fields and sends taps on the right-hand
 * title area to its right_text_layout method. Each lookup throws if the id is missing or the view
 * has the wrong widget type. unbind clears the fields and the single listener, and a second call
 * throws.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractcashDetailed_tx_Activity_ViewBinding implements Unbinder {
  private ExtractcashDetailed_tx_Activity target;

  private View rightTextLayoutView;

  @UiThread
  public ExtractcashDetailed_tx_Activity_ViewBinding(ExtractcashDetailed_tx_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractcashDetailed_tx_Activity_ViewBinding(final ExtractcashDetailed_tx_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // A rapid double tap reaches right_text_layout only once, so FanyongActivity is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractcashDetailed_tx_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as spent, which makes a repeated unbind throw.
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.listView = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;

    // The listener captures the activity. Removing it stops the view from calling back or keeping
    // the activity reachable after unbind.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
  }
}
