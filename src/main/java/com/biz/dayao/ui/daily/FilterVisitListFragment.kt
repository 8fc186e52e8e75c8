/*
 * Shows a searchable, paged list of clients to visit, split into a terminal tab and a dealer tab,
 * and starts the visit flow for the row the user taps. Each search puts today's date, the search
 * text and the current device location into the view model, then asks for the first page. The
 * first page comes back through planVisitListLiveData and later pages through
 * planVisitListMoreLiveData. A tap starts a chain of view-model calls: createPlan (only when the
 * row has no visitStatus), then visitStep, then visitStepStatus, each fired from the observer of
 * the step before it. selectedItem and selectedConfig carry the tapped row and its step config
 * across these asynchronous steps until the last observer picks the screen to open.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.amap.api.maps.model.LatLng
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentFilterVisitListLayoutBinding
import com.biz.dayao.databinding.ItemPlanOtherVisitLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.SignInFragment
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.MapDialogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout

/**
 * Relies on the base class calling onAttach, then initView once the view exists, then initData, so
 * the view model and binding are ready before any search runs.
 */
class FilterVisitListFragment : BaseLiveDataFragment<PlanOtherVisitListViewModel>() {
    lateinit var binding: FragmentFilterVisitListLayoutBinding
    /**
     * Created on first need and then shared by search() and the address click, so both reuse one
     * location helper.
     */
    private var mQueryLocUtil: QueryLocUtil? = null
    /**
     * Stays null until a query is submitted, becomes an empty string when the box is cleared, and
     * is copied into the view model's clientName on every search.
     */
    private var searchKey: String? = null
    /**
     * Set on each row tap and read by the later observers in the visit chain; its id is
     * overwritten with the plan id returned by createPlan.
     */
    private var selectedItem: PlanVisitListItemEntity? = null
    /**
     * Holds the first visit step configuration returned for the tapped row; it is forwarded to the
     * next screen.
     */
    private var selectedConfig: VisitConfigEntity? = null
    /**
     * Read from the activity intent and only passed on unchanged to the screens opened from this
     * list.
     */
    private var filterVisit: String? = null
    /**
     * binding is bound to requireView(), so this must run after the view is inflated; the error
     * observer is registered first so failures from every later request are reported.
     */
    override fun initView() {
        observeErrorLiveData(mViewModel)
        val title = activity?.intent?.getStringExtra("KEY_TITLE") ?: ""
        setTitle(title)
        filterVisit = activity?.intent?.getStringExtra("KEY_FILTER")
        binding = FragmentFilterVisitListLayoutBinding.bind(requireView())
        // If the search view's text field can't be found, the styling is skipped and the defaults
        // stay.
        SearchViewUtil.findTextView(binding.searchView)?.apply {
            setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        }
        binding.list.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            // Transparent side lines draw nothing visible; they only reserve space around each
            // item, with the same sizes for every position.
            list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {

                /**
                 *  创建一个用于绘制item分割线的Divider
                 *
                 * @param itemPosition item在RecyclerView上的位置
                 * @return Divider
                 */
                override fun getDivider(itemPosition: Int): Y_Divider? {
                    // itemPosition is ignored, so every row, including the last, gets 14 on the
                    // left, 14 on the right and 12 at the bottom.
                    return divider(14f, 14f, 12f)
                }

                private fun divider(
                    leftPadding: Float,
                    rightPadding: Float,
                    bottomPadding: Float
                ): Y_Divider {
                    // Each side line is enabled but painted transparent, so only the size passed
                    // after the colour has any effect.
                    val builderDivider = Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), leftPadding, 0f, 0f
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), rightPadding, 0f, 0f
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), bottomPadding, 0f, 0f
                        )
                        .create()
                    return builderDivider
                }
            })
            // Inflated with the list as parent but not attached, so it gets RecyclerView layout
            // params; the adapter shows it whenever its data is empty.
            val emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty, binding.list, false)
            adapter.setEmptyView(emptyView)
            list.adapter = adapter
            // Only these two child views produce child-click callbacks; a tap anywhere else on the
            // row goes to the item click listener below.
            adapter.addChildClickViewIds(R.id.phone, R.id.terminalAddress)
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.phone -> {
                        // TextUtils.isEmpty treats null as empty, so a missing phone number shows
                        // the toast instead of dialling.
                        if (TextUtils.isEmpty(item?.clientPhone)) {
                            ToastUtils.showLong("电话号码异常")
                        } else {
                            Utils.phone(requireContext(), item?.clientPhone)
                        }
                    }
                    R.id.terminalAddress -> {
                        // The map dialog needs an address and both coordinates, so a row missing
                        // any of them stops here with a toast.
                        if (TextUtils.isEmpty(item?.clientAddress) || item?.latitude == null || item?.longitude == null) {
                            ToastUtils.showLong("地址信息异常")
                            return@setOnItemChildClickListener
                        }
                        if (null == mQueryLocUtil) {
                            mQueryLocUtil = QueryLocUtil(requireActivity())
                        }
                        // The callback receives the device's current location, which becomes the
                        // start point; the client's stored coordinates are the destination. The
                        // 0.0 fallbacks never apply, because null coordinates already returned
                        // above.
                        mQueryLocUtil?.queryLoc {
                            MapDialogUtil.showMapDialog(
                                requireContext(),
                                item?.clientAddress ?: "",
                                LatLng(it.latitude, it.longitude),
                                LatLng(item?.latitude?.toDouble() ?: 0.0, item?.longitude?.toDouble() ?: 0.0)
                            )
                        }
                    }
                }
            }
            // An empty visitStatus (null or "") means the client has no visit plan yet, so one is
            // created first; the createPlan observer then continues with visitStep. The progress
            // indicator shown here is hidden by whichever observer ends the chain.
            adapter.setOnItemClickListener { _, _, position ->
                selectedItem = adapter.getItem(position)
                if (TextUtils.isEmpty(selectedItem?.visitStatus)) {
                    setProgressVisible(true)
                    mViewModel.createPlan(selectedItem?.clientCode, selectedItem?.clientType)
                } else {
                    setProgressVisible(true)
                    mViewModel.visitStep(selectedItem?.clientType)
                }
            }
            // Asks for the next page; the new records reach the adapter through
            // planVisitListMoreLiveData.
            adapter.loadMoreModule?.setOnLoadMoreListener {
                mViewModel.planOtherVisitListMore()
            }
            // Load-more stays off until the first page reports that more data exists.
            adapter.loadMoreModule?.loadMoreComplete()
            adapter.loadMoreModule?.isEnableLoadMore = false
            binding.iconMoreFist.onClick {
                binding.list.smoothScrollToPosition(0)
            }
            // Shows the back-to-top button only after the list has scrolled more than 90dp, using
            // the estimate from getScollYDistance.
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (getScollYDistance() > Utils.dip2px(requireContext(), 90f)) {
                        binding.iconMoreFist.visibility = View.VISIBLE
                    } else {
                        binding.iconMoreFist.visibility = View.GONE
                    }
                }
            })
        }
        // A submit stores the query and searches right away; returning false leaves the default
        // submit handling to SearchView.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false;
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only clearing the box triggers a search, which brings back the unfiltered list;
                // typing non-empty text waits for a submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }

        })
        // The first tab is selected before the listener is attached, so no search fires from it;
        // the first search comes from initData. isHideIcon starts false to match the terminal tab.
        with(binding.tabLayout) {
            removeAllTabs()
            adapter.isHideIcon = false
            addTab(newTab().setText("终端").apply {
                select()
            })
            addTab(
                newTab().setText("经销商")
            )
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab 0 is the terminal list and shows index, icon and tags. Any other tab
                    // hides them and sets isTerminal false, so the next request asks for the other
                    // client kind. The list then scrolls to the top and is queried again.
                    if (tab?.position == 0) {
                        adapter.isHideIcon = false
                        mViewModel.isTerminal = true
                    } else {
                        adapter.isHideIcon = true
                        mViewModel.isTerminal = false
                    }
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }


        // The first-page result replaces all rows. isLoadMore decides whether the load-more footer
        // stays active or shows its end state.
        mViewModel.planVisitListLiveData.observe(this) {
            setProgressVisible(false)
            // Null records become an empty list, which makes the adapter show the empty view.
            adapter.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Later pages are appended to the existing rows, with the same load-more handling as the
        // first page.
        mViewModel.planVisitListMoreLiveData.observe(this) {
            adapter.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // The response is read as a JSON object with a visitPlanDetailId string, and that id is
        // stored on selectedItem so visitStepStatus queries the new plan. If the response is not
        // an object or lacks the key, the exception only hides the progress and the chain stops.
        // search() also reloads the list so the row picks up its new state.
        mViewModel.createPlanLiveData.observe(this) {
            try {
                val id = it.asJsonObject.get("visitPlanDetailId").asString
                LogUtil.print("visitPlanDetailId:$id")
                selectedItem?.id = id
                LogUtil.print("id:${this@FilterVisitListFragment.id}")
                setProgressVisible(true)
                mViewModel.visitStep(selectedItem?.clientType)
                search()
            } catch (e: Exception) {
                setProgressVisible(false)
            }
        }

        // For a null or empty step list, the progress is hidden and error is called with a
        // message, so no navigation happens.
        mViewModel.visitStepLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                setProgressVisible(false)
                error("未获取到步骤数据")
            } else {
                setProgressVisible(true)
                // Only the first configuration is used, even when several are returned.
                selectedConfig = it[0]
                mViewModel.visitStepStatus(selectedItem?.id)
            }
        }
        // Picks the next screen. A row with visitStatus "2" goes straight to the step list.
        // Otherwise, if the config has a sign-in form and the status result has an entry with the
        // same formCode, sign-in is treated as done and the step list opens. Example: formCode "A"
        // in both opens VisitStepListFragment; if "A" is absent from the result, SignInFragment
        // opens. signIn may be null when the config has no sign-in mapping.
        mViewModel.visitStepStatusLiveData.observe(this) {
            setProgressVisible(false)
            if (selectedItem?.visitStatus == "2") {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                    .putExtra("KEY_PARAM3", selectedConfig)
                    .putExtra("KEY_FILTER", filterVisit)
                    .putExtra("KEY_TYPE", mViewModel.visitType)
                    .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                return@observe
            }
            val signIn = selectedConfig?.formMappings?.find { it.isSignIn }
            if (signIn != null) {
                val item = it?.find { it.formCode == signIn.formCode }
                if (null != item) {
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                        .putExtra("KEY_PARAM2", signIn)
                        .putExtra("KEY_PARAM3", selectedConfig)
                        .putExtra("KEY_FILTER", filterVisit)
                        .putExtra("KEY_TYPE", mViewModel.visitType)
                        .startParentActivity(
                            requireActivity(),
                            VisitStepListFragment::class.java
                        )
                    return@observe
                }
            }
            IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                .putExtra("KEY_PARAM2", signIn)
                .putExtra("KEY_PARAM3", selectedConfig)
                .putExtra("KEY_FILTER", filterVisit)
                .putExtra("KEY_TYPE", mViewModel.visitType)
                .startParentActivity(requireActivity(), SignInFragment::class.java)
        }
        // Both dictionaries are fetched once per initView. When each arrives, the adapter redraws
        // its rows so status and level chips appear.
        mViewModel.dictData("mdm_terminal_level") {
            adapter.setLevelDictList(it)
        }
        mViewModel.dictData("mdm_terminal_status") {
            adapter.setStatusDictList(it)
        }
    }

    /**
     * The date is today's, formatted yyyy-MM-dd. The list request is sent from inside the location
     * callback, so it waits for a location fix and always carries fresh coordinates.
     */
    fun search() {
        mViewModel.queryDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        mViewModel.clientName = searchKey
        setProgressVisible(true)
        if (null == mQueryLocUtil) {
            mQueryLocUtil = QueryLocUtil(requireActivity())
        }
        mQueryLocUtil?.queryLoc {
            mViewModel.latitude = it.latitude
            mViewModel.longitude = it.longitude
            mViewModel.planOtherVisitList()
        }
    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one.
     * Example: first visible position 3, height 200px, top -50 gives 3*200+50 = 650. With no
     * visible row, findViewByPosition gives null, so the height is 0 and the result is 0.
     */
    fun getScollYDistance(): Int {
        val linearLayoutManager = binding.list.layoutManager as? LinearLayoutManager ?: return 0
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = linearLayoutManager.findViewByPosition(position)
        val itemHeight = firstVisiableChildView?.height ?: 0
        return position * itemHeight - (firstVisiableChildView?.top ?: 0)
    }

    /**
     * The view model is created here so it exists before initView registers its observers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(PlanOtherVisitListViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_filter_visit_list_layout
    }

    /**
     * The first search is posted 400ms after the view is ready, on the view's handler.
     */
    override fun initData() {
        requireView().postDelayed({
            search()
        }, 400)
    }

    /**
     * Lazily created on first use in initView, so the listeners, observers and tab callbacks all
     * work on the same instance.
     */
    private val adapter by lazy {
        DataAdapter()
    }

    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available to the fragment.
     */
    private class DataAdapter : BaseQuickAdapter<PlanVisitListItemEntity, PlanVisitViewHolder>(
        R.layout.item_plan_other_visit_layout
    ), LoadMoreModule {

        /**
         * Read on each bind; changing it alone doesn't redraw existing rows, but the tab listener
         * follows it with a search that replaces the data.
         */
        var isHideIcon = false

        /**
         * These maps turn dictionary codes into display labels; a null code or value is stored as
         * an empty string.
         */
        var mapStatus = hashMapOf<String, String>()
        var mapLevel = hashMapOf<String, String>()

        /**
         * Replaces the whole map rather than merging into it, then redraws every row.
         */
        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach {
                mapStatus[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach {
                mapLevel[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: PlanVisitViewHolder, item: PlanVisitListItemEntity) {
            holder.bindData(item, isHideIcon, mapStatus, mapLevel)
        }
    }

    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemPlanOtherVisitLayoutBinding.bind(itemView)

        /**
         * Views are recycled, so every branch sets the text, colour and visibility it uses, which
         * keeps a reused row from showing stale state.
         */
        fun bindData(data: PlanVisitListItemEntity, isHideIcon: Boolean, mapStatus: HashMap<String, String>, mapLevel: HashMap<String, String>) {
            // Shows a 1-based index padded to two digits: position 0 shows "01" and position 9
            // shows "10".
            binding.textIndex?.text =
                if (adapterPosition + 1 < 10)
                    "0${adapterPosition + 1}" else "${(adapterPosition + 1)}"
            binding.icon?.apply {
                Glide.with(this)
                    .load(data.shopImagePath)
                    .placeholder(R.mipmap.icon_client_logo)
                    .into(this)
            }
            binding.terminalName?.text = data.clientName ?: ""
            // Made visible first because a recycled row may have been hidden by the else branch
            // below.
            binding.cardStatus.visibility = View.VISIBLE
            // Codes "0" to "3" each get their own colour and label: to visit, visiting, visited
            // and abnormal. Any other value, including null, hides the badge and resets its colour
            // and text.
            when (data.visitStatus) {
                "0" -> {
                    binding.cardStatus.setStrokeColor(
                        itemView.context.resources.getColor(
                            R.color.color_FF7700
                        )
                    )
                    binding.textStatus?.setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_FF7700
                        )
                    )
                    binding.textStatus?.text = "待拜访"
                }
                "1" -> {
                    binding.cardStatus.setStrokeColor(
                        itemView.context.resources.getColor(
                            R.color.color_1556AD
                        )
                    )
                    binding.textStatus?.setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_1556AD
                        )
                    )
                    binding.textStatus?.text = "拜访中"
                }
                "2" -> {
                    binding.cardStatus.setStrokeColor(
                        itemView.context.resources.getColor(
                            R.color.color_00763E
                        )
                    )
                    binding.textStatus?.setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_00763E
                        )
                    )
                    binding.textStatus?.text = "已拜访"
                }
                "3" -> {
                    binding.cardStatus.setStrokeColor(
                        itemView.context.resources.getColor(
                            R.color.color_D90C35
                        )
                    )
                    binding.textStatus?.setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_D90C35
                        )
                    )
                    binding.textStatus?.text = "异常"
                }
                else -> {
                    binding.cardStatus.visibility = View.GONE
                    binding.cardStatus.setStrokeColor(
                        itemView.context.resources.getColor(
                            R.color.color_333333
                        )
                    )
                    binding.textStatus?.setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_333333
                        )
                    )
                    binding.textStatus?.text = ""
                }
            }

            // Builds one line of chips: status, then level, then each tag, each followed by "|".
            // Status and level appear only when their code is in the loaded dictionary, so they
            // are missing until dictData returns.
            val simplifySpanBuild = SimplifySpanBuild()
            if (!TextUtils.isEmpty(data.terminalStatus)) {
                if (mapStatus.containsKey(data.terminalStatus)) {
                    simplifySpanBuild.append(
                        SpecialLabelUnit(
                            mapStatus[data.terminalStatus] ?: "",
                            itemView.context.resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_201556AD)
                        ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    simplifySpanBuild.append("|")
                }
            }
            if (!TextUtils.isEmpty(data.terminalLevel)) {
                if (mapLevel.containsKey(data.terminalLevel)) {
                    simplifySpanBuild.append(
                        SpecialLabelUnit(
                            mapLevel[data.terminalLevel] ?: "",
                            itemView.context.resources.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_20FF7700)
                        ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    simplifySpanBuild.append("|")
                }
            }
            // Tags of type "freezer" are drawn green; every other tag type uses the orange style
            // also used for level.
            data.tagList?.forEach { tag ->
                when(tag.tagType) {
                    "freezer" -> {
                        simplifySpanBuild.append(
                            SpecialLabelUnit(
                                tag.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_00a858),
                                Utils.dip2px(itemView.context, 10f),
                                itemView.context.resources.getColor(R.color.color_2000a858)
                            ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                                .setPadding(Utils.dip2px(itemView.context, 2f))
                                .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    }
                    else -> {
                        simplifySpanBuild.append(
                            SpecialLabelUnit(
                                tag.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_FF7700),
                                Utils.dip2px(itemView.context, 10f),
                                itemView.context.resources.getColor(R.color.color_20FF7700)
                            ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                                .setPadding(Utils.dip2px(itemView.context, 2f))
                                .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    }
                }
                simplifySpanBuild.append("|")
            }
            // The transparent text colour hides the plain "|" separators, while the chips keep
            // their own colours, so the separators act only as spacing.
            binding.tagText?.setTextColor(Color.TRANSPARENT)
            binding.tagText?.text = simplifySpanBuild.build()
            binding.terminalChannel?.text = data.clientRoute ?: ""
            binding.terminalAddress?.text = data.clientAddress ?: ""
            // A null distance shows just "m".
            binding.terminalDistance?.text = "${data.distance ?: ""}m"

            // In dealer mode the index, logo and chips are hidden, and the channel title is
            // changed to the authorised-channel label.
            if (isHideIcon) {
                binding.textIndex?.visibility = View.GONE
                binding.icon?.visibility = View.GONE
                binding.terminalChannelTitle?.text="授权渠道:"
                binding.tagText?.visibility = View.GONE
            } else {
                binding.textIndex?.visibility = View.VISIBLE
                binding.icon?.visibility = View.VISIBLE
                binding.tagText?.visibility = View.VISIBLE
            }

        }

    }
}
