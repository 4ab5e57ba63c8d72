/*
 * Parcelable wrapper for a zat with a version code; writeToParcel numbers them 1 and 2.
 * TypedHolderCreator reads them back, skips unknown ids and leaves any absent field as 0 or null.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class TypedHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypedHolder> CREATOR = new TypedHolderCreator();

    public final int versionCode;

    public final zat payload;

    public TypedHolder(int versionCode, zat payload) {
        this.versionCode = versionCode;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // A null payload is left out of the parcel, so it reads back as null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
