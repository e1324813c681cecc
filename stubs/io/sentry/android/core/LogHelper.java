// Stands in for a log helper.
package io.sentry.android.core;

import android.util.Log;

public class LogHelper {
    public static void warn(String msg) {
        Log.w("v1", msg);
    }
}
