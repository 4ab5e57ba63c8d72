package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class PairResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairResult> CREATOR = new PairResultCreator();

    public final zav second;

    public final ConnectionResult first;

    public final int versionCode;

    public PairResult(int versionCode, ConnectionResult first, zav second) {
        this.versionCode = versionCode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are numbered 1 version, 2 first, 3 second; PairResultCreator matches by number
        // and leaves absent ones null or 0.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.first, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.second, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
