/*
 * Shows the day's planned store visits for a selected date as a paged list, and routes a tapped
 * store into the right visit screen. search stores the date in the view model and reloads the
 * first page. The list observers then fill the adapter, and the count observer fills the daily and
 * weekly progress text. A row tap starts a chain of calls: visitStep, then visitStepLiveData, then
 * visitStepStatus, then visitStepStatusLiveData. That chain reads the selectedItem and
 * selectedConfig fields set along the way, and it ends by opening either the sign-in screen or the
 * visit step list. Phone and address taps on a row open the dialler or a map dialog.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.amap.api.maps.model.LatLng
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentPlanVisitListLayoutBinding
import com.biz.dayao.databinding.ItemPlanVisitLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.SignInFragment
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.util.MapDialogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Hosts the planned-visit list for the daily screen, with the base class supplying the date
 * search, the progress indicator and the mViewModel field.
 */
class PlanVisitListFragment : BaseDailyFragment<PlanVisitListViewModel>() {

    lateinit var binding: FragmentPlanVisitListLayoutBinding
    private var adapter: DataAdapter? = null

    /**
     * The view model is created in onAttach, which runs before the view exists, so mViewModel is
     * ready before initView and initData register listeners and observers on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(PlanVisitListViewModel::class.java)

        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        binding = FragmentPlanVisitListLayoutBinding.bind(requireView())

        // The list uses a LinearLayoutManager, and getScollYDistance depends on that when it
        // measures the scroll offset.
        binding.list?.layoutManager = LinearLayoutManager(requireContext())
        binding.list?.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every row gets the same transparent lines, which act only as spacing: 14 on the
                // left and right and 12 below.
                return divider(14f, 14f, 12f)
            }

            private fun divider(
                left: Float, right: Float, bottom: Float
            ): Y_Divider {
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
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0f,
                        0f
                    )
                    .create()
            }
        })
        adapter = DataAdapter()
        // The empty view appears whenever the adapter holds no rows, including after a reload
        // returns no records.
        adapter?.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, binding.list,false))
        // Only the phone and address views forward child clicks; any other child id reaches the
        // empty else branch.
        adapter?.addChildClickViewIds(R.id.phone, R.id.terminalAddress)
        adapter?.setOnItemChildClickListener { _, view, position ->
            val entity = adapter?.getItem(position)
            when (view.id) {
                R.id.phone -> {
                    // Only the first contact is used; a missing contact list, a missing first
                    // contact or an empty number all give the same toast.
                    if (TextUtils.isEmpty(ListFirst.first(entity?.contactList)?.contactPhone)) {
                        ToastUtils.showLong("电话号码异常")
                        return@setOnItemChildClickListener
                    }
                    Utils.phone(requireContext(), ListFirst.first(entity?.contactList)?.contactPhone)
                }
                R.id.terminalAddress -> {
                    // The address branch needs the address text and both coordinates; if any is
                    // missing it shows a toast and does nothing else.
                    if (entity == null || TextUtils.isEmpty(entity.clientAddress) || entity.latitude == null || entity.longitude == null) {
                        ToastUtils.showLong("地址信息异常")
                        return@setOnItemChildClickListener
                    }
                    // The location helper is created on the first address tap, reused after that,
                    // and released in onDestroyView.
                    if (mQueryLocUtil == null) {
                        mQueryLocUtil = QueryLocUtil(requireActivity())
                    }
                    // Route start is the device's current location from the helper's callback, and
                    // route end is the store's latitude and longitude converted to doubles.
                    mQueryLocUtil?.queryLoc {
                        val latLngStart = LatLng(it.latitude, it.longitude)
                        val latLngEnd =
                            LatLng(entity.latitude?.toDouble() ?: 0.0, entity.longitude?.toDouble() ?: 0.0)
                        MapDialogUtil.showMapDialog(requireContext(), entity.clientAddress ?: "", latLngStart, latLngEnd)
                    }
                }
                else -> {}
            }
        }
        adapter?.setOnItemClickListener { _, view, position ->
            selectedItem = adapter?.getItem(position)

            // A row already marked visiting may always be opened, while any other row is blocked
            // if a visiting row exists among the loaded data.
            if (selectedItem?.visitStatus == "1") {
                // 当前item为“拜访中”，可正常进入拜访
            } else {
                // 当前item不是“拜访中”时，判断是否存在拜访中的数据
                if (adapter?.existsVisit() == true) {
                    ToastUtils.showLong("已存在拜访中的数据，请先完成该拜访")
                    return@setOnItemClickListener
                }
            }

            // The spinner stays on across visitStep and visitStepStatus until one of their
            // observers switches it off.
            setProgressVisible(true)
            // The step configuration is chosen by the store's clientType; visitStepLiveData
            // receives the result.
            mViewModel.visitStep(selectedItem?.clientType)
        }
        binding.list?.adapter = adapter

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.planVisitListMore()
        }
        // Load-more starts disabled and is only turned on when a loaded page reports isLoadMore.
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false

        // Tapping the back-to-top button scrolls smoothly to the first row.
        binding.iconMoreFist?.onClick {
            binding.list?.smoothScrollToPosition(0)
        }
        binding.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The back-to-top button shows only after the list is scrolled past 90 dp.
                if (getScollYDistance() > Utils.dip2px(requireContext(), 90f)) {
                    binding.iconMoreFist?.visibility = View.VISIBLE
                } else {
                    binding.iconMoreFist?.visibility = View.GONE
                }
            }
        })

        // The two dictionaries load independently of the list; each setter rebinds the rows, so
        // labels appear whenever their dictionary arrives.
        mViewModel.dictData("mdm_terminal_level") { list ->
            adapter?.setLevelDictList(list)
        }
        mViewModel.dictData("mdm_terminal_status") { list ->
            adapter?.setStatusDictList(list)
        }
    }

    /**
     * Location helper kept for reuse across address taps, or null until the first one.
     */
    private var mQueryLocUtil: QueryLocUtil? = null
    override fun onDestroyView() {
        super.onDestroyView()
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Estimates the vertical scroll offset by assuming every row has the first visible row's
     * height; it returns 0 for any other layout manager. Example: first visible position 3, row
     * height 200 px and top at -50 gives 3 × 200 + 50 = 650.
     */
    fun getScollYDistance(): Int {
        val layoutManager = binding.list?.layoutManager
        if (layoutManager is LinearLayoutManager) {

            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = layoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView?.height ?: 0

            return position * itemHeight - (firstVisiableChildView?.top ?: 0)
        }

        return 0
    }

    /**
     * selectedItem is set on row tap, and selectedConfig is set when steps arrive; both are read
     * later by the status observer, so they must not change between those calls.
     */
    private var selectedItem: PlanVisitListItemEntity? = null
    private var selectedConfig: VisitConfigEntity? = null

    override fun initData() {
        // Response to the first-page request made by search: it replaces all rows, and a null
        // records list clears the list.
        mViewModel.planVisitListLiveData.observe(this) { page ->
            setProgressVisible(false)

            adapter?.setNewInstance((page.records ?: Lists.newArrayList()).toMutableList())

            // isLoadMore decides whether scrolling to the end may request another page or shows
            // the end-of-list footer.
            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // Response to planVisitListMore: it appends records to the existing rows and updates the
        // load-more state the same way as the first page.
        mViewModel.planVisitListMoreLiveData.observe(this) { page ->
            adapter?.addData(page.records ?: Lists.newArrayList())

            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // A null count or null field shows a dash; for example, completed 3 and total 10 show "3"
        // and "/10", while a null total shows "/-".
        mViewModel.planVisitListCountLiveData.observe(this) {
            binding.progress1One?.text = (it?.completed ?: "-").toString()
            binding.progress1Two?.text = "/" + (it?.total ?: "-").toString()
            binding.progress2One?.text = (it?.weekCompleted ?: "-").toString()
            binding.progress2Two?.text = "/" + (it?.weekTotal ?: "-").toString()
        }

        // Reached after a row tap. An empty or null step list ends the chain with the spinner off.
        mViewModel.visitStepLiveData.observe(this) { list ->
            if (list == null || list.size == 0) {
                setProgressVisible(false)
                error("未获取到步骤数据")
                return@observe
            }
            setProgressVisible(true)
            // Only the first returned configuration is used for the rest of the visit flow.
            selectedConfig = list[0]
            // Asks which forms of this visit are already filled in; visitStepStatusLiveData
            // receives the answer.
            mViewModel.visitStepStatus(selectedItem?.id)
        }
        mViewModel.visitStepStatusLiveData.observe(this) { list ->
            setProgressVisible(false)

            // 已拜访，跳转至拜访流程页面
            if (selectedItem?.visitStatus == "2") {
                // A row with status "2" opens the step list directly, without a check-in form in
                // KEY_PARAM2, whatever the status list holds.
                val dataOne = selectedItem
                val dataThree = selectedConfig
                IntentBuilder.Builder().putExtra("KEY_PARAM1", dataOne as Parcelable?)
                    .putExtra("KEY_PARAM3", dataThree as Parcelable?).putExtra("KEY_TYPE", mViewModel.visitType)
                    .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                return@observe
            }

            // 获取签到配置
            var checkInConfig = selectedConfig?.formMappings?.firstOrNull { it.isSignIn }

            // 已存在签到，跳转至拜访流程页面
            if (checkInConfig != null) {
                // If any returned form has the same formCode as the configuration's sign-in form,
                // check-in is done and the step list opens with that form. Otherwise, including
                // when no sign-in form is configured, the code falls through to SignInFragment
                // with checkInConfig, which may be null.
                list?.forEach {
                    if (it.formCode == checkInConfig?.formCode) {
                        IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem as Parcelable?)
                            .putExtra("KEY_PARAM2", checkInConfig as Parcelable?)
                            .putExtra("KEY_PARAM3", selectedConfig as Parcelable?)
                            .putExtra("KEY_TYPE", mViewModel.visitType)
                            .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                        return@observe
                    }
                }
            }

            // 跳转至签到页面
            IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem as Parcelable?)
                .putExtra("KEY_PARAM2", checkInConfig as Parcelable?)
                .putExtra("KEY_PARAM3", selectedConfig as Parcelable?)
                .putExtra("KEY_TYPE", mViewModel.visitType)
                .startParentActivity(requireActivity(), SignInFragment::class.java)
        }

        // Dash placeholders are shown until planVisitListCountLiveData delivers a count.
        binding.progress1One?.text = "-"
        binding.progress1Two?.text = "/-"
        binding.progress2One?.text = "-"
        binding.progress2Two?.text = "/-"
    }

    /**
     * The selected date is kept in the view model, so later load-more requests use the same date.
     */
    override fun search(selectedDate: String?) {
        setProgressVisible(true)
        mViewModel.queryDate = selectedDate
        mViewModel.planVisitList()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_plan_visit_list_layout
    }

    /**
     * Adapter for the plan rows; LoadMoreModule gives it the paging footer used by the fragment.
     */
    private class DataAdapter : BaseQuickAdapter<PlanVisitListItemEntity, PlanVisitViewHolder>(R.layout.item_plan_visit_layout),
        LoadMoreModule {
        /**
         * Maps a terminal status code to its display text. A null code or value is stored as an
         * empty string, and each call replaces the whole map.
         */
        var mapStatus = HashMap<String, String>()
        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach {
                mapStatus[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            // Rebinds every visible row so status labels appear even when the dictionary arrives
            // after the rows.
            notifyDataSetChanged()
        }

        /**
         * Maps a terminal level code to its display text, filled the same way as the status map.
         */
        var mapLevel = HashMap<String, String>()
        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach {
                mapLevel[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        /**
         * Passes both dictionaries to the holder, so each row looks up its labels when it is
         * bound.
         */
        override fun convert(holder: PlanVisitViewHolder, item: PlanVisitListItemEntity) {
            holder.bindData(item, mapStatus, mapLevel)
        }

        /**
         * Checks only the rows loaded so far; a visiting row on a page not yet loaded is not seen.
         */
        fun existsVisit(): Boolean {
            data.forEach {
                // 1：拜访中
                if (it.visitStatus == "1") {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Holder for one plan row; BaseQuickAdapter creates it from item_plan_visit_layout because the
     * adapter's type names it.
     */
    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding: ItemPlanVisitLayoutBinding = ItemPlanVisitLayoutBinding.bind(itemView)

        fun bindData(data: PlanVisitListItemEntity, mapStatus: HashMap<String, String>, mapLevel: HashMap<String, String>) {

            // Shows a one-based position, so the row at adapter position 0 reads "1".
            binding.textIndex.text = layoutPosition.plus(1).getNonNullString()

            // The placeholder logo shows while the shop image loads and also when no image path is
            // given.
            Glide.with(binding.icon)
                .load(data.shopImagePath)
                .placeholder(R.mipmap.icon_client_logo)
                .into(binding.icon)
            binding.terminalName?.text = data.clientName.toString()

            // Made visible again first, because a recycled holder may have been hidden by the else
            // branch for another row.
            binding.cardStatus.visibility = View.VISIBLE
            // Status codes "0" to "3" each set their own text and colour; "0" and "1" share the
            // same blue.
            when (data.visitStatus) {
                "0" -> {//待拜访
                    binding.cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_1556AD)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_1556AD))
                    binding.textStatus?.text = "待拜访"
                }
                "1" -> {//拜访中
                    binding.cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_1556AD)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_1556AD))
                    binding.textStatus?.text = "拜访中"
                }
                "2" -> {//已拜访
                    binding.cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_00763E)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_00763E))
                    binding.textStatus?.text = "已拜访"
                }
                "3" -> {// 异常
                    binding.cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_D90C35)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_D90C35))
                    binding.textStatus?.text = "异常"
                }
                else -> {
                    // Unknown or null statuses hide the card, and the reset text and colour keep a
                    // recycled row from showing another row's status.
                    binding.cardStatus.visibility = View.GONE

                    binding.cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_333333)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_333333))
                    binding.textStatus?.text = ""
                }
            }

            val build = SimplifySpanBuild()
            // The status label is added only when the code is set and present in the dictionary,
            // so nothing shows before the dictionary loads.
            if (!TextUtils.isEmpty(data.terminalStatus) && mapStatus.containsKey(data.terminalStatus)) {
                build.append(
                    SpecialLabelUnit(
                        mapStatus[data.terminalStatus] ?: "",
                        itemView.context.resources.getColor(R.color.color_1556AD),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_201556AD)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                // Each label is followed by a "|", which becomes invisible after the plain text
                // colour is set to transparent and so serves as a gap.
                build.append("|")
            }

            // The level label uses the same rule as the status label, drawn in orange.
            if (!TextUtils.isEmpty(data.terminalLevel) && mapLevel.containsKey(data.terminalLevel)) {
                build.append(
                    SpecialLabelUnit(
                        mapLevel[data.terminalLevel] ?: "",
                        itemView.context.resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                build.append("|")
            }

            // "freezer" tags are drawn in green and every other tag in orange, each followed by a
            // hidden separator.
            data.tagList?.forEach {
                if (it.tagType == "freezer") {
                    build.append(
                        SpecialLabelUnit(
                            it.tagDescription ?: "",
                            itemView.context.resources.getColor(R.color.color_00a858),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_2000a858)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                } else {
                    build.append(
                        SpecialLabelUnit(
                            it.tagDescription ?: "",
                            itemView.context.resources.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_20FF7700)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                }
                build.append("|")
            }
            // Colour 0 is fully transparent, so only the label units, which carry their own
            // colours, remain visible.
            binding.tagText?.setTextColor(0)
            binding.tagText?.text = build.build()

            // A missing channel name or address shows as empty text.
            binding.terminalChannel?.text = data.firstChannelName ?: ""

            binding.terminalAddress?.text = data.clientAddress ?: ""

            binding.terminalAddress?.text = data.clientAddress ?: ""
        }
    }
}
