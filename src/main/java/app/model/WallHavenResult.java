/*
 * Wraps one page of list results: the decoded items under "data", paging under "meta", and a
 * catchError int. catchError is transient, so Gson skips it. Parcelling writes the item count,
 * each item inline, the meta block and then catchError, and ResultCreator reads them back in that
 * order. catchError therefore survives parcelling and takes part in equality even though it never
 * comes from JSON.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenResult implements Parcelable {
    @SerializedName("data")
    public ArrayList<WallHavenData> items;
    @SerializedName("meta")
    public WallHavenMeta meta;
    /**
     * Because it is transient, Gson neither reads nor writes it, so after decoding it holds
     * whatever the constructor set, 0 by default. It is still compared in equals and written to
     * the parcel.
     */
    public transient int catchError;

    public WallHavenResult() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenResult(int ignored) {
        // The defaults are an empty item list, an all-zero meta and catchError 0.
        this(new ArrayList<WallHavenData>(), new WallHavenMeta(0, 0, 0, 0), 0);
    }

    public WallHavenResult(ArrayList<WallHavenData> items, WallHavenMeta meta, int catchError) {
        // The error text names the JSON key "data" rather than the parameter.
        Intrinsics.checkNotNullParameter(items, "data");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.items = items;
        this.meta = meta;
        this.catchError = catchError;
    }

    public String toString() {
        return "WallHavenResult(data=" + this.items + ", meta=" + this.meta + ", catchError=" + this.catchError + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenResult)) return false;
        WallHavenResult that = (WallHavenResult) other;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (!Intrinsics.areEqual(this.meta, that.meta)) return false;
        if (this.catchError != that.catchError) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // items and meta are dereferenced directly; this relies on the constructor having rejected
        // nulls.
        int result = this.items.hashCode();
        result = 31 * result + this.meta.hashCode();
        result = 31 * result + Integer.hashCode(this.catchError);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The item count goes first so the reader knows how many WallHavenData records follow
        // before the meta block.
        out.writeInt(this.items.size());
        for (WallHavenData element : this.items) {
            element.writeToParcel(out, flags);
        }
        this.meta.writeToParcel(out, flags);
        out.writeInt(this.catchError);
    }

    public static final class ResultCreator implements Creator<WallHavenResult> {
        @Override
        public WallHavenResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the count and then exactly that many inline items; a count of 0 yields an
            // empty list, and the meta is read next.
            int size = parcel.readInt();
            ArrayList<WallHavenData> items = new ArrayList<>(size);
            for (int n = 0; n != size; n++) {
                items.add(WallHavenData.CREATOR.createFromParcel(parcel));
            }
            WallHavenMeta meta = WallHavenMeta.CREATOR.createFromParcel(parcel);
            int catchError = parcel.readInt();
            return new WallHavenResult(items, meta, catchError);
        }

        @Override
        public WallHavenResult[] newArray(int size) {
            return new WallHavenResult[size];
        }
    }

    public static final Parcelable.Creator<WallHavenResult> CREATOR = new ResultCreator();
}
