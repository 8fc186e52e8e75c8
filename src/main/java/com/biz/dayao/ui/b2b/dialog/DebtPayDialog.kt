/*
 * Shows a bottom dialog that takes a debt repayment amount, updates the remaining debt as the user
 * types, and submits the request through BillingViewModel. Callers must call setData before the
 * dialog's view is created; otherwise the dialog dismisses itself. On commit the typed amount is
 * cleaned up and written into the shared req, and one of three view-model calls is chosen. The
 * dialog observes debtPayLivaData, and on a non-null result it posts DebtPayRefreshEvent, closes
 * the progress dialog and dismisses.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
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

import androidx.lifecycle.ViewModelProvider

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.DebtPayRefreshEvent
import com.biz.dayao.entity.req.DebtPayReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

import org.greenrobot.eventbus.EventBus

class DebtPayDialog : BaseDialogFragment<BillingViewModel>() {
    /**
     * Only locks the amount field; whether the batch call is used depends on
     * req.receivableCodeList instead.
     */
    private var isBatchPay = false
    var isTerminalPay = false
    /**
     * Shared request object: setData assigns it, and the commit handler writes receivedAmount into
     * it before handing it to the view model.
     */
    lateinit var req: DebtPayReq
    override fun initViewModel(): BillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close the dialog; it closes only through ivClose, a
        // successful payment, or an unset req.
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_debt_pay_display, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without setData, any read of req would throw UninitializedPropertyAccessException, so
        // the dialog closes at once instead.
        if (!::req.isInitialized) {
            dismiss()
            return
        }

        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }
        //收款金额
        val tvPayAmount = view.findViewById<EditText>(R.id.tvPayAmount)
        tvPayAmount.filters = arrayOf(AmountInputFilter(req.waitReceiveAmount))
        tvPayAmount.setText(getNonNullString(req.waitReceiveAmount))
        if (isBatchPay) {
            tvPayAmount.isEnabled = false
        }
        val tvPayNotice = view.findViewById<TextView>(R.id.tvPayNotice)
        // A null outstanding amount counts as zero; a negative one shows the notice and locks the
        // input, so the prefilled full amount is what gets submitted.
        if ((req.waitReceiveAmount ?: ZERO) < ZERO) {
            tvPayNotice.visibility = View.VISIBLE
            tvPayAmount.isEnabled = false
        }
        //当前欠款
        val tvOrderAmount = view.findViewById<TextView>(R.id.tvOrderAmount)
        tvOrderAmount.text = getNonNullString(req.waitReceiveAmount)
        //输入完成还欠款
        val tvDebtAmount = view.findViewById<TextView>(R.id.tvDebtAmount)
        //付款日期
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        tvTime.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        //确定支付
        view.findViewById<View>(R.id.tvCommit).onClick {
            var amountStr = tvPayAmount.text.toString()
            // A lone "-" cannot be parsed, so it is rejected; a leading or trailing dot is padded
            // so BigDecimal accepts it, e.g. ".5" becomes "0.5" and "3." becomes "3.0".
            if (amountStr.isNotEmpty() && amountStr != "-") {
                if (amountStr.startsWith(".")) {
                    amountStr = "0$amountStr"
                }
                if (amountStr.endsWith(".")) {
                    amountStr += "0"
                }
                // The progress dialog stays up until the observer below receives a non-null
                // result.
                baseProgressDialog.show(childFragmentManager, "")
                req.receivedAmount = BigDecimal(amountStr)
                // A terminal payment takes precedence; otherwise a non-null receivableCodeList,
                // even an empty one, selects the batch call.
                if (isTerminalPay) {
                    mViewModel?.payDebtTerminal(req)
                } else {
                    if (req.receivableCodeList != null) {
                        mViewModel?.batchPayDebt(req)
                    } else {
                        mViewModel?.payDebtOrder(req)
                    }

                }
            } else {
                Toast.makeText(requireContext(), "请输入收款金额", Toast.LENGTH_LONG).show()
            }
        }
        //全额收款
        view.findViewById<View>(R.id.tvPayAll).onClick {
            //设置输入值
            tvPayAmount.setText(getNonNullString(req.waitReceiveAmount))
            //刷新剩余欠款
            tvDebtAmount.text = getNonNullString(ZERO)
        }
        // Remaining debt is the outstanding amount minus the typed value, e.g. 100.00 minus 30.5
        // shows 69.50. Partial input such as "", "-" or "." falls back to the full outstanding
        // amount.
        tvPayAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s) || s.toString() == "-" || s.toString() == ".") {
                    //刷新剩余欠款
                    tvDebtAmount.text = getNonNullString(req.waitReceiveAmount)
                } else {
                    //刷新剩余欠款
                    tvDebtAmount.text =
                        getNonNullString(req.waitReceiveAmount.subtract(BigDecimal(s.toString())))
                }
            }
        })
        //支付吧台人
        val tvPerson = view.findViewById<TextView>(R.id.tvPerson)
        val userInfo = Global.instance().userInfo
        // The current user's full name is shown as the person taking the payment.
        tvPerson.text = getNonNullString(userInfo?.fullName)

        //支付结果
        mViewModel?.debtPayLivaData?.observe(this) { entity ->
            entity?.apply {
                // Listeners of this event are told to refresh; both dialogs close only after a
                // non-null entity arrives.
                EventBus.getDefault().post(DebtPayRefreshEvent(entity))
                Toast.makeText(requireContext(), "收款成功", Toast.LENGTH_LONG).show()
                baseProgressDialog.dismiss()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Anchors the dialog to the bottom of the screen at full width with height fitted to its
        // content.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Call this before the dialog is shown. isBatchPay defaults to false, and the method returns
     * this so calls can be chained.
     */
    fun setData(
        entity: DebtPayReq,
        isTerminalPay: Boolean,
        isBatchPay: Boolean = false,
        action: (() -> Unit)? = null,
    ): DebtPayDialog {
        this.req = entity
        this.isTerminalPay = isTerminalPay
        this.isBatchPay = isBatchPay
        return this
    }
}
