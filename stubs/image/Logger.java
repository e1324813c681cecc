// Stand-in for the camera library's logger.
package image;

import android.util.Log;

public class Logger {
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void warn(String tag, String message, Throwable error) {
		Log.w(tag, message, error);
	}

	public static String truncateTag(String tag) {
		return tag.length() <= 23 ? tag : tag.substring(0, 23);
	}

	public static boolean isLoggable(int level, String tag) {
		return Log.isLoggable(tag, level);
	}
}
