package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int rawParcel = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> items = null;
        String token = null;
        while (parcel.dataPosition() < rawParcel) {
            int fieldKey = parcel.readInt();
            char fieldId = (char) (fieldKey);
            if (fieldId == '\u0001') {
                items = SafeParcelReader.createStringList(parcel, fieldKey);
            } else if (fieldId == '\u0002') {
                token = SafeParcelReader.createString(parcel, fieldKey);
            } else {
                SafeParcelReader.skipUnknownField(parcel, fieldKey);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, rawParcel);
        return new TokenListResult(token, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenListResult[size];
    }
}
