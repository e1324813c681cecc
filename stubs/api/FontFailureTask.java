// Stands in for the font loader's failure report task.
package api;

import location.FontCallback;

public class FontFailureTask implements Runnable {
    private final FontCallback callback;
    private final int status;

    public FontFailureTask(FontCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(status);
    }
}
