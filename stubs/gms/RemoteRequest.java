// Stand-in for a Play services request that travels in a Parcel.
package gms;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteRequest implements Parcelable {
	public final String value;

	public RemoteRequest(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(value);
	}
}
