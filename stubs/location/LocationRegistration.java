// Stands in for Play services' location update registration.
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRegistration implements Parcelable {
    private final int type;
    private final RequestSettings settings;
    private final Object a;
    private final ListenerTransport transport;
    private final Object b;
    private final ResultBinder callback;
    private final String tag;

    public LocationRegistration(int type, RequestSettings settings, Object a, ListenerTransport transport, Object b,
            ResultBinder callback, String tag) {
        this.type = type;
        this.settings = settings;
        this.a = a;
        this.transport = transport;
        this.b = b;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        ParcelWriter.write(dest, settings);
        dest.writeValue(a);
        dest.writeStrongBinder(transport);
        dest.writeValue(b);
        dest.writeStrongBinder(callback);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
