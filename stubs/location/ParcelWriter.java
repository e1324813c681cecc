// Stands in for Play services' parcel writer: a presence flag, then the parcelable.
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    public static void write(Parcel dest, Parcelable value) {
        gms.ParcelCodec.writeParcelable(dest, value);
    }
}
