/*
 * Shows one message in full: its title, its HTML body in a WebView, and its creation date. The
 * message comes in as a JSON string in the launching Intent under KEY_MYMSG. onCreate binds the
 * views, then initData parses that JSON, and only after that does initView fill the views.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.MyMsgBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;

import java.util.Date;

public class MsgDetailActivity extends BaseActivity {
    /**
     * Intent extra key; the caller must put the message here as JSON that MyMsgBean can be parsed
     * from.
     */
    public static final String KEY_MYMSG = "KEY_MYMSG";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.msg_detail_title)
    TextView title;
    @BindView(R.id.msg_detail_time)
    TextView time;
    @BindView(R.id.msg_detail_content)
    WebView content;
    private MyMsgBean myMsg;

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        mTitle.setText(R.string.my_msg);
        initData();
        initView();
    }

    private void initData(){
        // Reads the raw JSON; the result is only used after JsonUtil turns it into a bean.
        String key_cotent = getIntent().getStringExtra(KEY_MYMSG);
        myMsg = JsonUtil.json2Bean(key_cotent,MyMsgBean.class);
    }

    private void initView(){
        // If parsing gave no bean, every field keeps its layout default and the screen shows only
        // the toolbar title.
        if (myMsg != null){
            title.setText(myMsg.getTitle());
            // Links tapped in the body load inside this same WebView, and returning true tells the
            // WebView that the client has handled the navigation itself.
            content.setWebViewClient(new WebViewClient(){
                //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            try{
                // The body is loaded as an HTML string with a UTF-8 encoding and no history URL.
                content.loadDataWithBaseURL("www.baidu.com",myMsg.getContent(),"text/html","utf-8",null);
            }catch (NullPointerException e){

            }
            Date date = DateUtil.getDate(myMsg.getCreateTime());
            // The time line is filled only when DateUtil could parse the creation time, so a
            // missing or bad timestamp leaves that view blank.
            if (CheckUtil.isNotEmpty(date)) {
                time.setText(DateUtil.getStringYMD(date));
            }
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }
}
