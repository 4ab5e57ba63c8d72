/*
 * Describes a user from JSON, mixing plain strings with a nested ProfileImage and LinksUser, and
 * parcels the whole tree as one flat stream. writeToParcel emits five strings, then the profile
 * image's own fields, the location, the links' own fields and finally the totalPhotos string. The
 * creator reads them in exactly that sequence and hands the nested parts to their own creators.
 * The constructor rejects a null id, profile image or links. hashCode relies on that by calling
 * their hashCode with no null checks, while the other six fields hash as 0 when null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {
    public static final Parcelable.Creator<User> CREATOR = new UserCreator();

    @SerializedName("id")
    public final String id;

    @SerializedName("updated_at")
    public final String updatedAt;

    @SerializedName("username")
    public final String username;

    @SerializedName("name")
    public final String name;

    @SerializedName("bio")
    public final String bio;

    @SerializedName("profile_image")
    public final ProfileImage profileImage;

    @SerializedName("location")
    public final String location;

    @SerializedName("links")
    public final LinksUser links;

    /**
     * Kept as a String, so equality and hashing compare the text rather than a number.
     */
    @SerializedName("total_photos")
    public final String totalPhotos;

    public static final class UserCreator implements Parcelable.Creator<User> {
        @Override
        public User createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The nested creators consume their own strings from the same parcel, at the positions
            // writeToParcel gave them. So a change to ProfileImage's or LinksUser's layout moves
            // every read after it.
            return new User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    ProfileImage.CREATOR.createFromParcel(parcel), parcel.readString(), LinksUser.CREATOR.createFromParcel(parcel),
                    parcel.readString());
        }

        @Override
        public User[] newArray(final int size) {
            return new User[size];
        }
    }

    public User() {
        // Gson uses a no-argument constructor when one exists, so absent keys keep empty strings
        // and non-null nested objects.
        this(0);
    }

    // Builds an instance with empty values; the argument is not used.
    public User(final int ignored) {
        this("", "", "", "", "", new ProfileImage(0), "", new LinksUser(0), "");
    }

    @Override
    public String toString() {
        // The labels "updated" and "profileImg" differ from the field names, so log text does not
        // match them.
        return "User(id=" + this.id + ", updated=" + this.updatedAt + ", username=" + this.username + ", name=" + this.name + ", bio=" + this.bio + ", profileImg=" + this.profileImage + ", location=" + this.location + ", links=" + this.links + ", totalPhotos=" + this.totalPhotos + ')';
    }

    public User(final String id, final String updatedAt, final String username, final String name, final String bio,
                final ProfileImage profileImage, final String location, final LinksUser links, final String totalPhotos) {
        // These three checks back the unguarded hashCode calls below, while the remaining strings
        // may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(profileImage, "profileImg");
        Intrinsics.checkNotNullParameter(links, "links");
        this.id = id;
        this.updatedAt = updatedAt;
        this.username = username;
        this.name = name;
        this.bio = bio;
        this.profileImage = profileImage;
        this.location = location;
        this.links = links;
        this.totalPhotos = totalPhotos;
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
        else if (!(other instanceof User)) {
            return false;
        }
        else {
            final User that = (User) other;
            // Nested objects compare with their own equals, so two users match only if every image
            // URL and every link also matches.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.username, that.username)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.bio, that.bio)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.profileImage, that.profileImage)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.location, that.location)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.links, that.links)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.totalPhotos, that.totalPhotos)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.username == null ? 0 : this.username.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.bio == null ? 0 : this.bio.hashCode());
        result = result * 31 + this.profileImage.hashCode();
        result = result * 31 + (this.location == null ? 0 : this.location.hashCode());
        result = result * 31 + this.links.hashCode();
        result = result * 31 + (this.totalPhotos == null ? 0 : this.totalPhotos.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(updatedAt);
        out.writeString(username);
        out.writeString(name);
        out.writeString(bio);
        // The nested object writes its fields inline with no marker or length, so the reader must
        // know its exact field count.
        profileImage.writeToParcel(out, flags);
        out.writeString(location);
        links.writeToParcel(out, flags);
        out.writeString(totalPhotos);
    }
}
