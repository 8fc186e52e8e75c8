/*
 * Lets the user pick competitor products for a visit from a category list on the left and a paged
 * product list on the right. The starting selection comes from the activity intent as JSON.
 * Submitting posts the selection on EventBus as a VisitCompetitionProductEvent and closes the
 * screen. Category taps and search queries both call search(), which asks the view model for page
 * 1 using the code from findChildSelectCode(). The results come back through LiveData observers
 * that either replace or append the right-hand list and switch load-more on or off. Tapping a
 * product's icon toggles it in selectMap, which the right adapter reads through its isSelect
 * callback.
 */
package com.biz.dayao.ui.daily.competition

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitInventoryStockProductLayoutBinding
import com.biz.dayao.databinding.ItemVisitCompetitionProductAddLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryChildLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitCompetitionProductEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class VisitCompetitionProductFragment : BaseLiveDataFragment<VisitCompetitionViewModel>() {
    override fun getLayout(): Int {
        return R.layout.fragment_visit_inventory_stock_product_layout
    }

    /**
     * Bound from requireView() in initView; changeTotalText and the click handlers depend on it
     * being assigned first.
     */
    lateinit var binding: FragmentVisitInventoryStockProductLayoutBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view exists, so mViewModel is ready when initView and initData
        // use it.
        initViewModel(VisitCompetitionViewModel::class.java)
    }

    /**
     * Of these intent extras, only clientType and clientCode of the plan item are read here, and
     * both are passed into every product request.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null

    private var searchKey: String? = null
    /**
     * Holds the chosen products keyed by competitiveCode, with a null code mapped to "". Being a
     * LinkedHashMap, it keeps the order of selection, and the submit button emits items in that
     * order.
     */
    private val selectMap = linkedMapOf<String, VisitCompetitionProductEntity>()
    /**
     * Page numbers start at 1: search() resets to 1 and more() increments before asking for the
     * next page.
     */
    private var page: Int = 1

    override fun initView() {
        setTitle("商品列表")
        // A missing extra makes Gson return null, which fails the non-null assignment below and
        // lands in the empty catch, as does malformed JSON; the selection then starts empty.
        val json = activity?.intent?.getStringExtra("KEY_INFO")
        try {
            val entityListType: Type =
                object : TypeToken<List<VisitCompetitionProductEntity>>() {}.type
            val result: List<VisitCompetitionProductEntity> = Gson().fromJson(json, entityListType)
            // Cleared before filling so a repeated initView does not merge old entries with the
            // intent's list.
            selectMap.clear()
            result.forEach {
                selectMap[it.competitiveCode ?: ""] = it
            }
        } catch (e: Exception) {
        }
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra<VisitMappingEntity>("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra<VisitConfigEntity>("KEY_PARAM3")

        binding = FragmentVisitInventoryStockProductLayoutBinding.bind(requireView())
        val mSearchTextView = SearchViewUtil.findTextView(binding.searchView)
        // The styling is skipped when SearchViewUtil cannot find the text view inside the
        // SearchView.
        if (mSearchTextView != null) {
            mSearchTextView.setTextColor(
                getCompatColor(
                    requireContext(),
                    R.color.color_333333
                )
            )
            mSearchTextView.setHintTextColor(
                getCompatColor(
                    requireContext(),
                    R.color.color_999999
                )
            )
            mSearchTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        binding.leftList.adapter = adapterLeft
        // A child tap has already stored the child code on its category, so search() picks it up
        // through findChildSelectCode.
        adapterLeft.onChildItemClickOnNext = {
            search()
        }
        adapterLeft.setOnItemClickListener { _, view, position ->
            var data = adapterLeft.getItem(position)
            adapterLeft.selectCode = data.code
            // Tapping the already expanded category gives select = false, which collapses it. It
            // stays the highlighted selectCode because clearSelect only resets isUserSelected.
            val select = !data.isUserSelected
            adapterLeft.clearSelect()
            data.isUserSelected = select
            // Children load on first tap only. The callback stores them and redraws, and searches
            // when the category turns out to have none.
            if (data.childrenData == null) {
                setProgressVisible(true)
                mViewModel.productLevelTreeChild(adapterLeft.selectCode) {
                    setProgressVisible(false)
                    data.childrenData = it
                    adapterLeft.notifyDataSetChanged()
                    // A null result leaves childrenData null, so no search runs and the next tap
                    // fetches the children again.
                    if (data.childrenData?.size == 0) {
                        search()
                    }
                }
                // Redraws at once so the highlight shows before the children arrive.
                adapterLeft.notifyDataSetChanged()
            } else {
                // An empty child list means products are searched by the category code itself.
                if (data.childrenData!!.size == 0) {
                    adapterLeft.notifyDataSetChanged()
                    search()
                } else if (TextUtils.isEmpty(data.selectChildCode)) {
                    adapterLeft.notifyDataSetChanged()
                } else {
                    adapterLeft.notifyDataSetChanged()
                    // A previously chosen child is searched again only when expanding; collapsing
                    // keeps the current product list.
                    if (data.isUserSelected) {
                        search()
                    }
                }
            }
        }
        mViewModel.productLevelTreeLiveData.observe(this) {
            adapterLeft.setNewInstance(it?.toMutableList())
        }
        // A first page replaces the right list, and isLoadMore decides whether scrolling to the
        // end fetches another page or shows the end marker.
        mViewModel.addProductListLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // A further page from more() is appended, with the same load-more switching as the first
        // page.
        mViewModel.addProductListMoreLiveData.observe(this) {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            // Clearing the text resets the key and reloads the unfiltered list; typing non-empty
            // text waits for submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        // Each row asks selectMap at bind time, so the icon reflects the current selection after
        // any redraw.
        adapter.isSelect = {
            selectMap.containsKey(it.competitiveCode ?: "")
        }
        adapter.addChildClickViewIds(R.id.delete)
        // The delete view works as a toggle: a product already in selectMap is removed, otherwise
        // it is added. All rows are then redrawn and the count updated.
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.delete -> {
                    if (selectMap.containsKey(data.competitiveCode ?: "")) {
                        selectMap.remove(data.competitiveCode ?: "")
                    } else {
                        selectMap[data.competitiveCode ?: ""] = data
                    }
                    adapter.notifyDataSetChanged()
                    changeTotalText()
                }
            }
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first page arrives with isLoadMore set.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.rightList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            // Every row gets the same divider: zero-width transparent side lines and a transparent
            // bottom gap of 12, so only spacing is visible.
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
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
                    ).create()
            }
        })
        binding.rightList.layoutManager = LinearLayoutManager(requireContext())
        binding.rightList.adapter = adapter
        binding.btnSubmit.onClick {
            val array = arrayListOf<VisitCompetitionProductEntity>()
            // Iterating keys in insertion order keeps the posted list in the order the products
            // were picked.
            selectMap.keys.forEach {
                val item = selectMap[it]
                if (item != null) {
                    array.add(item)
                }
            }
            // The selection is handed over by event rather than an activity result, then the host
            // activity is closed.
            EventBus.getDefault().post(VisitCompetitionProductEvent(array))
            finish()
        }
        changeTotalText()
    }

    /**
     * Restarts paging at 1. For example, category A with child A1 chosen queries "A1", A with no
     * child chosen queries "A", and with no category tapped the code is null.
     */
    private fun search() {
        setProgressVisible(true)
        page = 1
        val code = adapterLeft.findChildSelectCode()
        mViewModel.addProductList(
            code,
            searchKey,
            mPlanVisitListItemEntity?.clientType,
            mPlanVisitListItemEntity?.clientCode,
            page
        )
    }

    /**
     * Uses the same category code and search key as the last search, asking for the next page
     * number.
     */
    private fun more() {
        page += 1
        val code = adapterLeft.findChildSelectCode()
        mViewModel.addProductListMore(
            code,
            searchKey,
            mPlanVisitListItemEntity?.clientType,
            mPlanVisitListItemEntity?.clientCode,
            page
        )
    }

    /**
     * Loads the category tree and an unfiltered first page in parallel; no category is selected
     * yet, so the product code is null.
     */
    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        mViewModel.productLevelTree()
        search()
    }

    /**
     * Shows how many products are selected and hides the total views, which this screen does not
     * use.
     */
    private fun changeTotalText() {
        binding.cartCount?.text = "${selectMap.size}"
        binding.totalCount?.visibility = View.GONE
        binding.titleTotalCount?.visibility = View.GONE
    }

    /**
     * Each category row owns its own child adapter, created in init and attached to the nested
     * childList.
     */
    class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding =
            ItemVisitInventoryProductLeftCategoryLayoutBinding.bind(itemView)

        val adapterChild by lazy {
            DataLeftChildAdapter()
        }

        init {
            binding.childList.layoutManager = LinearLayoutManager(itemView.context)
            binding.childList.adapter = adapterChild
        }

        /**
         * Only the row whose code equals value is highlighted. Its children are shown only when it
         * is expanded and has at least one child, with the stored selectChildCode marked.
         */
        fun bindData(data: ProductLevelTreeEntity, value: String?) {
            binding.title.text = data.name
            if (TextUtils.equals(value, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
                binding.root.setBackgroundColor(
                    getCompatColor(
                        itemView.context,
                        R.color.color_F5F5F5
                    )
                )
                if ((data.childrenData?.size ?: 0) > 0 && data.isUserSelected) {
                    binding.childList.visibility = View.VISIBLE
                    adapterChild.selectChildCode = data.selectChildCode
                    adapterChild.setNewInstance(data.childrenData?.toMutableList())
                } else {
                    binding.childList.visibility = View.GONE
                }
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
                binding.root.setBackgroundColor(
                    getCompatColor(
                        itemView.context,
                        R.color.white
                    )
                )
                binding.childList.visibility = View.GONE
            }
        }
    }

    class CategoryChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding =
            ItemVisitInventoryProductLeftCategoryChildLayoutBinding.bind(itemView)

        /**
         * The marker is visible only on the child whose code equals the category's chosen child
         * code.
         */
        fun bindData(data: ProductLevelTreeEntity, value: String?) {
            binding.title.text = data.name
            if (TextUtils.equals(value, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
            }
        }
    }

    class DataLeftAdapter :
        BaseQuickAdapter<ProductLevelTreeEntity, CategoryViewHolder>(
            R.layout.item_visit_inventory_product_left_category_layout
        ) {

        /**
         * The code of the highlighted category. It is compared with TextUtils.equals, so null
         * matches no row.
         */
        var selectCode: String? = null

        var onChildItemClickOnNext: () -> Unit = {}
        override fun convert(
            holder: CategoryViewHolder,
            item: ProductLevelTreeEntity
        ) {
            holder.bindData(item, selectCode)
            // The listener is set again on every bind. The chosen code is written to the parent
            // item so it survives rebinding, and to the child adapter so the marker moves at once.
            holder.adapterChild.setOnItemClickListener { adapter, view, position ->
                val data = holder.adapterChild.getItem(position)
                item.selectChildCode = data.code
                holder.adapterChild.selectChildCode = data.code
                holder.adapterChild.notifyDataSetChanged()
                onChildItemClickOnNext()
            }
        }

        // The chosen child code of the selected category, otherwise the category code itself
        fun findChildSelectCode(): String? {
            data.forEach {
                if (TextUtils.equals(selectCode, it.code) && !TextUtils.isEmpty(it.selectChildCode)) {
                    return it.selectChildCode
                }
            }
            return selectCode
        }

        /**
         * Only collapses categories. Each selectChildCode is kept, so reselecting a category
         * brings back its earlier child choice in findChildSelectCode.
         */
        fun clearSelect() {
            data.forEach {
                it.isUserSelected = false
            }
        }
    }

    class DataLeftChildAdapter :
        BaseQuickAdapter<ProductLevelTreeEntity, CategoryChildViewHolder>(
            R.layout.item_visit_inventory_product_left_category_child_layout
        ) {
        /**
         * Read by CategoryChildViewHolder.bindData to mark the chosen child; DataLeftAdapter sets
         * it before loading the children.
         */
        var selectChildCode: String? = null
        override fun convert(
            holder: CategoryChildViewHolder,
            item: ProductLevelTreeEntity
        ) {
            holder.bindData(item, selectChildCode)
        }
    }

    val adapterLeft by lazy {
        DataLeftAdapter()
    }

    class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitCompetitionProductAddLayoutBinding.bind(itemView)
        /**
         * The icon on the delete view shows the selected drawable when isSelect returns true and
         * the add drawable otherwise. The taste text is prefixed with a fixed label.
         */
        fun bindData(data: VisitCompetitionProductEntity, isSelect: (VisitCompetitionProductEntity) -> Boolean) {
            Glide.with(binding.icon)
                .load("")
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.icon_client_logo)
                )
                .into(binding.icon)
            binding.productName.text = data.competitiveName ?: ""
            binding.space.text = "口味：${data.taste ?: ""}"
            if (isSelect(data)){
                Glide.with(binding.delete).load(R.drawable.cb_selected).into(binding.delete)
            }else{
                Glide.with(binding.delete).load(R.drawable.vector_card_add).into(binding.delete)
            }
        }
    }

    class DataRightAdapter :
        BaseQuickAdapter<VisitCompetitionProductEntity, ProductViewHolder>(
            R.layout.item_visit_competition_product_add_layout
        ),
        LoadMoreModule {
        /**
         * Defaults to false for every product until the fragment wires it to selectMap in
         * initView.
         */
        var isSelect: (VisitCompetitionProductEntity) -> Boolean = { false }
        override fun convert(holder: ProductViewHolder, item: VisitCompetitionProductEntity) {
            holder.bindData(item, isSelect)

        }

    }

    private val adapter by lazy {
        DataRightAdapter()
    }
}
