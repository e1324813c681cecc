// Stands in for Play services' location request.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequest implements Parcelable {
    public int priority = 102;
    public long intervalMillis = 3600000L;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields, unlike Play services' headed safe-parcel format.
        dest.writeInt(priority);
        dest.writeLong(intervalMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
