package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import b5.c0_2;

public final class PairResult extends c5.a_2 {
    public static final Parcelable.Creator<PairResult> CREATOR = new PairResultCreator();

    public final c0_2 second;

    public final y4.b_2 first;

    public final int versionCode;

    public PairResult(int versionCode, y4.b_2 first, c0_2 second) {
        this.versionCode = versionCode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = g5.a_2.y(parcel, 20293);
        // Fields are numbered 1 version, 2 first, 3 second; PairResultCreator matches by number
        // and leaves absent ones null or 0.
        g5.a_2.q(parcel, 1, this.versionCode);
        g5.a_2.s(parcel, 2, this.first, flags);
        g5.a_2.s(parcel, 3, this.second, flags);
        g5.a_2.B(parcel, start);
    }
}
