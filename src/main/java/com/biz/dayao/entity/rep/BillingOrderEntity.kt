/*
 * Holds one billing-statement order, with its amounts, product lines, salesman, terminal and
 * distribution data, and lets it travel through an Android Parcel. writeToParcel writes the fields
 * in constructor order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must always be changed together. The product list and the distribution are each preceded by
 * an int flag that marks whether they are null. The amounts are written as Serializable objects,
 * so null survives without a flag. Nested lines and the distribution depend on OrderGoodsLineReq
 * and DistributionEntity reading back exactly what they write.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import com.biz.dayao.entity.req.OrderGoodsLineReq
import java.math.BigDecimal

/**
 *desction：对账单实体类
 */
data class BillingOrderEntity(
        val createTime: String?,
        val billDate: String?,
        val customerName: String?,
        val id: String,
        val orderCode: String?,
        val orderSource: String?,
        val orderStatus: String?,
        val orderType: String?,//订单类型
        val products: MutableList<OrderGoodsLineReq>?,
        /**
         * 应收金额
         */
        val receivableTotalAmount: BigDecimal?,
        /**
         * 退款金额
         */
        val refundTotalAmount: BigDecimal?,
        /**
         * 代金券
         */
        val depositAmount: BigDecimal?,
        /**
         * 优惠金额
         */
        val giftAmount: BigDecimal?,
        /**
         * 水电欠费
         */
        val changeAmount: BigDecimal?,
        /**
         * 合计金额
         */
        val totalAmount: BigDecimal?,
        /**
         * 销卖合计
         */
        var saleAmount: BigDecimal?,
        /**
         * 回收合计
         */
        var recycleAmount: BigDecimal?,
        /**
         * 已收金额
         */
        var receiptAmount: BigDecimal?,
        /**
         * 未收金额
         */
        var waitReceiveAmount: BigDecimal?,
        val remark: String?,
        val salesman: String?, // 销售员编号
        val salesmanFullName: String?,//销售员名称
        val salesmanPhone: String?,//销售员电话
        val tenantCode: String?,
        val terminalCode: String?,
        val terminalName: String?,
        val terminalAddress: String?,
        val creatorFullName: String?,
        val distribution: DistributionEntity?,
        val cancelPerson:String?,
        val cancelDate:String?
) : Parcelable {

    /**
     * The order of writes here is the wire format: adding, removing or reordering a field without
     * mirroring it in createFromParcel shifts every later read, so values land in the wrong
     * properties or casts fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(billDate)
        parcel.writeString(customerName)
        parcel.writeString(id)
        parcel.writeString(orderCode)
        parcel.writeString(orderSource)
        parcel.writeString(orderStatus)
        parcel.writeString(orderType)
        // The list is written as a flag, then its size, then each line. For example, two products
        // give 1, 2, line A, line B, while null gives only 0. An empty list writes 1 and 0 and
        // comes back as an empty list, not as null.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach {
                // Each line is written inline through its own writeToParcel, without a class name,
                // so the reader must rebuild it with OrderGoodsLineReq.CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        }
        // BigDecimal goes through Java serialization, which can also record null, so the ten
        // amount fields need no presence flag.
        parcel.writeSerializable(receivableTotalAmount)
        parcel.writeSerializable(refundTotalAmount)
        parcel.writeSerializable(depositAmount)
        parcel.writeSerializable(giftAmount)
        parcel.writeSerializable(changeAmount)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(saleAmount)
        parcel.writeSerializable(recycleAmount)
        parcel.writeSerializable(receiptAmount)
        parcel.writeSerializable(waitReceiveAmount)
        parcel.writeString(remark)
        parcel.writeString(salesman)
        parcel.writeString(salesmanFullName)
        parcel.writeString(salesmanPhone)
        parcel.writeString(tenantCode)
        parcel.writeString(terminalCode)
        parcel.writeString(terminalName)
        parcel.writeString(terminalAddress)
        parcel.writeString(creatorFullName)
        // Uses the same flag scheme as products: 0 for null, or 1 followed by the distribution's
        // own fields.
        if (distribution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distribution.writeToParcel(parcel, flags)
        }
        // cancelPerson and cancelDate are written last, and createFromParcel must read them last
        // as well.
        parcel.writeString(cancelPerson)
        parcel.writeString(cancelDate)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingOrderEntity> = object : Parcelable.Creator<BillingOrderEntity> {
            override fun createFromParcel(parcel: Parcel): BillingOrderEntity {
                val createTime = parcel.readString()
                val billDate = parcel.readString()
                val customerName = parcel.readString()
                // id is a non-null property, so writeToParcel always writes a string here. A
                // parcel holding null at this position would throw a NullPointerException on the
                // !!.
                val id = parcel.readString()!!
                val orderCode = parcel.readString()
                val orderSource = parcel.readString()
                val orderStatus = parcel.readString()
                val orderType = parcel.readString()
                // Reads the presence flag written before products: 0 yields null, and any other
                // value means a size and that many lines follow.
                var products = if (parcel.readInt() == 0){
                    null
                }else{
                    val size = parcel.readInt()
                    // The capacity is preset to the written size, so the list is filled without
                    // resizing.
                    ArrayList<OrderGoodsLineReq>(size).apply {
                        for (i in 0 until size){
                            add(OrderGoodsLineReq.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // readSerializable returns a nullable Serializable, so each amount is cast with as
                // BigDecimal?. The cast lets null through but throws ClassCastException if the
                // read position is off by a field.
                val receivableTotalAmount = parcel.readSerializable() as BigDecimal?
                val refundTotalAmount = parcel.readSerializable() as BigDecimal?
                val depositAmount = parcel.readSerializable() as BigDecimal?
                val giftAmount = parcel.readSerializable() as BigDecimal?
                val changeAmount = parcel.readSerializable() as BigDecimal?
                val totalAmount = parcel.readSerializable() as BigDecimal?
                val saleAmount = parcel.readSerializable() as BigDecimal?
                val recycleAmount = parcel.readSerializable() as BigDecimal?
                val receiptAmount = parcel.readSerializable() as BigDecimal?
                val waitReceiveAmount = parcel.readSerializable() as BigDecimal?
                val remark = parcel.readString()
                val salesman = parcel.readString()
                val salesmanFullName = parcel.readString()
                val salesmanPhone = parcel.readString()
                val tenantCode = parcel.readString()
                val terminalCode = parcel.readString()
                val terminalName = parcel.readString()
                val terminalAddress = parcel.readString()
                val creatorFullName = parcel.readString()
                // Mirrors the distribution flag: 0 gives null, and otherwise
                // DistributionEntity.CREATOR consumes the distribution's fields.
                val distribution = if (parcel.readInt() == 0){
                    null
                }else{
                    DistributionEntity.CREATOR.createFromParcel(parcel)
                }
                val cancelPerson = parcel.readString()
                val cancelDate =  parcel.readString()
                // Arguments are passed by position in constructor order, and that order is what
                // matches each read value to its property.
                return BillingOrderEntity(createTime,
                        billDate,
                        customerName,
                        id,
                        orderCode,
                        orderSource,
                        orderStatus,
                        orderType,
                        products,
                        receivableTotalAmount,
                        refundTotalAmount,
                        depositAmount,
                        giftAmount,
                        changeAmount,
                        totalAmount,
                        saleAmount,
                        recycleAmount,
                        receiptAmount,
                        waitReceiveAmount,
                        remark,
                        salesman,
                        salesmanFullName,
                        salesmanPhone,
                        tenantCode,
                        terminalCode,
                        terminalName,
                        terminalAddress,
                        creatorFullName,
                        distribution,
                        cancelPerson,
                        cancelDate)
            }

            // The framework calls this to allocate arrays of this type, for example when reading a
            // typed array; every slot starts as null.
            override fun newArray(size: Int): Array<BillingOrderEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
