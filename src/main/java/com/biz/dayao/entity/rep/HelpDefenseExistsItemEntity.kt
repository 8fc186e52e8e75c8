/*
 * Holds one client record made of seven nullable strings, two nullable coordinates and a nullable
 * sort number, and lets it travel through an Android Parcel. writeToParcel writes the strings
 * first, then each number behind an int presence flag. CREATOR rebuilds the record by reading in
 * exactly that order, so any field change must be made on both sides together.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class HelpDefenseExistsItemEntity(
        var clientAddress: String?,
        var clientCode: String?,
        var clientName: String?,
        var clientRoute: String?,
        var clientTripType: String?,
        var clientType: String?,
        var helpPlanCode: String?,
        var latitude: Double?,
        var longitude: Double?,
        var sortNum: Int?
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors, and the write path here writes only
     * strings, ints and doubles.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientAddress)
        dest.writeString(clientCode)
        dest.writeString(clientName)
        dest.writeString(clientRoute)
        dest.writeString(clientTripType)
        dest.writeString(clientType)
        dest.writeString(helpPlanCode)
        dest.apply {
            // Parcel has no nullable double or int, so each number is written as a flag: 0 for
            // null, or 1 followed by the value, e.g. latitude 31.2 writes 1 then 31.2.
            if (latitude == null) writeInt(0) else {
                writeInt(1)
                writeDouble(latitude!!)
            }
            if (longitude == null) writeInt(0) else{
                writeInt(1)
                writeDouble(longitude!!)
            }
            if (sortNum == null)writeInt(0)else{
                writeInt(1)
                writeInt(sortNum!!)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HelpDefenseExistsItemEntity> {
        override fun createFromParcel(parcel: Parcel): HelpDefenseExistsItemEntity {
            // A flag of 0 returns null without reading a value, which keeps the reads after it
            // aligned with what was written.
            return HelpDefenseExistsItemEntity(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (0 == parcel.readInt()) null
                    else parcel.readDouble(),
                    if (0 == parcel.readInt()) null
                    else parcel.readDouble(),
                    if (0 == parcel.readInt()) null
                    else parcel.readInt()
                    )
        }

        override fun newArray(size: Int): Array<HelpDefenseExistsItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
