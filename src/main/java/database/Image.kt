/*
 * Stores a saved image as a Room table row and also makes it Parcelable. writeToParcel writes its
 * six fields in a fixed order, and ImageCreator reads them back in that same order. Equality and
 * hashing use only the row id.
 */
package database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Image @JvmOverloads constructor(

    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    @JvmField
    var idImage: String = "",
    @JvmField
    var idOrigin: Int = 0,

    @JvmField
    var imageUrl: String = "",

    @JvmField
    var dimenX: Int = 0,
    @JvmField
    var dimenY: Int = 0,

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(idImage)
            writeInt(idOrigin)
            writeString(imageUrl)
            writeInt(dimenX)
            writeInt(dimenY)
        }
    }

    override fun toString(): String = StringBuilder()
        .append("Image(")
        .append("id=$id, ")
        .append("idImage=$idImage, ")
        .append("idOrigin=$idOrigin, ")
        .append("imageUrl=$imageUrl, ")
        .append("dimenX=$dimenX, ")
        .append("dimenY=$dimenY")
        .append(")")
        .toString()

    /**
     * Only id is compared, so all images not yet inserted, each still at id 0, are equal to one
     * another.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Image

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // The id itself serves as the hash, matching equals.
        return id
    }

    // {-for Parcelable-}
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // idImage and imageUrl are forced non-null with !!, mirroring the non-null Strings
            // that writeToParcel wrote.
            return Image(
                id = parcel.readInt(),
                idImage = parcel.readString()!!,
                idOrigin = parcel.readInt(),
                imageUrl = parcel.readString()!!,
                dimenX = parcel.readInt(),
                dimenY = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
