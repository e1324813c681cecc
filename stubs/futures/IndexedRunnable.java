// Stands in for a multi-role runnable; kind 9 hands a typeface to a font callback.
package futures;

import android.graphics.Typeface;
import location.FontCallback;

public class IndexedRunnable implements Runnable {
    private final Object callback;
    private final Object typeface;

    public IndexedRunnable(int kind, Object callback, Object typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        ((FontCallback) callback).onFontRetrieved((Typeface) typeface);
    }
}
