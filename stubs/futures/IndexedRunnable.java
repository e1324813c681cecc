// Stands in for a multi-role runnable; kind 9 hands a typeface to a font callback.
package futures;

import android.graphics.Typeface;
import location.FontCallback;

public class IndexedRunnable implements Runnable {
    private final Object a;
    private final Object b;

    public IndexedRunnable(int kind, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((FontCallback) a).onFontRetrieved((Typeface) b);
    }
}
