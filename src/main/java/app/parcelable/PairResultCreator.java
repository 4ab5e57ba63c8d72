package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import b5.c0_2;

public final class PairResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int rawParcel = c5.b_2.o(parcel);
        y4.b_2 first = null;
        int versionCode = 0;
        c0_2 second = null;
        while (parcel.dataPosition() < rawParcel) {
            int fieldKey = parcel.readInt();
            char fieldId = (char) (fieldKey);
            if (fieldId == '\u0001') {
                versionCode = c5.b_2.k(parcel, fieldKey);
            } else if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    c5.b_2.n(parcel, fieldKey);
                } else {
                    second = c5.b_2.c(parcel, fieldKey, c0_2.CREATOR);
                }
            } else {
                first = c5.b_2.c(parcel, fieldKey, y4.b_2.CREATOR);
            }
        }
        c5.b_2.h(parcel, rawParcel);
        return new PairResult(versionCode, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairResult[size];
    }
}
