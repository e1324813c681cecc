// Stand-in for the camera library's logger.
package u7;

import android.util.Log;

public class g9_2 {
	public static void a(String tag, String message) {
		Log.d(tag, message);
	}

	public static void l(String tag, String message, Throwable error) {
		Log.w(tag, message, error);
	}

	public static String j(String tag) {
		return tag.length() <= 23 ? tag : tag.substring(0, 23);
	}

	public static boolean h(int level, String tag) {
		return Log.isLoggable(tag, level);
	}
}
