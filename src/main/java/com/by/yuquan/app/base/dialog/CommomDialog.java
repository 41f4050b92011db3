/*
 * The fields set by the constructor and the setters are read only in onCreate, which runs the
 * first time the dialog is shown. setTitle and isShowCancel must therefore be called before
 * show(). Both buttons lead to onClick. The listener gets confirm true only for dialog_submit and
 * must dismiss the dialog itself. With no listener, either button simply dismisses it.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A title, a message and 取消/确定; the listener gets which one was tapped.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String content;
    private String title;
    private int cancelVisibility = View.VISIBLE;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns the dialog so calls can chain, as in new CommomDialog(...).setTitle(...).show().
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant. For example, View.GONE leaves only 确定, for a plain notice.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleTxt = findViewById(R.id.dialog_title);
        titleTxt.setText(title);
        // A null or empty title hides the title view instead of leaving a blank row.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setVisibility(cancelVisibility);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When a listener is set, the dialog stays open until the listener dismisses it.
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.dialog_submit);
        } else {
            dismiss();
        }
    }
}
