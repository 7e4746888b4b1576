/*
 * Shows one numbered cell per topic, built from a JSON list in the intent, and hands the tapped
 * cell's index back as the activity result. onCreate reads the mode, the current position and the
 * marked positions, then parses the cards. initView counts answered and right cards for the
 * summary line and fills a five-column grid. colorOf picks each cell's colour from the mode, the
 * marks and the card's answer.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 答题卡: every topic of TopicActivity's list by its number, coloured by its state (answered or
 * not; in the analysis right or wrong; marked). A tap returns that topic's position.
 */
public class AnswerCardActivity extends BaseActivity {

    /**
     * KEY_POSITION carries the current topic in and the chosen topic back. Both are 0-based
     * indices into the card list, as are the KEY_SIGN values.
     */
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_SIGN = "KEY_SIGN";

    private List<AnswerCardBean> mCards = new ArrayList<>();
    /**
     * A Set, so a position repeated in KEY_SIGN is counted once in the summary.
     */
    private final Set<Integer> mSigns = new HashSet<>();
    private int mMode;
    private int mCurrent;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card);
        Intent intent = getIntent();
        // Without a MODE extra the screen behaves as in answer mode.
        mMode = intent.getIntExtra("MODE", TopicActivity.MODE_ANSWER);
        mCurrent = intent.getIntExtra(KEY_POSITION, 0);
        int[] signs = intent.getIntArrayExtra(KEY_SIGN);
        if (signs != null) {
            for (int sign : signs) mSigns.add(sign);
        }
        // When parsing yields null, the list stays empty: the summary shows zero counts and the
        // grid shows no cells.
        List<AnswerCardBean> cards = JsonUtil.json2List(intent.getStringExtra("key_data"), new TypeToken<List<AnswerCardBean>>() {
        });
        if (cards != null) {
            mCards = cards;
        }
        initView(intent.getStringExtra("key_title_name"));
    }

    private void initView(String title) {
        Button back = (Button) findViewById(R.id.toolbar_left);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? "答题卡" : title + " - 答题卡");

        // Right is counted only among answered cards, so an unanswered card never counts as right.
        // Example: 10 cards, 6 answered and 4 of those right gives 答对4题，答错2题，未答4题.
        int answered = 0, right = 0;
        for (AnswerCardBean card : mCards) {
            if (!TextUtils.isEmpty(card.getUserAnswer())) {
                answered++;
                if (card.isRight()) right++;
            }
        }
        String summary;
        if (mMode == TopicActivity.MODE_ANSWER) {
            // The marked count is appended only when at least one topic is marked.
            summary = "已答" + answered + "题，未答" + (mCards.size() - answered) + "题" + (mSigns.isEmpty() ? "" : "，标记" + mSigns.size() + "题");
        } else if (mMode == TopicActivity.MODE_ANALYSIS) {
            summary = "答对" + right + "题，答错" + (answered - right) + "题，未答" + (mCards.size() - answered) + "题";
        } else {
            summary = "共" + mCards.size() + "题";
        }
        ((TextView) findViewById(R.id.answer_card_summary)).setText(summary);

        RecyclerView list = (RecyclerView) findViewById(R.id.answer_card_list);
        // Five cells per row; the adapter fills them in list order.
        list.setLayoutManager(new GridLayoutManager(this, 5));
        list.setAdapter(new CardAdapter());
    }

    private void choose(int position) {
        Intent data = new Intent();
        data.putExtra(KEY_POSITION, position);
        setResult(RESULT_OK, data);
        finish();
    }

    private int colorOf(int position) {
        AnswerCardBean card = mCards.get(position);
        boolean answered = !TextUtils.isEmpty(card.getUserAnswer());
        if (mMode == TopicActivity.MODE_ANSWER) {
            // In answer mode a mark takes priority, so a marked topic is gold whether answered or
            // not.
            if (mSigns.contains(position)) return R.color.gold;
            return answered ? R.color.blue : R.color.gray_four;
        }
        if (mMode == TopicActivity.MODE_ANALYSIS) {
            if (!answered) return R.color.gray_four;
            return card.isRight() ? R.color.green : R.color.red;
        }
        // Any other mode shows every cell blue and uses the plain total in the summary.
        return R.color.blue;
    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(getLayoutInflater().inflate(R.layout.item_answer_card, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Cells are labelled from 1, while positions stay 0-based: cell "3" returns position
            // 2.
            holder.num.setText(String.valueOf(position + 1));
            holder.num.setBackgroundColor(getResources().getColor(colorOf(position)));
            // The topic the caller was on is shown in bold.
            holder.num.setTypeface(null, position == mCurrent ? Typeface.BOLD : Typeface.NORMAL);
            holder.num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView num;

            Holder(View itemView) {
                super(itemView);
                num = (TextView) itemView.findViewById(R.id.item_answer_card_num);
            }
        }
    }
}
