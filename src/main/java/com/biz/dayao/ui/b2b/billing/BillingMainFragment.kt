/*
 * Runs an order-entry screen for one terminal and its customer, whose goods are held in
 * chooseFullMap as line lists keyed by group. Edited goods arrive through MainGoodsEditEvent and
 * are merged into that map. refreshAdapterData then rebuilds the group list in rvGoods,
 * refreshGoodsView shows or hides the amount rows, and setAmountChange recomputes the money fields
 * from the adapter's data, so after any change the three run in that order. In-group delete, plus
 * and minus buttons change line objects in place and then recompute totals. Commit fetches billing
 * info, and its reply is packed with every line and the cached totals into a BillingOrderReq shown
 * in BillingDisplayDialog.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGroupEntity
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.entity.req.BillingOrderReq
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.active.PredetermineMainFragment
import com.biz.dayao.ui.b2b.dialog.BillingDisplayDialog
import com.biz.dayao.ui.b2b.dialog.PromotionListDialog
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutDetailFragment
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel

import java.math.BigDecimal

import org.greenrobot.eventbus.Subscribe

/**
 * mViewModel is typed as BillingViewModel through the base class generic; it only exists after
 * initViewModel in onAttach.
 */
class BillingMainFragment : BaseLiveDataFragment<BillingViewModel>() {
    override fun getLayout(): Int = R.layout.fragment_billing_before

    /**
     * Both entities are read from the intent in initData with a non-null assertion, so a missing
     * extra throws there; every click handler below reads them.
     */
    private lateinit var mTerminalEntity: LineTerminalEntity
    private lateinit var mCustomerEntity: LineCustomerEntity
    /**
     * Optional existing order; when present its products seed chooseFullMap in initData and it is
     * passed on to BillingDisplayDialog on commit.
     */
    private var mOldEntity: BillingOrderEntity?=null
    private lateinit var tvTerminalName: TextView
    private lateinit var layoutSale: LinearLayout
    private lateinit var layoutChange: LinearLayout
    private lateinit var layoutReturn: LinearLayout
    private lateinit var layoutRecycle: LinearLayout
    private lateinit var layoutAmount: LinearLayout
    private lateinit var layoutSaleAmount: LinearLayout
    private lateinit var tvSaleAmount: TextView
    private lateinit var layoutReturnAmount: LinearLayout
    private lateinit var tvReturnAmount: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var layoutChangeAmount: LinearLayout
    private lateinit var tvChangeAmount: TextView
    private lateinit var layoutRecycleAmount: LinearLayout
    private lateinit var tvRecycleAmount: TextView
    private lateinit var layoutYjAmount: LinearLayout
    private lateinit var tvYjAmount: TextView
    private lateinit var rvGoods: RecyclerView
    /**
     * Cached promotion list: null until the first fetch, and an empty result leaves it empty so
     * the next click fetches again.
     */
    private var cuActiveList: List<PromotionEntity>? = null
    lateinit var mAdapter: CommonAdapter<BillingGroupEntity>
    /**
     * Group key to its lines; this map decides whether commit is allowed and which amount rows
     * show, while the adapter groups are rebuilt from it.
     */
    val chooseFullMap = HashMap<String, ArrayList<OrderGoodsLineReq>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before initView and initData, which both use mViewModel.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("访销订单")
        tvTerminalName = findViewById(R.id.tvTerminalName)
        layoutSale = findViewById(R.id.layoutSale)
        layoutChange = findViewById(R.id.layoutChange)
        layoutReturn = findViewById(R.id.layoutReturn)
        layoutRecycle = findViewById(R.id.layoutRecycle)
        layoutAmount = findViewById(R.id.layoutAmount)
        layoutSaleAmount = findViewById(R.id.layoutSaleAmount)
        tvSaleAmount = findViewById(R.id.tvSaleAmount)
        layoutReturnAmount = findViewById(R.id.layoutReturnAmount)
        tvReturnAmount = findViewById(R.id.tvReturnAmount)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        layoutChangeAmount = findViewById(R.id.layoutChangeAmount)
        tvChangeAmount = findViewById(R.id.tvChangeAmount)
        layoutRecycleAmount = findViewById(R.id.layoutRecycleAmount)
        tvRecycleAmount = findViewById(R.id.tvRecycleAmount)
        layoutYjAmount = findViewById(R.id.layoutYjAmount)
        tvYjAmount = findViewById(R.id.tvYjAmount)

        // The first click (or any click while the cache is empty) fetches promotions and the
        // cuActiveLiveData observer opens the dialog; later clicks open it straight from the
        // cache.
        onClick(findViewById<View>(R.id.tvCuXActive)) {
            if (cuActiveList.isNullOrEmpty()) {
                showProgressView()
                mViewModel.getCuxActiveList(mCustomerEntity.customerCode)
            } else {
                // customerCode is asserted non-null here, so a null code throws instead of opening
                // the dialog.
                PromotionListDialog().setData(cuActiveList!!, mCustomerEntity.customerCode!!).show(childFragmentManager, "")
            }
        }

        // Passes the same two entities under the same keys this screen itself reads, so the target
        // can read them the same way.
        onClick(findViewById<View>(R.id.tvPredetermine)) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mTerminalEntity)
                    .putExtra("KEY_PARAM2", mCustomerEntity)
                    .startParentActivity(requireActivity(), PredetermineMainFragment::class.java)
        }
        onClick(findViewById<View>(R.id.tvFreezerPut)) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mTerminalEntity)
                    .putExtra("KEY_PARAM2", mCustomerEntity)
                    .startParentActivity(requireActivity(), FreezerPutDetailFragment::class.java)
        }

        onClick(findViewById<View>(R.id.tvCommit)) {
            // Only an empty map blocks commit; a map whose lists are all empty still passes.
            if (chooseFullMap.isEmpty()) {
                Toast.makeText(requireContext(), "请先添加商品", Toast.LENGTH_LONG).show()
                return@onClick
            }
           showProgressView()
            // The progress view is dismissed in the billingInfoLiveData observer, which builds and
            // shows the order.
            mViewModel.getBillingInfo(mCustomerEntity.customerCode,mTerminalEntity.terminalCode)
        }

        // Same target as the return button; KEY_BOOLEAN false versus true is the only difference
        // between the two extras sets.
        onClick(layoutSale) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCustomerEntity.customerCode)
                    .putExtra("KEY_PARAM2", mTerminalEntity.terminalCode)
                    .putExtra("KEY_BOOLEAN", false)
                    .startParentActivity(requireActivity(), BillingChooseGoodsFragment::class.java)
        }

        // Only the customer code is passed here, unlike the other goods buttons, which also pass
        // the terminal code.
        onClick(layoutChange) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCustomerEntity.customerCode)
                    .startParentActivity(requireActivity(), BillingChangeGoodsFragment::class.java)
        }

        onClick(layoutReturn) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCustomerEntity.customerCode)
                    .putExtra("KEY_BOOLEAN", true)
                    .putExtra("KEY_PARAM2", mTerminalEntity.terminalCode)
                    .startParentActivity(requireActivity(), BillingChooseGoodsFragment::class.java)
        }
        // Opens the recycle goods screen with customer and terminal codes.
        onClick(layoutRecycle) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCustomerEntity.customerCode)
                    .putExtra("KEY_PARAM2", mTerminalEntity.terminalCode)
                    .startParentActivity(requireActivity(), BillingRecycleGoodsFragment::class.java)
        }

        rvGoods = findViewById(R.id.rvGoods)
        rvGoods.layoutManager = LinearLayoutManager(requireContext())
        // Binds one group row; a new child adapter is created on every bind, so notifyItemChanged
        // on a group rebuilds all its line views.
        mAdapter = CommonAdapter<BillingGroupEntity>(R.layout.item_billing_main_group) { holder, entity ->
            val rvList = holder.getView<RecyclerView>(R.id.list)
            holder.setText(R.id.tvGroupTitle, entity.title.getNonNullString())
            // Removes the whole group from both the adapter and the map, then recomputes totals;
            // visibility is not refreshed here.
            onClick(holder.getView<View>(R.id.ivGroupDelete)) { _ ->
                mAdapter.remove(entity)
                chooseFullMap.remove(entity.key)
                setAmountChange()
            }
            val childAdapter = CommonAdapter<OrderGoodsLineReq>(R.layout.item_goods_amount_edit) { childHolder, req ->
                val goodsImage = childHolder.getView<ImageView>(R.id.ivGoodsImage)
                // A null image path is passed as an empty string to serviceImageUrl.
                GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(req.productImg ?: ""), goodsImage)
                childHolder.setText(R.id.tvGoodsName, req.productName.getNonNullString())
                // The per-line delete icon shows only in groups whose key contains ACTION_XS or
                // ACTION_TH.
                childHolder.setGone(R.id.ivDelete, !entity.key.contains("ACTION_XS") && !entity.key.contains("ACTION_TH"))
                // TIH, CX and CXZ lines get no minus or plus buttons, so their quantity cannot be
                // changed here.
                childHolder.setGone(R.id.ivDel, req.lineType == OrderLineTypeEnum.TIH.code || req.lineType == OrderLineTypeEnum.CX.code || req.lineType == OrderLineTypeEnum.CXZ.code)
                childHolder.setGone(R.id.ivAdd, req.lineType == OrderLineTypeEnum.TIH.code || req.lineType == OrderLineTypeEnum.CX.code || req.lineType == OrderLineTypeEnum.CXZ.code)
                onClick(childHolder.getView<View>(R.id.ivDelete)) {
                    // 从所在分组移除该商品，分组为空时整组移除
                    val item = mAdapter.getItem(holder.layoutPosition)
                    item.list.remove(req)
                    mAdapter.notifyItemChanged(holder.layoutPosition)
                    if (item.list.size==0){
                        mAdapter.remove(entity)
                        chooseFullMap.remove(entity.key)
                    }
                    refreshGoodsView()
                    setAmountChange()
                }

                // HS lines show the recycle layout instead of price and quantity; the two texts
                // depend on orderRecycleType, and a type not listed below sets no text.
                if (req.lineType == OrderLineTypeEnum.HS.code) {
                    childHolder.setGone(R.id.layoutRecycle, false)
                    childHolder.setGone(R.id.layoutAmount, true)
                    childHolder.setGone(R.id.tvRecycle1, false)
                    when {
                        // DQ shows recycled quantity and money, DH shows recycled quantity and
                        // goods quantity, and SYJ and TYJ show deposit quantity and amount.
                        req.orderRecycleType == "DQ" -> {
                            childHolder.setText(R.id.tvRecycle1, "回收：${req.recycleQuantity}${req.unitName}")
                            childHolder.setText(R.id.tvRecycle2, "兑钱：¥${req.amount}")
                        }
                        req.orderRecycleType == "DH" -> {
                            childHolder.setText(R.id.tvRecycle1, "回收：${req.recycleQuantity}${req.unitName}")
                            childHolder.setText(R.id.tvRecycle2, "兑货数量：${req.quantity}${req.unitName}")
                        }
                        req.orderRecycleType == "SYJ" -> {
                            childHolder.setText(R.id.tvRecycle1, "收押金  x ${req.recycleQuantity.getNonNullString()}")
                            childHolder.setText(R.id.tvRecycle2, "金额：¥${req.amount.getNonNullString()}")
                        }
                        req.orderRecycleType == "TYJ" -> {
                            childHolder.setText(R.id.tvRecycle1, "退押金  x ${req.recycleQuantity.getNonNullString()}")
                            childHolder.setText(R.id.tvRecycle2, "金额：¥${req.amount.getNonNullString()}")
                        }
                        // DHSP hides the first text and shows only the goods quantity.
                        req.orderRecycleType == "DHSP" -> {
                            childHolder.setGone(R.id.tvRecycle1, true)
                            childHolder.setText(R.id.tvRecycle2, "兑货数量：${req.quantity}${req.unitName}")
                        }
                    }
                } else {
                    childHolder.setGone(R.id.layoutRecycle, true)
                    childHolder.setGone(R.id.layoutAmount, false)
                    childHolder.setText(R.id.tvPrice, "单价：" + req.price.getNonNullString())
                    childHolder.setText(R.id.tvUnit, "/" + req.unitName.getNonNullString())
                    // CXZ, ZP, TZ and TIH lines always display a zero subtotal in neutral color,
                    // whatever req.amount holds; setAmountChange still adds ZP amounts to
                    // giftAmount.
                    if (req.lineType==OrderLineTypeEnum.CXZ.code||req.lineType==OrderLineTypeEnum.ZP.code||req.lineType==OrderLineTypeEnum.TZ.code||req.lineType==OrderLineTypeEnum.TIH.code){
                        childHolder.setText(R.id.tvAmount, "小计：¥0")
                        childHolder.setTextColor(R.id.tvAmount, getCompatColor(requireContext(), R.color.color_333333))

                    }else{
                        childHolder.setText(R.id.tvAmount, "小计：¥" + req.amount.getNonNullString())
                        childHolder.setTextColor(R.id.tvAmount, getCompatColor(requireContext(), R.color.colorPrimary))
                    }
                    // The quantity text is only set for non-HS lines.
                    childHolder.setText(R.id.tvNum, req.quantity.getNonNullString())
                }
                val tvFlag = childHolder.getView<TextView>(R.id.tvFlag)
                // The flag text comes from the enum's code lookup; HS lines with DHSP override it
                // below.
                tvFlag.text = OrderLineTypeEnum.getByCode(req.lineType)
                // XS and ZP share one style, TH and TZ another, HH and HC a third, and HS its own;
                // any other code falls back to the XS style.
                when (req.lineType) {
                    OrderLineTypeEnum.XS.code,
                    OrderLineTypeEnum.ZP.code -> {
                        tvFlag.setTextColor(getCompatColor(requireContext(), R.color.color_FF7700))
                        tvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
                    }
                    OrderLineTypeEnum.TH.code,
                    OrderLineTypeEnum.TZ.code -> {
                        tvFlag.setTextColor(getCompatColor(requireContext(), R.color.colorPrimary))
                        tvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_red)
                    }
                    OrderLineTypeEnum.HH.code,
                    OrderLineTypeEnum.HC.code -> {
                        tvFlag.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
                        tvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_blue)
                    }
                    OrderLineTypeEnum.HS.code -> {
                        tvFlag.setTextColor(getCompatColor(requireContext(), R.color.color_00763E))
                        tvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_green)
                        if (req.orderRecycleType == "DHSP") tvFlag.text = "兑货"
                    }
                    else -> {
                        tvFlag.setTextColor(getCompatColor(requireContext(), R.color.color_FF7700))
                        tvFlag.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
                    }
                }

                onClick(childHolder.getView<View>(R.id.ivDel)) {
                    // A quantity of exactly 1 blocks the minus button with a toast, so this button
                    // never takes a line below 1.
                    if (req.quantity==1){
                        showToast("商品数量不能小于1")
                        return@onClick
                    }
                    // The group is rebound and totals recomputed only when delGoods returns true.
                    val delGoods = req.delGoods()
                    if (delGoods) {
                        // Rebinding the outer item recreates the child adapter, so the new
                        // quantity and amount show.
                        mAdapter.notifyItemChanged(holder.layoutPosition)
                        setAmountChange()
                    }
                }

                onClick(childHolder.getView<View>(R.id.ivAdd)) {
                    // Same pattern as minus: refresh only when addGoods returns true.
                    val addGoods = req.addGoods()
                    if (addGoods) {
                        mAdapter.notifyItemChanged(holder.layoutPosition)
                        setAmountChange()
                    }
                }

            }
            rvList.adapter = childAdapter
            // The child adapter is given the group's own list, which the delete handler above also
            // mutates.
            childAdapter.setNewInstance(entity.list)
        }
        rvGoods.adapter = mAdapter
    }

    override fun initData() {
        // Uses mAdapter through refreshAdapterData below, so initView must have run before this.
        mTerminalEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        mCustomerEntity = intent.getParcelableExtra("KEY_PARAM2")!!
        // KEY_PARAM3 may be absent; then no goods are prefilled.
        mOldEntity = intent.getParcelableExtra("KEY_PARAM3")
        // 回填已有订单的商品，按分组名归类
        if (mOldEntity != null) {
            mOldEntity?.products?.forEach {
                // Products without a separateName are skipped and never shown.
                if (it.separateName!=null){
                    val mList1 = chooseFullMap[it.separateName]
                    if (mList1 != null) {
                        mList1.add(it)
                    } else {
                        val mList = ArrayList<OrderGoodsLineReq>()
                        mList.add(it)
                        // Example: products with separateName ACTION_XS, ACTION_XS and ACTION_TH
                        // give two map entries, with two lines and one line.
                        chooseFullMap[it.separateName!!] = mList
                    }
                }

            }
            // Same rebuild order as after an event: groups first, since setAmountChange reads the
            // adapter's data.
            refreshAdapterData()
            refreshGoodsView()
            setAmountChange()
        }

        tvTerminalName.text = mTerminalEntity.terminalName
        // page.content may be null or empty, which shows a toast instead of the dialog and leaves
        // the cache empty.
        mViewModel.cuActiveLiveData.observe(this) { page ->
            dismissProgressView()
            cuActiveList = page.content
            if (cuActiveList.isNullOrEmpty())
                showToast("当前没有促销活动")
            else PromotionListDialog().setData(cuActiveList!!, mCustomerEntity.customerCode!!).show(childFragmentManager, "")
        }

        // Each billing info reply builds a fresh order request from what is on screen at that
        // moment.
        mViewModel.billingInfoLiveData.observe(this) { res ->
            dismissProgressView()
            // Flattens all groups in adapter order, so the sale group, placed first by
            // refreshAdapterData, leads the list.
            val productList = ArrayList<OrderGoodsLineReq>()
            mAdapter.data.forEach {
                productList.addAll(it.list)
            }
            // The amounts are the fields set by the last setAmountChange; they are not recomputed
            // here.
            val orderReq = BillingOrderReq(mCustomerEntity.customerName,
                    mCustomerEntity.customerCode,productList,mTerminalEntity.terminalCode,mTerminalEntity.terminalName,giftAmount,
                    totalAmount,returnAmount,yjAmount,saleAmount,changeAmount,recycleAmount,visitDetailId = intent.getStringExtra("KEY_ID"))
            // KEY_INFO, when present, is cast unchecked to a String-to-Any map; a value of another
            // type throws ClassCastException.
            val intentExtra = if (intent.getSerializableExtra("KEY_INFO") != null) intent.getSerializableExtra("KEY_INFO") as HashMap<String, Any>
                    else null
            // The old order, the reply and the intent's KEY_ID and KEY_TYPE travel to the dialog
            // along with the request.
            BillingDisplayDialog().setData(orderReq,infoEntity = res,oldBillingEntity = mOldEntity,map = intentExtra,operateType = intent.getStringExtra("KEY_TYPE"))
            .show(childFragmentManager,"")


        }

    }

    /**
     * These totals are written only by resetAllAmount and setAmountChange and read for display and
     * for the commit request.
     */
    private var saleAmount: BigDecimal = BigDecimal.ZERO
    private var returnAmount: BigDecimal = BigDecimal.ZERO
    private var recycleAmount: BigDecimal = BigDecimal.ZERO
    private var changeAmount: BigDecimal = BigDecimal.ZERO
    private var yjAmount: BigDecimal = BigDecimal.ZERO
    private var totalAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Sent in the request but left out of totalAmount.
     */
    private var giftAmount: BigDecimal = BigDecimal.ZERO



    /**
     * EventBus subscriber; each map entry is one group key with the lines chosen for it.
     */
    @Subscribe
    fun goodsChooseEvent(event: MainGoodsEditEvent) {
            event.goodsMap.forEach {
                // ACTION_XS and ACTION_TH lists are merged into the existing group, while any
                // other key replaces its group wholesale.
                if (it.key == "ACTION_XS" || it.key == "ACTION_TH"){
                    // Merge key is productCode_unitCode_lineType, and new items overwrite old ones
                    // with the same key. Example: old A_box_XS with quantity 2 plus new A_box_XS
                    // with quantity 5 and B_box_XS gives A with quantity 5 and B.
                    val oldMap = HashMap<String,OrderGoodsLineReq>()
                    chooseFullMap[it.key]?.forEach { item ->
                        oldMap["${item.productCode}_${item.unitCode}_${item.lineType}"] = item
                    }
                    it.value.let {list->
                        list.forEach { item ->
                            oldMap["${item.productCode}_${item.unitCode}_${item.lineType}"] = item
                        }
                    }
                    val newList = ArrayList<OrderGoodsLineReq>()
                    oldMap.values.forEach {
                        newList.add(it)
                    }
                    // The list comes from HashMap values, so the order of merged lines is not
                    // kept.
                    chooseFullMap[it.key] = newList
                }else  chooseFullMap[it.key] = it.value
            }

        // Groups are rebuilt before totals because setAmountChange reads mAdapter.data.
        refreshAdapterData()
        refreshGoodsView()
        setAmountChange()
    }

    /**
     * Sums over the adapter's groups, so call refreshAdapterData first after any map change.
     * Example: XS 100, TH 30, HC 20, HH 50, HS DQ 10, SYJ 15, TYJ 5 gives sale 100, return -30,
     * change -30, recycle -10, deposit 10, total 40.
     */
    fun setAmountChange() {
        // The totals are fields that are only added to, so without this reset every call would add
        // onto the previous sums.
        resetAllAmount()
        var mHHAmount =  BigDecimal.ZERO
        var mHCAmount =  BigDecimal.ZERO
        var mSYJAmount =  BigDecimal.ZERO
        var mTYJAmount =  BigDecimal.ZERO

        mAdapter.data.forEach { group ->
            group.list.forEach { req ->
                when {
                    // CX lines count toward the sale amount along with XS.
                    req.lineType == OrderLineTypeEnum.XS.code ||req.lineType == OrderLineTypeEnum.CX.code -> {
                        saleAmount = saleAmount.add(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.TH.code -> {
                        // Return lines are stored as a negative amount so they can simply be added
                        // into the total.
                        returnAmount = returnAmount.subtract(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.ZP.code -> {
                        giftAmount = giftAmount.add(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.HH.code -> {
                        mHHAmount = mHHAmount.add(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.HC.code -> {
                        mHCAmount = mHCAmount.add(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "DQ" -> {
                        // Only DQ recycle lines carry money, as a negative; DH and DHSP lines add
                        // nothing.
                        recycleAmount = recycleAmount.subtract(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "SYJ" -> {
                        mSYJAmount = mSYJAmount.add(req.amount)
                    }
                    req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "TYJ" -> {
                        mTYJAmount = mTYJAmount.add(req.amount)
                    }

                }
            }
        }
        // Change amount is HC minus HH, so it can be negative.
        changeAmount = mHCAmount.subtract(mHHAmount)
        yjAmount = mSYJAmount.subtract(mTYJAmount)
        // Gift amounts and CXZ, TZ and TIH lines do not enter the total.
        totalAmount = saleAmount.add(returnAmount).add(changeAmount).add(recycleAmount).add(yjAmount)
        tvSaleAmount.text = "¥${saleAmount.getNonNullString()}"
        tvReturnAmount.text = "¥${returnAmount.getNonNullString()}"
        tvChangeAmount.text = "¥${changeAmount.getNonNullString()}"
        tvRecycleAmount.text = "¥${recycleAmount.getNonNullString()}"
        tvYjAmount.text = "¥${yjAmount.getNonNullString()}"
        tvTotalAmount.text = "¥${totalAmount.getNonNullString()}"

    }

    /**
     * Clears every total, including gift, which setAmountChange does not display.
     */
    private fun resetAllAmount() {
        saleAmount = BigDecimal.ZERO
        returnAmount = BigDecimal.ZERO
        recycleAmount = BigDecimal.ZERO
        changeAmount = BigDecimal.ZERO
        yjAmount = BigDecimal.ZERO
        totalAmount = BigDecimal.ZERO
        giftAmount = BigDecimal.ZERO
    }

    /**
     * Builds a new group list from the map; a key matching none of these patterns gets no group
     * but stays in the map.
     */
    private fun refreshAdapterData() {
        val mList = ArrayList<BillingGroupEntity>()
        chooseFullMap.forEach {
            when {
                it.key.contains("ACTION_TH") -> mList.add(BillingGroupEntity("退货商品", it.key, it.value))
                // Sale groups are inserted at index 0, so they come first whatever the map's
                // order; the other groups follow in HashMap order.
                it.key.contains("ACTION_XS") -> mList.add(0, BillingGroupEntity("销售商品", it.key, it.value))
                it.key.contains("ACTION_HS_DH") ||
                        it.key.contains("ACTION_HS_DQ") ||
                        it.key.contains("ACTION_HS_YJ") -> mList.add(BillingGroupEntity("回收品", it.key, it.value))
                it.key.contains("ACTION_CHANGE") -> mList.add(BillingGroupEntity("换货商品", it.key, it.value))
                // The promotion group's title is the last line's promotionName, or the empty
                // default when the list is empty.
                it.key.contains("ACTION_CX") || it.key.contains("ACTION_DHH") -> {
                    var title=""
                    it.value.forEach {item->
                        title = item.promotionName.getNonNullString()
                    }
                    mList.add(BillingGroupEntity(title, it.key, it.value))
                }

            }
        }

        // Replaces the whole adapter data, so group rows are rebound from scratch.
        mAdapter.setNewInstance(mList)

    }

    fun refreshGoodsView() {
        // Visibility follows the map, not the adapter, so entries without a group still count as
        // goods.
        if (chooseFullMap.size > 0) {
            rvGoods.visibility = View.VISIBLE
            layoutAmount.visibility = View.VISIBLE
            var isSale = false
            var isReturn = false
            var isChange = false
            var isRecycle = false
            var isYj = false
            chooseFullMap.values.forEach { goodsList ->
                goodsList.forEach { req ->
                    when {
                        req.lineType == OrderLineTypeEnum.XS.code -> isSale = true
                        req.lineType == OrderLineTypeEnum.TH.code -> isReturn = true
                        req.lineType == OrderLineTypeEnum.HH.code || req.lineType == OrderLineTypeEnum.HC.code -> isChange = true
                        req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "DQ" -> isRecycle = true
                        (req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "SYJ") ||
                                (req.lineType == OrderLineTypeEnum.HS.code && req.orderRecycleType == "TYJ") -> isYj = true

                    }
                }
            }
            // Each amount row shows only if at least one line of its type exists.
            layoutSaleAmount.visibility = if (isSale) View.VISIBLE else View.GONE
            layoutReturnAmount.visibility = if (isReturn) View.VISIBLE else View.GONE
            layoutChangeAmount.visibility = if (isChange) View.VISIBLE else View.GONE
            layoutRecycleAmount.visibility = if (isRecycle) View.VISIBLE else View.GONE
            layoutYjAmount.visibility = if (isYj) View.VISIBLE else View.GONE
        } else {
            // With no goods the whole list and amount area are hidden, whatever the row flags
            // were.
            rvGoods.visibility = View.GONE
            layoutAmount.visibility = View.GONE
        }

    }

    @Subscribe
    fun billingClose(b: BillingCloseEvent) {
        // Closes the screen whenever a BillingCloseEvent is posted while this subscriber is
        // registered.
        finish()
    }

}
