/*
 * Shows one product transfer order and lets the user approve or reject it. initData reads the
 * order id from the intent, observes two LiveData streams of the BillingViewModel and then
 * requests the detail. The detail observer fills the header and the product list. The two buttons
 * set up in initView send an approval request, and a true result posts a FreezerRefreshEvent and
 * closes the screen. Both observers use binding and mAdapter, so initView must have run before
 * either stream emits.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.FragmentProductTransferApprovalBinding
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.ProductDetailVo
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.entity.req.ApprovalFreezerReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus

class ProductTransferApprovalFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var binding: FragmentProductTransferApprovalBinding
    private lateinit var mId: String
    /**
     * Holds the latest detail result, which refreshHeadView reads; it is assigned before that
     * call.
     */
    private var mTransferOrderEntity: TransferOrderEntity? = null
    private lateinit var mAdapter: CommonAdapter<ProductDetailVo>

    override fun getLayout(): Int {
        return R.layout.fragment_product_transfer_approval
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creating the ViewModel here means mViewModel already exists when initData subscribes to
        // it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initData() {
        // A missing id becomes an empty string, which is still passed to both the detail and the
        // approval requests.
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        // Defaults to true, so only an explicit false hides the approve/reject bar.
        val mNeedHandle = intent.getBooleanExtra("KEY_BOOLEAN", true)
        if (!mNeedHandle) {
            binding.layoutBottom.visibility = View.GONE
        }

        //调货详情
        mViewModel.freezerTransferInDetailData.observe(this) {
            dismissProgressView()
            mTransferOrderEntity = it
            // A null detail is stored, but the header and list keep their old contents.
            if (it != null) {
                refreshHeadView()
                mAdapter.setNewInstance(it.productDetailList)
            }
        }
        //转入、转出审批
        mViewModel.approvalFreezerLiveData.observe(this) {
            // Only a true result ends the screen; the posted event lets other listeners reload.
            if (it == true) {
                dismissProgressView()
                showToast("操作成功")
                EventBus.getDefault().post(FreezerRefreshEvent())
                finish()
            }
        }

        // The detail observer dismisses this progress view.
        showProgressView()
        mViewModel.getFreezerTransferInDetail(mId)
    }

    private fun refreshHeadView() {
        binding.tvDeviceStr.text = getNonNullString(mTransferOrderEntity?.shiftNo)
        binding.tvOutName.text = getNonNullString(mTransferOrderEntity?.fromDealerName)
        binding.tvInName.text = getNonNullString(mTransferOrderEntity?.toDealerName)
        binding.tvDeviceNum.text = getNonNullString(mTransferOrderEntity?.shiftNum)

    }

    override fun initView() {
        setTitle("产品调货审批")
        binding = FragmentProductTransferApprovalBinding.bind(requireView())
        binding.tvReject.onClick {
            showProgressView()
            // Reject sends status "4" and agree sends "3", both with the same order id.
            mViewModel.approvalFreezer(ApprovalFreezerReq(mId, "4"))
        }
        binding.tvAgree.onClick {
            showProgressView()
            mViewModel.approvalFreezer(ApprovalFreezerReq(mId, "3"))
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter =
            CommonAdapter<ProductDetailVo>(R.layout.item_freezer_detail_result) { helper, item ->
                helper.setText(R.id.tvFreezerNo, getNonNullString(item.productName))
                helper.setText(R.id.tvFreezerType, getNonNullString(item.productSpec))
                helper.setText(R.id.tvWarehouse, "数量：${item.quantity}")
                // The delete icon is hidden because these rows cannot be edited here.
                helper.setGone(R.id.ivDelete,true)
                var imagView: ImageView = helper.getView(R.id.ivImage)
                // An image is loaded only when productImg is non-null, with the path turned into a
                // full URL by serviceImageUrl.
                item.productImg?.let {
                    GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(it), imagView)
                }
            }
        binding.rvList.adapter = mAdapter
    }
}
