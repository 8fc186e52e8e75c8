/*
 * Lets the user build a set of order lines from goods held in one warehouse. A category tree is
 * loaded first, and goods are then paged by category and search text. Tapping a goods row opens an
 * edit dialog, and edited lines come back through `goodsChooseEvent` into `chooseFullMap`, which
 * is shared by the goods list marks, the totals bar and the commit. The order of calls is fixed:
 * `initData` reads the warehouse from the intent and requests the tree; the tree observer calls
 * `autoRefresh`, whose listener searches page 0. On commit, inventory is fetched for every chosen
 * product, copied into the lines, posted as a `LoadingEditEvent`, and the screen closes.
 */
package com.biz.dayao.ui.b2b.car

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
import com.biz.dayao.entity.event.LoadingEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.GoodsPriceEntity
import com.biz.dayao.entity.rep.GoodsTypeEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.LoadingGoodsEditDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoadingChooseGoodsFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var etSearch: EditText
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvGoodsType: RecyclerView
    private lateinit var rvGoods: RecyclerView
    private lateinit var tvNumDesc: TextView
    private lateinit var tvAmountTotal: TextView
    private lateinit var tipNum: TextView

    //当前仓库
    private var mCurrentInHouse: WarehouseEntity? = null

    //当前选中商品类别
    private var mCurrentTypeCode: String? = null

    //选中的商品明细，按分组存放
    private val chooseFullMap = HashMap<String, ArrayList<OrderGoodsLineReq>>()
    /**
     * Zero-based page index: 0 makes the list observer replace the data, and a higher value makes
     * it append.
     */
    private var mPage = 0
    private var mIsReturn = false
    private lateinit var mTypeAdapter: CommonAdapter<GoodsTypeEntity>
    private lateinit var mGoodsAdapter: CommonAdapter<BillingGoodsEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here, in `onAttach`, so `mViewModel` already exists when
        // `initView` and `initData` use it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_loading_choose_goods
    }

    override fun initView() {
        setTitle("添加商品")
        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvGoodsType = findViewById(R.id.rvGoodsType)
        rvGoods = findViewById(R.id.rvGoods)
        tvNumDesc = findViewById(R.id.tvNumDesc)
        tvAmountTotal = findViewById(R.id.tvAmountTotal)
        tipNum = findViewById(R.id.tipNum)

        //提交选择的商品信息
        findViewById<View>(R.id.tvCommit).onClick {
            // Gathers the product codes of every chosen line across all groups; a product with
            // several lines appears once per line.
            val goodsList = ArrayList<String>()
            for (list in chooseFullMap.values) {
                for (item in list) {
                    goodsList.add(item.productCode)
                }
            }
            showProgressView()
            // Requires the warehouse read from `KEY_PARAM1` in `initData`; if it is null, `!!`
            // throws here. The reply is handled by the `productInventoryLiveData` observer.
            mViewModel.getWarehouseProductInventory(mCurrentInHouse!!.warehouseCode, goodsList)
        }

        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts at page 0, so the list observer replaces the rows instead
            // of appending.
            mPage = 0
            search()
        }

        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; the list observer steps it back if the
            // result is null.
            mPage++
            search()
        }

        // Enter hides the keyboard and calls `autoRefresh`, which goes through the refresh
        // listener, so a search always restarts at page 0; returning false leaves the key event
        // unconsumed.
        etSearch.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏软键盘
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(
                        v.windowToken,
                        0
                    )
                }
                refreshLayout.autoRefresh()
            }
            false
        }

        //商品类型----------------------------
        rvGoodsType.layoutManager = LinearLayoutManager(requireContext())
        // Category rows: a selected row gets a grey background, primary-coloured text and an up
        // arrow, and it shows its child list; unselected rows collapse it.
        mTypeAdapter = CommonAdapter(R.layout.item_billing_goods_type, false) { holder, item ->
            holder.setVisible(R.id.viewDivider, item.isSelected)
            val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
            tvTypeName.text = item.name
            val layoutParent = holder.getView<LinearLayout>(R.id.layoutParent)
            if (item.isSelected) {
                layoutParent.setBackgroundColor(requireContext().getCompatColor(R.color.color_F7F7F7))
                tvTypeName.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                tvTypeName.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireContext().getCompatDrawable(R.drawable.svg_arrow_up_red),
                    null
                )
            } else {
                layoutParent.setBackgroundColor(requireContext().getCompatColor(R.color.white))
                tvTypeName.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                tvTypeName.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireContext().getCompatDrawable(R.drawable.svg_arrow_down_grey),
                    null
                )
            }
            holder.setGone(R.id.rvChild, !item.isSelected)
            val rvChild = holder.getView<RecyclerView>(R.id.rvChild)
            rvChild.layoutManager = LinearLayoutManager(requireContext())
            // A new child adapter is built on every bind, so child selection lives only in the
            // entities' `isSelected` flags.
            val adapter = CommonAdapter<GoodsTypeEntity>(R.layout.item_billing_goods_type_child, false) { holderChild, item ->
                holderChild.setText(R.id.tvTypeName, item.name)
                val textColor = if (item.isSelected)
                    requireContext().getCompatColor(R.color.colorPrimary)
                else
                    requireContext().getCompatColor(R.color.color_666666)
                holderChild.setTextColor(R.id.tvTypeName, textColor)
                holderChild.setVisible(R.id.viewDivider, item.isSelected)
            }
            rvChild.adapter = adapter
            adapter.setNewInstance(item.children)
            // Keeps a single child selected. Example: children [全部, A, B] with index 0 selected,
            // tap index 2: index 0 is cleared and redrawn, B is marked, its code becomes the
            // filter and the list refreshes. Tapping the child that is already selected changes
            // nothing.
            adapter.setOnItemClickListener { adapter1, view, position ->
                var realPos = 0
                for (o in adapter.data) {
                    val tmpItem = o as GoodsTypeEntity
                    if (tmpItem.isSelected && realPos != position) {
                        tmpItem.isSelected = false
                        adapter.notifyItemChanged(realPos)
                    } else if (!tmpItem.isSelected && realPos == position) {
                        tmpItem.isSelected = true
                        adapter.notifyItemChanged(position)
                        mCurrentTypeCode = tmpItem.code
                        refreshLayout.autoRefresh()
                    }
                    realPos++
                }
            }
        }
        rvGoodsType.adapter = mTypeAdapter
        // Clicks are ignored while a refresh or load-more is running, so the category filter
        // cannot change between a request and its result.
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (refreshLayout.state == RefreshState.Refreshing || refreshLayout.state == RefreshState.Loading) {
                return@setOnItemClickListener
            }
            val selectedItem = mTypeAdapter.getItem(position)
            var realPos = 0
            for (o in mTypeAdapter.data) {
                val item = o as GoodsTypeEntity
                // Deselecting the old parent also clears its children's flags, so the parent opens
                // fresh next time. The newly chosen parent selects its first child (the "全部" entry
                // added in `initData`) and filters by the parent's own code.
                if (item.isSelected && realPos != position) {
                    item.isSelected = false
                    if (item.children != null) {
                        for (child in item.children!!) {
                            child.isSelected = false
                        }
                    }
                    mTypeAdapter.notifyItemChanged(realPos)
                } else if (!item.isSelected && realPos == position) {
                    item.isSelected = true
                    if (item.children != null && item.children!!.size > 0)
                        item.children!![0].isSelected = true
                    mTypeAdapter.notifyItemChanged(position)
                    mCurrentTypeCode = selectedItem.code
                    refreshLayout.autoRefresh()
                }
                realPos++
            }
        }

        //商品列表-----------------------------
        rvGoods.layoutManager = LinearLayoutManager(requireContext())
        // Goods rows show a check mark when the product is in `chooseFullMap`, together with the
        // first image and every unit price.
        mGoodsAdapter = CommonAdapter(R.layout.item_loading_goods) { holder, item ->
            holder.setText(R.id.tvGoodsName, item.productName)
            holder.setGone(R.id.ivChoose, !item.isSelected)
            val ivGoodsImage = holder.getView<ImageView>(R.id.ivGoodsImage)
            // The first file name is used when files exist; otherwise an empty string is passed to
            // `serviceImageUrl`.
            val url = if (item.productFiles.isNullOrEmpty())
                ""
            else
                item.productFiles!![0].fileName.orEmpty()
            GlideUtils.getInstance().displayImage(
                requireContext(),
                ApiService.serviceImageUrl(url),
                ivGoodsImage
            )
            val rvPrice = holder.getView<RecyclerView>(R.id.rvPrice)
            // Touches on the nested price list are passed to the row view, so tapping the prices
            // still triggers the row's item click.
            rvPrice.setOnTouchListener { _, event ->
                holder.itemView.onTouchEvent(event)
            }
            rvPrice.layoutManager = LinearLayoutManager(requireContext())
            val adapter = CommonAdapter<GoodsPriceEntity>(R.layout.item_billing_goods_price) { holderChild, item ->
                holderChild.setText(
                    R.id.tvGoodsPrice,
                    item.customerTerminalSupplyPrice.getNonNullString()
                )
                holderChild.setText(R.id.tvGoodsUnit, "/" + item.unitName.getNonNullString())
            }
            rvPrice.adapter = adapter
            adapter.setNewInstance(item.productUnitAndPrices)
        }
        rvGoods.adapter = mGoodsAdapter
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goods = mGoodsAdapter.data[position] as BillingGoodsEntity
            val list = chooseFullMap[goods.productCode]
            // The dialog gets the goods and any lines already chosen under its `productCode`;
            // selection changes are applied through `goodsChooseEvent`.
            val dialog = LoadingGoodsEditDialog()
            dialog.setData(goods, list).show(childFragmentManager, "")
        }
    }

    override fun initData() {
        mIsReturn = intent.getBooleanExtra("KEY_BOOLEAN", false)
        // The warehouse must be present for commit; `mIsReturn` is read from `KEY_BOOLEAN` with
        // false as the default.
        mCurrentInHouse = intent.getParcelableExtra("KEY_PARAM1")

        mViewModel.goodsTreeLiveData.observe(this) {
            dismissProgressView()
            //添加全部
            (it as MutableList<GoodsTypeEntity>).add(0, GoodsTypeEntity("全部", null, isSelected = true))
            for (item in it) {
                (item.children as? MutableList<GoodsTypeEntity>)?.add(0, GoodsTypeEntity("全部", item.code))
            }
            mTypeAdapter.setNewInstance(it)
            // Starts the first goods load through the refresh listener.
            refreshLayout.autoRefresh()
        }

        mViewModel.goodsListLiveData.observe(this) {
            // Both indicators are finished, because the observer does not track which one started
            // the request.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                if (mPage == 0) {
                    mGoodsAdapter.setNewInstance(it.content)
                } else {
                    mGoodsAdapter.addData(it.content)
                }
                // Load-more is switched off once the server marks the page as the last one.
                refreshLayout.setEnableLoadMore(!it.last)
            } else if (mPage > 0) {
                // A failed (null) page is rolled back so the next load-more asks for the same page
                // again.
                mPage--
            }
            // New rows are re-marked against the current selection and the totals are redrawn.
            refreshData()
        }

        mViewModel.productInventoryLiveData.observe(this) {
            dismissProgressView()
            // Flattens all groups into the list that will be posted.
            val finalList = ArrayList<OrderGoodsLineReq>()
            for (list in chooseFullMap.values) {
                finalList.addAll(list)
            }
            if (it != null) {
                // Each line whose product code matches an inventory entry gets that entry's
                // `actualInventory`; lines with no match keep their existing value.
                for (entity in it) {
                    for (item in finalList) {
                        if (entity.productCode == item.productCode) {
                            item.actualInventory = entity.actualInventory
                        }
                    }
                }

            }
            // The lines are posted even when the inventory result is null, and then the screen
            // closes.
            EventBus.getDefault()
                .post(LoadingEditEvent("ACTION_GOODS", finalList))
            finish()
        }

        showProgressView()
        mViewModel.getGoodsTypeTree()
    }

    private fun search() {
        mViewModel.getGoodsList(
            page = mPage,
            categoryCode = mCurrentTypeCode,
            searchKeyword = etSearch.text.toString().trim()
        )
    }

    /**
     * 商品选择编辑回调
     */
    @Subscribe
    fun goodsChooseEvent(event: ChildGoodsEditEvent) {
        // A null list clears the group; otherwise the group's lines are replaced as a whole.
        if (event.list == null) {
            chooseFullMap.remove(event.groupName)
        } else {
            chooseFullMap[event.groupName] = event.list!!
        }
        refreshData()
    }

    /**
     * 总内容刷新
     */
    private fun refreshData() {
        // Each row is reset and then marked only when its `productCode` is a key in the map.
        for ((index, o) in mGoodsAdapter.data.withIndex()) {
            val item = o as BillingGoodsEntity
            if (chooseFullMap.size == 0) {
                item.isSelected = false
                continue
            }
            item.isSelected = false
            for (key in chooseFullMap.keys) {
                if (item.productCode == key) {
                    item.isSelected = true
                }
            }
        }
        mGoodsAdapter.notifyDataSetChanged()
        // Quantities are split by `basicUnit`: true counts as 大, and false or null counts as 小.
        // Example: lines {qty 2, basicUnit true, amount 10} and {qty 5, false, amount 3} show "共 2
        // 大5 小" and ¥13.
        var tmpTotal = BigDecimal.ZERO
        if (chooseFullMap.size > 0) {
            var bigNum = 0
            var smallNum = 0
            for (list in chooseFullMap.values) {
                for (item in list) {
                    if (item.basicUnit == true) {
                        bigNum += item.quantity
                    } else {
                        smallNum += item.quantity
                    }
                    tmpTotal = tmpTotal.add(item.amount)
                }
            }
            val numText = "已选择 " + chooseFullMap.size + " 种商品，共 " + bigNum + " 大" + smallNum + " 小"
            tvNumDesc.text = numText
            tvAmountTotal.text = "¥" + tmpTotal.getNonNullString()
            // The badge shows the group count and is hidden when nothing is chosen.
            tipNum.text = chooseFullMap.size.getNonNullString()
            tipNum.visibility = View.VISIBLE
        } else {
            tvNumDesc.text = "已选择 0 种商品"
            tvAmountTotal.text = "¥" + tmpTotal.getNonNullString()
            tipNum.visibility = View.GONE
        }
    }
}
