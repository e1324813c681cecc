// Stand-in for a Play services service proxy.
package h7;

import android.os.IBinder;

public class b_2 extends q7.a_2 {
	public b_2(IBinder remote, String descriptor) {
		super(remote, descriptor);
	}
}
