/*
 * Hosts one web page with navigation kept inside the view. onCreate sets the title from the extra,
 * enables JavaScript, keeps every followed link in the view and loads the url extra.
 * onReceivedTitle swaps in the page's title when showPageTitle() is overridden to return true.
 * Back presses walk the page history before leaving, and onDestroy releases the view.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the "url" extra in the X5 web view under the title bar (title: the "title"
 * extra; the Title* subclasses show the page's own title).
 */
public class AutoWebViewActivity1 extends BaseActivity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_webview);
        setTitleName(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.auto_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps each followed link in this view instead of
                // leaving the load to the default handling.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Checked on each received title, so a subclass override decides without touching
                // onCreate.
                if (showPageTitle()) {
                    setTitleName(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected boolean showPageTitle() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first; only at its start does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
