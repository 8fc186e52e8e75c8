/*
 * Collects a receiving dealer code and a city manager, then opens the freezer transfer scan
 * screen. Tapping the city manager field fetches the manager list through BillingViewModel once,
 * caches it in mCityManagerList and shows it in a SelectedPickerUtil picker. The manager picked
 * there is stored in currentCityManager. Next checks the input and then requests tenant info. The
 * tenantLiveData observer hides the progress dialog and, on a non-null result, starts
 * FreezerTransferScanActivity with the tenant and the chosen manager before dismissing this
 * dialog.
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
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.freezer.FreezerTransferScanActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil

/**
 * 冷柜调拨-选择客户弹窗
 * **/
class FreezerTransferCustomerDialog: BaseDialogFragment<BillingViewModel>() {

    private lateinit var tvCityManager: TextView
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil
    /**
     * Null means the list is not loaded yet; once the observer stores a list, later taps reuse it
     * without a new request.
     */
    private var mCityManagerList: List<CityManagerEntity>? = null
    /**
     * Set only in the picker callback, at the same moment tvCityManager's text is written, so a
     * non-empty text check on Next implies a manager was picked.
     */
    private var currentCityManager: CityManagerEntity? = null

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is added, so this runs here ahead of
        // inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_freezer_customer_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
        val etCustomer = view.findViewById<EditText>(R.id.etCustomer)
        tvCityManager = view.findViewById(R.id.tvCityManager)
        tvCityManager.onClick {
            if (mCityManagerList != null) {
                showCityDialog()
            } else {
                // If the user has no b2bCustomerCode, the tap does nothing and no request or
                // progress dialog is shown.
                val tenantCode = Global.instance().getUserInfo()?.b2bCustomerCode
                tenantCode?.let {
                    baseProgressDialog.show(childFragmentManager, "")
                    mViewModel?.getCityManager(it)
                }
            }
        }
        view.findViewById<View>(R.id.tvClose).onClick {
            dismiss()
        }
        view.findViewById<View>(R.id.tvNext).onClick {
            //跳转到冷柜调拨页面
            val customerCode = etCustomer.text.toString().trim()
            if (TextUtils.isEmpty(customerCode)) {
                Toast.makeText(requireContext(), "请输入转入经销商编码", Toast.LENGTH_LONG).show()
                return@onClick
            }
            val cityManagerName = tvCityManager.text.toString().trim()
            if (TextUtils.isEmpty(cityManagerName)) {
                Toast.makeText(requireContext(), "请选择城市经理", Toast.LENGTH_LONG).show()
                return@onClick
            }
            // For example, if the logged-in user's code is A100 and A100 is typed, the transfer is
            // refused because source and target would be the same dealer.
            if (customerCode == Global.instance().getUserInfo()?.b2bCustomerCode) {
                Toast.makeText(requireContext(), "当前经销商不允许转出", Toast.LENGTH_LONG).show()
                return@onClick
            }
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.run {
                getTenantInfoByTenantCode(customerCode)
            }
        }
        // Each emission replaces the cached list and reopens the picker; an empty list shows no
        // picker because showCityDialog skips it.
        mViewModel?.cityManagerLiveData?.observe(this) {
            baseProgressDialog.dismiss()
            mCityManagerList = it
            showCityDialog()
        }
        mViewModel?.tenantLiveData?.observe(this) {
            baseProgressDialog.dismiss()
            // A null tenant only hides the progress, leaving the dialog open so another code can
            // be entered.
            if (it != null) {
                IntentBuilder.Builder()
                    .setClass(requireContext(), FreezerTransferScanActivity::class.java)
                    .putExtra("KEY_PARAM2", it)
                    .putExtra("KEY_PARAM3", currentCityManager)
                    .startActivity()
                dismiss()
            }
        }
    }

    private fun showCityDialog() {
        mCityManagerList?.let {
            if (it.isNotEmpty()) {
                // The picker preselects the first name, and null names become empty strings so
                // each position still matches the list index used in the callback.
                mSelectedPickerUtil.openSelectIndex(it.map { it.peopleName ?:"" }, it[0].peopleName ?: "") { position ->
                    currentCityManager = it[position]
                    tvCityManager.text = currentCityManager?.peopleName?.getNonNullString()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is centred, 331dp wide (converted to pixels), and as tall as its content.
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(DensityUtil.dp2px(331F), WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
