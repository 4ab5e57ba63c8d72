/*
 * Maps one photo record from JSON through Gson's SerializedName keys and makes it Parcelable.
 * writeToParcel writes the plain fields itself and hands the nested urls, links, user and each tag
 * to their own writeToParcel. UnsplashResultCreator reads them back in exactly the same order
 * through each nested type's CREATOR. Identity is the id alone: equals and hashCode replace the
 * data-class versions, so two results with the same id compare equal whatever their other fields
 * hold.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UnsplashResult(
    @SerializedName("id")
    @JvmField
    val id: String = "",

    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("width")
    @JvmField
    val width: Int = 0,

    @SerializedName("height")
    @JvmField
    val height: Int = 0,

    @SerializedName("color")
    val color: String? = "",

    @SerializedName("blur_hash")
    val blurHash: String? = "",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("alt_description")
    val altDescription: String? = "",

    @SerializedName("urls")
    @JvmField
    val urls: Urls = Urls(),

    @SerializedName("links")
    @JvmField
    val links: Links = Links(),

    @SerializedName("likes")
    val likes: Int = 0,

    @SerializedName("user")
    val user: User = User(),

    @SerializedName("tags")
    val tags: ArrayList<Tag> = ArrayList(),

    @Transient
    @JvmField
    var errorCatch: Int = 0
) : Parcelable {
    // The argument is ignored; all fields get their default values.
    constructor(ignored: Int) : this()

    // for Parcelable
    override fun describeContents(): Int = 0

    // for Parcelable
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order is the parcel format. createFromParcel reads the same fields in the
        // same sequence, so adding, removing or reordering a write here without the same change
        // there shifts every later read.
        out.apply {
            writeString(id)
            writeString(createdAt)
            writeInt(width)
            writeInt(height)
            writeString(color)
            writeString(blurHash)
            writeString(description)
            writeString(altDescription)
            urls.writeToParcel(out, flags)
            links.writeToParcel(out, flags)
            writeInt(likes)
            user.writeToParcel(out, flags)
            // The list goes out as a count followed by each tag. With two tags the parcel holds 2,
            // then tag 0, then tag 1, and the reader loops over 0 until 2 to rebuild them.
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(out, flags) }
            // errorCatch comes last, matching the final readInt in createFromParcel.
            writeInt(errorCatch)
        }
    }

    override fun toString() = StringBuilder()
        .append("UnsplashResult(")
        .append("id=$id, ")
        .append("createdAt=$createdAt, ")
        .append("width=$width, ")
        .append("height=$height, ")
        .append("color=$color, ")
        .append("blurHash=$blurHash, ")
        .append("description=$description, ")
        .append("altDesc=$altDescription, ")
        .append("urls=$urls, ")
        .append("links=$links, ")
        .append("likes=$likes, ")
        .append("user=$user, ")
        .append("tags=$tags, ")
        .append("errorCatch=$errorCatch")
        .append(")")
        .toString()

    /**
     * Only id decides equality, replacing the generated all-field comparison. Results that differ
     * in likes or tags but share an id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnsplashResult

        if (id != other.id) return false
        return true
    }

    /**
     * Hashes the same id that equals compares, keeping both consistent for sets and map keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // {-for Parcelable-}
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsplashResult> = UnsplashResultCreator()
    }
    // {-for Parcelable-}

    class UnsplashResultCreator : Parcelable.Creator<UnsplashResult> {
        override fun createFromParcel(parcel: Parcel): UnsplashResult {
            // Reads fields in the order writeToParcel wrote them. id is required non-null via !!,
            // while the nullable text fields come back as whatever was written, null included.
            return UnsplashResult(
                id = parcel.readString()!!,
                createdAt = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                color = parcel.readString(),
                blurHash = parcel.readString(),
                description = parcel.readString(),
                altDescription = parcel.readString(),
                urls = Urls.CREATOR.createFromParcel(parcel),
                links = Links.CREATOR.createFromParcel(parcel),
                likes = parcel.readInt(),
                user = User.CREATOR.createFromParcel(parcel),
                tags = ArrayList<Tag>().apply {
                    (0 until parcel.readInt()).forEach { _ ->
                        add(
                            Tag.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                errorCatch = parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<UnsplashResult?> = arrayOfNulls(size)
    }
}
