/*
 * Drives the freezer placement form: it reads the terminal, customer and an optional earlier
 * record from the host activity's intent, builds the input rows, and prefills them when a record
 * was passed in. A freezer is identified either by scanning a QR code or by typing its number;
 * both paths end in a view-model query whose result the fragment keeps in mVisitFreezerEntity.
 * Dictionary rows store the selected code in the holder's data field and show the label, and
 * submit reads those codes back. On submit the fields are checked in order, a location is fetched,
 * and only then is the create request sent. Success posts FreezerPutStatusEvent and finishes the
 * screen.
 */
package com.biz.dayao.ui.b2b.freezer.put

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentFreezerPutLayoutBinding
import com.biz.dayao.entity.rep.FreezerPutEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.VisitFreezerEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.scan.ScanQrActivity
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.config.ChildInputArrow2SelectViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class FreezerPutFragment : BaseLiveDataFragment<FreezerPutViewModel>() {

    lateinit var binding: FragmentFreezerPutLayoutBinding
    /**
     * Holds the chosen display-layer dictionary code in data, separate from the label shown in
     * editType; submit sends this code and stops with a toast while it is empty.
     */
    var mDisplayDemandViewHolder: ChildInputSelectViewHolder? = null
    private var mPurchaseDemandViewHolder: ChildEditInputViewHolder? = null
    private var mRemarkViewHolder: ChildEditInputViewHolder? = null
    private var mPriceViewHolder: ChildEditInputViewHolder? = null
    private var mCreateTimeViewHolder: ChildInputSelectViewHolder? = null
    /**
     * Freezer row: the first icon starts a QR scan and the second opens manual entry. Manual entry
     * shows the "!" in textRight, and submit reads that visibility to set both isHandwriting and
     * inputType.
     */
    private var mFreezerViewHolder: ChildInputArrow2SelectViewHolder? = null
    private var mAreaViewHolder: ChildInputSelectViewHolder? = null
    private var mTimeZoneViewHolder: ChildInputSelectViewHolder? = null
    private var mChildPhotoViewHolder1: ChildPhotoViewHolder? = null
    private var mChildPhotoViewHolder2: ChildPhotoViewHolder? = null
    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * Shared by the display-layer and position rows and created on first use; each row sets its
     * own title before opening it, so the title never carries over.
     */
    var mDictPickerUtil: SelectedDictPickerUtil? = null
    /**
     * Millisecond bounds of the placement period: the start is the picked day at 00:00:00.000 and
     * the end is the picked day at 23:59:59.000. Both stay null until a range is picked, and
     * submit refuses to continue while either is null.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * Non-null only when the intent carried KEY_DATA JSON, meaning an existing placement is being
     * edited; its values prefill the form and its id is added to the submitted map.
     */
    private var mDataHis: FreezerPutEntity? = null
    private var mTerminalEntity: LineTerminalEntity? = null
    private var mCustomerEntity: LineCustomerEntity? = null
    private var mQueryLocUtil: QueryLocUtil? = null


    /**
     * Written from each location result just before the create request; only latitude and
     * longitude go into the map.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var address:String? = null

    //查询到冰柜信息
    private var mVisitFreezerEntity: VisitFreezerEntity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates mViewModel on attach, before initView and initData dereference it.
        initViewModel(FreezerPutViewModel::class.java)

    }

    /**
     * Prefills every row from mDataHis when editing, then always calls workWatermark. The row
     * holders are used through safe calls, so a step does nothing if its holder has not been
     * created.
     */
    override fun initData() {
        mDataHis?.let {
            mFreezerViewHolder?.binding?.editType?.setText(it.freezerNo ?: "")
            // The dictionary arrives asynchronously. Only an entry whose code equals the stored
            // displayDemand fills the row, storing both the code and the label; if none matches
            // the row stays empty and submit will block.
            mViewModel.dictData("B2b_Freezerdisplay") {
                it.forEach {
                    if (TextUtils.equals(it.dictCode, mDataHis?.displayDemand)) {
                        mDisplayDemandViewHolder?.data = it.dictCode
                        mDisplayDemandViewHolder?.binding?.editType?.setText(it.dictValue ?: "")
                    }
                }
            }
            mPurchaseDemandViewHolder?.binding?.edit?.setText(it.purchaseDemand ?: "")
            mRemarkViewHolder?.binding?.edit?.setText(it.remark ?: "")
            // Both bounds come back in milliseconds, so submit can compare and reformat them
            // exactly like values picked in openStart and openEnd.
            this.startTime = TimeUtil.parse(it.launchStartDate, "yyyy-MM-dd HH:mm:ss")
            this.endTime = TimeUtil.parse(it.launchEndDate, "yyyy-MM-dd HH:mm:ss")
            mTimeZoneViewHolder?.binding?.editType?.setText(
                "${TimeUtil.format(startTime ?: 0, "yyyy-MM-dd")}~${
                    TimeUtil.format(endTime ?: 0, "yyyy-MM-dd")
                }"
            )

            // Resolves the stored freezerAddress code to its label in the same way, so
            // mAreaViewHolder.data holds the code that submit checks.
            mViewModel.dictData("B2b_Freezer_position") {
                it.forEach {
                    if (TextUtils.equals(it.dictCode, mDataHis?.freezerAddress)) {
                        mAreaViewHolder?.data = it.dictCode
                        mAreaViewHolder?.binding?.editType?.setText(it.dictValue ?: "")
                    }
                }
            }
            // Replaces the current time that initView wrote into this row; submit reads the text
            // back as the launch date.
            mCreateTimeViewHolder?.binding?.editType?.setText(it.launchDate ?: "")

            mPriceViewHolder?.binding?.edit?.setText(Utils.formatPrice(it.cashAmount))

            mChildPhotoViewHolder1?.setData(it.fileVoList)
            mChildPhotoViewHolder2?.setData(it.pohtoVoList)
        }

        mViewModel.workWatermark()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_put_layout
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // The record arrives as a JSON string and the terminal and customer as parcelables; an
        // empty or missing string leaves mDataHis null, which selects the create path.
        val data = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(data)) {
            mDataHis =
                Gson().fromJson(data, object : TypeToken<FreezerPutEntity>() {}.type)
        }
        mTerminalEntity =
            activity?.intent?.getParcelableExtra<LineTerminalEntity>("KEY_PARAM1")
        mCustomerEntity = activity?.intent?.getParcelableExtra<LineCustomerEntity>("KEY_PARAM2")
        // Copies the codes into the view model for its own requests; both stay null if the extras
        // are missing.
        mViewModel.customerCode = mCustomerEntity?.customerCode
        mViewModel.terminalCode = mTerminalEntity?.terminalCode

        binding = FragmentFreezerPutLayoutBinding.bind(requireView())

        setTitle("冰柜投放")
        // Rows are added to configList1 in the order they appear on screen. removeAllViews runs
        // first, so a repeated initView does not stack duplicate rows.
        binding.configList1.run {
            removeAllViews()
            // Read-only customer and address rows with the arrow hidden; they are not kept in
            // fields because submit takes these values from mTerminalEntity instead.
            ChildInputSelectViewHolder.create(this).run {
                binding.iconArrow.visibility = View.GONE
                bindData(false, "客户", "", mTerminalEntity?.terminalName ?: "")
            }
            ChildInputSelectViewHolder.create(this).run {
                binding.iconArrow.visibility = View.GONE
                bindData(false, "地址", "", mTerminalEntity?.terminalAddress ?: "")
            }
            mFreezerViewHolder =
                ChildInputArrow2SelectViewHolder.create(this).run {
                    bindDataFreezer(true, "资产", "请扫码冰柜信息")
                    // The scan result returns through onActivityResult. Clearing the text, hiding
                    // "!" and nulling the entity here marks the input as scanned and discards any
                    // earlier query.
                    binding.iconArrow1.onClick {
                        ScanQrActivity.start(this@FreezerPutFragment)
                        binding.textRight.visibility = View.GONE
                        mVisitFreezerEntity = null
                        binding.editType.setText("")
                    }
                    binding.iconArrow2.onClick {
                        // The dialog returns the typed number. The "!" marker records manual
                        // entry, and the query result later replaces the entity through the
                        // queryFreezerDetailLiveData observer.
                        FreezerDataEditDialog.show(baseActivity) {
                            mVisitFreezerEntity = null
                            binding.editType.setText(it)
                            binding.textRight.text = "!"
                            binding.textRight.visibility = View.VISIBLE
                            mViewModel.queryFreezerDetail(it)
                        }
                    }
                    this
                }
            mDisplayDemandViewHolder =
                ChildInputSelectViewHolder.create(this).run {
                    bindData(true, "陈列", "选择资产陈列层数（二层、三层）")
                    binding.editType.onClick {
                        // The progress indicator stays up until the dictionary callback runs, and
                        // the picker opens only after the list arrives.
                        setProgressVisible(true)
                        mViewModel.dictData("B2b_Freezerdisplay") {
                            setProgressVisible(false)

                            if (mDictPickerUtil == null) {
                                mDictPickerUtil =
                                    SelectedDictPickerUtil(requireContext())
                            }
                            mDictPickerUtil!!.setTitle("选择资产陈列层数（二层、三层）")
                            mDictPickerUtil!!.openSelect(it, "") {
                                // A null selection clears both the code and the label, which makes
                                // submit block on this row.
                                mDisplayDemandViewHolder?.data = it?.dictCode
                                binding.editType.setText(it?.dictValue ?: "")
                            }
                        }
                    }
                    this
                }
            mPurchaseDemandViewHolder =
                ChildEditInputViewHolder.create(this).run {
                    bindData(false, "进货", "进货量要求")
                    this
                }
            mRemarkViewHolder = ChildEditInputViewHolder.create(this).run {
                bindData(false, "备注", "请填写备注信息")
                this
            }
            mTimeZoneViewHolder =
                ChildInputSelectViewHolder.create(this).run {
                    bindData(true, "投放时限", "选择时间")
                    binding.editType.onClick {
                        // Opens the start-date picker, which chains straight into the end-date
                        // picker.
                        openStart()
                    }
                    this
                }
            mAreaViewHolder = ChildInputSelectViewHolder.create(this).run {
                bindData(true, "投放位置", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("B2b_Freezer_position") {
                        setProgressVisible(false)

                        if (mDictPickerUtil == null) {
                            mDictPickerUtil =
                                SelectedDictPickerUtil(requireContext())
                        }
                        mDictPickerUtil!!.setTitle("请选择投放位置")
                        mDictPickerUtil!!.openSelect(it, "") {
                            // Here this is the run receiver, which is the position holder itself,
                            // so the code lands in mAreaViewHolder.data.
                            this.data = it?.dictCode
                            binding.editType.setText(it?.dictValue ?: "")
                        }
                    }
                }
                this
            }
            mCreateTimeViewHolder =
                ChildInputSelectViewHolder.create(this).run {
                    bindData(true, "投放时间", "选择时间")
                    // Defaults to the moment the form is built, with the arrow hidden because the
                    // row is not editable here.
                    binding.editType.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    binding.iconArrow.visibility = View.GONE
                    this
                }
            mPriceViewHolder = ChildEditInputViewHolder.create(this).run {
                bindData(false, "收取押金", "请输入收取押金")
                binding.edit.inputType = InputType.TYPE_CLASS_NUMBER
                // Only digits and '.' can be typed into the deposit field.
                binding.edit.keyListener =
                    DigitsKeyListener.getInstance("1234567890.")
                Utils.textChangePriceNotFocusChange(binding.edit).subscribe()
                this
            }
            // The two photo holders are created with indices 0 and 1, and onActivityResult
            // forwards every result to both. submit treats the attachments as optional and refuses
            // to continue without the first-visit photos from the second holder.
            mChildPhotoViewHolder1 = ChildPhotoViewHolder.create(this, 0).run {
                bindData(false, 5, "上传附件", mViewModel)
                this
            }
            mChildPhotoViewHolder2 = ChildPhotoViewHolder.create(this, 1).run {
                binding.titleHint.setText("（门头、近景、远景、铭牌）")
                bindData(true, 4, "首次拍照", mViewModel)
                mPhotoUiUtil?.isOnlyPhoto = false
                this
            }
            // One observer serves the scan, URL and manual queries and always hides the progress
            // first. An error message is only toasted, so the entity stays null after the reset in
            // the click handlers. Otherwise the entity is stored and its freezerNo overwrites
            // whatever was typed or scanned.
            mViewModel.queryFreezerDetailLiveData.observe(this@FreezerPutFragment) {
                setProgressVisible(false)
                LogUtil.print("freezerStatus:" + it?.freezerStatus)
                if (!TextUtils.isEmpty(it?.queryErrMsg)) {
                    showToast(it?.queryErrMsg)
                } else {
                    mVisitFreezerEntity = it
                    mFreezerViewHolder?.binding?.editType?.setText(getNonNullString(it.freezerNo))
                }

            }
        }

        binding.btnSubmit.onClick {
            submit()
        }
        // On a successful create: hide progress, toast, notify EventBus subscribers with
        // FreezerPutStatusEvent, then close the screen.
        mViewModel.freezerPutCreateLiveData.observe(this) {
            dismissProgressView()
            ToastUtils.showLong("提交成功！")

            EventBus.getDefault().post(FreezerPutStatusEvent())

            finish()
        }

    }

    /**
     * Builds the request map step by step. Each failed check hides progress, toasts and returns
     * before any request is made. Progress is shown only after every check passes, and the request
     * is sent from the location callback.
     */
    private fun submit() {
        val map = HashMap<String, Any?>()
        map.put("tenantCode", mCustomerEntity?.customerCode ?: "")
        map.put("dealerCode", mCustomerEntity?.customerCode ?: "")
        map.put("dealerName", mCustomerEntity?.customerCode ?: "")

        map.put("terminalAddress", mTerminalEntity?.terminalAddress ?: "")
        map.put("terminalCode", mTerminalEntity?.terminalCode ?: "")
        map.put("terminalName", mTerminalEntity?.terminalName ?: "")

        // When editing an existing record, a freezer must be queried again in this session before
        // the form can be submitted.
        if (mVisitFreezerEntity == null && mDataHis != null) {
            dismissProgressView()
            ToastUtils.showLong("请扫描冰柜二维码")
            return
        }

        // Asset fields come from the fresh query when there is one. Otherwise they fall back to
        // the edited record, and are null when neither exists.
        if (mVisitFreezerEntity != null) {
            //从查询结果获取冰柜信息
            map["assetModel"] = mVisitFreezerEntity?.assetModel
            map["freezerBrand"] = mVisitFreezerEntity?.freezerBrand
            map["freezerNo"] = mVisitFreezerEntity?.freezerNo
            map["procureYear"] = mVisitFreezerEntity?.procureYear
            map["freezerStatus"] = mVisitFreezerEntity?.freezerStatus
        } else {
            map["assetModel"] = mDataHis?.assetModel
            map["freezerBrand"] = mDataHis?.freezerBrand
            map["freezerNo"] = mDataHis?.freezerNo
            map["procureYear"] = mDataHis?.procureYear
            map["freezerStatus"] = mDataHis?.freezerStatus
        }

        // Both flags read the same "!" marker, so they are always sent with equal values, "Y" for
        // manual entry and "N" for a scan.
        val isHandwriting = mFreezerViewHolder?.binding?.textRight?.getVisibility() == View.VISIBLE
        map.put("isHandwriting", if (isHandwriting) "Y" else "N")

        val inputType = mFreezerViewHolder?.binding?.textRight?.getVisibility() == View.VISIBLE
        map.put("inputType", if (inputType) "Y" else "N")

        // The position check uses the stored dictionary code, not the visible label.
        if (TextUtils.isEmpty(mAreaViewHolder?.data)) {
            dismissProgressView()
            ToastUtils.showLong("请选择投放位置")
            return
        }
        map.put("freezerAddress", mAreaViewHolder?.data)

        if (TextUtils.isEmpty(mDisplayDemandViewHolder?.data)) {
            dismissProgressView()
            ToastUtils.showLong("选择资产陈列层数（二层、三层）")
            return
        }
        map.put("displayDemand", mDisplayDemandViewHolder?.data)
        map.put("purchaseDemand", mPurchaseDemandViewHolder?.binding?.edit?.text?.toString()?.trim()?.toString())
        map.put("remark", mRemarkViewHolder?.binding?.edit?.text?.toString()?.trim()?.toString())
        val createTimeStr = mCreateTimeViewHolder?.binding?.editType?.text?.toString()?.trim()?.toString()
        // createTime is used for the end-date check and is sent as launchDate in milliseconds,
        // while the period bounds are sent as formatted strings.
        val createTime: Long = TimeUtil.parse(createTimeStr, "yyyy-MM-dd")

        if (startTime == null || endTime == null) {
            //校验逻辑
            ToastUtils.showLong("请选择投放时限")
            dismissProgressView()
            return
        }
        //起始时间不能大于结束时间，结束时间不能小于当前投放时间
        if (startTime!! > endTime!!) {
            // Cannot trigger for a range where the same day is picked twice, because the start is
            // 00:00:00 and the end is 23:59:59 of that day.
            showToast("投放时限开始时间不能大于结束时间")
            dismissProgressView()
            return
        }
        // Because the end is set to 23:59:59 of its day, an end date equal to the launch day still
        // passes this check.
        if (endTime!! < createTime) {
            showToast("投放时限的结束时间不能小于当前投放时间")
            dismissProgressView()
            return
        }
        map["launchStartDate"] = TimeUtil.format(startTime!!, "yyyy-MM-dd HH:mm:ss")//时分秒 00:00:00
        map["launchEndDate"] = TimeUtil.format(endTime!!, "yyyy-MM-dd HH:mm:ss")
        map["launchDate"] = createTime

        val price = mPriceViewHolder?.binding?.edit?.text?.trim()?.toString()
        // An empty deposit field is sent as the string "0"; otherwise the trimmed text is sent as
        // typed.
        map["cashAmount"] = if (TextUtils.isEmpty(price)) "0" else price

        map["fileVoList"] = mChildPhotoViewHolder1?.data
        val pohtoVoList = mChildPhotoViewHolder2?.data
        // A null or empty list from the second photo holder blocks submission.
        if (pohtoVoList.isNullOrEmpty()) {
            ToastUtils.showLong("请完成首次拍照")
            dismissProgressView()
            return
        }
        map["pohtoVoList"] = pohtoVoList
        if (mDataHis != null) {
            // Only an edit carries an id in the map; a new placement sends none.
            map["id"] = mDataHis?.id
        }
        showProgressView()
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }
        // The lambda captures map, so the coordinates are added and freezerPutCreate is called
        // only once a location result arrives.
        mQueryLocUtil!!.queryLoc {
            latitude = it.latitude
            longitude = it.longitude
            address = it.address

            map["latitude"] = latitude
            map["longitude"] = longitude

            mViewModel.freezerPutCreate(map)
        }
    }


    /**
     * The picker opens on the current start, or on today when no start is set. The chosen day is
     * normalised to midnight and openEnd opens right away, so the range text is refreshed only
     * after an end date is chosen.
     */
    private fun openStart() {
        if (mTimePickerUtil == null) {
            mTimePickerUtil = TimePickerUtil(requireContext())
        }
        mTimePickerUtil!!.setTitle("请选择开始日期")
        val time = startTime ?: System.currentTimeMillis()
        mTimePickerUtil!!.openTime(TimeUtil.format(time, "yyyy-MM-dd")) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTimeInMillis(TimeUtil.parse(it, "yyyy-MM-dd"))
            //1.将时分秒和毫秒置为0
            cal.set(Calendar.HOUR_OF_DAY, 0) //0-23
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            startTime = cal.timeInMillis

            openEnd()
        }
    }

    /**
     * Mirrors openStart for the end date, normalising it to the last second of the picked day
     * before writing both dates into the period row.
     */
    private fun openEnd() {
        if (mTimePickerUtil == null) {
            mTimePickerUtil = TimePickerUtil(requireContext())
        }
        mTimePickerUtil!!.setTitle("请选择结束日期")
        val time = endTime ?: System.currentTimeMillis()
        mTimePickerUtil!!.openTime(TimeUtil.format(time, "yyyy-MM-dd")) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTimeInMillis(TimeUtil.parse(it, "yyyy-MM-dd"))
            //将时间置为当天 23:59:59，毫秒置为0
            cal.set(Calendar.HOUR_OF_DAY, 23) //0-23
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.set(Calendar.MILLISECOND, 0)
            endTime = cal.timeInMillis
            // The row shows only the day parts, joined by "~", while the stored values keep the
            // times of day.
            mTimeZoneViewHolder?.binding?.editType?.setText(
                "${
                    TimeUtil.format(
                        startTime ?: 0,
                        "yyyy-MM-dd"
                    )
                }~${TimeUtil.format(endTime ?: 0, "yyyy-MM-dd")}"
            )
        }
    }

    /**
     * Every result is first forwarded to both photo holders, and a scan result is then handled
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mChildPhotoViewHolder1?.onActivityResult(requestCode, resultCode, data) {
        }
        mChildPhotoViewHolder2?.onActivityResult(requestCode, resultCode, data) {
        }

        if (requestCode == ScanQrActivity.REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            val resultValue: String? = data?.getStringExtra(ScanQrActivity.RESULT_CODE)
            if (!TextUtils.isEmpty(resultValue)) {
                LogUtil.print("@@@@QR:" + resultValue)

                //二维码处理
                var id = Global.findDeviceCode(resultValue!!)
                setProgressVisible(true)
                if (!TextUtils.isEmpty(id)) {
                    mViewModel.queryFreezerDetail(id)
                } else {
                    //资产码调接口
                    mViewModel.queryFreezerDetailByUrl(resultValue)
                }
            }
        }

    }

    companion object {

        private fun onQueryDeviceClick(freezerPutFragment: FreezerPutFragment, view: View): Boolean {
            freezerPutFragment.setProgressVisible(true)
            freezerPutFragment.mViewModel.queryFreezerDetail(
                Global.findDeviceCode(
                    """                        示例企业资产
                        不得损毁、转借、转让、买卖或抵押、质押等
                        设备编码：DY202302004626A
                        型号：SC-329
                        维修电话：400-555-0100"""
                )
            )
            return true
        }
    }
}
