// Stand-in for a Play services service proxy.
package gms;

import android.os.IBinder;

public class RemoteService extends BaseProxy {
	public RemoteService(IBinder remote, String descriptor) {
		super(remote, descriptor);
	}
}
