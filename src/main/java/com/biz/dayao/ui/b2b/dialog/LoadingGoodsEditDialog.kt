/*
 * Shows a bottom sheet where the user sets quantities for each sales unit of one product, then
 * posts the non-zero lines on the event bus. A caller must call setData before showing the dialog:
 * setData builds goodsList with one line per unit entry of the product and copies in any earlier
 * quantities. onViewCreated binds goodsList to a horizontal list whose rows change each line's
 * quantity and amount in place. Commit filters those same line objects and sends them with the
 * product code in a ChildGoodsEditEvent.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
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
import android.view.WindowManager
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
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.GlideUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class LoadingGoodsEditDialog : DialogFragment() {

    private val goodsList = arrayListOf<OrderGoodsLineReq>()

    /**
     * Set only by setData; onViewCreated closes the dialog when it is still uninitialised.
     */
    private lateinit var entity: BillingGoodsEntity

    lateinit var mAdapter: CommonAdapter<OrderGoodsLineReq>

    /**
     * File name of the product's first attached file, or null when it has none; it is used for the
     * header image and passed into every line request.
     */
    private var productImgPath: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is requested here, while the view is still being created.
        dialog!!.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // With cancel disabled, only the close icon or a successful commit dismisses the dialog.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_loading_goods_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against an instance shown without setData, such as one the framework re-creates
        // itself.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }

        view.findViewById<View>(R.id.tvCommit).onClick {
            // The filtered list holds the same line objects as goodsList, so the event carries the
            // quantities edited in this dialog.
            val list = arrayListOf<OrderGoodsLineReq>()
            goodsList.forEach { item ->
                if (item.quantity > 0){
                    list.add(item)
                }
            }
            // When every quantity is zero, a toast is shown and the dialog stays open.
            if (list.size == 0){
                Toast.makeText(requireContext(), "请先编辑商品", Toast.LENGTH_LONG).show()
            } else {
                EventBus.getDefault().post(ChildGoodsEditEvent(entity.productCode ,list))
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvGoodsName).text = getNonNullString(entity.productName)
        val ivGoodsImage = view.findViewById<ImageView>(R.id.ivGoodsImage)
        if (!TextUtils.isEmpty(productImgPath)) {
            GlideUtils.getInstance().displayImage(
                requireContext(),
                ApiService.serviceImageUrl(productImgPath!!),
                ivGoodsImage
            )
        }

        val tvUnitChange = view.findViewById<TextView>(R.id.tvUnitChange)
        // With rates 1 and 12 and unit names "box" and "piece", this builds "1box = 12piece"; with
        // one entry or none, the layout's own text is left.
        if (entity.productUnitAndPrices.size > 1) {
            var str = ""
            // Only the fourth component, rate, and the second, fromUnitName, are used; the other
            // components are ignored.
            for ((fromUnitCode, fromUnitName, toUnitCode, toUnitName, rate) in entity.productUnitAndPrices) {
                if (TextUtils.isEmpty(str)) {
                    str = rate.toString() + fromUnitName
                } else {
                    str = str + " = " + rate + fromUnitName
                }
            }
            tvUnitChange.text = str
        }
        val rvType = view.findViewById<RecyclerView>(R.id.rvType)
        rvType.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        mAdapter = CommonAdapter(R.layout.item_goods_edit_unit) { holder, item ->
            holder.setText(R.id.tvUnit, getNonNullString(item.unitName))
            holder.getView<View>(R.id.ivDel).onClick {
                // The row is rebound only when delGoods or addGoods reports a change, so the
                // number field shows the new quantity.
                if (item.delGoods()) {
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
                }
            }
            holder.getView<View>(R.id.ivAdd).onClick {
                if (item.addGoods()) {
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
                }
            }
            val tvNum = holder.getView<EditText>(R.id.tvNum)
            // A recycled view still carries the watcher of its previous item in its tag
            if (tvNum.tag != null) {
                tvNum.removeTextChangedListener(tvNum.tag as TextWatcher)
            }
            // This runs after the old watcher is removed and before the new one is added, so
            // setting the text programmatically writes into neither item.
            holder.setText(R.id.tvNum, getNonNullString(item.quantity))
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Empty text or text that does not parse as an Int, such as one that
                    // overflows, leaves the quantity and amount unchanged.
                    if (!TextUtils.isEmpty(s.toString())) {
                        item.quantity = s.toString().toIntOrNull() ?: return
                        // The amount keeps the price's scale: a price of 2.50 with quantity 4
                        // gives 10.00.
                        item.amount = item.price.multiply(BigDecimal(item.quantity))
                    }
                }
            }
            tvNum.tag = textWatcher
            tvNum.addTextChangedListener(textWatcher)
        }
        rvType.setAdapter(mAdapter)
        // The adapter receives goodsList itself, so row edits change the lines that commit later
        // reads.
        mAdapter.setNewInstance(goodsList)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            // Positions the sheet at the bottom at full screen width and only as tall as its
            // content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Builds fresh lines from the entity, then copies quantity and amount from oldList onto each
     * new line with a matching unitCode. If oldList has several lines for the same unit, the last
     * one wins, and old units the product no longer has are dropped.
     */
    fun setData(
        entity: BillingGoodsEntity,
        oldList: ArrayList<OrderGoodsLineReq>?
    ): LoadingGoodsEditDialog {
        this.entity = entity
        createLineData(entity)
        if (oldList != null) {
            for (oldItem in oldList) {
                for (newItem in goodsList) {
                    if (newItem.unitCode == oldItem.unitCode) {
                        newItem.quantity = oldItem.quantity
                        newItem.amount = oldItem.amount
                    }
                }
            }
        }
        return this
    }

    private fun createLineData(entity: BillingGoodsEntity) {

        if (entity.productFiles != null && entity.productFiles.size > 0) {
            productImgPath = entity.productFiles[0].fileName
        }

        // Each line starts from OrderGoodsLineReq.getOrderGoodsReq, with empty strings as its
        // first and last arguments.
        for (goodsItem in entity.productUnitAndPrices) {
            val req =
                OrderGoodsLineReq.getOrderGoodsReq("", entity, goodsItem, productImgPath, "")
            goodsList.add(req)
        }
    }

}
