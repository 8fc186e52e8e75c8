/*
 * Lets the user pick a target warehouse for a transfer-in request and submit it. The caller hands
 * over the request through setData before the dialog is shown. onViewCreated wires two view model
 * LiveData observers: one caches the fetched warehouse list and opens a picker, the other reports
 * a successful submit, closes the dialog and posts a FreezerRefreshEvent. The list is fetched only
 * when the choose field is tapped with nothing cached, and is reused after that. Commit copies the
 * chosen warehouse's code and name into the request before sending it.
 */
package com.biz.dayao.ui.b2b.dialog

import android.annotation.SuppressLint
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
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.TransferInReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import org.greenrobot.eventbus.EventBus

class ChooseWarehouseDialog :
    BaseDialogFragment<BillingViewModel>() {
    private lateinit var req: TransferInReq
    private var houseList: List<WarehouseEntity>? = null
    private var mChooseHouse: WarehouseEntity? = null
    private lateinit var tvChoose: TextView
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 设置无标题
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 设置背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        // 绑定 layout
        return inflater.inflate(R.layout.dialog_choose_warehouse, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request set by setData is not restored when the dialog is recreated. Without this
        // check, commit would fail on the uninitialised req.
        if (!::req.isInitialized) {
            dismiss()
            return
        }
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
        // Each list emission hides the spinner shown by the choose tap, replaces the cached list
        // and opens the picker again.
        mViewModel?.warehouseLiveData?.observe(this) {
            baseProgressDialog.dismiss()
            houseList = it
            showHouseDialog()
        }
        mViewModel?.confirmTransferIn?.observe(this){
            baseProgressDialog.dismiss()
            Toast.makeText(requireContext(),"提交成功",Toast.LENGTH_LONG).show()
            dismiss()
            EventBus.getDefault().post(FreezerRefreshEvent())
        }
        // tvCancel
        val tvCancel = view.findViewById<View>(R.id.tvCancel)
        tvCancel.onClick {
            // 关闭对话框
           dismiss()
        }

        // tvChoose
        tvChoose = view.findViewById(R.id.tvChoose)
        tvChoose.onClick {
            // Any cached list, even an empty one, skips the fetch. An empty list then only shows
            // the no-data toast from showHouseDialog.
            houseList?.let {
                showHouseDialog()
            }?:kotlin.run {
                baseProgressDialog.show(childFragmentManager,"")
                mViewModel?.getWarehouseList()
            }
        }

        // tvCommit
        val tvCommit = view.findViewById<View>(R.id.tvCommit)
        tvCommit.onClick {
            if (mChooseHouse ==null){
                Toast.makeText(requireContext(),"请选择调入仓库",Toast.LENGTH_LONG).show()
                return@onClick
            }
            baseProgressDialog.show(childFragmentManager,"")
            // mChooseHouse was checked for null just above. It is only ever set from the picker
            // callback.
            req.toWarehouseCode =mChooseHouse!!.warehouseCode
            req.toWarehouseName =mChooseHouse!!.warehouseName
            mViewModel?.confirmTransferIn(req)
        }
    }


    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)

    }
    override fun onStart() {
        super.onStart()
        // 设置对话框位置和大小
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
             // The dialog is 331 dp wide, converted to pixels, and its height follows the content.
             // This is applied on every start.
             val width = DensityUtil.dp2px(331f)
             val height = ViewGroup.LayoutParams.WRAP_CONTENT
             it.setLayout(width, height)
        }
    }

    private fun showHouseDialog() {
        houseList?.let {data->
            if (data.size>0){
                // The picker opens with the first warehouse preselected. Its callback gives an
                // index into the names list, which is in the same order as houseList, so get(it)
                // returns the matching entity. The label then shows name and code joined by two
                // underscores, for example "Main__W01".
                mSelectedPickerUtil.openSelectIndex(
                    ArrayList( data.map { it.warehouseName}), data[0].warehouseName
                ) {
                    mChooseHouse = houseList?.get(it)
                    tvChoose.text = "${getNonNullString(mChooseHouse?.warehouseName)}__${getNonNullString(mChooseHouse?.warehouseCode)}"
                }
                return
            }
        }
        Toast.makeText(requireContext(),"没有仓库数据",Toast.LENGTH_LONG).show()
    }

    /**
     * Must be called before the dialog is shown. `req` is lateinit and does not survive
     * recreation, so a dialog recreated without it dismisses itself. Returns this so it can be
     * chained after construction.
     */
    fun setData(req: TransferInReq) :ChooseWarehouseDialog {
        // Stored without copying, so the commit handler writes the chosen warehouse code and name
        // into the caller's own request object.
        this.req = req
        return this
    }

}
