// Stand-in for Talkfun's LiveNativeActivity (outside SDK, not rebuilt): a plain screen showing the live room access it was handed (token).
package com.talkfun.cloudlive.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class LiveNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows what the app handed over, one extra per line.
        StringBuilder text = new StringBuilder("Talkfun live (stand-in)");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
