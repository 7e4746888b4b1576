/*
 * Developer screen that chooses one of three server environments with mutually exclusive switches
 * and, after confirmation, wipes local user data and exits the app. initView sets the title,
 * builds the confirm dialog and turns on the switch matching the current root URL. Turning a
 * switch on records that switch's view id in checkswid. The save button shows the dialog, whose
 * confirm runs logoutListener: it writes checkswid to Setting, clears stored data and calls
 * YunApplation.exitAPP.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.service.YunduoSocketService;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 类名：开发者设置类
 *
 */
public class DevelopSettingActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    
	@Inject
	ImageLoader mImageLoader;
    
    private ConfirmDialog mConfirmDialog;

    /**
     * Runs on dialog confirm. The environment is written before the clear and exit because exitAPP
     * ends the app. checkswid holds a view id, not a list index, and is 0 if no switch was turned
     * on during this visit.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        	Setting.getInstance(mCtx).setSDKEnvironment(checkswid);
            clearAPPInfo();
            restartApplication();

        }
    };

    //标题
    @BindView(R.id.title)
    TextView mTitle;
    
    
    //单击后的返回事件
    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }
    
    /**
     * Order is cn, org, com; the index-based checks in initSDKDevelop depend on it.
     */
    @BindViews({R.id.sw_cn, R.id.sw_org, R.id.sw_com})
    List<SwitchButton> swList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    
  //初始化界面
    private void initView() {
        
        mTitle.setText("开发者设置");
        mConfirmDialog = new ConfirmDialog(this);
        initSDKDevelop();
    }

    /**
     * Only btn_save is bound here, so the switch has a single case.
     */
    @OnClick(R.id.btn_save)
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
	            
                mConfirmDialog.setText("确认要更改配置信息\n并关闭应用吗?");
                mConfirmDialog.setOnclick(logoutListener);
                mConfirmDialog.show();
                break;
        }

    }
    
    /**
     * Compares the root URL case-insensitively with the three environment URLs, in switch order.
     * If none matches, every switch keeps its layout state.
     */
    private void initSDKDevelop() {
        if(UrlList.ROOT_URL.equalsIgnoreCase("http://sdk.cn-env.example/appApi/")){
        	swList.get(0).setChecked(true);
		    swList.get(1).setChecked(false);
		    swList.get(2).setChecked(false);
        }else if(UrlList.ROOT_URL.equalsIgnoreCase("http://sdk.org-env.example/appApi/")){
        	swList.get(0).setChecked(false);
		    swList.get(1).setChecked(true);
		    swList.get(2).setChecked(false);
        }else if(UrlList.ROOT_URL.equalsIgnoreCase("http://sdk.com-env.example/appApi/")){
        	swList.get(0).setChecked(false);
		    swList.get(1).setChecked(false);
		    swList.get(2).setChecked(true);
         }

    }
    
    /**
     * View id of the switch most recently turned on; 0 until the user turns one on.
     */
    int checkswid = 0;
    /**
     * Only on-events act: the tapped switch stays on and the other two are turned off, giving
     * radio-button behaviour. The off-events this loop causes on the other switches come back here
     * with isChecked false and return at once.
     */
    @OnCheckedChanged({R.id.sw_cn, R.id.sw_org, R.id.sw_com})
    protected void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
        	
            for (SwitchButton sb : swList) {
                if(sb.getId() == view.getId()){
                    sb.setChecked(isChecked);
                    checkswid = sb.getId();
                }else{
                    sb.setChecked(!isChecked);
                }
            }
        }
    }
    
    private void restartApplication(){
		      YunApplation.exitAPP();
    }

	/**
	 * Each service stop has its own catch, so a failure in one does not skip the other or the
	 * database wipe that follows.
	 */
	private void clearAPPInfo() {
		
		try {
			YunduoDownloadService.getInstance();
			YunduoDownloadService.stopAllDownLoadVideo();
		} catch (Exception e) {
		}
		
		try {
			((YunApplation)getApplication()).stopDRMServer();
		} catch (Exception e) {
		}
		
		mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        
		// 清除账号  密码缓存
        Setting.getInstance(mCtx).clearUserInfo();
        
		clearLoginSchool();
	}
    
	/**
	 * Deletes the school, company, home page, course, menu and history tables, ends the socket
	 * connection, then clears the stored login school in Setting.
	 */
	private void clearLoginSchool() {
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getHomePageDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSchoolDao().deleteAll();
        mDaoSession.getCourseDao().deleteAll();
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getOpenCourseDao().deleteAll();
        
        YunduoSocketService.getInstance().endSocket();
        
        Setting.getInstance(mCtx).clearLoginSchool();
    }
    
}
