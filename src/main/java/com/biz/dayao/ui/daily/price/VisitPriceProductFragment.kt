/*
 * Shows a two-level product category tree on the left and a paged product list on the right, and
 * lets the user pick products that are posted over EventBus on submit. initView reads the intent
 * extras and wires the adapters, the view model observers and the listeners, and initData then
 * loads the top-level tree and the first product page. Category clicks, child clicks and search
 * text all end in search(), which reloads page 1 using DataLeftAdapter.findChildSelectCode().
 * Picked products live in DataRightAdapter.cacheSelect, keyed by product id, so a pick survives
 * reloads and paging.
 */
package com.biz.dayao.ui.daily.price

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitInventoryStockProductLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryChildLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryProductLeftCategoryLayoutBinding
import com.biz.dayao.databinding.ItemVisitPriceProductAddLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitProductEntity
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
import org.greenrobot.eventbus.EventBus

class VisitPriceProductFragment : BaseLiveDataFragment<VisitPriceViewModel>() {
    /**
     * Passed unchanged to every product query; stays null when the "KEY_INFO" extra is absent.
     */
    private var filterCodeList: ArrayList<String>? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Null until the first submit, and set to "" when the search text is cleared.
     */
    private var searchKey: String? = null
    /**
     * Page number of the last product request; search() resets it to 1 and more() increments it
     * before asking for the next page.
     */
    private var page = 1
    lateinit var binding: FragmentVisitInventoryStockProductLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creating the view model here gives initView and initData an mViewModel to use.
        initViewModel(VisitPriceViewModel::class.java)
    }

    override fun initView() {
        setTitle("商品列表")
        filterCodeList = activity?.intent?.getStringArrayListExtra("KEY_INFO")
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra(
            "KEY_PARAM1"
        )
        mVisitMappingEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        // Binds to the view already inflated from getLayout() instead of inflating a new one.
        binding = FragmentVisitInventoryStockProductLayoutBinding.bind(requireView())
        SearchViewUtil.findTextView(binding.searchView)?.let { textView ->
            textView.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            textView.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        binding.leftList.adapter = adapterLeft
        adapterLeft.onChildItemClickOnNext = {
            search()
        }
        // Toggles a top-level category. The new flag is computed before clearSelect() wipes every
        // flag, so clicking the open category closes it, while clicking another opens that one and
        // closes the rest.
        adapterLeft.setOnItemClickListener { _, _, position ->
            val data = adapterLeft.getItem(position)
            adapterLeft.selectCode = data.code
            val v = !data.isUserSelected
            adapterLeft.clearSelect()
            data.isUserSelected = v
            // Null childrenData means the children were never fetched, so they are loaded once and
            // cached on the entry; an empty result marks a leaf, which is searched right away.
            if (null == data.childrenData) {
                setProgressVisible(true)
                mViewModel.productLevelTreeChild(adapterLeft.selectCode) {
                    setProgressVisible(false)
                    data.childrenData = it
                    adapterLeft.notifyDataSetChanged()
                    if (data.childrenData?.size == 0) {
                        search()
                    }
                }
                // Redraws at once so the highlight shows while the children request is still
                // pending.
                adapterLeft.notifyDataSetChanged()
            } else {
                // A cached leaf searches by its own code.
                if (data.childrenData?.size == 0) {
                    adapterLeft.notifyDataSetChanged()
                    search()
                } else {
                    // With children but no child picked, the click only expands or collapses. With
                    // a remembered child, it searches again only when the click opened the
                    // category.
                    if (TextUtils.isEmpty(data.selectChildCode)) {
                        adapterLeft.notifyDataSetChanged()
                    } else {
                        adapterLeft.notifyDataSetChanged()
                        if (data.isUserSelected) {
                            search()
                        }
                    }
                }
            }
        }
        // The tree result replaces the whole left list.
        mViewModel.productLevelTreeLiveData.observe(this) {
            adapterLeft.setNewInstance(it?.toMutableList())
        }
        // A first-page result replaces the right list, and isLoadMore decides whether scrolling
        // may ask for more.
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
        // A later page is appended, and its isLoadMore flag turns load-more on or off the same way
        // as for the first page.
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
        // Returning false from both callbacks leaves the SearchView's own handling in place.
        binding.searchView?.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text resets the key and reloads the list without a keyword; other
                // edits wait for submit.
                if (TextUtils.isEmpty(newText)) {
                    //重置处理
                    searchKey = ""
                    search()
                }
                return false
            }
        })

        adapter.addChildClickViewIds(R.id.delete)
        // Tapping the icon toggles the product in cacheSelect. A product with a null id is stored
        // under "", so all such products share one slot.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = this.adapter.getItem(position)
            if (view.id == R.id.delete) {
                if (this.adapter.cacheSelect.containsKey(item.id)) {
                    this.adapter.cacheSelect.remove(item.id)
                } else {
                    this.adapter.cacheSelect[item.id ?: ""] = item
                }
                this.adapter.notifyDataSetChanged()
                changeTotalText()
            }
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until a page result reports that more pages exist.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        // Adds a transparent gap of 12 below each product row; the side lines have zero width.
        binding.rightList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                    .create()
            }
        })
        binding.rightList.layoutManager = LinearLayoutManager(requireContext())
        binding.rightList.adapter = adapter
        // Posts a snapshot of the picked products and closes the screen.
        binding.btnSubmit.onClick {
            EventBus.getDefault().post(VisitPriceProductFragmentEvent(adapter.selectList()))
            finish()
        }
        changeTotalText()
    }

    /**
     * Starts over at page 1 with the current filter codes, category code, keyword and client code.
     */
    private fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.addProductList(
            filterCodeList,
            adapterLeft.findChildSelectCode(),
            searchKey,
            "customer",
            mPlanVisitListItemEntity?.clientCode,
            page
        )
    }

    /**
     * Asks for the next page with the same arguments as search(), so the results are appended to
     * the current list.
     */
    private fun more() {
        page += 1
        mViewModel.addProductListMore(
            filterCodeList,
            adapterLeft.findChildSelectCode(),
            searchKey,
            "customer",
            mPlanVisitListItemEntity?.clientCode,
            page
        )
    }

    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        mViewModel.productLevelTree()
        search()
    }

    /**
     * Shows how many distinct product ids are picked and keeps the total views hidden.
     */
    private fun changeTotalText() {
        binding.cartCount.text = adapter.cacheSelect.keys.size.toString()
        binding.totalCount.visibility = View.GONE
        binding.titleTotalCount.visibility = View.GONE
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_inventory_stock_product_layout
    }

    private val adapterLeft: DataLeftAdapter by lazy { DataLeftAdapter() }

    /**
     * Each category row owns a nested list for that category's children.
     */
    private class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemVisitInventoryProductLeftCategoryLayoutBinding.bind(itemView)
        val adapterChild: DataLeftChildAdapter by lazy { DataLeftChildAdapter() }

        init {
            binding.childList.layoutManager = LinearLayoutManager(itemView.context)
            binding.childList.adapter = adapterChild
        }

        /**
         * Highlights the row whose code matches selectCode. Its children show only when that row
         * is also flagged open and has at least one child; every other row is plain and collapsed.
         */
        fun bindData(data: ProductLevelTreeEntity, selectCode: String?) {
            binding.title.text = data.name
            if (TextUtils.equals(selectCode, data.code)) {
                binding.titleUnit.visibility = View.VISIBLE
                binding.root.setBackgroundColor(binding.root.context.getCompatColor(R.color.color_F5F5F5))
                if ((data.childrenData?.size ?: 0) > 0 && data.isUserSelected) {
                    binding.childList.visibility = View.VISIBLE
                    adapterChild.selectChildCode = data.selectChildCode
                    adapterChild.setNewInstance(data.childrenData?.toMutableList())
                } else {
                    binding.childList.visibility = View.GONE
                }
            } else {
                binding.titleUnit.visibility = View.INVISIBLE
                binding.root.setBackgroundColor(binding.root.context.getCompatColor(R.color.white))
                binding.childList.visibility = View.GONE
            }
        }
    }

    private class CategoryChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemVisitInventoryProductLeftCategoryChildLayoutBinding.bind(itemView)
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
     * selectCode is the current top-level category code. Each entry's selectChildCode remembers
     * its chosen child, even after the category is collapsed.
     */
    private class DataLeftAdapter :
        BaseQuickAdapter<ProductLevelTreeEntity, CategoryViewHolder>(R.layout.item_visit_inventory_product_left_category_layout) {
        var selectCode: String? = null
        var onChildItemClickOnNext: () -> Unit = {}
        override fun convert(holder: CategoryViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectCode)
            // The listener is set again on every bind because holders are reused, so it must
            // capture the current item. A child click stores the child code on the parent entry
            // and triggers a search.
            holder.adapterChild.setOnItemClickListener { _, _, p ->
                val child = holder.adapterChild.getItem(p)
                item.selectChildCode = child.code
                holder.adapterChild.selectChildCode = child.code
                holder.adapterChild.notifyDataSetChanged()
                onChildItemClickOnNext()
            }
        }

        // The selected child category's code, or the selected top-level code when no child is chosen
        fun findChildSelectCode(): String? {
            // Only the entry whose code matches selectCode is checked. For example, with
            // selectCode "A" and that entry's selectChildCode "A1", the result is "A1"; with no
            // child chosen, it is "A".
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
         * Resets only the open flags; selectCode and each remembered child code are kept.
         */
        fun clearSelect() {
            data.forEach {
                it.isUserSelected = false
            }
        }
    }

    private class DataLeftChildAdapter :
        BaseQuickAdapter<ProductLevelTreeEntity, CategoryChildViewHolder>(R.layout.item_visit_inventory_product_left_category_child_layout) {
        /**
         * Code of the highlighted child row, copied from the parent entry on each bind.
         */
        var selectChildCode: String? = null
        override fun convert(holder: CategoryChildViewHolder, item: ProductLevelTreeEntity) {
            holder.bindData(item, selectChildCode)
        }
    }

    private class DataRightAdapter :
        BaseQuickAdapter<VisitProductEntity, ProductViewHolder>(R.layout.item_visit_price_product_add_layout),
        LoadMoreModule {
        /**
         * Kept apart from the displayed records, so products picked before a new search or page
         * stay picked.
         */
        var cacheSelect = hashMapOf<String, VisitProductEntity>()
        override fun convert(holder: ProductViewHolder, item: VisitProductEntity) {
            holder.bindData(item, cacheSelect)
        }

        /**
         * The returned order follows the HashMap's iteration order, not the order in which
         * products were picked.
         */
        fun selectList(): ArrayList<VisitProductEntity> {
            val data = ArrayList<VisitProductEntity>()
            for (key in cacheSelect.keys) {
                data.add(cacheSelect[key]!!)
            }
            return data
        }
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemVisitPriceProductAddLayoutBinding.bind(itemView)
        /**
         * Fills the row text, using empty strings for null fields, and shows a checked icon when
         * the product's id is in cacheSelect or an add icon when it is not.
         */
        fun bindData(data: VisitProductEntity, cacheSelect: HashMap<String, VisitProductEntity>) {
            Glide.with(binding.icon)
                .load(data.productPictureUrl)
                .apply(RequestOptions().placeholder(R.mipmap.icon_client_logo))
                .into(binding.icon)
            binding.productName.text = data.productName ?: ""
            binding.space.text = "规格：${(data.spec ?: "")}"
            binding.unit.text = "单位：${(data.smallUnit ?: "")}"
            binding.price.text = "价格：${(data.productPrice() ?: "")}"

            if (cacheSelect.containsKey(data.id)) {
                Glide.with(binding.delete)
                    .load(R.drawable.cb_selected).into(binding.delete)
            } else {
                Glide.with(binding.delete)
                    .load(R.drawable.vector_card_add).into(binding.delete)
            }
        }

    }

    /**
     * Created lazily on first use, so one instance serves the listeners, the observers and the
     * RecyclerView.
     */
    private val adapter: DataRightAdapter by lazy { DataRightAdapter() }
}
