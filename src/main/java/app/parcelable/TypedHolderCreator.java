package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class TypedHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) (header);
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != '\u0002') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                payload = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TypedHolder(versionCode, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedHolder[size];
    }
}
