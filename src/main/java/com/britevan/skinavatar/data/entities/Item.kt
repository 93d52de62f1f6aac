/*
 * A content entry with title, image, file, id and a mutable favorite flag, mapped from JSON by
 * Gson and passed between Android components as a Parcelable. Equality and hashing cover every
 * field, the favorite flag included.
 */
package com.britevan.skinavatar.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Item(@SerializedName("title") private val title: String, @SerializedName("image") private val image: String, @SerializedName("file") private val file: String, private val id: Int, private var isFavorite: Boolean) : Parcelable {

    fun getTitle(): String = title

    fun getImage(): String = image

    fun getFile(): String = file

    fun getId(): Int = id

    /**
     * Changing the flag changes equals and hashCode, so an item stored in a hash-based set or map
     * must be removed before it is toggled.
     */
    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }

    fun isFavorite(): Boolean {
        return isFavorite
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel; the flag is stored as an int,
     * with true as 1 and false as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(file)
        parcel.writeInt(id)
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (file != other.file) return false
        if (id != other.id) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (file?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + if (isFavorite) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Item(title=$title, image=$image, file=$file, id=$id, isFavorite=$isFavorite)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            // Reads the fields in the order writeToParcel wrote them; each readString result is
            // asserted non-null, so a parcel holding a null string throws here.
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
