/*
 * Carries the paging data of a list response (current page, last page, page size and total count)
 * and parcels it as four ints in field order. Equality and hashing use all four values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenMeta implements Parcelable {
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;

    public WallHavenMeta() {
        // All four counters start at 0, and Gson uses this constructor when it decodes the object.
        this(0, 0, 0,  0);
    }

    public WallHavenMeta(int currentPage, int lastPage, int perPage, int total) {
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.perPage = perPage;
        this.total = total;
    }

    public String toString() {
        return "WallHavenMeta(current_page=" + this.currentPage + ", last_page=" + this.lastPage + ", per_page=" + this.perPage + ", total=" + this.total + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenMeta)) return false;
        WallHavenMeta that = (WallHavenMeta) other;
        if (this.currentPage != that.currentPage) return false;
        if (this.lastPage != that.lastPage) return false;
        if (this.perPage != that.perPage) return false;
        if (this.total != that.total) return false;
        return true;
    }

    /**
     * With currentPage 1, lastPage 2, perPage 3 and total 4, Integer.hashCode returns each value
     * unchanged, so the hash runs 1, 31·1+2=33, 31·33+3=1026, 31·1026+4=31810.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.currentPage);
        result = 31 * result + Integer.hashCode(this.lastPage);
        result = 31 * result + Integer.hashCode(this.perPage);
        result = 31 * result + Integer.hashCode(this.total);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.currentPage);
        out.writeInt(this.lastPage);
        out.writeInt(this.perPage);
        out.writeInt(this.total);
    }

    public static final class MetaCreator implements Creator<WallHavenMeta> {
        @Override
        public WallHavenMeta createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four readInt calls fill currentPage,
            // lastPage, perPage and total in the order they were written.
            return new WallHavenMeta(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public WallHavenMeta[] newArray(int size) {
            return new WallHavenMeta[size];
        }
    }

    public static final Parcelable.Creator<WallHavenMeta> CREATOR = new MetaCreator();
}
