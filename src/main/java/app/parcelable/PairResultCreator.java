package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class PairResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int rawParcel = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult first = null;
        int versionCode = 0;
        zav second = null;
        while (parcel.dataPosition() < rawParcel) {
            int fieldKey = parcel.readInt();
            char fieldId = (char) (fieldKey);
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, fieldKey);
            } else if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    SafeParcelReader.skipUnknownField(parcel, fieldKey);
                } else {
                    second = SafeParcelReader.createParcelable(parcel, fieldKey, zav.CREATOR);
                }
            } else {
                first = SafeParcelReader.createParcelable(parcel, fieldKey, ConnectionResult.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, rawParcel);
        return new PairResult(versionCode, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairResult[size];
    }
}
