// Stands in for Play services' location request settings.
package location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.LocationRequest;

public class RequestSettings implements Parcelable {
    private final LocationRequest request;
    private final Object clients;
    private final boolean a;
    private final boolean b;
    private final boolean c;
    private final boolean d;
    private final long maxAge;

    public RequestSettings(LocationRequest request, Object clients, boolean a, boolean b, boolean c, boolean d,
            long maxAge) {
        this.request = request;
        this.clients = clients;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.maxAge = maxAge;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, request);
        dest.writeValue(clients);
        dest.writeBoolean(a);
        dest.writeBoolean(b);
        dest.writeBoolean(c);
        dest.writeBoolean(d);
        dest.writeLong(maxAge);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
