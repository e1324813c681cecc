// Stands in for a merged log helper.
package io.sentry.android.core;

import android.util.Log;

public class LogHelper {
    public static void warn(String msg) {
        Log.w("v1", msg);
    }
}
