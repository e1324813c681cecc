// Stands in for Play services' location manager service proxy.
package location;

import android.os.IBinder;
import binder.ServiceProxy;

public class LocationService extends ServiceProxy {
    public LocationService(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
