// Stand-in for a Play services binder proxy.
package gms;

import android.os.IBinder;

public class BoundService extends BaseProxy {
	public BoundService(IBinder remote, String descriptor) {
		super(remote, descriptor);
	}
}
