/*
 * Gson fills the three fields from the JSON keys named in @SerializedName, and the class also
 * passes between components as a Parcelable. writeToParcel writes username, then group, then the
 * avatar's own fields. CREATOR reads them back in that same order, so the two methods must change
 * together. equals and hashCode use all three fields, and two null strings count as equal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "data" object of a WallHaven user response. avatar must stay non-null, as in
 * WallHavenUploader; username and group may be null.
 */
public final class WallHavenUserData implements Parcelable {
    @SerializedName("username")
    public String username;
    @SerializedName("group")
    public String group;
    @SerializedName("avatar")
    public WallHavenAvatarDetail avatar;

    public WallHavenUserData() {
        // Delegates to the int constructor, which gives empty names and a default avatar, so a
        // no-argument construction never leaves avatar null.
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenUserData(int ignored) {
        this("", "", new WallHavenAvatarDetail(0));
    }

    public WallHavenUserData(String username, String group, WallHavenAvatarDetail avatar) {
        // A null avatar throws here, so these constructors never leave avatar null; username and
        // group are not checked.
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.username = username;
        this.group = group;
        this.avatar = avatar;
    }

    public String toString() {
        return "WallHavenUserData(username=" + this.username + ", group=" + this.group + ", avatar=" + this.avatar + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenUserData)) return false;
        WallHavenUserData that = (WallHavenUserData) other;
        return Intrinsics.areEqual(this.username, that.username)
                && Intrinsics.areEqual(this.group, that.group)
                && Intrinsics.areEqual(this.avatar, that.avatar);
    }

    public int hashCode() {
        int result = this.username == null ? 0 : this.username.hashCode();
        result = 31 * result + (this.group == null ? 0 : this.group.hashCode());
        // avatar is used without a null check, relying on the constructors. For example, username
        // "a" and group null give 97, then 31*97 = 3007, then 31*3007 = 93217 plus the avatar's
        // hash.
        return 31 * result + this.avatar.hashCode();
    }

    public int describeContents() {
        // 0 means that no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.username);
        out.writeString(this.group);
        // The avatar writes its fields inline right after the two strings, with no null marker in
        // front.
        this.avatar.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<WallHavenUserData> CREATOR = new Parcelable.Creator<WallHavenUserData>() {
        @Override
        public WallHavenUserData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the two readString calls take username
            // and then group, matching writeToParcel.
            return new WallHavenUserData(parcel.readString(), parcel.readString(), WallHavenAvatarDetail.CREATOR.createFromParcel(parcel));
        }

        @Override
        public WallHavenUserData[] newArray(int size) {
            return new WallHavenUserData[size];
        }
    };
}
