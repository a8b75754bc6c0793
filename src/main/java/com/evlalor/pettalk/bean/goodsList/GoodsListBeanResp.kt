/*
 * Goods list entry that Android can pass between components as a Parcelable. writeToParcel writes
 * all thirteen fields in declaration order, and the Parcel constructor reads them back in exactly
 * that order, so the two must be changed together. The CREATOR companion rebuilds objects through
 * that constructor.
 */
package com.evlalor.pettalk.bean.goodsList

import android.os.Parcel
import android.os.Parcelable

data class GoodsListBeanResp(
    val code: String?,
    val content: String?,
    val create_date: String?,
    val create_time: Int,
    val exchange_num: Int,
    val id: Int,
    val image: String?,
    val market_price: String?,
    val name: String?,
    val need_integral: Int,
    val sales: Int,
    val status: Int,
    val stock: Int
) :Parcelable {
    /**
     * Strings are read as nullable to match the String? fields; a type or order mismatch with
     * writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(content)
        parcel.writeString(create_date)
        parcel.writeInt(create_time)
        parcel.writeInt(exchange_num)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(market_price)
        parcel.writeString(name)
        parcel.writeInt(need_integral)
        parcel.writeInt(sales)
        parcel.writeInt(status)
        parcel.writeInt(stock)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsListBeanResp> {
        override fun createFromParcel(parcel: Parcel): GoodsListBeanResp {
            return GoodsListBeanResp(parcel)
        }

        /**
         * Gives a null-filled array of the requested size, as Parcelable.Creator needs for arrays.
         */
        override fun newArray(size: Int): Array<GoodsListBeanResp?> {
            return arrayOfNulls(size)
        }
    }
}
