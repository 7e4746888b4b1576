// Stand-in for the video SDKs' player (outside component, not rebuilt): a plain screen that takes the
// video the app hands it (an ACTION_VIEW of video/*) and shows its address.
package standin.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VideoPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Video player (stand-in)\n" + getIntent().getDataString());
        setContentView(view);
    }
}
