/*
 * Holds one URL string read from the JSON key "url" and lets it move between Android components as
 * a Parcelable. The parcel holds exactly one string, which writeToParcel writes and the creator
 * reads back from the same slot. Equality and the hash code also rest on that single value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadLocation implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances, and the nested creator
     * reads back what writeToParcel wrote.
     */
    public static final Parcelable.Creator<DownloadLocation> CREATOR = new DownloadLocationCreator();

    @SerializedName("url")
    public final String url;

    public static final class DownloadLocationCreator implements Parcelable.Creator<DownloadLocation> {
        @Override
        public DownloadLocation createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null written by writeToParcel comes back as null, so a parcelled copy stays equal
            // to its source.
            return new DownloadLocation(parcel.readString());
        }

        @Override
        public DownloadLocation[] newArray(final int size) {
            return new DownloadLocation[size];
        }
    }

    public DownloadLocation() {
        this("");
    }

    @Override
    public String toString() {
        return "DownloadLocation(url=" + this.url + ')';
    }

    public DownloadLocation(final String url) {
        this.url = url;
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
        else if (!(other instanceof DownloadLocation)) {
            return false;
        }
        else {
            final DownloadLocation that = (DownloadLocation) other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String url = this.url;
        // A null URL hashes to 0, which matches areEqual treating two nulls as equal.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(url);
    }
}
