/*
 * Describes who uploaded a wallpaper: a username, a group string and a nested
 * WallHavenAvatarDetail. Gson fills all three from the named keys. The parcel holds the two
 * strings followed by the avatar's own inline record. avatar must be non-null because the
 * constructor, hashCode and writeToParcel all depend on it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenUploader implements Parcelable {
    @SerializedName("username")
    public String username;
    @SerializedName("group")
    public String group;
    @SerializedName("avatar")
    public WallHavenAvatarDetail avatar;

    public WallHavenUploader() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenUploader(int ignored) {
        // The defaults are two empty strings and a fresh WallHavenAvatarDetail built through its
        // own int constructor.
        this("", "", new WallHavenAvatarDetail(0));
    }

    public WallHavenUploader(String username, String group, WallHavenAvatarDetail avatar) {
        // Only avatar is checked; username and group may be null.
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.username = username;
        this.group = group;
        this.avatar = avatar;
    }

    public String toString() {
        return "WallHavenUploader(username=" + this.username + ", group=" + this.group + ", avatar=" + this.avatar + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenUploader)) return false;
        WallHavenUploader that = (WallHavenUploader) other;
        if (!Intrinsics.areEqual(this.username, that.username)) return false;
        if (!Intrinsics.areEqual(this.group, that.group)) return false;
        if (!Intrinsics.areEqual(this.avatar, that.avatar)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.username == null ? 0 : this.username.hashCode();
        result = 31 * result + (this.group == null ? 0 : this.group.hashCode());
        // avatar is hashed without a null test, which relies on the constructor check.
        result = 31 * result + this.avatar.hashCode();
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.username);
        out.writeString(this.group);
        // The avatar is appended inline after the two strings, so UploaderCreator must read the
        // strings before calling the avatar's CREATOR.
        this.avatar.writeToParcel(out, flags);
    }

    public static final class UploaderCreator implements Creator<WallHavenUploader> {
        @Override
        public WallHavenUploader createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation reads username, then group, then the avatar record,
            // matching the write order.
            return new WallHavenUploader(parcel.readString(), parcel.readString(), WallHavenAvatarDetail.CREATOR.createFromParcel(parcel));
        }

        @Override
        public WallHavenUploader[] newArray(int size) {
            return new WallHavenUploader[size];
        }
    }

    public static final Parcelable.Creator<WallHavenUploader> CREATOR = new UploaderCreator();
}
