/*
 * Shows the details of one freezer awaiting approval and lets the user approve or reject it.
 * initData reads the id, type and bottom-bar flag from the intent, observes the detail LiveData,
 * then asks the view model for the details. Each detail result appends rows for the freezer's
 * fields to layoutParent, and mType decides which extra photo, warning and remark rows follow. The
 * agree and reject buttons send the same id and type with status "3" or "4". A true approval
 * result posts a FreezerRefreshEvent and closes the screen.
 */
package com.biz.dayao.ui.b2b.freezer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.req.ApprovalFreezerErrorReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.config.ChildStyle4ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.ExceptionTextViewHolder
import org.greenrobot.eventbus.EventBus

class FreezerApprovalErrorFragment: BaseLiveDataFragment<BillingViewModel>() {

    /**
     * Record id from the KEY_PARAM1 extra, used both to fetch the details and in the approval
     * request.
     */
    private lateinit var mId: String

    /**
     * Type from the KEY_PARAM2 extra; it picks the extra sections shown and is sent with the
     * approval.
     */
    private lateinit var mType: String

    /**
     * Container that every detail row is appended to.
     */
    private lateinit var layoutParent:LinearLayout

    /**
     * Holds the agree and reject buttons; hidden when the caller passes KEY_BOOLEAN as false.
     */
    private lateinit var layoutBottom:LinearLayout

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_approval_error
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created when the fragment attaches, so mViewModel is ready for the
        // click handlers and observers set up later.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("资产详情")
        layoutParent = findViewById(R.id.layoutParent)
        layoutBottom = findViewById(R.id.layoutBottom)
        // "4" rejects the approval
        findViewById<View>(R.id.tvReject).onClick {
            showProgressView()
            mViewModel.approvalFreezerError(ApprovalFreezerErrorReq(mId,"4",mType))
        }

        // "3" agrees to the approval
        findViewById<View>(R.id.tvAgree).onClick {
            showProgressView()
            mViewModel.approvalFreezerError(ApprovalFreezerErrorReq(mId,"3",mType))
        }
    }

    override fun initData() {
        // Missing extras become empty strings, so both lateinit fields are always assigned here.
        mId = intent.getStringExtra("KEY_PARAM1") ?: ""
        mType = intent.getStringExtra("KEY_PARAM2") ?: ""
        // Defaults to true, so only an explicit false hides the buttons.
        val isShowBottom = intent.getBooleanExtra("KEY_BOOLEAN", true)
        if (!isShowBottom) {
            layoutBottom.visibility = View.GONE
        }
        // Each non-null emission appends a fresh set of rows, and nothing here clears layoutParent
        // first; a null emission only dismisses the progress view.
        mViewModel.freezerApprovalErrorData.observe(this, Observer {
            dismissProgressView()
            it?.let { freezerInfo ->
                ChildStyle4ViewHolder.create(layoutParent).bindData("品牌",freezerInfo.freezerBrand.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("型号",freezerInfo.assetModel.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("采购年份",freezerInfo.procureYear.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("设备编码",freezerInfo.freezerNo.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放终端",freezerInfo.terminalName.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("冰柜地址",freezerInfo.terminalAddress.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("所属经销商",freezerInfo.dealerName.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("陈列要求",freezerInfo.displayDemand.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("进货要求",freezerInfo.purchaseDemand.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("收取押金",freezerInfo.cashAmount.getNonNullString())
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放时间", TimeUtil.parseFormat(freezerInfo.launchDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"))
                // Section heading row with an empty value.
                ChildStyle4ViewHolder.create(layoutParent).bindData("资产盘点","")
                val startTime = TimeUtil.parseFormat(freezerInfo.launchStartDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
                val endTime = TimeUtil.parseFormat(freezerInfo.launchEndDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
                // Start and end dates are each cut to yyyy-MM-dd and joined with "~".
                ChildStyle4ViewHolder.create(layoutParent).bindData("投放时限","${startTime}~${endTime}")
                // For example, "freezerLost" gets a photo block titled for lost material and a
                // remark row, "launch" gets a photo block and a warning but no remark, and any
                // other type gets only the field rows above.
                when(mType) {
                    "freezerRetrieve",
                    "freezerDiscard",
                    "freezerLost",
                    "freezerReport",
                    "launch"-> {
                        val imageList = mutableListOf<String>()

                        // A null photo list leaves imageList empty, so the block is still added
                        // with no images.
                        freezerInfo.pohtoVoList?.forEach { imageVo ->
                            imageList.add(ApiService.serviceImageUrl(imageVo.fileCode))
                        }
                        ChildStyleImageViewHolder.create(layoutParent).bindData(
                        when(mType) {
                            "freezerDiscard" ->  "报废材料说明"
                            "freezerLost" -> "遗失材料说明"
                            "freezerRetrieve" -> "找回材料说明"
                            "freezerReport" -> "异常提报材料说明"
                            else -> "冰柜照片"
                        }
                        ,3, imageList)
                    }
                }

                // The over-limit terminal warning appears only for launch approvals.
                when(mType) {
                    "launch" -> {
                        ExceptionTextViewHolder.create(layoutParent).bindData("提示：当前投放终端超过两台")
                    }
                }

                // Launch is the one photo type left out here, so launch approvals show no remark.
                when(mType) {
                    "freezerRetrieve",
                    "freezerDiscard",
                    "freezerReport",
                    "freezerLost" -> {
                        ChildStyle4ViewHolder.create(layoutParent).bindData("备注",freezerInfo.remark.getNonNullString())
                    }
                }
            }
        })
        // The progress view is dismissed by the detail observer above when the result arrives.
        showProgressView()
        mViewModel.getFreezerApprovalInfo(mId)
        mViewModel.approvalFreezerLiveData.observe(this, Observer {
            // Only a true result acts. It shows a toast, posts the refresh event so other screens
            // can reload, and then finishes.
            if (it == true) {
                dismissProgressView()
                showToast("操作成功")
                EventBus.getDefault().post(FreezerRefreshEvent())
                finish()
            }
        })
    }


}
