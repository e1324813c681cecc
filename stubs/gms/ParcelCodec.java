// Stand-in for Play services' parcel writer.
package gms;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCodec {
	public static void writeParcelable(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}
}
