/*
 * Carries one billing goods item, with its product files and unit prices, across Android
 * components as a Parcel. writeToParcel writes the fields in declaration order and the private
 * Parcel constructor reads them back in exactly that order, so any field added, removed or
 * reordered must change in both places. Each list is written as an element count followed by each
 * element's own parcel data, and isSelected travels as an int of 1 or 0.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BillingGoodsEntity(
    val  baseUnitSellPrice:String?,
    val  id:String,
    val  productCode:String,
    val  productFiles:List<ProductFileEntity>?,
    val  productName:String,
    val  productUnitAndPrices:List<GoodsPriceEntity>,
    val  remark:String?,
    val  saleCount:String?,
    val  saleTenantInfo:String?,
    val  searchKeyword:String?,
    val  shelfStatus:Int?,
    val  showCategoryCode:String?,
    val  showCategoryName:String?,
    val  sortNum:Int?,
    val  specificationAlonePrice:Boolean?,
    val  tags:String?,
    val  tenantCode:String?,
    val  usableInventory:String?,
    val  usableInventoryDes:String?,
    val  warehouseName:String?,
    val  litFlag:String?,
    var  isSelected:Boolean = false) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // The element count follows the presence flag, so a list of two files is stored as 1,
            // then 2, then the two file records.
            val size = parcel.readInt()
            val files = ArrayList<ProductFileEntity>(size)
            for (i in 0 until size) {
                // Each file is read with the creator of ProductFileEntity, which must consume
                // exactly what ProductFileEntity.writeToParcel produced, or every later field is
                // misread.
                files.add(ProductFileEntity.CREATOR.createFromParcel(parcel))
            }
            files
        } else null,
        parcel.readString()!!,
        kotlin.run {
            // productUnitAndPrices is non-null, so no presence flag precedes its count; an empty
            // list is stored as a single 0.
            val size = parcel.readInt()
            val prices = ArrayList<GoodsPriceEntity>(size)
            for (i in 0 until size) {
                // parcelableCreator obtains the Parcelable.Creator of GoodsPriceEntity to rebuild
                // each price record.
                prices.add(parcelableCreator<GoodsPriceEntity>().createFromParcel(parcel))
            }
            prices
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUnitSellPrice)
        parcel.writeString(id)
        parcel.writeString(productCode)
        // The local copy gives a list that can be used as non-null after the null check.
        val temp = productFiles
        if(temp == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(temp.size)
            for (entity in temp) {
                entity.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(productName)
        parcel.writeInt(productUnitAndPrices.size)
        for (entity in productUnitAndPrices) {
            entity.writeToParcel(parcel, flags)
        }
        parcel.writeString(remark)
        parcel.writeString(saleCount)
        parcel.writeString(saleTenantInfo)
        parcel.writeString(searchKeyword)
        // Shadowing the property with a local lets the nullable Int be used as Int; shelfStatus 3
        // is written as 1 then 3, and null as a lone 0.
        val  shelfStatus = shelfStatus
        if(shelfStatus == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(shelfStatus)
        }

        parcel.writeString(showCategoryCode)
        parcel.writeString(showCategoryName)
        val  sortNum = sortNum
        if(sortNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sortNum)
        }

        // Three states need two ints at most: null, false and true become (0), (1, 0) and (1, 1).
        val  specificationAlonePrice = specificationAlonePrice
        if(specificationAlonePrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (specificationAlonePrice) 1 else 0)
        }
        parcel.writeString(tags)
        parcel.writeString(tenantCode)
        parcel.writeString(usableInventory)
        parcel.writeString(usableInventoryDes)
        parcel.writeString(warehouseName)
        parcel.writeString(litFlag)
        // Written last, so it is read by the final readInt in the constructor.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<BillingGoodsEntity> {
        override fun createFromParcel(parcel: Parcel): BillingGoodsEntity {
            return BillingGoodsEntity(parcel)
        }

        override fun newArray(size: Int): Array<BillingGoodsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
