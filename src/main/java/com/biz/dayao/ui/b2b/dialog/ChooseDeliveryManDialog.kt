/*
 * Lets the user pick a delivery driver for a list of order IDs under one customer code, then
 * submits either an allocation or a transfer through BillingViewModel. setData must run before the
 * dialog is shown. The choose tap opens a nested DriveListDialog whose callback stores the picked
 * driver, and the commit tap builds an AllocationDriveReq from that driver. Two LiveData observers
 * close the progress dialog, and on a true result they toast, post BillingRefreshEvent and
 * dismiss.
 */
package com.biz.dayao.ui.b2b.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.DriveUserEntity
import com.biz.dayao.entity.req.AllocationDriveReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 选择送货员-弹窗
 */
class ChooseDeliveryManDialog : BaseDialogFragment<BillingViewModel>() {
    private lateinit var tvChoose:TextView
    /**
     * Stays null until DriveListDialog reports a pick, and commit refuses to send while it is
     * null.
     */
    private var mChooseDriver: DriveUserEntity? = null
    private lateinit var customerCode: String
    private lateinit var mOrderIdList: java.util.ArrayList<String>
    /**
     * Selects transferDriver over allocationDriver on commit, so only the matching observer below
     * fires.
     */
    private var isTransfer = false //是否是转派
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The no-title feature has to be requested before any content is added to the window, so
        // it comes ahead of the inflate.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_choose_delivery_man, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips wiring the observers and click handlers, which all depend on
        // setData's values.
        if (!this::customerCode.isInitialized) {
            dismiss()
            return
        }
        mViewModel?.driveAllocationLiveData?.observe(this) {
            // Any emitted value hides the progress dialog, including false, but only true closes
            // this dialog, so after a failure the user can try again.
            baseProgressDialog.dismiss()
            if (it == true) {
                Toast.makeText(requireContext(), "分配成功", Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(BillingRefreshEvent())
                dismiss()
            }
        }


        mViewModel?.driveTransferLiveData?.observe(this) {
            baseProgressDialog.dismiss()
            if (it == true) {
                Toast.makeText(requireContext(), "转派成功", Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(BillingRefreshEvent())
                dismiss()
            }
        }
        view.findViewById<View>(R.id.tvCancel).onClick { dismiss() }
        tvChoose = view.findViewById(R.id.tvChoose)
        tvChoose.onClick {
            DriveListDialog().setData(customerCode,{
                mChooseDriver = it
                // Only the label falls back to a placeholder name; mChooseDriver keeps the entity
                // with its null fullName.
                tvChoose.text = it.fullName ?:"无名司机"
            }).show(childFragmentManager, "")
        }

        view.findViewById<View>(R.id.tvCommit).onClick {
            if (mChooseDriver == null) {
                Toast.makeText(requireContext(), "请选择送货员", Toast.LENGTH_LONG).show()
                return@onClick
            }
            baseProgressDialog.show(childFragmentManager,"")
            // The check above leaves mChooseDriver non-null here, and the request carries the
            // driver's account and fullName together with the order IDs and customer code.
            val req = AllocationDriveReq(mOrderIdList, customerCode,mChooseDriver!!.account ,mChooseDriver!!.fullName)
            if (isTransfer) {
                mViewModel?.transferDriver(req)
            }else{
                mViewModel?.allocationDriver(req)
            }
        }
    }

    /**
     * Scoped to this fragment, so each dialog instance gets its own BillingViewModel and LiveData.
     */
    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this)[BillingViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        // The width is 331 dp converted to pixels, and the height wraps the content.
        dialog?.window?.setLayout(DensityUtil.dp2px(331f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Call this before showing the dialog. Both the choose and commit taps read the lateinit
     * customerCode and mOrderIdList, which do not survive recreation, so a recreated dialog
     * dismisses itself. isTransfer defaults to false, which means allocation.
     */
    fun setData(list:ArrayList<String>,customerCode:String,isTransfer:Boolean = false): ChooseDeliveryManDialog {
        this.customerCode = customerCode
        this.mOrderIdList = list
        this.isTransfer = isTransfer
        return this
    }
}
