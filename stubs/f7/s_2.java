// Stand-in for a Play services request payload.
package f7;

import android.os.Parcel;
import android.os.Parcelable;

public class s_2 implements Parcelable {
	public String a;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(a);
	}
}
