/*
 * Shows a card question as a set of selectable tags, lets the user pick an answer, submits the
 * chosen positions through the RtSdk and then hands the selection to the hosting
 * MutiVideoActivity. The caller sets the type and option texts before the dialog is shown. Both
 * are saved with the instance state and read back in onCreateView. onResume fills the tag layout
 * through setDatas, the select listener gates the submit button by type, and the submit handler
 * sends the answer and dismisses. Whenever the dialog is dismissed, the activity's showCard is
 * called.
 */
package com.gensee.rtdemo.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.taskret.OnTaskRet;
import com.online.mskk.edu.R;
import com.dravadex.yunduoketang.YunApplation;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint("ValidFragment")
public class CardDialog extends DialogFragment {
    /**
     * Selection mode: 1 allows exactly one option, and 2 allows several but needs at least two
     * before submit. Any other value never enables submit.
     */
    public int type;
    /**
     * Option labels in display order; a tag's position in this array is the 0-based index the flow
     * layout reports as selected.
     */
    public String[] itemTexts;
    private TagFlowLayout mFlowLayout;
    private Context mContext = YunApplation.context;
    private Button btn_submit;
    /**
     * Set by newInstance, or taken from the activity in onResume when the dialog was recreated
     * through the no-argument constructor; the submit handler calls it without a null check, so it
     * has to be set by the time submit is tapped.
     */
    private RtSdk mSdk;
    private LayoutInflater mInflater;
    /**
     * Cached in onResume and used by the submit handler to report the answer; it stays null when
     * getActivity returns null.
     */
    private MutiVideoActivity activity;

    /**
     * For the system, which recreates a shown dialog through it; the type and options then come
     * back from the saved state and the SDK from the activity.
     */
    public CardDialog() {
    }

    /**
     * The app's instances come from newInstance, which passes the SDK used on submit.
     */
    private CardDialog(RtSdk sdk) {
        this.mSdk = sdk;
    }

    public void setItemTexts(String[] texts) {
        this.itemTexts = texts;
    }

    public void setType(int i) {
        this.type = i;
    }

    public static CardDialog newInstance(RtSdk sdk) {
        return new CardDialog(sdk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        // After recreation the fields set by the caller are gone, so type and options are read
        // back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            itemTexts = savedInstanceState.getStringArray("itemTexts");
        }
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_zs_card, container, false);
        mFlowLayout = rootView.findViewById(R.id.flowlayout);
        btn_submit = rootView.findViewById(R.id.btn_submit);
        // Submit stays disabled until the select listener sees a selection that fits the type.
        btn_submit.setEnabled(false);
        setListener(rootView);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(com.gensee.demo.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Point point = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(point);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog takes 90% of the display width, e.g. 972 px on a 1080 px wide screen, and
        // only the height its content needs.
        lp.width = (int) (point.x * 0.9);
        dialogWindow.setAttributes(lp);

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (MutiVideoActivity) getActivity();
        if (activity != null) {
            // Clears the activity's record of the user's last answer, so that it only holds a
            // choice submitted from this card.
            activity.setMySelected(null);
            if (mSdk == null) {
                mSdk = activity.getRtSdkInstance();
            }
        }
        // The options are set once for each view, so a pause keeps the user's choice.
        if (itemTexts != null && mFlowLayout.getChildCount() == 0) {
            // A two-option card is shown as a check mark and a cross in place of its texts, with
            // position 0 as the check, which ResultCardDialog relies on when it judges the answer.
            // The array itself is changed, so the saved state carries the symbols too.
            if (itemTexts.length == 2){
                itemTexts[0] = "√";
                itemTexts[1] = "✕";
            }
            setDatas(itemTexts, type);
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putStringArray("itemTexts", itemTexts);
    }

    private void setListener(View rootView) {
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //提交
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow layout reports 0-based positions while the SDK gets them 1-based, so a
                // selection of {0, 2} is sent as [1, 3].
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                int[] seleted = new int[selectedList.size()];
                int index = 0;
                for (Integer i : selectedList) {
                    seleted[index++] = i + 1;
                }
                // The dialog does not wait for this callback; it closes right after the call.
                mSdk.cardSubmit(seleted, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean b, int i, String s) {
                    }
                });
                // The activity is told the card is no longer published and gets the raw 0-based
                // positions, which ResultCardDialog later turns into letters.
                if (activity != null) {
                    activity.setCardPublish(false);
                    activity.setMySelected(selectedList);
                }
                dismiss();
            }
        });


        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                boolean isSeleted = false;
                // Runs after each tap: type 1 enables submit for exactly one tag and type 2 only
                // for two or more, so a single choice cannot be sent on a multi-select card.
                if(type ==1){
                    isSeleted = mFlowLayout.getSelectedList().size()==1;
                }else if (type == 2 ){
                    isSeleted = mFlowLayout.getSelectedList().size() > 1;
                }
                // Selected drives the button's look and enabled its clicks, so both follow the
                // same rule.
                btn_submit.setSelected(isSeleted);
                btn_submit.setEnabled(isSeleted);
            }
        });

    }


    public void setDatas(String[] strings, int type) {
        // Type 2 passes -1, which the flow layout library takes as no limit; every other type
        // allows one tag at a time.
        mFlowLayout.setMaxSelectCount(type == 2 ? -1 : 1);
        mFlowLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against the flow layout so its layout params apply, but it
                // is not attached here; the flow layout adds it.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_zs_anwser, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets the activity show its card entry again once the dialog goes away; this is skipped
        // when the fragment is already detached.
        MutiVideoActivity parentActivity = (MutiVideoActivity) getActivity();
        if (parentActivity != null) {
            parentActivity.showCard();
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, for example through the back key, also asks the activity to show the card.
        MutiVideoActivity parentActivity = (MutiVideoActivity) getActivity();
        if (parentActivity != null) {
            parentActivity.showCard();
        }
    }

    private ArrayList<String> genMySeleted(Set<Integer> selectedList) {
        ArrayList<String> strings = new ArrayList<String>();

        for (Integer integer : selectedList) {
            strings.add(itemTexts[integer]);
        }
        return strings;
    }
}
