// Stand-in for a Play services request payload.
package gms;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestPayload implements Parcelable {
	public String value;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(value);
	}
}
