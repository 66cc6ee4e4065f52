/*
 * Carries one document's path, title, size and date texts with their numeric sort keys, plus int
 * flags for favourite, recent and selected and the times used to order the favourite and recent
 * lists. It crosses between screens as a Parcelable, so writeToParcel and CREATOR must handle the
 * twelve fields in the same order and with the same types.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/** The document entity: one row of the Room table DocsItem (primary key path). */
class DocModel @JvmOverloads constructor(
    @JvmField var path: String,
    @JvmField var title: String,
    @JvmField var extension: String?,
    @JvmField var size: String?,
    @JvmField var sizeSorting: Long,
    @JvmField var date: String,
    @JvmField var dateSorting: Long,
    @JvmField var isFavourite: Int = 0,
    @JvmField var isRecent: Int = 0,
    @JvmField var dateRecentSorting: Long = 0,
    @JvmField var dateFavouriteSorting: Long = 0,
    @JvmField var isSelected: Int = 0,
) : Parcelable {

    // the names the viewers read the title and path under
    val name: String get() = title
    val filePath: String get() = path
    val htmlPath: String get() = path

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path); dest.writeString(title); dest.writeString(extension); dest.writeString(size)
        dest.writeLong(sizeSorting); dest.writeString(date); dest.writeLong(dateSorting)
        dest.writeInt(isFavourite); dest.writeInt(isRecent); dest.writeLong(dateRecentSorting)
        dest.writeLong(dateFavouriteSorting); dest.writeInt(isSelected)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocModel> {
            // path, title and date are read with !!, so a parcel whose first, second or sixth
            // string is null throws here; extension and size may be null.
            override fun createFromParcel(p: Parcel) = DocModel(
                p.readString()!!, p.readString()!!, p.readString(), p.readString(), p.readLong(), p.readString()!!,
                p.readLong(), p.readInt(), p.readInt(), p.readLong(), p.readLong(), p.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DocModel>(size)
        }
    }
}
