/*
 * Connects AddAccountNumberActivity to its layout. The constructor finds the code button and the
 * three input fields under a root view, and attaches click listeners to getYzmBtn and submit that
 * forward to getYzmClick and onSubmitClick. Both clicked views are stored so unbind can remove
 * their listeners. unbind clears the activity's four fields and may be called only once.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AddAccountNumberActivity_ViewBinding implements Unbinder {
    private AddAccountNumberActivity target;

    private View view2131297072;
    private View view2131298771;

    @UiThread
    public AddAccountNumberActivity_ViewBinding(AddAccountNumberActivity target) {
        // Uses the window's decor view as the root, so the IDs are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAccountNumberActivity_ViewBinding(final AddAccountNumberActivity target, View source) {
        this.target = target;

        View view;
        // getYzmBtn is both a field and a click target, so it is found once and then cast. If it
        // is not a TextView, the error names the field.
        view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
        target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
        view2131297072 = view;
        // The debouncing listener ignores a tap that arrives before the previous one is handled,
        // so a double tap calls getYzmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getYzmClick();
            }
        });
        target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
        target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
        target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
        // submit is bound only for clicks. The view is kept here because the activity has no field
        // for it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        view2131298771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAccountNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.getYzmBtn = null;
        target.zfb_username = null;
        target.zfb_number = null;
        target.userYZM = null;

        // The listeners are removed through the stored views because submit is not reachable
        // through the activity.
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
        view2131298771.setOnClickListener(null);
        view2131298771 = null;
    }
}
