package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import b5.a0_2;

public final class TypedHolder extends c5.a_2 {
    public static final Parcelable.Creator<TypedHolder> CREATOR = new TypedHolderCreator();

    public final int versionCode;

    public final a0_2 payload;

    public TypedHolder(int versionCode, a0_2 payload) {
        this.versionCode = versionCode;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers must match TypedHolderCreator, which skips unknown fields and leaves
        // missing ones at 0 or null.
        int start = g5.a_2.y(parcel, 20293);
        g5.a_2.q(parcel, 1, this.versionCode);
        g5.a_2.s(parcel, 2, this.payload, flags);
        g5.a_2.B(parcel, start);
    }
}
