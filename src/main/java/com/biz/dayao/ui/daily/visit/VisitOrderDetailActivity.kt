/*
 * Shows one order in detail. It reads an order id and an edit flag from the launching intent, asks
 * BillingViewModel for the order, and fills the header fields, a goods list and an amount summary
 * whenever the detail LiveData delivers. Each delivery stores the order in mEntity, runs
 * refreshOrderData and refreshAmount, and hands the product lines to the adapter. The status label
 * is filled later, once the dictionary callback returns, through getTileByCode. A
 * BillingRefreshEvent hides the bottom bar and reloads the same id, and a BillingCloseEvent
 * finishes the screen.
 */
package com.biz.dayao.ui.daily.visit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingMainFragment
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.BillingViewModel

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 订单详情
 */
class VisitOrderDetailActivity: BaseLiveDataActivity<BillingViewModel>() {
    /**
     * Order id taken from the "KEY_PARAM1" extra in initData, or an empty string when that extra
     * is absent. refreshEvent reuses it for every reload.
     */
    private lateinit var mId: String
    private lateinit var tvOrderStatus: TextView
    private lateinit var tvOrderCode: TextView
    private lateinit var tvTerminalName: TextView
    private lateinit var tvTerminalAddress: TextView
    private lateinit var tvOrderTime: TextView
    private lateinit var tvSaleMan: TextView
    private lateinit var tvBillingMan: TextView
    private lateinit var tvDefaultDelivery: TextView
    private lateinit var tvActualDelivery: TextView
    private lateinit var tvRemark:TextView
    private lateinit var tvTotalNotice: TextView
    private lateinit var tvSaleAmount: TextView
    private lateinit var tvYjAmount: TextView
    private lateinit var tvRecycleAmount: TextView
    private lateinit var tvChangeAmount: TextView
    private lateinit var tvReturnAmount: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var tvReceiveAmount: TextView
    private lateinit var layoutCancelMan:LinearLayout
    private lateinit var layoutCancelTime: LinearLayout
    private lateinit var tvCancelMan: TextView
    private lateinit var tvCancelTime: TextView

    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvModify: TextView
    /**
     * Row adapter for the product lines. Each detail delivery replaces its data with
     * mEntity.products.
     */
    private lateinit var mAdapter: CommonAdapter<OrderGoodsLineReq>
    /**
     * Starts from the "KEY_BOOLEAN" extra and becomes true after a successful approval.
     * refreshOrderData reads it to decide whether layoutBottom is visible.
     */
    private var isShowEdit: Boolean=false

    private lateinit var rvGoods:RecyclerView

    /**
     * Stays null until the dictData callback runs. Until then getTileByCode returns an empty
     * string.
     */
    private var mDictList:List<DictEntity>? =null

    /**
     * The most recently delivered order, or null before the first delivery. The refresh methods
     * and jumpOrderEdit all read it.
     */
    var mEntity: BillingOrderEntity? = null

    override fun getLayout(): Int {
        return R.layout.activity_visit_order_detail
    }

    /**
     * The LiveData observers in initData write to these views, so the views must be bound before
     * any detail data arrives.
     */
    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        tvOrderStatus = findViewById(R.id.tvOrderStatus)
        tvOrderCode = findViewById(R.id.tvOrderCode)
        tvTerminalName = findViewById(R.id.tvTerminalName)
        tvTerminalAddress = findViewById(R.id.tvTerminalAddress)
        tvOrderTime = findViewById(R.id.tvOrderTime)
        tvSaleMan = findViewById(R.id.tvSaleMan)
        tvBillingMan = findViewById(R.id.tvBillingMan)
        tvDefaultDelivery = findViewById(R.id.tvDefaultDelivery)
        tvActualDelivery = findViewById(R.id.tvActualDelivery)
        tvRemark = findViewById(R.id.tvRemark)

        tvTotalNotice = findViewById(R.id.tvTotalNotice)
        tvSaleAmount = findViewById(R.id.tvSaleAmount)
        tvYjAmount = findViewById(R.id.tvYjAmount)
        tvRecycleAmount = findViewById(R.id.tvRecycleAmount)
        tvChangeAmount = findViewById(R.id.tvChangeAmount)
        tvReturnAmount = findViewById(R.id.tvReturnAmount)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        tvReceiveAmount = findViewById(R.id.tvReceiveAmount)

        layoutBottom = findViewById(R.id.layoutBottom)
        tvCancelMan = findViewById(R.id.tvCancelMan)
        tvCancelTime = findViewById(R.id.tvCancelTime)
        layoutCancelMan = findViewById(R.id.layoutCancelMan)
        layoutCancelTime = findViewById(R.id.layoutCancelTime)
        tvModify = findViewById(R.id.tvModify)
        // Opens the billing editor with whatever order is currently held in mEntity.
        tvModify.onClick {
            jumpOrderEdit()
        }
        initGoodsView()
    }

    private fun initGoodsView() {
        rvGoods = findViewById(R.id.rvGoods)
        rvGoods.layoutManager = LinearLayoutManager(this)

        // Binds one product line. HS rows show the recycle block and the other rows show the price
        // block, with each branch setting layoutRecycle and layoutAmount to opposite states. The
        // coloured type tag is then styled for every row.
        mAdapter = CommonAdapter(R.layout.item_goods_detail_layout) { holder, item ->
            holder.getView<ImageView>(R.id.ivGoodsImage).let {
                GlideUtils.getInstance().displayImage(this, ApiService.serviceImageUrl(item.productImg?:""), it)
            }
            holder.setText(R.id.tvGoodsName, getNonNullString(item.productName))
            // tvRecycle1 is explicitly shown here for every HS row. A recycled row view whose
            // previous line was DHSP therefore gets this label back.
            if (item.lineType == OrderLineTypeEnum.HS.code) {  //HS行需要特殊处理
                holder.setGone(R.id.layoutRecycle,false)
                holder.setGone(R.id.layoutAmount,true)
                holder.setGone(R.id.tvRecycle1,false)
                // Text is built by plain concatenation: recycleQuantity 3 with unitName "箱" gives
                // "回收：3箱". A recycle type outside the five handled below sets no text in this
                // block.
                if (item.orderRecycleType == "DQ") { //  兑钱
                    holder.setText(R.id.tvRecycle1,"回收："+item.recycleQuantity + item.unitName)
                    holder.setText(R.id.tvRecycle2 ,"兑钱：¥"+item.amount)
                } else if (item.orderRecycleType == "DH") {  // 兑货
                    holder.setText(R.id.tvRecycle1,"回收："+item.recycleQuantity + item.unitName)
                    holder.setText(R.id.tvRecycle2,"兑货数量："+item.quantity + item.unitName)
                } else if (item.orderRecycleType == "SYJ") {  //收押金
                    holder.setText(R.id.tvRecycle1,"收押金"+"  x "+getNonNullString(item.recycleQuantity))
                    holder.setText(R.id.tvRecycle2,"金额：" + getNonNullString(item.amount))
                } else if (item.orderRecycleType == "TYJ") { //退押金
                    holder.setText(R.id.tvRecycle1,"退押金"+"  x "+getNonNullString(item.recycleQuantity))
                    holder.setText(R.id.tvRecycle2,"金额：" + getNonNullString(item.amount))
                } else if (item.orderRecycleType == "DHSP") {  //兑货（不回收）
                    // DHSP has nothing recycled, so only the exchange quantity line is shown.
                    holder.setGone(R.id.tvRecycle1,true)
                    holder.setText(R.id.tvRecycle2,"兑货数量："+item.quantity + item.unitName)
                }
            } else {
                holder.setGone(R.id.layoutRecycle,true)
                holder.setGone(R.id.layoutAmount,false)
                holder.setText(R.id.tvPrice, "单价：" + getNonNullString(item.price))
                holder.setText(R.id.tvUnit, "/" + getNonNullString(item.unitName))
                holder.setText(R.id.tvAmount, "小计：¥" + getNonNullString(item.amount))
                holder.setText(R.id.tvNum, "数量：" + getNonNullString(item.quantity))
            }
            holder.getView<TextView>(R.id.tvFlag).let {
                // The tag text comes from getByCode, and the branches below only choose colour and
                // background by group of line types.
                it.text = OrderLineTypeEnum.getByCode(item.lineType)
                if (item.lineType == OrderLineTypeEnum.XS.code || item.lineType == OrderLineTypeEnum.ZP.code) {
                    it.setTextColor(this.getCompatColor(R.color.color_FF7700))
                    it.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
                } else if (item.lineType == OrderLineTypeEnum.HH.code || item.lineType == OrderLineTypeEnum.HC.code) {
                    it.setTextColor(this.getCompatColor(R.color.color_1556AD))
                    it.setBackgroundResource(R.drawable.shape_stroke_corner2_5_blue)
                } else if (item.lineType == OrderLineTypeEnum.TH.code || item.lineType == OrderLineTypeEnum.TZ.code) {
                    it.setTextColor(this.getCompatColor(R.color.colorPrimary))
                    it.setBackgroundResource(R.drawable.shape_stroke_corner2_5_red)
                } else if (item.lineType == OrderLineTypeEnum.HS.code) {
                    it.setTextColor(this.getCompatColor(R.color.color_00763E))
                    it.setBackgroundResource(R.drawable.shape_stroke_corner2_5_green)
                    // Overrides the tag text from getByCode for this one recycle type.
                    if (item.orderRecycleType == "DHSP") {  //兑货（不回收）
                        it.text = "兑货"
                    }
                } else {
                    it.setTextColor(this.getCompatColor(R.color.color_FF7700))
                    it.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
                }

            }
        }
        rvGoods.adapter = mAdapter
    }

    /**
     * The view model is initialised before the observers are attached, and the progress view is
     * shown before the request. Each observer below dismisses that progress view when its result
     * arrives.
     */
    override fun initData() {
        initViewModel(BillingViewModel::class.java)
        // A missing id is not rejected; an empty string is still sent to getOrderDetail.
        mId = intent.getStringExtra("KEY_PARAM1")?:""
        isShowEdit = intent.getBooleanExtra("KEY_BOOLEAN", false)

        mViewModel!!.orderDetailLiveData.observe(this){ msg ->
            dismissProgressView()
            mEntity = msg
            // The dictionary is requested again on every detail delivery. The status text is set
            // only inside this callback, so it may lag behind the rest of the fields.
            mViewModel.dictData("B2b_order_state"){
                mDictList = it
                tvOrderStatus.text =getNonNullString(getTileByCode(mEntity?.orderStatus))
            }
            refreshOrderData()
            refreshAmount()

            mAdapter.setNewInstance(msg?.products)
        }

        // On success, isShowEdit becomes true and a refresh event is posted. refreshEvent handles
        // that event type, and when the reloaded order arrives, refreshOrderData shows the bottom
        // bar.
        mViewModel.orderApproveLiveData.observe(this) { msg ->
            dismissProgressView()
            // Comparing with true treats both null and false as a failure.
            if (msg == true) {
                isShowEdit = true
                EventBus.getDefault().post(BillingRefreshEvent())
            }
        }

        // Unlike approval, a successful cancel leaves isShowEdit unchanged and only requests a
        // refresh.
        mViewModel.orderCancelLiveData.observe(this) { msg ->
            dismissProgressView()
            if (msg == true) {
                EventBus.getDefault().post(BillingRefreshEvent())
            }
        }
        showProgressView()
        mViewModel!!.getOrderDetail(mId)
    }

    private fun refreshAmount(){
        // A null or zero amount hides the row. compareTo is used so that values like 0.00 also
        // count as zero.
        if (mEntity?.saleAmount != null && mEntity?.saleAmount?.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutSaleAmount).visibility = View.VISIBLE
            tvSaleAmount.text = "¥" + getNonNullString(mEntity?.saleAmount)
        } else {
            findViewById<LinearLayout>(R.id.layoutSaleAmount).visibility = View.GONE
        }
        if (mEntity?.changeAmount != null && mEntity?.changeAmount?.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutChangeAmount).visibility = View.VISIBLE
            tvChangeAmount.text = "¥" + getNonNullString(mEntity?.changeAmount)
        } else {
            findViewById<LinearLayout>(R.id.layoutChangeAmount).visibility = View.GONE
        }
        if (mEntity?.recycleAmount != null && mEntity?.recycleAmount?.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutRecycleAmount).visibility = View.VISIBLE
            tvRecycleAmount.text = "¥" + getNonNullString(mEntity?.recycleAmount)
        } else {
            findViewById<LinearLayout>(R.id.layoutRecycleAmount).visibility = View.GONE
        }
        if (mEntity?.depositAmount != null && mEntity?.depositAmount?.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutYjAmount).visibility = View.VISIBLE
            tvYjAmount.text = "¥" + getNonNullString(mEntity?.depositAmount)
        } else {
            findViewById<LinearLayout>(R.id.layoutYjAmount).visibility = View.GONE
        }
        if (mEntity?.refundTotalAmount != null && mEntity?.refundTotalAmount?.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutReturnAmount).visibility = View.VISIBLE
            tvReturnAmount.text = "¥" + getNonNullString(mEntity?.refundTotalAmount)
        } else {
            findViewById<LinearLayout>(R.id.layoutReturnAmount).visibility = View.GONE
        }
        // There is no else branch. For other status codes the received-amount row keeps whatever
        // visibility it already had.
        if ("7" == mEntity?.orderStatus) {
            findViewById<LinearLayout>(R.id.layoutPayDone).visibility = View.VISIBLE
            tvReceiveAmount.text = "¥" + getNonNullString(mEntity?.receiptAmount)  //实收金额
        }
        // The total is always written. A null total still goes through getNonNullString.
        tvTotalAmount.text = "¥" + getNonNullString(mEntity?.receivableTotalAmount) //总金额
    }


    /**
     * Fills the header fields from mEntity and computes the summary line from its product lines.
     * Every field read tolerates a null order or a null distribution through safe calls.
     */
    private fun refreshOrderData() {
        tvOrderCode.text =getNonNullString(mEntity?.orderCode)
        tvTerminalName.text = getNonNullString(mEntity?.terminalName)
        tvTerminalAddress.text = getNonNullString(mEntity?.terminalAddress)
        tvOrderTime.text = getNonNullString(mEntity?.billDate)
        tvSaleMan.text =getNonNullString(mEntity?.salesmanFullName)
        tvBillingMan.text = getNonNullString(mEntity?.creatorFullName)
        tvDefaultDelivery.text = getNonNullString(mEntity?.distribution?.defaultDeliveryManName)
        tvActualDelivery.text = getNonNullString(mEntity?.distribution?.deliveryManName)
        tvRemark.text = getNonNullString(mEntity?.remark)
        val status = mEntity?.orderStatus
        // The cancel rows are only ever made visible here, never hidden.
        if ("8" == status || "9" == status || "2" == status) { //这些状态显示取消人和取消时间
            tvCancelMan.text = getNonNullString(mEntity?.cancelPerson)
            tvCancelTime.text = getNonNullString(mEntity?.cancelDate)
            layoutCancelMan.visibility = View.VISIBLE
            layoutCancelTime.visibility = View.VISIBLE
        }

        // Quantities are split by unit. Lines marked as basic units add to samllNum, and all other
        // lines add to bigNum.
        var bigNum = 0
        var samllNum = 0
        // Keyed by productCode, so lines sharing a code count as one kind. All null codes share a
        // single key.
        val kindMap: MutableMap<String?, OrderGoodsLineReq> = HashMap()
        mEntity?.products?.forEach{ line ->
            kindMap[line.productCode] = line
            if (line.basicUnit == true) { //基本单位行
                if (line.lineType == OrderLineTypeEnum.HS.code) { //HS行需要特殊处理
                    // HS lines count the recycled quantity. The DHSP type counts the exchanged
                    // quantity instead, since nothing is recycled.
                    if (line.orderRecycleType != "DHSP") { //兑货（不回收）
                        samllNum += line.recycleQuantity
                    } else {
                        samllNum += line.quantity
                    }
                } else {
                    samllNum += line.quantity
                }
            } else {
                if (line.lineType == OrderLineTypeEnum.HS.code) { //HS行需要特殊处理
                    if (line.orderRecycleType != "DHSP") { //兑货（不回收）
                        bigNum += line.recycleQuantity
                    } else {
                        bigNum += line.quantity
                    }
                } else {
                    bigNum += line.quantity
                }
            }
        }
        // Example: A with 2 of a non-basic unit, A with 5 of a basic unit, and B with 1 of a basic
        // unit give "共2种，合计 2 大 6 小".
        tvTotalNotice.text ="共" + kindMap.size + "种，合计 " + bigNum+" 大 "+samllNum + " 小"
        if (isShowEdit) {
            layoutBottom.visibility = View.VISIBLE
        } else {
            layoutBottom.visibility = View.GONE
        }
    }

    /**
     * The bottom bar is hidden while the reload runs. refreshOrderData shows it again if
     * isShowEdit is true.
     */
    @Subscribe
    fun refreshEvent(event: BillingRefreshEvent) {
        layoutBottom.visibility = View.GONE
        showProgressView()
        mViewModel!!.getOrderDetail(mId)
    }

    /**
     * Builds the terminal and customer entities from the current order and passes the whole order.
     * KEY_ID and KEY_INFO are forwarded unchanged from this activity's own intent. A null mEntity
     * yields entities with null fields.
     */
    private fun jumpOrderEdit() {
        IntentBuilder.Builder()
            .putExtra("KEY_PARAM1", LineTerminalEntity(mEntity?.terminalCode, mEntity?.terminalName))
            .putExtra("KEY_PARAM2", LineCustomerEntity(mEntity?.tenantCode, mEntity?.customerName))
            .putExtra("KEY_PARAM3", mEntity)
            .putExtra("KEY_ID", intent.getStringExtra("KEY_ID"))
            .putExtra("KEY_INFO", intent.getSerializableExtra("KEY_INFO"))
            .startParentActivity(this, BillingMainFragment::class.java)
    }

    /**
     * Closes this detail screen whenever a BillingCloseEvent is received.
     */
    @Subscribe
    fun billingClose(event: BillingCloseEvent) {
        finish()
    }


     /**
      * Linear search that returns the dictValue of the first entry whose dictCode matches. It
      * returns an empty string when the list is null or nothing matches. A matching entry may
      * still return a null value, which the caller passes through getNonNullString.
      */
     fun getTileByCode(code: String?): String? {
        if (mDictList != null) {
            for (entityReq in mDictList!!) {
                if (entityReq.dictCode == code) {
                    return entityReq.dictValue
                }
            }
        }
        return ""
    }

}
