/*
 * Describes one tag attached to a wallpaper: a numeric id and the name, alias, category, purity
 * and creation-time strings. Gson fills it from the named keys, and it parcels as one int followed
 * by five strings. Equality and hashing compare all six fields. The main constructor takes id
 * last, while the parcel puts it first.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallHavenTags implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("alias")
    public String alias;
    @SerializedName("category")
    public String category;
    @SerializedName("purity")
    public String purity;
    @SerializedName("created_at")
    public String createdAt;

    public WallHavenTags() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenTags(int ignored) {
        // The defaults are five empty strings and id 0.
        this("", "", "", "", "", 0);
    }

    /**
     * None of the strings are checked, so any of them may be null; equals, hashCode and the parcel
     * accept null strings.
     */
    public WallHavenTags(String name, String alias, String category, String purity, String createdAt, int id) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.category = category;
        this.purity = purity;
        this.createdAt = createdAt;
    }

    public String toString() {
        return "WallHavenTags(id=" + this.id + ", name=" + this.name + ", alias=" + this.alias + ", category=" + this.category + ", purity=" + this.purity + ", create_at=" + this.createdAt + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenTags)) return false;
        WallHavenTags that = (WallHavenTags) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.alias, that.alias)) return false;
        if (!Intrinsics.areEqual(this.category, that.category)) return false;
        if (!Intrinsics.areEqual(this.purity, that.purity)) return false;
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        return true;
    }

    public int hashCode() {
        // With id 5 and every string null, each step multiplies by 31 and adds 0: 5, 155, 4805,
        // 148955, 4617605, 143145755.
        int result = Integer.hashCode(this.id);
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        result = 31 * result + (this.alias == null ? 0 : this.alias.hashCode());
        result = 31 * result + (this.category == null ? 0 : this.category.hashCode());
        result = 31 * result + (this.purity == null ? 0 : this.purity.hashCode());
        result = 31 * result + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        return result;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * id goes first, then the strings in field order; TagsCreator must read them in this same
     * order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.alias);
        out.writeString(this.category);
        out.writeString(this.purity);
        out.writeString(this.createdAt);
    }

    public static final class TagsCreator implements Creator<WallHavenTags> {
        @Override
        public WallHavenTags createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The id is written first, but passed last to the constructor.
            int id = parcel.readInt();
            String name = parcel.readString();
            String alias = parcel.readString();
            String category = parcel.readString();
            String purity = parcel.readString();
            String createdAt = parcel.readString();
            return new WallHavenTags(name, alias, category, purity, createdAt, id);
        }

        @Override
        public WallHavenTags[] newArray(int size) {
            return new WallHavenTags[size];
        }
    }

    public static final Parcelable.Creator<WallHavenTags> CREATOR = new TagsCreator();
}
