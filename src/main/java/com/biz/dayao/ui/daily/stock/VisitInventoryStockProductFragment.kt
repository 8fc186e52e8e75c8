/*
 * Lets the user pick products for an inventory-stock visit from a two-level category tree on the
 * left and a paged product list on the right, then posts the chosen products over EventBus and
 * closes. A left-side click changes the selected category or subcategory, and `search()` reloads
 * page 1 using the code from `adapterLeft.findChildSelectCode()` plus the search keyword. `more()`
 * appends later pages through a separate LiveData. Picked products live in
 * `DataRightAdapter.cacheSelect`, keyed by product id, and outlast list reloads, so picks and
 * counts survive a change of category or keyword. `changeTotalText()` must run after every change
 * to `cacheSelect` to keep the cart counter right.
 */
package com.biz.dayao.ui.daily.stock

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import com.biz.dayao.ui.daily.visit.VisitViewModel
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
 * Screen that drives `VisitViewModel` for the category tree, the first page and the next pages,
 * and renders the results into `adapterLeft` and `adapter`.
 */
class VisitInventoryStockProductFragment : BaseLiveDataFragment<VisitViewModel>() {

    lateinit var binding: FragmentVisitInventoryStockProductLayoutBinding
    override fun getLayout(): Int = R.layout.fragment_visit_inventory_stock_product_layout
    /**
     * Codes from the activity intent, passed unchanged into every product query.
     */
    private var filterCodeList: ArrayList<String>? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Null until a query is submitted, and an empty string once the box is cleared; both are sent
     * as they are to the view model.
     */
    private var searchKey: String? = null
    /**
     * Set back to 1 by `search()` and raised by `more()`, so paging always continues from the last
     * full reload.
     */
    private var page = 1

    /**
     * The view model is created here so that it exists before `initView` and `initData` use
     * `mViewModel`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
    }

    override fun initView() {
        setTitle("商品列表")
        // All four extras are read from the hosting activity's intent; any one missing leaves its
        // field null.
        filterCodeList = activity?.intent?.getStringArrayListExtra("KEY_INFO")
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        binding = FragmentVisitInventoryStockProductLayoutBinding.bind(requireView())
        val searchTextView: TextView? = SearchViewUtil.findTextView(binding.searchView)
        if(null != searchTextView) {
            searchTextView.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            searchTextView.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        binding.leftList.adapter = adapterLeft
        // Fired after a subcategory click, which has already stored the child code, so the new
        // query filters by that subcategory.
        adapterLeft.onChildItemClickOnNext = {
            search()
        }
        // Clicking the same top item twice flips `userSelected`, which expands or collapses its
        // subcategory list; clicking another item selects it and clears the flag on all the
        // others.
        adapterLeft.setOnItemClickListener { _, _, position ->
            val item = adapterLeft.getItem(position)
            adapterLeft.selectCode = item.code
            // The new state is taken before `clearSelect()` resets every item, and only then
            // applied to the clicked one.
            val userSelected = !item.userSelected
            adapterLeft.clearSelect()
            item.userSelected = userSelected
            // Choose the action from what is known about the children: null means not loaded yet,
            // empty means a leaf, and otherwise a search waits for a subcategory choice.
            when {
                null == item.childrenData -> {
                    //请求子分类
                    setProgressVisible(true)
                    // Children are fetched only once per item; after this they are cached in
                    // `childrenData`, so later clicks take the other branches.
                    mViewModel.productLevelTreeChild(adapterLeft.selectCode) {
                        setProgressVisible(false)
                        item.childrenData = it
                        adapterLeft.notifyDataSetChanged()
                        // A category that turns out to have no children is a leaf, so its products
                        // are loaded at once.
                        if (item.childrenData?.size == 0) search()
                    }
                    adapterLeft.notifyDataSetChanged()
                }
                0 == item.childrenData!!.size -> {
                    //选中一级分类,且该分类没有子分类,执行查询
                    adapterLeft.notifyDataSetChanged()
                    search()
                }
                TextUtils.isEmpty(item.selectChildCode) -> {
                    //有子分类但未选中,不执行查询
                    adapterLeft.notifyDataSetChanged()
                }
                else -> {
                    //选中子分类
                    adapterLeft.notifyDataSetChanged()
                    // A previously chosen subcategory is kept per top item, so re-expanding it
                    // searches again with that child; collapsing it (`userSelected` false) does
                    // not.
                    if (userSelected) search()
                }
            }
        }
        // Replaces the whole left tree whenever the top-level categories arrive.
        mViewModel.productLevelTreeLiveData.observe(this) {
            adapterLeft.setNewInstance(it?.toMutableList())
        }
        mViewModel.productInventoryLiveData.observe(this) {
            setProgressVisible(false)
            // A first-page result replaces the list; `isLoadMore` decides whether scrolling to the
            // end may ask for another page.
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Next-page results are appended rather than replaced; otherwise they mirror the
        // first-page handling.
        mViewModel.productInventoryMoreLiveData.observe(this) {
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
            override fun onQueryTextSubmit(keyword: String?): Boolean {
                searchKey = keyword
                search()
                return false
            }

            // Only clearing the box triggers a search while typing; a non-empty keyword waits for
            // submit.
            override fun onQueryTextChange(keyword: String?): Boolean {
                if (TextUtils.isEmpty(keyword)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        // Taps on these views are routed to the child click listener below instead of the row
        // click.
        adapter.addChildClickViewIds(R.id.delete, R.id.stockUser1, R.id.stockUser2)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.delete -> {
                    //点击添加或移除
                    if (adapter.cacheSelect.containsKey(item.id)) {
                        adapter.cacheSelect.remove(item.id)
                    } else {
                        // The row's own object is cached, so counts typed before it was picked
                        // stay with it; a null id is stored under the empty-string key.
                        adapter.cacheSelect[item.id ?: ""] = item
                    }
                    adapter.notifyDataSetChanged()
                    changeTotalText()
                }
                R.id.stockUser1 -> {
                    // The entered count goes to the cached copy when the product is picked, so it
                    // survives reloads; otherwise it goes to the row object only.
                    CountEditDialog.show(baseActivity) {
                        if (adapter.cacheSelect.containsKey(item.id)) {
                            adapter.cacheSelect[item.id]?.bigCount = it
                        } else {
                            item.bigCount = it
                        }
                        adapter.notifyDataSetChanged()
                        changeTotalText()
                    }
                }
                R.id.stockUser2 -> {
                    CountEditDialog.show(baseActivity) {
                        if (adapter.cacheSelect.containsKey(item.id)) {
                            adapter.cacheSelect[item.id]?.smallCount = it
                        } else {
                            item.smallCount = it
                        }
                        adapter.notifyDataSetChanged()
                        changeTotalText()
                    }
                }
            }
        }


        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first result reports that more pages exist.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        // Adds 12 units of transparent spacing under each product row, with no side lines.
        binding.rightList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f).setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f).setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f).create()
            }
        })
        binding.rightList.layoutManager = LinearLayoutManager(requireContext())
        binding.rightList.adapter = adapter
        // The unit totals are still computed by `changeTotalText()` but kept hidden; only the
        // picked count is shown.
        binding.titleTotalCount.visibility = View.GONE
        binding.totalCount.visibility = View.GONE
        // Sends every picked product, including picks from earlier categories or searches, and
        // closes the screen.
        binding.btnSubmit.onClick {
            EventBus.getDefault().post(VisitInventoryStockProductEvent(adapter.selectList()))
            finish()
        }
        changeTotalText()
    }

    /**
     * Shows the progress indicator, which the first-page observer hides, and always asks for page
     * 1 under the current category and keyword.
     */
    private fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.productInventory(
            filterCodeList,
            adapterLeft.findChildSelectCode(),
            searchKey,
            mPlanVisitListItemEntity?.tenantCode,
            page
        )
    }

    /**
     * No progress indicator here; the list's own load-more footer shows the wait.
     */
    private fun more() {
        page++
        mViewModel.productInventoryMore(
            filterCodeList,
            adapterLeft.findChildSelectCode(),
            searchKey,
            mPlanVisitListItemEntity?.tenantCode,
            page
        )
    }

    /**
     * Loads the top-level tree and an unfiltered first page at the same time;
     * `findChildSelectCode()` returns null until a category is clicked.
     */
    override fun initData() {
        observeErrorLiveData(mViewModel)
        //加载商品左边的树型结构
        setProgressVisible(true)
        mViewModel.productLevelTree()
        //加载商品列表
        search()
    }

    /**
     * Example: two picked products with bigCount 2 and null, and smallCount 3 and 4, give a cart
     * count of 2 and the text "2件7瓶", since null counts add 0.
     */
    private fun changeTotalText() {
        binding.cartCount.text = adapter.cacheSelect.keys.size.toString()
        binding.totalCount.text =
            "${adapter.totalBigUnit()}件${adapter.totalSmallUnit()}瓶"
    }

    /**
     * Top-level category list; `selectCode` marks the highlighted top item, and each item keeps
     * its own chosen child code in `selectChildCode`.
     */
    class DataLeftAdapter : BaseQuickAdapter<ProductLevelTreeEntity, CategoryViewHolder>(R.layout.item_visit_inventory_product_left_category_layout) {
        var selectCode: String? = null
        var onChildItemClickOnNext: () -> Unit = {}

        /**
         * The child click listener is set again on every bind so that it refers to the item that
         * this holder currently shows.
         */
        override fun convert(holder: CategoryViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectCode)
            holder.adapterChild.setOnItemClickListener { _, _, position ->
                val childItem = holder.adapterChild.getItem(position)
                item.selectChildCode = childItem.code
                holder.adapterChild.selectChildCode = childItem.code
                holder.adapterChild.notifyDataSetChanged()
                onChildItemClickOnNext.invoke()
            }
        }

        /**
         * Returns the chosen subcategory of the highlighted top item when it has one, or else the
         * top item's own code; for example, top "A" with child "A1" chosen gives "A1", and with no
         * child chosen gives "A".
         */
        fun findChildSelectCode(): String? {
            data.forEach {
                if (TextUtils.equals(selectCode, it.code)) {
                    if (!TextUtils.isEmpty(it.selectChildCode)) {
                        return it.selectChildCode
                    }
                }
            }
            return selectCode
        }

        /**
         * Resets only the expand flags; `selectCode` and each item's `selectChildCode` are kept.
         */
        fun clearSelect() {
            data.forEach {
                it.userSelected = false
            }
        }
    }

    /**
     * Subcategory list shown inside one expanded top-level row; `selectChildCode` marks which
     * child shows its indicator.
     */
    class DataLeftChildAdapter : BaseQuickAdapter<ProductLevelTreeEntity, CategoryChildViewHolder>(R.layout.item_visit_inventory_product_left_category_child_layout) {
        var selectChildCode: String? = null
        override fun convert(holder: CategoryChildViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectChildCode)
        }
    }

    /**
     * Each top-level row owns its own child adapter, reused across binds of that holder.
     */
    class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitInventoryProductLeftCategoryLayoutBinding.bind(itemView)
        val adapterChild = DataLeftChildAdapter()

        init {
            binding.childList.layoutManager = LinearLayoutManager(itemView.context)
            binding.childList.adapter = adapterChild
        }

        /**
         * Only the highlighted row gets the grey background and indicator; its child list is
         * filled and shown only when it is expanded and has at least one child.
         */
        fun bindData(data: ProductLevelTreeEntity, selectCode: String?) {
            binding.title.text = data.name
            if (TextUtils.equals(selectCode, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
                binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.color_F5F5F5))
                // An empty or not-yet-loaded child list counts as size 0, so the list stays hidden
                // until children arrive.
                if ((data.childrenData?.size ?: 0) > 0 && data.userSelected) {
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

    /**
     * Subcategory row: shows its name, and its indicator only when its code equals the passed
     * code.
     */
    class CategoryChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitInventoryProductLeftCategoryChildLayoutBinding.bind(itemView)
        fun bindData(data: ProductLevelTreeEntity, selectCode: String?) {
            binding.title.text = data.name
            if (TextUtils.equals(selectCode, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Both adapters are lazy, so they are built on first use in `initView` even though they are
     * declared down here.
     */
    val adapterLeft: DataLeftAdapter by lazy { DataLeftAdapter() }
    private val adapter: DataRightAdapter by lazy { DataRightAdapter() }

    /**
     * Product list that supports load-more; which products are picked is kept apart from the
     * current page in `cacheSelect`.
     */
    class DataRightAdapter : BaseQuickAdapter<VisitProductEntity, ProductViewHolder>(R.layout.item_visit_inventory_stock_product_add_layout), LoadMoreModule {
        /**
         * Product id to picked product; entries stay across `setNewInstance`, so the picked state
         * survives category and keyword changes.
         */
        var cacheSelect = kotlin.collections.HashMap<String, VisitProductEntity>()
        override fun convert(holder: ProductViewHolder, item: VisitProductEntity) {
            holder.bindData(item, cacheSelect)
        }

        /**
         * Order follows the hash map's key order, not the order of picking.
         */
        fun selectList(): ArrayList<VisitProductEntity> {
            val result = ArrayList<VisitProductEntity>()
            cacheSelect.keys.forEach {
                val item = cacheSelect[it]!!
                result.add(item)
            }
            return result
        }

        /**
         * Sums `bigCount` across all picked products, with null counted as 0; `totalSmallUnit`
         * does the same for `smallCount`.
         */
        fun totalBigUnit(): Int {
            var result = 0
            cacheSelect.keys.forEach {
                val item = cacheSelect[it]!!
                result += item.bigCount ?: 0
            }
            return result
        }

        fun totalSmallUnit(): Int {
            var result = 0
            cacheSelect.keys.forEach {
                val item = cacheSelect[it]!!
                result += item.smallCount ?: 0
            }
            return result
        }
    }

    /**
     * Draws one product row with its picture, name, spec and unit labels, plus counts and a pick
     * icon that depend on `cacheSelect`.
     */
    class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitInventoryStockProductAddLayoutBinding.bind(itemView)

        fun bindData(data: VisitProductEntity, cacheSelect: HashMap<String, VisitProductEntity>) {
            Glide.with(binding.icon).load(data.productPictureUrl).apply(RequestOptions().placeholder(R.mipmap.icon_client_logo)).into(binding.icon)
            binding.productName.text = "${data.productName ?: ""}"
            binding.space.text = "规格：${data.spec}"
            binding.stockUser1Unit.text = "${data.bigUnit}"
            binding.stockUser2Unit.text = "${data.smallUnit}"
            // A picked product shows the counts held in the cache and the checked icon; otherwise
            // it shows the counts on the row object and the add icon, with empty text for null
            // counts.
            if (cacheSelect.containsKey(data.id)) {
                val cacheItem = cacheSelect[data.id]
                binding.stockUser1.text = "${cacheItem?.bigCount ?: ""}"
                binding.stockUser2.text = "${cacheItem?.smallCount ?: ""}"
                Glide.with(binding.delete).load(R.drawable.cb_selected).into(binding.delete)
            } else {
                binding.stockUser1.text = "${data?.bigCount ?: ""}"
                binding.stockUser2.text = "${data?.smallCount ?: ""}"
                Glide.with(binding.delete).load(R.drawable.vector_card_add).into(binding.delete)
            }
        }
    }
}
