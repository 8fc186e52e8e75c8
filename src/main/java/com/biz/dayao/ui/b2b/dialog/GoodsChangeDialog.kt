/*
 * Shows a bottom-anchored dialog for exchanging one product for another: one list holds the goods
 * taken back, the other the goods sent out, each with one editable row per unit and price. setData
 * must run before the dialog is shown, because it builds both row lists and the event key.
 * onViewCreated then binds each list to its own adapter, whose rows change quantity and amount in
 * place and refresh that side's subtotal. Commit gathers the rows with a positive quantity from
 * both sides, stamps the remark on them, posts them on EventBus under the key and closes.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.GlideUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * Everything the dialog shows comes from setData, held only in fields of this instance and not in
 * fragment arguments.
 */
class GoodsChangeDialog : DialogFragment() {
    private var productBackPath: String? = null
    private var productOutPath: String? = null
    private lateinit var changeBackEntity: BillingGoodsEntity
    private lateinit var changeOutEntity: BillingGoodsEntity
    /**
     * Rows for the taken-back product; the adapter edits these same row objects, so commit reads
     * the edited quantities from here.
     */
    private val normalGoodsList = arrayListOf<OrderGoodsLineReq>()
    private val otherGoodsList = arrayListOf<OrderGoodsLineReq>()
    /**
     * Event key built in setData from both product codes, and also passed into every row.
     */
    private lateinit var tag: String
    lateinit var backAdapter: CommonAdapter<OrderGoodsLineReq>
    lateinit var outAdapter: CommonAdapter<OrderGoodsLineReq>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the layout is inflated and set as
        // content, so it comes first.
        dialog!!.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        //点击空白处不消失
        dialog!!.setCancelable(false)
        return inflater.inflate(
            R.layout.dialog_goods_change, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is recreated, for example after a configuration change, setData has not
        // run on the new instance, so the dialog closes rather than binding uninitialized fields.
        if (!::changeBackEntity.isInitialized) {
            dismiss()
            return
        }
        //换回商品
        val ivChangeBack = view.findViewById<ImageView>(R.id.ivChangeBack)
        val tvBackName = view.findViewById<TextView>(R.id.tvBackName)
        val rvBackEdit = view.findViewById<RecyclerView>(R.id.rvBackEdit)
        val tvBackAmount = view.findViewById<TextView>(R.id.tvBackAmount)
        // With no product file, setData left the path null, so no image load is started.
        if (!TextUtils.isEmpty(productBackPath)) {
            GlideUtils.instance.displayImage(
                requireContext(),
                ApiService.serviceImageUrl(productBackPath!!),
                ivChangeBack
            )
        }
        tvBackName.text = changeBackEntity.productName.getNonNullString()
        rvBackEdit.layoutManager = LinearLayoutManager(requireContext())
        backAdapter =
            CommonAdapter(R.layout.item_goods_change_price_edit, setView = { helper, item ->
                helper.setText(R.id.tvPrice, item.price.getNonNullString()) //价格
                helper.setText(R.id.tvUnit, "/" + item.unitName.getNonNullString()) //单位
                helper.getView<View>(R.id.ivDel).setOnClickListener {
                    // The row is redrawn and the subtotal recomputed only when delGoods reports a
                    // change.
                    if (item.delGoods()) {
                        backAdapter.notifyItemChanged(backAdapter.getItemPosition(item))
                        setAmountChange(tvBackAmount, backAdapter)
                    }
                }
                helper.getView<View>(R.id.ivAdd).setOnClickListener {
                    if (item.addGoods()) {
                        backAdapter.notifyItemChanged(backAdapter.getItemPosition(item))
                        setAmountChange(tvBackAmount, backAdapter)
                    }
                }
                val mEditText: EditText = helper.getView(R.id.tvNum)
                if (mEditText.tag != null && mEditText.tag is TextWatcher) {
                    mEditText.removeTextChangedListener(mEditText.tag as TextWatcher?)
                }
                helper.setText(R.id.tvNum, item.quantity.getNonNullString())
                val mTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // An empty field is ignored, so clearing the box keeps the last quantity
                        // and amount until a number is typed. Text that is not a whole number
                        // within Int range is ignored the same way.
                        if (!TextUtils.isEmpty(s.toString())) {
                            item.quantity = s.toString().toIntOrNull() ?: return
                            // Amount is price times quantity, e.g. price 12.50 and quantity 3 give
                            // 37.50.
                            item.amount = item.price.multiply(item.quantity.toBigDecimal())
                            setAmountChange(tvBackAmount, backAdapter)
                        }

                    }
                }
                mEditText.tag = mTextWatcher
                mEditText.addTextChangedListener(mTextWatcher)
            })
        rvBackEdit.adapter = backAdapter
        // Bound after the adapter is attached; the subtotal text is not set here, only after the
        // first edit.
        backAdapter.setNewInstance(normalGoodsList)

        //换出商品
        val ivChangeOut = view.findViewById<ImageView>(R.id.ivChangeOut)
        val tvOutName = view.findViewById<TextView>(R.id.tvOutName)
        val rvOutEdit = view.findViewById<RecyclerView>(R.id.rvOutEdit)
        val tvOutAmount = view.findViewById<TextView>(R.id.tvOutAmount)
        if (!TextUtils.isEmpty(productOutPath)) {
            GlideUtils.instance.displayImage(
                requireContext(),
                ApiService.serviceImageUrl(productOutPath!!),
                ivChangeOut
            )
        }
        tvOutName.text = changeOutEntity.productName.getNonNullString()
        rvOutEdit.layoutManager = LinearLayoutManager(requireContext())
        // Same binding as the taken-back side, but it works on the sent-out rows and subtotal.
        outAdapter = CommonAdapter(R.layout.item_goods_change_price_edit, setView = { helper, item ->
            helper.setText(R.id.tvPrice, item.price.getNonNullString()) //价格
            helper.setText(R.id.tvUnit, "/" + item.unitName.getNonNullString()) //单位
            helper.getView<View>(R.id.ivDel).setOnClickListener {
                if (item.delGoods()) {
                    outAdapter.notifyItemChanged(outAdapter.getItemPosition(item))
                    setAmountChange(tvOutAmount, outAdapter)
                }
            }
            helper.getView<View>(R.id.ivAdd).setOnClickListener {
                if (item.addGoods()) {
                    outAdapter.notifyItemChanged(outAdapter.getItemPosition(item))
                    setAmountChange(tvOutAmount, outAdapter)
                }
            }
            val mEditText: EditText = helper.getView(R.id.tvNum)
            if (mEditText.tag != null) {
                mEditText.removeTextChangedListener(mEditText.tag as TextWatcher?)
            }
            helper.setText(R.id.tvNum, item.quantity.getNonNullString())
            val mTextWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Empty or non-integer text leaves quantity and amount as they were.
                        item.quantity = s.toString().toIntOrNull() ?: return
                        item.amount = item.price.multiply(item.quantity.toBigDecimal())
                        setAmountChange(tvOutAmount, outAdapter)
                    }
                }
            }
            mEditText.tag = mTextWatcher
            mEditText.addTextChangedListener(mTextWatcher)
        })
        rvOutEdit.adapter = outAdapter
        outAdapter.setNewInstance(otherGoodsList)

        val etRemark = view.findViewById<EditText>(R.id.etRemark)
        val tvCommit = view.findViewById<View>(R.id.tvCommit)
        // The remark is read at commit time, so each selected row gets the text as it stands when
        // the button is pressed.
        tvCommit.onClick {
            var flag1 = false
            var flag2 = false
            val resList = ArrayList<OrderGoodsLineReq>()
            for (item in normalGoodsList) {
                // Rows left at zero or below are dropped from the result.
                if (item.quantity > 0) {
                    flag1 = true
                    item.remark = etRemark.text.toString()
                    resList.add(item)
                }
            }
            for (item in otherGoodsList) {
                if (item.quantity > 0) {
                    flag2 = true
                    item.remark = etRemark.text.toString()
                    resList.add(item)
                }
            }
            // Both sides need at least one row with a positive quantity. If both are missing, only
            // the taken-back message is shown, because that side is checked first.
            if (flag1 && flag2) {
                // A single-entry map from the key to all selected rows. The sent-out rows follow
                // the taken-back rows in the list.
                val eventMap = hashMapOf(tag to resList)
                EventBus.getDefault()
                    .post(MainGoodsEditEvent(eventMap))
                dismiss()
            } else {
                if (!flag1) {
                    Toast.makeText(requireContext(), "请编辑换回商品数量", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(requireContext(), "请编辑换出商品数量", Toast.LENGTH_LONG).show()
                }
            }
        }

        val ivClose = view.findViewById<View>(R.id.ivClose)
        ivClose.onClick {
            dismiss()
        }
    }

    /**
     * Sums the stored amount of every row in the adapter, including rows at zero, e.g. rows of
     * 37.50 and 10 show "小计：47.50". It reads the stored amounts and does not multiply anything
     * again.
     */
    fun setAmountChange(view: TextView, adapter: CommonAdapter<OrderGoodsLineReq>) {
        var amount = BigDecimal.ZERO
        adapter.data.forEach {
            amount = amount.add(it.amount)
        }
        view.text = "小计：" + amount.getNonNullString()
    }

    /**
     * The dialog window has its final size only from onStart on, so full width and bottom gravity
     * are set here and not in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        val win = dialog!!.window!!
        win.setGravity(Gravity.BOTTOM)
        win.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Call this once, before showing. The row lists are only appended to, so a second call would
     * add a second set of rows. Returns this so it can be chained with show.
     */
    fun setData(changeBackEntity: BillingGoodsEntity, changeOutEntity: BillingGoodsEntity): GoodsChangeDialog {
        this.changeBackEntity = changeBackEntity
        // Only the first product file supplies the image path; with none, the path stays null.
        if (changeBackEntity.productFiles != null && changeBackEntity.productFiles.size > 0) {
            this.productBackPath = changeBackEntity.productFiles[0].fileName
        }

        // e.g. product codes A1 and B2 give "ACTION_CHANGE_A1_B2".
        tag = "ACTION_CHANGE_" + changeBackEntity.productCode + "_" + changeOutEntity.productCode
        // Each unit and price of the taken-back product becomes one row of type HH, carrying the
        // image path and key.
        changeBackEntity.productUnitAndPrices.forEach {
            normalGoodsList.add(
                OrderGoodsLineReq.getOrderGoodsReq(
                    OrderLineTypeEnum.HH.code,
                    changeBackEntity,
                    it,
                    productBackPath,
                    tag
                )
            )
        }

        this.changeOutEntity = changeOutEntity
        if (changeOutEntity.productFiles != null && changeOutEntity.productFiles.size > 0) {
            this.productOutPath = changeOutEntity.productFiles[0].fileName
        }
        // Each unit and price of the sent-out product becomes one row of type HC, carrying the
        // same key.
        changeOutEntity.productUnitAndPrices.forEach {
            otherGoodsList.add(
                OrderGoodsLineReq.getOrderGoodsReq(
                    OrderLineTypeEnum.HC.code,
                    changeOutEntity,
                    it,
                    productOutPath,
                    tag
                )
            )
        }
        return this
    }
}
