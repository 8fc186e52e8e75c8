/*
 * Registers freezers by scanning their codes, for the customer code passed in the launching
 * intent. handleMPScanResult either takes the device code from the scanned text and registers it
 * at once, or sends the raw text to the view model to be parsed. The parsed result comes back on
 * parseResultLiveData and is then registered. Each registration reply dismisses the progress
 * dialog and restarts scanning. Successes go into one detail dialog that is reused for the whole
 * screen. A FreezerRegisterCloseEvent posted on EventBus finishes the screen; the activity
 * subscribes in onCreate and unsubscribes in onDestroy.
 */
package com.biz.dayao.ui.b2b.freezer.list

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.biz.dayao.Global
import com.biz.dayao.entity.event.FreezerRegisterCloseEvent
import com.biz.dayao.entity.req.FreezerRegisterReq
import com.biz.dayao.ui.b2b.dialog.FreezerRegisterDetailDialog
import com.biz.dayao.ui.scan.BaseScanActivity
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FreezerRegisterScanActivity:BaseScanActivity() {
    private val mViewModel  : BillingViewModel by lazy {
        ViewModelProvider(this).get(BillingViewModel::class.java)
    }
    private lateinit var scanDialog:FreezerRegisterDetailDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("冰柜登记")
        initView()
        initData()
        EventBus.getDefault().register(this)
    }

    fun initView() {

    }

    private lateinit var customerCode:String
    fun initData(){
        // This is empty when the extra is missing, and it is sent as dealerCode on every
        // registration request.
        customerCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        mViewModel.apiError.observe(this, Observer{
            mProgressDialog.dismiss()
            // An error with no text shows no dialog, whose confirm would restart scanning.
            if (TextUtils.isEmpty(it)) restart()
            it?.let {
                error(it)
            }
        })
        // This is created once, so that later successes can be added to a dialog that is already
        // open.
        scanDialog = FreezerRegisterDetailDialog()
        mViewModel.parseResultLiveData.observe(this, Observer{
           // If either field is missing, the scan is dropped and scanning starts again; otherwise
           // the progress dialog stays open until the registration reply arrives.
           if(it?.freezerNo == null || it.assetModel==null){
               mProgressDialog.dismiss()
               restart()
           }else {
               val list = arrayListOf(
                   FreezerRegisterReq(
                       freezerNo = it.freezerNo,
                       assetModel = it.assetModel,
                       dealerCode = customerCode
                   )
               )
               mViewModel.registerFreezer(list)
           }
        })
        mViewModel.registerResultLiveData.observe(this, Observer{
            mProgressDialog.dismiss()
            restart()
            // A null reply still dismisses the dialog and restarts scanning, but shows no toast
            // and adds nothing to the dialog.
            it ?: return@Observer
            Toast.makeText(this,"登记成功", Toast.LENGTH_LONG).show()
            // The first success opens the dialog with fresh data, and while it is still visible,
            // each later success is appended to it.
            if(!scanDialog.isVisible) {
                scanDialog.setNewData(it).show(supportFragmentManager, "")
            } else{
                scanDialog.addData(it)
            }
        })
    }

    override fun handleMPScanResult(mpScanResult: MPScanResult?) {
        super.handleMPScanResult(mpScanResult)
        mpScanResult?:let {
            Toast.makeText(this,"没有识别到码",Toast.LENGTH_LONG).show()
            restart()
            return
        }
        val message = mpScanResult.text ?: return
        var asset =""
        val deviceCode = Global.findDeviceCode(message)
        if(!TextUtils.isEmpty(deviceCode)){
            // The order of the branches matters, because "电话" also occurs inside the two longer
            // labels, so the longer labels are tried first. For example, "型号：X1 维修电话：…" gives
            // asset "X1". If no branch matches, asset stays empty but is still registered.
            when{
                message.contains("维修电话") -> {
                    asset = message.substringAfter("型号：").substringBefore("维修电话：").trim()
                }
                message.contains("售后电话") -> {
                    asset = message.substringAfter("型号：").substringBefore("售后电话：").trim()
                }
                message.contains("电话") -> {
                    asset = message.substringAfter("型号：").substringBefore("电话：").trim()
                }
            }
            //扫描某个内容后自动登记到系统
            mProgressDialog.show(supportFragmentManager,"")
            val list = arrayListOf(
                FreezerRegisterReq(
                    freezerNo = deviceCode,
                    assetModel = asset,
                    dealerCode = customerCode
                )
            )
            mViewModel.registerFreezer(list)
        } else{
            mProgressDialog.show(supportFragmentManager,"")
            mViewModel.parseScanResultHttp(message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun closeEvent(e: FreezerRegisterCloseEvent){
        finish()
    }
}
