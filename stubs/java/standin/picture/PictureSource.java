// Stand-in for the device's picture source (camera or gallery), which cannot be had here: a plain
// replacement that hands back a generated square picture, a different plain colour on each call.
package standin.picture;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public final class PictureSource {

    public interface Callback {
        void onPicture(byte[] png);
    }

    private static final int[] COLORS = {Color.rgb(66, 133, 244), Color.rgb(52, 168, 83), Color.rgb(251, 188, 5), Color.rgb(234, 67, 53)};

    private static int sCount;

    private PictureSource() {
    }

    /**
     * "Takes" a picture and hands it to the callback as PNG bytes.
     */
    public static void pick(Callback callback) {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[sCount++ % COLORS.length]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        callback.onPicture(out.toByteArray());
    }
}
