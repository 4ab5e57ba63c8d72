/*
 * Holds four profile link strings from the JSON keys "self", "portfolio", "html" and "photos" and
 * moves them through a Parcel as four strings in field order. writeToParcel and the creator share
 * that order. User embeds this layout inside its own parcel, so changing it shifts every field
 * User reads afterward. Equality and hashing cover all four fields, each null-safe.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LinksUser implements Parcelable {
    public static final Parcelable.Creator<LinksUser> CREATOR = new LinksUserCreator();

    @SerializedName("self")
    public final String self;

    @SerializedName("portfolio")
    public final String portfolio;

    @SerializedName("html")
    public final String html;

    @SerializedName("photos")
    public final String photos;

    public static final class LinksUserCreator implements Parcelable.Creator<LinksUser> {
        @Override
        public LinksUser createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen left to right, which matches the write order self, portfolio, html,
            // photos, and each null string round-trips as null.
            return new LinksUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public LinksUser[] newArray(final int size) {
            return new LinksUser[size];
        }
    }

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep the
     * empty strings from the delegated constructor.
     */
    public LinksUser() {
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public LinksUser(final int ignored) {
        this("", "", "", "");
    }

    @Override
    public String toString() {
        return "LinksUser(self=" + this.self + ", portfolio=" + this.portfolio + ", html=" + this.html + ", photos=" + this.photos + ')';
    }

    public LinksUser(final String self, final String portfolio, final String html, final String photos) {
        this.self = self;
        this.portfolio = portfolio;
        this.html = html;
        this.photos = photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        // Fields are compared one by one with Intrinsics.areEqual, which treats two nulls as equal
        // and stops at the first mismatch.
        if (this == other) {
            return true;
        }
        else if (!(other instanceof LinksUser)) {
            return false;
        }
        else {
            final LinksUser that = (LinksUser) other;
            if (!Intrinsics.areEqual(this.self, that.self)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.portfolio, that.portfolio)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.html, that.html)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.photos, that.photos)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String self = this.self;
        int result = self == null ? 0 : self.hashCode();
        // Null fields add 0. For self "a" with the other three null, the result is 97*31*31*31 =
        // 2889727.
        result = result * 31 + (this.portfolio == null ? 0 : this.portfolio.hashCode());
        result = result * 31 + (this.html == null ? 0 : this.html.hashCode());
        result = result * 31 + (this.photos == null ? 0 : this.photos.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(self);
        out.writeString(portfolio);
        out.writeString(html);
        out.writeString(photos);
    }
}
