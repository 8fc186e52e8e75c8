/*
 * Shows the sign-in detail of one freezer transfer order. initView binds the views, the scan click
 * and the list adapter. initData observes the order LiveData and then requests the order by the id
 * from the intent. Each result fills the header (order code, source and target dealer, per-model
 * device counts, signed/total progress) and the list. The observer uses views and mAdapter that
 * initView binds, so initView must run before a result arrives.
 */
package com.biz.dayao.ui.b2b.freezer

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.FreezerDetail
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

/*
冰柜调拨详情
 */
class FreezerSignDetailFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var mId: String
    private lateinit var ivScan: ImageView
    private lateinit var tvOrderCode: TextView
    private lateinit var tvOutName: TextView
    private lateinit var tvInName: TextView
    private lateinit var tvDeviceStr: TextView
    private lateinit var tvDeviceNum: TextView
    private lateinit var tvDoneNum: TextView
    private lateinit var tvAllNum: TextView
    private lateinit var pbProgress: ProgressBar
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<FreezerDetail>

    private var mTransferOrderEntity: TransferOrderEntity? = null
    /**
     * Count of details whose shiftSignStatus is 1, added up in refreshHeadView and compared with
     * the list size in the scan click.
     */
    private var signNum = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initData() {
        // A missing extra becomes an empty id, which is still sent in the request below.
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        // The loaded order is stored even when it is null; in that case the header and the list
        // keep their previous contents.
        mViewModel.freezerTransferInDetailData.observe(this) {
            dismissProgressView()
            mTransferOrderEntity = it
            if (it != null) {
                refreshHeadView()
                mAdapter.setNewInstance(it.freezerDetailList)
            }
        }
        // The spinner is shown before the request so that the observer's dismissProgressView pairs
        // with it.
        showProgressView()
        mViewModel.getFreezerTransferInDetail(mId)
    }

    private fun refreshHeadView() {
        tvOrderCode.text = getNonNullString(mTransferOrderEntity?.shiftNo)
        tvOutName.text = getNonNullString(mTransferOrderEntity?.fromDealerName)
        tvInName.text = getNonNullString(mTransferOrderEntity?.toDealerName)

        // Groups the details by assetModel to build one text line per model with its count; line
        // order follows HashMap iteration.
        val tempMap = HashMap<String, ArrayList<FreezerDetail>>()
        var deviceStr = ""
        mTransferOrderEntity?.freezerDetailList?.forEach {
            val list = tempMap[it.assetModel] ?: arrayListOf()
            list.add(it)
            tempMap[it.assetModel ?: ""] = list

            // Only status 1 counts as signed.
            if (it.shiftSignStatus == 1) signNum++
        }
        tempMap.entries.forEach {
            // The first entry starts the string, and later entries are added after "\n". For
            // example, models A, A, B give "A（2）" and "B（1）" on separate lines.
            deviceStr = if (TextUtils.isEmpty(deviceStr)) {
                deviceStr + it.key + "（" + it.value.size + "）"
            } else {
                deviceStr + "\n" + it.key + "（" + it.value.size + "）"
            }
        }

        tvDeviceStr.text = deviceStr
        tvDeviceNum.text = getNonNullString(mTransferOrderEntity?.freezerDetailList?.size)
        tvDoneNum.text = getNonNullString(signNum)
        tvAllNum.text = "/" + getNonNullString(mTransferOrderEntity?.freezerDetailList?.size)

        // The bar's maximum is the total device count, or 0 with no list. With 3 signed out of 5,
        // the bar shows 3/5 filled.
        pbProgress.max = mTransferOrderEntity?.freezerDetailList?.size ?: 0
        pbProgress.progress = signNum
    }

    override fun initView() {
        setTitle("冰柜详情")
        ivScan = findViewById(R.id.ivScan)
        tvOrderCode = findViewById(R.id.tvOrderCode)
        tvOutName = findViewById(R.id.tvOutName)
        tvInName = findViewById(R.id.tvInName)
        tvDeviceStr = findViewById(R.id.tvDeviceStr)
        tvDeviceNum = findViewById(R.id.tvDeviceNum)
        tvDoneNum = findViewById(R.id.tvDoneNum)
        tvAllNum = findViewById(R.id.tvAllNum)
        pbProgress = findViewById(R.id.pbProgress)
        ivScan.onClick {
            // When the signed count equals the total, this blocks the scanner and shows a done
            // toast. This also holds for 0 of 0 before any order has loaded.
            if (signNum == (mTransferOrderEntity?.freezerDetailList?.size ?: 0)) {
                showToast("冰柜签收已完成")
                return@onClick
            }
            // Opens the scan screen with a true flag, the target dealer as a TenantEntity of name
            // and code, and the whole loaded order.
            IntentBuilder.Builder().putExtra("KEY_BOOLEAN", true)
                .putExtra("KEY_PARAM2", TenantEntity(mTransferOrderEntity?.toDealerName, mTransferOrderEntity?.toDealerCode))
                .putExtra("KEY_PARAM4", mTransferOrderEntity)
                .setClass(requireContext(), FreezerTransferScanActivity::class.java)
                .startActivity()
        }

        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter<FreezerDetail>(R.layout.item_freezer_sign_detail) { holder, detail ->
            holder.setText(R.id.tvFreezerNo, getNonNullString(detail.freezerCode))
            holder.setText(R.id.tvFreezerType, getNonNullString(detail.assetModel))
            val tvSignStatus = holder.getView<TextView>(R.id.tvSignStatus)
            // Status 1 shows green "已签收"; any other value, including null, shows blue "待签收".
            if (detail.shiftSignStatus == 1) {
                tvSignStatus.text = "已签收"
                tvSignStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                tvSignStatus.background = requireContext().getCompatDrawable(R.drawable.stroke_corner2_green)
            } else {
                tvSignStatus.text = "待签收"
                tvSignStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                tvSignStatus.background = requireContext().getCompatDrawable(R.drawable.stroke_corner2_blue)
            }
        }
        rvList.adapter = mAdapter
    }

    /**
     * Any FreezerRefreshEvent delivered through EventBus closes this screen rather than reloading
     * it.
     */
    @Subscribe
    fun transferRefreshEvent(event: FreezerRefreshEvent) {
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_sign_detail
    }
}
