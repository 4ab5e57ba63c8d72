/*
 * Holds one wallpaper record mapped from JSON by Gson and makes it writable to, and rebuildable
 * from, an Android Parcel. writeToParcel emits the fields in a fixed order, puts a presence marker
 * before the optional thumbs, and delegates the nested data and tags to their own writeToParcel.
 * WallHavenDataCreator rebuilds an instance by reading the same sequence back through the nested
 * CREATORs. All properties are mutable, and equality and hashing use only the possibly null id.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * colors and thumbs default to null rather than empty, so callers must handle their absence.
 * fileSize is a Long and travels through writeLong and readLong, not the Int calls used for the
 * dimensions.
 */
data class WallHavenData(

    @SerializedName("id")
    @JvmField
    var id: String? = "",

    @SerializedName("url")
    var url: String? = "",

    @SerializedName("short_url")
    var shortUrl: String? = "",

    @SerializedName("category")
    var category: String? = "",

    @SerializedName("views")
    var views: String? = "",

    @SerializedName("favorites")
    var favorites: String? = "",

    @SerializedName("source")
    var source: String? = "",

    @SerializedName("purity")
    var purity: String? = "",

    @SerializedName("dimension_x")
    @JvmField
    var dimensionX: Int = 0,

    @SerializedName("dimension_y")
    @JvmField
    var dimensionY: Int = 0,

    @SerializedName("resolution")
    var resolution: String? = "",

    @SerializedName("ratio")
    var ratio: String? = "",

    @SerializedName("file_size")
    var fileSize: Long = 0L,

    @SerializedName("file_type")
    var fileType: String? = "",

    @SerializedName("created_at")
    var createdAt: String? = "",

    @SerializedName("colors")
    var colors: ArrayList<String>? = null,

    @SerializedName("path")
    @JvmField
    var path: String? = "",

    @SerializedName("thumbs")
    @JvmField
    var thumbs: WallHavenThumbs? = null,

    @SerializedName("data")
    var data: WallHavenUser = WallHavenUser(),

    @SerializedName("tags")
    var tags: WallHavenTags = WallHavenTags()
) : Parcelable {
    // The argument is ignored; all fields get their default values.
    constructor(ignored: Int) : this()

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This sequence is the parcel format. createFromParcel must read each field with the
        // matching call and in the same order, or every later value is misread.
        out.apply {
            writeString(id)
            writeString(url)
            writeString(shortUrl)
            writeString(category)
            writeString(views)
            writeString(favorites)
            writeString(source)
            writeString(purity)
            writeInt(dimensionX)
            writeInt(dimensionY)
            writeString(resolution)
            writeString(ratio)
            writeLong(fileSize)
            writeString(fileType)
            writeString(createdAt)
            // writeStringList writes a length of -1 for a null list, and createStringArrayList
            // turns that back into null. A missing colors list therefore stays null instead of
            // becoming empty.
            writeStringList(colors)
            writeString(path)
            // Because thumbs may be null, a marker precedes it. Present thumbs produce 1 followed
            // by their own fields, and absent thumbs produce only 0.
            thumbs?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            // data and tags are non-null, so they are written without a marker and the reader
            // always expects their fields here.
            data.writeToParcel(this, flags)
            tags.writeToParcel(this, flags)
        }
    }

    /**
     * Labels use the JSON-style keys such as short_url and dimension_x rather than the property
     * names.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("WallHavenData(")
            .append("id=$id, ")
            .append("url=$url, ")
            .append("short_url=$shortUrl, ")
            .append("category=$category, ")
            .append("views=$views, ")
            .append("favorites=$favorites, ")
            .append("source=$source, ")
            .append("purity=$purity, ")
            .append("dimension_x=$dimensionX, ")
            .append("dimension_y=$dimensionY, ")
            .append("resolution=$resolution, ")
            .append("ratio=$ratio, ")
            .append("file_size=$fileSize, ")
            .append("file_Type=$fileType, ")
            .append("created_at=$createdAt, ")
            .append("colors=$colors, ")
            .append("path=$path, ")
            .append("thumbs=$thumbs, ")
            .append("data=$data, ")
            .append("tags=$tags")
            .append(")")
            .toString()
    }

    /**
     * Only id is compared, so two records whose ids are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WallHavenData

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, consistent with equals treating null ids as equal.
        return id?.hashCode() ?: 0
    }

    class WallHavenDataCreator : Parcelable.Creator<WallHavenData> {
        /**
         * Mirrors writeToParcel field for field. No read here is forced non-null, so null strings
         * written out come back as null.
         */
        override fun createFromParcel(parcel: Parcel): WallHavenData = WallHavenData(
            id = parcel.readString(),
            url = parcel.readString(),
            shortUrl = parcel.readString(),
            category = parcel.readString(),
            views = parcel.readString(),
            favorites = parcel.readString(),
            source = parcel.readString(),
            purity = parcel.readString(),
            dimensionX = parcel.readInt(),
            dimensionY = parcel.readInt(),
            resolution = parcel.readString(),
            ratio = parcel.readString(),
            fileSize = parcel.readLong(),
            fileType = parcel.readString(),
            createdAt = parcel.readString(),
            colors = parcel.createStringArrayList(),
            path = parcel.readString(),
            thumbs = run {
                // a zero flag marks absent thumbs
                val thumbsFlag = parcel.readInt()
                // Any nonzero flag counts as present, and the writer only ever produces 1 or 0.
                if (thumbsFlag != 0) WallHavenThumbs.CREATOR.createFromParcel(parcel)
                else null
            },
            data = WallHavenUser.CREATOR.createFromParcel(parcel),
            tags = WallHavenTags.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<WallHavenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallHavenData> = WallHavenDataCreator()
    }
}
