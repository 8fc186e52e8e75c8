/*
 * Scans freezer codes and turns each one into a lookup request on BillingViewModel; results arrive
 * through LiveData and collect in a FreezerTransferScanDialog that gains rows while it stays
 * visible. The dialog's confirm action depends on isSignScan: in transfer-in mode it matches the
 * scanned freezers against the current order's details and opens ChooseWarehouseDialog with their
 * ids, otherwise it passes the scanned list, tenant and city manager to
 * FreezerTransferCommitFragment. Launch extras are read in initData, which must run before any
 * scan. A FreezerRefreshEvent received over EventBus closes the screen.
 */
package com.biz.dayao.ui.b2b.freezer

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.biz.dayao.Global
import com.biz.dayao.entity.emnu.AllocationOrderTypeEnum
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.entity.req.FreezerNoDetailReq
import com.biz.dayao.entity.req.TransferInReq
import com.biz.dayao.ui.b2b.dialog.ChooseWarehouseDialog
import com.biz.dayao.ui.b2b.dialog.FreezerTransferScanDialog
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.scan.BaseScanActivity
import com.biz.dayao.viewmodel.BillingViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FreezerTransferScanActivity : BaseScanActivity() {
    /**
     * Read from the launch extras in initData and passed on to the commit screen in transfer-out
     * mode.
     */
    lateinit var inTenantEntity: TenantEntity
    var cityManager: CityManagerEntity? = null
    /**
     * Picks both the query type sent with each scan and which branch the dialog's confirm action
     * takes.
     */
    var isSignScan = false
    var mTransferOrderEntity: TransferOrderEntity? = null

    private val mViewModel: BillingViewModel by lazy {
        ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so this screen receives FreezerRefreshEvent for
        // as long as it exists.
        EventBus.getDefault().register(this)
        title = "冰柜扫码"
        initView()
        initData()
    }

    private var scanDialog: FreezerTransferScanDialog? = null

    fun initData() {
        // The double-bang throws if the launching intent has no "KEY_PARAM2" extra, so every
        // caller must supply it.
        inTenantEntity = intent.getParcelableExtra("KEY_PARAM2")!!
        if (intent.hasExtra("KEY_PARAM3")) {
            cityManager = intent.getParcelableExtra("KEY_PARAM3")
        }
        isSignScan = intent.getBooleanExtra("KEY_BOOLEAN", false)
        mTransferOrderEntity = intent.getParcelableExtra("KEY_PARAM4")
        // Each result first dismisses the progress dialog and restarts the scanner, so further
        // codes can be read while the result dialog is open.
        mViewModel.freezerScanResultLiveData.observe(this, {
            mProgressDialog.dismiss()
            restart()
            if (it !== null) {
                // If the earlier dialog was dismissed, a new dialog replaces it, holding only this
                // result rather than the earlier scans.
                if (scanDialog != null && scanDialog!!.isVisible) {
                    //已在显示中 则添加数据
                    scanDialog!!.addData(it)
                } else {
                    scanDialog = FreezerTransferScanDialog().setNewData(it)
                        .setAction(isSignScan) {

                            if (isSignScan) {
                                if (mTransferOrderEntity == null) {
                                    Toast.makeText(
                                        this@FreezerTransferScanActivity,
                                        "未获取到调入单信息",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return@setAction
                                }
                                val ids = ArrayList<String?>()
                                // For each scan, every order detail whose freezerCode equals
                                // scan.freezerNo case-sensitively adds its id. For example, a scan
                                // "F01" adds the detail ids of all details coded "F01", while a
                                // scan with no matching detail adds nothing.
                                it.forEach { scan ->
                                    if (mTransferOrderEntity != null && mTransferOrderEntity!!.freezerDetailList != null) {
                                        mTransferOrderEntity!!.freezerDetailList!!.forEach { detail ->
                                            if (scan.freezerNo.equals(
                                                    detail.freezerCode,
                                                    false
                                                )
                                            ) {
                                                ids.add(detail.id)
                                            }
                                        }
                                    }
                                }
                                //转仓提交
                                ChooseWarehouseDialog().setData(
                                    TransferInReq(
                                        mTransferOrderEntity!!.id,
                                        ids.filterNotNull()
                                    )
                                ).show(supportFragmentManager, "")
                            } else {
                                IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM2", inTenantEntity)
                                    .putExtra("KEY_PARAM3", cityManager)
                                    .putParcelableArrayListExtra("KEY_PARAM4", it)
                                    .startParentActivity(
                                        this@FreezerTransferScanActivity,
                                        FreezerTransferCommitFragment::class.java
                                    )
                            }

                        }
                    scanDialog!!.show(supportFragmentManager, "")
                }
            }
        })
        // Failures also dismiss the progress dialog so the screen does not stay blocked.
        mViewModel.apiError.observe(this, {
            mProgressDialog.dismiss()
            // An error with no text shows no dialog, whose confirm would restart scanning.
            if (TextUtils.isEmpty(it)) restart()
            if (it != null) {
                error(it)
            }
        })
    }

    fun initView() {
    }

    override fun handleMPScanResult(mpScanResult: MPScanResult?) {
        super.handleMPScanResult(mpScanResult)
        if (mpScanResult == null) {
            Toast.makeText(this, "没有识别到码", Toast.LENGTH_LONG).show()
            restart()
            return
        }
        if (mpScanResult.text != null) {
            // When findDeviceCode returns null or an empty string, the raw scanned text goes into
            // req.url; otherwise the extracted code goes into req.freezerNo.
            val s = Global.findDeviceCode(mpScanResult.text)
            // Shown before the request and dismissed by whichever observer in initData fires
            // first.
            mProgressDialog.show(supportFragmentManager, "")
            val req = FreezerNoDetailReq(
                dealerCode = Global.instance().userInfo?.b2bCustomerCode,
                queryType = if (isSignScan) AllocationOrderTypeEnum.TRANSFERIN.code else AllocationOrderTypeEnum.TRANSFEROUT.code,
            )
            if (TextUtils.isEmpty(s)) {
                req.url = mpScanResult.text
            } else {
                req.freezerNo = s
            }

            mViewModel.getFreezerScanResult(req)
        }
    }

    @Subscribe
    fun transferRefreshEvent(b: FreezerRefreshEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
