// Stand-in for a Play services request that travels in a Parcel.
package f7;

import android.os.Parcel;
import android.os.Parcelable;

public class p_2 implements Parcelable {
	public final String a;

	public p_2(String value) {
		this.a = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(a);
	}
}
