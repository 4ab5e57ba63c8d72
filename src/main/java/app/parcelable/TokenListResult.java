/*
 * Parcelable Result that holds a token string and a list of strings. getStatus depends on the
 * token alone, and writeToParcel emits the list as field 1 and the token as field 2 for
 * TokenListResultCreator.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class TokenListResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<TokenListResult> CREATOR = new TokenListResultCreator();

    public final List<String> items;

    public final String token;

    /**
     * Parameters arrive token first, but the parcel numbers items 1 and token 2; the list is
     * stored as given, not copied.
     */
    public TokenListResult(
            String token,
            ArrayList<String> items) {
        this.items = items;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // Only a null token gives Status.RESULT_CANCELED; items play no part.
        if (this.token != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null list or token is omitted from the parcel instead of being written as null.
        SafeParcelWriter.writeStringList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
