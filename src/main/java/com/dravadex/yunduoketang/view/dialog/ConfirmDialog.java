/*
 * A confirm/cancel prompt with a title and an optional content line. The layout is set and the
 * views are bound in the constructor, so setters can update views at once while also keeping the
 * text in fields. Confirm dismisses the dialog and then calls the listener given to setOnclick or
 * setOnlyOnclick, while cancel only dismisses. The back key closes the dialog only after
 * setCanBackCancel(true).
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class ConfirmDialog extends BasicDialog {

    @BindView(R.id.confirm_dialog_cancel)
    Button confirm_dialog_cancel;

    @BindView(R.id.confirm_dialog_title)
    TextView title;

    @BindView(R.id.confirm_dialog_content)
    TextView content;

    @BindView(R.id.view_space)
    View view_space;


    @BindView(R.id.confirm_dialog_configm)
    Button confirm;

    private View.OnClickListener mListener;

    private String titleText = "";
    private String contentText = "";
    private boolean canBackCancel = false;
    private Context mContext;
    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick(){
        dismiss();
    }

    /**
     * Field initializers have run before this body, so titleText and contentText are still empty
     * here. The content line therefore starts hidden and the title keeps the layout's text.
     */
    public ConfirmDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(titleText))title.setText(titleText);
        if (TextUtils.isEmpty(contentText))content.setVisibility(View.GONE);
        else content.setText(contentText);
    }

    public void setCanBackCancel(boolean canBackCancel){
        this.canBackCancel = canBackCancel;
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm(){
        dismiss();
        if (mListener !=null){
            // The listener receives the confirm button as its view, and runs after the dialog is
            // already dismissed.
            mListener.onClick(confirm);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes null content, which hides the content line.
     */
    public void setText(String title){
        setText(title,null);
    }

    public void setText(String title,String content){
        this.titleText = title;
        this.contentText = content;
        if (this.title != null)this.title.setText(title);
        if (this.content != null){
            if (TextUtils.isEmpty(content))this.content.setVisibility(View.GONE);
            else{
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the title outright, so the dialog shows only the content. An empty content string
     * hides that as well.
     */
    public void setContentText(String content){
        this.contentText = content;
        if (this.title != null){
            this.title.setVisibility(View.GONE);
        }
        if (this.content != null){
            if (TextUtils.isEmpty(content))this.content.setVisibility(View.GONE);
            else{
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (canBackCancel){
            dismiss();
        }
    }

    public void setOnclick(View.OnClickListener listener){
        this.mListener = listener;
    }

    /**
     * Hides the cancel button and its spacer so confirm is the only action. It uses the views
     * bound in the constructor directly.
     */
    public void setOnlyOnclick(View.OnClickListener listener){
        this.mListener = listener;
        view_space.setVisibility(View.GONE);
        confirm_dialog_cancel.setVisibility(View.GONE);
    }

}
