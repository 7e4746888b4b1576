/*
 * Opens a URL in the X5 web view. onCreate reads the extras and decides whether the toolbar shows.
 * It routes every link back into the same view and loads the page with wide viewport and overview
 * mode, so the page fits the screen width.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * Shows a web page (extra "web_load_url") in the X5 web view; links open in the same view. With
 * "is_show_title" false the page takes the whole screen, without the title bar.
 */
public class YunduoBrowerActivity extends BaseActivity {

    public static final String KEY_URL = "web_load_url";
    public static final String KEY_SHOW_TITLE = "is_show_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunduo_brower);
        Bundle extras = getIntent().getExtras();
        // The bar is hidden only when the extras exist, contain KEY_SHOW_TITLE and that value
        // reads false; a missing bundle or key keeps it visible.
        boolean showTitle = extras == null || !extras.containsKey(KEY_SHOW_TITLE)
                || BundleUtil.getBooleanFormBundle(extras, KEY_SHOW_TITLE);
        findViewById(R.id.tool_bar).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_name);
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        X5WebView webView = (X5WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading tells the view the app took the URL, so no outside
                // browser is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The URL comes from the same extras, which may be null here; the result then depends on
        // BundleUtil.getStringFormBundle.
        webView.loadUrl(BundleUtil.getStringFormBundle(extras, KEY_URL));
    }
}
