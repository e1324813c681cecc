// Stand-in for Play services' parcel writer.
package q7;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
	public static void b(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}
}
