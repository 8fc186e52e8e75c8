/*
 * Holds one order line (product, unit, unit price, quantity, total amount and shortage fields)
 * that is passed between Android components as a Parcelable and submitted or saved as a request.
 * The companion factories build a line from a billing goods entity or a recycle goods entity with
 * quantity zero. The counter methods then change quantity or recycleQuantity and keep amount equal
 * to price times quantity where they recompute it. writeToParcel and CREATOR must handle the
 * fields in exactly the same order, and nullable Boolean or Int fields use a presence flag.
 */
package com.biz.dayao.entity.req

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.GoodsPriceEntity
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * amount is kept as price × quantity by changePrice and the quantity counters. addGoods and
 * delGoods leave it unchanged for ZP, TZ and TIH lines.
 */
data class OrderGoodsLineReq(
        var lineType: String,//行类型，详情:OrderLineTypeEnum
        var productCode: String,//商品编号
        var productName: String,//商品名称
        var unitCode: String,//单位编码
        var unitName: String, //单位名称
        var price: BigDecimal = BigDecimal.ZERO,//单价
        var productImg: String? = null,//商品图片
        var basicUnit: Boolean? = null, //是否是基础单位
        var quantity: Int = 0,  //数量
        var amount: BigDecimal = BigDecimal.ZERO,//总金额
        var remark: String? = null, //备注
        var recycleQuantity: Int = 0,//缺品数
        var recycleAmount: BigDecimal? = BigDecimal.ZERO, //缺品金额


        var promotionCode: String? = null,//促销编码
        var promotionName: String? = null,//促销名称
        var productType: String? = null,
        var groupNumber: Int? = null,
        var orderRecycleType: String? = null, //回收类型，可以为空
        var separateName: String? = null, //拆单标记

        var actualInventory: Int? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoodsLineReq> = object : Parcelable.Creator<OrderGoodsLineReq> {
            // Reads fields in the same sequence writeToParcel writes them. Any change to one side
            // must be mirrored in the other. The first five strings must be non-null, or the !!
            // assertions throw.
            override fun createFromParcel(parcel: Parcel): OrderGoodsLineReq {
                return parcel.run {
                    OrderGoodsLineReq(
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readSerializable() as BigDecimal,
                            readString(),
                            // 标记位为0表示null，否则紧接着读取实际值
                            readInt().let {
                                if (it == 0) null else readInt() != 0
                            },
                            readInt(),
                            readSerializable() as BigDecimal,
                            readString(),
                            readInt(),
                            readSerializable() as BigDecimal?,
                            readString(),
                            readString(),
                            readString(),
                            readInt().let {
                                // groupNumber and then actualInventory use the same presence-flag
                                // layout as basicUnit.
                                if (it == 0) null else readInt()
                            },
                            readString(),
                            readString(),
                            readInt().let {
                                if (it == 0) null else readInt()
                            }
                    )
                }
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<OrderGoodsLineReq?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 转换成指定的结构用于提交或保存
         * tag:拆单时标记号。
         */
        @JvmStatic
        fun getOrderGoodsReq(lineType: String, entity: BillingGoodsEntity, priceEntity: GoodsPriceEntity, productImgPath: String?, tag: String): OrderGoodsLineReq {
            // Starts with quantity 0 and amount zero, so the line totals nothing until a counter
            // method runs. A null image path is stored as "".
            return OrderGoodsLineReq(
                    lineType,
                    entity.productCode,
                    entity.productName,
                    priceEntity.unitCode,
                    priceEntity.unitName,
                    priceEntity.customerTerminalSupplyPrice,
                    productImgPath ?: "",
                    basicUnit = priceEntity.basicUnit,
                    separateName = tag
            )
        }

        /**
         * 转换成指定的结构用于提交或保存，缺品记录结构
         * tag:拆单时标记号。
         */
        @JvmStatic
        fun getRecycleOrderGoodsReq(lineType: String, entity: RecycleGoodsEntity, orderRecycleType: String, productImgPath: String?, productCode: String? = null, productName: String? = null, tag: String): OrderGoodsLineReq {
            // The unit price is recycleAmount / recycleNum rounded HALF_UP to 2 decimals. For
            // example, 10 / 3 gives 3.33, and a null recycleAmount counts as 0. recycleNum must be
            // nonzero, because BigDecimal.divide throws on a zero divisor. promotionCode and
            // promotionName always take the recycle code and name, even when productCode or
            // productName override the product fields.
            return OrderGoodsLineReq(
                    lineType,
                    productCode ?: entity.recycleCode,
                    productName ?: entity.recycleName,
                    entity.unitCode,
                    entity.unitName,
                    (entity.recycleAmount ?: BigDecimal.ZERO).divide(BigDecimal(entity.recycleNum), 2, RoundingMode.HALF_UP),
                    productImgPath ?: "",
                    basicUnit = true,
                    promotionCode = entity.recycleCode,
                    promotionName = entity.recycleName,
                    orderRecycleType = orderRecycleType,
                    separateName = tag
            )
        }
    }

    /**
     * 增加产品
     */
    // Setter form for the caller that writes setSeparateName(v), renamed on the JVM.
    @JvmName("setSeparateNameCompat") fun setSeparateName(value: String?) { separateName = value }

    fun addGoods(): Boolean {
        // The cap is 9999. At 9998 the call succeeds and quantity becomes 9999. At 9999 it returns
        // false and changes nothing.
        if (quantity < 9999) {
            quantity++
            if (lineType == OrderLineTypeEnum.ZP.code || lineType == OrderLineTypeEnum.TZ.code || lineType == OrderLineTypeEnum.TIH.code) return true
            // For example, price 2.50 and quantity 3 give amount 7.50.
            amount = price.multiply(BigDecimal(quantity))
            return true
        }
        return false
    }
    /**
     * 减少产品
     */
    fun delGoods(): Boolean {
        // Quantity never drops below 0. At 0 the call returns false.
        if (quantity > 0) {
            quantity--
            if (lineType == OrderLineTypeEnum.ZP.code || lineType == OrderLineTypeEnum.TZ.code || lineType == OrderLineTypeEnum.TIH.code) return true
            amount = price.multiply(BigDecimal(quantity))
            return true
        }
        return false
    }
    /**
     * 增加赠品 对单数量
     */
    fun addRecycleDui(leaveJf: Int): Boolean {
        // Quantity may rise only while it is below recycleQuantity + leaveJf. For example, with
        // recycleQuantity 2 and leaveJf 1, quantity goes from 2 to 3, and the next call fails
        // because 3 > 3 is false. There is no 9999 cap here, and amount is recomputed for every
        // line type.
        if (recycleQuantity + leaveJf > quantity) {
            quantity++
            amount = price.multiply(BigDecimal(quantity))
            return true
        }
        return false
    }
    /**
     * 减少赠品 对单数量
     */
    fun delRecycleDui(): Boolean {
        // Only floors at 0 and does not look at recycleQuantity. Amount is recomputed for every
        // line type.
        if (quantity > 0) {
            quantity--
            amount = price.multiply(BigDecimal(quantity))
            return true
        }
        return false
    }
    /**
     * 增加应收缺品 积分
     */
    fun addRecycleShouDui(): Boolean {
        // Raises recycleQuantity up to 9999 independently of quantity, and does not touch amount
        // or recycleAmount.
        if (recycleQuantity < 9999) {
            recycleQuantity++
            return true
        }
        return false
    }
    /**
     * 减少应收缺品 积分
     */
    fun delRecycleShouDui(leaveJf: Int = 0): Boolean {
        // recycleQuantity plus leaveJf never drops below quantity through this method.
        if (recycleQuantity > 0 && recycleQuantity + leaveJf > quantity) {
            recycleQuantity--
            return true
        }
        return false
    }
    /**
     * 修改单价并重新计算总金额
     */
    fun changePrice(it: Editable?) {
        // Empty or null input means zero. Text that BigDecimal cannot parse, such as ".", also
        // means zero.
        price = if (it.isNullOrEmpty()) BigDecimal.ZERO else it.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Recomputed for every line type. For example, "1.5" with quantity 4 gives 6.0.
        amount = price.multiply(BigDecimal(quantity))
    }


    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(lineType)
            writeString(productCode)
            writeString(productName)
            writeString(unitCode)
            writeString(unitName)
            // BigDecimal fields go through Java serialization, so CREATOR must read them with
            // readSerializable and cast back.
            writeSerializable(price)
            writeString(productImg)
            // null writes a single 0. true writes 1 then 1, and false writes 1 then 0, which
            // matches the flag check in CREATOR.
            basicUnit.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            writeInt(quantity)
            writeSerializable(amount)
            writeString(remark)
            writeInt(recycleQuantity)
            writeSerializable(recycleAmount)
            writeString(promotionCode)
            writeString(promotionName)
            writeString(productType)
            // Same flag layout as basicUnit: 0 for null, otherwise 1 followed by the value.
            groupNumber.let { if (null == it) writeInt(0) else {
                writeInt(1)
                writeInt(it)
            } }
            writeString(orderRecycleType)
            writeString(separateName)
            // Written last, and CREATOR reads it last.
            actualInventory.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
    }

}
