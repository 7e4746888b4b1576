/*
 * Joins a Gensee live room through RtSdk with the parameters taken from the intent, and shows the
 * room's document, chat and Q&A pages in a tabbed pager. The room calls back through
 * IRoomCallBack. Each callback moves its work to the UI thread, where it updates the join state,
 * starts the chat, opens a roll-call dialog or runs the answer-card flow. The card flow depends on
 * mCardPublish, mCardDialog and the card button all staying in step. The room is left when the
 * activity is destroyed.
 */
package com.gensee.rtdemo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.callback.IRoomCallBack;
import com.gensee.entity.InitParam;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.card.CardAnswerBean;
import com.gensee.rtdemo.dialog.CardDialog;
import com.gensee.rtdemo.dialog.ResultCardDialog;
import com.gensee.rtdemo.dialog.RollCallDialog;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.IDCSOptionDialog;
import com.dravadex.yunduoketang.view.fragment.ZSChatFragment;
import com.dravadex.yunduoketang.view.fragment.ZSDocFragment;
import com.dravadex.yunduoketang.view.fragment.ZSQaFragment;
import com.dravadex.yunduoketang.view.widget.ViewPager;

import java.util.ArrayList;
import java.util.Set;

/**
 * 展视直播间: joins the Gensee room the timetable hands over (address, liveromm, passWord, type,
 * title, nick, and uid and k when the school has them) and shows its documents, chat and Q&A. The
 * room's roll call and answer cards are answered through the RtSdk; the menu picks the line (IDC).
 */
public class MutiVideoActivity extends BaseActivity implements IRoomCallBack {

    /**
     * Tab titles in the same order as the fragments added to the pager.
     */
    private static final String[] TABS = new String[]{"文档", "聊天", "问答"};

    private RtSdk mRtSdk;
    private TextView mState;
    private TextView mCardButton;
    private ViewPager mViewPager;
    private ZSChatFragment mChatFragment;
    private IDCSOptionDialog mIDCSOptionDialog;
    private CardDialog mCardDialog;

    /** A card published and not answered yet: its type (1 single, 2 multiple) and options. */
    private boolean mCardPublish;
    private int mCardType;
    private String[] mCardItems;
    /** The options (0-based) the user submitted on the last card. */
    private Set<Integer> mMySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_video);
        // The SDK must exist before initView, because the Q&A page is given it there.
        mRtSdk = new RtSdk();
        String nick = getIntent().getStringExtra("nick");
        // initView runs before join, because join registers mChatFragment as the chat callback and
        // it must already be set.
        initView(getIntent().getStringExtra("title"), nick);
        join(nick);
    }

    private void initView(String title, String nick) {
        Button back = findViewById(R.id.toolbar_left);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIDCs();
            }
        });
        mState = findViewById(R.id.muti_video_state);
        mState.setText("正在进入直播间…");
        mCardButton = findViewById(R.id.muti_video_card);
        mCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardDialog();
            }
        });

        // After a re-creation the pager shows its restored fragments, so those are configured
        // instead of new ones that would never appear.
        ZSDocFragment docFragment = (ZSDocFragment) page(0, ZSDocFragment.newInstance());
        TextView docHint = new TextView(this);
        docHint.setGravity(Gravity.CENTER);
        docHint.setText("老师暂未共享文档");
        docFragment.setChildView(docHint);
        mChatFragment = (ZSChatFragment) page(1, ZSChatFragment.newInstance(nick));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(docFragment);
        fragments.add(mChatFragment);
        fragments.add(page(2, ZSQaFragment.newInstance(nick, mRtSdk)));
        mViewPager = findViewById(R.id.muti_video_vp);
        // A limit of 2 keeps all three pages alive, so the chat and Q&A pages go on working while
        // another tab is shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        ((SlidingTabLayout) findViewById(R.id.slidingtablayout)).setViewPager(mViewPager, TABS);
    }

    /** The page the pager restored after a re-creation, which it shows instead of a new one, else the new one. */
    private Fragment page(int position, Fragment fresh) {
        // Looks for the fragment under the "android:switcher:<pager id>:<position>" tag, which the
        // support FragmentPagerAdapter gives its pages.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.muti_video_vp + ":" + position);
        return restored != null ? restored : fresh;
    }

    private void join(String nick) {
        InitParam param = new InitParam();
        // Missing extras come back as null from getStringExtra; uid and k are only present for
        // some schools.
        param.setDomain(getIntent().getStringExtra("address"));
        param.setNumber(getIntent().getStringExtra("liveromm"));
        param.setJoinPwd(getIntent().getStringExtra("passWord"));
        param.setServiceType(getIntent().getStringExtra("type"));
        param.setNickName(nick);
        param.setUid(getIntent().getStringExtra("uid"));
        param.setK(getIntent().getStringExtra("k"));
        // The chat callback is set before join, so messages that arrive right after joining reach
        // the chat page.
        mRtSdk.setChatCallback(mChatFragment);
        mRtSdk.join(param, this);
    }

    public RtSdk getRtSdkInstance() {
        return mRtSdk;
    }

    private void showIDCs() {
        // With no lines to choose from, only a toast is shown.
        if (mRtSdk.getIDCs().length == 0) {
            ToastUtil.showStringToast(this, "暂无可选线路");
            return;
        }
        // The dialog is built once and reused on later taps.
        if (mIDCSOptionDialog == null) {
            mIDCSOptionDialog = new IDCSOptionDialog(this);
            mIDCSOptionDialog.setCanBackCancel(true);
        }
        mIDCSOptionDialog.show();
    }

    // 房间回调 -----------------------------------------------------------------------------------

    @Override
    public void onRoomJoin(final int result, final long selfUserId) {
        // Views are only changed on the UI thread, so each room callback posts its work there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 0 means the join succeeded; any other code is shown in the status text.
                if (result == 0) {
                    mState.setText("已进入直播间");
                    initChat(selfUserId);
                } else {
                    mState.setText("进入直播间失败（" + result + "）");
                }
            }
        });
    }

    /**
     * The chat starts once its page has been built.
     */
    private void initChat(final long selfUserId) {
        // The chat page has no view until the pager has created it. Until then the check is posted
        // again after the pager's pending work.
        if (mChatFragment.getView() != null) {
            mChatFragment.initChat(selfUserId);
        } else {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    initChat(selfUserId);
                }
            });
        }
    }

    @Override
    public void onRoomLeave(int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once the room is left, the screen is closed as well.
                ToastUtil.showStringToast(MutiVideoActivity.this, "直播已结束");
                finish();
            }
        });
    }

    @Override
    public void onRoomRollcall(final int timeout) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new roll-call dialog is shown for each call. It gets the SDK so it can answer,
                // and the timeout the room sent.
                RollCallDialog dialog = new RollCallDialog();
                dialog.setSdk(mRtSdk);
                dialog.setTime(timeout);
                dialog.show(getFragmentManager(), "rollcall");
            }
        });
    }

    @Override
    public void onCardPublish(final int type, final String[] items) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A newly published card replaces any card dialog still open before the new card's
                // state is stored.
                dismissCardDialog();
                mCardType = type;
                mCardItems = items;
                mCardPublish = true;
                showCardDialog();
            }
        });
    }

    @Override
    public void onCardResultPublish(final int[] counts, final int answered, final int[] rights) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The results end the card: the flag is cleared and the dialog closed before the
                // result dialog opens.
                setCardPublish(false);
                dismissCardDialog();
                ResultCardDialog dialog = ResultCardDialog.newInstance();
                dialog.setCardAnswer(new CardAnswerBean(counts, answered, rights));
                dialog.show(getSupportFragmentManager(), "cardResult");
            }
        });
    }

    @Override
    public void onCardEnd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The card ended without results, so the flag is cleared and any open card dialog
                // is closed.
                setCardPublish(false);
                dismissCardDialog();
            }
        });
    }

    // 答题卡 -------------------------------------------------------------------------------------

    private void showCardDialog() {
        // Only an unanswered card is shown, and no second dialog opens over one that is still
        // added.
        if (!mCardPublish || (mCardDialog != null && mCardDialog.isAdded())) {
            return;
        }
        // The card button is hidden while the dialog is open.
        mCardButton.setVisibility(View.GONE);
        mCardDialog = CardDialog.newInstance(mRtSdk);
        // The dialog gets its own copy of the options array.
        mCardDialog.setItemTexts(mCardItems.clone());
        mCardDialog.setType(mCardType);
        mCardDialog.show(getSupportFragmentManager(), "card");
    }

    private void dismissCardDialog() {
        if (mCardDialog != null) {
            // dismissAllowingStateLoss lets room callbacks close the dialog even after the
            // activity's state has been saved, where dismiss would throw.
            mCardDialog.dismissAllowingStateLoss();
            mCardDialog = null;
        }
    }

    public void setCardPublish(boolean cardPublish) {
        mCardPublish = cardPublish;
        showCard();
    }

    /**
     * After the card dialog closes: an unanswered card stays reachable from the card button.
     */
    public void showCard() {
        // Running pending transactions first makes isAdded reflect a dialog that was just shown or
        // dismissed.
        getSupportFragmentManager().executePendingTransactions();
        boolean open = mCardDialog != null && mCardDialog.isAdded();
        // The button shows only while a card is unanswered and its dialog is closed.
        mCardButton.setVisibility(mCardPublish && !open ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the options the user submitted for later reads through getMySelected.
     */
    public void setMySelected(Set<Integer> selected) {
        mMySelected = selected;
    }

    public Set<Integer> getMySelected() {
        return mMySelected;
    }

    @Override
    protected void onDestroy() {
        // Leaving the room here ends the SDK session together with the screen.
        mRtSdk.leave(null);
        super.onDestroy();
    }
}
