/*
 * Holds three image address strings, under the keys large, original and small, for one wallpaper.
 * Gson fills it, and it parcels as three strings in field order. Equality and hashing compare all
 * three, and a null is allowed in each.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenThumbs implements Parcelable {
    @SerializedName("large")
    public String large;
    @SerializedName("original")
    public String original;
    @SerializedName("small")
    public String small;

    public WallHavenThumbs() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenThumbs(int ignored) {
        // All three strings default to empty rather than null.
        this("", "", "");
    }

    /**
     * No null checks here; null strings are written and read back as null through the parcel.
     */
    public WallHavenThumbs(String large, String original, String small) {
        this.large = large;
        this.original = original;
        this.small = small;
    }

    public String toString() {
        return "WallHavenThumbs(large=" + this.large + ", original=" + this.original + ", small=" + this.small + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenThumbs)) return false;
        WallHavenThumbs that = (WallHavenThumbs) other;
        if (!Intrinsics.areEqual(this.large, that.large)) return false;
        if (!Intrinsics.areEqual(this.original, that.original)) return false;
        if (!Intrinsics.areEqual(this.small, that.small)) return false;
        return true;
    }

    public int hashCode() {
        // Null strings add 0, so a thumbs object with all three fields null hashes to 0.
        int result = this.large == null ? 0 : this.large.hashCode();
        result = 31 * result + (this.original == null ? 0 : this.original.hashCode());
        result = 31 * result + (this.small == null ? 0 : this.small.hashCode());
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.large);
        out.writeString(this.original);
        out.writeString(this.small);
    }

    public static final class ThumbsCreator implements Creator<WallHavenThumbs> {
        @Override
        public WallHavenThumbs createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the three reads fill large, original and
            // small in the order writeToParcel wrote them.
            return new WallHavenThumbs(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public WallHavenThumbs[] newArray(int size) {
            return new WallHavenThumbs[size];
        }
    }

    public static final Parcelable.Creator<WallHavenThumbs> CREATOR = new ThumbsCreator();
}
