// Stand-in for the Polyv live player screen (outside SDK, not rebuilt): a plain screen, opened by PolyvLiveConfig.toPolyPlay, showing the channel and users it was handed.
package com.easefun.polyvsdk.live;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class PolyvLivePlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows what the app handed over, one extra per line.
        StringBuilder text = new StringBuilder("Polyv live (stand-in)");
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
