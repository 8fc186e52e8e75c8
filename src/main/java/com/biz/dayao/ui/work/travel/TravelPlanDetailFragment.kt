/*
 * Shows one plan's details, read-only, and lets its owner act on it. initView reads an apply code
 * and an ownership flag from the host activity's intent, and initData passes that code to the view
 * model. Each emission of travelDetailLiveData redraws the whole screen: status badge, item rows,
 * approvers, buttons and rejection reason. The cancel button calls travelSendMessage, whose reply
 * shows a toast. The submit button opens TravelPlanEditFragment with the same code, and a
 * TravelItemEditEvent closes this screen.
 */
package com.biz.dayao.ui.work.travel

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTravelDetailLayoutBinding
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelPlanDetailFragment : BaseLiveDataFragment<TravelPlanViewModel>() {
    var applyCode: String? = null
    lateinit var binding: FragmentTravelDetailLayoutBinding
    var isMine: Boolean = false
    override fun getLayout(): Int = R.layout.fragment_travel_detail_layout

    /**
     * initViewModel runs here, before initView, because initView observes mViewModel at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(TravelPlanViewModel::class.java)
    }

    private var mMessageViewHolder: ChildEditMultipleInputViewHolder? = null
    override fun initView() {
        observeErrorLiveData(mViewModel)
        applyCode = activity?.intent?.getStringExtra("KEY_ID")
        // Comparing with true turns a missing activity or intent into false, so the bottom action
        // layout stays hidden.
        isMine = activity?.intent?.getBooleanExtra("KEY_MINE", false) == true
        binding = FragmentTravelDetailLayoutBinding.bind(requireView())
        setTitle("转场计划")
        binding.bottomLayout.visibility = if (!isMine) View.GONE else View.VISIBLE
        // A null emission keeps the previous name fields, clears the remark and falls to the else
        // branch, which hides the status badge.
        mViewModel.travelDetailLiveData.observe(this) {
            setProgressVisible(false)
            if (it != null) {
                binding.title1.text = it.userRealName ?: ""
                binding.title3.text =
                    if (TextUtils.isEmpty(it.positionLevelName)) "" else "-${it.positionLevelName}"
            }
            binding.remark.text = it?.remark ?: ""
            // Both are reset on every emission so a previous status cannot leave them showing;
            // only statuses "1" and "2" bring the cancel button back.
            binding.cardStatus.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            when (it?.processStatus) {
                "1" -> {
                    binding.textStatus.text = "待审批"
                    binding.textStatus.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
                    binding.cardStatus.strokeColor = getCompatColor(requireContext(), R.color.color_1556AD)
                    binding.btnCancel.visibility = View.VISIBLE
                }
                "2" -> {
                    binding.textStatus.text = "审批中"
                    binding.textStatus.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
                    binding.cardStatus.strokeColor = getCompatColor(requireContext(), R.color.color_333333)
                    binding.btnCancel.visibility = View.VISIBLE
                }
                "3" -> {
                    binding.textStatus.text = "已审批"
                    binding.textStatus.setTextColor(getCompatColor(requireContext(), R.color.color_00a858))
                    binding.cardStatus.strokeColor = getCompatColor(requireContext(), R.color.color_00a858)
                }
                "4" -> {
                    binding.textStatus.text = "已驳回"
                    binding.textStatus.setTextColor(getCompatColor(requireContext(), R.color.color_D90C35))
                    binding.cardStatus.strokeColor = getCompatColor(requireContext(), R.color.color_D90C35)
                }
                else -> {
                    binding.cardStatus.visibility = View.INVISIBLE
                }
            }
            // Rows are cleared first, or each new emission would append a second copy of every
            // item.
            binding.childList.removeAllViews()
            it?.applyItems?.forEach {
                TravelPlanListFragment.ChildTravelViewHolder.create(binding.childList).bindData(it)
            }
            binding.textUser1.text = it?.firstLevelApproverName ?: "-"
            // The second-approver rows show only for a non-empty name; textUser2 is not cleared
            // when they are hidden.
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
            // The listeners below are replaced on each emission and capture this emission's data,
            // so a click always acts on the latest detail.
            val item = it
            binding.btnCancel.onClick {
                setProgressVisible(true)
                mViewModel.travelSendMessage(item)
            }
            binding.btnSubmit.onClick {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item?.applyCode)
                        .startParentActivity(requireActivity(), TravelPlanEditFragment::class.java)
            }
            // Submit is visible in every state except "2", including when the detail is null.
            binding.btnSubmit.visibility = View.VISIBLE
            if (it?.processStatus == "2") {
                binding.btnSubmit.visibility = View.GONE
            }
            // The rejection-reason holder is rebuilt on each emission with an empty value and
            // stays hidden unless the status is "4".
            binding.configMessageList.visibility = View.GONE
            binding.configMessageList.removeAllViews()
            mMessageViewHolder =
                    ChildEditMultipleInputViewHolder.create(binding.configMessageList).apply { bindData(false, "驳回原因", "") }
            if (it?.processStatus == "4") {
                binding.configMessageList.visibility = View.VISIBLE
                // Inside this branch it is known to be non-null, so processRemark can be read
                // directly; the field is disabled so the reason is display-only.
                mMessageViewHolder?.binding?.edit?.isEnabled = false
                mMessageViewHolder?.binding?.edit?.let { editText ->
                    editText.setText(it.processRemark ?: "")
                }
            }
        }
        // Any emission counts as success: the value is not checked before the toast.
        mViewModel.travelSendMessageLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("催办成功！")
        }
    }

    override fun initData() {
        // The progress indicator stays up until the detail observer hides it; applyCode comes from
        // initView.
        setProgressVisible(true)
        mViewModel.travelDetail(applyCode)
    }

    /**
     * Delivered on the main thread, so finishing the screen from here touches the UI safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TravelItemEditEvent) {
        finish()
    }
}
