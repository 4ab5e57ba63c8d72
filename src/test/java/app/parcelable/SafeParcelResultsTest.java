/*
 * Robolectric round-trip tests of the safe-parcel result types. Each value is written, read back
 * through its CREATOR and written again, and both writes must match byte for byte. getStatus is
 * checked against the result code and the token.
 */
package app.parcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeParcelResultsTest {

    /**
     * Marshals the value's parcel to raw bytes, so two values can be compared byte for byte.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Reads the value back through its CREATOR and checks that it writes the same bytes again. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // The creator must consume every byte that was written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Writing the read-back value must give the same bytes as the original, so no field was
        // lost or changed.
        assertArrayEquals(bytes(value), bytes(back));
        return back;
    }

    @Test
    public void eachResultComesBackWhole() {
        Parcel source = Parcel.obtain();
        // beginObjectHeader returns the header position that finishObjectHeader needs to fill in
        // the length once fields 1 and 3 are written.
        int start = SafeParcelWriter.beginObjectHeader(source);
        SafeParcelWriter.writeInt(source, 1, 1);
        SafeParcelWriter.writeParcelable(source, 3, new ConnectionResult(8), 0, false);
        SafeParcelWriter.finishObjectHeader(source, start);
        // Rewinds so the creator reads from the header.
        source.setDataPosition(0);
        zav response = zav.CREATOR.createFromParcel(source);

        // The zav built above goes inside the PairResult, so a nested safe-parcel object is part
        // of the byte comparison.
        PairResult pair = roundTrip(new PairResult(3, new ConnectionResult(4), response), PairResult.CREATOR);
        assertEquals(3, pair.versionCode);
        assertEquals(new ConnectionResult(4), pair.connectionResult);
        assertEquals(response, pair.accountResponse);

        // Only the version code is asserted; the byte comparison in roundTrip covers the nested
        // zat.
        TypedHolder holder = roundTrip(new TypedHolder(2, new zat(new Account("me", "app"), 5, null)), TypedHolder.CREATOR);
        assertEquals(2, holder.versionCode);

        Intent intent = new Intent("show", Uri.parse("http://127.0.0.1/p"));
        // The Intent's action must survive the round trip.
        StatusResult status = roundTrip(new StatusResult(2, 7, intent), StatusResult.CREATOR);
        assertEquals(7, status.resultCode);
        assertEquals("show", status.data.getAction());

        TokenListResult tokens = roundTrip(new TokenListResult("tok", new ArrayList<>(Arrays.asList("a", "b"))), TokenListResult.CREATOR);
        assertEquals("tok", tokens.token);
        assertEquals(Arrays.asList("a", "b"), tokens.items);
    }

    @Test
    public void statusFollowsResultCodeAndToken() {
        // A default StatusResult reports success, and result code -1 reports canceled.
        assertSame(Status.RESULT_SUCCESS, new StatusResult().getStatus());
        assertSame(Status.RESULT_CANCELED, new StatusResult(2, -1, null).getStatus());
        // A TokenListResult succeeds when it has a token, even with no items, and is canceled
        // without one, even when it has items.
        assertSame(Status.RESULT_SUCCESS, new TokenListResult("tok", new ArrayList<>()).getStatus());
        assertSame(Status.RESULT_CANCELED, new TokenListResult(null, new ArrayList<>(Arrays.asList("a"))).getStatus());
        // Absent fields read back as 0 and null.
        assertSame(Status.RESULT_CANCELED, roundTrip(new TokenListResult(null, null), TokenListResult.CREATOR).getStatus());
    }
}
