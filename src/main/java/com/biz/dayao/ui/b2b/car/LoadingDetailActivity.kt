/*
 * Shows one warehouse transfer order and lets the user reject or approve it. initView binds the
 * header views, wires the two action buttons and builds a goods adapter and a freezer adapter.
 * initData observes BillingViewModel, reads the order code from the intent and requests the
 * detail. When the detail arrives, it fills the header, shows or hides the action bar and attaches
 * whichever adapter matches the line data. Any emission of the approve result shows a toast, posts
 * LoadingRefreshEvent and closes the screen.
 */
package com.biz.dayao.ui.b2b.car

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.WarehouseTransferStatus
import com.biz.dayao.entity.emnu.WarehouseTransferType
import com.biz.dayao.entity.event.LoadingRefreshEvent
import com.biz.dayao.entity.rep.ProductDetail
import com.biz.dayao.entity.req.FreezerOrderLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus

class LoadingDetailActivity() : BaseLiveDataActivity<BillingViewModel>() {


    /**
     * Set only in initData from the "KEY_PARAM1" extra. The reject and approve clicks read it, so
     * it must be assigned before either handler runs.
     */
    private lateinit var mLoadingCode: String

    private lateinit var tvAllocationCode: TextView
    private lateinit var tvAllocationType: TextView
    private lateinit var tvAllocationOut: TextView
    private lateinit var tvAllocationIn: TextView
    private lateinit var tvAllocationInMan: TextView
    private lateinit var tvAllocationMan: TextView
    private lateinit var tvAllocationTime: TextView
    private lateinit var tvAllocationStatus: TextView
    private lateinit var tvNotice: TextView
    /**
     * Its visibility is recalculated on every detail emission, from the user's position level and
     * the order status.
     */
    private lateinit var layoutBottom1: LinearLayout

    protected override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        tvAllocationCode = findViewById(R.id.tvAllocationCode)
        tvAllocationType = findViewById(R.id.tvAllocationType)
        tvAllocationOut = findViewById(R.id.tvAllocationOut)
        tvAllocationIn = findViewById(R.id.tvAllocationIn)
        tvAllocationInMan = findViewById(R.id.tvAllocationInMan)
        tvAllocationMan = findViewById(R.id.tvAllocationMan)
        tvAllocationTime = findViewById(R.id.tvAllocationTime)
        tvAllocationStatus = findViewById(R.id.tvAllocationStatus)
        tvNotice = findViewById(R.id.tvNotice)
        layoutBottom1 = findViewById<LinearLayout>(R.id.layoutBottom1)
        // The progress view shown here is dismissed by the detail or approve-result observer in
        // initData.
        findViewById<View>(R.id.tvReject).onClick {
            showProgressView()
            mViewModel.rejectTransferOrder(mLoadingCode)
        }
        findViewById<View>(R.id.tvAgree).onClick {
            showProgressView()
            mViewModel.approveTransferOrder(mLoadingCode)
        }
        // Both adapters are built here, but rvGoods gets one only when a detail arrives.
        rvGoods = findViewById<RecyclerView>(R.id.rvGoods)
        rvGoods.layoutManager = LinearLayoutManager(this@LoadingDetailActivity)
        initGoodsAdapter()
        initFreezerAdapter()
    }

    /**
     * The item layout has a delete icon, which this adapter always hides with setGone(true). The
     * model, year and type values get Chinese labels, and the image URL is built from fileCode.
     */
    private fun initFreezerAdapter() {
        mFreezerAdapter=CommonAdapter<FreezerOrderLineReq>(R.layout.item_loading_freezer_delete, onBindView = { viewHolder, item ->
            viewHolder.setText(R.id.tvName, item.freezerBrand.getNonNullString())
            viewHolder.setText(R.id.tvCode, item.freezerCode.getNonNullString())
            viewHolder.setText(R.id.tvModel,"型号："+item.assetModel.getNonNullString())
            viewHolder.setText(R.id.tvYear,"年份："+item.purchaseYear.getNonNullString())
            viewHolder.setText(R.id.tvType,"类型："+item.purchaseTypeName.getNonNullString())
            GlideUtils.getInstance().displayImage(this@LoadingDetailActivity, ApiService.serviceImageUrl( item.fileCode.getNonNullString()),viewHolder.getView<ImageView>(R.id.ivGoodsImage))
            viewHolder.setGone(R.id.ivDelete,true)

        })
    }

    /**
     * Quantity and unit are joined with no separator, so a quantity of 5 with unit 箱 reads "5箱".
     * The image path uses orEmpty() rather than getNonNullString.
     */
    private fun initGoodsAdapter() {
        mAdapter = CommonAdapter<ProductDetail>(
            R.layout.item_loading_detail_goods,
            onBindView = { viewHolder, item ->
                viewHolder.setText(R.id.tvGoodsName, item.productName.getNonNullString())
                viewHolder.setText(
                    R.id.tvNum,
                    item.quantity.getNonNullString() + item.unitName.getNonNullString()
                )
                GlideUtils.getInstance().displayImage(
                    this@LoadingDetailActivity,
                    ApiService.serviceImageUrl(item.productImg.orEmpty()),
                    viewHolder.getView<ImageView>(R.id.ivGoodsImage)
                )

            })
    }

    private lateinit var mAdapter: CommonAdapter<ProductDetail>
    private lateinit var mFreezerAdapter: CommonAdapter<FreezerOrderLineReq>
    private lateinit var rvGoods: RecyclerView

    /**
     * The ViewModel must be created before the observers are registered. The observers are
     * registered before the detail request is sent.
     */
    override fun initData() {
        initViewModel(BillingViewModel::class.java)
        mViewModel.transferOrderDetailData.observe(this) {
            dismissProgressView()
            // A null detail only hides the progress view. Previously shown fields stay unchanged.
            if (it == null) return@observe
            tvAllocationCode.setText(it.transferCode.getNonNullString())
            tvAllocationType.setText(WarehouseTransferType.getByCode(it.transferType))
            tvAllocationOut.setText(it.transferOutWarehouseName.getNonNullString())
            tvAllocationIn.setText(it.transferInWarehouseName.getNonNullString())
            tvAllocationInMan.setText(it.transferInWarehouseLeaderName.getNonNullString())
            tvAllocationMan.setText(it.createName.getNonNullString())
            tvAllocationTime.setText(it.createTime.getNonNullString())
            tvAllocationStatus.setText(WarehouseTransferStatus.getByCode(it.transferStatus))
            tvNotice.text = it?.transferNumber.getNonNullString()
            val userInfo = Global.instance().userInfo
            // With no user info, positionLevelCode is null, which matches neither excluded code. A
            // pending order then still shows the action bar.
            val positionLevelCode = userInfo?.positionLevelCode
            // Reject/approve buttons only for pending orders and positions other than ZW006/ZW007
            if (positionLevelCode != "ZW006" && positionLevelCode != "ZW007"&&it.transferStatus==WarehouseTransferStatus.WAIY.code){
                layoutBottom1.visibility=View.VISIBLE
            } else {
                layoutBottom1.visibility=View.GONE
            }
            // productDetails takes precedence over freezerDetails. If both are null, rvGoods keeps
            // whatever adapter it already had, or none.
            if (it.productDetails != null){
                rvGoods.adapter = mAdapter
                mAdapter.setNewInstance(it.productDetails)
            }else if(it.freezerDetails != null){
                rvGoods.adapter = mFreezerAdapter
                mFreezerAdapter.setNewInstance(it.freezerDetails)
            }
        }
        // The emitted value is ignored, so any emission counts as success. The posted
        // LoadingRefreshEvent tells EventBus subscribers to reload before this screen finishes.
        mViewModel.transferApproveLiveData.observe(this) {
            showToast("操作成功")
            dismissProgressView()
            EventBus.getDefault().post(LoadingRefreshEvent())
            finish()
        }
        // The !! throws a NullPointerException if the extra is missing, so the caller must always
        // supply it.
        mLoadingCode = intent.getStringExtra("KEY_PARAM1")!!
        showProgressView()
        mViewModel.getTransferOrderDetail(mLoadingCode)
    }

    override fun getLayout(): Int {
        return R.layout.activity_loading_detail
    }


}
