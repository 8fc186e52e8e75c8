/*
 * Shows a full-width, non-cancelable bottom dialog where the user confirms how much was collected
 * against a billing order request, with the outstanding debt recalculated as the amount is typed.
 * setData must fill the request, optional visit map, operate type and close callback before the
 * dialog is shown. On commit, the form values are written into the request, which goes to
 * BillingViewModel as a new or updated order. When the view model publishes the saved order, its
 * id is kept. Control then either creates a visit and opens the visit detail, or opens the billing
 * order detail; both routes post BillingCloseEvent and dismiss.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.req.BillingOrderReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitOrderDetailActivity
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.viewmodel.BillingViewModel

import java.io.Serializable
import java.math.BigDecimal
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * 收款确认
 */
class BillingPayDialog : BaseDialogFragment<BillingViewModel>() {

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    lateinit var mBillingOrderReq: BillingOrderReq

    private var visitMapStr: HashMap<String, Any>? = null

    private lateinit var action: () -> Unit

    private var newId: String? = null

    private var mOperateType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is requested before the layout is inflated and returned as the
        // dialog's content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.setCancelable(false)

        return inflater.inflate(R.layout.dialog_delivery_pay_display, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against the dialog being shown without setData; without a request there is
        // nothing to display or submit, so it closes at once.
        if (!::mBillingOrderReq.isInitialized) {
            dismiss()
            return
        }

        view.findViewById<View>(R.id.ivClose).onClick {
            // The caller's close callback runs before the dialog is dismissed.
            action.invoke()
            dismiss()
        }

        //收款金额
        val tvPayAmount = view.findViewById<EditText>(R.id.tvPayAmount)
        //筛选输入框
        tvPayAmount.filters =
            arrayOf(AmountInputFilter(mBillingOrderReq.receivableTotalAmount))

        tvPayAmount.setText(getNonNullString(mBillingOrderReq.receivableTotalAmount))

        val tvPayNotice = view.findViewById<TextView>(R.id.tvPayNotice)

        // A negative receivable, for example -20, shows the notice and sets the input type to
        // TYPE_NULL, so the prefilled amount stays fixed. A null receivable is treated as zero
        // here.
        if ((mBillingOrderReq.receivableTotalAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) < 0) {
            tvPayNotice.visibility = View.VISIBLE
            tvPayAmount.inputType = InputType.TYPE_NULL
        }

        //订单金额
        val tvOrderAmount = view.findViewById<TextView>(R.id.tvOrderAmount).apply {
            text = getNonNullString(mBillingOrderReq.receivableTotalAmount)
        }
        //欠款金额
        val tvDebtAmount = view.findViewById<TextView>(R.id.tvDebtAmount)

        val etRemark       = view.findViewById<EditText>(R.id.etRemark)

        // Sets the received amount to zero and the debt to the full receivable. The text watcher
        // below fires on the setText and computes the same debt.
        val tvPayZero = view.findViewById<View>(R.id.tvPayZero).onClick {
            tvPayAmount.setText(getNonNullString(BigDecimal.ZERO))
            tvDebtAmount.text = getNonNullString(mBillingOrderReq.receivableTotalAmount)
        }
        //确定提交
        val tvCommit = view.findViewById<View>(R.id.tvCommit).onClick {
            // The amount is normalized before parsing: ".5" becomes "0.5" and "12." becomes
            // "12.0". An empty field or a lone "-" stops with a toast.
            var strReceivePayment = tvPayAmount.text.toString()
            if (TextUtils.isEmpty(strReceivePayment) || strReceivePayment == "-") {
                Toast.makeText(requireContext(), "请输入收款金额", Toast.LENGTH_LONG).show()
                return@onClick
            }
            if (strReceivePayment.startsWith(".")) {
                strReceivePayment = "0$strReceivePayment"
            }
            if (strReceivePayment.endsWith(".")) {
                strReceivePayment += "0"
            }

            // These fields are filled in on every tap, so the values from a later tap replace
            // those from an earlier one.
            mBillingOrderReq.submitConfirm        = true
            mBillingOrderReq.receivePayment       = BigDecimal(strReceivePayment)
            mBillingOrderReq.receivePaymentAccount= Global.instance().account
            mBillingOrderReq.receivePaymentName   = Global.instance().userInfo?.fullName    // 收款人
            mBillingOrderReq.paymentRemark        = etRemark.text.toString()

            // A request without an id is submitted as a new order; one with an id updates that
            // existing order. Both show the progress dialog, which the success paths below
            // dismiss.
            if (mBillingOrderReq.id == null) {
                baseProgressDialog.show(childFragmentManager, "")
                mViewModel?.commitBillingOrder(mBillingOrderReq)
            } else {
                baseProgressDialog.show(childFragmentManager, "")
                mViewModel?.updateOrder(mBillingOrderReq)
            }
        }

        // Sets the received amount to the full receivable and the debt to zero, the reverse of the
        // zero-payment button.
        view.findViewById<View>(R.id.tvPayAll).onClick {
            tvPayAmount.setText(getNonNullString(mBillingOrderReq.receivableTotalAmount))
            tvDebtAmount.text = getNonNullString(BigDecimal.ZERO)
        }

        tvPayAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Debt is the receivable minus the typed amount. With a receivable of 100 and 30
                // typed, the debt is 70. Partial input such as "", "-" or "." leaves the debt at
                // the full receivable.
                if (TextUtils.isEmpty(s) || s.toString() == "-" || s.toString() == ".") {
                    tvDebtAmount.text = getNonNullString(mBillingOrderReq.receivableTotalAmount)
                } else {
                    val receivableTotalAmount = mBillingOrderReq.receivableTotalAmount ?: BigDecimal.ZERO
                    tvDebtAmount.text = getNonNullString(receivableTotalAmount.subtract(BigDecimal(s.toString())))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val tvPerson = view.findViewById<TextView>(R.id.tvPerson)
        tvPerson.text = getNonNullString(Global.instance().userInfo?.fullName)

        // Runs after a commit or update publishes the saved order. The id must be stored in newId
        // before orderNext, because both detail screens receive it as KEY_PARAM1.
        mViewModel?.orderDetailLiveData?.observe(this, Observer { entity: BillingOrderEntity? ->
            if (entity != null) {
                newId = entity.id
                orderNext()
            }
        })

        // This path is reached only after orderNext has called visitCreate, so newId already holds
        // the saved order's id. The visit map goes to the detail screen unchanged, as a
        // Serializable.
        mViewModel?.visitLiveData?.observe(this, Observer {
            EventBus.getDefault().post(BillingCloseEvent())
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(), "订单提交成功", Toast.LENGTH_LONG).show()

            IntentBuilder.Builder().setClass(requireContext(), VisitOrderDetailActivity::class.java)
                .putExtra("KEY_PARAM1" , newId)
                .putExtra("KEY_INFO"   , visitMapStr as Serializable?)
                .putExtra("KEY_BOOLEAN", true)
                .startActivity()

            dismiss()
        })
    }

    /**
     * Done in onStart, once the dialog window exists, so the dialog sits at the bottom and spans
     * the screen width.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Returns the same instance so the call can be chained before showing. The operate type
     * defaults to null and is passed on only to the billing order detail screen.
     */
    fun setData(
        mBillingOrderReq : BillingOrderReq,
        visitMapStr: HashMap<String, Any>?,
        operateType: String? = null,
        action: () -> Unit
    ): BillingPayDialog {
        this.mBillingOrderReq    = mBillingOrderReq
        this.visitMapStr         = visitMapStr
        mOperateType             = operateType
        this.action              = action
        return this
    }

    // 有拜访数据时继续创建拜访单，否则跳转开单详情
    private fun orderNext() {
        // A non-null visit map means a visit must also be created, and the visit observer finishes
        // the flow. Otherwise the order alone is done, so this branch closes the flow itself.
        if (visitMapStr != null) {
            mViewModel?.visitCreate(visitMapStr!!)
        } else {
            EventBus.getDefault().post(BillingCloseEvent())
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(), "订单提交成功", Toast.LENGTH_LONG).show()

            IntentBuilder.Builder().setClass(requireContext(), BillingOrderDetailActivity::class.java)
                .putExtra("KEY_PARAM1", newId)
                .putExtra("KEY_TYPE", mOperateType)
                .startActivity()

            dismiss()
        }
    }
}
