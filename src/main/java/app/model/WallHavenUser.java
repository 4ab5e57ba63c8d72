/*
 * Wraps a single WallHavenUserData under the JSON key "data". For parcelling, equality and hashing
 * it adds nothing of its own and delegates each to that inner object, so its parcel bytes are
 * exactly those of data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenUser implements Parcelable {
    @SerializedName("data")
    public WallHavenUserData data;

    public WallHavenUser() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenUser(int ignored) {
        // The default wraps a fresh WallHavenUserData built through its int constructor.
        this(new WallHavenUserData(0));
    }

    public WallHavenUser(WallHavenUserData data) {
        // Throws on null so that hashCode and writeToParcel can dereference data without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public String toString() {
        return "WallHavenUser(data=" + this.data + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenUser)) return false;
        WallHavenUser that = (WallHavenUser) other;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return true;
    }

    public int hashCode() {
        // The hash equals data's own hash, so a wrapper and its inner object hash alike.
        return this.data.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.data.writeToParcel(out, flags);
    }

    public static final class UserCreator implements Creator<WallHavenUser> {
        @Override
        public WallHavenUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the inner record directly, because writeToParcel writes nothing before or
            // after it.
            return new WallHavenUser(WallHavenUserData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public WallHavenUser[] newArray(int size) {
            return new WallHavenUser[size];
        }
    }

    public static final Parcelable.Creator<WallHavenUser> CREATOR = new UserCreator();
}
