/*
 * Shows the details of one freezer asset found by a scanned code. initData first sets observers on
 * the BillingViewModel, then starts either a direct lookup or a by-URL lookup. The by-URL lookup
 * finds a freezer number and then runs the direct lookup with it. The direct result fills
 * layoutParent with labelled rows and a photo block. Two dictionary fetches style the status badge
 * and turn the display requirement code into text.
 */
package com.biz.dayao.ui.b2b.freezer.list

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.biz.dayao.R
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.config.ChildStyle4ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder

class FreezerDetailFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var layoutParent: LinearLayout
    private lateinit var tvStatus: TextView

    /**
     * Display requirement dictionary, null until the "B2b_Freezerdisplay" fetch returns; only
     * getDisplayRequireText reads it.
     */
    private var dictEntitys: List<DictEntity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initData reads mViewModel, so it is set up here at attach time.
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_detail
    }

    override fun initView() {
        setTitle("资产详情")
        layoutParent = findViewById(R.id.layoutParent)
        tvStatus = findViewById(R.id.tvStatus)
    }

    override fun initData() {
        // Both extras come from FreezerDetailScanActivity; KEY_BOOLEAN true means KEY_PARAM1 holds
        // the raw scanned text rather than an extracted device code.
        val barCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        val showOrder = intent.getBooleanExtra("KEY_BOOLEAN", false)
        // By-URL path: the freezerNo it returns feeds a second, direct lookup, whose result goes
        // to the observer below; a null number is sent as an empty string.
        mViewModel.freezerScanResultByUrlLiveData.observe(this, {
            setProgressVisible(true)
            mViewModel.getFreezerScanResult(it.freezerNo ?: "")
        })
        // Hides the progress shown before the request, then renders the result; a null result only
        // hides the progress.
        mViewModel.freezerScanResultLiveData.observe(this, {
            dismissProgressView()
            it?.apply {
                if (it.freezerStatus != null) {
                    // The status dictionary is fetched again for each result; the badge is styled
                    // from the raw code and labelled from the dictionary.
                    mViewModel.dictData("freezer_state") { listDictEntity ->
                        getChannelName(freezerStatus!!, listDictEntity)
                    }
                }
                ChildStyle4ViewHolder.create(layoutParent).bindData("品牌", getNonNullString(freezerBrand))
                ChildStyle4ViewHolder.create(layoutParent).bindData("型号", getNonNullString(assetModel))
                ChildStyle4ViewHolder.create(layoutParent).bindData("采购年份", getNonNullString(procureYear))
                ChildStyle4ViewHolder.create(layoutParent).bindData("设备编码", getNonNullString(freezerNo))
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放终端", getNonNullString(clientName))
                ChildStyle4ViewHolder.create(layoutParent).bindData("冰柜地址", getNonNullString(clientAddress))
                ChildStyle4ViewHolder.create(layoutParent).bindData("所属经销商", getNonNullString(dealerName))
                // Relies on the display dictionary having arrived; if it has not, the raw demand
                // code is shown.
                ChildStyle4ViewHolder.create(layoutParent).bindData("陈列要求", getDisplayRequireText(displayDemand))
                ChildStyle4ViewHolder.create(layoutParent).bindData("进货要求", getNonNullString(purchaseDemand))
                ChildStyle4ViewHolder.create(layoutParent).bindData("收取押金", getNonNullString(depositAmount))
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放时间", getNonNullString(putTime))
                // Passes null when the inventory-check object or its info is missing.
                ChildStyle4ViewHolder.create(layoutParent).bindData("资产盘点", assetsCheckFreezerVo?.assetsCheckInfo?.let { info -> getNonNullString(info) })
                // Drops the time of day from both launch bounds, so the row reads as "start ~ end"
                // dates.
                val startTime = TimeUtil.parseFormat(launchStartDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                val endTime = TimeUtil.parseFormat(launchEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放时限", "$startTime ~ $endTime")
                val data = mutableListOf<String>()
                // Collects one server image URL per attached file; a null list gives an empty
                // photo block.
                fileVoList?.forEach {
                    data.add(it.serviceImageUrl())
                }
                ChildStyleImageViewHolder.create(layoutParent)
                    .bindData("盘点照片", 3, data)
            }
        })
        showProgressView()
        // false: barCode is a device code and is looked up directly; true: it is raw scanned text
        // and is resolved by URL first.
        if (!showOrder) {
            mViewModel.getFreezerScanResult(barCode)
        } else {
            mViewModel.getFreezerScanResultByUrl(barCode)
        }
        // Requested after the lookup has started, so it may still be missing when the rows are
        // bound.
        mViewModel.dictData("B2b_Freezerdisplay"){
            dictEntitys = it
        }
    }


    /**
     * 状态栏样式对照表如下：
     * used：绿边框
     * repairing：红边框
     * stock：蓝边框
     * 其他：灰边框
     */
    fun getChannelName(code: String, dictList: List<DictEntity>) {

        // The colour and border depend only on the code, so an unknown or unlisted code gets the
        // grey style.
        when (code) {
            "repairing" -> {
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_red)
            }
            "used" -> {
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_green)
            }
            "stock" -> {
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_blue)
            }
            else -> {
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_999999))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_grey)
            }
        }

        // The text changes only on a matching dictCode. With duplicates the last match wins, and
        // with no match the previous text stays.
        dictList.forEach { dictEntity ->
            if (dictEntity.dictCode.equals(code)) {
                tvStatus.text = dictEntity.dictValue
            }
        }
    }

    private fun getDisplayRequireText(code: String?): String? {
        // Returns the code itself when the dictionary is not loaded or has no matching dictCode; a
        // null code matches only an entry whose dictCode is null.
        if (dictEntitys == null) return code
        for (dictEntity in dictEntitys!!) {
            if (dictEntity.dictCode == code) {
                return dictEntity.dictValue
            }
        }
        return code
    }

}
