package app.parcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) (header);
            if (fieldId == '\u0001') {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0002') {
                resultCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0003') {
                data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(versionCode, resultCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
