/*
 * Shows a protocol document for a course or class package in an X5WebView and lets the user agree
 * to it. initView reads the protocol id, product id and product type from the extras, picks the
 * screen title from the type, configures the web view and asks the injected presenter to load the
 * protocol. fillData then fills the title, HTML content and agree button from the response.
 * Tapping agree hands off to presenter.insertProtocol, while the toolbar button closes the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.GetProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.ProtocalBean;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import javax.inject.Inject;

public class ProtocolActivity extends BaseActivity {

    /**
     * Product type values, compared case-insensitively in initView; any other value leaves the
     * title as the layout set it.
     */
    public final static String KEY_PRODUCTTYPE_CLASSPACKAGE = "classPackage";

    public final static String KEY_PRODUCTTYPE_COURSE = "course";

    public final static String KEY_PRODUCTTYPE = "key_producttype";

    public final static String KEY_PRODUCTID = "key_productid";

    public final static String KEY_PROTOCOLID = "key_protocolId";
    //标题名称
    public final static String KEY_PROTOCOL_TITLE = "key_protocol_title";

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.course_detail_describe)
    X5WebView mDescribe;
    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.bt_agree)
    Button bt_agree;

    long protocolId;
    long productId;
    String productType;
    @Inject
    ProtocolPresenter presenter;


    /**
     * Accessors for the values read from the extras in initView; before that call they hold 0 and
     * null.
     */
    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void createComponent() {
        // Builds a subcomponent with a ProtocolModule for this activity and injects it. The
        // presenter must be set this way before initView calls presenter.getProtocol.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new ProtocolModule(this)).inject(this);
    }

    private void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        Bundle bd = getIntent().getExtras();
        protocolId = BundleUtil.getLongFormBundle(bd, KEY_PROTOCOLID);
        productId = BundleUtil.getLongFormBundle(bd, KEY_PRODUCTID);
        productType = BundleUtil.getStringFormBundle(bd, KEY_PRODUCTTYPE);
        if (productType.equalsIgnoreCase(KEY_PRODUCTTYPE_COURSE)) {
            mTitle.setText(R.string.course_protocol);
        } else if (productType.equalsIgnoreCase(KEY_PRODUCTTYPE_CLASSPACKAGE)) {
            mTitle.setText(R.string.classpackage_protocol);
        }
        // Loading each clicked link in this same view and returning true keeps navigation inside
        // the web view instead of handing the URL to another app.
        mDescribe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(true);
        mDescribe.getSettings().setDisplayZoomControls(false);
        // A wide viewport with overview mode fits the page to the screen width. Zoom stays
        // possible by pinch, since the on-screen zoom controls are hidden.
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe.getSettings().setLoadWithOverviewMode(true);
        mDescribe.getSettings().setDefaultFontSize(25);
        mDescribe.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        presenter.getProtocol();
    }


    @OnClick({R.id.bt_agree, R.id.toolbar_left})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_agree:
                presenter.insertProtocol();
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }


    /**
     * Takes the protocol response; nothing in this class calls it, and it must run on the UI
     * thread because it updates views.
     */
    public void fillData(GetProtocalBean pb) {
        ProtocalBean protocal = pb.getProtocal();
        // A null protocol or null field raises a NullPointerException that is caught and ignored.
        // The steps after it are then skipped, so the button and content keep their previous
        // state.
        try {
            TextViewUtils.setText(tv_title, protocal.getTitle());
            // The button is hidden when getAgree() is 1 or the use time is 0. For example, agree 0
            // with use time 5 shows it, and agree 1 with use time 5 hides it.
            int agreeVisibility = (pb.getAgree() == 1 || protocal.getUseTime() == 0) ? View.GONE : View.VISIBLE;
            bt_agree.setVisibility(agreeVisibility);
            // The HTML string is rendered with a fixed base URL as UTF-8.
            mDescribe.loadDataWithBaseURL("www.baidu.com", protocal.getContent(), "text/html", "utf-8", null);
        } catch (NullPointerException e) {

        }
    }

}
