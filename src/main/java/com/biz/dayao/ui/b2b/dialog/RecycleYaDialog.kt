/*
 * Bottom dialog that edits two deposit lines for one recyclable item, a receive line and a return
 * line, and posts them back as one group. setData must run first; it builds both OrderGoodsLineReq
 * objects, which bindLine then edits in place from the views. Commit keeps only the lines with a
 * count above zero and sends them in a ChildGoodsEditEvent keyed by the shared tag. The close
 * button sends nothing.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.DialogRecycleYaBinding
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.util.GlideUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * @Desc:押金回收(收押金 SYJ / 退押金 TYJ)
 */
class RecycleYaDialog : DialogFragment() {
    private lateinit var entity: RecycleGoodsEntity
    private lateinit var receiveReq: OrderGoodsLineReq
    private lateinit var returnReq: OrderGoodsLineReq
    /**
     * Stays empty when the item has no file, and then no image is loaded.
     */
    private var productImgPath = ""
    /**
     * Group key built in setData; used on both lines and as the event's key.
     */
    private lateinit var tag: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window?.run {
            // A window feature must be requested before content is added, so this runs while the
            // view is still being created.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside taps do not close the dialog; only the close button and commit
        // dismiss it.
        dialog!!.setCancelable(false)
        return DialogRecycleYaBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are not saved, so a dialog recreated by the system has never had setData
        // called. It closes here instead of failing on the lateinit reads.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        val binding = DialogRecycleYaBinding.bind(view)
        binding.ivClose.onClick { dismiss() }
        if (productImgPath.isNotEmpty()) {
            GlideUtils.getInstance().displayImage(requireContext(), ApiService.serviceImageUrl(productImgPath), binding.ivGoodsImage)
        }
        binding.tvGoodsName.text = entity.recycleName.getNonNullString()
        binding.tvNotice.text = "待回收数量：${entity.recycleQuantity.getNonNullString()}  待退押金：¥${entity.refundDeposit.getNonNullString()}"
        binding.tvReceiveUnit.text = entity.unitName.getNonNullString()
        binding.tvReturnUnit.text = entity.unitName.getNonNullString()
        // 收押金不限数量(9999封顶)，退押金不超过待回收数量
        bindLine(receiveReq, binding.etReceiveNum, binding.etReceiveAmount, binding.tvReceiveAmountAll, binding.ivReceiveAdd, binding.ivReceiveDel, 9999)
        bindLine(returnReq, binding.etReturnNum, binding.etReturnAmount, binding.tvReturnAmountAll, binding.ivReturnAdd, binding.ivReturnDel, entity.recycleQuantity)

        binding.tvCommit.onClick {
            val arrayList = ArrayList<OrderGoodsLineReq>()
            if (receiveReq.recycleQuantity > 0) arrayList.add(receiveReq)
            if (returnReq.recycleQuantity > 0) arrayList.add(returnReq)
            // An empty list removes the group on the receiving side.
            EventBus.getDefault().post(ChildGoodsEditEvent(tag, arrayList))
            dismiss()
        }
    }

    /** One line: count (recycleQuantity) up to max, editable unit deposit (price), amount = price x count. */
    private fun bindLine(req: OrderGoodsLineReq, etNum: EditText, etAmount: EditText, tvAll: TextView, ivAdd: ImageView, ivDel: ImageView, max: Int) {
        // Recomputes the line amount and its label. A price of 2.50 with a count of 3 gives 7.50.
        val refresh = {
            req.amount = req.price.multiply(BigDecimal(req.recycleQuantity))
            tvAll.text = "¥${req.amount.getNonNullString()}"
        }
        etAmount.filters = arrayOf<InputFilter>(AmountInputFilter(null))
        // The text is set before the watcher is attached, so the initial value does not trigger
        // it.
        etAmount.setText(req.price.getNonNullString())
        etAmount.doAfterTextChanged {
            val s = it.getNonNullString()
            // An empty field or a lone decimal point, which appear while typing, count as zero,
            // because BigDecimal cannot parse them.
            req.price = if (s.isEmpty() || s == ".") BigDecimal.ZERO else BigDecimal(s)
            refresh()
        }
        etNum.setText(req.recycleQuantity.getNonNullString())
        etNum.doAfterTextChanged {
            val n = it.getNonNullString().toIntOrNull() ?: 0
            // Over the limit the previous count is written back, which runs this watcher again.
            if (n > max) etNum.setText(req.recycleQuantity.getNonNullString()) else req.recycleQuantity = n
            refresh()
        }
        // Adds only below max and only when addRecycleShouDui returns true. The setText then
        // re-runs the count watcher, which refreshes the amount.
        ivAdd.onClick { if (req.recycleQuantity < max && req.addRecycleShouDui()) etNum.setText(req.recycleQuantity.getNonNullString()) }
        // The count text is rewritten only when delRecycleShouDui returns true, and that also goes
        // through the watcher.
        ivDel.onClick { if (req.delRecycleShouDui()) etNum.setText(req.recycleQuantity.getNonNullString()) }
        // Shows the starting amount before any edit.
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // Window layout is applied in onStart, once the dialog window exists and is showing: it is
        // anchored to the bottom at full width.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Must run before the dialog is shown; onViewCreated reads the lateinit fields.
     */
    fun setData(entity: RecycleGoodsEntity): RecycleYaDialog {
        this.entity = entity
        // Only the first file's code is used for the image.
        entity.fileVo?.firstOrNull()?.fileCode?.let { productImgPath = it }
        tag = "ACTION_HS_YJ_" + entity.recycleCode
        // Both lines share the same line type, item and tag, and differ only by SYJ or TYJ.
        receiveReq = OrderGoodsLineReq.getRecycleOrderGoodsReq(OrderLineTypeEnum.HS.code, entity, "SYJ", productImgPath, null, null, tag)
        returnReq = OrderGoodsLineReq.getRecycleOrderGoodsReq(OrderLineTypeEnum.HS.code, entity, "TYJ", productImgPath, null, null, tag)
        return this
    }
}
