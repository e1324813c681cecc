// Stand-in for the media library's logger.
package audio;

import android.util.Log;

public class MediaLog {
	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}
}
