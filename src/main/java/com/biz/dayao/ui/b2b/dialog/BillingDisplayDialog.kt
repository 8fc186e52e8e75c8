/*
 * Shows a billing order request prepared by the caller as a bottom dialog, where the user can
 * attach one picture, pick a bill date and enter a remark. The user then either submits it through
 * BillingViewModel, which creates a new order or updates an existing one, or hands it to
 * BillingPayDialog. setData must run before the dialog is shown, because the request is a lateinit
 * field. After a submit, orderDetailLiveData supplies the order id and orderNext continues. It
 * either creates a visit and waits for visitLiveData, or finishes at once; each finish posts
 * BillingCloseEvent, opens a detail screen with the id and dismisses.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.req.BillingInfoEntity
import com.biz.dayao.entity.req.BillingOrderReq
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitOrderDetailActivity
import com.biz.dayao.ui.dialog.PictureDialog
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class BillingDisplayDialog : BaseDialogFragment<BillingViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is added, so this runs before
        // inflating. Because the dialog is not cancelable, back or outside taps do nothing; only
        // ivClose, a success path or the pay callback close it.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_billing_display, container, false)
    }

    /**
     * Supplies the salesman name and the fallback driver name; it is only set through setData.
     */
    private var infoEntity: BillingInfoEntity? = null
    /**
     * When non-null, the dialog edits an existing order: driver and date come from it, commit
     * calls updateOrder with its id, and the pay button stays hidden.
     */
    var oldBillingEntity: BillingOrderEntity? = null
    var mOperateType: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog is shown without setData, reading the lateinit request would throw, so it
        // closes instead.
        if (!::mBillingOrderReq.isInitialized) {
            dismiss()
            return
        }
        onClick(view.findViewById(R.id.ivClose)) {
            dismiss()
        }

        val ivAddFile = view.findViewById<ImageView>(R.id.ivAddFile)
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)
        onClick(ivDelete) {
            // Clearing the files and restoring the placeholder makes the next ivAddFile tap pick a
            // picture again instead of previewing.
            mBillingOrderReq.files?.clear()
            ivAddFile.setImageDrawable(requireContext().getCompatDrawable(R.drawable.svg_add_picture))
            ivDelete.visibility = View.GONE
        }
        onClick(ivAddFile) {
            // With a picture attached the click previews it, otherwise it picks a new one
            if (mBillingOrderReq.files != null && (mBillingOrderReq.files?.size ?: 0) > 0) {
                val list = ArrayList<String>()
                mBillingOrderReq.files?.forEach {
                    list.add(it.serviceImageUrl())
                }
                ShowImageActivity.start(requireActivity(), list)
                return@onClick
            }

            PictureDialog().setAction {
                if (it != null) {
                    ivDelete.visibility = View.VISIBLE
                    it.relativePath = it.relativeLocal
                    // The list is replaced, not appended to, so at most one attachment is held.
                    mBillingOrderReq.files = arrayListOf(it)
                    GlideUtils.getInstance().displayImage(requireContext(), it.serviceImageUrl(), ivAddFile)
                }
            }.show(childFragmentManager, "")
        }

        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
        tvAmount.text = mBillingOrderReq.receivableTotalAmount.getNonNullString()

        val tvSaleMan = view.findViewById<TextView>(R.id.tvSaleMan)
        tvSaleMan.text = infoEntity?.salesmanName?.getNonNullString()

        val tvDriver = view.findViewById<TextView>(R.id.tvDriver)
        // When editing, the driver name comes from the existing order's distribution; otherwise it
        // comes from infoEntity.
        if (oldBillingEntity != null) {
            tvDriver.text = oldBillingEntity?.distribution?.deliveryManName.getNonNullString()
        } else
            tvDriver.text = infoEntity?.driverName?.getNonNullString()

        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        // The date is editable only when there is no stored bill date, and it starts as today in
        // yyyy-MM-dd. The picker bounds from TimeUtil.getYear are far wider than the three-day
        // window, so out-of-window picks are only rejected on commit.
        if (oldBillingEntity == null || TextUtils.isEmpty(oldBillingEntity?.billDate)) {
            tvTime.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
            onClick(tvTime) {
                val timeUtil = TimePickerUtil(requireContext())
                timeUtil.setStartTime(TimeUtil.getYear(-3, 0).time)
                timeUtil.setEndTime(TimeUtil.getYear(0, 3).time)
                timeUtil.openTime(tvTime.text.toString()) {
                    tvTime.text = it
                }
            }
        } else {
            // No click listener is attached in this branch, so an existing bill date stays
            // read-only.
            tvTime.text = oldBillingEntity?.billDate.getNonNullString()
        }

        val etRemark = view.findViewById<EditText>(R.id.etRemark)
        val tvCommit = view.findViewById<View>(R.id.tvCommit)
        onClick(tvCommit) {
            val s = tvTime.text.toString()
            // The remark is written before the date check, so it stays in the request even when
            // the check rejects the date.
            mBillingOrderReq.remark = etRemark.text.toString()
            // Only orders dated within the last three days are accepted
            if (!TimeUtil.isTimeInRange(TimeUtil.getStartDiffDay(-3), TimeUtil.getEndDiffDay(0), s)) {
                Toast.makeText(requireContext(), "只可创建3天以内的订单", Toast.LENGTH_LONG).show()
                return@onClick
            }
            mBillingOrderReq.billDate = s

            if (oldBillingEntity == null) {
                // The progress dialog stays up until a success path in orderNext or the
                // visitLiveData observer dismisses it.
                baseProgressDialog.show(childFragmentManager, "")
                mViewModel?.commitBillingOrder(mBillingOrderReq)
            } else {
                baseProgressDialog.show(childFragmentManager, "")
                // In this branch oldBillingEntity was just checked to be non-null.
                mBillingOrderReq.id = oldBillingEntity!!.id
                mViewModel?.updateOrder(mBillingOrderReq)
            }
        }

        val tvPay = view.findViewById<TextView>(R.id.tvPay)
        val userInfo = Global.instance().getUserInfo()?.positionLevelCode
        // The pay button is shown only to these position levels when creating a new order
        if ((userInfo == "ZW006" || userInfo == "ZW007") && oldBillingEntity == null) {
            tvPay.visibility = View.VISIBLE
        }
        // This repeats the commit validation but sends nothing itself; BillingPayDialog receives
        // the request and dismisses this dialog through its callback.
        onClick(tvPay) {
            val s = tvTime.text.toString()
            mBillingOrderReq.remark = etRemark.text.toString()
            if (!TimeUtil.isTimeInRange(TimeUtil.getStartDiffDay(-3), TimeUtil.getEndDiffDay(0), s)) {
                Toast.makeText(requireContext(), "只可创建3天以内的订单", Toast.LENGTH_LONG).show()
                return@onClick
            }
            mBillingOrderReq.billDate = s

            if (oldBillingEntity != null)
                mBillingOrderReq.id = oldBillingEntity!!.id

            BillingPayDialog().setData(mBillingOrderReq, visitMapStr, mOperateType) {
                dismiss()
            }.show(childFragmentManager, "")
        }

        // Observing with the fragment as lifecycle owner; a non-null detail stores its id for the
        // detail screens and continues the flow.
        mViewModel?.orderDetailLiveData?.observe(this) {
            if (it != null) {
                newId = it.id
                orderNext()
            }
        }

        // Any emission, whatever its value, counts as a created visit and opens
        // VisitOrderDetailActivity with the new order id, the visit map and a true flag.
        mViewModel?.visitLiveData?.observe(this) {
            EventBus.getDefault().post(BillingCloseEvent())
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(), "订单提交成功", Toast.LENGTH_LONG).show()
            IntentBuilder.Builder().setClass(requireContext(), VisitOrderDetailActivity::class.java)
                .putExtra("KEY_PARAM1", newId).putExtra("KEY_INFO", visitMapStr)
                .putExtra("KEY_BOOLEAN", true).startActivity()
            dismiss()
        }
    }

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    var visitMapStr: HashMap<String, Any>? = null
    lateinit var mBillingOrderReq: BillingOrderReq

    override fun onStart() {
        super.onStart()
        // The window exists by onStart; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog
        // spans the full width at the bottom.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(-1, -2)
    }

    /**
     * Returns this so the caller can chain show(); calling it again replaces all five values.
     */
    fun setData(
        req: BillingOrderReq, infoEntity: BillingInfoEntity?, oldBillingEntity: BillingOrderEntity?,
        map: HashMap<String, Any>?, operateType: String? = null
    ): BillingDisplayDialog {
        mBillingOrderReq = req
        this.infoEntity = infoEntity
        this.oldBillingEntity = oldBillingEntity
        visitMapStr = map
        mOperateType = operateType
        return this
    }

    /**
     * Set by the orderDetailLiveData observer and read by both success paths when opening a detail
     * screen.
     */
    private var newId: String? = null
    private fun orderNext() {
        // The local copy lets the mutable property be smart-cast to non-null.
        val map = visitMapStr
        if (map != null) {
            // The flow waits here; the visitLiveData observer finishes it.
            mViewModel?.visitCreate(map)
        } else {
            EventBus.getDefault().post(BillingCloseEvent())
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(), "订单提交成功", Toast.LENGTH_LONG).show()
            IntentBuilder.Builder().setClass(requireContext(), BillingOrderDetailActivity::class.java)
                .putExtra("KEY_PARAM1", newId).putExtra("KEY_TYPE", mOperateType).startActivity()
            dismiss()
        }
    }
}
