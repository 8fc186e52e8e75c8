/*
 * Shows a read-only view of one freezer transfer order, fetched by id. onAttach creates the
 * BillingViewModel. initData then reads the id from the KEY_PARAM1 extra, observes
 * freezerTransferInDetailData and requests the detail while a progress view is shown. When a
 * non-null order arrives, the header and the list are filled from it. The header groups the
 * order's freezers by asset model the same way the commit screen does, and each row hides its
 * delete icon.
 */
package com.biz.dayao.ui.b2b.freezer

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.FreezerDetail
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

class FreezerTransferDetailFragment : BaseLiveDataFragment<BillingViewModel>() {
    /**
     * Empty when the extra is missing; the request is still sent with that empty id.
     */
    private var mId: String = ""
    private var mTransferOrderEntity: TransferOrderEntity? = null
    /**
     * Counts freezers whose shiftSignStatus is 1; it is never reset, so each refreshHeadView call
     * adds to the previous total.
     */
    private var signNum = 0
    private lateinit var tvOutName: TextView
    private lateinit var tvInName: TextView
    private lateinit var tvDeviceStr: TextView
    private lateinit var tvDeviceNum: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<FreezerDetail>

    /**
     * The view model is set up here so that mViewModel exists before initData observes it and
     * calls it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initData() {
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        // The progress view is dismissed on every emission, including null; a null order leaves
        // the header and the list unchanged.
        mViewModel.freezerTransferInDetailData.observe(this) {
            dismissProgressView()
            mTransferOrderEntity = it
            if (it != null) {
                refreshHeadView()
                mAdapter.setNewInstance(it.freezerDetailList)
            }
        }
        showProgressView()
        mViewModel.getFreezerTransferInDetail(
            mId
        )
    }


    private fun refreshHeadView() {
        tvOutName.setText(
            mTransferOrderEntity?.fromDealerName.getNonNullString()
        )
        tvInName.setText(
            mTransferOrderEntity?.toDealerName.getNonNullString()
        )
        // Every read goes through the nullable order, so with no order the map stays empty and the
        // labels get getNonNullString applied to null.
        val deviceTotal = mTransferOrderEntity?.freezerDetailList
        // Group the freezers by asset model and count the signed ones
        val map: HashMap<String, ArrayList<FreezerDetail>> = HashMap()
        deviceTotal?.forEach {
            var list: ArrayList<FreezerDetail> = map.get(it.assetModel) ?: ArrayList()
            list.add(it)
            map.put(it.assetModel ?: "", list)
            if (it.shiftSignStatus == 1) {
                signNum++
            }
        }
        var str = ""
        for ((key, value) in map) {
            str = if (TextUtils.isEmpty(str)) {
                "${str}${key}（${value.size}）"
            } else {
                "${str}\n${key}（${value.size}）"
            }
        }
        tvDeviceStr.setText(str)
        // The total counts every freezer in the order, signed or not.
        tvDeviceNum.setText(
            mTransferOrderEntity?.freezerDetailList?.size.getNonNullString()
        )
    }

    override fun initView() {
        setTitle("冰柜审批")
        tvOutName = findViewById(R.id.tvOutName)
        tvInName = findViewById(R.id.tvInName)
        tvDeviceStr = findViewById(R.id.tvDeviceStr)
        tvDeviceNum = findViewById(R.id.tvDeviceNum)
        rvList = findViewById(R.id.rvList)
        rvList.setLayoutManager(LinearLayoutManager(requireContext()))
        mAdapter = CommonAdapter(R.layout.item_freezer_detail_result) { holder, data ->
            holder.setText(
                R.id.tvFreezerNo,
                data.freezerCode.getNonNullString()
            )
                .setText(
                    R.id.tvFreezerType, data.assetModel.getNonNullString()
                )
            // The delete icon in the shared row layout is hidden, so rows on this screen cannot be
            // removed.
            holder.setGone(R.id.ivDelete, true)
        }
        rvList.setAdapter(mAdapter)
    }

    override fun getLayout() = R.layout.fragment_freezer_transfer_detail
}
