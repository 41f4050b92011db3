package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoWebViewActivity1;

/**
 * The web view that shows the page's title.
 */
public class AutoTitleWebViewActiuvity extends AutoWebViewActivity1 {

    @Override
    protected boolean showPageTitle() {
        return true;
    }
}
