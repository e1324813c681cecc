// Stand-in for Play services' binder proxy base: the remote binder (d) and its interface descriptor.
package q7;

import android.os.IBinder;
import android.os.Parcel;

public class a_2 {
	public final IBinder d;
	public final String e;

	public a_2(IBinder remote, String descriptor) {
		this.d = remote;
		this.e = descriptor;
	}

	public Parcel a() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(e);
		return parcel;
	}
}
