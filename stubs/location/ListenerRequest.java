// Stands in for Play services' listener update request.
package location;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenerRequest implements Parcelable {
    private final int type;
    private final ListenerTransport previous;
    private final ListenerTransport current;
    private final Object unused;
    private final String tag;

    public ListenerRequest(int type, ListenerTransport previous, ListenerTransport current, Object unused, String tag) {
        this.type = type;
        this.previous = previous;
        this.current = current;
        this.unused = unused;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStrongBinder(previous);
        dest.writeStrongBinder(current);
        dest.writeValue(unused);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
