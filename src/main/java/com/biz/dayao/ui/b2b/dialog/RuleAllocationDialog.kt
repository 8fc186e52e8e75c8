/*
 * Builds a centered dialog that collects a rule transfer request: a default delivery man, a
 * transfer delivery man, and a start and end date. Each picker callback writes into the shared
 * mReq field and updates its own label, so mReq is the only state the commit button reads. On
 * commit the request is validated, a progress dialog is shown and createRuleTransfer is called on
 * the view model. The dialog closes when createRuleLiveData emits.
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
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.entity.req.RuleTransferReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.TimePickerUtil

class RuleAllocationDialog : BaseDialogFragment<BillingViewModel>() {
    /**
     * Filled in piece by piece by the picker callbacks below. Fields stay unset until the user
     * picks each value, which the commit checks depend on.
     */
    var mReq = RuleTransferReq()
    /**
     * Assigned in onViewCreated, before the date labels get their click handlers.
     */
    private lateinit var timePickerUtil: TimePickerUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before content is added, so this runs before the
        // layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_rule_allocation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timePickerUtil = TimePickerUtil(requireContext())
        timePickerUtil.setStartTime(TimeUtil.getYear(0, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)
        view.findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
        }
        val tvOutDriver = view.findViewById<TextView>(R.id.tvOutDriver)
        tvOutDriver.onClick {
            // The callback receives the chosen driver. The account is stored in the request, and
            // the full name is shown, with a fixed fallback label when fullName is null.
            DriveListDialog().setData(null) {
                mReq.defaultDeliveryMan = it.account
                mReq.defaultDeliveryManName = it.fullName
                tvOutDriver.text = it.fullName ?: "无名司机"
            }.show(childFragmentManager, "")
        }
        val tvInDriver = view.findViewById<TextView>(R.id.tvInDriver)
        tvInDriver.onClick {
            // Works like the outgoing picker above, but fills the deliveryMan fields, which the
            // commit checks separately.
            DriveListDialog().setData(null) {
                mReq.deliveryMan = it.account
                mReq.deliveryManName = it.fullName
                tvInDriver.text = it.fullName ?: "无名司机"
            }.show(childFragmentManager, "")
        }
        val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
        tvStartTime.onClick {
            // The picker opens on today's date formatted as yyyy-MM-dd. The chosen string is
            // stored as is and only parsed at commit.
            timePickerUtil.openTime(
                TimeUtil.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            ) {
                tvStartTime.text = it
                mReq.startDate = it
            }
        }
        val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)
        tvEndTime.onClick {
            timePickerUtil.openTime(
                TimeUtil.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            ) {
                tvEndTime.text = it
                mReq.endDate = it
            }
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            // The checks stop at the first failure and show a toast. Both dates must be set, start
            // must not be after end (the same day passes), start must not be before today, and
            // both delivery men must be non-empty.
            if (mReq.startDate == null || mReq.endDate == null) {
                Toast.makeText(requireContext(), "请选择时间", Toast.LENGTH_LONG).show()
                return@onClick
            }
            val start = TimeUtil.parse(mReq.startDate, "yyyy-MM-dd")
            val end = TimeUtil.parse(mReq.endDate, "yyyy-MM-dd")
            if (start > end) {
                Toast.makeText(requireContext(), "开始时间不能大于结束时间", Toast.LENGTH_LONG).show()
                return@onClick
            }
            // The comparison uses the start of today, not the current time, so only dates before
            // today are refused.
            val time = TimeUtil.getTodayStartLong()
            if (start < time) {
                Toast.makeText(requireContext(), "开始时间不能晚于今天", Toast.LENGTH_LONG).show()
                return@onClick
            }
            if (TextUtils.isEmpty(mReq.defaultDeliveryMan)) {
                Toast.makeText(requireContext(), "请选择默认送货员", Toast.LENGTH_LONG).show()
                return@onClick
            }
            if (TextUtils.isEmpty(mReq.deliveryMan)) {
                Toast.makeText(requireContext(), "请选择转派送货员", Toast.LENGTH_LONG).show()
                return@onClick
            }
            // Shown before the request is sent and dismissed only in the createRuleLiveData
            // observer below.
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.createRuleTransfer(mReq)
        }
        // Any emission is treated as success: the progress dialog is hidden, a toast is shown and
        // this dialog closes.
        mViewModel?.createRuleLiveData?.observe(this) {
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(), "转派创建成功", Toast.LENGTH_LONG).show()
            dismiss()
        }
    }

    override fun initViewModel(): BillingViewModel {
        // The view model is scoped to this dialog fragment, so it and its LiveData last only as
        // long as the dialog.
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // The window size is applied in onStart, once the dialog is showing. Width is 331 dp
        // converted to pixels, and height wraps the content.
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(DensityUtil.dp2px(331f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
