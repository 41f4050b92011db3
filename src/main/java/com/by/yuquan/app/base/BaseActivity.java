/*
 * Gives every subclass a working back button whenever its layout contains titleBar_back, with no
 * code of its own. setTitleName writes to titleBar_title only if the layout has one. A subclass
 * that binds with ButterKnife stores the Unbinder in unbinder, and onDestroy releases it.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the shared title bar (title_bar.xml), the ButterKnife unbinder, and
 * the owner side of OnLoadLifefulListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {

    protected Unbinder unbinder;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean isAlive() {
        // This turns false as soon as finishing begins, not only after destruction.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets screens that never bind pass through. Setting the field to null
        // stops a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
