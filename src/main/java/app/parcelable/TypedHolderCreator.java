package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import b5.a0_2;

public final class TypedHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int rawParcel = c5.b_2.o(parcel);
        int versionCode = 0;
        a0_2 payload = null;
        while (parcel.dataPosition() < rawParcel) {
            int fieldKey = parcel.readInt();
            char fieldId = (char) (fieldKey);
            if (fieldId == '\u0001') {
                versionCode = c5.b_2.k(parcel, fieldKey);
            } else if (fieldId != '\u0002') {
                c5.b_2.n(parcel, fieldKey);
            } else {
                payload = c5.b_2.c(parcel, fieldKey, a0_2.CREATOR);
            }
        }
        c5.b_2.h(parcel, rawParcel);
        return new TypedHolder(versionCode, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedHolder[size];
    }
}
