/*
 * Drives the step screen for one planned client visit: it reads the plan, visit config, visit type
 * and optional form filter from the host intent, fills a client card, report cards and a two-tab
 * plan list, and shows the config's form mappings as steps. Each resume asks for step status, and
 * the status observer copies child status into the mappings and requests photo and inventory
 * counts; every answer ends in setStepData rebuilding the list. Tapping a step opens the screen
 * for its formCode, while the submit and stop buttons lead to sign-out or to visitStop.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitStepListLayoutBinding
import com.biz.dayao.databinding.ItemVisitStepListLayoutBinding
import com.biz.dayao.databinding.ItemVisitStepPlanLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitLastShortEntity
import com.biz.dayao.entity.rep.VisitLastWorkEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.activity.VisitActivityStatusFragment
import com.biz.dayao.ui.daily.cart.CartCheckFragment
import com.biz.dayao.ui.daily.competition.VisitCompetitionFragment
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsFragment
import com.biz.dayao.ui.daily.freezer.VisitFreezerFragment
import com.biz.dayao.ui.daily.inventory.VisitInventoryFragment
import com.biz.dayao.ui.daily.price.VisitPriceFragment
import com.biz.dayao.ui.daily.stock.VisitInventoryStockFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.daily.terminal.VisitTerminalDetailFragment
import com.biz.dayao.ui.dialog.MessageConfirmDialog
import com.biz.dayao.util.DrawableHelper
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * visitType and mPlanVisitListItemEntity are public because AuditHistoryClickListener and
 * BillingOrderClickListener read them from this fragment.
 */
class VisitStepListFragment : BaseLiveDataFragment<VisitStepListViewModel>() {

    /**
     * Comes from the intent's KEY_TYPE. The values "audit" and "helpDefense" change titles and
     * button labels, and the value is forwarded to every step screen and to the status, photo and
     * stop requests.
     */
    var visitType: String? = null
    /**
     * Optional KEY_FILTER formCode. When it is non-empty, setStepData keeps only the ordinary
     * steps with that formCode, while sign-in and sign-out steps bypass the filter.
     */
    private var filterVisit: String? = null
    /**
     * The planned visit from KEY_PARAM1. Its id keys the status, order and cache lookups, its
     * clientCode keys the report and terminal lookups, and visitStatus "2" makes steps open with
     * KEY_EDIT false.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Visit config from KEY_PARAM3. The status, photo and inventory observers mutate its
     * formMappings in place, and the same objects become the step adapter's items.
     */
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Maps dictCode to dictValue for the mdm_terminal_level dictionary.
     */
    var mapLevel = hashMapOf<String, String>()
    /**
     * Maps dictCode to dictValue for terminal statuses. setUserData shows a status label only when
     * plan.terminalStatus is a key in this map.
     */
    var mapStatus = hashMapOf<String, String>()
    override fun getLayout(): Int = R.layout.fragment_visit_step_list_layout
    /**
     * lateinit and bound in initView, so touching it before initView runs throws.
     */
    lateinit var binding: FragmentVisitStepListLayoutBinding
    /**
     * Replaces the whole status map. Null codes or values are stored as empty strings, a later
     * duplicate code overwrites an earlier one, and a null list leaves the map empty.
     */
    fun setStatusDictList(list: List<DictEntity>?) {
        mapStatus.clear()
        list?.forEach {
            mapStatus[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    /**
     * Rebuilds the level map the same way: the map is cleared first, then null fields are stored
     * as empty strings.
     */
    fun setLevelDictList(list: List<DictEntity>?) {
        mapLevel.clear()
        list?.forEach {
            mapLevel[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    /**
     * The view model is created at attach time, which comes before initView and initData use
     * mViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitStepListViewModel::class.java)
    }

    /**
     * Reads all intent extras before anything uses them, then wires both lists, the tabs and the
     * LiveData observers. The visit-type title is set first, and a dealer client then overrides
     * it.
     */
    override fun initView() {
        setTitle("终端拜访")
        observeErrorLiveData(mViewModel)
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        filterVisit = activity?.intent?.getStringExtra("KEY_FILTER")
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        // requireView() needs the fragment's view to exist, so this has to run after the layout is
        // inflated.
        binding = FragmentVisitStepListLayoutBinding.bind(requireView())
        if (visitType == "audit") {
            setTitle("终端稽查")
        } else if (visitType == "helpDefense") {
            setTitle("终端协访")
        }
        // Dealer clients get no work card and no report requests. Every other client type shows
        // the report card and fills it from two asynchronous callbacks, which mostly fall back to
        // "-" when a value is missing.
        if ("dealer" == mPlanVisitListItemEntity?.clientType) {
            setTitle("经销商拜访")
            binding.cardWork.visibility = View.GONE
        } else {
            binding.cardReport.visibility = View.VISIBLE
            // Each callback may receive null, so every field reads through a safe call.
            mViewModel.terminalActivityReport(mPlanVisitListItemEntity?.clientCode) {
                binding.report21.text = it?.lastVisitText() ?: "-"
                binding.report31.text = it?.visitRealName ?: ""
                binding.report52.text = it?.actCount ?: "-"
                binding.report53.text = it?.visitCount ?: "-"
            }
            mViewModel.terminalOrderReport(mPlanVisitListItemEntity?.clientCode) {
                binding.report22.text = it?.lastOrderAmountPrice() ?: "-"
                binding.report32.text = it?.lastOrderDate ?: "-"
                // The currency sign stays even when the amount is missing, which gives "￥-".
                binding.report23.text = "￥${it?.notReceiptOrderPrice() ?: "-"}"
                binding.report51.text = it?.orderCount ?: "-"
            }
        }
        binding.stepList.layoutManager =
            LinearLayoutManager(requireContext())
        // Every row gets the same divider: transparent left and right lines of zero width and a
        // color_DADADA bottom line of 0.5. getDivider ignores the position, so all rows look
        // alike.
        binding.stepList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(0f, 0f, 0.5f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), R.color.color_DADADA), bottom, 12f, 12f)
                    .create()
            }
        })
        binding.stepList.adapter = adapter
        // visitStatus is read at each click rather than captured once, so the edit flag follows
        // the plan entity as it is at that moment.
        adapter.setOnItemClickListener { _, _, position ->
            val status = mPlanVisitListItemEntity?.visitStatus
            val isEditable = status != "2"
            // A sign-in step on an editable visit is blocked with a toast and the click ends
            // there. A null item at the clicked position does nothing.
            adapter.getItem(position)?.let { item ->
                if (item.isSignIn && isEditable) {
                    ToastUtils.showLong("您已进店,无法再次进店")
                    return@setOnItemClickListener

                }
                LogUtil.print("------------------------")
                LogUtil.print(GsonUtil.toJson(item))
                LogUtil.print("------------------------")
                // The step's child status serialized to JSON, or null when the step has no status
                // yet; it is passed as KEY_DATA to most destinations.
                val info = item.childStatusData?.let { GsonUtil.toJson(it) }

                // Both local helpers send the standard extras (plan, step, config, child-status
                // JSON, edit flag and visit type), and only the target screen differs.
                fun openInventoryStock() {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                        .putExtra("KEY_PARAM2", item)
                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                        .putExtra("KEY_DATA", info)
                        .putExtra("KEY_EDIT", isEditable)
                        .putExtra("KEY_TYPE", visitType)
                        .startParentActivity(requireActivity(), VisitInventoryStockFragment::class.java)
                }

                fun openFastLog() {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                        .putExtra("KEY_PARAM2", item)
                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                        .putExtra("KEY_DATA", info)
                        .putExtra("KEY_EDIT", isEditable)
                        .putExtra("KEY_TYPE", visitType)
                        .startParentActivity(requireActivity(), VisitFastLogFragment::class.java)
                }

                // A formCode with no matching branch falls through the when, so tapping that step
                // does nothing.
                when (item.formCode) {
                    //终端问题变更
                    "dynamicFormOperationStrategyTerminalProblemModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                QuestionChangeFragment::class.java
                            )

                    }
                    //客户品价巡查
                    "dynamicFormOperationStrategyPriceInspectModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(requireActivity(), VisitPriceFragment::class.java)
                    }
                    //库存盘点
                    "dynamicFormOperationStrategyForInventoryCheck" -> {
                        // The inventory check step and the stock inspection step both open
                        // VisitInventoryStockFragment.
                        openInventoryStock()
                    }
                    //冷柜巡查
                    "dynamicFormOperationStrategyFreezerInspectModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(requireActivity(), VisitFreezerFragment::class.java)
                    }
                    //协销商品巡查
                    "dynamicFormOperationStrategyFleeingProductInspectModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                VisitCrossSellingGoodsFragment::class.java
                            )
                    }

                    "dynamicFormOperationStrategyStockInspectModule" -> {
                        openInventoryStock()
                    }
                    "dynamicFormOperationStrategyCompetingCollectModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                VisitCompetitionFragment::class.java
                            )
                    }

                    "dynamicFormOperationStrategyTerminalExecutionPhotoModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(requireActivity(), VisitPhotoFragment::class.java)
                    }
                    "dynamicFormOperationStrategyAssetsCheckModule" -> {
                        // Finds a photo step's child status to send as KEY_INFO. Only steps
                        // currently listed in the adapter are searched, and when several photo
                        // steps have status the last one in list order wins. If none has status,
                        // null is sent.
                        var carNumber: String? = null
                        adapter.data?.forEach {
                            if (it.isPhoto && it.childStatusData != null) {
                                carNumber = GsonUtil.toJson(it.childStatusData)
                            }
                        }
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_INFO", carNumber)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(requireActivity(), VisitInventoryFragment::class.java)
                    }

                    //开单
                    "dynamicFormOperationStrategyBillingStatementModule" -> {
                        // Billing first asks for an existing order for this plan, and the map
                        // built here travels to whichever screen BillingOrderClickListener opens.
                        // The plan id is force-unwrapped, so a missing plan or id throws at this
                        // point.
                        showProgressView()
                        val map = hashMapOf<String?, Any?>()
                        // parentCode is the plan id, the same key the photo report request uses.
                        map["parentCode"] = mPlanVisitListItemEntity?.id //:string 计划的ID
                        map["clientRoute"] = mPlanVisitListItemEntity?.clientRoute // string 路线
                        map["clientType"] = mPlanVisitListItemEntity?.clientType //string客户类别
                        map["clientCode"] = mPlanVisitListItemEntity?.clientCode //string 客户编码
                        map["clientName"] = mPlanVisitListItemEntity?.clientName // string 客户名称
                        map["stepBusinessCode"] =
                            mVisitConfigEntity?.stepBusinessCode //string 任务的业务ID
                        map["dynamicFormCode"] = item.formCode //string 动态表单编码
                        // dynamicKey takes the step's stepCode, the same convention the photo
                        // report request follows.
                        map["dynamicKey"] = item.stepCode
                        map["stepFormOrNot"] = true
                        map["visitType"] = item.visitType
                        mViewModel.getOrderDetail(
                            mPlanVisitListItemEntity?.id!!,
                            orderDetailCallback(this, map)
                        )
                    }
                    //离店打卡
                    "dynamicFormOperationStrategyOutstoreClockModule" -> {
                        // Both clock screens always get KEY_EDIT false, whatever visitStatus is.
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", false)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                SignOutDetailFragment::class.java
                            )
                    }
                    "dynamicFormOperationStrategyInstoreClockModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", false)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                SignInDetailFragment::class.java
                            )
                    }
                    //经销商访谈
                    "dynamicFormOperationStrategyDealerInterviewModule" -> {
                        // The dealer interview, visit shorthand and problem record steps all open
                        // VisitFastLogFragment.
                        openFastLog()
                    }
                    //活动执行巡查
                    "dynamicFormOperationStrategyActExecutionInspectionModule" -> {
                        // Unlike the other branches, this one sends no KEY_DATA.
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                VisitActivityStatusFragment::class.java
                            )
                    }
                    "dynamicFormOperationStrategyTerminalInspectionModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                VisitTerminalDetailFragment::class.java
                            )
                    }
                    //到车匹配确认
                    "dynamicFormOperationStrategyVehicleMatchingModule" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                            .putExtra("KEY_PARAM2", item)
                            .putExtra("KEY_PARAM3", mVisitConfigEntity)
                            .putExtra("KEY_DATA", info)
                            .putExtra("KEY_EDIT", isEditable)
                            .putExtra("KEY_TYPE", visitType)
                            .startParentActivity(
                                requireActivity(),
                                CartCheckFragment::class.java
                            )
                    }
                    "dynamicFormOperationStrategyVisitShorthandModule" -> {
                        openFastLog()
                    }
                    //终端问题记录
                    "dynamicFormOperationStrategyTerminalProblemRecordModule" -> {
                        openFastLog()
                    }
                }
            }

        }
        // The tabs switch the plan list: tab 1 loads visitStepWorkList and tab 2 loads
        // visitLastShort, and both results replace planAdapter's data.
        binding.tabText1.onClick {
            defTabButton(currButton = binding.tabText1)
        }
        binding.tabText2.onClick {
            defTabButton(currButton = binding.tabText2)
        }
        // Non-dealer clients choose a starting tab: salesmen start on tab 1, while other roles
        // lose tab 1 and start on tab 2. Dealers have no tab selected here, so no plan-list
        // request is made at start.
        if ("dealer" != mPlanVisitListItemEntity?.clientType) {
            if (Global.instance().roleSalesman()) {
                binding.tabText1.visibility = View.VISIBLE
                defTabButton(currButton = binding.tabText1)
            } else {
                binding.tabText1.visibility = View.GONE
                defTabButton(currButton = binding.tabText2)
            }
        }
        // Same divider as the step list.
        binding.listPlan.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(0f, 0f, 0.5f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), R.color.color_DADADA), bottom, 12f, 12f)
                    .create()
            }
        })
        binding.listPlan.layoutManager = LinearLayoutManager(requireContext())
        // planAdapter shows this view while it holds no items, for example after an empty or null
        // result.
        val view2 =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty_plan, binding.listPlan, false)
        planAdapter.setEmptyView(view2)
        binding.listPlan.adapter = planAdapter
        // Both dictionary callbacks call setUserData, so the card is rebuilt as each one arrives,
        // and the status label can appear only after the status dictionary has loaded.
        mViewModel.dictData("mdm_terminal_level") {
            setLevelDictList(it)
            setUserData()
        }
        mViewModel.dictData("mdm_terminal_status") {
            setStatusDictList(it)
            setUserData()
        }

        // Shows the history row whenever a last-visit answer arrives. With no end date the title
        // is replaced by a fixed message and no click handler is attached; otherwise the row opens
        // history for audit visits.
        mViewModel.visitLastLiveData.observe(this) {
            binding.hisTimeLine.visibility = View.VISIBLE
            binding.hisTimeLayout.visibility = View.VISIBLE
            binding.hisTime.text = it?.visitEndDate ?: ""
            if (TextUtils.isEmpty(it?.visitEndDate)) {
                binding.hisTimeTitle.text = "暂未拜访该终端"
            } else {
                binding.hisTimeLayout.onClick(hisTimeLayoutClick(this@VisitStepListFragment))
            }
        }

        // On a photo report answer, every photo mapping takes total as photoCacheCount and
        // complete as photoCacheIndex, both 0 when the answer is null, and then the list is
        // rebuilt. Example: total 5 and complete 3 later render a five-slot star bar scored 3.
        mViewModel.photoStepReportLiveData.observe(this) {
            setProgressVisible(false)
            mVisitConfigEntity?.formMappings?.forEach { mapping ->
                if (mapping.isPhoto) {
                    mapping.photoCacheCount = it?.total ?: 0
                    mapping.photoCacheIndex = it?.complete ?: 0
                }
            }
            setStepData()
        }

        // The inventory answer is stored as text on every inventory mapping, and bindData shows it
        // as a red badge after the step name when it is non-empty.
        mViewModel.visitInventoryReportLiveData.observe(this) {
            setProgressVisible(false)
            mVisitConfigEntity?.formMappings?.forEach { mapping ->
                if (mapping.isInventory) {
                    mapping.inventoryCount = it
                }
            }
            setStepData()
        }
        // The last-visit lookup is skipped for dealers, so visitLastLiveData is not triggered from
        // here for them.
        if ("dealer" != mPlanVisitListItemEntity?.clientType) {
            mViewModel.visitLast(mPlanVisitListItemEntity?.id)
        }
    }

    /**
     * Status is refreshed on every resume, so coming back from a step screen redraws the step
     * progress.
     */
    override fun onResume() {
        super.onResume()
        requestStatus()
    }

    private fun requestStatus() {
        // The spinner is hidden later: by the status observer when no photo step exists, and
        // otherwise by the photo report observer.
        setProgressVisible(true)
        mViewModel.visitStepStatus(
            id = mPlanVisitListItemEntity?.id,
            visitType = visitType
        )
    }

    /**
     * The first listed photo step with a positive photoCacheCount decides alone: it passes true
     * only when photoCacheIndex equals that count. With no such step the answer is true. Example:
     * count 5 with index 3 gives false, and a step with count 0 is skipped. onNext runs
     * synchronously, exactly once.
     */
    private fun checkTerminalPhoto(onNext: (checked: Boolean) -> Unit) {
        adapter.data?.forEach {
            if (it.isPhoto && it.photoCacheCount > 0) {
                onNext(it.photoCacheCount == it.photoCacheIndex)
                return
            }
        }
        onNext(true)
    }

    /**
     * Registers the result observers, which react to answers and start the follow-up requests.
     */
    override fun initData() {
        // After a successful stop, the photo and stock cache entries for this plan id are
        // overwritten with empty strings and the photo not-saved flag is cleared. Only then is
        // SignOutEvent posted, and its handler closes this screen.
        mViewModel.visitStopLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("拜访终止提交成功！")
            val mmkv = MMKV.defaultMMKV()
            mmkv.putString("cache|photo|${mPlanVisitListItemEntity?.id}", "")
            mmkv.putString("cache|stock|inventory|${mPlanVisitListItemEntity?.id}", "")
            VisitPhotoFragment.saveNotSave(mPlanVisitListItemEntity?.id, false)
            EventBus.getDefault().post(SignOutEvent())
        }
        // The status answer merges into the config: each mapping takes the child status whose
        // formCode matches, and the last match wins. A mapping with no match keeps any status it
        // held before.
        mViewModel.visitStepStatusLiveData.observe(this) {
            mVisitConfigEntity?.formMappings?.forEach { step ->
                it?.forEach { childStatus ->
                    if (childStatus.formCode == step.formCode) {
                        step.childStatusData = childStatus
                    }
                }
            }
            // Every photo mapping sends its own photo report request and sets isPhoto, and every
            // inventory mapping requests the inventory report. Without a photo step, the progress
            // is hidden and the list drawn right away, and any inventory answer redraws it again.
            var isPhoto = false
            mVisitConfigEntity?.formMappings?.forEach { step ->
                if (step.isPhoto) {
                    isPhoto = true
                    val map = hashMapOf<String?, Any?>()
                    map["mappingCode"] = step.stepCode
                    map["terminalCode"] = mPlanVisitListItemEntity?.clientCode
                    map["dynamicKey"] = step.stepCode
                    map["parentCode"] = mPlanVisitListItemEntity?.id
                    map["visitType"] = visitType
                    mViewModel.photoStepReport(map)
                } else if (step.isInventory) {
                    mViewModel.visitInventoryReport(mPlanVisitListItemEntity?.clientCode)
                }
            }
            if (!isPhoto) {
                setProgressVisible(false)
                setStepData()
            }
        }
        // Tab 2 result: only the first entry is shown, and an empty or null list clears the tab.
        mViewModel.visitLastShortLiveData.observe(this) {
            if (it == null || it.size == 0) {
                planAdapter.setNewInstance(
                    Lists.newArrayList()
                )
            } else {
                planAdapter.setNewInstance(
                    Lists.newArrayList(ListFirst.first(it))
                )
            }
        }

        // Tab 1 result: at most the first two records are shown, and null or empty records clear
        // the list. Both tab observers write to planAdapter, so whichever answer arrives last is
        // displayed.
        mViewModel.visitStepWorkListLiveData.observe(this) {
            if (it?.records == null || it.records.size == 0) {
                planAdapter.setNewInstance(
                    Lists.newArrayList()
                )
            } else {
                planAdapter.setNewInstance(it.records.take(2).toMutableList())
            }
        }
    }

    /**
     * Fills the client card. It runs once per dictionary answer, and it rebuilds the tag line from
     * scratch on each call.
     */
    private fun setUserData() {
        binding.cardUser.visibility = View.VISIBLE
        mPlanVisitListItemEntity?.let { plan ->
            binding.userName.text = plan.clientName ?: ""
            val builder = SimplifySpanBuild()
            // The tag line holds the status label if the status code is known, then the client
            // code label, each followed by a "|" separator; with neither, the line is empty.
            if (!TextUtils.isEmpty(plan.terminalStatus)) {
                //如果包含这个key
                if (mapStatus.containsKey(plan.terminalStatus)) {
                    builder.append(
                        SpecialLabelUnit(
                            mapStatus[plan.terminalStatus] ?: "",
                            resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(requireContext(), 10f),
                            resources.getColor(R.color.color_201556AD)
                        )
                            .setLabelBgRadius(
                                Utils.dip2px(
                                    requireContext(),
                                    2f
                                )
                            ) // 背景区域弧度
                            .setPadding(
                                Utils.dip2px(
                                    requireContext(),
                                    2f
                                )
                            )
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    builder.append("|")
                }
            }
            if (!TextUtils.isEmpty(plan.clientCode)) {
                builder.append(
                    SpecialLabelUnit(
                        plan.clientCode,
                        resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10f),
                        resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(
                            Utils.dip2px(
                                requireContext(),
                                2f
                            )
                        ) // 背景区域弧度
                        .setPadding(
                            Utils.dip2px(
                                requireContext(),
                                2f
                            )
                        )
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                builder.append("|")
            }
            // Color 0 is fully transparent ARGB, so the plain "|" separators do not show, while
            // the labels keep their own text colors.
            binding.tagText.setTextColor(0)
            binding.tagText.text = builder.build()
            // Terminal clients show a round shop image and their salesmen. Any other client type
            // hides the icon and shows a channel name looked up in the customer_channel_erp
            // dictionary.
            if ("terminal" == plan.clientType) {
                binding.userIcon.visibility = View.VISIBLE
                Glide.with(binding.userIcon)
                    .load(plan.shopImagePath ?: "")
                    .apply(RequestOptions().circleCrop())
                    .into(binding.userIcon)
                // The plan's visitRealName shows first. It is replaced when terminal detail
                // returns with the supply users' full names, which the set deduplicates and which
                // are joined with "、" in set order; for example A, B, A shows two names.
                binding.managerUser.text = "业务员：" + (plan.visitRealName ?: "")
                mViewModel.terminalDetail(plan.clientCode) { entity ->
                    val users = hashSetOf<String>()
                    entity?.supplys?.forEach {
                        users.add(it?.fullName ?: "")
                    }
                    binding.managerUser.text = "业务员：${users.joinToString("、")}"
                }
            } else {
                binding.userIcon.visibility = View.GONE
                binding.managerUser.text = "授权渠道："
                // If no dictionary code matches plan.channel, the label stays without a name; if
                // several codes match, the last one wins.
                mViewModel.dictData("customer_channel_erp") { dict ->
                    dict.forEach {
                        if (TextUtils.equals(it.dictCode, mPlanVisitListItemEntity?.channel)) {

                            binding.managerUser.text = "授权渠道：${it.dictValue ?: ""}"
                        }
                    }
                }
            }
            // Opens the terminal edit screen with the plan's clientCode as KEY_ID.
            binding.btnEdit.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_ID", mPlanVisitListItemEntity?.clientCode)
                    .startParentActivity(requireActivity(), TerminalDetailEditFragment::class.java)
            }
            //经销商不可编辑信息
            if ("dealer" == plan.clientType) {
                binding.btnEdit.visibility = View.GONE
            } else {
                binding.btnEdit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posted after a successful stop and handled on the main thread by calling finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SignOutEvent) {
        finish()
    }

    /**
     * Selecting a tab restyles both tabs and loads the selected tab's list only: tab 1 requests
     * visitStepWorkList and tab 2 requests visitLastShort, both by clientCode. Selecting the
     * current tab again sends the request again.
     */
    private fun defTabButton(currButton: TextView) {
        if (currButton == binding.tabText1) {
            binding.tabText1.setTextColor(resources.getColor(R.color.color_D90C35))
            binding.tabText1.setCompoundDrawables(null, null, null, getTabSelectButtonDrawable())
            binding.tabText1.setBackgroundResource(
                R.drawable.shape_group_tab_left
            )
            mViewModel.visitStepWorkList(mPlanVisitListItemEntity?.clientCode)
        } else {
            binding.tabText1.setTextColor(resources.getColor(R.color.color_666666))
            binding.tabText1.setCompoundDrawables(null, null, null, null);
            binding.tabText1.setBackground(null);
        }
        if (currButton == binding.tabText2) {
            binding.tabText2.setTextColor(resources.getColor(R.color.color_D90C35))
            binding.tabText2.setCompoundDrawables(null, null, null, getTabSelectButtonDrawable())
            binding.tabText2.setBackgroundResource(
                R.drawable.shape_group_tab_left
            )
            mViewModel.visitLastShort(mPlanVisitListItemEntity?.clientCode)
        } else {
            binding.tabText2.setTextColor(resources.getColor(R.color.color_666666))
            binding.tabText2.setCompoundDrawables(null, null, null, null);
            binding.tabText2.setBackground(null);
        }
    }

    /**
     * The selection marker's bounds are set to its minimum size because setCompoundDrawables,
     * unlike the WithIntrinsicBounds variant, uses the bounds the drawable already has.
     */
    private fun getTabSelectButtonDrawable() =
        DrawableHelper.getDrawable(requireContext(), R.drawable.vector_tab_selected).let {
            it.setTint(requireContext().getCompatColor(R.color.color_D90C35))
            it.setBounds(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
            it
        }

    /**
     * Rebuilds the step list from formMappings in their order. Sign-in steps are listed only when
     * visitStatus is "2". A sign-out step with any other status is left out of the list but shows
     * the submit bar and wires its buttons; with "2" it is listed and the bar is hidden. Every
     * other step passes through the replan and filter checks below.
     */
    private fun setStepData() {
        val newData = mutableListOf<VisitMappingEntity>()
        mVisitConfigEntity?.formMappings?.forEach { step ->
            if (step.isSignIn) {
                if (mPlanVisitListItemEntity?.visitStatus == "2") {
                    newData.add(step)
                }
            } else if (step.isSignOut) {
                if (mPlanVisitListItemEntity?.visitStatus != "2") {
                    binding.submitLayout.visibility = View.VISIBLE
                    // On submit, if a photo step is listed and VisitPhotoFragment still reports
                    // images that are not uploaded, a dialog offers to reopen that photo step or
                    // carry on to checkPhoto. Otherwise checkPhoto runs directly.
                    binding.btnSubmit.onClick {
                        setProgressVisible(true)
                        // The last listed photo step is the one that gets reopened.
                        val photoStep = adapter.data?.lastOrNull {
                            it.isPhoto
                        }
                        if (photoStep != null && VisitPhotoFragment.checkNotUploadImage(
                                mPlanVisitListItemEntity?.id
                            )
                        ) {
                            VisitPhotoNotSaveConfirmDialog.show(baseActivity) {
                                if (it) {
                                    val isEditable =
                                        mPlanVisitListItemEntity?.visitStatus != "2"
                                    val info = photoStep.childStatusData?.let { GsonUtil.toJson(it) }
                                    IntentBuilder.Builder()
                                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                                        .putExtra("KEY_PARAM2", photoStep)
                                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                                        .putExtra("KEY_DATA", info)
                                        .putExtra("KEY_EDIT", isEditable)
                                        .putExtra("KEY_TYPE", visitType)
                                        .startParentActivity(
                                            requireActivity(),
                                            VisitPhotoFragment::class.java
                                        )
                                } else {
                                    checkPhoto(step)
                                }
                            }
                            // Returning here means checkPhoto runs only from the dialog's answer.
                            return@onClick
                        }
                        checkPhoto(step)
                    }
                    // Stop asks for confirmation, and on yes sends visitStop with the config's
                    // stepBusinessCode, the plan id and visitType. The result arrives in
                    // visitStopLiveData.
                    binding.btnError.onClick {
                        VisitTaskStopConfirmDialog.show(baseActivity) {
                            if (it) {
                                setProgressVisible(true)
                                mViewModel.visitStop(
                                    mVisitConfigEntity?.stepBusinessCode,
                                    mPlanVisitListItemEntity?.id,
                                    visitType
                                )
                            }
                        }
                    }
                    // Audit visits hide the stop button, and both audit and helpDefense visits get
                    // their own labels for the two buttons.
                    if (visitType == "audit") {
                        binding.btnError.visibility = View.GONE
                        binding.btnSubmit.text = "稽查结束"
                        binding.btnError.text = "稽查终止"
                    } else if (visitType == "helpDefense") {
                        binding.btnSubmit.text = "协访结束"
                        binding.btnError.text = "协访终止"
                    }

                } else {
                    newData.add(step)
                    binding.submitLayout.visibility = View.GONE
                }
            } else {
                // With visitStatus "2", a step is left out when it has no photo count and no child
                // status. Example: status "2", photoCacheCount 0 and childStatusData null drop the
                // step, while any status data keeps it.
                val isTerminalRePlan =
                    mPlanVisitListItemEntity?.visitStatus == "2" && step.photoCacheCount <= 0 && step.childStatusData == null
                if (!isTerminalRePlan) {
                    if (!TextUtils.isEmpty(filterVisit)) {
                        if (filterVisit == step.formCode) {
                            newData.add(step)
                        }
                    } else {
                        newData.add(step)
                    }
                }
            }
        }
        // The listed items are the same objects as in formMappings, so later observer edits appear
        // after the next rebuild.
        adapter.setNewInstance(newData)
    }

    /**
     * Last gate before sign-out: photos must be complete according to checkTerminalPhoto, and
     * every listed step with doNot true must have status according to DataAdapter.check. Passing
     * opens SignOutFragment with the sign-out step; failing hides the spinner and explains by
     * dialog or toast.
     */
    private fun checkPhoto(item: VisitMappingEntity) {
        checkTerminalPhoto {
            if (it) {
                if (adapter.check()) {
                    setProgressVisible(false)
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                        .putExtra("KEY_PARAM2", item)
                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                        .putExtra("KEY_TYPE", visitType)
                        .startParentActivity(
                            requireActivity(),
                            SignOutFragment::class.java
                        )
                } else {
                    setProgressVisible(false)
                }
            } else {
                setProgressVisible(false)
                MessageConfirmDialog.show(
                    baseActivity,
                    "终端执行拍照，还有拍照任务没有完成，请检查"
                )

            }
        }

    }

    /**
     * Step list adapter, created lazily on first use.
     */
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * Plan tab adapter, which holds either VisitLastShortEntity or VisitLastWorkEntity items.
     */
    private val planAdapter: PlanAdapter by lazy {
        PlanAdapter()
    }

    class PlanItemViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val binding = ItemVisitStepPlanLayoutBinding.bind(itemView)
    }

    /**
     * Typed as Any because the two tabs feed different entity types. An item of any other type
     * leaves the row's views unchanged.
     */
    class PlanAdapter :
        BaseQuickAdapter<Any, PlanItemViewHolder>(R.layout.item_visit_step_plan_layout) {
        override fun convert(holder: PlanItemViewHolder, item: Any) {
            if (item is VisitLastShortEntity) {
                // The user line is cleared here because a recycled row may still hold a sender
                // from a work item.
                holder.binding.user.text = ""
                holder.binding.title.text = item.content ?: ""
                holder.binding.time.text = item.modifyTime ?: ""
            } else if (item is VisitLastWorkEntity) {
                holder.binding.user.text = "发起人：" + (item.senderName ?: "")
                holder.binding.title.text = item.taskTitle ?: ""
                holder.binding.time.text = item.receveDate ?: ""
            }
        }
    }

    /**
     * Binds one step row. statusCompleteIcon is reset at the start because rows are recycled and
     * the later branches only ever make it visible.
     */
    class StepItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitStepListLayoutBinding.bind(itemView)

        fun bindData(data: VisitMappingEntity) {
            // Four formCodes have their own icons, and every other formCode falls back to the
            // order icon.
            binding.icon.setImageResource(
                when (data.formCode) {
                    "dynamicFormOperationStrategyTerminalProblemModule" -> R.drawable.vector_visit_step_fast_log
                    "dynamicFormOperationStrategyStockInspectModule" -> R.drawable.vector_visit_step_inventory
                    "dynamicFormOperationStrategyTerminalExecutionPhotoModule" -> R.drawable.vector_visit_step_photo
                    "dynamicFormOperationStrategyAssetsCheckModule" -> R.drawable.vector_visit_step_inventory
                    else -> R.drawable.vector_visit_step_order
                }
            )
            binding.title.text = data.stepName
            binding.statusCompleteIcon.visibility = View.GONE
            //库存盘点
            if (data.isInventory) {
                // A non-empty inventoryCount is shown as a rounded white-on-red label after the
                // step name.
                if (!TextUtils.isEmpty(data.inventoryCount)) {
                    val builder = SimplifySpanBuild()
                    builder.append(data.stepName)
                    builder.append(" ")
                    builder.append(
                        SpecialLabelUnit(
                            data.inventoryCount, Color.WHITE, Utils.dip2px(
                                itemView.context,
                                9f
                            ), Color.RED
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 9f)) // 背景区域弧度
                            .setPadding(Utils.dip2px(itemView.context, 5f))
                            .setPaddingLeft(Utils.dip2px(itemView.context, 4.5f))
                            .setPaddingRight(Utils.dip2px(itemView.context, 4.5f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    binding.title.text = builder.build()
                }
            }
            //终端拍照
            if (data.isPhoto) {
                // A photo step with a known total shows a star bar of photoCacheCount slots scored
                // photoCacheIndex, so 5 and 3 give three of five. With no total, the completed
                // icon appears only once status exists.
                if (data.photoCacheCount > 0) {
                    binding.status.visibility = View.GONE
                    binding.starBar.visibility = View.VISIBLE
                    binding.starBar.setTotalNum(data.photoCacheCount)
                    binding.starBar.setScore(data.photoCacheIndex.toFloat())
                    LogUtil.print("adapter:" + data.photoCacheCount + "   " + data.photoCacheIndex)
                } else {
                    if (data.childStatusData != null) {
                        binding.statusCompleteIcon.visibility = View.VISIBLE
                    }
                    binding.status.visibility = View.GONE
                    binding.starBar.visibility = View.GONE
                }
            } else {
                // A step whose doNot is true shows a single-slot star bar, filled once status
                // exists; null counts as false. Other steps show only the completed icon, and only
                // when they have status.
                if (data.doNot == true) {
                    if (data.childStatusData != null) {
                        binding.status.visibility = View.GONE
                        binding.starBar.visibility = View.VISIBLE
                        binding.starBar.setTotalNum(1)
                        binding.starBar.setScore(1f)
                    } else {
                        binding.status.visibility = View.GONE
                        binding.starBar.visibility = View.VISIBLE
                        binding.starBar.setTotalNum(1)
                        binding.starBar.setScore(0f)
                    }
                } else {
                    if (data.childStatusData != null) {
                        binding.statusCompleteIcon.visibility = View.VISIBLE
                    }
                    binding.status.visibility = View.GONE
                    binding.starBar.visibility = View.GONE
                }
            }
        }
    }

    class DataAdapter :
        BaseQuickAdapter<VisitMappingEntity, StepItemViewHolder>(R.layout.item_visit_step_list_layout) {
        override fun convert(holder: StepItemViewHolder, item: VisitMappingEntity) {
            holder.bindData(item)
        }

        /**
         * Walks the listed steps in order and stops at the first step with doNot true that lacks
         * status, naming it in a toast and returning false. Steps hidden by the filter or by
         * setStepData are not checked, and an empty list returns true.
         */
        fun check(): Boolean {
            data.forEach {
                if (it.doNot == true && it.childStatusData == null) {
                    ToastUtils.showLong("[${it.stepName}]还未拜访，请拜访后在离店")
                    return false
                }
            }
            return true
        }

    }
}
