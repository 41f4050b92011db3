/*
 * Connects ExchangeMainActivity to its layout. The constructor finds each required view under a
 * root view, fills the four annotated fields, and attaches click listeners that forward to
 * onExchanggeRecordClick and smClick. The two clicked views are kept in fields so that unbind can
 * detach their listeners and drop every reference. unbind may run only once per instance.
 */
package com.by.yuquan.app.myselft.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExchangeMainActivity_ViewBinding implements Unbinder {
    private ExchangeMainActivity target;

    private View view2131298310;
    private View view2131298729;

    @UiThread
    public ExchangeMainActivity_ViewBinding(ExchangeMainActivity target) {
        // When only the activity is given, the window's decor view is the root, so every ID is
        // looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeMainActivity_ViewBinding(final ExchangeMainActivity target, View source) {
        this.target = target;

        View view;
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        // One lookup serves both the field and the click method. The message string names both, so
        // a missing view reports which bindings needed it.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onExchanggeRecordClick'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view2131298310 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first is handled,
        // so a double tap opens the record screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExchanggeRecordClick();
            }
        });
        target.kami_edit = Utils.findRequiredViewAsType(source, R.id.kami_edit, "field 'kami_edit'", EditText.class);
        target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
        // sm_layout has no field on the activity, so the found view is held only here, for
        // listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.sm_layout, "method 'smClick'");
        view2131298729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeMainActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails here instead of
        // clearing references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right_text = null;
        target.right_text_layout = null;
        target.kami_edit = null;
        target.balance_txt = null;

        // The listeners are removed through the stored views because the activity has no field for
        // sm_layout.
        view2131298310.setOnClickListener(null);
        view2131298310 = null;
        view2131298729.setOnClickListener(null);
        view2131298729 = null;
    }
}
