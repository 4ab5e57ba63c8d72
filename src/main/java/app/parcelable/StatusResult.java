/*
 * Parcelable Result that pairs an integer result code with an optional Intent. getStatus reduces
 * the code to success or cancel, and writeToParcel emits version, code and intent as fields 1 to 3
 * for StatusResultCreator.
 */
package app.parcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public final int versionCode;

    /**
     * Not final, so it can change after construction; getStatus reads the current value on each
     * call.
     */
    public int resultCode;

    /**
     * May be null, as the no-argument constructor leaves it; a null is then omitted from the
     * parcel.
     */
    public Intent data;

    /**
     * These defaults give result code 0, so getStatus() returns Status.RESULT_SUCCESS.
     */
    public StatusResult() {
        this(2, 0, null);
    }

    /**
     * Stores its arguments as given with no range check, so any int code is accepted.
     */
    public StatusResult(
            int versionCode,
            int resultCode,
            Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only code 0 maps to Status.RESULT_SUCCESS; any other value, negatives included, maps to Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
