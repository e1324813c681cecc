// Stands in for Play services' listener transport binder.
package location;

import android.os.Binder;
import common.ListenerHolderRef;

public class ListenerTransport extends Binder {
    public final ListenerHolderRef holder;

    public ListenerTransport(ListenerHolderRef holder) {
        this.holder = holder;
    }
}
