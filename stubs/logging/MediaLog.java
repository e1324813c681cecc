// Stands in for the media library's log.
package logging;

import android.util.Log;

public class MediaLog {
    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
