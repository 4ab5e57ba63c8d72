package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class PairResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        zav accountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) (header);
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                }
            } else {
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PairResult(versionCode, connectionResult, accountResponse);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairResult[size];
    }
}
