package app.parcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends c5.a_2 implements z4.h_2 {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public final int versionCode;

    public int resultCode;

    public Intent data;

    /**
     * These defaults give result code 0, so a() returns Status.r.
     */
    public StatusResult() {
        this(2, 0, null);
    }

    public StatusResult(
            int versionCode,
            int resultCode,
            Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status a() {
        // Only code 0 maps to Status.r; any other value, negatives included, maps to Status.s.
        if (this.resultCode == 0) {
            return Status.r;
        }
        return Status.s;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = g5.a_2.y(parcel, 20293);
        // Field numbers 1 to 3 must stay in step with StatusResultCreator.
        g5.a_2.q(parcel, 1, this.versionCode);
        g5.a_2.q(parcel, 2, this.resultCode);
        g5.a_2.s(parcel, 3, this.data, flags);
        g5.a_2.B(parcel, start);
    }
}
