/*
 * Shows an order meeting's goods groups in two nested lists, normal goods and gifts, and lets the
 * user enter how many of each product to pick up. Data flows from BillingViewModel's
 * predetermineDeliveryDetailLiveData into mEntity. The nested adapters change
 * ProductEntity.quantity in place on that same object. commit reads those quantities back, turns
 * them into order lines and posts them on EventBus before closing. Each group's limit is checked
 * as the user types, not at commit.
 */
package com.biz.dayao.ui.b2b.active

import android.content.Context
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentPredetermineDeliveryBinding
import com.biz.dayao.databinding.ItemPredetermineDeliveryGoodsBinding
import com.biz.dayao.entity.emnu.BillingAction
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.GroupProductEntity
import com.biz.dayao.entity.rep.PredetermineDetailEntity
import com.biz.dayao.entity.rep.ProductEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 订货会提货: one joined order meeting (KEY_PARAM1 its id, KEY_PARAM2 the customer code). The picked
 * goods go to the order being built as TIH lines, at most each group's remaining quantity.
 */
class PredetermineDeliveryFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var binding: FragmentPredetermineDeliveryBinding
    /**
     * Set from KEY_PARAM2 in initData and used only when opening the history screen.
     */
    private lateinit var mCustomerCode: String
    /**
     * Null until the detail loads. The observer stores whatever arrives, so a null load clears it,
     * and then the history click and commit do nothing.
     */
    private var mEntity: PredetermineDetailEntity? = null
    private lateinit var mNormalAdapter: CommonAdapter<GroupProductEntity>
    private lateinit var mGiftAdapter: CommonAdapter<GroupProductEntity>

    override fun getLayout(): Int {
        return R.layout.fragment_predetermine_delivery
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets up the BillingViewModel that initData observes and calls.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订货会提货")
        binding = FragmentPredetermineDeliveryBinding.bind(requireView())
        binding.rvNormalParent.layoutManager = LinearLayoutManager(requireContext())
        // The same adapter factory serves both lists. The flag changes the group label's suffix
        // and decides whether the group's bottom layout is shown.
        mNormalAdapter = initAdapter(true)
        binding.rvNormalParent.adapter = mNormalAdapter
        binding.rvGiftParent.layoutManager = LinearLayoutManager(requireContext())
        mGiftAdapter = initAdapter(false)
        binding.rvGiftParent.adapter = mGiftAdapter

        binding.tvHistory.onClick {
            mEntity?.let {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", it.orderMeetingCode)
                    .putExtra("KEY_PARAM2", mCustomerCode)
                    .startParentActivity(requireActivity(), PredetermineHistoryFragment::class.java)
            }
        }
        binding.tvCommit.onClick { commit() }
    }

    private fun initAdapter(isNormal: Boolean) =
        CommonAdapter<GroupProductEntity>(R.layout.item_predetermine_group_layout, false) { holder, group ->
            holder.setText(R.id.tvGroup, "组别${group.groupNumber.getNonNullString()}${if (isNormal) "本品" else "赠品"}")
            holder.setText(R.id.tvLimit, "（已提${group.alreadyQuantity.getNonNullString()}，待提${group.remainQuantity.getNonNullString()}）")
            holder.setText(R.id.tvGroupAmount, "¥${group.prestoreAmount.getNonNullString()}")
            // setGone hides the view when passed true, so only normal-goods groups show their
            // bottom layout.
            holder.setGone(R.id.layoutBottom, !isNormal)
            // A new inner adapter is made on every group bind, holding that group's own product
            // list.
            val goodsAdapter = CommonAdapter<ProductEntity>(R.layout.item_predetermine_delivery_goods, false) { helper, product ->
                val item = ItemPredetermineDeliveryGoodsBinding.bind(helper.itemView)
                item.tvGoodsName.text = product.productName.getNonNullString()
                item.tvUnit.text = "/${product.unitName.getNonNullString()}"
                // A group with nothing left to pick up cannot be edited.
                item.layoutEdit.visibility = if (group.remainQuantity > 0) View.VISIBLE else View.GONE
                (item.etNum.tag as? TextWatcher)?.let { item.etNum.removeTextChangedListener(it) }
                item.etNum.setText(product.quantity.getNonNullString())
                item.etNum.tag = item.etNum.doAfterTextChanged { s ->
                    val num = s.toString().toIntOrNull() ?: 0
                    // The picks of one group may not exceed what is left of it.
                    if (num - product.quantity + group.productVoList.sumOf { it.quantity } <= group.remainQuantity) {
                        product.quantity = num
                    } else {
                        showToast("超出可提货数量")
                        // Writing the old value back runs this watcher again, and that value
                        // always passes the check.
                        item.etNum.setText(product.quantity.getNonNullString())
                    }
                }
                // Plus and minus only change the text, so both go through the same limit check.
                // Minus stops at zero.
                item.ivAdd.onClick { item.etNum.setText((product.quantity + 1).toString()) }
                item.ivDel.onClick { if (product.quantity > 0) item.etNum.setText((product.quantity - 1).toString()) }
            }
            holder.getView<RecyclerView>(R.id.rvGoods).run { layoutManager = LinearLayoutManager(context); adapter = goodsAdapter }
            // Hands over the group's own list rather than a copy, so quantities typed here are the
            // ones commit reads.
            goodsAdapter.setNewInstance(group.productVoList)
        }

    override fun initData() {
        // Missing extras become empty strings rather than failing.
        val id = intent.getStringExtra("KEY_PARAM1") ?: ""
        mCustomerCode = intent.getStringExtra("KEY_PARAM2") ?: ""

        // The progress view is dismissed whether or not data arrived.
        mViewModel.predetermineDeliveryDetailLiveData.observe(this, Observer {
            dismissProgressView()
            mEntity = it
            it ?: return@Observer
            // Picking starts from nothing on every product.
            (it.groupProductVoList + it.groupGiftProductVoList).forEach { group -> group.productVoList.forEach { p -> p.quantity = 0 } }
            binding.tvAmount.text = "实收金额：¥${it.receiptAmount.getNonNullString()}  活动金额：¥${it.totalAmount.getNonNullString()}"
            binding.tvTotalNum.text = "总数量：${it.totalQuantity.getNonNullString()}"
            binding.tvDoneNum.text = "已提货：${it.alreadyQuantity.getNonNullString()}"
            binding.tvUnDoNum.text = "待提货：${it.remainQuantity.getNonNullString()}"
            binding.tvEndTime.text = "活动结束时间：${TimeUtil.parseFormat(it.activityEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")}"
            // The page's bottom layout is shown only while the meeting has a remaining quantity
            // above zero.
            binding.layoutBottom.visibility = if (it.remainQuantity > 0) View.VISIBLE else View.GONE
            mNormalAdapter.setNewInstance(it.groupProductVoList)
            mGiftAdapter.setNewInstance(it.groupGiftProductVoList)
        })

        // Progress is shown before the request and hidden by the observer above.
        showProgressView()
        mViewModel.getPredetermineDeliveryDetail(id)
    }

    private fun commit() {
        val entity = mEntity ?: return
        // Group key shared by every line of this meeting; it is also the single key of the posted
        // map.
        val tag = BillingAction.ACTION_DHH + "_" + entity.orderMeetingCode
        val list = ArrayList<OrderGoodsLineReq>()
        (entity.groupProductVoList + entity.groupGiftProductVoList).forEach { group ->
            group.productVoList.filter { it.quantity > 0 }.forEach {
                list.add(
                    OrderGoodsLineReq(
                        OrderLineTypeEnum.TIH.code, it.productCode, it.productName, it.unitCode, it.unitName,
                        it.productPrice ?: java.math.BigDecimal.ZERO, quantity = it.quantity,
                        promotionCode = entity.orderMeetingCode, promotionName = entity.orderMeetingName,
                        productType = group.productType, groupNumber = group.groupNumber, separateName = tag
                    )
                )
            }
        }
        // Nothing picked leaves the page open with a toast instead of posting an empty group.
        if (list.isEmpty()) {
            showToast("请选择提货商品")
            return
        }
        // The page closes right after posting, so the receiver gets the lines only through this
        // event.
        EventBus.getDefault().post(MainGoodsEditEvent(hashMapOf(tag to list)))
        finish()
    }
}
