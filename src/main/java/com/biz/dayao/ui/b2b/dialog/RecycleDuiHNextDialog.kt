/*
 * Shows a bottom-anchored dialog where the user splits a redemption allowance across the products
 * of one recycle entry, then sends the result as order lines over EventBus. Callers must call
 * setData before the dialog is shown. setData fills productList with every count at zero and fixes
 * the event tag. getMaxNUm converts the redemption quantity into a product-count ceiling. Each
 * row's steppers and text field keep the sum of counts under that ceiling through getLeveaMaxNum.
 * Commit only goes through once the whole ceiling is allocated.
 */
package com.biz.dayao.ui.b2b.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.rep.RecycleProductEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.GlideUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.ArrayList

class RecycleDuiHNextDialog : DialogFragment() {
    private lateinit var entity: RecycleGoodsEntity
    private lateinit var tag: String
    private var recycleQuantity = 0 // 回收数量
    private var quantity = 0 // 本次兑付数量
    private val productList = ArrayList<RecycleProductEntity>()

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Turning off the title feature has to happen before inflation, which is why it is done
        // here rather than in onStart.
        dialog!!.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE) //去掉标题
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Back and outside taps do not close the dialog, so it closes only through ivClose or a
        // successful commit.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_recycle_dui_huo_next, container, false)
    }

    var mAdapter: CommonAdapter<RecycleProductEntity>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without setData (for example, after the fragment is recreated) entity is unset and every
        // later line would fail, so the dialog closes itself instead.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.ivClose).onClick { dismiss() }

        //顶部文案
        view.findViewById<TextView>(R.id.tvRecycleNotice)
            .apply { text = "回收 ${recycleQuantity.getNonNullString()}${entity.unitName.getNonNullString()}，本次兑付 ${quantity.getNonNullString()}${entity.unitName.getNonNullString()}" }
        val tvDuiNotice = view.findViewById<TextView>(R.id.tvDuiNotice)

        //列表
        val rvGoods = view.findViewById<RecyclerView>(R.id.rvGoods)
        rvGoods.layoutManager = LinearLayoutManager(context)
        mAdapter =
            CommonAdapter<RecycleProductEntity>(R.layout.item_recycle_dui_next_goods) { helper, item ->
                helper.setText(R.id.tvGoodsName, item.productName)
                val etNum = helper.getView<EditText>(R.id.etNum)
                (etNum.getTag(R.id.etNum) as? TextWatcher)?.let { etNum.removeTextChangedListener(it) }
                val ivGoodsImage = helper.getView<ImageView>(R.id.ivGoodsImage)
                item.productImg?.run {
                    GlideUtils.getInstance()
                        .displayImage(requireContext(), ApiService.serviceImageUrl(this), ivGoodsImage)
                }
                etNum.setText(item.num.toString())
                helper.setText(
                    R.id.tvNotice,
                    "回收${entity.recycleNum.getNonNullString()}${entity.unitName.getNonNullString()}兑换${entity.recycleTotal.getNonNullString()}${item.unitName.getNonNullString()}"
                )
                helper.getView<View>(R.id.ivDel).setOnClickListener {
                    //数量大于0 才能减少
                    if (item.num > 0) {
                        item.num--
                        etNum.setText(item.num.toString())
                    }
                }
                helper.getView<View>(R.id.ivAdd).setOnClickListener {
                    // Checks the overall remainder, so with a ceiling of 7 and counts summing to 7
                    // the plus button does nothing.
                    if (getLeveaMaxNum() > 0) {
                        item.num++
                        etNum.setText(item.num.toString())
                    }
                }
                // The ivDel and ivAdd setText calls also pass through this watcher, which is what
                // refreshes tvDuiNotice after a step.
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            val toInt = s.toString().toInt()
                            // The ceiling for this row excludes its own count. With a max of 7 and
                            // another row at 3, typing 5 is accepted, while typing 6 reverts the
                            // text to the old count.
                            if (getLeveaMaxNum(mAdapter!!.getItemPosition(item)) >= toInt){
                                item.num = toInt
                                refreshDuiNotice(tvDuiNotice)
                            }else{
                                // Restoring the text fires this watcher again with the old value,
                                // which passes the check.
                                etNum.setText(item.num.toString())
                                etNum.setSelection(etNum.text.length)
                            }
                        } else {
                            item.num = 0
                            refreshDuiNotice(tvDuiNotice)
                        }
                    }
                }
                etNum.addTextChangedListener(watcher)
                etNum.setTag(R.id.etNum, watcher)
            }
        rvGoods.adapter = mAdapter
        // The adapter holds productList itself, so edits to item.num land in the same objects that
        // commit reads.
        mAdapter!!.setNewInstance(productList)
        refreshDuiNotice(tvDuiNotice)

        //确定
        val tvCommit = view.findViewById<View>(R.id.tvCommit)
        tvCommit.onClick {
            // A remainder of zero means every unit is allocated. If the ceiling is itself 0, this
            // passes at once and an empty list is posted.
            if (getLeveaMaxNum() <= 0) {
                var recycleReq = ArrayList<OrderGoodsLineReq>()
                var hasHuan = false
                mAdapter!!.data.forEach { product ->
                    if (product.num > 0) {
                        recycleReq.add(
                            OrderGoodsLineReq
                                .getRecycleOrderGoodsReq(
                                    lineType = OrderLineTypeEnum.HS.code,
                                    entity,
                                    orderRecycleType = "DHSP",
                                    productImgPath = "",
                                    productCode = product.productCode,
                                    productName = product.productName,
                                    tag
                                ).apply {
                                    // Inside apply these names resolve to the request's own
                                    // quantity, amount and price, not the dialog's fields.
                                    quantity = product.num
                                    amount = price.multiply(BigDecimal(product.num))
                                }
                        )
                        hasHuan = true
                    }
                }
                // A single summary line with type DH follows the per-product DHSP lines, and only
                // when at least one product was chosen. Its amount uses recycleQuantity rather
                // than the product counts.
                if (hasHuan) {
                    recycleReq.add(
                        OrderGoodsLineReq
                            .getRecycleOrderGoodsReq(
                                lineType = OrderLineTypeEnum.HS.code,
                                entity,
                                orderRecycleType = "DH",
                                productImgPath = "",
                                null,
                                null,
                                tag
                            ).apply {
                                recycleQuantity = this@RecycleDuiHNextDialog.recycleQuantity
                                quantity = this@RecycleDuiHNextDialog.quantity
                                amount = price.multiply(BigDecimal(this@RecycleDuiHNextDialog.recycleQuantity))
                            }
                    )
                }
                //通知更新兑付商品
                EventBus.getDefault().post(ChildGoodsEditEvent(tag, recycleReq))
                dismiss()
            } else {
                Toast.makeText(context, "兑付商品未选择满，请重新编辑", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Returns how many units are still free, clamped at zero. With index -1 every row is summed.
     * With a row index, that row is skipped so its own allowed maximum can be found. Example: max
     * 7 and counts 2 and 3 give 2, while skipping row 0 gives 4.
     */
    private fun getLeveaMaxNum(index: Int = -1): Int {
        var result = 0
        for (i in 0 until mAdapter!!.data.size) {
            if (index != i){
                result += mAdapter!!.data[i].num
            }
        }
        val remainder = getMaxNUm() - result
        return if (remainder >= 0) {
            remainder
        } else {
            0
        }
    }

    private fun refreshDuiNotice(tvDuiNotice: TextView) {
        val remainder = getLeveaMaxNum()
        // The allocated figure is the ceiling minus the remainder. With max 7 and remainder 2 it
        // reads 5 redeemed and 2 pending.
        tvDuiNotice.text = "已兑付${getMaxNUm() - remainder}${entity.unitName.getNonNullString()}， 待兑付${remainder}${entity.unitName.getNonNullString()}"
    }

    override fun onStart() {
        super.onStart()
        // Gravity and full-width layout are set in onStart because the window is sized when it is
        // shown.
        dialog?.let { dialog ->
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Returns this so it can be chained before show. Each call appends to productList without
     * clearing it.
     */
    fun setData(entity: RecycleGoodsEntity, recycleQuantity: Int, quantity: Int): RecycleDuiHNextDialog {
        this.entity = entity
        this.recycleQuantity = recycleQuantity
        this.quantity = quantity
        // The tag carries the recycle code, so the event posted on commit can be matched to this
        // entry.
        this.tag = "ACTION_HS_DH_" + entity.recycleCode
        entity.productInfoVoList?.forEach {
            productList.add(
                RecycleProductEntity(
                    it.unitName,
                    it.productName,
                    it.productCode,
                    it.productNum,
                    0
                )
            )
        }
        return this
    }

    /**
     * 按回收与兑换比例计算可兑付的最大数量
     */
    private fun getMaxNUm():Int{
        // Divides the redemption quantity by the recycleNum-to-recycleTotal ratio. For example,
        // quantity 3 with recycleNum 2 and recycleTotal 5 gives 3 / 0.4 = 7.5, which truncates to
        // 7.
        var result = quantity / ((entity.recycleNum * 1f) / entity.recycleTotal)
        if (result < 0){
            result = 0f
        }
        return result.toInt()
    }

}
