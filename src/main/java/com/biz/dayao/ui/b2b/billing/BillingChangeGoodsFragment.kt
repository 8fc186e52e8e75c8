/*
 * Runs a two-step goods exchange picker: the first tapped product becomes the item to return, and
 * the second tapped product opens GoodsChangeDialog with both items. initData loads the category
 * tree, puts "全部" entries in front of it, and starts the first refresh. Tapping a category sets
 * mCurrentTypeCode and calls autoRefresh, whose listener resets mPage and calls search. Each page
 * from goodsListLiveData either replaces the list or is appended to it, and the chosen return item
 * stays pinned at index 0. A MainGoodsEditEvent closes the screen.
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
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.GoodsPriceEntity
import com.biz.dayao.entity.rep.GoodsTypeEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.GoodsChangeDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.greenrobot.eventbus.Subscribe

class BillingChangeGoodsFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var etSearch: EditText
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvGoodsType: RecyclerView
    private lateinit var rvGoods: RecyclerView
    private lateinit var tvChangeNotice: TextView

    private lateinit var layoutHead: LinearLayout
    private lateinit var ivHeadGoodsImage: ImageView
    private lateinit var tvHeadGoodsName: TextView
    private lateinit var tvHeadDelete: ImageView
    private lateinit var rvHeadPrice: RecyclerView
    private lateinit var ivHeadChoose: ImageView
    private lateinit var headPriceAdapter: CommonAdapter<GoodsPriceEntity>

    /**
     * Zero-based page index: 0 replaces the goods list and anything higher appends to it. It is
     * stepped back when a load returns a null page.
     */
    private var mPage: Int = 0
    /**
     * Category code sent with every search. It stays null until a category or child row is tapped,
     * which matches the initially selected top-level "全部" entry.
     */
    private var mCurrentTypeCode: String? = null
    /**
     * Assigned from the intent in initData, before the tree request, and is empty when the extra
     * is absent.
     */
    private lateinit var customerCode: String

    private lateinit var mTypeAdapter: CommonAdapter<GoodsTypeEntity>
    private lateinit var mGoodsAdapter: CommonAdapter<BillingGoodsEntity>
    /**
     * Product chosen to return. While it is null, a tap on a goods row picks it; once it is set, a
     * tap picks the exchange-out product instead.
     */
    private var mChangeBackEntity: BillingGoodsEntity? = null
    /**
     * Product from the second tap, passed with the return item to GoodsChangeDialog.
     */
    private var mChangeOutEntity: BillingGoodsEntity? = null

    override fun getLayout() = R.layout.fragment_billing_change_goods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("换货")

        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvGoodsType = findViewById(R.id.rvGoodsType)
        rvGoods = findViewById(R.id.rvGoods)
        tvChangeNotice = findViewById(R.id.tvChangeNotice)

        initHeadView()

        // autoRefresh calls from the search box and the category lists also end up here, so every
        // new query starts again from page 0.
        refreshLayout.setOnRefreshListener {
            mPage = 0
            search()
        }
        // If this page comes back null, the list observer decrements mPage so the next load-more
        // asks for the same page again.
        refreshLayout.setOnLoadMoreListener {
            mPage++
            search()
        }
        // On Enter, hides the keyboard and refreshes, and the refresh searches with the trimmed
        // text. Returning false leaves the key event unconsumed.
        etSearch.setOnKeyListener { view, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                refreshLayout.autoRefresh()
            }
            false
        }

        //商品种类
        rvGoodsType.layoutManager = LinearLayoutManager(requireContext())
        // Each top-level row binds its own child list, which is visible only while that row is
        // selected. The child adapter and its click listener are rebuilt on every bind.
        mTypeAdapter =
            CommonAdapter<GoodsTypeEntity>(R.layout.item_billing_goods_type, false) { helper, item ->
                helper.setVisible(R.id.viewDivider, item.isSelected)
                val tvType = helper.getView<TextView>(R.id.tvTypeName)
                tvType.text = item.name

                val layoutParent = helper.getView<LinearLayout>(R.id.layoutParent)
                if (item.isSelected) {
                    layoutParent.setBackgroundColor(getCompatColor(requireContext(), R.color.color_F7F7F7))
                    tvType.setTextColor(getCompatColor(requireContext(), R.color.colorPrimary))
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getCompatDrawable(requireContext(), R.drawable.svg_arrow_up_red), null)
                } else {
                    layoutParent.setBackgroundColor(getCompatColor(requireContext(), R.color.white))
                    tvType.setTextColor(getCompatColor(requireContext(), R.color.color_666666))
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getCompatDrawable(requireContext(), R.drawable.svg_arrow_down_grey), null)
                }
                helper.setGone(R.id.rvChild, !item.isSelected)
                val rvChild = helper.getView<RecyclerView>(R.id.rvChild)
                rvChild.layoutManager = LinearLayoutManager(requireContext())
                val childAdapter = CommonAdapter<GoodsTypeEntity>(R.layout.item_billing_goods_type_child, false) { childHelper, child ->
                    childHelper.setText(R.id.tvTypeName, child.name)
                    val color =
                        if (child.isSelected) getCompatColor(requireContext(), R.color.colorPrimary)
                        else getCompatColor(requireContext(), R.color.color_666666)
                    childHelper.setTextColor(R.id.tvTypeName, color)
                    childHelper.setVisible(R.id.viewDivider, child.isSelected)
                }
                rvChild.adapter = childAdapter
                childAdapter.setNewInstance(item.children)
                // Single-select within one parent: other selected children are cleared, and only a
                // tap on an unselected child sets the code and refreshes. For example, with
                // [全部(selected), A, B], tapping index 2 clears index 0, selects B, sets
                // mCurrentTypeCode to B's code and refreshes. Tapping the selected child does
                // nothing.
                childAdapter.setOnItemClickListener { _, _, position ->
                    val data = childAdapter.data
                    var i = 0
                    for (bean in data) {
                        if (bean.isSelected && i != position) {
                            bean.isSelected = false
                            childAdapter.notifyItemChanged(i)
                        } else if (!bean.isSelected && i == position) {
                            bean.isSelected = true
                            childAdapter.notifyItemChanged(position)

                            // 执行操作
                            mCurrentTypeCode = bean.code
                            refreshLayout.autoRefresh()
                        }
                        i++
                    }
                }
            }
        rvGoodsType.adapter = mTypeAdapter
        // Taps are ignored while a refresh or load-more is running, so the category cannot change
        // under a request in flight.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (refreshLayout.state == RefreshState.Refreshing || refreshLayout.state == RefreshState.Loading) {
                return@setOnItemClickListener
            }
            val type = mTypeAdapter.getItem(position)
            var i = 0
            // Single-select across parents: the old parent is collapsed and all its children are
            // cleared. The new parent gets its first child selected, which is the "全部" entry added
            // in initData. Tapping the already-selected row does nothing.
            for (bean in mTypeAdapter.data) {
                val children = bean.children
                if (bean.isSelected && i != position) {
                    bean.isSelected = false
                    if (children != null) {
                        for (goods in children) {
                            goods.isSelected = false
                        }
                    }
                    mTypeAdapter.notifyItemChanged(i)
                } else if (!bean.isSelected && i == position) {
                    bean.isSelected = true
                    if (children != null && children.size > 0) {
                        children[0].isSelected = true
                    }
                    mTypeAdapter.notifyItemChanged(position)

                    // 执行操作
                    mCurrentTypeCode = type.code
                    refreshLayout.autoRefresh()
                }
                i++
            }
        }

        //商品列表
        rvGoods.layoutManager = LinearLayoutManager(requireContext())
        // The flag view is shown only on the row whose item isSelected is set, which is the return
        // item.
        mGoodsAdapter = CommonAdapter<BillingGoodsEntity>(R.layout.item_billing_goods) { helper, item ->
            helper.setGone(R.id.tvFlag, !item.isSelected)
            helper.setText(R.id.tvGoodsName, item.productName)

            val ivGoodsImage = helper.getView<ImageView>(R.id.ivGoodsImage)
            // Uses the first product file's name, or an empty string when there are no files or
            // the name is null.
            val isEmptyPic = if (item.productFiles.isNullOrEmpty()) "" else item.productFiles!![0].fileName
            GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(isEmptyPic ?: ""), ivGoodsImage)

            val rvPrice = helper.getView<RecyclerView>(R.id.rvPrice)
            // Forward touches on the nested price list to the item so the row stays clickable
            rvPrice.setOnTouchListener { _, event -> helper.itemView.onTouchEvent(event) }
            rvPrice.layoutManager = LinearLayoutManager(requireContext())
            // One row per unit, shown as the customer terminal supply price followed by "/unit".
            // This adapter is rebuilt on each bind.
            val priceAdapter = CommonAdapter<GoodsPriceEntity>(R.layout.item_billing_goods_price) { priceHelper, price ->
                priceHelper.setText(R.id.tvGoodsPrice, getNonNullString(price.customerTerminalSupplyPrice))
                priceHelper.setText(R.id.tvGoodsUnit, "/" + price.unitName)
            }
            rvPrice.adapter = priceAdapter
            priceAdapter.setNewInstance(item.productUnitAndPrices)
        }
        rvGoods.adapter = mGoodsAdapter
        // First tap: the item is marked selected and moved to index 0, and the head panel is
        // filled. For example, tapping position 3 runs removeAt(3) then addData(0, item), so the
        // old rows 0 to 2 shift to 1 to 3. Any later tap opens the exchange dialog.
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            if (mChangeBackEntity == null) {
                mChangeBackEntity = mGoodsAdapter.data[position]
                mChangeBackEntity!!.isSelected = true
                if (position == 0) {
                    mGoodsAdapter.notifyItemChanged(position)
                } else {
                    mGoodsAdapter.removeAt(position)
                    mGoodsAdapter.addData(0, mChangeBackEntity!!)
                    rvGoods.scrollToPosition(0)
                }
                refreshChangeBackView()
            } else {
                mChangeOutEntity = mGoodsAdapter.data[position]
                // data[position] is non-null, so the dialog is always shown, paired with the
                // current return item.
                mChangeOutEntity?.run {
                    GoodsChangeDialog().setData(mChangeBackEntity!!, mChangeOutEntity!!).show(childFragmentManager, "")
                }
            }
        }
    }

    private fun initHeadView() {
        //退货商品布局
        layoutHead = findViewById(R.id.layoutChangeGoods)
        ivHeadGoodsImage = findViewById(R.id.ivGoodsImage)
        ivHeadChoose = findViewById(R.id.ivChoose)
        tvHeadGoodsName = findViewById(R.id.tvGoodsName)
        rvHeadPrice = findViewById(R.id.rvPrice)
        tvHeadDelete = findViewById(R.id.ivDelete)
        // Clears the return choice: every row with the same productCode loses its flag, and the
        // head panel is hidden. The item stays where it is in the list.
        tvHeadDelete.onClick {
            mChangeBackEntity?.run {
                var position = 0
                val data = mGoodsAdapter.data
                for (goods in data) {
                    if (goods.productCode == productCode) {
                        goods.isSelected = false
                        mGoodsAdapter.notifyItemChanged(position)
                    }
                    position++
                }
                mChangeBackEntity = null
                layoutHead.visibility = View.GONE
            }
        }
        rvHeadPrice.layoutManager = LinearLayoutManager(requireContext())
        // Uses the same price row layout as the goods list, bound from the return item's units.
        headPriceAdapter = CommonAdapter<GoodsPriceEntity>(R.layout.item_billing_goods_price) { helper, item ->
            helper.setText(R.id.tvGoodsPrice, getNonNullString(item.customerTerminalSupplyPrice))
            helper.setText(R.id.tvGoodsUnit, "/" + item.unitName)
        }
        rvHeadPrice.adapter = headPriceAdapter
    }

    /**
     * Does nothing when no return item is set. Otherwise it shows the head panel and changes the
     * notice to prompt for the exchange-out product. The image loads only when the product has
     * files.
     */
    private fun refreshChangeBackView() {
        mChangeBackEntity?.run {
            layoutHead.visibility = View.VISIBLE
            ivHeadChoose.visibility = View.VISIBLE
            if (!productFiles.isNullOrEmpty()) {
                val fileName = productFiles!![0].fileName ?: ""
                val url = ApiService.serviceImageUrl(fileName)
                GlideUtils.getInstance().displayImage(requireContext(), url, ivHeadGoodsImage)
            }
            tvHeadGoodsName.text = productName
            headPriceAdapter.setNewInstance(productUnitAndPrices)
            tvChangeNotice.text = "请选择换出商品"
        }
    }

    override fun initData() {
        // Customer code passed in by the caller.
        customerCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        intent.getBooleanExtra("KEY_BOOLEAN", false)

        // Prepends a selected "全部" entry with a null second argument to the top level. Each
        // non-null child list gets its own "全部" entry, built with the parent's code. The tree list
        // and child lists are changed in place before binding, and then the first goods page is
        // requested.
        mViewModel.goodsTreeLiveData.observe(this, { list ->
            dismissProgressView()
            (list as MutableList<GoodsTypeEntity>).add(0, GoodsTypeEntity("全部", null, isSelected = true))
            for (item in list) {
                (item.children as MutableList<GoodsTypeEntity>?)?.run {
                    add(0, GoodsTypeEntity("全部", item.code))
                }
            }
            mTypeAdapter.setNewInstance(list)

            refreshLayout.autoRefresh()
        })
        // Both refresh and load-more states are finished on every result, because this observer
        // serves both.
        mViewModel.goodsListLiveData.observe(this, { page ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (page != null) {
                // While a return item is chosen, page 0 has it at index 0 and flagged
                // selected. Any copy with the same productCode is removed from every page first.
                if (mChangeBackEntity != null) {
                    // forEachIndexed overwrites existIndex on each match, so this keeps the last
                    // index holding the return item's productCode.
                    var existIndex = -1
                    page.content.forEachIndexed { index, bean ->
                        if (bean.productCode == mChangeBackEntity!!.productCode) {
                            existIndex = index
                        }
                    }
                    mChangeBackEntity!!.isSelected = true
                    // The copy from the server is removed from every page, so the return item
                    // never shows twice. On page 0 the kept entity is put back at index 0. For
                    // example, a match at index 5 on page 0 is removed and the selected entity is
                    // inserted at 0; a match on page 2 is only removed.
                    if (existIndex >= 0) {
                        page.content.removeAt(existIndex)
                    }
                    if (mPage == 0) {
                        page.content.add(0, mChangeBackEntity!!)
                    }
                }
                if (mPage == 0) {
                    mGoodsAdapter.setNewInstance(page.content)
                } else {
                    mGoodsAdapter.addData(page.content)
                }
                // Load-more is turned off once the server marks the page as last.
                refreshLayout.setEnableLoadMore(!page.last)
            } else if (mPage > 0) {
                mPage--
            }
        })

        // The progress view stays up until the tree observer dismisses it.
        showProgressView()
        mViewModel.getGoodsTypeTree(customerCode)
    }

    private fun search() {
        // Sends the current page, category code, customer code and trimmed search text, with null
        // for the two other arguments.
        mViewModel.getGoodsList(mPage, mCurrentTypeCode, customerCode, null, null, etSearch.text.toString().trim())
    }

    /**
     * Any MainGoodsEditEvent delivered to this subscriber closes the screen.
     */
    @Subscribe
    fun goodsChooseEvent(event: MainGoodsEditEvent) {
        finish()
    }
}
