// Stands in for Play services' registration result callback binder.
package location;

import android.os.Binder;
import completion.CompletionSource;

public class ResultBinder extends Binder {
    public final CompletionSource completion;
    public final ListenerTransport transport;

    public ResultBinder(CompletionSource completion, ListenerTransport transport) {
        this.completion = completion;
        this.transport = transport;
    }
}
