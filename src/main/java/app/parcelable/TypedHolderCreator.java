package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class TypedHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int rawParcel = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat payload = null;
        while (parcel.dataPosition() < rawParcel) {
            int fieldKey = parcel.readInt();
            char fieldId = (char) (fieldKey);
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, fieldKey);
            } else if (fieldId != '\u0002') {
                SafeParcelReader.skipUnknownField(parcel, fieldKey);
            } else {
                payload = SafeParcelReader.createParcelable(parcel, fieldKey, zat.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, rawParcel);
        return new TypedHolder(versionCode, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedHolder[size];
    }
}
