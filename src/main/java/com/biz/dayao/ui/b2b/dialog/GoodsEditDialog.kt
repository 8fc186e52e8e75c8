/*
 * Shows a bottom dialog for setting how much of one product goes on an order, unit by unit, and
 * reports the result through EventBus. setData must run before the dialog is shown. It stores the
 * product, builds the line lists, then copies values from earlier lines that have the same unit
 * code. onViewCreated binds the normal lines to a vertical list with price, quantity and amount
 * fields, and the other lines to a horizontal list with quantity only. Commit collects the lines
 * with a positive quantity, stamps the remark on them, posts a ChildGoodsEditEvent keyed by
 * product code and closes the dialog.
 */
package com.biz.dayao.ui.b2b.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.util.GlideUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class GoodsEditDialog : DialogFragment() {
    /**
     * Set only by setData; onViewCreated dismisses at once if it was never set.
     */
    private lateinit var entity: BillingGoodsEntity
    /**
     * Picks the line types (TH/TZ when true, XS/ZP otherwise) and the flag icon.
     */
    private var isReturn: Boolean = false
    /**
     * File name of the product's first file, or null when it has none; it is passed into every
     * line built by createLineData.
     */
    private var productImgPath: String? = null
    /**
     * One line per unit and price entry, with an editable price; the rows edit these objects and
     * commit reads them back.
     */
    private val normalGoodsList = ArrayList<OrderGoodsLineReq>()
    /**
     * Parallel to normalGoodsList, with one line per unit and price entry; its rows edit quantity
     * only.
     */
    private val otherGoodsList = ArrayList<OrderGoodsLineReq>()

    private lateinit var otherAdapter: CommonAdapter<OrderGoodsLineReq>
    private lateinit var normalAdapter: CommonAdapter<OrderGoodsLineReq>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested here, while the dialog still has no content, as
        // Android requires.
        dialog!!.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back and outside taps do not close the dialog, so it ends only through the close icon or
        // commit.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_goods_edit, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against showing the dialog without setData, for example after it is recreated
        // with a fresh instance.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        val ivClose = view.findViewById<View>(R.id.ivClose)
        ivClose.onClick { dismiss() }

        val etRemark = view.findViewById<EditText>(R.id.etRemark)
        val tvCommit = view.findViewById<View>(R.id.tvCommit)
        tvCommit.onClick {
            // Normal lines come first, then other lines, and any line whose quantity is zero or
            // less is dropped. If no line qualifies, an empty list is still posted.
            val list = ArrayList<OrderGoodsLineReq>()
            for (req in normalGoodsList) {
                if (req.quantity > 0) {
                    // The one remark text is written into each kept line object itself, not into a
                    // copy.
                    req.remark = etRemark.text.toString()
                    list.add(req)
                }
            }
            for (req in otherGoodsList) {
                if (req.quantity > 0) {
                    req.remark = etRemark.text.toString()
                    list.add(req)
                }
            }
            EventBus.getDefault().post(ChildGoodsEditEvent(entity.productCode, list))
            dismiss()
        }

        val ivGoodsImage = view.findViewById<ImageView>(R.id.ivGoodsImage)
        // Without a file path the image view keeps whatever its layout shows.
        if (!TextUtils.isEmpty(productImgPath)) {
            GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(productImgPath!!), ivGoodsImage)
        }

        val tvGoodsName = view.findViewById<TextView>(R.id.tvGoodsName)
        tvGoodsName.text = entity.productName.getNonNullString()

        val ivSaleType = view.findViewById<ImageView>(R.id.ivSaleType)
        if (isReturn) ivSaleType.setBackgroundResource(R.drawable.ic_billing_flag_return)
        else ivSaleType.setBackgroundResource(R.drawable.ic_billing_flag_zeng)

        // Shows the unit conversion chain, e.g. "1box = 10piece"
        val tvUnitChange = view.findViewById<TextView>(R.id.tvUnitChange)
        // With zero or one unit the label is left as the layout sets it.
        if (entity.productUnitAndPrices.size > 1) {
            var relation = ""
            // The destructuring takes the second component as the unit and the fifth as the
            // conversion; entries are joined in list order.
            entity.productUnitAndPrices.forEach { (_, unit, _, _, conversion) ->
                relation = if (TextUtils.isEmpty(relation)) "$conversion$unit"
                else relation + " = $conversion$unit"
            }
            tvUnitChange.text = relation
        }

        val rvEdit = view.findViewById<RecyclerView>(R.id.rvEdit)
        rvEdit.layoutManager = LinearLayoutManager(requireContext())
        normalAdapter = CommonAdapter(R.layout.item_goods_edit_num,
                { helper, item ->
                    helper.setText(R.id.tvUnit, item.unitName.getNonNullString())
                    helper.setText(R.id.tvAmount, "￥" + item.amount.getNonNullString())
                    // The current watcher is kept in the view tag so a recycled view drops the old one
                    val etPrice = helper.getView<EditText>(R.id.tvPrice)
                    // The old watcher is removed before setText, so filling in this item's price
                    // cannot call the previous item's watcher.
                    if (etPrice.tag != null) etPrice.removeTextChangedListener((etPrice.tag as TextWatcher))
                    etPrice.setText(item.price.getNonNullString())
                    etPrice.filters = arrayOf<InputFilter>(AmountInputFilter(BigDecimal(9999)))
                    // This watcher is added only after the text is set, so the initial fill does
                    // not call changePrice. The amount is read again after changePrice to refresh
                    // the label.
                    val priceWatcher: TextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            item.changePrice(s)
                            helper.setText(R.id.tvAmount, "￥" + item.amount.getNonNullString())
                        }
                    }
                    etPrice.tag = priceWatcher
                    etPrice.addTextChangedListener(priceWatcher)

                    helper.getView<View>(R.id.ivDel).setOnClickListener {
                        // The row is rebound only when delGoods reports a change, so the quantity
                        // field shows the new value.
                        if (item.delGoods()) normalAdapter.notifyItemChanged(helper.layoutPosition)
                    }
                    helper.getView<View>(R.id.ivAdd).setOnClickListener {
                        if (item.addGoods()) normalAdapter.notifyItemChanged(helper.layoutPosition)
                    }
                    val etNum = helper.getView<EditText>(R.id.tvNum)
                    if (etNum.tag != null) etNum.removeTextChangedListener((etNum.tag as TextWatcher))
                    helper.setText(R.id.tvNum, item.quantity.getNonNullString())
                    val quantityWatcher: TextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            // Cleared text is ignored, so the line keeps its last quantity. Text
                            // that is not a number returns early without touching quantity or
                            // amount.
                            if (!TextUtils.isEmpty(s.toString())) {
                                item.quantity = s.toString().toIntOrNull() ?: return
                                // Amount is price times quantity. For example, price 2.50 and
                                // typed "4" give 10.00, shown as "￥10.00".
                                item.amount = item.price.multiply(BigDecimal(item.quantity))
                                helper.setText(R.id.tvAmount, "￥" + item.amount.getNonNullString())
                            }
                        }
                    }
                    etNum.tag = quantityWatcher
                    etNum.addTextChangedListener(quantityWatcher)
                }
        )
        rvEdit.adapter = normalAdapter
        normalAdapter.setNewInstance(normalGoodsList)

        val rvType = view.findViewById<RecyclerView>(R.id.rvType)
        rvType.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The other lines show only unit and quantity; their amount is kept up to date in the
        // model but never shown.
        otherAdapter = CommonAdapter<OrderGoodsLineReq>(R.layout.item_goods_edit_unit,
                { helper, item ->
                    helper.setText(R.id.tvUnit, item.unitName.getNonNullString())
                    helper.getView<View>(R.id.ivDel).setOnClickListener {
                        // The position is looked up from the item rather than the holder before
                        // rebinding.
                        if (item.delGoods()) otherAdapter.notifyItemChanged(otherAdapter.getItemPosition(item))
                    }
                    helper.getView<View>(R.id.ivAdd).setOnClickListener {
                        if (item.addGoods()) otherAdapter.notifyItemChanged(otherAdapter.getItemPosition(item))
                    }
                    val etNum = helper.getView<EditText>(R.id.tvNum)
                    // This uses the same tag trick as the normal rows, so a recycled unit chip
                    // drops its old watcher before setText.
                    if (etNum.tag != null) etNum.removeTextChangedListener((etNum.tag as TextWatcher))
                    helper.setText(R.id.tvNum, item.quantity.getNonNullString())
                    val quantityWatcher: TextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                item.quantity = s.toString().toIntOrNull() ?: return
                                // This applies the same price times quantity rule as the normal
                                // rows, but without a label refresh.
                                item.amount = item.price.multiply(BigDecimal(item.quantity))
                            }
                        }
                    }
                    etNum.tag = quantityWatcher
                    etNum.addTextChangedListener(quantityWatcher)
                })
        rvType.adapter = otherAdapter
        otherAdapter.setNewInstance(otherGoodsList)
    }

    override fun onStart() {
        super.onStart()
        // Pins the dialog to the bottom of the screen at full width, with height fitting the
        // content.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns this so it can be chained before show. tag is passed through unchanged to each built
     * line.
     */
    fun setData(entity: BillingGoodsEntity,
                isReturn: Boolean,
                tag: String,
                oldList: ArrayList<OrderGoodsLineReq>?): GoodsEditDialog {
        this.isReturn = isReturn
        this.entity = entity
        // The image path is set before createLineData so the built lines receive it.
        if (entity.productFiles != null && entity.productFiles.isNotEmpty()) {
            productImgPath = entity.productFiles[0].fileName
        }
        createLineData(entity, isReturn, tag)
        // Earlier lines overwrite the fresh defaults by unit code. If two earlier lines share a
        // unit code and kind, the later one wins.
        oldList?.forEach { child ->
            if (child.lineType == OrderLineTypeEnum.XS.code || child.lineType == OrderLineTypeEnum.TH.code) {
                normalGoodsList.forEach {
                    if (it.unitCode == child.unitCode) {
                        it.price = child.price
                        it.quantity = child.quantity
                        it.amount = child.amount
                    }
                }
            } else {
                otherGoodsList.forEach {
                    if (it.unitCode == child.unitCode) {
                        it.quantity = child.quantity
                        it.amount = child.amount
                    }
                }
            }
        }
        return this
    }

    /**
     * Appends, for each unit and price entry in order, one normal line and one other line, so both
     * lists have the same length and unit order.
     */
    private fun createLineData(entity: BillingGoodsEntity,
                               isReturn: Boolean, tag: String) {
        entity.productUnitAndPrices.forEach {
            if (isReturn) {
                normalGoodsList.add(OrderGoodsLineReq.getOrderGoodsReq(OrderLineTypeEnum.TH.code, entity, it, productImgPath, tag))
                otherGoodsList.add(OrderGoodsLineReq.getOrderGoodsReq(OrderLineTypeEnum.TZ.code, entity, it, productImgPath, tag))
            } else {
                normalGoodsList.add(OrderGoodsLineReq.getOrderGoodsReq(OrderLineTypeEnum.XS.code, entity, it, productImgPath, tag))
                otherGoodsList.add(OrderGoodsLineReq.getOrderGoodsReq(OrderLineTypeEnum.ZP.code, entity, it, productImgPath, tag))
            }
        }
    }
}
