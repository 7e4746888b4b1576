/*
 * Lets the user edit one free-text value passed in through the intent extras "title" and "data",
 * and returns the edited text to the caller. onCreate fills the toolbar and the field from those
 * extras. The right toolbar button returns the text under result code 1 in extra "data", and the
 * left button cancels.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class ModifySignActivity extends BaseActivity {


    @BindView(R.id.toolbar_left)
    Button mReturn;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_right)
    Button mModify;

    @BindView(R.id.modify_sign_text)
    EditText mEditText;

    @OnClick(R.id.toolbar_left)
    void clickLeft(){
        setResult(RESULT_CANCELED,null);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED,null);
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void clickRight(){
        // Empty text raises an error notice and keeps the screen open; non-empty text is accepted,
        // even if it is only spaces.
        if(TextUtils.isEmpty(mEditText.getText().toString())){
            noticeError("输入为空");
        }else{
            Intent intent = new Intent();
            intent.putExtra("data", mEditText.getText().toString());
            // Result code 1 equals Activity.RESULT_FIRST_USER, so callers must check for 1 rather
            // than RESULT_OK (-1).
            setResult(1, intent);
            finish();

        }

    }

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sign);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mReturn.setCompoundDrawables(drawable,null,null,null);
        mModify.setText(R.string.done);
        String title = getString(R.string.modify)+getIntent().getStringExtra("title");
        mTitle.setText(title);
        mEditText.setText(getIntent().getStringExtra("data"));

    }

}
