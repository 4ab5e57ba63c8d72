/*
 * Holds a type string and a title string from the JSON keys "type" and "title" and parcels them as
 * two strings in that order. writeToParcel and the creator must keep that order. Equality compares
 * both fields null-safely, and the hash code is the type's hash times 31 plus the title's hash.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Tag implements Parcelable {
    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    @SerializedName("type")
    public final String type;

    @SerializedName("title")
    public final String title;

    public static final class TagCreator implements Parcelable.Creator<Tag> {
        @Override
        public Tag createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first read goes to type and the second to title, mirroring writeToParcel.
            return new Tag(parcel.readString(), parcel.readString());
        }

        @Override
        public Tag[] newArray(final int size) {
            return new Tag[size];
        }
    }

    public Tag() {
        // Gson uses a no-argument constructor when one exists, so keys absent from the JSON keep
        // these empty strings.
        this("", "");
    }

    @Override
    public String toString() {
        return "Tag(type=" + this.type + ", title=" + this.title + ')';
    }

    public Tag(final String type, final String title) {
        this.type = type;
        this.title = title;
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
        else if (!(other instanceof Tag)) {
            return false;
        }
        else {
            final Tag that = (Tag) other;
            if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String type = this.type;
        int result = type == null ? 0 : type.hashCode();
        // For type null and title "a" this gives 0*31+97 = 97, since null fields count as 0.
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(type);
        out.writeString(title);
    }
}
