/*
 * Shows a paged list of visit plan rows for a chosen date and starts the visit flow for a tapped
 * row. search() asks the view model for the first page, which planVisitListLiveData puts in place
 * of the list; the load-more listener asks for later pages, which planVisitListMoreLiveData adds
 * to the end. A row tap goes through two view-model round trips in a fixed order: visitStep
 * returns the step configuration, then visitStepStatus returns the progress of the form, and the
 * result opens either VisitStepListFragment or SignInFragment. selectedItem and selectedConfig
 * carry the row and the configuration between those callbacks, so both must be set before the next
 * request is made.
 */
package com.biz.dayao.ui.daily

import android.content.Context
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
 * Fragment that ties the list, its counts and the visit-start chain to
 * HelpDefenseVisitListViewModel.
 */
class HelpDefenseVisitListFragment : BaseDailyFragment<HelpDefenseVisitListViewModel>() {
    lateinit var binding: FragmentPlanVisitListLayoutBinding
    private var adapter: DataAdapter? = null
    /**
     * Set on each row tap and read later by the step callbacks, which need its id, helpStatus and
     * clientType.
     */
    private var selectedItem: PlanVisitListItemEntity? = null
    /**
     * First entry of the step configuration list; it stays null or stale until visitStepLiveData
     * delivers a non-empty list.
     */
    private var selectedConfig: VisitConfigEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the fragment's view exists, so mViewModel is ready by the time
        // initView and initData read it.
        initViewModel(HelpDefenseVisitListViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        // Binds to the view already inflated from getLayout(); requireView() throws if no view
        // exists yet.
        binding = FragmentPlanVisitListLayoutBinding.bind(requireView())
        // Both progress cards are hidden, although the count observer still writes their texts.
        binding.progress1Layout.visibility = View.GONE
        binding.progress2Layout.visibility = View.GONE
        binding.progress1Title.text = "日协访进度"
        binding.list?.also { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.addItemDecoration(object :
                Y_DividerItemDecoration(requireContext()) {
                // Every position gets the same spacing: 14 on the left and right and 12 below.
                override fun getDivider(itemPosition: Int): Y_Divider? {
                    return divider(14.0f, 14.0f, 12.0f)
                }

                private fun divider(
                    left: Float,
                    right: Float,
                    bottom: Float
                ): Y_Divider? {
                    // All three side lines are transparent, so they add gaps between rows without
                    // drawing anything.
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left, 0.0f, 0.0f
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            right, 0.0f, 0.0f
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            bottom, 0.0f, 0.0f
                        )
                        .create()
                }
            })
            adapter = DataAdapter()
            // The adapter shows this layout whenever its data list is empty, for example after a
            // page with null records.
            adapter?.setEmptyView(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.layout_empty,
                    binding.list,
                    false
                )
            )
            // Only these two child views trigger the child-click listener below, and a click on
            // them does not also count as a row click.
            adapter?.addChildClickViewIds(R.id.phone, R.id.terminalAddress)
            adapter?.setOnItemChildClickListener { _, view, position ->
                val item = this.adapter?.getItem(position)
                when (view.id) {
                    R.id.phone -> {
                        // Only the first contact's phone number is used, so an empty or null
                        // contact list leads to the toast.
                        val phone = ListFirst.first(item?.contactList)
                        if (TextUtils.isEmpty(phone?.contactPhone)) {
                            ToastUtils.showLong("电话号码异常")
                            return@setOnItemChildClickListener
                        }
                        Utils.phone(
                            requireContext(),
                            ListFirst.first(item?.contactList)?.contactPhone
                        )
                    }
                    R.id.terminalAddress -> {
                        // The map needs an address and both coordinates; a null item fails the
                        // address check too.
                        if (TextUtils.isEmpty(item?.clientAddress)
                            || item?.latitude == null || item?.longitude == null
                        ) {
                            ToastUtils.showLong("地址信息异常")
                            return@setOnItemChildClickListener
                        }
                        // The location helper is created on first use and then reused;
                        // onDestroyView releases it.
                        if (mQueryLocUtil == null) {
                            mQueryLocUtil = QueryLocUtil(requireActivity())
                        }
                        // Gets the current location first, then opens the map dialog with it and
                        // the client's coordinates.
                        mQueryLocUtil?.queryLoc {
                            MapDialogUtil.showMapDialog(
                                requireContext(),
                                item?.clientAddress ?: "",
                                LatLng(it.latitude, it.longitude),
                                LatLng(
                                    item?.latitude?.toDouble() ?: 0.0,
                                    item?.longitude?.toDouble() ?: 0.0
                                )
                            )
                        }
                    }
                }
            }
            // A row tap only starts the chain; the view model's answers arrive in
            // visitStepLiveData and then in visitStepStatusLiveData.
            adapter?.setOnItemClickListener { _, _, position ->
                selectedItem = this.adapter?.getItem(position)
                //helpStatus=1为已存在访则可以继续录入
                if (selectedItem?.helpStatus != "1"
                    && (this.adapter)?.existsVisit() == true
                ) {
                    ToastUtils.showLong("已存在拜访中的数据，请先完成该拜访")
                    return@setOnItemClickListener
                }
                // The progress shown here is hidden by the visitStepLiveData or
                // visitStepStatusLiveData observer.
                setProgressVisible(true)
                mViewModel.visitStep(selectedItem?.clientType)
            }
            list.adapter = adapter
            adapter?.loadMoreModule?.setOnLoadMoreListener {
                mViewModel.planVisitListMore()
            }
            // Load-more stays off until the first page reports isLoadMore.
            adapter?.loadMoreModule?.loadMoreComplete()
            adapter?.loadMoreModule?.isEnableLoadMore = false
        }
        binding.iconMoreFist?.onClick {
            binding.list?.smoothScrollToPosition(0)
        }
        binding.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll-to-top button appears once the estimated scroll offset passes 90dp.
                if (scollYDistance > Utils.dip2px(requireContext(), 90F)) {
                    binding.iconMoreFist?.visibility = View.VISIBLE
                } else {
                    binding.iconMoreFist?.visibility = View.GONE
                }
            }
        })
        // The dictionaries load asynchronously; rows bound before they arrive show no status or
        // level label until the adapter redraws.
        mViewModel.dictData("mdm_terminal_level") {
            adapter?.setLevelDictList(it)
        }
        mViewModel.dictData("mdm_terminal_status") {
            adapter?.setStatusDictList(it)
        }
    }

    private var mQueryLocUtil: QueryLocUtil? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the location helper, which is only created when an address is tapped.
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one.
     * Example: first visible position 5, height 200, top -50 gives 5*200 - (-50) = 1050. It gives
     * 0 when the layout manager is not linear.
     */
    val scollYDistance: Int
        get() {
            val layoutManager: RecyclerView.LayoutManager? = binding.list?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val position: Int =
                    linearLayoutManager.findFirstVisibleItemPosition() //获取到当前显示区域看到的第一个item的position
                val firstVisiableChildView: View? =
                    linearLayoutManager.findViewByPosition(position)
                val itemHeight: Int? = firstVisiableChildView?.height //获取item的高度
                return position * (itemHeight ?: 0) - (firstVisiableChildView?.top ?: 0)
            }
            return 0
        }

    override fun initData() {
        // A first page replaces all rows, and isLoadMore decides whether the list may request the
        // next page.
        mViewModel.planVisitListLiveData.observe(this) {
            setProgressVisible(false)
            adapter?.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // A later page is added after the rows already loaded, with the same load-more handling as
        // the first page.
        mViewModel.planVisitListMoreLiveData.observe(this) {
            adapter?.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        mViewModel.planVisitListCountLiveData.observe(this) {
            // Each figure falls back to "-" when the count object or that field is null.
            binding.progress1One?.setText("${it?.completed ?: "-"}")
            binding.progress1Two?.setText("/${it?.total ?: "-"}")
            binding.progress2One?.setText("${it?.weekCompleted ?: "-"}")
            binding.progress2Two?.setText("/${it?.weekTotal ?: "-"}")
        }
        mViewModel.visitStepLiveData.observe(this) {
            // With no step configuration there is nothing to open, so progress is hidden and the
            // chain stops here.
            if (it == null || it.size == 0) {
                setProgressVisible(false)
                error("未获取到步骤数据")
                return@observe
            }
            // Only the first configuration is used.
            selectedConfig = it.get(0)
            setProgressVisible(true)
            // Progress is shown again for the second request, which goes by the tapped row's id.
            mViewModel.visitStepStatus(selectedItem?.id)
        }
        mViewModel.visitStepStatusLiveData.observe(this) { list ->
            setProgressVisible(false)
            // For a row at helpStatus "2" the step list opens directly, without a sign-in mapping.
            if (selectedItem?.helpStatus == "2") {
                IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", selectedItem)
                    .putExtra("KEY_PARAM3", selectedConfig)
                    .putExtra("KEY_TYPE", mViewModel.visitType)
                    .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                return@observe
            }
            // mapping is the first form mapping flagged as sign-in. If the returned status list
            // holds an entry with the same formCode, the step list opens with that mapping;
            // otherwise the sign-in screen opens.
            var mapping =
                selectedConfig?.formMappings?.firstOrNull { visitMappingEntity -> visitMappingEntity.isSignIn }
            if (mapping != null && list != null) {
                list.forEach { entity ->
                    if (entity.formCode == mapping.formCode) {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", selectedItem)
                            .putExtra("KEY_PARAM2", mapping)
                            .putExtra("KEY_PARAM3", selectedConfig)
                            .putExtra("KEY_TYPE", mViewModel.visitType)
                            .startParentActivity(
                                requireActivity(),
                                VisitStepListFragment::class.java
                            )
                        return@observe
                    }
                }
            }
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", selectedItem)
                .putExtra("KEY_PARAM2", mapping)
                .putExtra("KEY_PARAM3", selectedConfig)
                .putExtra("KEY_TYPE", mViewModel.visitType)
                .startParentActivity(requireActivity(), SignInFragment::class.java)
            // Only the sign-in path reloads the list after starting the new screen.
            search()
        }
        // Placeholders shown until planVisitListCountLiveData delivers the counts.
        binding.progress1One?.setText("-")
        binding.progress1Two?.setText("/-")
        binding.progress2One?.setText("-")
        binding.progress2Two?.setText("/-")
    }

    fun search() {
        // The progress shown here is hidden in the planVisitListLiveData observer.
        setProgressVisible(true)
        mViewModel.planVisitList()
    }

    override fun search(selectedDate: String?) {
        // The date is stored on the view model before the reload, so the list request uses it.
        mViewModel.queryDate = selectedDate
        search()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_plan_visit_list_layout
    }

    /**
     * Adapter that holds two code-to-label maps, filled from dictionary data, which every row
     * reads when it is bound.
     */
    private class DataAdapter :
        BaseQuickAdapter<PlanVisitListItemEntity, PlanVisitViewHolder>(R.layout.item_plan_visit_layout),
        LoadMoreModule {
        var mapStatus = HashMap<String, String>()
        var mapLevel = HashMap<String, String>()

        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach {
                // A null code or value is stored as an empty string, and a repeated code keeps the
                // last value.
                mapStatus.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            // All rows are redrawn because every label depends on these maps.
            notifyDataSetChanged()
        }

        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach {
                mapLevel.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: PlanVisitViewHolder, item: PlanVisitListItemEntity) {
            holder.bindData(item, mapStatus, mapLevel)
        }

        /**
         * Checks only the rows loaded so far, so a row at helpStatus "1" on a page not yet loaded
         * is not seen.
         */
        fun existsVisit(): Boolean {
            data.forEach {
                if (it.helpStatus == "1") {
                    return true
                }
            }
            return false
        }
    }

    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemPlanVisitLayoutBinding.bind(itemView)

        fun bindData(
            data: PlanVisitListItemEntity, mapStatus: HashMap<String, String>,
            mapLevel: HashMap<String, String>
        ) {
            // Shows the row number padded to two digits below 10: position 0 shows "01" and
            // position 11 shows "12".
            binding.textIndex?.setText(if (adapterPosition + 1 < 10) "0${adapterPosition + 1}" else (adapterPosition + 1).toString())
            binding.icon?.also { icon ->
                Glide.with(icon)
                    .load(data.shopImagePath)
                    .placeholder(R.mipmap.icon_client_logo)
                    .into(icon)
            }
            binding.terminalName?.setText("${data.clientName}")
            // Set again on each bind because holders are reused, and the else branch hides the
            // card.
            binding.cardStatus.visibility = View.VISIBLE
            // Maps helpStatus "0" to "3" to a label and colour; any other value hides the status
            // card and clears its text.
            when (data.helpStatus) {
                "0" -> {
                    binding.cardStatus?.setStrokeColor(itemView.context.resources!!.getColor(R.color.color_1556AD))
                    binding.textStatus?.setTextColor(itemView.context.resources!!.getColor(R.color.color_1556AD))
                    binding.textStatus?.setText("待协访")
                }
                "1" -> {
                    binding.cardStatus?.setStrokeColor(itemView.context.resources!!.getColor(R.color.color_1556AD))
                    binding.textStatus?.setTextColor(itemView.context.resources!!.getColor(R.color.color_1556AD))
                    binding.textStatus?.setText("协访中")
                }
                "2" -> {
                    binding.cardStatus?.setStrokeColor(itemView.context.resources!!.getColor(R.color.color_00763E))
                    binding.textStatus?.setTextColor(itemView.context.resources!!.getColor(R.color.color_00763E))
                    binding.textStatus?.setText("已协访")
                }
                "3" -> {
                    binding.cardStatus?.setStrokeColor(itemView.context.resources!!.getColor(R.color.color_D90C35))
                    binding.textStatus?.setTextColor(itemView.context.resources!!.getColor(R.color.color_D90C35))
                    binding.textStatus?.setText("异常")
                }
                else -> {
                    binding.cardStatus.visibility = View.GONE
                    binding.cardStatus?.setStrokeColor(itemView.context.resources!!.getColor(R.color.color_333333))
                    binding.textStatus?.setTextColor(itemView.context.resources!!.getColor(R.color.color_333333))
                    binding.textStatus?.setText("")
                }
            }
            // Builds one line of labels: terminal status, terminal level, then each tag, each
            // followed by a "|" separator.
            val build = SimplifySpanBuild()
            if (!TextUtils.isEmpty(data.terminalStatus)) {
                // A status code missing from the map adds nothing, which is always the case before
                // the dictionary has loaded.
                if (mapStatus.containsKey(data.terminalStatus)) {
                    build.append(
                        SpecialLabelUnit(
                            mapStatus[data.terminalStatus]
                                ?: "",
                            itemView.context.resources!!.getColor(R.color.color_1556AD),
                            Utils.dip2px(itemView.context, 10F),
                            itemView.context.resources!!.getColor(R.color.color_201556AD)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2F))
                            .setPadding(Utils.dip2px(itemView.context, 2F))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    build.append(
                        "|"
                    )
                }
            }
            if (!TextUtils.isEmpty(data.terminalLevel)) {
                // Same rule as the status label, using the level dictionary and orange colours.
                if (mapLevel.containsKey(data.terminalLevel)) {
                    build.append(
                        SpecialLabelUnit(
                            mapLevel[data.terminalLevel]
                                ?: "",
                            itemView.context.resources!!.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10F),
                            itemView.context.resources!!.getColor(R.color.color_20FF7700)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2F))
                            .setPadding(Utils.dip2px(itemView.context, 2F))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    build.append(
                        "|"
                    )
                }
            }
            data.tagList?.forEach {
                // Tags of type "freezer" are green and all other tags are orange; a null tag still
                // adds an empty orange label.
                if (it?.tagType == "freezer") {
                    build.append(
                        SpecialLabelUnit(
                            it.tagDescription
                                ?: "",
                            itemView.context.resources!!.getColor(R.color.color_00a858),
                            Utils.dip2px(itemView.context, 10F),
                            itemView.context.resources!!.getColor(R.color.color_2000a858)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2F))
                            .setPadding(Utils.dip2px(itemView.context, 2F))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                } else {
                    build.append(
                        SpecialLabelUnit(
                            it?.tagDescription
                                ?: "",
                            itemView.context.resources!!.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10F),
                            itemView.context.resources!!.getColor(R.color.color_20FF7700)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2F))
                            .setPadding(Utils.dip2px(itemView.context, 2F))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                }

                build.append(
                    "|"
                )
            }
            // Colour 0 is fully transparent, so the plain "|" separators do not show, while the
            // label units draw their own colours.
            binding.tagText?.setTextColor(0)
            binding.tagText?.setText(build.build())
            binding.terminalChannel?.setText(data.firstChannelName ?: "")
            binding.terminalAddress?.setText(data.clientAddress ?: "")
            binding.terminalAddress?.setText(data.clientAddress ?: "")
        }
    }
}
