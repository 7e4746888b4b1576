/*
 * Shows the outcome of a card: how many people answered, a list of the answers through
 * CardAnswerAdapter and, when the hosting MutiVideoActivity still holds the user's submitted
 * choice, the user's answer next to the teacher's. The caller passes the result through
 * setCardAnswer before showing; it is saved as a Serializable and read back on recreation.
 * onCreateView builds the window and the list, and onResume fills in the answer line and the
 * total. cardAnswer must not be null by then, since both methods call it directly.
 */
package com.gensee.rtdemo.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.card.CardAnswerAdapter;
import com.gensee.rtdemo.card.CardAnswerBean;
import com.online.mskk.edu.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CheckUtil;

import java.util.Iterator;
import java.util.Set;

@SuppressLint("ValidFragment")
public class ResultCardDialog extends DialogFragment {
    /**
     * Result data: the counts array whose length gives the number of options, correctness flags
     * from getRights, answers carrying their letters, and the number who answered.
     */
    public CardAnswerBean cardAnswer;
    private LayoutInflater mInflater;
    private Context mContext = YunApplation.context;
    private RecyclerView mRecylerView;
    private CardAnswerAdapter mAdapter;
    RtSdk mSdk;
    private TextView tv_total;
    /**
     * Hidden unless the activity returns a non-empty selection for this user.
     */
    private TextView tv_myanswer;

    /**
     * Public for the system, which recreates a shown dialog through it; cardAnswer then comes back
     * from the saved state.
     */
    public ResultCardDialog() {
    }

    public void setCardAnswer(CardAnswerBean answerBean){
        this.cardAnswer = answerBean;
    }
    public static ResultCardDialog newInstance() {
        return new ResultCardDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        if (savedInstanceState != null) {
            // On recreation the value from setCardAnswer is gone, so the result comes back from
            // the saved state.
            cardAnswer = (CardAnswerBean) savedInstanceState.getSerializable("cardAnswer");
        }
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_zs_card_result, container, false);
        mRecylerView = rootView.findViewById(R.id.recylerview);
        tv_total = rootView.findViewById(R.id.tv_total);
        tv_myanswer = rootView.findViewById(R.id.tv_myanswer);
        setListener(rootView);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(com.gensee.demo.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Point point = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(point);
        // Width is 90% of the display, e.g. 972 px on a 1080 px screen.
        lp.width = (int) (point.x * 0.9);
        dialogWindow.setAttributes(lp);
        // A vertical linear list with the overscroll glow turned off.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecylerView.setLayoutManager(layoutManager);
        mRecylerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list is built once from the answers present when the view is created.
        mAdapter = new CardAnswerAdapter(cardAnswer.getAnswers());
        mRecylerView.setAdapter(mAdapter);

        return rootView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cardAnswer", cardAnswer);
    }

    private void setListener(View rootView) {
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MutiVideoActivity parentActivity = (MutiVideoActivity) getActivity();
        // The answer line needs both an attached activity and a result; the user's choice is what
        // CardDialog stored through setMySelected on submit, as 0-based positions.
        if (parentActivity != null && !CheckUtil.isEmpty(cardAnswer)) {
            Set<Integer> mySelected = parentActivity.getMySelected();
            if (!CheckUtil.isEmpty(mySelected)) {
                tv_myanswer.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb = getMyAnswerText(mySelected, cardAnswer);
                tv_myanswer.setText(sb);
            }else {
                tv_myanswer.setVisibility(View.GONE);
            }
        } else {
            tv_myanswer.setVisibility(View.GONE);
        }
        // The total is shown in every case, so this line needs cardAnswer even when the answer
        // line is hidden.
        tv_total.setText("共有"+cardAnswer.getAnswered()+"人作答");

    }

    private SpannableStringBuilder getMyAnswerText(Set<Integer> mySelected, CardAnswerBean answer) {
        // Icon for a right mark, reused below for the teacher's side of a two-option card.
        int mipmap = R.mipmap.ic_zs_answer_right;
        boolean isRight = false;
        // The number of options is taken from the length of the counts array.
        int length = answer.getCounts().length;
        int[] rights = answer.getRights();
        SpanUtils spanUtils = new SpanUtils().append("我的答案：");
        // A two-option card is treated as right/wrong. Position 0 is the check mark, so the user's
        // mark is right only if position 0 was chosen. The teacher's mark comes from rights[0] == 1.
        if (2 == length) {
            isRight = mySelected.contains(0);
            spanUtils.appendImage(isRight ? R.mipmap.ic_zs_answer_right : R.mipmap.ic_zs_anwer_wrong, 2);
            spanUtils.appendLine().append("老师的答案: ").appendImage(rights[0] == 1 ? mipmap : R.mipmap.ic_zs_anwer_wrong, 2);
        } else {
            // Each chosen 0-based position becomes a letter counted from 'A', so positions {0, 2}
            // read AC; the letters come in the set's iteration order.
            char a = 'A';
            Iterator<Integer> iterator = mySelected.iterator();
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                char c = (char) (a + next);
                spanUtils.append(String.valueOf(c)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.blue));
            }
            spanUtils.appendLine().append("老师的答案: ");
            // Each flag equal to 1 marks a correct option, and its letter comes from the answer at
            // the same index. getRights must therefore not be longer than getAnswers.
            for (int i = 0; i < rights.length; i++) {
                if (rights[i] == 1){
                   spanUtils.append(answer.getAnswers().get(i).letter).setForegroundColor(ContextCompat.getColor(getContext(), R.color.blue));
                }
            }
        }

        // Returns the built text with its image and colour spans applied.
        return  spanUtils.create();
    }


}
