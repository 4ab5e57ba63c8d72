package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class TokenListResult extends c5.a_2 implements z4.h_2 {
    public static final Parcelable.Creator<TokenListResult> CREATOR = new TokenListResultCreator();

    public final List<String> items;

    public final String token;

    public TokenListResult(
            String token,
            ArrayList<String> items) {
        // The list is kept by reference, so caller edits to it stay visible.
        this.items = items;
        this.token = token;
    }

    @Override
    public final Status a() {
        // Only a null token gives Status.s; items play no part.
        if (this.token != null) {
            return Status.r;
        }
        return Status.s;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = g5.a_2.y(parcel, 20293);
        g5.a_2.v(parcel, 1, this.items);
        g5.a_2.t(parcel, 2, this.token);
        g5.a_2.B(parcel, start);
    }
}
