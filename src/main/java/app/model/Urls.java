/*
 * Holds six image URL strings taken from the JSON keys "raw", "full", "regular", "small", "thumb"
 * and "small_s3" and moves them through a Parcel as six strings in that order. The creator reads
 * them back by position. So adding, removing or reordering a field means changing the constructor
 * call, writeToParcel and the creator together. Equality checks all six null-safely and stops at
 * the first difference. The hash code folds them left to right with a factor of 31.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Urls implements Parcelable {
    public static final Parcelable.Creator<Urls> CREATOR = new UrlsCreator();

    @SerializedName("raw")
    public final String raw;

    @SerializedName("full")
    public final String full;

    @SerializedName("regular")
    public final String regular;

    @SerializedName("small")
    public final String small;

    @SerializedName("thumb")
    public final String thumb;

    /**
     * The Java name differs from the JSON key "small_s3". The annotation keeps the mapping, and
     * toString prints the key form.
     */
    @SerializedName("small_s3")
    public final String smallS3;

    public static final class UrlsCreator implements Parcelable.Creator<Urls> {
        @Override
        public Urls createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Six reads fill raw, full, regular, small, thumb and smallS3 in argument order,
            // matching the six writes.
            return new Urls(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Urls[] newArray(final int size) {
            return new Urls[size];
        }
    }

    public Urls() {
        // Gson uses a no-argument constructor when one exists, so any of the six keys missing from
        // the JSON keeps an empty string.
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public Urls(final int ignored) {
        this("", "", "", "", "", "");
    }

    @Override
    public String toString() {
        return "Urls(raw=" + this.raw + ", full=" + this.full + ", regular=" + this.regular + ", small=" + this.small + ", thumb=" + this.thumb + ", small_s3=" + this.smallS3 + ')';
    }

    public Urls(final String raw, final String full, final String regular, final String small, final String thumb, final String smallS3) {
        this.raw = raw;
        this.full = full;
        this.regular = regular;
        this.small = small;
        this.thumb = thumb;
        this.smallS3 = smallS3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof Urls)) {
            return false;
        }
        else {
            final Urls that = (Urls) other;
            if (!Intrinsics.areEqual(this.raw, that.raw)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.full, that.full)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.regular, that.regular)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.small, that.small)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.thumb, that.thumb)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.smallS3, that.smallS3)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String raw = this.raw;
        int result = raw == null ? 0 : raw.hashCode();
        // With raw "a" and the other five null, the result is 97 multiplied by 31 five times,
        // which is 2777027647. That exceeds the int range and wraps to -1517939649 with no
        // exception, as Java int arithmetic does.
        result = result * 31 + (this.full == null ? 0 : this.full.hashCode());
        result = result * 31 + (this.regular == null ? 0 : this.regular.hashCode());
        result = result * 31 + (this.small == null ? 0 : this.small.hashCode());
        result = result * 31 + (this.thumb == null ? 0 : this.thumb.hashCode());
        result = result * 31 + (this.smallS3 == null ? 0 : this.smallS3.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(raw);
        out.writeString(full);
        out.writeString(regular);
        out.writeString(small);
        out.writeString(thumb);
        out.writeString(smallS3);
    }
}
