// Stand-in for the Baijia live UI's room screen (outside SDK, not rebuilt): a plain screen, opened by LiveSDKWithUI.enterRoom, showing the room and user it was handed.
package com.baijiahulian.live.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class LiveRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows what the app handed over, one extra per line.
        StringBuilder text = new StringBuilder("Baijia live room (stand-in)");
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
