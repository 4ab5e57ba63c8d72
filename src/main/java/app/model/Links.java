/*
 * Carries three link strings from the JSON keys "self", "download" and "download_location" and
 * parcels them as three strings in declaration order. The creator must read in the same order that
 * writeToParcel writes, because swapping either side would silently shift values between fields.
 * Equality compares all three null-safely, and the hash code folds them with a factor of 31.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Links implements Parcelable {
    public static final Parcelable.Creator<Links> CREATOR = new LinksCreator();

    @SerializedName("self")
    public final String self;

    @SerializedName("download")
    public final String download;

    @SerializedName("download_location")
    public final String downloadLocation;

    public static final class LinksCreator implements Parcelable.Creator<Links> {
        @Override
        public Links createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads land in self, download
            // and downloadLocation in that order.
            return new Links(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Links[] newArray(final int size) {
            return new Links[size];
        }
    }

    /**
     * Gson uses a no-argument constructor when one exists, so JSON keys that are absent leave the
     * empty strings set here.
     */
    public Links() {
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public Links(final int ignored) {
        this("", "", "");
    }

    @Override
    public String toString() {
        return "Links(self=" + this.self + ", download=" + this.download + ", downloadLocation=" + this.downloadLocation + ')';
    }

    public Links(final String self, final String download, final String downloadLocation) {
        this.self = self;
        this.download = download;
        this.downloadLocation = downloadLocation;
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
        else if (!(other instanceof Links)) {
            return false;
        }
        else {
            final Links that = (Links) other;
            if (!Intrinsics.areEqual(this.self, that.self)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.download, that.download)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.downloadLocation, that.downloadLocation)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String self = this.self;
        int result = self == null ? 0 : self.hashCode();
        // Each step is result*31 plus the field's hash, with null as 0. For self null, download
        // "a" and downloadLocation null, the result is (0*31+97)*31+0 = 3007.
        result = result * 31 + (this.download == null ? 0 : this.download.hashCode());
        result = result * 31 + (this.downloadLocation == null ? 0 : this.downloadLocation.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(self);
        out.writeString(download);
        out.writeString(downloadLocation);
    }
}
