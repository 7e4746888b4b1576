/*
 * Edits a single-line value named by the intent extra "title", starting from the extra "data", and
 * hands the result back to the caller. clickRight validates the text through isLegalType, which
 * shows an error notice and returns false when the input is rejected. Only on success does
 * clickRight set result code 1 with the text under "data" and finish. The left toolbar button
 * cancels.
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

public class ModifySingleActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mReturn;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_right)
    Button mModify;

    @BindView(R.id.modify_singleLine_text)
    EditText mEditText;

    /**
     * Raw title extra, kept for onCreate's heading and for isLegalType's length rule.
     */
    private String mCommonTitle;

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
        String content = mEditText.getText().toString();
        if(isLegalType(content)){
            Intent intent = new Intent();
            intent.putExtra("data", content);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Empty input is always rejected. The 20-character cap applies only when the title equals the
     * name or nick string resource: a 21-character nickname fails, while a 21-character value
     * under another title passes.
     */
    private boolean isLegalType(String content) {
        boolean isLegalType = false;
        if(TextUtils.isEmpty(content)){
            noticeError("输入为空");
        } else if ((TextUtils.equals(mCommonTitle, getString(R.string.name))
               || TextUtils.equals(mCommonTitle, getString(R.string.nick)))
               && content.length() > 20) {
            // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane,
            // such as most emoji, counts as two toward the limit.
            noticeError("输入字符数为不能超过20个字符");
        } else {
            isLegalType = true;
        }
        return isLegalType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_single);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mReturn.setCompoundDrawables(drawable,null,null,null);
        mModify.setText(R.string.done);
        mCommonTitle = getIntent().getStringExtra("title");
        String title = getString(R.string.modify) + mCommonTitle;
        mTitle.setText(title);
        mEditText.setText(getIntent().getStringExtra("data"));

    }

}
