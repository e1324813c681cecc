// Stands in for CameraX's logger.
package shared;

import android.util.Log;

public class CameraLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static String truncateTag(String tag) {
        // Cuts on every API level; CameraX cuts only below API 26.
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
