/*
 * Options dialog for the question screen. Three radio buttons choose a text size, and one row
 * toggles the collect or mark state of the current question. Each choice is reported through
 * TopicDialogListener and then dismisses the dialog. showWithStatus records whether the question
 * is collected before showing, and show() picks the row's icon and label from that flag and the
 * mode given at construction. Radio text colors follow the checked button: blue for it and gray
 * for the rest, with middle highlighted at creation.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.TopicActivity;

import java.util.List;

public class TopicDialog extends BasicDialog {

    /**
     * Passed unchanged to changeTextSize; the listener decides how the number is applied.
     */
    public static final int TEXTSIZE_SMALL = 14; //小
    public static final int TEXTSIZE_MIDDLE = 16; //中
    public static final int TEXTSIZE_BIG = 18; //大

    @BindColor(R.color.blue)
    int blue;
    @BindColor(R.color.gray_two)
    int gray_two;

    @BindViews({R.id.topic_dialog_small, R.id.topic_dialog_middle, R.id.topic_dialog_big})
    List<RadioButton> radioViews;
    @BindView(R.id.topic_dialog_collect)
    SuperTextView topic_dialog_collect;
    @BindView(R.id.rl_item_all)
    View rl_item_all;

    public interface TopicDialogListener {
        public void changeCollectState(int mode, boolean turnState);
        public void changeTextSize(int size);
    }

    int mMode;
    TopicDialogListener listener;
    boolean isCollect;

    private TopicActivity mTopicActivity;
    public TopicDialog(TopicActivity context, int mode, TopicDialogListener listener) {
        super(context);
        mTopicActivity = context;
        this.mMode = mode;
        this.listener = listener;
    }

    @OnClick(R.id.back_ground)
    void clickBack() {
        dismiss();
    }

    @OnCheckedChanged({R.id.topic_dialog_small, R.id.topic_dialog_middle, R.id.topic_dialog_big})
    void sizeChange(CompoundButton view, boolean check) {
        // Calls with check false, from a button losing its check, are ignored, so each change
        // reports exactly one size.
        if (check) {
            switch (view.getId()) {
                case R.id.topic_dialog_small:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_SMALL);
                    dismiss();
                    break;
                case R.id.topic_dialog_middle:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_MIDDLE);
                    dismiss();
                    break;
                case R.id.topic_dialog_big:
                    if (CheckUtil.isNotEmpty(listener))
                        listener.changeTextSize(TEXTSIZE_BIG);
                    dismiss();
                    break;
                default:
                    break;
            }
            // Recoloring runs after dismiss, so the highlight is already correct the next time the
            // dialog opens.
            initAllRadioColor(view.getId());
        }
    }

    /**
     * Matches by id, so an id that belongs to none of the three buttons turns them all gray.
     */
    private void initAllRadioColor(int radioid) {
        for (RadioButton rb : radioViews) {
            if (rb.getId() == radioid) {
                rb.setTextColor(blue);
            } else {
                rb.setTextColor(gray_two);
            }
        }
    }

    @OnClick({
            R.id.topic_dialog_collect
    })
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.topic_dialog_collect:
                if (CheckUtil.isNotEmpty(listener)) {
                    // The toggled value is sent, but isCollect is not changed here; the caller
                    // passes the new state to the next showWithStatus.
                    listener.changeCollectState(mMode, !isCollect);
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * The flag must be set before show(), because show() reads it to choose the icon and label.
     */
    public void showWithStatus(boolean isCollect) {
        this.isCollect = isCollect;
        show();
    }

    @Override
    public void show() {
        // On the first call, super.show() runs onCreate, which binds topic_dialog_collect before
        // it is used below.
        super.show();
        Resources rs = mTopicActivity.getResources();
        // MODE_ANSWER uses the sign and unsign icons and strings. The analysis, wrong and collect
        // modes use the collection ones, and any other mode leaves the row as it was last set.
        switch (mMode) {
            case TopicActivity.MODE_ANSWER:
                if (isCollect) {
                    Drawable draw1 = rs.getDrawable(R.mipmap.sign_active);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.unsign_topic));
                } else {
                    Drawable draw1 = rs.getDrawable(R.mipmap.sign_default);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.sign_topic));
                }
                break;
            case TopicActivity.MODE_ANALYSIS:
            case TopicActivity.MODE_WRONG:
            case TopicActivity.MODE_COLLECT:
                if (isCollect) {
                    Drawable draw1 = rs.getDrawable(R.mipmap.shoucang_active);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.uncollection));
                } else {
                    Drawable draw1 = rs.getDrawable(R.mipmap.shoucang_default);
                    topic_dialog_collect.setLeftTvDrawableLeft(draw1);
                    topic_dialog_collect.setLeftString(rs.getString(R.string.collection));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Only colors the buttons so middle looks selected; it neither checks a button nor calls
        // the listener.
        initAllRadioColor(R.id.topic_dialog_middle);
    }
}
