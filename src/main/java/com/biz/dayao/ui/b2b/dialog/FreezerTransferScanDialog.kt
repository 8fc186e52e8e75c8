/*
 * Shows a bottom-anchored dialog that lists scanned freezers. Callers configure it with setAction,
 * seed it with setNewData before it is shown, and then push later scans through addData. Rows that
 * carry a query error are dimmed and are left out of the list handed to the action when the bottom
 * button is pressed. While the view exists, the dialog listens on the default EventBus for
 * FreezerScanEntity posts that remove matching rows, and it closes itself on resume if the list is
 * empty.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.text.equals

class FreezerTransferScanDialog : DialogFragment() {

    /**
     * Set by setAction and read only in onViewCreated to label the bottom button, so setAction
     * must run before the view is created.
     */
    private var isSign = false
    private var mAction: ((freezerScanList: ArrayList<FreezerScanEntity>) -> Unit)? = null
    /**
     * Entries queued by setNewData; onViewCreated hands this list to the adapter.
     */
    private val mData = mutableListOf<FreezerScanEntity>()
    private lateinit var mAdapter: CommonAdapter<FreezerScanEntity>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 去掉标题栏和边框
        dialog!!.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside taps do not close the dialog, so it closes through the close
        // icon or dismiss calls.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_freezer_transfer_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in dismiss or onDestroyView, so deleteScanCode only
        // receives posts while the view exists.
        EventBus.getDefault().register(this)

        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }

        val tvClose = view.findViewById<TextView>(R.id.tvClose)
        tvClose.text = if (isSign) "签收提交" else "结束扫码"

        // Pressing the button does not dismiss the dialog. The action gets a new list without
        // error rows; for example, three rows with one error yield two entries.
        tvClose.onClick {
            val freezerScanList = arrayListOf<FreezerScanEntity>()

            mAdapter.data.forEach {
                if (TextUtils.isEmpty(it.queryErrMsg)) {
                    freezerScanList.add(it)
                }
            }
            mAction?.invoke(freezerScanList)
        }

        val rvList = view.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_freezer_scan_result) { holder, item ->
            holder.setText(R.id.tvFreezerNo, item.freezerNo.getNonNullString())
            holder.setText(R.id.tvFreezerTime, "采购年份：${item.procureYear.getNonNullString()}")
            holder.setText(R.id.tvFreezerType, "冰柜型号：${item.assetModel.getNonNullString()}")
            holder.setText(R.id.tvError, item.queryErrMsg.getNonNullString())

            // 有错误信息的条目加半透明遮罩
            val linearLayout = holder.getView<LinearLayout>(R.id.layoutParent)
            // A null or empty error message keeps the overlay clear, and any text gives the
            // semi-transparent overlay.
            if (TextUtils.isEmpty(item.queryErrMsg)) {
                linearLayout.foreground =
                    getCompatDrawable(requireContext(), R.color.color_transparent)
            } else {
                linearLayout.foreground =
                    getCompatDrawable(requireContext(), R.color.color_transparent_66)
            }
        }
        rvList.adapter = mAdapter

        mAdapter.setNewInstance(mData)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The width fills the window and the height is fixed at 340dp converted to pixels.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(340F))
    }

    fun setAction(
        isSign: Boolean,
        action: (freezerScanList: ArrayList<FreezerScanEntity>) -> Unit
    ): FreezerTransferScanDialog {
        this.isSign = isSign
        mAction = action
        return this
    }

    /**
     * Appends to mData without notifying the adapter; these entries appear when onViewCreated
     * passes mData to the adapter.
     */
    fun setNewData(freezerScanEntity: FreezerScanEntity): FreezerTransferScanDialog {
        mData.add(freezerScanEntity)
        return this
    }

    /**
     * Uses mAdapter, so it can only be called after onViewCreated. It compares freezerNo
     * case-sensitively against every row, error rows included; a match shows a toast and adds
     * nothing.
     */
    fun addData(freezerScanEntity: FreezerScanEntity) {
        var isRepeat = false
        mAdapter.data.forEach {
            if (it.freezerNo.equals(freezerScanEntity.freezerNo, false)) {
                isRepeat = true
            }
        }
        if (isRepeat) {
            Toast.makeText(requireContext(), "重复扫码", Toast.LENGTH_LONG).show()
        } else {
            mAdapter.addData(freezerScanEntity)
        }
    }


    @Subscribe
    fun deleteScanCode(bag: FreezerScanEntity) {
        Log.e("测试是否收到消息", "哈哈哈" )
        // Removes every row whose freezerNo matches the posted entity. filter collects the matches
        // into a separate list first, so removing them does not disturb the iteration.
        mAdapter.data.filter { it.freezerNo.equals(bag.freezerNo, false) }.forEach {
            mAdapter.remove(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The empty check runs only on resume, so a list emptied by deleteScanCode stays open
        // until the next resume.
        if (mAdapter.data.size ==0){
            Log.e("测试是否收到消息", "哈哈哈111")
            dismiss()
        }

    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The isRegistered check skips a second unregister after dismiss, while still
        // unregistering when the view is torn down without dismiss.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

}
