/*
 * Lets the user set two counts for a recycled item, a recycle count (recycleQuantity) and an
 * exchange count (quantity), in a dialog pinned to the bottom of the screen. setData must run
 * before the dialog is shown, because onViewCreated dismisses at once while entity is unset.
 * Typing in either EditText or tapping a plus or minus button changes the fields, then refreshes
 * the leftover label, computed as recycleQuantity + remainRecycleNum - quantity. The next button
 * passes entity and both counts to RecycleDuiHNextDialog. A ChildGoodsEditEvent on EventBus
 * dismisses this dialog, and onDismiss unregisters it.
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
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.ChildGoodsEditEvent
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.GlideUtils
import android.content.DialogInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RecycleDuiHDialog : DialogFragment() {

    /**
     * Assigned only in setData; nothing restores it if the system recreates the fragment.
     */
    private lateinit var entity: RecycleGoodsEntity //回收的商品信息
    /**
     * Kept no higher than recycleQuantity + entity.remainRecycleNum by the watchers and the
     * buttons.
     */
    private var quantity = 0 //兑货个数
    private var recycleQuantity = 0 //回收个数
    /**
     * Stays empty unless setData finds a fileCode, and an empty path skips the image load.
     */
    private var productImgPath: String = "" //商品图片

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before content is attached, so it is called here rather than
        // in onStart.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog, so ivClose and the EventBus
        // event are the ways out.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_recycle_dui_huo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers recreation without setData: the dialog closes before EventBus registration and
        // before any entity field is read.
        if (!::entity.isInitialized) {
            dismiss()
            return
        }
        EventBus.getDefault().register(this)
        val tvGoodsName = view.findViewById<TextView>(R.id.tvGoodsName)
        val tvLeftShouHuoTips1 = view.findViewById<TextView>(R.id.tvNotice1)
        val tvLeftShouHuoTips2 = view.findViewById<TextView>(R.id.tvNotice2)
        val tvNumLeave = view.findViewById<TextView>(R.id.tvNumLeave)
        val tvNumRecycle = view.findViewById<EditText>(R.id.tvNumRecycle)
        val tvNumDui = view.findViewById<EditText>(R.id.tvNumDui)
        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }
        if (!TextUtils.isEmpty(productImgPath)) {
            GlideUtils.getInstance().displayImage(
                requireContext(),
                ApiService.serviceImageUrl(productImgPath),
                view.findViewById(R.id.ivGoodsImage)
            )
        }
        tvGoodsName.text = "${entity.recycleName.getNonNullString()}"
        tvLeftShouHuoTips1.text =
            "待兑积分：${entity.remainRecycleNum.getNonNullString()}"
        // Builds text such as "10unit/10积分 = " and then appends, for each product, recycleTotal
        // with that product's unit and name, with a slash before every entry after the first.
        var notice = "${entity.recycleNum.getNonNullString()}${entity.unitName.getNonNullString()}/${entity.recycleNum.getNonNullString()}积分 = "
        entity.productInfoVoList?.forEachIndexed { index, data ->
            notice = if (index == 0) {
                notice + "${entity.recycleTotal.getNonNullString()}${data.unitName.getNonNullString()}${data.productName.getNonNullString()}"
            } else {
                notice + "/${entity.recycleTotal.getNonNullString()}${data.unitName.getNonNullString()}${data.productName.getNonNullString()}"
            }
        }
        tvLeftShouHuoTips2.text =
            notice
        // Example: recycleQuantity 2, remainRecycleNum 8 and quantity 5 show 5 followed by the
        // unit name.
        tvNumLeave.text = "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName.getNonNullString()}"
        tvNumRecycle.setText("${recycleQuantity.getNonNullString()}")
        tvNumRecycle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                recycleQuantity = if (!TextUtils.isEmpty(s.toString())) {
                    s.getNonNullString().toInt()
                } else {
                    0
                }
                // The exchange count may never exceed the recycle count plus the remaining
                // points. Lowering the recycle count below that resets the exchange count to 0,
                // and setText also runs the exchange watcher.
                if (recycleQuantity + entity.remainRecycleNum < quantity) {
                    quantity = 0
                    tvNumDui.setText("0")
                }
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName}"
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Both EditTexts are filled before their watchers are attached, so setting the starting
        // values fires neither watcher.
        tvNumDui.setText("${quantity.getNonNullString()}")
        tvNumDui.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    val newStr = s.getNonNullString().toInt()
                    // Example with recycleQuantity 2, remainRecycleNum 8 and recycleNum 5: typing
                    // 10 is accepted, typing 7 (not a multiple) or 15 (over 10) puts the previous
                    // quantity back. That setText runs this watcher again with the old value,
                    // which passes both checks.
                    if (recycleQuantity + entity.remainRecycleNum >= newStr) {
                        if (newStr % entity.recycleNum == 0) {
                            quantity = newStr
                        } else {
                            tvNumDui.setText("${quantity.getNonNullString()}")
                        }
                    } else {
                        tvNumDui.setText("${quantity.getNonNullString()}")
                    }
                } else {
                    // Clearing the field counts as zero but leaves the field empty instead of
                    // writing "0".
                    quantity = 0
                }
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName.getNonNullString()}"
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // The setText below also runs the recycle watcher, which refreshes the leftover label, so
        // the label is set twice.
        view.findViewById<View>(R.id.ivDelRecycle).setOnClickListener {
            if (delRecycleShouDui()) {
                tvNumRecycle.setText("${recycleQuantity.getNonNullString()}")
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName}"
            }
        }
        view.findViewById<View>(R.id.ivAddRecycle).setOnClickListener {
            if (addRecycleShouDui()) {
                tvNumRecycle.setText("${recycleQuantity.getNonNullString()}")
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName}"
            }
        }
        view.findViewById<View>(R.id.ivDelDui).setOnClickListener {
            if (delRecycleDui()) {
                tvNumDui.setText("${quantity.getNonNullString()}")
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName}"
            }
        }
        view.findViewById<View>(R.id.ivAddDui).setOnClickListener {
            // remainRecycleNum is passed as leaveJf, so the button applies the same upper limit as
            // typed input.
            if (addRecycleDui(entity.remainRecycleNum)) {
                tvNumDui.setText("${quantity.getNonNullString()}")
                tvNumLeave.text =
                    "${(recycleQuantity + entity.remainRecycleNum - quantity).getNonNullString()}${entity.unitName}"
            }
        }
        view.findViewById<View>(R.id.tvNext).onClick {
            // Shown through childFragmentManager, so the next dialog is tied to this dialog's
            // lifecycle.
            val dialog = RecycleDuiHNextDialog()
            dialog.setData(
                entity,
                recycleQuantity,
                quantity
            ).show(childFragmentManager, "")
        }
        //提交
        view.findViewById<View>(R.id.tvCommit).onClick {
            // Submitting does nothing here except show the toast; the counts move on only through
            // the next button.
            Toast.makeText(
                requireContext(),
                "已添加本次兑货数量,请先选择兑换商品",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Fires for any ChildGoodsEditEvent posted while this dialog is registered, whatever its
     * contents.
     */
    @Subscribe
    fun goodsChooseEvent(event: ChildGoodsEditEvent) {
        dismiss()
    }

    /**
     * Matches the registration in onViewCreated, so a dismissed dialog no longer receives events.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so layout and gravity set here apply to the shown dialog.
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.setLayout(width, height)
    }

    /**
     * Returns this so that the call can be chained with show. Only the first fileVo entry is used
     * for the image, and a null fileCode leaves the path empty.
     */
    fun setData(entity: RecycleGoodsEntity): RecycleDuiHDialog {
        this.entity = entity
        entity.fileVo?.let {
            if (!it.isEmpty()) {
                val code = it[0].fileCode
                if (code != null) {
                    this.productImgPath = code
                }
            }
        }
        return this
    }


    /**
     * 添加制定个数的兑货数量
     */
    private fun addRecycleDui(leaveJf: Int): Boolean {
        // Example: recycleQuantity 2, leaveJf 8, quantity 5 and recycleNum 5 give 10 >= 10, so
        // quantity becomes 10; the next tap gives 10 >= 15 and returns false.
        if (recycleQuantity + leaveJf >= quantity + entity.recycleNum) {
            quantity += entity.recycleNum
            return true
        } else {
            return false
        }
    }

    /**
     * 减少给定个数的兑货数量
     */
    private fun delRecycleDui(): Boolean {
        // Takes off a full recycleNum step and clamps at zero; for example, quantity 3 with
        // recycleNum 5 becomes 0. A false result tells the caller to leave the views alone.
        return if (quantity > 0) {
            quantity -= entity.recycleNum
            if (quantity < 0) {
                quantity = 0
            }
            true
        } else {
            false
        }
    }

    /**
     * 添加制定个数的回收数量
     */
    private fun addRecycleShouDui(): Boolean {
        // The 9999 limit applies only to the plus button; the recycle watcher does not cap typed
        // values.
        if (recycleQuantity < 9999) {
            recycleQuantity += 1
            return true
        } else {
            return false
        }
    }

    /**
     * 减少给定个数的回收数量
     */
    private fun delRecycleShouDui(): Boolean {
        // Decrements only while the recycle count plus the remaining points is above the exchange
        // count, so that sum never drops below it.
        return if (recycleQuantity > 0 && recycleQuantity + entity.remainRecycleNum > quantity) {
            recycleQuantity -= 1
            return true
        } else {
            false
        }
    }

}
