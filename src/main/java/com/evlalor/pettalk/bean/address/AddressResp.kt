/*
 * Represents one address record that can travel in an Android Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, or values shift into the wrong
 * properties.
 */
package com.evlalor.pettalk.bean.address

import android.os.Parcel
import android.os.Parcelable

data class AddressResp(
    var id: Int = -1,
    val region: String?,
    val province_id: Int,
    val city_id: Int,
    val district_id: Int,
    val address: String?,
    val tag_name: String?,
    val linkman: String?,
    val phone: String?,
    val is_default: Int,
    val create_date: String?,
    var isSelect: Boolean = false
): Parcelable{
    /**
     * Reads the fields back in writeToParcel's order; isSelect becomes true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
      )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel){
            writeInt(id)
            writeString(region)
            writeInt(province_id)
            writeInt(city_id)
            writeInt(district_id)
            writeString(address)
            writeString(tag_name)
            writeString(linkman)
            writeString(phone)
            writeInt(is_default)
            writeString(create_date)
            // A byte of 1 or 0 stands for isSelect.
            writeByte(if (isSelect) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0



    /**
     * The Parcelable framework looks up this CREATOR; newArray gives an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<AddressResp> {
        override fun createFromParcel(parcel: Parcel): AddressResp {
            return AddressResp(parcel)
        }

        override fun newArray(size: Int): Array<AddressResp?> {
            return arrayOfNulls(size)
        }
    }
}
