/*
 * Holds three image URL strings from the JSON keys "small", "medium" and "large" and parcels them
 * as three strings in that order. User writes and reads this layout inline in its own parcel. So
 * the creator and writeToParcel must stay in step with each other and with the field count.
 * Equality is null-safe per field, and the hash code combines the three with a factor of 31.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImage implements Parcelable {
    public static final Parcelable.Creator<ProfileImage> CREATOR = new ProfileImageCreator();

    @SerializedName("small")
    public final String small;

    @SerializedName("medium")
    public final String medium;

    @SerializedName("large")
    public final String large;

    public static final class ProfileImageCreator implements Parcelable.Creator<ProfileImage> {
        @Override
        public ProfileImage createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right, so the order matches writeToParcel: small, medium,
            // large.
            return new ProfileImage(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ProfileImage[] newArray(final int size) {
            return new ProfileImage[size];
        }
    }

    public ProfileImage() {
        // Gson uses a no-argument constructor when one exists, so absent keys keep the empty
        // strings. User's empty constructor also builds its default image through the int
        // overload.
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public ProfileImage(final int ignored) {
        this("", "", "");
    }

    @Override
    public String toString() {
        return "ProfileImage(small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ')';
    }

    public ProfileImage(final String small, final String medium, final String large) {
        this.small = small;
        this.medium = medium;
        this.large = large;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof ProfileImage)) {
            return false;
        }
        else {
            final ProfileImage that = (ProfileImage) other;
            if (!Intrinsics.areEqual(this.small, that.small)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.medium, that.medium)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.large, that.large)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String small = this.small;
        int result = small == null ? 0 : small.hashCode();
        // With small "a" and the other two null, the result is 97*31*31 = 93217, since nulls count
        // as 0.
        result = result * 31 + (this.medium == null ? 0 : this.medium.hashCode());
        result = result * 31 + (this.large == null ? 0 : this.large.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(small);
        out.writeString(medium);
        out.writeString(large);
    }
}
