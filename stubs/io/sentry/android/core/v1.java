// Stands in for a merged log helper.
package io.sentry.android.core;

import android.util.Log;

public class v1 {
    public static void m(String msg) {
        Log.w("v1", msg);
    }
}
