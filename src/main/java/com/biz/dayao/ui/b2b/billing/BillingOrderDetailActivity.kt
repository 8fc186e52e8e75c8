/*
 * Shows one billing order's detail screen. It reads an order id and an operation type from the
 * intent, asks BillingViewModel for the order, and fills the header, goods list, amount rows and
 * action buttons from the returned BillingOrderEntity. The operation type picks which action
 * controls appear, and the order status code narrows them further. Approve, reject, cancel,
 * allocate, transfer and edit act on the loaded entity through dialogs, the view model or another
 * screen. A successful approve or cancel posts a BillingRefreshEvent, and refreshEvent then clears
 * the action views and reloads the order.
 */
package com.biz.dayao.ui.b2b.billing

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.emnu.OrderStatusEnum
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.OrderUpdateReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.ChooseDeliveryManDialog
import com.biz.dayao.ui.b2b.dialog.DeliveryPayDialog
import com.biz.dayao.ui.b2b.dialog.OrderCancelDialog
import com.biz.dayao.ui.b2b.dialog.OrderRejectDialog
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.BillingViewModel

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BillingOrderDetailActivity : BaseLiveDataActivity<BillingViewModel>() {

    private lateinit var mId: String
    /**
     * Operation type from the intent's "KEY_TYPE" extra. refreshOrderData compares it with
     * OPERATE_DELIVERY, OPERATE_ALLOCATION, OPERATE_NORMAL and OPERATE_APPROVE, and any other
     * value, including null, makes none of the action controls visible.
     */
    private var mOperateType: String? = null
    /**
     * Holds the last loaded order and is replaced on every detail result. The click handlers that
     * dereference it with !! expect the first load to have finished before they run.
     */
    var mEntity: BillingOrderEntity? = null
    private lateinit var tvOrderStatus: TextView
    private lateinit var tvOrderCode: TextView
    private lateinit var tvTerminalName: TextView
    private lateinit var tvTerminalAddress: TextView
    private lateinit var tvOrderTime: TextView
    private lateinit var tvSaleMan: TextView
    private lateinit var tvBillingMan: TextView
    private lateinit var tvDefaultDelivery: TextView
    private lateinit var tvActualDelivery: TextView
    private lateinit var tvRemark: TextView
    private lateinit var rvGoods: RecyclerView
    private lateinit var tvSaleAmount: TextView
    private lateinit var tvChangeAmount: TextView
    private lateinit var tvYjAmount: TextView
    private lateinit var tvRecycleAmount: TextView
    private lateinit var tvReturnAmount: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var tvReceiveAmount: TextView
    private lateinit var tvPayAmount: TextView
    private lateinit var layoutBottom: LinearLayout
    private lateinit var layoutBottom1: LinearLayout
    private lateinit var layoutBottom2: LinearLayout
    private lateinit var tvCancel: TextView
    private lateinit var tvModify: TextView
    private lateinit var tvReject: TextView
    private lateinit var tvAgree: TextView
    private lateinit var tvCancel1: TextView
    private lateinit var layoutPay: LinearLayout
    private lateinit var tvEdit: TextView
    private lateinit var mAdapter: CommonAdapter<OrderGoodsLineReq>
    private lateinit var tvAllocation: TextView
    private lateinit var tvTransfer: TextView
    private lateinit var tvTotalNotice: TextView
    private lateinit var tvCancelMan: TextView
    private lateinit var tvCancelTime: TextView
    private lateinit var layoutCancelMan: LinearLayout
    private lateinit var layoutCancelTime: LinearLayout

    /**
     * Status dictionary from the latest dictData callback. getTileByCode reads it, and before it
     * arrives every lookup returns an empty string.
     */
    var mDictList: List<DictEntity>? = null

    override fun getLayout(): Int {
        return R.layout.activity_billing_order_detail
    }


    /**
     * Binds every view and click handler once. The handlers read mEntity at click time, so they
     * act on whichever order was loaded last.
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
        tvSaleAmount = findViewById(R.id.tvSaleAmount)
        tvYjAmount = findViewById(R.id.tvYjAmount)
        tvRecycleAmount = findViewById(R.id.tvRecycleAmount)
        tvChangeAmount = findViewById(R.id.tvChangeAmount)
        tvReturnAmount = findViewById(R.id.tvReturnAmount)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        tvReceiveAmount = findViewById(R.id.tvReceiveAmount)
        layoutBottom = findViewById(R.id.layoutBottom)
        layoutBottom1 = findViewById(R.id.layoutBottom1)
        layoutBottom2 = findViewById(R.id.layoutBottom2)
        tvCancel = findViewById(R.id.tvCancel)
        tvModify = findViewById(R.id.tvModify)
        tvReject = findViewById(R.id.tvReject)
        tvAgree = findViewById(R.id.tvAgree)
        tvCancel1 = findViewById(R.id.tvCancel1)
        tvPayAmount = findViewById(R.id.tvPayAmount)
        layoutPay = findViewById(R.id.layoutPay)
        tvEdit = findViewById(R.id.tvEdit)
        tvAllocation = findViewById(R.id.tvAllocation)
        tvTransfer = findViewById(R.id.tvTransfer)
        tvTotalNotice = findViewById(R.id.tvTotalNotice)
        tvCancelMan = findViewById(R.id.tvCancelMan)
        tvCancelTime = findViewById(R.id.tvCancelTime)
        layoutCancelMan = findViewById(R.id.layoutCancelMan)
        layoutCancelTime = findViewById(R.id.layoutCancelTime)

        // Allocation and transfer open the same dialog for this single order id and tenant code;
        // the transfer button differs only by the trailing true argument.
        tvAllocation.onClick {
            ChooseDeliveryManDialog().setData(arrayListOf(mEntity!!.id), mEntity!!.tenantCode!!)
                .show(supportFragmentManager, "")
        }

        tvTransfer.onClick {
            ChooseDeliveryManDialog().setData(arrayListOf(mEntity!!.id), mEntity!!.tenantCode!!, true)
                .show(supportFragmentManager, "")
        }

        // Agree sends "0" with the order id, and the reject handler below sends "1" with the
        // reason typed in OrderRejectDialog. Both results come back through orderApproveLiveData,
        // which dismisses the progress view shown here.
        tvAgree.onClick {
            showProgressView()
            mViewModel.orderApprove(OrderUpdateReq(arrayListOf(mEntity!!.id), "0"))
        }

        tvReject.onClick {
            OrderRejectDialog().setAction {
                showProgressView()
                mViewModel.orderApprove(OrderUpdateReq(arrayListOf(mEntity!!.id), "1", rejectReason = it))
            }.show(supportFragmentManager, "")
        }

        tvEdit.onClick { jumpOrderEdit() }

        // Unlike the neighbouring handlers, this one checks mEntity first, so a tap before the
        // order has loaded does nothing.
        layoutPay.onClick {
            if (mEntity != null)
                DeliveryPayDialog().setData(mEntity!!).show(supportFragmentManager, "")
        }

        // Both cancel buttons route to one helper, and modify reuses the edit jump.
        tvCancel.onClick { jumpOrderCancel() }
        tvCancel1.onClick { jumpOrderCancel() }
        tvModify.onClick { jumpOrderEdit() }

        initGoodsView()
    }

    private fun initGoodsView() {
        rvGoods = findViewById(R.id.rvGoods)
        rvGoods.layoutManager = LinearLayoutManager(this)
        // Binds each order line. RecyclerView reuses item views, so the branches set visibility on
        // both paths instead of relying on layout defaults.
        mAdapter = CommonAdapter<OrderGoodsLineReq>(R.layout.item_goods_detail_layout) { helper, item ->
            GlideUtils.getInstance().displayImage(
                this, ApiService.serviceImageUrl(item.productImg ?: ""),
                helper.getView<ImageView>(R.id.ivGoodsImage)
            )
            helper.setText(R.id.tvGoodsName, getNonNullString(item.productName))
            // HS lines show the recycle block in place of price and quantity. tvRecycle1 is made
            // visible first so that a view reused from a DHSP row, which hides it, shows it again.
            // The two labels then depend on orderRecycleType, and a null or unlisted type matches
            // none of the branches.
            if (item.lineType == OrderLineTypeEnum.HS.code) {
                helper.setGone(R.id.layoutRecycle, false)
                helper.setGone(R.id.layoutAmount, true)
                helper.setGone(R.id.tvRecycle1, false)
                if (item.orderRecycleType.equals("DQ")) {
                    helper.setText(R.id.tvRecycle1, "回收：" + item.recycleQuantity + item.unitName)
                    helper.setText(R.id.tvRecycle2, "兑钱：¥" + item.amount)
                } else if (item.orderRecycleType.equals("DH")) {
                    helper.setText(R.id.tvRecycle1, "回收：" + item.recycleQuantity + item.unitName)
                    helper.setText(R.id.tvRecycle2, "兑货数量：" + item.quantity + item.unitName)
                } else if (item.orderRecycleType.equals("SYJ")) {
                    helper.setText(R.id.tvRecycle1, "收押金  x "+getNonNullString(item.recycleQuantity))
                    helper.setText(R.id.tvRecycle2, "金额："+getNonNullString(item.amount))
                }else if (item.orderRecycleType.equals("TYJ")) {
                    helper.setText(R.id.tvRecycle1, "退押金  x "+getNonNullString(item.recycleQuantity))
                    helper.setText(R.id.tvRecycle2, "金额："+getNonNullString(item.amount))
                }else if (item.orderRecycleType.equals("DHSP")) {
                    helper.setGone(R.id.tvRecycle1,true)
                    helper.setText(R.id.tvRecycle2, "兑货数量：" + item.quantity + item.unitName)
                }
            } else {
                // Every non-HS line shows unit price, unit, subtotal and quantity, and the recycle
                // block is hidden.
                helper.setGone(R.id.layoutRecycle, true)
                helper.setGone(R.id.layoutAmount, false)
                helper.setText(R.id.tvPrice, "单价：" + getNonNullString(item.price))
                helper.setText(R.id.tvUnit, "/" + getNonNullString(item.unitName))
                helper.setText(R.id.tvAmount, "小计：¥" + getNonNullString(item.amount))
                helper.setText(R.id.tvNum, "数量：" + getNonNullString(item.quantity))
            }
            // The badge text comes from OrderLineTypeEnum.getByCode, and its colours follow the
            // line-type group: XS/ZP and unmatched types share the orange style, TH/TZ use the
            // primary colour, HH/HC blue and HS green. For an HS line of type DHSP, the text set
            // from the enum is then overwritten.
            val mTvFlag = helper.getView<TextView>(R.id.tvFlag)
            mTvFlag.text = OrderLineTypeEnum.getByCode(item.lineType)
            if (item.lineType == OrderLineTypeEnum.XS.code || item.lineType == OrderLineTypeEnum.ZP.code) {
                mTvFlag.setTextColor(getCompatColor(this, R.color.color_FF7700))
                mTvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
            } else if (item.lineType == OrderLineTypeEnum.TH.code || item.lineType == OrderLineTypeEnum.TZ.code) {
                mTvFlag.setTextColor(getCompatColor(this, R.color.colorPrimary))
                mTvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_red)
            } else if (item.lineType == OrderLineTypeEnum.HH.code || item.lineType == OrderLineTypeEnum.HC.code) {
                mTvFlag.setTextColor(getCompatColor(this, R.color.color_1556AD))
                mTvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_blue)
            } else if (item.lineType == OrderLineTypeEnum.HS.code) {
                mTvFlag.setTextColor(getCompatColor(this, R.color.color_00763E))
                mTvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_green)
                if (item.orderRecycleType.equals("DHSP")) mTvFlag.text = "兑货"
            } else {
                mTvFlag.setTextColor(getCompatColor(this, R.color.color_FF7700))
                mTvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
            }
        }
        rvGoods.adapter = mAdapter
    }

    override fun initData() {
        initViewModel(BillingViewModel::class.java)
        // A missing id becomes an empty string, which is still passed to getOrderDetail below.
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        mOperateType =intent.getStringExtra("KEY_TYPE")
        // Each detail result replaces mEntity and then refreshes the header, amounts and list from
        // it. The status label is set inside the dictData callback because getTileByCode needs
        // mDictList, which that callback fills. The dictionary is requested again on every load.
        mViewModel.orderDetailLiveData.observe(this, Observer {
            dismissProgressView()
            mEntity = it
            mViewModel.dictData("B2b_order_state2") {
                mDictList = it
                tvOrderStatus.text = getNonNullString(getTileByCode(mEntity?.orderStatus))
            }
            refreshOrderData()
            refreshAmount()
            mAdapter.setNewInstance(mEntity?.products)
        })
        // Approve and cancel results are handled alike. The progress view is dismissed in every
        // case, and only a true result posts BillingRefreshEvent, which refreshEvent below handles
        // by reloading this order.
        mViewModel.orderApproveLiveData.observe(this, Observer {
            dismissProgressView()
            if (it == true) {
                EventBus.getDefault().post(BillingRefreshEvent())
            }
        })
        mViewModel.orderCancelLiveData.observe(this, Observer {
            dismissProgressView()
            if (it == true) {
                EventBus.getDefault().post(BillingRefreshEvent())
            }
        })
        // First load of the order; later loads come from refreshEvent.
        showProgressView()
        mViewModel.getOrderDetail(mId)
    }

    private fun refreshAmount() {
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 0.00 would not equal ZERO. A null or zero amount hides its row.
        if (mEntity?.saleAmount != null && mEntity?.saleAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutSaleAmount).visibility = View.VISIBLE
            tvSaleAmount.text = "¥${getNonNullString(mEntity?.saleAmount)}"
        } else {
            findViewById<LinearLayout>(R.id.layoutSaleAmount).visibility = View.GONE
        }
        if (mEntity?.changeAmount != null && mEntity?.changeAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutChangeAmount).visibility = View.VISIBLE
            tvChangeAmount.text = "¥${getNonNullString(mEntity?.changeAmount)}"
        } else {
            findViewById<LinearLayout>(R.id.layoutChangeAmount).visibility = View.GONE
        }
        if (mEntity?.recycleAmount != null && mEntity?.recycleAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutRecycleAmount).visibility = View.VISIBLE
            tvRecycleAmount.text = "¥${getNonNullString(mEntity?.recycleAmount)}"
        } else {
            findViewById<LinearLayout>(R.id.layoutRecycleAmount).visibility = View.GONE
        }
        if (mEntity?.depositAmount != null && mEntity?.depositAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutYjAmount).visibility = View.VISIBLE
            tvYjAmount.text = "¥${getNonNullString(mEntity?.depositAmount)}"
        } else {
            findViewById<LinearLayout>(R.id.layoutYjAmount).visibility = View.GONE
        }
        if (mEntity?.refundTotalAmount != null && mEntity?.refundTotalAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<LinearLayout>(R.id.layoutReturnAmount).visibility = View.VISIBLE
            tvReturnAmount.text = "¥${getNonNullString(mEntity?.refundTotalAmount)}"
        } else {
            findViewById<LinearLayout>(R.id.layoutReturnAmount).visibility = View.GONE
        }
        // The received amount row is shown only for status codes "6" and "7".
        if (mEntity?.orderStatus == "7" || mEntity?.orderStatus == "6") {
            findViewById<LinearLayout>(R.id.layoutPayDone).visibility = View.VISIBLE
            tvReceiveAmount.text = "¥${getNonNullString(mEntity?.receiptAmount)}"
        }
        // The total and pay rows both show receivableTotalAmount; only the total row carries the ¥
        // prefix.
        tvTotalAmount.text = "¥${getNonNullString(mEntity?.receivableTotalAmount)}"
        tvPayAmount.text = getNonNullString(mEntity?.receivableTotalAmount)
    }

    private fun refreshOrderData() {
        tvOrderCode.text = getNonNullString(mEntity?.orderCode)
        tvTerminalName.text = getNonNullString(mEntity?.terminalName)
        tvTerminalAddress.text = getNonNullString(mEntity?.terminalAddress)
        tvOrderTime.text = getNonNullString(mEntity?.createTime)
        tvSaleMan.text = getNonNullString(mEntity?.salesmanFullName)
        tvBillingMan.text = getNonNullString(mEntity?.creatorFullName)
        tvDefaultDelivery.text = getNonNullString(mEntity?.distribution?.defaultDeliveryManName)
        tvActualDelivery.text = getNonNullString(mEntity?.distribution?.deliveryManName)
        tvRemark.text = getNonNullString(mEntity?.remark)
        // The cancel person and time rows are shown only for status codes "8", "9" and "2".
        if (mEntity?.orderStatus == "8" || mEntity?.orderStatus == "9"
            || mEntity?.orderStatus == "2"
        ) {
            tvCancelMan.text = getNonNullString(mEntity?.cancelPerson)
            tvCancelTime.text = getNonNullString(mEntity?.cancelDate)
            layoutCancelMan.visibility = View.VISIBLE
            layoutCancelTime.visibility = View.VISIBLE
        }
        // productMap keys lines by productCode, so its size counts distinct products, and a null
        // code counts as one key. Each line's count goes to smallNum when basicUnit is true and to
        // bigNum otherwise, including when it is null. HS lines count recycleQuantity unless the
        // type is DHSP, which counts quantity. Example: P1 non-basic quantity 2, P1 basic quantity
        // 5, P2 HS/DQ non-basic recycleQuantity 1 gives "共2种，合计 3 大 5 小".
        val productMap = HashMap<String?, OrderGoodsLineReq>()
        var bigNum = 0
        var smallNum = 0
        mEntity?.products?.forEach {
            productMap[it.productCode] = it
            if (it.basicUnit == true) {
                smallNum += if (it.lineType == OrderLineTypeEnum.HS.code && !it.orderRecycleType.equals("DHSP")) it.recycleQuantity else it.quantity
            } else {
                bigNum += if (it.lineType == OrderLineTypeEnum.HS.code && !it.orderRecycleType.equals("DHSP")) it.recycleQuantity else it.quantity
            }
        }
        tvTotalNotice.text = "共${productMap.size}种，合计 $bigNum 大 $smallNum 小"

        // The branches below only ever make views visible. refreshEvent hides them all before each
        // reload, so controls from an earlier status do not remain after the status changes.
        if (mOperateType == "OPERATE_DELIVERY") {//订单物流
            if ("4" == mEntity?.orderStatus) {
                layoutBottom2.visibility = View.VISIBLE
                tvEdit.visibility = View.VISIBLE
            }
        } else if (mOperateType == "OPERATE_ALLOCATION") {//订单配货
            // Status "3" offers allocation, and any other status offers transfer instead.
            if ("3" == mEntity?.orderStatus) {
                tvAllocation.visibility = View.VISIBLE
            } else {
                tvTransfer.visibility = View.VISIBLE
            }
        } else if (mOperateType == "OPERATE_NORMAL") {//用户操作
            // The whole bar is shown, but cancel and modify are hidden for statuses "6", "7", "8",
            // "9" and "2".
            layoutBottom.visibility = View.VISIBLE
            if (mEntity?.orderStatus == "6" || mEntity?.orderStatus == "7" || mEntity?.orderStatus == "8" || mEntity?.orderStatus == "9" || mEntity?.orderStatus == "2") {
                tvCancel.visibility = View.GONE
                tvModify.visibility = View.GONE
            }
        } else if (mOperateType == "OPERATE_APPROVE") {//订单审核
            // The approve/reject bar appears only for statuses "1" and "5".
            if (mEntity?.orderStatus == "1" || mEntity?.orderStatus == "5") {
                layoutBottom1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles BillingRefreshEvent when it is delivered here, including the events this activity
     * posts after a successful approve or cancel. It resets the action controls that
     * refreshOrderData only shows, then reloads the same id.
     */
    @Subscribe
    fun refreshEvent(event: BillingRefreshEvent) {
        layoutBottom.visibility = View.GONE
        layoutBottom1.visibility = View.GONE
        layoutBottom2.visibility = View.GONE
        tvAllocation.visibility = View.GONE
        tvTransfer.visibility = View.GONE
        tvEdit.visibility = View.GONE
        showProgressView()
        mViewModel.getOrderDetail(mId)
    }

    /**
     * Opens BillingMainFragment in a host activity. It passes the terminal, the customer (tenant
     * code and name), the whole loaded entity and the current operation type. If mEntity is null,
     * the wrapper objects carry null fields.
     */
    private fun jumpOrderEdit() {
        IntentBuilder.Builder()
            .putExtra("KEY_PARAM1", LineTerminalEntity(mEntity?.terminalCode, mEntity?.terminalName))
            .putExtra("KEY_PARAM2", LineCustomerEntity(mEntity?.tenantCode, mEntity?.customerName))
            .putExtra("KEY_PARAM3", mEntity).putExtra("KEY_TYPE",mOperateType)
            .startParentActivity(this, BillingMainFragment::class.java)
    }

    /**
     * Does nothing until an order has loaded. The reason from the dialog is sent with the cancel
     * status code, and the result arrives in orderCancelLiveData.
     */
    private fun jumpOrderCancel() {
        if (mEntity != null)
            OrderCancelDialog().setAction {
                showProgressView()
                mViewModel.cancelOrder(OrderUpdateReq(arrayListOf(mEntity!!.id), OrderStatusEnum.CANCEL.code, it))
            }.show(supportFragmentManager, "")
    }

    /**
     * Closes this screen whenever a BillingCloseEvent is delivered, without reading the event.
     */
    @Subscribe
    fun billingClose(event: BillingCloseEvent) {
        finish()
    }

    /**
     * Searches the status dictionary in order and returns the dictValue of the first entry whose
     * dictCode equals code. It returns an empty string when there is no match or no dictionary
     * yet. A matched dictValue may still be null, and the caller passes it to getNonNullString.
     */
    fun getTileByCode(code: String?): String? {
        mDictList?.forEach {
            if (it.dictCode == code)
                return it.dictValue
        }
        return ""
    }

}
