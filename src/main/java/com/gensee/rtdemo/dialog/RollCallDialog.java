/*
 * Runs a roll-call countdown in a dialog and lets the user check in through the RtSdk. The caller
 * sets the seconds and the SDK before showing. onResume shows the full time and starts a chain of
 * one-second Handler messages. Each message decrements the time and redraws the timer until it
 * reaches zero, after which the dialog switches to an ended look with an exit button in place of
 * submit. onStop drops pending messages, and the next onResume restarts the chain from the time
 * that is left.
 */
package com.gensee.rtdemo.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.online.mskk.edu.R;
import com.dravadex.yunduoketang.YunApplation;

public class RollCallDialog extends DialogFragment {
    TextView title;
    TextView tv_timer;
    RelativeLayout rl_bg;
    Button btn_submit;
    Button btn_out;
    RtSdk mSdk;
    private Context mContext = YunApplation.context;
    /**
     * Seconds left, counted down by the handler by one per message.
     */
    int time;

    /**
     * Bound to the looper of the thread that builds the fragment, so its messages and posted
     * runnables run there; the view fields it touches are set in onCreateView, before onResume
     * sends the first message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With time 3, onResume shows 00:03 and the next messages show 00:02, 00:01 and 00:00.
            // The message after that finds 0 and shows the ended state, so the end appears one
            // second after 00:00.
            if (time > 0) {
                time--;
                title.setText("开始点名咯");
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setText(getShowSecond(time));
                rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_zs_roll));
                btn_submit.setVisibility(View.VISIBLE);
                btn_out.setVisibility(View.GONE);
                // Each tick schedules the next, so the chain ends only when time reaches zero or
                // the messages are removed.
                sendEmptyMessageDelayed(0, 1000);
            } else {
                title.setText("点名结束");
                tv_timer.setVisibility(View.INVISIBLE);
                rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_zs_roll_out));
                btn_submit.setVisibility(View.GONE);
                btn_out.setVisibility(View.VISIBLE);
            }
        }
    };


    public void setSdk(RtSdk sdk) {
        this.mSdk = sdk;

    }

    public void setTime(int time) {
        this.time = time;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_zs_roll_call, container, false);
        title = rootView.findViewById(com.dld.view.R.id.title);
        tv_timer = rootView.findViewById(R.id.tv_timer);
        rl_bg = rootView.findViewById(R.id.rl_bg);
        btn_submit = rootView.findViewById(R.id.btn_submit);
        btn_out = rootView.findViewById(R.id.btn_out);
        setListener(rootView);
        Window dialogWindow = getDialog().getWindow();


        dialogWindow.setBackgroundDrawableResource(com.gensee.demo.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Point point = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(point);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // 75% of the display width, e.g. 810 px on a 1080 px screen.
        lp.width = (int) (point.x * 0.75);
        dialogWindow.setAttributes(lp);
        return rootView;

    }

    private void setListener(View rootView) {
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The exit button is only made visible once the countdown ends, and it just closes the
        // dialog.
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an SDK the tap does nothing. With one, the result callback tells on the
                // main thread whether the check-in went through; only a success dismisses.
                if (mSdk != null) {
                    mSdk.roomRollcallAck(new OnTaskRet() {
                        @Override
                        public void onTaskRet(final boolean b, int i, String s) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, b ? "签到成功" : "签到失败", Toast.LENGTH_SHORT).show();
                                    if (b) {
                                        dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no time left nothing is started, and the views keep the state they had.
        if (time > 0) {
            title.setText("开始点名咯");
            tv_timer.setText(getShowSecond(time));
            // The full time is already on screen, so the first decrement comes one second later.
            // A tick left from a pause without a stop is dropped, so only one chain runs.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending tick and posted result, so a stopped dialog neither counts down
        // nor shows the check-in toast.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    /**
     * Formats a number of seconds as mm:ss.
     */
    public static String getShowSecond(int time) {
        // Zero-pads minutes and seconds to two digits: for values under an hour, 125 gives minute
        // 2 and second 5, which become 02:05.
        long minute = time / 60;
        String second = String.valueOf(time % 60);
        if (second.length() == 1) {
            second = "0" + time % 60;
        }
        String minuteIf = String.valueOf(minute % 60);
        minuteIf = (minuteIf.length() == 1) ? ("0" + minute % 60) : minuteIf;
        return minuteIf + ":" + second;
    }
}
