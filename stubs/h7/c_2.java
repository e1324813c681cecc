// Stand-in for a Play services binder proxy.
package h7;

import android.os.IBinder;

public class c_2 extends q7.a_2 {
	public c_2(IBinder remote, String descriptor) {
		super(remote, descriptor);
	}
}
