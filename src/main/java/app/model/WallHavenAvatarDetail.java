/*
 * Holds three avatar URL strings keyed in JSON by "200px", "128px" and "32px" and parcels them as
 * three strings in the order big, middle, small. The creator reads them back in that order.
 * Equality compares them null-safely, and the hash code combines them with a factor of 31. Unlike
 * most other models here, the fields are not final. So a parcelled copy reflects only the values
 * at the moment writeToParcel runs.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WallHavenAvatarDetail implements Parcelable {
    public static final Parcelable.Creator<WallHavenAvatarDetail> CREATOR = new WallHavenAvatarDetailCreator();

    /**
     * The JSON key starts with a digit, so this annotation is what lets Gson map it to a Java
     * field name.
     */
    @SerializedName("200px")
    public String bigAvatar;

    @SerializedName("128px")
    public String middleAvatar;

    @SerializedName("32px")
    public String smallAvatar;

    public static final class WallHavenAvatarDetailCreator implements Parcelable.Creator<WallHavenAvatarDetail> {
        @Override
        public WallHavenAvatarDetail createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fill bigAvatar, middleAvatar and smallAvatar in argument order.
            return new WallHavenAvatarDetail(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public WallHavenAvatarDetail[] newArray(final int size) {
            return new WallHavenAvatarDetail[size];
        }
    }

    public WallHavenAvatarDetail() {
        // Gson uses a no-argument constructor when one exists, so sizes missing from the JSON keep
        // empty strings.
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public WallHavenAvatarDetail(final int ignored) {
        this("", "", "");
    }

    @Override
    public String toString() {
        return "WallHavenAvatarDetail(bigAvatar=" + this.bigAvatar + ", middleAvatar=" + this.middleAvatar + ", smallAvatar=" + this.smallAvatar + ')';
    }

    public WallHavenAvatarDetail(final String bigAvatar, final String middleAvatar, final String smallAvatar) {
        this.bigAvatar = bigAvatar;
        this.middleAvatar = middleAvatar;
        this.smallAvatar = smallAvatar;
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
        else if (!(other instanceof WallHavenAvatarDetail)) {
            return false;
        }
        else {
            final WallHavenAvatarDetail that = (WallHavenAvatarDetail) other;
            if (!Intrinsics.areEqual(this.bigAvatar, that.bigAvatar)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.middleAvatar, that.middleAvatar)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.smallAvatar, that.smallAvatar)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String bigAvatar = this.bigAvatar;
        int result = bigAvatar == null ? 0 : bigAvatar.hashCode();
        result = result * 31 + (this.middleAvatar == null ? 0 : this.middleAvatar.hashCode());
        // The fields are assignable, so changing one after the object goes into a hash-based
        // collection changes this value, and the entry may then not be found.
        result = result * 31 + (this.smallAvatar == null ? 0 : this.smallAvatar.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(bigAvatar);
        out.writeString(middleAvatar);
        out.writeString(smallAvatar);
    }
}
