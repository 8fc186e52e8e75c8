/*
 * Drives a goods picker for building a sales or return order: a category tree on the left filters
 * a paged goods list on the right, loaded through BillingViewModel and SmartRefreshLayout. Each
 * goods row opens GoodsEditDialog, which reports chosen order lines back over EventBus as
 * ChildGoodsEditEvent. Those lines are kept per product in chooseFullMap, and refreshData
 * re-derives the row tick marks, totals and badge from it. The commit button flattens the map into
 * one MainGoodsEditEvent under tag and closes the screen. initData must fill customerCode and
 * terminalCode before the first search, which only starts once the category tree arrives.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.GoodsPriceEntity
import com.biz.dayao.entity.rep.GoodsTypeEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.PopularReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.GoodsEditDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal

class BillingChooseGoodsFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var etSearch: EditText
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvGoodsType: RecyclerView
    private lateinit var rvGoods: RecyclerView
    private lateinit var tipNum: TextView
    private lateinit var tvNumDesc: TextView
    private lateinit var tvAmountTotal: TextView

    /**
     * Set from the tapped parent or child category and passed to every search; the two entries
     * added in initData at the top of the tree carry a null code.
     */
    private var mCurrentTypeCode: String? = null
    /**
     * Zero-based page index: reset to 0 on refresh, incremented before load-more, and stepped back
     * when a load returns null so the same page is retried.
     */
    private var mPage: Int = 0
    /**
     * "Y" only while the "常购清单" parent is selected, null for every other parent; sent with each
     * search.
     */
    private var popularFlag: String? = null

    /**
     * Filled in initData from intent extras, falling back to an empty string, and used by both the
     * goods search and the star requests.
     */
    lateinit var customerCode: String
    lateinit var terminalCode: String

    private lateinit var mTypeAdapter: CommonAdapter<GoodsTypeEntity>
    private lateinit var mGoodsAdapter: CommonAdapter<BillingGoodsEntity>
    /**
     * Read from the intent; picks tag ("ACTION_TH" when true, "ACTION_XS" otherwise) and is handed
     * to the edit dialog.
     */
    private var mIsReturn: Boolean = false
    private lateinit var tag: String
    /**
     * Chosen order lines grouped by a key that refreshData and the row click compare with
     * productCode. A group is replaced whole on each event and removed when emptied, so size
     * equals the number of chosen products.
     */
    private val chooseFullMap = HashMap<String, ArrayList<OrderGoodsLineReq>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_billing_choose_goods

    override fun initView() {
        setTitle("添加商品")
        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvGoodsType = findViewById(R.id.rvGoodsType)
        rvGoods = findViewById(R.id.rvGoods)
        tvNumDesc = findViewById(R.id.tvNumDesc)
        tvAmountTotal = findViewById(R.id.tvAmountTotal)
        tipNum = findViewById(R.id.tipNum)
        // Flattens every group into one list and posts it only if something was chosen; the screen
        // finishes either way, so leaving with no choice sends no event.
        findViewById<View>(R.id.tvCommit).onClick {
            val list = ArrayList<OrderGoodsLineReq>()
            for (value in chooseFullMap.values) {
                list.addAll(value)
            }
            if (list.isNotEmpty()) {
                EventBus.getDefault().post(MainGoodsEditEvent(hashMapOf(tag to list)))
            }
            finish()
        }
        // The page counter is changed before search() runs, because search reads mPage at call
        // time.
        refreshLayout.setOnRefreshListener { mPage = 0;search() }
        refreshLayout.setOnLoadMoreListener { mPage += 1;search() }
        // Enter hides the keyboard and triggers autoRefresh, which goes through the refresh
        // listener, so a new keyword always starts again from page 0. Returning false leaves the
        // key event unconsumed.
        etSearch.setOnKeyListener { view, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (inputManager != null && view != null)
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                refreshLayout.autoRefresh()
            }
            false
        }
        rvGoodsType.layoutManager = LinearLayoutManager(requireContext())
        // Parent row binder: the selected parent gets the divider, light background, primary text,
        // up arrow and a visible child list; the others are white, grey and collapsed. The child
        // adapter is rebuilt on every bind from item.children.
        mTypeAdapter = CommonAdapter(R.layout.item_billing_goods_type, false) { holder, item ->
            holder.setVisible(R.id.viewDivider, item.isSelected)
            val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
            tvTypeName.text = item.name
            val layoutParent = holder.getView<LinearLayout>(R.id.layoutParent)
            if (item.isSelected) {
                layoutParent.setBackgroundColor(requireContext().getCompatColor(R.color.color_F7F7F7))
                tvTypeName.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                tvTypeName.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, requireContext().getCompatDrawable(R.drawable.svg_arrow_up_red), null
                )
            } else {
                layoutParent.setBackgroundColor(requireContext().getCompatColor(R.color.white))
                tvTypeName.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                tvTypeName.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, requireContext().getCompatDrawable(R.drawable.svg_arrow_down_grey), null
                )
            }
            holder.setGone(R.id.rvChild, !item.isSelected)
            val rvChild = holder.getView<RecyclerView>(R.id.rvChild)
            rvChild.layoutManager = LinearLayoutManager(requireContext())
            val childAdapter = CommonAdapter<GoodsTypeEntity>(R.layout.item_billing_goods_type_child, false) { childHolder, childItem ->
                childHolder.setText(R.id.tvTypeName, childItem.name)
                val color = if (childItem.isSelected) {
                    requireContext().getCompatColor(R.color.colorPrimary)
                } else {
                    requireContext().getCompatColor(R.color.color_666666)
                }
                childHolder.setTextColor(R.id.tvTypeName, color)
                childHolder.setVisible(R.id.viewDivider, childItem.isSelected)
            }
            rvChild.adapter = childAdapter
            childAdapter.setNewInstance(item.children)
            // Single selection among children: any other selected child is cleared and the tapped
            // one becomes the filter. Tapping the already-selected child changes nothing and
            // starts no reload.
            childAdapter.setOnItemClickListener { _, _, position ->
                for ((index, childItem) in childAdapter.data.withIndex()) {
                    if (childItem.isSelected && index != position) {
                        childItem.isSelected = false
                        childAdapter.notifyItemChanged(index)
                    } else if (!childItem.isSelected && index == position) {
                        childItem.isSelected = true
                        childAdapter.notifyItemChanged(position)
                        mCurrentTypeCode = childItem.code
                        refreshLayout.autoRefresh()
                    }
                }
            }
        }
        rvGoodsType.adapter = mTypeAdapter
        // Taps are ignored while a refresh or load-more is running, so the category cannot change
        // under a pending request.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (refreshLayout.state == RefreshState.Refreshing) {
                return@setOnItemClickListener
            }
            if (refreshLayout.state == RefreshState.Loading) {
                return@setOnItemClickListener
            }
            val entity = mTypeAdapter.getItem(position)
            // Clears every other selected parent together with its children, then selects the
            // tapped one and its first child, which is the "全部" entry added in initData. Example:
            // tapping index 1 ("常购清单") sets popularFlag to "Y" and mCurrentTypeCode to null.
            // Re-tapping the selected parent does nothing.
            for ((index, parentItem) in mTypeAdapter.data.withIndex()) {
                if (parentItem.isSelected && index != position) {
                    parentItem.isSelected = false
                    parentItem.children?.forEach {
                        it.isSelected = false
                    }
                    mTypeAdapter.notifyItemChanged(index)
                } else if (!parentItem.isSelected && index == position) {
                    parentItem.isSelected = true
                    parentItem.children?.also {
                        if (it.isNotEmpty()) {
                            it[0].isSelected = true
                        }
                    }
                    mTypeAdapter.notifyItemChanged(position)
                    popularFlag = if (parentItem.name == "常购清单") "Y" else null
                    mCurrentTypeCode = entity.code
                    refreshLayout.autoRefresh()
                }
            }
        }
        rvGoods.layoutManager = LinearLayoutManager(requireContext())
        // Goods row binder; the choose mark shows only when refreshData has flagged the product.
        mGoodsAdapter = CommonAdapter(R.layout.item_billing_goods) { holder, item ->
            holder.setText(R.id.tvGoodsName, item.productName)
            holder.setGone(R.id.ivChoose, !item.isSelected)
            val ivGoodsImage = holder.getView<ImageView>(R.id.ivGoodsImage)
            val productFiles = item.productFiles
            // Uses the first product file's name as the image path, or an empty string when there
            // are no files or the name is null.
            val imgUrl = if (productFiles.isNullOrEmpty()) "" else productFiles[0].fileName ?: ""
            GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(imgUrl), ivGoodsImage)
            if ("Y".equals(item.litFlag, ignoreCase = false)) {
                holder.setBackgroundResource(R.id.ivStar, R.drawable.svg_goods_save_star)
            } else {
                holder.setBackgroundResource(R.id.ivStar, R.drawable.svg_goods_save_no_star)
            }
            // Star toggle: litFlag "Y" means the product is already in the common list, so it is
            // removed, otherwise added. The result arrives in popularLiveData, which reloads the
            // list to redraw the stars.
            holder.getView<View>(R.id.ivStar).onClick {
                showProgressView()
                val req = PopularReq(customerCode, terminalCode, item.productCode, item.productName)
                if ("Y".equals(item.litFlag, ignoreCase = false)) {
                    mViewModel.deletePopularProduct(req)
                } else {
                    mViewModel.addPopularProduct(req)
                }
            }
            val rvPrice = holder.getView<RecyclerView>(R.id.rvPrice)
            // Forwards touches on the nested price list to the row view, so tapping on a price
            // still reaches the row's click listener.
            rvPrice.setOnTouchListener { _, event -> holder.itemView.onTouchEvent(event) }
            rvPrice.layoutManager = LinearLayoutManager(requireContext())
            val adapter = CommonAdapter<GoodsPriceEntity>(R.layout.item_billing_goods_price) { priceHolder, priceItem ->
                priceHolder.setText(R.id.tvGoodsPrice, getNonNullString(priceItem.customerTerminalSupplyPrice))
                priceHolder.setText(R.id.tvGoodsUnit, "/${getNonNullString(priceItem.unitName)}")
            }
            rvPrice.adapter = adapter
            adapter.setNewInstance(item.productUnitAndPrices)
        }
        rvGoods.adapter = mGoodsAdapter
        // Hands the dialog the lines already chosen for this product (null if none), so an earlier
        // choice can be edited rather than started over.
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            val item = mGoodsAdapter.data[position]
            val groups = chooseFullMap[item.productCode]
            GoodsEditDialog().setData(item, mIsReturn, tag, groups).show(childFragmentManager, "")
        }
    }

    override fun initData() {
        customerCode = intent.getStringExtra("KEY_PARAM1").orEmpty()
        terminalCode = intent.getStringExtra("KEY_PARAM2").orEmpty()
        mIsReturn = intent.getBooleanExtra("KEY_BOOLEAN", false)
        tag = if (mIsReturn) {
            "ACTION_TH"
        } else {
            "ACTION_XS"
        }
        // Inserts two parents at the top: "全部" (selected by default) and "常购清单". Each parent that
        // has a children list gets its own "全部" child at index 0, carrying the parent's code so
        // that picking it filters by the whole parent. The ?. skips parents without a list.
        // autoRefresh then loads the first page.
        mViewModel.goodsTreeLiveData.observe(this) {
            dismissProgressView()
            val list = it as MutableList<GoodsTypeEntity>
            list.add(0, GoodsTypeEntity("全部", null, isSelected = true))
            list.add(1, GoodsTypeEntity("常购清单", null, isSelected = false))
            list.forEach { item ->
                (item.children as MutableList<GoodsTypeEntity>?)?.add(0, GoodsTypeEntity("全部", item.code))
            }
            mTypeAdapter.setNewInstance(list)
            refreshLayout.autoRefresh()
        }
        // Ends both indicators, then replaces the rows for page 0 or appends them for later pages.
        // Load-more is switched off on the last page. refreshData reapplies selection marks to the
        // rows just loaded.
        mViewModel.goodsListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                if (mPage == 0) {
                    mGoodsAdapter.setNewInstance(it.content)
                } else {
                    mGoodsAdapter.addData(it.content)
                }
                refreshLayout.setEnableLoadMore(!it.last)
            } else if (mPage > 0) {
                mPage--
            }
            refreshData()
        }
        // Reloads from page 0 so the star state shown comes from the server.
        mViewModel.popularLiveData.observe(this) {
            dismissProgressView()
            refreshLayout.autoRefresh()
        }
        // The progress view stays up until the category tree arrives.
        showProgressView()
        mViewModel.getGoodsTypeTree(customerCode)
    }

    private fun search() {
        mViewModel.getGoodsList(mPage, mCurrentTypeCode, customerCode, terminalCode, popularFlag, etSearch.text.toString().trim())
    }

    /**
     * A null or empty list drops the product from the selection; any other list replaces its
     * previous lines.
     */
    @Subscribe
    fun goodsChooseEvent(event: ChildGoodsEditEvent) {
        if (event.list == null || event.list.size == 0) {
            chooseFullMap.remove(event.groupName)
        } else {
            chooseFullMap[event.groupName] = event.list
        }
        refreshData()
    }

    /**
     * A row is marked selected only when its productCode equals a key of chooseFullMap; every row
     * is cleared first, so deselected products lose their mark.
     */
    private fun refreshData() {
        for ((index, item) in mGoodsAdapter.data.withIndex()) {
            if (chooseFullMap.isEmpty()) {
                item.isSelected = false
            } else {
                item.isSelected = false
                for (key in chooseFullMap.keys) {
                    if (item.productCode == key) {
                        item.isSelected = true
                    }
                }
            }
        }
        mGoodsAdapter.notifyDataSetChanged()

        // Lines with basicUnit true add their quantity to the big-unit total, while false or null
        // add to the small-unit total; amounts are summed for all lines. Example: one product with
        // lines (true, 2, 10) and (false, 5, 3) shows "已选择 1 种商品，共 2 大5 小" and ¥13.
        var totalBig = 0
        var totalSmall = 0
        var totalAmount = BigDecimal.ZERO
        if (chooseFullMap.isNotEmpty()) {
            for (value in chooseFullMap.values) {
                for (item in value) {
                    if (item.basicUnit == true) {
                        totalBig += item.quantity
                    } else {
                        totalSmall += item.quantity
                    }
                    totalAmount = totalAmount.add(item.amount)
                }
            }
            tvNumDesc.text = "已选择 ${chooseFullMap.size} 种商品，共 ${totalBig} 大${totalSmall} 小"
            tvAmountTotal.text = "¥${getNonNullString(totalAmount)}"
            // The badge shows the number of chosen products, not units, and is hidden when nothing
            // is chosen.
            tipNum.text = getNonNullString(chooseFullMap.size)
            tipNum.visibility = View.VISIBLE
        } else {
            tvNumDesc.text = "已选择 0 种商品"
            tvAmountTotal.text = "¥${getNonNullString(totalAmount)}"
            tipNum.visibility = View.GONE
        }
    }

}
