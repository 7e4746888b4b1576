// Stand-in for the Tencent X5 WebViewClient (outside SDK, not rebuilt): the one hook the app overrides, called by the stand-in WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
