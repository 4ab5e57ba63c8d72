/*
 * Holds the full record of one wallpaper as Gson decodes it from the JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable. The nested uploader,
 * thumbs and tags objects write themselves inline through their own writeToParcel and are rebuilt
 * by their own CREATOR. The parcel is therefore one flat sequence that writeToParcel produces and
 * ImageDetailCreator consumes in exactly the same order. Equality and hashing cover every field,
 * and the colors array is compared by content.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and non-final, so values can be replaced after construction without
 * passing the constructor's null checks.
 */
final public class WallHavenImageDetail implements Parcelable {
    @SerializedName("id")
    public String imageId;
    @SerializedName("url")
    public String url;
    @SerializedName("short_url")
    public String shortUrl;
    @SerializedName("uploader")
    public WallHavenUploader uploader;
    @SerializedName("views")
    public String views;
    @SerializedName("favorites")
    public String favorites;
    @SerializedName("source")
    public String source;
    @SerializedName("purity")
    public String purity;
    @SerializedName("category")
    public String category;
    /**
     * Pixel sizes are plain ints and default to 0 when no value is supplied.
     */
    @SerializedName("dimension_x")
    public int dimensionX;
    @SerializedName("dimension_y")
    public int dimensionY;
    @SerializedName("resolution")
    public String resolution;
    @SerializedName("ratio")
    public String ratio;
    /**
     * Kept as a long, so the parcel carries it with writeLong and readLong rather than as an int.
     */
    @SerializedName("file_size")
    public long fileSize;
    @SerializedName("file_type")
    public String fileType;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * This is the only reference field that the default constructor leaves null; the parcel round
     * trip keeps that null.
     */
    @SerializedName("colors")
    public String[] colors;
    @SerializedName("path")
    public String path;
    @SerializedName("thumbs")
    public WallHavenThumbs thumbs;
    @SerializedName("tags")
    public ArrayList<WallHavenTags> tags;

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep the
     * defaults set through the ignored-int constructor instead of Java's null.
     */
    public WallHavenImageDetail() {
        this(0);
    }

    // The argument is ignored; all fields get their default values.
    public WallHavenImageDetail(int ignored) {
        // The defaults are empty strings, zero numbers, freshly built nested objects and an empty
        // tag list, with colors null. Each instance gets its own nested objects and list, so two
        // default instances share no mutable state.
        this("", "", "", new WallHavenUploader(0), "", "", "", "", "", 0, 0, "", "", 0L, "", "", null, "", new WallHavenThumbs(0), new ArrayList<WallHavenTags>());
    }

    /**
     * Only uploader, thumbs and tags are checked; checkNotNullParameter throws on null before any
     * field is set. The string fields and colors may be null. hashCode and writeToParcel
     * dereference the three checked fields with no further test.
     */
    public WallHavenImageDetail(String imageId, String url, String shortUrl, WallHavenUploader uploader, String views, String favorites, String source, String purity, String category, int dimensionX, int dimensionY, String resolution, String ratio, long fileSize, String fileType, String createdAt, String[] colors, String path, WallHavenThumbs thumbs, ArrayList<WallHavenTags> tags) {
        Intrinsics.checkNotNullParameter(uploader, "uploader");
        Intrinsics.checkNotNullParameter(thumbs, "thumbs");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.imageId = imageId;
        this.url = url;
        this.shortUrl = shortUrl;
        this.uploader = uploader;
        this.views = views;
        this.favorites = favorites;
        this.source = source;
        this.purity = purity;
        this.category = category;
        this.dimensionX = dimensionX;
        this.dimensionY = dimensionY;
        this.resolution = resolution;
        this.ratio = ratio;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.createdAt = createdAt;
        // The caller's array reference is stored as is, so later changes to that array show up in
        // equals, hashCode and the parcel.
        this.colors = colors;
        this.path = path;
        this.thumbs = thumbs;
        this.tags = tags;
    }

    public String toString() {
        // Arrays.toString prints the colors contents rather than the array identity; the nested
        // objects print through their own toString.
        return "WallHavenImageDetail(id=" + this.imageId + ", url=" + this.url + ", short_url=" + this.shortUrl + ", uploader=" + this.uploader + ", views=" + this.views + ", favorites=" + this.favorites + ", source=" + this.source + ", purity=" + this.purity + ", category=" + this.category + ", dimension_x=" + this.dimensionX + ", dimension_y=" + this.dimensionY + ", resolution=" + this.resolution + ", ratio=" + this.ratio + ", file_size=" + this.fileSize + ", file_Type=" + this.fileType + ", created_at=" + this.createdAt + ", colors=" + Arrays.toString(this.colors) + ", path=" + this.path + ", thumbs=" + this.thumbs + ", tags=" + this.tags + ')';
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The primitives are
     * compared with !=. Two details whose colors are distinct arrays holding the same strings in
     * the same order still compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WallHavenImageDetail)) return false;
        WallHavenImageDetail that = (WallHavenImageDetail) other;
        if (!Intrinsics.areEqual(this.imageId, that.imageId)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.shortUrl, that.shortUrl)) return false;
        if (!Intrinsics.areEqual(this.uploader, that.uploader)) return false;
        if (!Intrinsics.areEqual(this.views, that.views)) return false;
        if (!Intrinsics.areEqual(this.favorites, that.favorites)) return false;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        if (!Intrinsics.areEqual(this.purity, that.purity)) return false;
        if (!Intrinsics.areEqual(this.category, that.category)) return false;
        if (this.dimensionX != that.dimensionX) return false;
        if (this.dimensionY != that.dimensionY) return false;
        if (!Intrinsics.areEqual(this.resolution, that.resolution)) return false;
        if (!Intrinsics.areEqual(this.ratio, that.ratio)) return false;
        if (this.fileSize != that.fileSize) return false;
        if (!Intrinsics.areEqual(this.fileType, that.fileType)) return false;
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        if (!Arrays.equals(this.colors, that.colors)) return false;
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        if (!Intrinsics.areEqual(this.thumbs, that.thumbs)) return false;
        if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 each step. Int
     * overflow wraps silently. A null string or a null colors array adds 0. Arrays.hashCode pairs
     * with the Arrays.equals in equals, so equal objects hash alike.
     */
    public int hashCode() {
        int result = this.imageId == null ? 0 : this.imageId.hashCode();
        result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
        result = 31 * result + (this.shortUrl == null ? 0 : this.shortUrl.hashCode());
        result = 31 * result + this.uploader.hashCode();
        result = 31 * result + (this.views == null ? 0 : this.views.hashCode());
        result = 31 * result + (this.favorites == null ? 0 : this.favorites.hashCode());
        result = 31 * result + (this.source == null ? 0 : this.source.hashCode());
        result = 31 * result + (this.purity == null ? 0 : this.purity.hashCode());
        result = 31 * result + (this.category == null ? 0 : this.category.hashCode());
        result = 31 * result + this.dimensionX;
        result = 31 * result + this.dimensionY;
        result = 31 * result + (this.resolution == null ? 0 : this.resolution.hashCode());
        result = 31 * result + (this.ratio == null ? 0 : this.ratio.hashCode());
        // Long.hashCode mixes the high and low 32 bits, so sizes above the int range still affect
        // the hash.
        result = 31 * result + Long.hashCode(this.fileSize);
        result = 31 * result + (this.fileType == null ? 0 : this.fileType.hashCode());
        result = 31 * result + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        result = 31 * result + (this.colors == null ? 0 : Arrays.hashCode(this.colors));
        result = 31 * result + (this.path == null ? 0 : this.path.hashCode());
        result = 31 * result + this.thumbs.hashCode();
        result = 31 * result + this.tags.hashCode();
        return result;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format. Any field that is added, removed or moved must
     * be changed the same way in ImageDetailCreator, or every later read lands on the wrong bytes.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.imageId);
        out.writeString(this.url);
        out.writeString(this.shortUrl);
        // The uploader is written inline with no length or marker, so the reader must call
        // WallHavenUploader.CREATOR at exactly this position.
        this.uploader.writeToParcel(out, flags);
        out.writeString(this.views);
        out.writeString(this.favorites);
        out.writeString(this.source);
        out.writeString(this.purity);
        out.writeString(this.category);
        out.writeInt(this.dimensionX);
        out.writeInt(this.dimensionY);
        out.writeString(this.resolution);
        out.writeString(this.ratio);
        out.writeLong(this.fileSize);
        out.writeString(this.fileType);
        out.writeString(this.createdAt);
        // writeStringArray writes a length and then each string; a null array is written as length
        // -1 and createStringArray turns it back into null.
        out.writeStringArray(this.colors);
        out.writeString(this.path);
        this.thumbs.writeToParcel(out, flags);
        // Tags are prefixed with their count and then written one after another; an empty list
        // writes only 0.
        ArrayList<WallHavenTags> tags = this.tags;
        out.writeInt(tags.size());
        for (WallHavenTags element : tags) {
            element.writeToParcel(out, flags);
        }
    }

    /**
     * Rebuilds a detail by reading the parcel in the same sequence writeToParcel wrote it.
     */
    public static final class ImageDetailCreator implements Creator<WallHavenImageDetail> {
        @Override
        public WallHavenImageDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String imageId = parcel.readString();
            String url = parcel.readString();
            String shortUrl = parcel.readString();
            WallHavenUploader uploader = WallHavenUploader.CREATOR.createFromParcel(parcel);
            String views = parcel.readString();
            String favorites = parcel.readString();
            String source = parcel.readString();
            String purity = parcel.readString();
            String category = parcel.readString();
            int dimensionX = parcel.readInt();
            int dimensionY = parcel.readInt();
            String resolution = parcel.readString();
            String ratio = parcel.readString();
            long fileSize = parcel.readLong();
            String fileType = parcel.readString();
            String createdAt = parcel.readString();
            // Gives back null for an array that was written as null, and otherwise a new array of
            // the written length.
            String[] colors = parcel.createStringArray();
            String path = parcel.readString();
            WallHavenThumbs thumbs = WallHavenThumbs.CREATOR.createFromParcel(parcel);
            // The count written before the tags says how many tag records to read; the list is
            // presized to it.
            int size = parcel.readInt();
            ArrayList<WallHavenTags> tags = new ArrayList<>(size);
            for (int n = 0; n != size; n++) {
                tags.add(WallHavenTags.CREATOR.createFromParcel(parcel));
            }
            // Goes through the main constructor, so its null checks on uploader, thumbs and tags
            // apply again to the parcelled values.
            return new WallHavenImageDetail(imageId, url, shortUrl, uploader, views, favorites, source, purity, category, dimensionX, dimensionY, resolution, ratio, fileSize, fileType, createdAt, colors, path, thumbs, tags);
        }

        @Override
        public WallHavenImageDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new WallHavenImageDetail[size];
        }
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it unparcels the type,
     * so it must keep that name.
     */
    public static final Parcelable.Creator<WallHavenImageDetail> CREATOR = new ImageDetailCreator();
}
