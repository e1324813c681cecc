// Stands in for the transport library's backend.
package transport;

import android.content.Context;
import backend.BackendSettings;

public class TransportBackend {
    public final Context context;
    public final BackendSettings settings;

    public TransportBackend(Context context, BackendSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
