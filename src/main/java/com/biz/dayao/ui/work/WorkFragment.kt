package com.biz.dayao.ui.work

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentWorkBinding
import com.biz.dayao.databinding.ItemMenuChildBinding
import com.biz.dayao.databinding.ItemMenuParentBinding
import com.biz.dayao.entity.event.DailyMenuEvent
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.entity.rep.MenuReadEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.active.consumer.ConsumerChooseCustomerFragment
import com.biz.dayao.ui.active.consumer.ConsumerTabFragment
import com.biz.dayao.ui.b2b.allocation.OrderAllocationTabFragment
import com.biz.dayao.ui.b2b.approve.OrderApproveTabFragment
import com.biz.dayao.ui.b2b.billing.BillingChooseTerminalFragment
import com.biz.dayao.ui.b2b.billing.BillingOrderListFragment
import com.biz.dayao.ui.b2b.billing.BillingOrderMainFragment
import com.biz.dayao.ui.b2b.car.LoadingMainFragment
import com.biz.dayao.ui.b2b.delivery.OrderDeliveryMainFragment
import com.biz.dayao.ui.b2b.delivery.OrderDeliveryTabFragment
import com.biz.dayao.ui.b2b.freezer.FreezerTransferTabFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerCustomerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerListFragment
import com.biz.dayao.ui.b2b.inventory.InventoryFragment
import com.biz.dayao.ui.b2b.pay.DebtMainActivity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.FilterVisitListFragment
import com.biz.dayao.ui.daily.VisitCompleteListFragment
import com.biz.dayao.ui.daily.WorkReportFragment
import com.biz.dayao.ui.work.apply.ApplyListFragment
import com.biz.dayao.ui.work.approval.ApprovalListFragment
import com.biz.dayao.ui.work.approval.BusinessApprovalTabFragment
import com.biz.dayao.ui.work.customer.CustomerListFragment
import com.biz.dayao.ui.work.execute.ExecuteTabFragment
import com.biz.dayao.ui.work.execute.freezer.FreezerExeDealerFormFragment
import com.biz.dayao.ui.work.helpdefense.HelpDefenseCalendarFragment
import com.biz.dayao.ui.work.notice.NoticeDetailFragment
import com.biz.dayao.ui.work.notice.NoticeListFragment
import com.biz.dayao.ui.work.notice.NoticeViewModel
import com.biz.dayao.ui.work.report.ShopReportTabFragment
import com.biz.dayao.ui.work.summary.SummaryListFragment
import com.biz.dayao.ui.work.task.TaskListFragment
import com.biz.dayao.ui.work.travel.TravelPlanListFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class WorkFragment : BaseLiveDataFragment<MainViewModel>() {

    lateinit var binding: FragmentWorkBinding
    private val mParentAdapter by lazy { ParentAdapter(fragment = this) }
    private var noticeViewModel: NoticeViewModel? = null
    private var mWorkMenu: List<MenuEntity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(MainViewModel::class.java, "WorkFragment")
        noticeViewModel = registerViewModel(NoticeViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_work
    }

    override fun initData() {
        binding.iconNoticeLayout.onClick {
            IntentBuilder.Builder()
                .startParentActivity(requireActivity(), NoticeListFragment::class.java)
        }
        // The menu tree is matched by its comment text: only the root "移动访销移动端" is read, its "工作台"
        // child fills this page and its "日程" child goes out on the EventBus. The refresh indicator
        // stops on every emission, even a null one, so a failed load never leaves it spinning.
        mViewModel.menuLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            it?.forEach {
                if (it.comment == "移动访销移动端") {
                    //挂在工作台下的全部按钮
                    it.children.forEach { entity ->
                        if (entity.comment == "工作台") {
                            mWorkMenu = entity.children
                            mParentAdapter.setNewInstance(mWorkMenu?.toMutableList())
                        } else if (entity.comment == "日程") {
                            EventBus.getDefault().post(DailyMenuEvent(entity.children))
                        }
                    }
                }
            }
        }

        // This fires the refresh listener set in initView, which loads the menu, the read counts
        // and the latest notice together. It needs that listener in place, so initView must run
        // before this.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        observeErrorLiveData(noticeViewModel)
        // Every other use of binding comes after this assignment; touching the lateinit field
        // earlier throws UninitializedPropertyAccessException.
        binding = FragmentWorkBinding.bind(requireView())
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getWorkMenu()
            mViewModel.getWorkMenuRead()
            noticeViewModel?.noticeLatest()
        }
        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.adapter = mParentAdapter
        // Click listeners are set again on each emission so that they open the latest entity, not
        // one captured earlier. Both flipper pages show the same title.
        noticeViewModel?.noticeLatestLiveData?.observe(this) { entity ->
            binding.noticeText1.text = entity?.title ?: ""
            binding.noticeText2.text = entity?.title ?: ""
            binding.noticeText1.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_DATA", GsonUtil.toJson(entity))
                    .startParentActivity(requireActivity(), NoticeDetailFragment::class.java)
            }
            binding.noticeText2.onClick {
                // The second page forwards its click to the first, so the notice detail screen is
                // opened from one place only.
                binding.noticeText1.performClick()
            }
            // Flipping is restarted on every notice result as well as in onResume, so a refresh
            // while the page is visible restarts the rotation.
            startAnimation()
        }

        mViewModel.menuReadLiveData.observe(this) {
            // The adapter's setter redraws every parent row, which passes these counts down to
            // each child grid.
            mParentAdapter.mMenuReadEntity = it
        }
    }

    private fun startAnimation() {
        val animationIn = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right)
        val animationOut = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left)
        binding.viewFlipper.inAnimation = animationIn
        binding.viewFlipper.outAnimation = animationOut
        // 10000 ms, so each notice stays on screen for 10 seconds.
        binding.viewFlipper.setFlipInterval(10000)
        binding.viewFlipper.startFlipping()
    }

    override fun onResume() {
        super.onResume()
        noticeViewModel?.noticeLatest()
        startAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Flipping stops while the page is hidden; onResume starts it again.
        binding.viewFlipper.stopFlipping()
    }

    /**
     * Icons are chosen by the visible menu title. The three inspection titles share one icon, and
     * any title not listed falls back to icon24.
     */
    fun getImageIcon(title: String): Int {
        when (title) {
            "工作打卡" -> {
                return R.drawable.ic_menu_icon1
            }
            "转场计划" -> {
                return R.drawable.ic_menu_icon2
            }
            "报备申请" -> {
                return R.drawable.ic_menu_icon3
            }
            "工作审批" -> {
                return R.drawable.ic_menu_icon4
            }
            "客户信息" -> {
                return R.drawable.ic_menu_icon5
            }
            "终端审批" -> {
                return R.drawable.ic_menu_icon6
            }
            "资产管理" -> {
                return R.drawable.ic_menu_icon7
            }
            "开单" -> {
                return R.drawable.ic_menu_icon8
            }
            "异常审批" -> {
                return R.drawable.ic_menu_icon9
            }
            "分配司机" -> {
                return R.drawable.ic_menu_icon10
            }
            "装车调拨" -> {
                return R.drawable.ic_menu_icon11
            }
            "送货" -> {
                return R.drawable.ic_menu_icon12
            }
            "收欠款" -> {
                return R.drawable.ic_menu_icon13
            }
            "对账" -> {
                return R.drawable.ic_menu_icon14
            }
            "回库调拨" -> {
                return R.drawable.ic_menu_icon15
            }
            "查单" -> {
                return R.drawable.ic_menu_icon16
            }
            "订货会" -> {
                return R.drawable.ic_menu_icon17
            }
            "库存盘点" -> {
                return R.drawable.ic_menu_icon18
            }
            "报损" -> {
                return R.drawable.ic_menu_icon19
            }
            "查看库存" -> {
                return R.drawable.ic_menu_icon20
            }
            "活动稽查" -> {
                return R.drawable.ic_menu_icon21
            }
            "价格稽查" -> {
                return R.drawable.ic_menu_icon21
            }
            "窜货稽查" -> {
                return R.drawable.ic_menu_icon21
            }
            "督查记录" -> {
                return R.drawable.ic_menu_icon24
            }
            "消费者执行" -> {
                return R.drawable.ic_menu_icon25
            }
            "氛围营造执行" -> {
                return R.drawable.ic_menu_icon26
            }
            "订货会执行" -> {
                return R.drawable.ic_menu_icon27
            }
            "冰柜盘点审批" -> {
                return R.drawable.ic_menu_icon28
            }
            else -> {
                return R.drawable.ic_menu_icon24
            }
        }
    }

    /**
     * Dispatch is by exact menu title; a title not listed here, or an empty one, does nothing.
     */
    private fun menuClick(title: String) {
        when (title) {
            "消费者活动" -> {
                val userInfo = Global.instance().userInfo
                // Users with userClass 0 pick a customer first. Users with userClass 1 go straight
                // in with their own b2bCustomerCode. Any other value, or no user, does nothing.
                if (userInfo?.userClass == 0){
                    IntentBuilder.Builder().startParentActivity(requireActivity(), ConsumerChooseCustomerFragment::class.java)
                }else if (userInfo?.userClass == 1){
                    Global.instance().userInfo?.let {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", it.b2bCustomerCode)
                            .startParentActivity(requireActivity(), ConsumerTabFragment::class.java)
                    }
                }
            }
            "转场计划" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), TravelPlanListFragment::class.java)
            }
            "冰柜列表" -> {
                val userInfo = Global.instance().userInfo
                // Same split as the consumer activity: class 0 chooses a customer, class 1 opens
                // its own list keyed by b2bCustomerCode.
                if (userInfo?.userClass == 0) {
                    IntentBuilder.Builder().startParentActivity(requireActivity(), FreezerCustomerListFragment::class.java)
                } else if (userInfo?.userClass == 1) {
                    Global.instance().userInfo?.run {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", this.b2bCustomerCode)
                            .startParentActivity(requireActivity(), FreezerListFragment::class.java)
                    }
                }
            }
            "冰柜盘点审批" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), FreezerExeDealerFormFragment::class.java)
            }
            "消费者执行" -> {
                // One tab screen serves all three execute menus; KEY_TYPE ("consumer", "ambient",
                // "ballast") tells it which one to show.
                IntentBuilder.Builder().putExtra("KEY_TYPE", "consumer").startParentActivity(requireActivity(), ExecuteTabFragment::class.java)
            }
            "氛围营造执行" -> {
                //氛围营造执行
                IntentBuilder.Builder().putExtra("KEY_TYPE", "ambient").startParentActivity(requireActivity(), ExecuteTabFragment::class.java)
            }
            "订货会执行" -> {
                //订货会执行
                IntentBuilder.Builder().putExtra("KEY_TYPE", "ballast").startParentActivity(requireActivity(), ExecuteTabFragment::class.java)
            }
            "货物交接" -> {
                //货物交接
                val userInfo = Global.instance().userInfo
                // Only userClass 1 can open this screen; for everyone else the tap does nothing.
                if (userInfo?.userClass == 1){
                    IntentBuilder.Builder().startParentActivity(requireActivity(), FreezerTransferTabFragment::class.java)
                }
            }
            "督审记录" -> {
                //督审记录
                IntentBuilder.Builder().putExtra("KEY_TITLE", "督审记录").startParentActivity(requireActivity(), VisitCompleteListFragment::class.java)
            }
            "分配司机" -> {
                //分配司机
                IntentBuilder.Builder().startParentActivity(requireActivity(), OrderAllocationTabFragment::class.java)
            }
            "资产管理" -> {
                //开单模块资产管理
                IntentBuilder.Builder().putExtra("KEY_SOURCE", "freezer").startParentActivity(requireActivity(), BillingChooseTerminalFragment::class.java)
            }
            "活动稽查" -> {
                // The three inspection menus share one list screen and differ only in the
                // KEY_FILTER form module and the KEY_TITLE shown.
                IntentBuilder.Builder()
                    .putExtra("KEY_FILTER", "dynamicFormOperationStrategyActExecutionInspectionModule")
                    .putExtra("KEY_TITLE", "活动稽查")
                    .startParentActivity(requireActivity(), FilterVisitListFragment::class.java)
            }
            "窜货稽查" -> {
                IntentBuilder.Builder()
                    .putExtra("KEY_FILTER", "dynamicFormOperationStrategyFleeingProductInspectModule")
                    .putExtra("KEY_TITLE", "窜货稽查")
                    .startParentActivity(requireActivity(), FilterVisitListFragment::class.java)
            }
            "价格稽查" -> {
                IntentBuilder.Builder()
                    .putExtra("KEY_FILTER", "dynamicFormOperationStrategyPriceInspectModule")
                    .putExtra("KEY_TITLE", "价格稽查")
                    .startParentActivity(requireActivity(), FilterVisitListFragment::class.java)
            }
            "工作任务" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), TaskListFragment::class.java)
            }
            "工作提报" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), WorkReportFragment::class.java)
            }
            "工作日志" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), SummaryListFragment::class.java)
            }
            "工作记录" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), ShopReportTabFragment::class.java)
            }
            "工作审批" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), ApprovalListFragment::class.java)
            }
            "协访计划" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), HelpDefenseCalendarFragment::class.java)
            }
            "客户信息" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), CustomerListFragment::class.java)
            }
            "开单" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), BillingChooseTerminalFragment::class.java)
            }
            "订单审批" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), OrderApproveTabFragment::class.java)
            }
            "查单" -> {
                val userInfo = Global.instance().userInfo
                val positionLevelCode = userInfo?.positionLevelCode
                //ZW006~ZW009 直接查看当天订单，ZW006/ZW007 按司机筛选，其余按业务员筛选
                if (positionLevelCode == "ZW006" || positionLevelCode == "ZW007"
                    || positionLevelCode == "ZW008" || positionLevelCode == "ZW009") {
                    // The request covers today only, from the start to the end of the day, as
                    // "yyyy-MM-dd HH:mm:ss" strings.
                    val req = OrderListReq()
                    req.createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
                    req.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
                    // ZW006 and ZW007 filter by driver name, ZW008 and ZW009 by salesman name,
                    // each using the logged-in user's fullName.
                    if (positionLevelCode == "ZW006" || positionLevelCode == "ZW007") {
                        req.driverFullName = Global.instance().userInfo?.fullName
                    } else {
                        req.salesmanFullName = Global.instance().userInfo?.fullName
                    }
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", req)
                        .startParentActivity(requireActivity(), BillingOrderListFragment::class.java)
                } else {
                    IntentBuilder.Builder().startParentActivity(requireActivity(), BillingOrderMainFragment::class.java)
                }
            }
            "报备申请" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), ApplyListFragment::class.java)
            }
            "查看库存" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), InventoryFragment::class.java)
            }
            "送货" -> {
                val userInfo = Global.instance().userInfo
                val positionLevelCode = userInfo?.positionLevelCode
                // Only ZW006 and ZW007 get a delivery list filtered by their own driver name;
                // everyone else, including users with no position code, gets the main delivery
                // screen.
                if (positionLevelCode == "ZW006" || positionLevelCode == "ZW007") {
                    val req = OrderListReq()
                    req.driverFullName = Global.instance().userInfo?.fullName
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", req)
                        .startParentActivity(requireActivity(), OrderDeliveryTabFragment::class.java)
                } else {
                    IntentBuilder.Builder().startParentActivity(requireActivity(), OrderDeliveryMainFragment::class.java)
                }
            }
            "装车调拨" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), LoadingMainFragment::class.java)
            }
            "收欠款" -> {
                // This entry opens an activity directly, unlike the others, which are hosted
                // through startParentActivity.
                IntentBuilder.Builder().setClass(requireContext(), DebtMainActivity::class.java).startActivity()
            }
            "业务审批" -> {
                IntentBuilder.Builder().startParentActivity(requireActivity(), BusinessApprovalTabFragment::class.java)
            }
        }
    }

    /**
     * Each row is one menu group: a title plus a 4-column grid of its children.
     */
    class ParentAdapter(val fragment: WorkFragment) : BaseQuickAdapter<MenuEntity, ParentViewHolder>(R.layout.item_menu_parent) {

        var mMenuReadEntity: MenuReadEntity? = null
            set(value) {
                field = value
                // Redraws every row so each child grid gets the new badge counts; the child
                // adapter has no such setter of its own.
                notifyDataSetChanged()
            }

        override fun convert(holder: ParentViewHolder, item: MenuEntity) {
            holder.bindData(fragment, item, mMenuReadEntity)
        }

    }

    class ParentViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemMenuParentBinding.bind(itemView)
        private var adapter: ChildAdapter? = null

        fun bindData(fragment: WorkFragment, data: MenuEntity, mMenuReadEntity: MenuReadEntity?) {
            binding.tvMenuParent.text = data.comment ?: ""
            // The child adapter is kept across rebinds of a recycled holder, and only its data and
            // counts are replaced.
            adapter = adapter ?: ChildAdapter(fragment)
            binding.rvMenuChild.layoutManager = GridLayoutManager(fragment.requireContext(), 4)
            binding.rvMenuChild.adapter = adapter
            // The click resolves the item at tap time and dispatches by its comment; a null
            // comment becomes "", which matches no menu.
            adapter!!.setOnItemClickListener { _, _, position ->
                (adapter?.getItem(position))?.let { fragment.menuClick(it.comment ?: "") }
            }
            // Set before the new list so the items bind with the current counts already in place.
            adapter!!.mMenuReadEntity = mMenuReadEntity
            // A group with null children shows an empty grid.
            adapter!!.setNewInstance(data.children?.toMutableList() ?: Lists.newArrayList<MenuEntity>())
        }

    }

    class ChildAdapter(val fragment: WorkFragment) : BaseQuickAdapter<MenuEntity, ChildViewHolder>(R.layout.item_menu_child) {

        var mMenuReadEntity: MenuReadEntity? = null

        override fun convert(holder: ChildViewHolder, item: MenuEntity) {
            holder.binding.tvMenu.text = item.comment ?: ""
            GlideUtils.getInstance().displayImage(holder.binding.ivMenu.context, fragment.getImageIcon(item.comment ?: ""), holder.binding.ivMenu)
            // Hidden first because holders are recycled: without this reset, a badge from an
            // earlier item would show on titles that have no count.
            holder.binding.cardCount.visibility = View.GONE
            if (TextUtils.equals(item.comment, "工作任务")) {
                // A missing read entity or field counts as 0, and 0 keeps the badge hidden. Only
                // "工作任务", "业务审批" and "工作审批" show badges.
                val intValue = mMenuReadEntity?.work_task ?: 0
                holder.binding.count.text = intValue.toString()
                if (intValue > 0) {
                    holder.binding.cardCount.visibility = View.VISIBLE
                }
            }
            if (TextUtils.equals(item.comment, "业务审批")) {
                val intValue = mMenuReadEntity?.business ?: 0
                holder.binding.count.text = intValue.toString()
                if (intValue > 0) {
                    holder.binding.cardCount.visibility = View.VISIBLE
                }
            }
            if (TextUtils.equals(item.comment, "工作审批")) {
                val intValue = mMenuReadEntity?.attendance ?: 0
                holder.binding.count.text = intValue.toString()
                if (intValue > 0) {
                    holder.binding.cardCount.visibility = View.VISIBLE
                }
            }
        }

    }

    class ChildViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemMenuChildBinding.bind(itemView)

    }

}
