/*
 * Records a payment on delivery for one billing order in a full-width, bottom-anchored dialog. The
 * order must be passed through setData before the view is built. The amount field starts at the
 * receivable total, and the debt field shows that total minus whatever is typed or set by the
 * pay-zero and pay-all buttons. Commit sends an OrderDeliveryPayReq through BillingViewModel and
 * shows a progress dialog. When orderDeliveryPayLiveData emits true, the dialog posts a
 * BillingRefreshEvent, closes the progress dialog and dismisses itself.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.req.OrderDeliveryPayReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 送达 - 收款
 */
class DeliveryPayDialog : BaseDialogFragment<BillingViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before content is attached, so this runs in
        // onCreateView before the layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close the dialog, so it closes only through
        // ivClose, a successful payment or the missing-order check below.
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_delivery_pay_display, container, false)
    }

    /**
     * Must be assigned through setData before the view is created. It does not survive
     * recreation, so a dialog recreated without it dismisses itself.
     */
    lateinit var mBillingOrder: BillingOrderEntity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mBillingOrder.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }
        val tvPayAmountEt = view.findViewById<EditText>(R.id.tvPayAmount)
        tvPayAmountEt.filters = arrayOf<InputFilter>(AmountInputFilter(mBillingOrder.receivableTotalAmount))
        tvPayAmountEt.setText(mBillingOrder.receivableTotalAmount.getNonNullString())
        val tvPayNotice = view.findViewById<TextView>(R.id.tvPayNotice)
        // A null total counts as zero here. With a negative total such as -50, the notice appears
        // and inputType 0 stops the keyboard editing the prefilled amount.
        if ((mBillingOrder.receivableTotalAmount?:BigDecimal.ZERO) < BigDecimal.ZERO) {
            tvPayNotice.visibility = View.VISIBLE
            tvPayAmountEt.inputType = 0
        }
        view.findViewById<TextView>(R.id.tvOrderAmount).setText(mBillingOrder.receivableTotalAmount.getNonNullString())
        val tvDebtAmount = view.findViewById<TextView>(R.id.tvDebtAmount)
        val etRemark = view.findViewById<EditText>(R.id.etRemark)
        view.findViewById<View>(R.id.tvPayZero).onClick {
            tvPayAmountEt.setText(BigDecimal.ZERO.getNonNullString())
            tvDebtAmount.setText(mBillingOrder.receivableTotalAmount.getNonNullString())
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            var payAmount = tvPayAmountEt.text.toString()
            // A lone "-" is rejected because toBigDecimal would throw NumberFormatException on it.
            if (TextUtils.isEmpty(payAmount) || payAmount == "-") {
                Toast.makeText(requireContext(), "请输入收款金额", Toast.LENGTH_LONG).show()
                return@onClick
            }
            // These two steps pad bare dots before parsing, so ".5" becomes "0.5", "5." becomes
            // "5.0" and a lone "." becomes "0." and then "0.0".
            if (payAmount.startsWith(".")) {
                payAmount = "0$payAmount"
            }
            if (payAmount.endsWith(".")) {
                payAmount = "${payAmount}0"
            }
            val receivableTotalAmount = payAmount.toBigDecimal()
            val account = Global.instance().account
            val fullName = Global.instance().userInfo?.fullName
            // The request always carries a single order id, the one given to setData.
            val orderIdList = arrayListOf(mBillingOrder.id)
            val remark = etRemark.text.toString()
            val req = OrderDeliveryPayReq(receivableTotalAmount, account, fullName,orderIdList,remark)
            // The progress dialog stays open until the observer below receives true.
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.orderDeliveryPay(req)
        }
        view.findViewById<View>(R.id.tvPayAll).onClick {
            tvPayAmountEt.setText(mBillingOrder.receivableTotalAmount.getNonNullString())
            tvDebtAmount.setText(BigDecimal.ZERO.getNonNullString())
        }
        // The debt is recomputed on every edit as the receivable total minus the typed amount. For
        // example, a total of 100 and an input of 30 show 70. Empty input, "-" and "." cannot be
        // parsed, so for those the full total is shown as the debt instead.
        tvPayAmountEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s) || s.toString() == "-" || s.toString() == ".") {
                    tvDebtAmount.setText(mBillingOrder.receivableTotalAmount.getNonNullString())
                } else {
                    tvDebtAmount.setText((mBillingOrder.receivableTotalAmount?:BigDecimal.ZERO).subtract(s.toString().toBigDecimal()).getNonNullString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        view.findViewById<TextView>(R.id.tvPerson).setText(Global.instance().userInfo?.fullName.getNonNullString())
        // The dialog fragment is the lifecycle owner, so results are delivered only while it is
        // started. On true, other EventBus subscribers are told to reload billing data before this
        // dialog closes.
        mViewModel?.orderDeliveryPayLiveData?.observe(this, Observer {
            if (it == true) {
                EventBus.getDefault().post(BillingRefreshEvent())
                baseProgressDialog.dismiss()
                Toast.makeText(requireContext(),"订单送达收款成功",Toast.LENGTH_LONG).show()
                dismiss()
            }
        })
    }

    /**
     * The ViewModel is scoped to this dialog, so each dialog instance gets its own
     * BillingViewModel and result LiveData.
     */
    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Gravity and layout are set in onStart, once the dialog window exists, so the dialog sits
        // at the bottom at full width with its height wrapping the content.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns the dialog itself so the call can be chained, for example
     * DeliveryPayDialog().setData(order) followed by show.
     */
    fun setData(entity: BillingOrderEntity): DeliveryPayDialog {
        mBillingOrder = entity
        return this
    }
}
