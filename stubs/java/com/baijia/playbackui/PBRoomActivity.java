// Stand-in for the Baijia playback UI's room screen (outside SDK, not rebuilt): a plain screen, opened by PBRoomUI.enterPBRoom, showing the room, token and session it was handed.
package com.baijia.playbackui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class PBRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows what the app handed over, one extra per line.
        StringBuilder text = new StringBuilder("Baijia playback (stand-in)");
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
