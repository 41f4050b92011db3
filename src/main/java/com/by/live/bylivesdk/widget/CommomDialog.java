/*
 * Confirm dialog built from dialog_live_commom. The constructor takes the text and the listener,
 * setTitle and isShowCancel store the rest, and onCreate copies all of it into the layout's views.
 * Both buttons go to onClick, which tells the listener whether confirm was pressed. Dismissing the
 * dialog is left to the listener, which receives it.
 */
package com.by.live.bylivesdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.live.bylivesdk.R;

/**
 * A confirm dialog: title, text, 取消 and 确定; the listener hears which was pressed.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Stores the text and returns this for chaining. It is read only in onCreate, so it must be
     * set before the dialog is first shown.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE. Like the title, it applies only if set
     * before the first show.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_commom);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setVisibility(cancelVisibility);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any click other than the submit view, that is the cancel view, reports false.
            listener.onClick(this, v.getId() == R.id.dialog_submit);
        }
    }
}
