/*
 * Builds a product picker for a store visit: a category tree on the left and a paged product list
 * on the right, where each product gets a count in big units (件) and small units (瓶). Tapping a
 * category or one of its children, or submitting or clearing the search text, starts a new query
 * for page 1. Load-more asks for the next page. Picked products live in the right adapter's
 * cacheSelect map, keyed by product id. The submit button posts them as a
 * VisitInventoryStockProductEvent over EventBus and closes the screen. onAttach creates the view
 * model before initView wires up the views, and initData then starts the first loads.
 */
package com.biz.dayao.ui.daily.cross

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitInventoryStockProductLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryChildLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryStockProductAddLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.stock.VisitInventoryStockProductEvent
import com.biz.dayao.ui.dialog.CountEditDialog
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 到店 交叉销售-商品列表
 */
class VisitCrossSellingGoodsProductFragment : BaseLiveDataFragment<VisitCrossSellingGoodsViewModel>() {

    /**
     * Bound in initView from the already inflated root view, so it must not be read before
     * initView runs.
     */
    lateinit var binding: FragmentVisitInventoryStockProductLayoutBinding

    /**
     * Read from the "KEY_INFO" extra and passed unchanged to every product query, for both first
     * pages and later pages. It is null when the extra is absent.
     */
    private var filterCodeList: ArrayList<String>? = null
    /**
     * Its tenantCode goes with every product query.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Null until the first submit, and set to an empty string when the search text is cleared.
     */
    private var searchKey: String? = null
    /**
     * One-based page index: search() resets it to 1 and more() increments it.
     */
    private var page = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so that mViewModel exists before initView and initData use it.
        initViewModel(VisitCrossSellingGoodsViewModel::class.java)
    }

    override fun initView() {
        setTitle("商品列表")
        filterCodeList = activity?.intent?.getStringArrayListExtra("KEY_INFO")
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")

        binding = FragmentVisitInventoryStockProductLayoutBinding.bind(requireView())

        //搜索输入框
        val textView = SearchViewUtil.findTextView(binding.searchView)
        // findTextView may return null, in which case the styling is skipped.
        textView?.apply {
            setTextColor(requireContext().getCompatColor(R.color.color_333333))
            setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        binding.leftList.adapter = adapterLeft
        // Picking a child category stores its code on the parent, so search() queries with that
        // child code.
        adapterLeft.onChildItemClickOnNext = {
            search()
        }
        // isSelected is worked out before clearSelect wipes every flag. Tapping the already
        // expanded category therefore collapses it, and tapping another one expands that one.
        // selectCode always moves to the tapped category.
        adapterLeft.setOnItemClickListener { _, _, position ->
            val item = adapterLeft.getItem(position)
            adapterLeft.selectCode = item.code
            val isSelected = !item.isUserSelected
            adapterLeft.clearSelect()
            item.isUserSelected = isSelected
            // A null childrenData means the children have never been fetched. They are loaded once
            // and cached on the item, so later taps skip the request. An empty result marks a leaf
            // category, which is searched at once.
            if (item.childrenData == null) {
                setProgressVisible(true)
                mViewModel.productLevelTreeChild(adapterLeft.selectCode) {
                    setProgressVisible(false)
                    item.childrenData = it
                    adapterLeft.notifyDataSetChanged()
                    if (item.childrenData?.size == 0) {
                        //无下级搜索
                        search()
                    }
                }
                // Redraws right away so the highlight shows while the request is pending. The
                // return keeps the code below, which uses childrenData!!, from running while the
                // list is still null.
                adapterLeft.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            // A leaf has no child code, so findChildSelectCode falls back to this category's own
            // code.
            if (item.childrenData!!.size == 0) {
                //无下级搜索
                adapterLeft.notifyDataSetChanged()
                search()
                return@setOnItemClickListener
            }

            // For a category that has children but no chosen child, the tap only expands or
            // collapses it. Products are not queried until a child is picked.
            if (TextUtils.isEmpty(item.selectChildCode)) {
                adapterLeft.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            adapterLeft.notifyDataSetChanged()

            // A collapsing tap keeps the current list. Example: category A with child B chosen;
            // the first tap collapses A and does not search, and the second tap expands A and
            // searches with B again.
            if (!item.isUserSelected) return@setOnItemClickListener

            search()
        }
        // The top-level category list replaces the left adapter's contents.
        mViewModel.productLevelTreeLiveData.observe(this) {
            adapterLeft.setNewInstance(it?.toMutableList())
        }

        // A first-page result replaces the product list, and isLoadMore decides whether scrolling
        // may ask for another page.
        mViewModel.productInventoryLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }

        // A later-page result is appended to the list, with the same rule for enabling load-more.
        mViewModel.productInventoryMoreLiveData.observe(this) {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }

        //文本搜索
        binding.searchView?.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false lets the SearchView also run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only clearing the text re-queries; other typing waits for a submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })

        // Registers the selection icon and both count fields for the child-click listener below.
        adapter?.addChildClickViewIds(R.id.delete, R.id.stockUser1, R.id.stockUser2)
        adapter?.setOnItemChildClickListener { _, childView, position ->
            val item = adapter.getItem(position)
            // The selection icon toggles the product. Adding it stores the row object itself,
            // under an empty key if its id is null, and removing it drops the entry.
            if (childView.id == R.id.delete) {
                if (adapter.cacheSelect.containsKey(item.id)) {
                    adapter.cacheSelect.remove(item?.id)
                } else {
                    adapter.cacheSelect[item?.id ?: ""] = item
                }
                adapter.notifyDataSetChanged()

                changeTotalText()
            } else if (childView.id == R.id.stockUser1) {
                //件
                CountEditDialog.show(baseActivity) {
                    val count = it.toInt()

                    // For a selected product, the cached entry is edited, because rows bind their
                    // counts from it and the totals sum it. Otherwise the row's own count is set,
                    // and that count is carried along if the row is selected later, since the row
                    // object itself is what gets cached.
                    if (adapter.cacheSelect.containsKey(item.id)) {
                        adapter.cacheSelect[item.id]?.bigCount = count
                    } else {
                        item.bigCount = count
                    }
                    adapter.notifyDataSetChanged()

                    changeTotalText()
                }
            } else if (childView.id == R.id.stockUser2) {
                //瓶
                CountEditDialog.show(baseActivity) {
                    val count = it.toInt()
                    if (adapter.cacheSelect.containsKey(item.id)) {
                        adapter.cacheSelect[item.id]?.smallCount = count
                    } else {
                        item.smallCount = count
                    }
                    adapter.notifyDataSetChanged()

                    changeTotalText()
                }
            }
        }

        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first page reports isLoadMore.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        // Adds a transparent 12f gap below each product row; the side lines have zero width.
        binding.rightList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                    .create()
            }

            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 0f, 12f)
            }
        })

        binding.rightList.layoutManager = LinearLayoutManager(requireContext())
        binding.rightList.adapter = adapter

        // Posts the selections in the map's iteration order, not the order they were picked, and
        // then closes the screen.
        binding.btnSubmit.onClick {
            EventBus.getDefault().post(
                VisitInventoryStockProductEvent(adapter.selectList())
            )

            finish()
        }

        // Starts the footer at 0 products and 0件0瓶.
        changeTotalText()
    }

    /**
     * Starts a fresh query: page goes back to 1, and the category is the chosen child of the
     * current category if there is one, otherwise the category itself, or null when nothing has
     * been tapped.
     */
    private fun search() {
        setProgressVisible(true)
        page = 1

        val codeChild = adapterLeft.findChildSelectCode()
        mViewModel.productInventory(
            filterCodeList, codeChild,
            searchKey, mPlanVisitListItemEntity?.tenantCode, page = page
        )
    }

    /**
     * Increments the page before asking, so the request is for the following page. It uses the
     * same category, filter and search key as the last search.
     */
    private fun more() {
        page += 1

        val codeChild = adapterLeft.findChildSelectCode()
        mViewModel.productInventoryMore(
            filterCodeList, codeChild,
            searchKey, mPlanVisitListItemEntity?.tenantCode, page = page
        )
    }

    /**
     * Starts the category load and the first product page one after the other, without waiting
     * between them. Each result reaches its own LiveData observer.
     */
    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        mViewModel.productLevelTree()
        search()
    }

    private fun changeTotalText() {
        // The product count is the number of distinct selected ids. Totals treat null counts as 0:
        // two picks with big counts 2 and null and small counts 3 and 5 show "2件8瓶".
        binding.cartCount.text = "${adapter.cacheSelect.keys.size}" //单品数量
        binding.totalCount.text = "${adapter.totalBigUnit()}件${adapter.totalSmallUnit()}瓶"  //总数量
    }

    /**
     * 商品列表
     */
    private class DataRightAdapter : BaseQuickAdapter<VisitProductEntity, ProductViewHolder>(R.layout.item_visit_inventory_stock_product_add_layout),
        LoadMoreModule {
        /**
         * Holds the selection, keyed by product id, and is the source of the counts for selected
         * products. The adapter is created once, so selections survive new searches even when the
         * rows are replaced by fresh objects.
         */
        var cacheSelect = hashMapOf<String, VisitProductEntity>()

        override fun convert(holder: ProductViewHolder, item: VisitProductEntity) {
            holder.bindData(item, cacheSelect)
        }

        /**
         * Copies every cached entry into a new list; the map itself is not handed out.
         */
        fun selectList(): ArrayList<VisitProductEntity> {
            val newList = ArrayList<VisitProductEntity>()
            for (id in cacheSelect.keys) {
                val visitProductEntity = cacheSelect[id]!!
                newList.add(visitProductEntity)
            }

            return newList
        }

        /**
         * Adds up bigCount over all selected products, counting null as 0.
         */
        fun totalBigUnit(): Int {
            var totalBigUnit = 0
            for (id in cacheSelect.keys) {
                val visitProductEntity = cacheSelect[id]!!
                totalBigUnit += visitProductEntity.bigCount ?: 0
            }
            return totalBigUnit
        }

        /**
         * Adds up smallCount over all selected products, counting null as 0.
         */
        fun totalSmallUnit(): Int {
            var totalSmallUnit = 0
            for (id in cacheSelect.keys) {
                val visitProductEntity = cacheSelect[id]!!
                totalSmallUnit += visitProductEntity.smallCount ?: 0
            }
            return totalSmallUnit
        }
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitInventoryStockProductAddLayoutBinding = ItemVisitInventoryStockProductAddLayoutBinding.bind(itemView)

        /**
         * Selected products show the counts and the checked icon from the cached entry, and others
         * show the row's own counts and the add icon. A null count shows as blank.
         */
        fun bindData(data: VisitProductEntity, cacheSelect: HashMap<String, VisitProductEntity>) {
            with(data) {
                Glide.with(binding.icon)
                    .load(productPictureUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.icon_client_logo)
                    )
                    .into(binding.icon)
                binding.productName.text = productName ?: ""
                binding.space.text = "规格：$spec"

                binding.stockUser1Unit.text = "$bigUnit"
                binding.stockUser2Unit.text = "$smallUnit"

                if (!cacheSelect.containsKey(id)) {
                    binding.stockUser1.text = "${bigCount ?: ""}"
                    binding.stockUser2.text = "${smallCount ?: ""}"

                    Glide.with(binding.delete)
                        .load(R.drawable.vector_card_add)
                        .into(binding.delete)
                } else {
                    val visitProductEntity = cacheSelect[id]
                    binding.stockUser1.text = "${visitProductEntity?.bigCount ?: ""}"
                    binding.stockUser2.text = "${visitProductEntity?.smallCount ?: ""}"

                    Glide.with(binding.delete)
                        .load(R.drawable.cb_selected)
                        .into(binding.delete)
                }
            }
        }
    }

    /**
     * 产品分类
     */
    private class DataLeftAdapter : BaseQuickAdapter<ProductLevelTreeEntity, CategoryViewHolder>(R.layout.item_visit_inventory_product_left_category_layout) {
        /**
         * Code of the last tapped top-level category. It controls which row is highlighted and
         * expanded, and it is the fallback code for queries.
         */
        var selectCode: String? = null
        /**
         * Set by the fragment and called after a child category is picked.
         */
        var onChildItemClickOnNext: () -> Unit = {}

        /**
         * The child click listener is set again on every bind because holders are reused across
         * categories, so the closure must capture the current item.
         */
        override fun convert(holder: CategoryViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectCode)

            holder.adapterChild.setOnItemClickListener { _, _, position ->
                val childItem = holder.adapterChild.getItem(position)
                // The child code is kept on the parent item so it survives rebinds and collapsing,
                // and so findChildSelectCode can find it.
                item.selectChildCode = childItem.code

                holder.adapterChild.selectChildCode = childItem.code
                holder.adapterChild.notifyDataSetChanged()

                onChildItemClickOnNext()
            }
        }

        /**
         * Returns the chosen child code of the selected category when it has one, otherwise
         * selectCode itself. Example: with A selected and child B chosen it returns B; with no
         * child chosen it returns A.
         */
        fun findChildSelectCode(): String? {
            data.forEach {
                if (TextUtils.equals(selectCode, it.code) && !TextUtils.isEmpty(it.selectChildCode)) {
                    return it.selectChildCode
                }
            }
            return selectCode
        }

        /**
         * Clears only the expansion flags. Each category's selectChildCode is kept, so a
         * remembered child is used again when its category reopens.
         */
        fun clearSelect() {
            data.forEach {
                it.isUserSelected = false
            }
        }
    }

    /**
     * 产品分类-子
     */
    private class DataLeftChildAdapter : BaseQuickAdapter<ProductLevelTreeEntity, CategoryChildViewHolder>(R.layout.item_visit_inventory_product_left_category_child_layout) {
        /**
         * Code of the chosen child; it decides which child row shows its marker.
         */
        var selectChildCode: String? = null

        override fun convert(holder: CategoryChildViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectChildCode)
        }
    }

    private class CategoryChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitInventoryProductLeftCategoryChildLayoutBinding = ItemVisitInventoryProductLeftCategoryChildLayoutBinding.bind(itemView)

        fun bindData(data: ProductLevelTreeEntity, selectCode: String?) {
            binding.title.text = data.name

            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned.
            if (TextUtils.equals(selectCode, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
            }
        }
    }

    private class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitInventoryProductLeftCategoryLayoutBinding = ItemVisitInventoryProductLeftCategoryLayoutBinding.bind(itemView)
        /**
         * Each holder has one child adapter, attached once in init and refilled on every bind.
         */
        val adapterChild by lazy {
            DataLeftChildAdapter()
        }

        init {
            binding.childList.layoutManager = LinearLayoutManager(itemView.context)
            binding.childList.adapter = adapterChild
        }

        /**
         * The child list is shown only for the selected category, and only when its children are
         * loaded and non-empty and it is expanded. All other rows hide it and use the white
         * background.
         */
        fun bindData(data: ProductLevelTreeEntity, selectCode: String?) {
            binding.title.text = data.name

            if (TextUtils.equals(selectCode, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_F5F5F5))

                if ((data.childrenData?.size ?: 0) > 0 && data.isUserSelected) {
                    binding.childList.visibility = View.VISIBLE
                    adapterChild.selectChildCode = data.selectChildCode
                    adapterChild.setNewInstance(data.childrenData?.toMutableList())
                } else {
                    binding.childList.visibility = View.GONE
                }
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.white))

                binding.childList.visibility = View.GONE
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_inventory_stock_product_layout
    }

    private val adapterLeft by lazy {
        DataLeftAdapter()
    }
    private val adapter by lazy {
        DataRightAdapter()
    }
}
