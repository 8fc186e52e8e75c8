/*
 * Shows one travel plan that is waiting for approval, and lets the current user approve or reject
 * it. The view model is created on attach. The plan is requested in initData with the id read from
 * the host activity's intent. Its LiveData observer fills the header, the status badge, the plan
 * items, the approver rows and the bottom buttons. Approving sets the entity's processStatus to
 * "3", and rejecting sets it to "4" after a reason is entered. Either way the same entity goes to
 * travelProcessHandle, and its callback posts ApprovalStatusEvent and finishes the screen.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTravelDetailLayoutBinding
import com.biz.dayao.entity.rep.TravelApplyEntity
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.dialog.RejectedReasonDialog
import com.biz.dayao.ui.work.travel.TravelPlanListFragment
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class ApprovalTravelPlanFragment : BaseLiveDataFragment<ApprovalViewModel>() {

    lateinit var binding: FragmentTravelDetailLayoutBinding
    /**
     * Read from the intent in initView and passed unchanged to travelDetail in initData; if the
     * extra is missing it stays null and null is what gets sent.
     */
    var applyCode: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mViewModel is used by both initView and initData, so it has to exist before either of
        // them runs.
        initViewModel(ApprovalViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        applyCode = activity?.intent?.getStringExtra("KEY_ID")
        // Binds to the view already inflated from getLayout rather than inflating a new one, so
        // this binding class has to match that layout.
        binding = FragmentTravelDetailLayoutBinding.bind(requireView())
        setTitle("转场计划")
        val entityLiveData: MutableLiveData<TravelEntity> = mViewModel.travelDetailLiveData
        entityLiveData.observe(this, Observer {
            setProgressVisible(false)

            binding.title1.text = "${it?.userRealName ?: ""}-${it?.postName ?: ""}-${it?.cityGroupName ?: ""}"
            binding.title2.text = "转场计划"
            binding.remark.text = "${it?.remark ?: ""}"
            binding.cardStatus.visibility = View.VISIBLE
            // Any status outside "1" to "4", including a null entity, hides the badge with
            // INVISIBLE, which keeps its space in the layout.
            when (it?.processStatus) {
                "1" -> {
                    binding.textStatus.text = "待审批"
                    binding.textStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    binding.cardStatus.strokeColor = requireContext().getCompatColor(R.color.color_1556AD)
                }
                "3" -> {
                    binding.textStatus.text = "已审批"
                    binding.textStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    binding.cardStatus.strokeColor = requireContext().getCompatColor(R.color.color_00a858)
                }
                "4" -> {
                    binding.textStatus.text = "已驳回"
                    binding.textStatus.setTextColor(requireContext().getCompatColor(R.color.color_D90C35))
                    binding.cardStatus.strokeColor = requireContext().getCompatColor(R.color.color_D90C35)
                }
                "2" -> {
                    //审批中
                    binding.textStatus.text = "审批中"
                    binding.textStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    binding.cardStatus.strokeColor = requireContext().getCompatColor(R.color.color_1556AD)
                }

                else -> {
                    binding.cardStatus.visibility = View.INVISIBLE
                }
            }

            val childList: LinearLayout = binding.childList
            // Clears rows from an earlier emission, so a repeated emission does not duplicate the
            // plan items.
            childList.removeAllViews()
            it?.applyItems?.forEach { item: TravelApplyEntity ->
                val viewHolder = TravelPlanListFragment.ChildTravelViewHolder.create(childList)
                viewHolder.bindData(item)
            }
            binding.textUser1.text = it?.firstLevelApproverName ?: "-"
            // TextUtils.isEmpty treats null and "" the same, so either value hides all four
            // second-level approver views.
            if (TextUtils.isEmpty(it?.secondLevelApproverName)) {
                binding.lineCard2.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.user2.visibility = View.GONE
                binding.titleUser2.visibility = View.GONE

            } else {
                binding.lineCard2.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.user2.visibility = View.VISIBLE
                binding.titleUser2.visibility = View.VISIBLE
                binding.textUser2.text = it?.secondLevelApproverName ?: ""

            }


            //底部按钮逻辑
            binding.btnCancel.visibility = View.GONE
            // Both buttons start hidden on every emission and are shown again only for status "1"
            // or "2".
            binding.btnSubmit.visibility = View.GONE
            if (it?.processStatus == "1" || it?.processStatus == "2") {
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnCancel.text = "驳回"
                binding.btnCancel.setTextColor(requireContext().getCompatColor(R.color.white))
                binding.btnCancel.setBackgroundResource(R.drawable.btn_submit_selector)
                // The click lambda's own parameter is ignored, so the it used inside it is the
                // observed TravelEntity, captured as it was at this emission.
                binding.btnCancel.onClick { _ ->
                    ApprovalConfirmDialog.show(activity = baseActivity, message = "确定要驳回该审批吗？") { confirmed ->
                        if (confirmed) {
                            showRejectedReasonDialog(it)
                        }
                    }
                }
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSubmit.text = "通过"
                binding.btnSubmit.setTextColor(requireContext().getCompatColor(R.color.white))
                binding.btnSubmit.setBackgroundResource(R.drawable.btn_adopt_selector)

                binding.btnSubmit.onClick { _ ->
                    ApprovalConfirmDialog.show(activity = baseActivity, message = "确定要通过该审批吗？") { confirmed ->
                        if (confirmed) {
                            // The status is written onto the same entity object the observer
                            // received, before the request is sent.
                            it.processStatus = "3"
                            setProgressVisible(true)
                            mViewModel.travelProcessHandle(it) {
                                setProgressVisible(false)
                                ToastUtils.showLong("提交成功！")
                                EventBus.getDefault().post(ApprovalStatusEvent())
                                finish()
                            }
                        }
                    }
                }
                //通过逻辑
                if (it?.processStatus == "1" && TextUtils.equals(it?.secondLevelApprover, Global.instance().account)) {
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                }
                if (it?.processStatus == "2" && TextUtils.equals(it?.firstLevelApprover, Global.instance().account)) {
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                }
                //创建人和登录人一致 底部按钮栏不显示
                if (it?.createAccount.equals(Global.instance().userInfo?.userName)) {
                    // This visibility is only set inside the status "1"/"2" branch; other statuses
                    // leave bottomLayout as it was.
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE
                }
            }

        })

    }

    //填写驳回原因
    fun showRejectedReasonDialog(item: TravelEntity) {
        val dialog = RejectedReasonDialog()
        // If the fragment is no longer attached to an activity, no dialog is shown and nothing is
        // submitted.
        activity?.apply {
            dialog.show(supportFragmentManager, "") {
                // The empty check returns before dismiss, so the dialog stays open until a
                // non-empty reason is entered.
                if (TextUtils.isEmpty(dialog.reason)) {
                    showToast("请输入驳回原因")
                    return@show
                }
                item.processRemark = dialog.reason
                dialog.dismiss()
                // The reject path marks the status "4" and stores the reason in processRemark on
                // the same entity before the request.
                item.processStatus = "4"
                setProgressVisible(true)
                mViewModel.travelProcessHandle(item) {
                    setProgressVisible(false)
                    ToastUtils.showLong("提交成功！")
                    EventBus.getDefault().post(ApprovalStatusEvent())
                    // Inside activity?.apply the receiver is the activity, so the qualifier is
                    // needed to call the fragment's finish.
                    this@ApprovalTravelPlanFragment.finish()
                }
            }
        }
    }
    override fun initData() {
        setProgressVisible(true)
        // Progress shown here is hidden by the LiveData observer when the detail arrives.
        mViewModel.travelDetail(applyCode)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_travel_detail_layout
    }


}
