/*
 * Shows the detail of one freezer transfer order and lets the user approve or reject it. onAttach
 * sets up the shared BillingViewModel, initView binds the views, buttons and list adapter, and
 * initData then watches two LiveData streams and asks for the detail. When the detail arrives, the
 * header and the list are filled from it. When an approval succeeds, a FreezerRefreshEvent is
 * posted and the screen closes.
 */
package com.biz.dayao.ui.b2b.freezer

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.FreezerDetail
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.entity.req.ApprovalFreezerReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

import org.greenrobot.eventbus.EventBus

class FreezerApprovalFragment : BaseLiveDataFragment<BillingViewModel>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up here so that mViewModel already exists when initData registers
        // its observers and sends the detail request.
        initViewModel(BillingViewModel::class.java)
    }

    private lateinit var tvOutName: TextView
    private lateinit var tvInName: TextView
    private lateinit var tvDeviceStr: TextView
    private lateinit var tvDeviceNum: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<FreezerDetail>
    /**
     * Transfer order ID read from KEY_PARAM1. It is sent with the detail request and with each
     * approval request, and it becomes an empty string when the extra is missing.
     */
    private lateinit var mId: String
    private var mTransferOrderEntity: TransferOrderEntity? = null
    private lateinit var layoutBottom: LinearLayout
    /**
     * Counts freezers whose shiftSignStatus is 1. It is only ever incremented, inside
     * refreshHeadView.
     */
    private var signNum = 0
    override fun initData() {
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        // The default is true, so the approve and reject bar is hidden only when the caller
        // explicitly passes false.
        val from = intent.getBooleanExtra("KEY_BOOLEAN", true)
        if (!from) {
            // layoutBottom is a lateinit bound in initView, so initView must run before initData
            // or this line throws.
            layoutBottom.visibility = View.GONE
        }
        mViewModel.freezerTransferInDetailData.observe(this) {
            // The progress view is dismissed even for a null entity, and in that case the header
            // and list keep their previous content.
            dismissProgressView()
            mTransferOrderEntity = it
            mTransferOrderEntity?.let { data ->
                refreshHeadView()
                mAdapter.setNewInstance(data.freezerDetailList)
            }
        }
        mViewModel.approvalFreezerLiveData.observe(this) {
            // Only a true value counts as success, and the progress view is dismissed only on this
            // path.
            if (it == true) {
                dismissProgressView()
                showToast("操作成功")
                // The event is posted before finish so that listening screens can reload the
                // changed order.
                EventBus.getDefault()
                    .post(FreezerRefreshEvent())
                finish()
            }
        }
        showProgressView()
        mViewModel.getFreezerTransferInDetail(mId)
    }

    private fun refreshHeadView() {
        tvOutName.text = getNonNullString(mTransferOrderEntity?.fromDealerName)
        tvInName.text = getNonNullString(mTransferOrderEntity?.toDealerName)
        var deviceStr = ""
        // Group the freezers by asset model to list each model with its count
        val deviceMap = HashMap<String?, ArrayList<FreezerDetail>>()
        mTransferOrderEntity?.freezerDetailList?.forEach {
            // A null assetModel is stored under the key "", so those freezers share one entry.
            var tempList = deviceMap[it.assetModel ?: ""]
            if (tempList == null) {
                tempList = ArrayList()
            }
            tempList.add(it)
            deviceMap[it.assetModel ?: ""] = tempList
            if (it.shiftSignStatus == 1) {
                signNum++
            }

        }
        // For two freezers of model A and one of model B, the text becomes "A（2）\nB（1）". The line
        // order follows HashMap iteration, not the list order.
        deviceMap.forEach {
            deviceStr = if (TextUtils.isEmpty(deviceStr)) {
                deviceStr + it.key + "（${it.value.size}）"
            } else {
                deviceStr + "\n" + it.key + "（${it.value.size}）"
            }
        }
        tvDeviceStr.text = deviceStr
        // This shows the total number of freezers, not the number of distinct models.
        tvDeviceNum.text = getNonNullString(mTransferOrderEntity?.freezerDetailList?.size)
    }

    override fun initView() {
        setTitle("冰柜审批")
        tvOutName = findViewById(R.id.tvOutName)
        tvInName = findViewById(R.id.tvInName)
        tvDeviceStr = findViewById(R.id.tvDeviceStr)
        tvDeviceNum = findViewById(R.id.tvDeviceNum)
        layoutBottom = findViewById(R.id.layoutBottom)
        findViewById<View>(R.id.tvReject).onClick {
            showProgressView()
            // Reject sends status "4" and agree sends status "3", each with the same order ID.
            mViewModel.approvalFreezer(
                ApprovalFreezerReq(
                    mId, "4"
                )
            )
        }
        findViewById<View>(R.id.tvAgree).onClick {
            showProgressView()
            mViewModel.approvalFreezer(
                ApprovalFreezerReq(
                    mId, "3"
                )
            )
        }
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter =
            CommonAdapter<FreezerDetail>(R.layout.item_freezer_detail_result) { holder, item ->
                holder.setText(R.id.tvFreezerNo, getNonNullString(item.freezerCode))
                holder.setText(R.id.tvFreezerType, getNonNullString(item.assetModel))
                // The delete icon is hidden, so the list only displays the freezers and cannot
                // change them.
                holder.setGone(R.id.ivDelete, true)
            }
        rvList.adapter = mAdapter
    }

    override fun getLayout(): Int = R.layout.fragment_freezer_approval_detail
}
