/*
 * Gives the live screens a shared start-up order and a soft-keyboard helper. Subclasses set their
 * content view in onCreate; onPostCreate, which the platform calls after onCreate and onStart,
 * then runs initView, initListener and initData in that order, so views exist before listeners
 * attach and data fills them.
 */
package com.by.live.bylivesdk.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Base of the live module's screens. initView, initListener and initData run once onCreate is
 * done, so the subclass has set its content view.
 */
public abstract class ByLiveBaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any init method runs, so subclasses can use it from initView on.
        mContext = this;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public void openKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then focus is still moved but no keyboard is asked
        // for.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
