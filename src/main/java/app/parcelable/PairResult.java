/*
 * Parcelable pair of a ConnectionResult and a zav, with a version code. writeToParcel writes them
 * field by field and PairResultCreator rebuilds them. The creator accepts fields in any order,
 * skips unknown ids and checks that it stopped exactly at the end recorded in the header.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class PairResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairResult> CREATOR = new PairResultCreator();

    public final zav accountResponse;

    public final ConnectionResult connectionResult;

    public final int versionCode;

    public PairResult(int versionCode, ConnectionResult connectionResult, zav accountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader patches this start position with the body length, so the two calls
        // must stay paired around the field writes.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are numbered 1 version, 2 connection result, 3 account response; PairResultCreator
        // matches by number and leaves absent ones null or 0.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Passing false means a null value is left out of the parcel instead of being written as a
        // null marker.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.accountResponse, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
