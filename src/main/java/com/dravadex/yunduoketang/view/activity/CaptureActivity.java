/*
 * Turns a decoded school address into a school switch. onCreate picks the text, handleDecode
 * stores the domain and branch suffix and asks the server for the company, and saveSchool rewrites
 * the local company, school and user tables before ShowActivity opens. Settings are written before
 * the request is sent, so a failed lookup leaves the new domain and suffix stored. Back, from the
 * toolbar or the device, always leads to ChoseLoginActivity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;

import java.util.List;

import javax.inject.Inject;

/**
 * Scans a school's QR code and enters that school the way LoginSchoolActivity does with a typed
 * address: company/getCurrtCompany, store the company and its schools, clear the old user, open
 * ShowActivity. The device has no scanner here: the text the camera "decoded" is handed over by
 * the Intent extra KEY_DECODED or, once, by the static decodedText.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Intent extra key for the decoded text. A non-empty extra wins over the static decodedText.
     */
    public static final String KEY_DECODED = "decoded_text";

    /**
     * What the stand-in camera reads next; taken (and cleared) by the next CaptureActivity shown.
     */
    public static String decodedText;

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnBack();
            }
        });
        // The extra is read first and the static is the fallback. Either way, the static is
        // cleared just below, so one value is handled at most once.
        String text = getIntent().getStringExtra(KEY_DECODED);
        if (TextUtils.isEmpty(text)) {
            text = decodedText;
        }
        decodedText = null;
        // Empty or null text leaves the screen open and sends no request.
        if (!TextUtils.isEmpty(text)) {
            handleDecode(text);
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * A decoded school address, e.g. "https://a.com" or "a.com/schools/b" for a branch school.
     */
    public void handleDecode(String result) {
        // Every branch below stores its result in Setting and in the request params. The domain
        // and schoolSuffix params must match what was saved.
        String url = CommonUtil.getDomain(result);
        JsonObject params = BasicBean.newInstance(this);
        // Example: "a.com/schools/b" splits into ["a.com", "b"], giving suffix "b" and domain
        // "a.com". "a.com/schools/" splits into ["a.com"] because String.split drops trailing
        // empty strings, so length 1 takes the error branch.
        if (url.contains("/schools/")) {
            String[] sUrl = url.split("/schools/");
            if (sUrl.length <= 1 || TextUtils.isEmpty(sUrl[sUrl.length - 1])) {
                noticeError("请扫描分校二维码");
                return;
            }
            // The last part is the suffix, so with several "/schools/" only the last segment is
            // kept while the domain is still part 0.
            String schoolSuffix = sUrl[sUrl.length - 1];
            Setting.getInstance(this).setSchoolSuffix(schoolSuffix);
            Setting.getInstance(this).setSchoolUrl(sUrl[0]);
            params.addProperty("schoolSuffix", schoolSuffix);
            params.addProperty("domain", sUrl[0]);
        } else {
            // A main-school address clears any branch suffix left from an earlier scan, so it does
            // not stick to the new domain.
            Setting.getInstance(this).setSchoolSuffix("");
            Setting.getInstance(this).setSchoolUrl(url);
            params.addProperty("domain", url);
        }
        // NO_CACHE makes the company lookup always go to the network.
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        MechanismResponse mechanismResponse = JsonUtil.json2Bean(response.body(),
                                new TypeToken<MechanismResponse>() {
                                });
                        // Flag 0 means success. Only then are the tables rewritten and
                        // ShowActivity opened. On any other flag the server message is shown and
                        // the scan screen stays.
                        if (mechanismResponse.getFlag() == 0) {
                            saveSchool(mechanismResponse);
                            startActivity(new Intent(CaptureActivity.this, ShowActivity.class));
                            finish();
                        } else {
                            noticeError(mechanismResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Replaces the stored company and schools with the scanned ones and logs the old user out.
     */
    private void saveSchool(MechanismResponse mechanismResponse) {
        Setting setting = Setting.getInstance(this);
        setting.setCompanyId(mechanismResponse.getData().getCompany().getId());
        // A schoolId of 0 falls back to the id of the default school in the response.
        if (mechanismResponse.getData().getSchoolId() != 0) {
            setting.setSchoolId(mechanismResponse.getData().getSchoolId());
        } else {
            setting.setSchoolId(mechanismResponse.getData().getDefaultSchool().getId().intValue());
        }
        // Each table is cleared before the insert, so after a switch only the scanned company and
        // its schools remain.
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());
        mDaoSession.getSchoolDao().deleteAll();
        List<School> schools = mechanismResponse.getData().getSchool();
        for (School school : schools) {
            mDaoSession.getSchoolDao().insert(school);
        }
        // The old user and their search history are dropped, so the new school starts logged out.
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        setting.clearUserInfo();
    }

    /**
     * Shared by the toolbar back button and the device back key, so both leave through the same
     * screen.
     */
    private void returnBack() {
        startActivity(new Intent(this, ChoseLoginActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        returnBack();
    }
}
