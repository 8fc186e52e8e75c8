/*
 * Shows a paged list of recycle goods for one customer and terminal, filtered by a side list of
 * recycle types, and keeps a map of chosen order lines grouped by name. initData reads the two
 * codes, observes the view model's recycle list and starts a refresh. The refresh and load-more
 * listeners set mPage and call search, and each result either replaces or extends the adapter
 * data. ChildGoodsEditEvent updates the map, and refreshDataView then re-marks the selected rows
 * and totals. The commit button posts the map in a MainGoodsEditEvent and closes the screen.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.RecycleTypeEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.RecycleDuiHDialog
import com.biz.dayao.ui.b2b.dialog.RecycleDuiQianDialog
import com.biz.dayao.ui.b2b.dialog.RecycleYaDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 回收
 * */
class BillingRecycleGoodsFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var tvAmountTotal: TextView
    private lateinit var rvGoods: RecyclerView
    private lateinit var rvGoodsType: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var etSearch: EditText
    private lateinit var tipNum: TextView

    /**
     * Zero-based page index. The refresh listener resets it to 0 and load-more increments it; the
     * observer reads it to choose between replacing and appending.
     */
    private var mPage: Int = 0
    /**
     * An empty string stands for the first filter entry; a tap on a type row replaces it with that
     * row's type.
     */
    private var mCurrentType: String = ""

    private lateinit var mGoodsAdapter: CommonAdapter<RecycleGoodsEntity>

    private lateinit var mTypeAdapter: CommonAdapter<RecycleTypeEntity>

    /**
     * Four filter rows. Only the first starts selected, which agrees with the initial empty
     * mCurrentType.
     */
    private val mTypeList by lazy {
        arrayListOf(
            RecycleTypeEntity("全部", "", true),
            RecycleTypeEntity("兑钱", "convert_money"),
            RecycleTypeEntity("兑货", "convert_goods"),
            RecycleTypeEntity("押金", "cash_money")
        )
    }
    /**
     * Selected order lines keyed by event.groupName. It drives row check marks, the totals text
     * and the badge, and the whole map is posted on commit. Groups whose list becomes empty are
     * removed rather than kept.
     */
    private var mGoodsMap = HashMap<String, ArrayList<OrderGoodsLineReq>>()

    /**
     * Set in initData and read by search, so search must not run before initData; the autoRefresh
     * at the end of initData keeps that order.
     */
    private lateinit var customerCode: String
    private lateinit var terminalCode: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created at attach time so mViewModel exists before initData observes
        // it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_billing_recycle_goods

    override fun initView() {
        setTitle("回收")
        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvGoodsType = findViewById(R.id.rvGoodsType)
        rvGoods = findViewById(R.id.rvGoods)
        tvAmountTotal = findViewById(R.id.tvAmountTotal)
        tipNum = findViewById(R.id.tipNum)
        findViewById<View>(R.id.tvCommit).onClick {
            // The map is posted as it stands, even when empty, and then the screen finishes.
            EventBus.getDefault().post(MainGoodsEditEvent(mGoodsMap))
            finish()
        }

        refreshLayout.setOnRefreshListener {
            mPage = 0
            search()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer sees a non-zero page and
            // appends.
            mPage++
            search()
        }

        // Enter hides the soft keyboard and starts a refresh. Returning false leaves the key event
        // unconsumed, so the EditText still handles it.
        etSearch.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm: InputMethodManager? =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                refreshLayout.autoRefresh()
            }
            false
        }

        rvGoodsType.layoutManager = LinearLayoutManager(requireContext())
        mTypeAdapter = CommonAdapter(R.layout.item_billing_recycle_type) { holder, t ->
            holder.setText(R.id.tvTypeName, t.title.getNonNullString())
            // The selected type row gets a light grey background and the others white.
            val color = if (t.isSelected) {
                requireContext().getCompatColor(R.color.color_F7F7F7)
            } else {
                requireContext().getCompatColor(R.color.white)
            }
            holder.setBackgroundColor(R.id.tvTypeName, color)
        }
        rvGoodsType.adapter = mTypeAdapter
        mTypeAdapter.setNewInstance(mTypeList)
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            if (refreshLayout.state == RefreshState.Refreshing || refreshLayout.state == RefreshState.Loading) return@setOnItemClickListener
            val clickEntity = mTypeAdapter.getItem(position)
            // One pass clears the old selection and sets the new one. For example, with row 0
            // selected and row 2 tapped, row 0 is cleared, row 2 is set, mCurrentType becomes
            // "convert_goods", and a refresh starts. Tapping the row already selected matches
            // neither branch, so nothing reloads.
            mTypeAdapter.data.forEachIndexed { index, recycleTypeEntity ->
                run {
                    if (recycleTypeEntity.isSelected && index != position) {
                        recycleTypeEntity.isSelected = false
                        mTypeAdapter.notifyItemChanged(index)
                    } else if (!recycleTypeEntity.isSelected && index == position) {
                        recycleTypeEntity.isSelected = true
                        mTypeAdapter.notifyItemChanged(position)
                        mCurrentType = clickEntity.type
                        refreshLayout.autoRefresh()
                    }
                }
            }
        }

        rvGoods.layoutManager = LinearLayoutManager(requireContext())
        mGoodsAdapter = CommonAdapter(R.layout.item_billing_goods_recycle) { holder, t ->
            val tvGoodsFlag = holder.getView<TextView>(R.id.tvGoodsFlag)
            // The check mark shows only for rows that refreshDataView marked as selected.
            holder.setGone(R.id.ivChoose, !t.isSelected)
            val ivGoodsImage = holder.getView<ImageView>(R.id.ivGoodsImage)
            // Only the first file's fileCode is used; a null or empty file list, or a null code,
            // yields an empty string.
            val url = if (t.fileVo.isNullOrEmpty()) ""
            else t.fileVo!![0].fileCode ?: ""
            GlideUtils.getInstance().displayImage(
                requireContext(),
                ApiService.serviceImageUrl(url),
                ivGoodsImage
            )
            when (t.recycleType) {
                "convert_money" -> {
                    tvGoodsFlag.text = "兑钱"
                    tvGoodsFlag.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    tvGoodsFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_blue)
                    holder.setText(
                        R.id.tvJFNotice,
                        "待兑积分：" + t.remainRecycleNum.getNonNullString()
                    )
                    holder.setText(
                        R.id.tvDuiNotice,
                        "${t.recycleNum.getNonNullString()}${t.unitName.getNonNullString()}/${t.recycleNum.getNonNullString()}积分 = ¥${t.recycleAmount.getNonNullString()}"
                    )
                    // Money exchange rows show the exchange line and hide the deposit line.
                    holder.setGone(R.id.tvDuiNotice, false)
                    holder.setGone(R.id.tvYaNotice, true)
                }
                "convert_goods" -> {
                    tvGoodsFlag.text = "兑货"
                    tvGoodsFlag.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    tvGoodsFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_blue)
                    holder.setText(
                        R.id.tvJFNotice,
                        "待兑积分：" + t.remainRecycleNum.getNonNullString()
                    )
                    holder.setGone(R.id.tvDuiNotice, false)
                    holder.setGone(R.id.tvYaNotice, true)
                    // Builds one line per linked product, joined by newlines. Each line pairs the
                    // item's recycleNum and unit with recycleTotal and that product's unit and
                    // name. A null product list leaves the text empty.
                    var hName = ""
                    t.productInfoVoList?.forEachIndexed { index, productInfoVoList ->
                        if (index == 0) {
                            hName =
                                "${t.recycleNum.getNonNullString()}${t.unitName.getNonNullString()} = ${t.recycleTotal.getNonNullString()}${productInfoVoList.unitName.getNonNullString()}${productInfoVoList.productName.getNonNullString()}"
                        } else {
                            hName += "\n${t.recycleNum.getNonNullString()}${t.unitName.getNonNullString()} = ${t.recycleTotal.getNonNullString()}${productInfoVoList.unitName.getNonNullString()}${productInfoVoList.productName.getNonNullString()}"
                        }
                    }
                    holder.setText(
                        R.id.tvDuiNotice, hName
                    )
                }
                "cash_money" -> {
                    tvGoodsFlag.text = "押金"
                    tvGoodsFlag.setTextColor(requireContext().getCompatColor(R.color.color_00763E))
                    tvGoodsFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_green)
                    // Deposit rows show the pending quantity and refund instead of points, and
                    // they swap which notice line is visible.
                    holder.setText(
                        R.id.tvJFNotice,
                        "待回收数量：" + t.recycleQuantity.getNonNullString()
                    )
                    holder.setText(
                        R.id.tvYaNotice,
                        "待退押金：" + t.refundDeposit.getNonNullString()
                    )
                    holder.setGone(R.id.tvYaNotice, false)
                    holder.setGone(R.id.tvDuiNotice, true)
                }
            }
            holder.setText(R.id.tvGoodsName, t.recycleName.getNonNullString())
        }

        rvGoods.adapter = mGoodsAdapter
        // A tap opens the dialog matching the row's recycleType in the child fragment manager; any
        // other type does nothing.
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            val entity = mGoodsAdapter.data[position]
            when (entity.recycleType) {
                "convert_money" -> {
                    val dialog = RecycleDuiQianDialog()
                    dialog.setData(entity).show(childFragmentManager, "")
                }
                "cash_money" -> {
                    val dialog = RecycleYaDialog()
                    dialog.setData(entity).show(childFragmentManager, "")
                }
                "convert_goods" -> {
                    val dialog = RecycleDuiHDialog()
                    dialog.setData(entity).show(childFragmentManager, "")
                }
            }
        }
    }

    override fun initData() {
        // Missing extras become empty strings and are passed to the request as they are.
        customerCode = getIntent().getStringExtra("KEY_PARAM1") ?: ""
        terminalCode = getIntent().getStringExtra("KEY_PARAM2") ?: ""

        // Both loading indicators are finished first, so a null result still stops them while
        // leaving the list untouched. Load-more is turned off once the page reports it is the
        // last.
        mViewModel.recycleListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it == null) {
                return@observe
            }
            // The choice depends on mPage at delivery time, meaning the value set by the listener
            // that issued the request.
            if (mPage == 0) {
                mGoodsAdapter.setNewInstance(it.content)
            } else {
                mGoodsAdapter.addData(it.content)
            }
            refreshDataView()
            refreshLayout.setEnableLoadMore(!it.last)
        }
        refreshLayout.autoRefresh()
    }

    /**
     * 搜索
     */
    private fun search() {
        mViewModel.getRecycleGoodsList(mPage, customerCode, mCurrentType, terminalCode)
    }


    /**
     * An empty list drops the group; otherwise the group's lines are replaced. Totals and marks
     * are then rebuilt.
     */
    @Subscribe
    fun goodsEvent(event: ChildGoodsEditEvent) {
        if (event.list.size == 0) {
            mGoodsMap.remove(event.groupName)
        } else {
            mGoodsMap[event.groupName] = event.list
        }
        refreshDataView()
    }

    private fun refreshDataView() {
        // Every row is cleared, then set if any line in any group has productCode equal to its
        // recycleCode and an orderRecycleType that maps to its recycleType. For example, a line
        // ("A", "SYJ") maps to "cash_money" and marks the cash_money row whose code is "A".
        mGoodsAdapter.data.forEach { recycleGoodsEntity ->
            if (mGoodsMap.size == 0) {
                recycleGoodsEntity.isSelected = false
            } else {
                recycleGoodsEntity.isSelected = false
                mGoodsMap.values.forEach {
                    it.forEach { req ->
                        if (recycleGoodsEntity.recycleCode == req.productCode
                            && recycleGoodsEntity.recycleType == getRecycleType(req.orderRecycleType)
                        ) {
                            recycleGoodsEntity.isSelected = true
                        }
                    }
                }
            }
        }
        mGoodsAdapter.notifyDataSetChanged()

        // amountTotal sums the positive recycleQuantity values across all lines, and applyNumTotal
        // counts the groups with at least one such line. For example, groups with quantities {2,
        // 0} and {3} give 5 items in 2 kinds, while a group with only zeros adds nothing.
        var amountTotal = 0
        var applyNumTotal = 0

        mGoodsMap.values.forEach {
            var hasSelected = false
            it.forEach { reqChild ->
                if (reqChild.recycleQuantity > 0) {
                    amountTotal += reqChild.recycleQuantity
                    hasSelected = true
                }
            }
            if (hasSelected) {
                applyNumTotal++
            }
        }
        tvAmountTotal.text = "已选择 $applyNumTotal 种回收品，共 $amountTotal 个"
        tipNum.text = applyNumTotal.getNonNullString()
        // The badge follows map size, not applyNumTotal, so it stays visible with "0" when every
        // kept group has only zero quantities.
        if (mGoodsMap.size > 0) {
            tipNum.visibility = View.VISIBLE
        } else {
            tipNum.visibility = View.GONE
        }
    }

    /**
     * Translates an order line's type code into the row type strings used by the list. TYPE_DHSP,
     * null and unknown codes all give an empty string.
     */
    private fun getRecycleType(orderRecycleType: String?): String {
        return when (orderRecycleType) {
            TYPE_DH -> "convert_goods"
            TYPE_DQ -> "convert_money"
            TYPE_SYJ, TYPE_TYJ -> "cash_money"
            else -> ""
        }
    }

    /**
     * Order line type codes compared in getRecycleType.
     */
    companion object {
        const val TYPE_DQ = "DQ"

        const val TYPE_DHSP = "DHSP"

        const val TYPE_DH = "DH"

        const val TYPE_SYJ = "SYJ"

        const val TYPE_TYJ = "TYJ"
    }

}
