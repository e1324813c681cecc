// Stands in for Play services' status callback binder.
package location;

import android.os.Binder;
import completion.CompletionSource;

public class StatusCallback extends Binder {
    public final CompletionSource completion;

    public StatusCallback(Object unused, CompletionSource completion) {
        this.completion = completion;
    }
}
