/*
 * Shows a bottom-anchored dialog that cannot be cancelled, where the user edits two counts for one
 * recycle item: a recycled quantity and an exchanged quantity. The two counts are limited together
 * by the entity's remaining points. setData must run before the dialog is shown, because it fills
 * the entity, image path, tag and order line that onViewCreated reads; without it the view
 * dismisses itself. Both text fields and all four step buttons write into the same
 * OrderGoodsLineReq, then refresh a leave label computed as recycleQuantity + remainRecycleNum −
 * quantity. Commit posts that line, or an empty list, on EventBus under the tag.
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
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.emnu.OrderLineTypeEnum
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.GlideUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * @Desc:积分兑换奖品
 *
 */
class RecycleDuiQianDialog : DialogFragment() {
    /**
     * The single order line that every edit mutates in place and that commit posts; it is created
     * in setData.
     */
    private lateinit var orderGoodsReq: OrderGoodsLineReq
    private lateinit var entity: RecycleGoodsEntity
    /**
     * Stays empty when the entity has no files or the first file has no fileCode, and then no
     * image is loaded.
     */
    private var productImgPath = ""
    /**
     * Built in setData as "ACTION_HS_DQ_" plus the recycle code; it is passed to the order line
     * and sent in the posted event.
     */
    private lateinit var tag: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the content is inflated, so it is done here
        // rather than in onStart.
        dialog!!.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back press and outside touches do not dismiss the dialog; only the close and commit
        // buttons do.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_recycle_dui_qian, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // entity and orderGoodsReq are set together in setData, so checking entity alone is enough
        // to know that both exist.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        val tvGoodsName: TextView = view.findViewById(R.id.tvGoodsName)
        val tvNotice1: TextView = view.findViewById(R.id.tvNotice1)
        val tvNotice2: TextView = view.findViewById(R.id.tvNotice2)
        val tvNumLeave: TextView = view.findViewById(R.id.tvNumLeave)

        val tvNumRecycle: EditText = view.findViewById(R.id.tvNumRecycle)
        val tvNumDui: EditText = view.findViewById(R.id.tvNumDui)

        val ivClose: View = view.findViewById(R.id.ivClose)
        // Closing posts no event, even though edits have already changed orderGoodsReq directly.
        ivClose.onClick {
            dismiss()
        }

        val ivGoodsImage: ImageView = view.findViewById(R.id.ivGoodsImage)
        if (!TextUtils.isEmpty(productImgPath)) {
            GlideUtils.getInstance().displayImage(
                requireContext(),
                ApiService.serviceImageUrl(productImgPath),
                ivGoodsImage
            )
        }

        tvGoodsName.text = getNonNullString(entity.recycleName)
        tvNotice1.text = "待兑积分：${getNonNullString(entity.remainRecycleNum)}"
        tvNotice2.text =
            "${getNonNullString(entity.recycleNum)}${getNonNullString(entity.unitName)}/${
                getNonNullString(entity.recycleNum)
            }积分 = ¥${getNonNullString(entity.recycleAmount)}"
        // Example: recycleQuantity 2, remainRecycleNum 5 and quantity 3 show a leave value of 4.
        tvNumLeave.text =
            "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
        // The text is set before the watcher is attached, so the initial fill does not run the
        // watcher.
        tvNumRecycle.setText(getNonNullString(orderGoodsReq.recycleQuantity))
        tvNumRecycle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(getNonNullString(s))) {
                    // An empty field counts as 0 recycled.
                    orderGoodsReq.recycleQuantity = getNonNullString(s).toInt()
                } else {
                    orderGoodsReq.recycleQuantity = 0
                }
                // Exchange may not exceed the recycled amount plus the remaining points. Setting
                // the field to "0" also fires the exchange watcher, which resets amount to zero.
                if (orderGoodsReq.recycleQuantity + entity.remainRecycleNum < orderGoodsReq.quantity) {
                    // Example: recycle 1, remain 2 and exchange 5 give 3 < 5, so the exchange
                    // drops to 0 rather than being clamped to 3.
                    orderGoodsReq.quantity = 0
                    tvNumDui.setText("0")
                }

                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        })

        // Filled before the watcher is attached, so the starting value does not recompute amount.
        tvNumDui.setText(getNonNullString(orderGoodsReq.quantity))
        tvNumDui.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(getNonNullString(s))) {
                    val nextQuantity = getNonNullString(s).toInt()
                    // The new quantity is accepted only within the cap, and amount becomes price ×
                    // quantity. Example: price 2.50 and quantity 3 give 7.50.
                    if (orderGoodsReq.recycleQuantity + entity.remainRecycleNum >= nextQuantity) {
                        orderGoodsReq.quantity = nextQuantity
                        orderGoodsReq.amount =
                            orderGoodsReq.price.multiply(BigDecimal(nextQuantity))
                    } else {
                        // A rejected entry reverts the field to the last accepted quantity. This
                        // setText re-enters the watcher with the old value, which passes the check
                        // and sets amount from it again.
                        tvNumDui.setText(getNonNullString(orderGoodsReq.quantity))
                    }

                } else {
                    // Clearing the field zeroes both quantity and amount but leaves the field
                    // blank instead of writing "0".
                    orderGoodsReq.quantity = 0
                    orderGoodsReq.amount = BigDecimal.ZERO
                }
                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        })

        val ivDelRecycle: View = view.findViewById(R.id.ivDelRecycle)
        ivDelRecycle.onClick {
            // The field is rewritten only when the step call returns true. That setText fires the
            // recycle watcher, which parses the same value again and rechecks the exchange cap.
            if (orderGoodsReq.delRecycleShouDui(entity.remainRecycleNum)) {
                tvNumRecycle.setText(getNonNullString(orderGoodsReq.recycleQuantity))
                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        }
        val ivAddRecycle: View = view.findViewById(R.id.ivAddRecycle)
        ivAddRecycle.onClick {
            if (orderGoodsReq.addRecycleShouDui()) {
                tvNumRecycle.setText(getNonNullString(orderGoodsReq.recycleQuantity))
                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        }
        val ivDelDui: View = view.findViewById(R.id.ivDelDui)
        ivDelDui.onClick {
            // The setText fires the exchange watcher, which recomputes amount from the new
            // quantity whenever it is within the cap.
            if (orderGoodsReq.delRecycleDui()) {
                tvNumDui.setText(getNonNullString(orderGoodsReq.quantity))
                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        }
        val ivAddDui: View = view.findViewById(R.id.ivAddDui)
        ivAddDui.onClick {
            if (orderGoodsReq.addRecycleDui(entity.remainRecycleNum)) {
                tvNumDui.setText(getNonNullString(orderGoodsReq.quantity))
                tvNumLeave.text =
                    "${getNonNullString(orderGoodsReq.recycleQuantity + entity.remainRecycleNum - orderGoodsReq.quantity)}${entity.unitName}"
            }
        }

        val tvCommit: View = view.findViewById(R.id.tvCommit)
        // A new list is built on each press, and it is posted even when empty, so receivers still
        // get the tag when nothing is kept.
        tvCommit.onClick {
            val arrayList = ArrayList<OrderGoodsLineReq>()
            // only submit the line when something is recycled or exchanged
            if (orderGoodsReq.recycleQuantity > 0 || orderGoodsReq.quantity > 0) {
                arrayList.add(orderGoodsReq)
            }

            // The event is posted before dismiss, and orderGoodsReq itself is sent rather than a
            // copy built here.
            EventBus.getDefault().post(ChildGoodsEditEvent(tag, arrayList))
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on each start and places the window at the bottom with full width and wrap-content
        // height.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Must be called before the dialog is shown; it returns this so that calls can be chained.
     */
    fun setData(entity: RecycleGoodsEntity): RecycleDuiQianDialog {
        this.entity = entity
        // Only the first file's code is used for the image.
        entity.fileVo?.run {
            if (this.isNotEmpty()) {
                first().fileCode?.let {
                    productImgPath = it
                }
            }
        }
        tag = "ACTION_HS_DQ_" + entity.recycleCode
        // The starting recycleQuantity and quantity of this line are the values the two fields
        // first show.
        orderGoodsReq = OrderGoodsLineReq.getRecycleOrderGoodsReq(
            OrderLineTypeEnum.HS.code,
            entity, "DQ", productImgPath, null, null, tag
        )

        return this
    }
}
