// Stand-in for the Gensee demo module's PlayActivity (outside SDK, not rebuilt): a plain screen showing the playback it was asked to open (address, room, password, nick, uid...).
package com.gensee.voddemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

public class PlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows what the app handed over, one extra per line.
        StringBuilder text = new StringBuilder("Gensee playback (stand-in)");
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
