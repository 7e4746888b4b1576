/*
 * A configurable exam prompt with a title in two color styles, optional content text, either one
 * button or a left/right pair, an optional progress bar, and a background that dismisses on click.
 * The constructor inflates dialog_exam_common, binds it and applies the stored state. Later
 * setters return this for chaining and update the bound views directly. Callers respond through
 * ButtonClick, LeftClick and RightClick. The single and left buttons dismiss before calling back,
 * but the right button does not.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.zrq.spanbuilder.Spans;

public class ExamDialog extends BasicDialog {

    @BindView(R.id.exam_dialog_title)
    TextView mTitle;

    @BindView(R.id.exam_dialog_content)
    TextView mContent;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.fl_all)
    View fl_all;

    @BindView(R.id.double_button_layout)
    LinearLayout mDoubleButton;

    @BindView(R.id.exam_dialog_button)
    Button mButton;

    private ButtonClick mButtonClick;

    @OnClick(R.id.exam_dialog_button)
    void buttonClick(){
        // Dismissing first means the callback runs with the dialog already closed, though it still
        // receives the dialog as its argument.
        dismiss();
        if (mButtonClick != null)mButtonClick.confirm(this);
    }

    @BindView(R.id.exam_dialog_left)
    Button mLeft;
    private LeftClick mLeftClick;

    private String mLeftText;
    @OnClick(R.id.exam_dialog_left)
    void leftClick(){
        dismiss();
        if (mLeftClick != null)mLeftClick.clickLeft(this);
    }

    @BindView(R.id.exam_dialog_right)
    Button mRight;
    private RightClick mRightClick;

    private String mRightText;
    @OnClick(R.id.exam_dialog_right)
    void rightClick(){
        // There is no dismiss here, so the RightClick handler decides whether the dialog closes.
        // With no handler set, tapping the button does nothing.
        if (mRightClick != null) mRightClick.clickRight(this);
    }

    public ExamDialog(Context context) {
        super(context);
        initView(context);
    }
    public ExamDialog setButtonClick(ButtonClick buttonClick){
        mButtonClick = buttonClick;
        return this;
    }
    /**
     * Sets the flag and shows the bar. The flag is only read by initView.
     */
    public ExamDialog showProgressBar(){
        mShowProgressBar = true;
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Shows the bar and sets its value, which ProgressBar clamps to its range from 0 to its max.
     */
    public void setProgress(int progress){
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    public ExamDialog setLeftClick(LeftClick leftClick){
        mLeftClick = leftClick;
        return this;
    }

    /**
     * Toggles only the left/right row and leaves the single button as it is.
     */
    public void showButton(boolean show) {
        mDoubleButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置点击
     * @param canClick
     */
    public void setCanClick(boolean canClick) {
        // Enables or disables the pair together. The single button is not affected.
        if (mLeft != null)mLeft.setEnabled(canClick);
        if (mRight != null)mRight.setEnabled(canClick);
    }

    public ExamDialog setRightClick(RightClick rightClick) {
        mRightClick = rightClick;
        return this;
    }

    /**
     * Colors the title with R.color.gray_two and makes it visible. mIsGreenTitle only affects
     * initView.
     */
    public ExamDialog setGreenTitle(String s){
        mTitleText = s;
        mIsGreenTitle = true;
        if (mTitle != null)mTitle.setVisibility(View.VISIBLE);
        if (mTitle != null){
            mTitle.setText(s);
            mTitle.setTextColor(getContext().getResources().getColor(R.color.gray_two));
        }
        return this;
    }

    public ExamDialog setRedTitle(String s){
        mTitleText = s;
        mIsGreenTitle = false;
        if (mTitle != null)mTitle.setVisibility(View.VISIBLE);
        if (mTitle != null){
            mTitle.setText(s);
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        return this;
    }

    public ExamDialog setContent(String s){
        mContentText = s;
        if (mContent != null){
            mContent.setText(s);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ExamDialog setContent(Spans sp){
        // The plain string is stored in the field, while the view receives the styled Spans.
        mContentText = sp.toString();
        if (mContent != null){
            mContent.setText(sp);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the text first and then switches to single-button mode, which hides the pair.
     */
    public ExamDialog setSingleButtonTitle(String s){
        if (mButton != null)mButton.setText(s);
        return setSingleButton();
    }

    public ExamDialog setSingleButton(){
        mIsSingleButton = true;
        if (mButton != null)mButton.setVisibility(View.VISIBLE);
        if (mDoubleButton != null)mDoubleButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * Each of setLeft, setLeftWithColor and setRight switches to the two-button layout and hides
     * the single button.
     */
    public ExamDialog setLeft(String s){
        mIsSingleButton = false;
        mLeftText = s;
        if (mButton != null)mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)mDoubleButton.setVisibility(View.VISIBLE);
        if (mLeft != null)mLeft.setText(s);
        return this;
    }

    /**
     * col is a resolved color int, not a resource id, because it goes straight to setTextColor.
     */
    public ExamDialog setLeftWithColor(String s,int col){
        mIsSingleButton = false;
        mLeftText = s;
        if (mButton != null)mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)mDoubleButton.setVisibility(View.VISIBLE);
        if (mLeft != null) {
            mLeft.setText(s);
            mLeft.setTextColor(col);
        }
        return this;
    }

    public ExamDialog setRight(String s){
        mIsSingleButton = false;
        mRightText = s;
        if (mButton != null)mButton.setVisibility(View.GONE);
        if (mDoubleButton != null)mDoubleButton.setVisibility(View.VISIBLE);
        if (mRight != null)mRight.setText(s);
        return this;
    }

    /**
     * These fields record state for initView. They are declared below the constructor but are
     * still initialized before its body runs.
     */
    private boolean mIsGreenTitle = true;
    private String mTitleText;
    private String mContentText = null;
    private boolean mIsSingleButton = false;
    private boolean mShowProgressBar = false;


    /**
     * Runs from the constructor, so the fields still hold their initial values. The title is green
     * with the layout's text, the content is hidden, the left/right row is shown, and the single
     * button and progress bar are hidden. bind must follow inflate so the view fields exist before
     * any of this.
     */
    private void initView(Context context){
        View root = View.inflate(context,R.layout.dialog_exam_common,null);
        ButterKnife.bind(this,root);
        setContentView(root);
        if (mIsGreenTitle){
            mTitle.setTextColor(getContext().getResources().getColor(R.color.green));
        }else{
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        if (!TextUtils.isEmpty(mTitleText)) mTitle.setText(mTitleText);

        if (TextUtils.isEmpty(mContentText))mContent.setVisibility(View.GONE);
        else{
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mContentText);
        }
        if (mIsSingleButton){
            mButton.setVisibility(View.VISIBLE);
            mDoubleButton.setVisibility(View.GONE);
        }else{
            mButton.setVisibility(View.GONE);
            mDoubleButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mLeftText))mLeft.setText(mLeftText);
        if (!TextUtils.isEmpty(mRightText))mRight.setText(mRightText);
        mProgressBar.setVisibility((mShowProgressBar ? View.VISIBLE : View.GONE));
        
        // Tapping the background container closes the dialog until clearBgClick removes this
        // listener.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dismiss();
            }
        });
    }

    /**
     * Removes the background dismiss so the dialog closes only through its buttons.
     */
    public void clearBgClick(){
        fl_all.setOnClickListener(null) ;
    }

    public interface ButtonClick {
        void confirm(ExamDialog dialog);
    }
    public interface LeftClick {
        void clickLeft(ExamDialog dialog);
    }
    public interface RightClick{
        void clickRight(ExamDialog dialog);
    }
}
