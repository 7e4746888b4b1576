/*
 * Lets the user enter a school or organisation address, resolves it through the
 * "company/getCurrtCompany" API and, on success, replaces the stored company, school list and
 * school ids before opening ShowActivity. searchSchool stores the domain and branch suffix in
 * Setting, sends the request, and on a zero flag calls modifyData and then clearUserInfo. The
 * injected NetManager and DaoSession, plus the dialog built in onCreate, must exist before a
 * search runs. In develop builds a hidden tap sequence on toDevelopSetting opens
 * DevelopSettingActivity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

import java.util.List;

import javax.inject.Inject;

public class LoginSchoolActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.school_url_edit)
    EditText mUrl;
    private ProgressDialog mDialog;
    @BindView(R.id.tv_develop)
    TextView tv_develop;

    /**
     * Timestamp of the last counted tap, or 0 when no sequence is in progress; with clickNum it
     * drives the hidden developer-settings gesture.
     */
    long firstClickTime = 0 ;
    int clickNum = 0;
    int MAX_CLICKNUM = 7;

    @OnClick(R.id.search)
    void searchSchool() {
        // Empty input stops here, so no request is sent and the dialog is never shown.
        String urlContent = StringUtils.getEditTextText(mUrl);
        if (TextUtils.isEmpty(urlContent)) {
            noticeError("输入为空");
        } else {
              urlContent = CommonUtil.getDomain(urlContent);
            mDialog.show();

            JsonObject params = BasicBean.newInstance(this);
            //判断是分校还是机构来做分别的处理：含 /schools/ 的是分校，最后一段为分校后缀，否则按机构域名处理
            if(urlContent.contains("/schools/")){
                // For example "a.com/schools/x" splits into ["a.com", "x"], giving suffix "x" and
                // domain "a.com". Java's split drops trailing empty strings, so "a.com/schools/"
                // yields one element and is rejected by the length check.
                String[] sUrl = urlContent.split("/schools/");
                if(sUrl.length<=1){
                    noticeError("请输入分校地址");
                    mDialog.cancel();
                    return;
                }
                if(TextUtils.isEmpty(sUrl[sUrl.length-1])){
                    noticeError("请输入分校地址");
                    mDialog.cancel();
                    return;
                }
                String schoolSuffix = sUrl[sUrl.length-1];
                Setting.getInstance(this).setSchoolSuffix(schoolSuffix);
                params.addProperty("schoolSuffix",schoolSuffix);
                Setting.getInstance(this).setSchoolUrl(sUrl[0]);
                params.addProperty("domain",sUrl[0]);

            }else{
                // The suffix is reset to empty so a branch suffix saved by an earlier search does
                // not carry over to a plain organisation domain.
                Setting.getInstance(this).setSchoolSuffix("");
                Setting.getInstance(this).setSchoolUrl(urlContent);
                params.addProperty("domain",urlContent);
            }

            mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            MechanismResponse mechanismResponse
                                    = JsonUtil.json2Bean(response.body(), new TypeToken<MechanismResponse>() {
                            });
                            mDialog.dismiss();
                            // A flag of 0 is the only success path. Company and school data are
                            // saved before the old user data is cleared and the next screen opens.
                            if(mechanismResponse.getFlag() == 0){
                                modifyData(mechanismResponse);
                                clearUserInfo();
                                Intent intent = new Intent(LoginSchoolActivity.this, ShowActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                noticeError(mechanismResponse.getMsg());
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            noticeError("网络错误");
                            mDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 换机构时，清理旧的信息
     */
    private void clearUserInfo(){
        // User info and search history are deleted along with the user data in Setting so the next
        // login starts clean for the new organisation.
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        Setting.getInstance(this).clearUserInfo();
    }

    private void modifyData(MechanismResponse mechanismResponse) {
        //存入两个id
        Setting.getInstance(this).setCompanyId(mechanismResponse.getData().getCompany().getId());
        // A non-zero school id from the response means a branch was matched; otherwise the
        // organisation's default school id is stored.
        if(mechanismResponse.getData().getSchoolId()!=0){
            //判断分校
            Setting.getInstance(this).setSchoolId(mechanismResponse.getData().getSchoolId());
        }else{
            Setting.getInstance(this).setSchoolId(mechanismResponse.getData().getDefaultSchool().getId().intValue());
        }

        //存入Company
        mDaoSession.getCompanyDao().deleteAll();
        // The company table is emptied first, so it holds exactly the one company from the latest
        // response.
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());

        //存入分校
        mDaoSession.getSchoolDao().deleteAll();
        List<School> schools = mechanismResponse.getData().getSchool();

        // The school table is rebuilt from the response list, one insert per school.
        for (int i = 0; i < schools.size(); i++) {
            mDaoSession.getSchoolDao().insert(schools.get(i));
        }
    }

    @OnClick(R.id.back)
    void back() {
        returnBack();
    }

    /**
     * Back navigation always goes to ChoseLoginActivity and closes this screen instead of
     * returning to whatever was below it.
     */
    private void returnBack() {
        Intent intent = new Intent(this, ChoseLoginActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        ButterKnife.bind(this);
        mTitle.setText("输入域名");
        // The dialog is created here, and searchSchool shows and dismisses it, so it must exist
        // before any search.
        mDialog = new ProgressDialog(this);
        if(Common.IS_DEVELOP){
            tv_develop.setVisibility(View.VISIBLE);
            tv_develop.setText("SDK环境:" + UrlList.ROOT_URL);
        }else{
            tv_develop.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.toDevelopSetting)
    protected void toDevelopSetting(){
        if(Common.IS_DEVELOP){
            // Each tap within 500 ms of the previous one adds one to clickNum. The first tap only
            // starts the timer, so eight quick taps reach MAX_CLICKNUM of 7 and open the settings,
            // after which both counters reset.
            if(firstClickTime>0){
                long secondClickTime = System.currentTimeMillis();
                if(secondClickTime - firstClickTime < 500){
                    clickNum ++;
                    if(clickNum >= MAX_CLICKNUM){
                        Intent intent = new Intent(this,DevelopSettingActivity.class);
                        startActivity(intent);
                        firstClickTime = 0;
                        clickNum = 0;
                    }else{
                        firstClickTime = secondClickTime;
                        ToastUtil.showStringToast(mCtx,"再点击"+ (MAX_CLICKNUM - clickNum) +"次打开发者配置!");
                    }
                }else{
                    // A gap of 500 ms or more resets both counters, and the next tap starts a new
                    // sequence.
                    firstClickTime = 0;
                    clickNum = 0;
                }
            }else{
                firstClickTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the user lands on ChoseLoginActivity.
        returnBack();
    }
}
