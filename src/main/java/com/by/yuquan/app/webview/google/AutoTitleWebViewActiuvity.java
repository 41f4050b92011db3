package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * Another name of the web view that shows the page's title.
 */
public class AutoTitleWebViewActiuvity extends AutoTitleWebViewActivity1 {
}
