/*
 * A confirmation dialog for moving scanned freezers to another tenant. It shows the outgoing
 * customer, the receiving tenant, a count per asset model, the total count and a count per
 * warehouse. On commit it turns every scanned freezer into a request item and sends one transfer
 * request through BillingViewModel with the city manager as approver. When the observed result is
 * true it shows a toast, posts FreezerRefreshEvent and closes. setData must run before showing,
 * onCreateView sets up the window, and onStart sizes it.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.entity.req.FreezerDetailReq
import com.biz.dayao.entity.req.FreezerTransferReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus

/**
 * setData must be called before the dialog is shown, because onViewCreated reads all three
 * lateinit fields. They do not survive recreation, so a dialog recreated without them dismisses
 * itself.
 */
class FreezerTransferCommitDialog : BaseDialogFragment<BillingViewModel>() {

    /**
     * Receiving tenant: tenantCode goes into the request and customerName is shown. The
     * initialization check in onViewCreated tests only this field.
     */
    private lateinit var inTenantEntity: TenantEntity

    /**
     * Supplies the approver name and approver code of the transfer request.
     */
    private lateinit var cityManager: CityManagerEntity

    /**
     * The caller's list is stored as passed, not copied. Its size is the displayed total, and both
     * summary texts group it.
     */
    private lateinit var mFreezerList: ArrayList<FreezerScanEntity>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog's content is set, so this happens
        // here rather than in onStart.
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
        }
        return inflater.inflate(R.layout.dialog_freezer_commit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData assigns all three fields at once, so checking this one stands for all of them.
        if (!::inTenantEntity.isInitialized) {
            dismiss()
            return
        }
        val tvOutName = view.findViewById<TextView>(R.id.tvOutName)
        val tvInName = view.findViewById<TextView>(R.id.tvInName)
        val tvDeviceStr = view.findViewById<TextView>(R.id.tvDeviceStr)
        val tvDeviceNum = view.findViewById<TextView>(R.id.tvDeviceNum)
        val tvWarehouseCount = view.findViewById<TextView>(R.id.tvWarehouseCount)

        view.findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            // The nine fields are passed by position. Reordering FreezerDetailReq's parameters
            // could swap values of the same type without a compile error.
            val list = arrayListOf<FreezerDetailReq>()
            mFreezerList.forEach {
                with(it) {
                    list.add(
                        FreezerDetailReq(
                            assetModel,
                            crmCode,
                            freezerBrand,
                            freezerNo,
                            producer,
                            procureType,
                            procureYear,
                            warehouse,
                            warehouseName
                        )
                    )
                }
            }
            // The progress dialog is hidden in the observer below whatever the result is.
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.createFreezerTransfer(
                FreezerTransferReq(
                    inTenantEntity.tenantCode,
                    list,
                    approver = cityManager.peopleName,
                    approverCode = cityManager.peopleNumber,
                )
            )
        }

        tvOutName.text = Global.instance().userInfo?.b2bCustomerName.getNonNullString()
        tvInName.text = inTenantEntity.customerName.getNonNullString()
        tvDeviceStr.text = getFreezerCountTxt()
        tvDeviceNum.text = mFreezerList.size.getNonNullString()
        tvWarehouseCount.text = getWarehouseCountTxt()

        // Any emitted value hides the progress dialog. Only true shows the toast, refreshes and
        // dismisses, so false or null leaves the dialog open for another try.
        mViewModel?.createFreezerTransferData?.observe(this) {
            baseProgressDialog.dismiss()
            if (it == true) {
                Toast.makeText(requireContext(), "提交成功", Toast.LENGTH_LONG).show()
                // Lets any subscriber reload its freezer data after the transfer.
                EventBus.getDefault().post(FreezerRefreshEvent())
                dismiss()
            }
        }
    }

    override fun initViewModel(): BillingViewModel {
        // Scoped to this dialog, so createFreezerTransferData is not shared with the host screen.
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The dialog window exists by onStart, so its gravity and size apply here. The width
            // is 331dp converted to pixels, and the height wraps the content.
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(DensityUtil.dp2px(331f), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setData(
        inTenantEntity: TenantEntity,
        cityManager: CityManagerEntity,
        freezerList: ArrayList<FreezerScanEntity>
    ): FreezerTransferCommitDialog {
        // Returns this so the call can be chained before show.
        this.inTenantEntity = inTenantEntity
        this.cityManager = cityManager
        this.mFreezerList = freezerList
        return this
    }

    // One line per asset model with the number of freezers of that model
    private fun getFreezerCountTxt(): String {
        val map = hashMapOf<String?, ArrayList<FreezerScanEntity?>>()
        mFreezerList.forEach {
            // A null assetModel becomes the empty key, so null and empty models are counted
            // together.
            val key = it.assetModel ?: ""
            val list = (map[key] ?: arrayListOf()).apply { add(it) }
            map[key] = list
        }
        var text: String = ""
        // HashMap iteration order is unspecified. With models A, A, B the text is "A（2）" and
        // "B（1）" on separate lines, in either order.
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (text.isEmpty()) {
                text += entry.key + "（" + entry.value.size + "）"
            } else {
                text += "\n" + entry.key + "（" + entry.value.size + "）"
            }
        }
        return text

    }

    // Number of freezers leaving each warehouse, joined into one line
    private fun getWarehouseCountTxt(): String {
        val map = hashMapOf<String?, ArrayList<FreezerScanEntity?>>()
        mFreezerList.forEach {
            // Groups by warehouse code, not warehouseName, and a null code joins the empty key.
            val key = it.warehouse ?: ""
            val list = (map[key] ?: arrayListOf()).apply { add(it) }
            map[key] = list
        }
        var text: String = ""
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Two freezers from W1 and one from W2 give two segments joined by a full-width comma,
            // in unspecified order.
            if (text.isEmpty()) {
                text += entry.key + "仓库出库 " + entry.value.size + " 台冰柜"
            } else {
                text += "，" + entry.key + "仓库出库 " + entry.value.size + " 台冰柜"
            }
        }
        return text
    }


}
