/*
 * Builds a warehouse transfer request from an out-warehouse and an in-warehouse passed in the
 * intent. The user picks order goods, ordinary goods or freezers on chooser screens, and those
 * screens report back through LoadingEditEvent into chooseGoods. chooseGoods sets
 * mLoadingActionType and fills one of two adapters that take turns on rvList. The action type
 * works as a lock: while it is set, the other pick buttons only show a toast. setVisible clears it
 * again whenever the active list is empty. Commit turns the active list into a LoadingCreateReq,
 * and a non-null result from loadingOrderLiveData opens the detail screen, posts
 * LoadingRefreshEvent and finishes.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.WarehouseTransferType
import com.biz.dayao.entity.event.LoadingEditEvent
import com.biz.dayao.entity.event.LoadingRefreshEvent
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.FreezerOrderLineReq
import com.biz.dayao.entity.req.LoadingCreateReq
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoadingEditFragment : BaseLiveDataFragment<BillingViewModel>() {

    /**
     * Values compared against LoadingEditEvent.actionType and stored in mLoadingActionType; null
     * there means nothing is selected yet.
     */
    companion object {
        /**
         * 本次操作的动作
         */
        const val ACTION_ORDER = "ACTION_ORDER"
        const val ACTION_GOODS = "ACTION_GOODS"
        const val ACTION_FREEZER = "ACTION_FREEZER"
    }

    /**
     * Both warehouses are read in initData, and commit dereferences them with !!, so the intent
     * must carry both. The goods and order choosers get the in-warehouse, and the freezer chooser
     * gets the out-warehouse.
     */
    private var mCurrentInHouse: WarehouseEntity? = null
    private var mCurrentOutHouse: WarehouseEntity? = null

    /**
     * Serves both ACTION_GOODS and ACTION_ORDER; which one is active decides how rows bind and
     * whether they can be edited.
     */
    private lateinit var mGoodsAdapter: CommonAdapter<OrderGoodsLineReq>
    private lateinit var mFreezerAdapter: CommonAdapter<FreezerScanEntity>

    /** 商品动作类型 */
    private var mLoadingActionType: String? = null

    private lateinit var tvOutHouse: TextView
    private lateinit var tvInHouse: TextView
    private lateinit var tvChooseGoods: TextView
    private lateinit var tvChooseOrder: TextView
    private lateinit var tvChooseFreezer: TextView

    private lateinit var layoutContent: LinearLayout
    private lateinit var tvAllNotice: TextView
    private lateinit var rvList: RecyclerView

    /**
     * Creates mViewModel, which initData later observes and commit calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout() = R.layout.fragment_loading_add_goods

    override fun initView() {
        setTitle("调拨申请")
        tvOutHouse = findViewById(R.id.tvOutHouse) as TextView
        tvInHouse = findViewById(R.id.tvInHouse) as TextView
        tvChooseGoods = findViewById(R.id.tvChooseGoods) as TextView
        tvChooseOrder = findViewById(R.id.tvChooseOrder) as TextView
        tvChooseFreezer = findViewById(R.id.tvChooseFreezer) as TextView

        layoutContent = findViewById(R.id.layoutContent) as LinearLayout
        tvAllNotice = findViewById(R.id.tvAllNotice) as TextView
        rvList = findViewById(R.id.rvList) as RecyclerView

        (findViewById(R.id.tvClear) as View).onClick {
            // Resetting the type to null unlocks all three pick buttons, and setVisible then hides
            // the summary because no action matches.
            mGoodsAdapter.setNewInstance(null)
            mLoadingActionType = null
            setVisible()
        }

        (findViewById(R.id.tvCommit) as View).onClick {
            // Order and ordinary goods both submit mGoodsAdapter.data as productDetails, with the
            // quantities as edited in the rows.
            if (mLoadingActionType == ACTION_ORDER || mLoadingActionType == ACTION_GOODS) {
                if (mGoodsAdapter.data.size == 0) {
                    showToast("请选择调拨商品")
                    return@onClick
                }
                val req = LoadingCreateReq(
                    mCurrentInHouse!!.warehouseCode,
                    mCurrentInHouse!!.warehouseName,
                    mCurrentOutHouse!!.warehouseCode,
                    mCurrentOutHouse!!.warehouseName,
                    WarehouseTransferType.LOADING.code,
                    productDetails = mGoodsAdapter.data
                )
                // The progress view is dismissed in the loadingOrderLiveData observer, whether or
                // not a result arrives.
                showProgressView()
                mViewModel.createLoadingOrder(req)
                return@onClick
            }

            if (mLoadingActionType == ACTION_FREEZER) {
                if (mFreezerAdapter.data.size == 0) {
                    showToast("请选择调拨商品")
                    return@onClick
                }

                // Each selected freezer is copied field by field into a FreezerOrderLineReq, which
                // is sent as freezerDetails instead of productDetails.
                val list = arrayListOf<FreezerOrderLineReq>()
                mFreezerAdapter.data.forEach {
                    list.add(FreezerOrderLineReq(it.freezerNo, it.freezerBrand, it.procureType, it.producer,
                        it.assetModel, it.procureYear, it.fileCode))
                }

                val req = LoadingCreateReq(
                    mCurrentInHouse!!.warehouseCode,
                    mCurrentInHouse!!.warehouseName,
                    mCurrentOutHouse!!.warehouseCode,
                    mCurrentOutHouse!!.warehouseName,
                    WarehouseTransferType.LOADING.code,
                    freezerDetails = list
                )
                showProgressView()
                mViewModel.createLoadingOrder(req)
                return@onClick
            }
        }

        /* 选择订单 */
        tvChooseOrder.onClick {
            // Orders and ordinary goods cannot be mixed, and neither can be mixed with freezers.
            // The chooser only opens when nothing is selected yet or orders are already active.
            when (mLoadingActionType) {
                ACTION_FREEZER -> showToast("商品与冰柜不可同时提交，请清空后重试")
                ACTION_GOODS -> showToast("普通商品与订单商品不可同时提交，请清空后重试")
                ACTION_ORDER -> IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCurrentInHouse)
                    .startParentActivity(requireActivity(), LoadingChooseOrderFragment::class.java)
                null -> {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", mCurrentInHouse)
                        .startParentActivity(requireActivity(), LoadingChooseOrderFragment::class.java)
                }
            }
        }

        /* 选择普通商品 */
        tvChooseGoods.onClick {
            // Mirrors the order button: it only opens when the type is null or already
            // ACTION_GOODS.
            when (mLoadingActionType) {
                ACTION_FREEZER -> showToast("商品与冰柜不可同时提交，请清空后重试")
                ACTION_ORDER -> showToast("普通商品与订单商品不可同时提交，请清空后重试")
                ACTION_GOODS -> IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCurrentInHouse)
                    .startParentActivity(requireActivity(), LoadingChooseGoodsFragment::class.java)
                null -> IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCurrentInHouse)
                    .startParentActivity(requireActivity(), LoadingChooseGoodsFragment::class.java)
            }
        }

        /* 选择冰柜 */
        tvChooseFreezer.onClick {
            // Freezers can be added only when nothing is selected or freezers are already chosen;
            // any goods type blocks it.
            when (mLoadingActionType) {
                null,
                ACTION_FREEZER -> IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mCurrentOutHouse)
                    .startParentActivity(requireActivity(), LoadingChooseFreezerFragment::class.java)
                else -> showToast("商品与冰柜不可同时提交，请清空后重试")
            }
        }

        // A single RecyclerView is shared; chooseGoods swaps the adapter to match the incoming
        // action.
        rvList.layoutManager = LinearLayoutManager(requireContext())
        initGoodsAdapter()
        initFreezerAdapter()
    }

    override fun initData() {
        // The out-warehouse comes from KEY_PARAM1 and the in-warehouse from KEY_PARAM2.
        mCurrentOutHouse = intent.getParcelableExtra<WarehouseEntity>("KEY_PARAM1")
        mCurrentInHouse = intent.getParcelableExtra<WarehouseEntity>("KEY_PARAM2")
        tvOutHouse.text = mCurrentOutHouse?.warehouseName.getNonNullString()
        tvInHouse.text = mCurrentInHouse?.warehouseName.getNonNullString()

        mViewModel.loadingOrderLiveData.observe(this) {
            dismissProgressView()
            // A null result leaves the user on this screen with the selection intact, so the
            // commit can be retried.
            if (it != null) {
                showToast("调拨单创建成功")
                IntentBuilder.Builder().putExtra("KEY_PARAM1", it)
                    .setClass(requireContext(), LoadingDetailActivity::class.java)
                    .startActivity()
                // Posted before finish so other subscribers can reload their transfer lists.
                EventBus.getDefault().post(LoadingRefreshEvent())
                finish()
            }
        }
    }

    /**
     * EventBus subscriber fed by the chooser screens. Each event overwrites the action type, then
     * rebuilds the matching list.
     */
    @Subscribe
    fun chooseGoods(event: LoadingEditEvent) {
        mLoadingActionType = event.actionType

        when (mLoadingActionType) {
            ACTION_GOODS -> {
                rvList.adapter = mGoodsAdapter
                //更新商品数据
                val map = hashMapOf<String, OrderGoodsLineReq>()
                //原始数据如果有那么把原始数据全部重新缓存到集合中。
                mGoodsAdapter.data.forEach {
                    // Rows are keyed by product and unit, so the same product in two units stays
                    // as two rows. For example, existing A_box qty 2 plus incoming A_box qty 5 and
                    // A_piece qty 3 gives two rows, with A_box at 5. Rebuilding from HashMap
                    // values does not keep the earlier row order.
                    map["${it.productCode}_${it.unitCode}"] = it
                }
                //本次返回数据，相同的覆盖原数据，不同的加入集合
                event.goodsList?.forEach {
                    map["${it.productCode}_${it.unitCode}"] = it
                }
                //组装数据，然后重新赋值
                val goodsList = arrayListOf<OrderGoodsLineReq>()
                goodsList.addAll(map.values)
                mGoodsAdapter.setNewInstance(goodsList)
            }
            ACTION_ORDER -> {
                rvList.adapter = mGoodsAdapter

                //更新商品数据
                mGoodsAdapter.setNewInstance(event.goodsList)
            }
            ACTION_FREEZER -> {
                rvList.adapter = mFreezerAdapter
                mFreezerAdapter.setNewInstance(event.freezerList)
            }
        }

        // If the incoming list is empty or the action is unrecognised, this resets the type to
        // null and hides the summary.
        setVisible()
    }

    /**
     * Shows the summary only when the active action's list has rows. Otherwise it falls through,
     * clears the action type (unlocking every pick button) and hides layoutContent. It is called
     * after every change to either list.
     */
    fun setVisible() {
        if (mLoadingActionType == ACTION_FREEZER) {
            if (mFreezerAdapter.data.size > 0) {
                layoutContent.visibility = View.VISIBLE
                tvAllNotice.text = "已选择 ${mFreezerAdapter.data.size} 台冰柜"
                return
            }
        }

        if (mLoadingActionType == ACTION_ORDER || mLoadingActionType == ACTION_GOODS) {
            if (mGoodsAdapter.data.size > 0) {
                layoutContent.visibility = View.VISIBLE
                var dziShu = 0
                var xiaoZhuShu = 0
                mGoodsAdapter.data.forEach {
                    // Rows with basicUnit true count toward the first total, and all others toward
                    // the second. For example, quantities 2 (basic), 3 (basic) and 4 (not basic)
                    // give "共 5 大4 小".
                    if (it.basicUnit == true) {
                        dziShu += it.quantity
                    } else {
                        xiaoZhuShu += it.quantity
                    }
                }
                tvAllNotice.text =
                    "已选择 ${mGoodsAdapter.data.size} 种商品，共 ${dziShu} 大${xiaoZhuShu} 小"
                return
            }
        }

        mLoadingActionType = null
        layoutContent.visibility = View.GONE
    }

    private fun initGoodsAdapter() {
        mGoodsAdapter = CommonAdapter(R.layout.item_loading_goods_edit) { holder, item ->

            holder.setText(R.id.tvGoodsName, item.productName.getNonNullString())
            val img = holder.getView<ImageView>(R.id.ivGoodsImage)
            item.productImg?.let {
                GlideUtils.getInstance()
                    .displayImage(requireContext(), ApiService.serviceImageUrl(it), img)
            }

            holder.setText(R.id.tvContent1, "入库仓余量：${item.actualInventory.getNonNullString()}${item.unitName.getNonNullString()}")
            // tvContent2 is only written under the order action.
            if (mLoadingActionType == ACTION_ORDER) {
                holder.setText(
                    R.id.tvContent2,
                    "订单商品总量：${item.quantity.getNonNullString()}${item.unitName.getNonNullString()}"
                )
            }

            holder.setText(R.id.tvUnit, item.unitName.getNonNullString())

            //订单动作下隐藏编辑和删除
            holder.setGone(R.id.layoutEdit, mLoadingActionType == ACTION_ORDER)
            holder.setGone(R.id.ivDelete, mLoadingActionType == ACTION_ORDER)

            holder.getView<View>(R.id.ivDelete).onClick {
                //从对应的位置删除对应的商品
                if (holder.layoutPosition >= 0 && holder.layoutPosition < mGoodsAdapter.data.size) {
                    mGoodsAdapter.removeAt(holder.layoutPosition)
                    setVisible()
                }
            }

            holder.getView<View>(R.id.ivDel).onClick {
                // Quantity cannot drop below 1 through the minus button. delGoods and addGoods
                // return whether they changed the item, and only then is the row redrawn.
                if (item.quantity == 1) {
                    showToast("商品数量不能小于1")
                    return@onClick
                }
                if (item.delGoods()) {
                    mGoodsAdapter.notifyItemChanged(holder.layoutPosition)
                    setVisible()
                }
            }

            holder.getView<View>(R.id.ivAdd).onClick {
                if (item.addGoods()) {
                    mGoodsAdapter.notifyItemChanged(holder.layoutPosition)
                    setVisible()
                }
            }

            val editText = holder.getView<EditText>(R.id.tvNum)
            //处理 EditText 重复使用监听器问题
            if (editText.getTag() != null) {
                editText.removeTextChangedListener(editText.getTag() as TextWatcher)
            }
            holder.setText(R.id.tvNum, item.quantity.getNonNullString())

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }

                    // Non-numeric input or values below 1 are ignored and the item keeps its last
                    // quantity. Otherwise amount = price × quantity, for example 2.50 × 4 = 10.00.
                    val quantity = s.toString().toIntOrNull()
                    if (quantity == null || quantity < 1) {
                        return
                    }
                    item.quantity = quantity

                    item.amount = item.price.multiply(item.quantity.toBigDecimal())
                    holder.setText(R.id.tvAmount, "￥" + item.amount.getNonNullString())

                    setVisible()
                }
            }
            // Keeping the watcher in the tag lets the next bind of this view find it and remove
            // it.
            editText.tag = watcher
            editText.addTextChangedListener(watcher)

        }
    }

    private fun initFreezerAdapter() {
        mFreezerAdapter = CommonAdapter(R.layout.item_loading_freezer_delete) { holder, item ->
            holder.setText(R.id.tvName, item.freezerBrand.getNonNullString())
            holder.setText(R.id.tvCode, item.freezerNo.getNonNullString())

            holder.setText(R.id.tvModel, "型号：${item.assetModel.getNonNullString()}")
            holder.setText(R.id.tvYear, "年份：${item.procureYear.getNonNullString()}")
            holder.setText(R.id.tvType, "类型：${item.procureTypeName.getNonNullString()}")

            val img = holder.getView<ImageView>(R.id.ivGoodsImage)
            GlideUtils.getInstance()
                .displayImage(requireContext(), ApiService.serviceImageUrl(item.fileCode.getNonNullString()), img)

            // Same stale-position guard as the goods rows; the summary is recounted after removal.
            holder.getView<View>(R.id.ivDelete).onClick {
                if (holder.layoutPosition >= 0 && holder.layoutPosition < mFreezerAdapter.data.size) {
                    mFreezerAdapter.removeAt(holder.layoutPosition)
                    setVisible()
                }
            }
        }
    }


}
