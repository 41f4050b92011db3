package com.by.yuquan.app.webview;

/**
 * The web view that shows the page's title.
 */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {

    @Override
    protected boolean showPageTitle() {
        return true;
    }
}
