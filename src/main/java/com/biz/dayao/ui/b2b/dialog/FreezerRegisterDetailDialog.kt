/*
 * Shows a non-cancelable bottom sheet listing scanned freezer entries, with rows that have a query
 * error dimmed by an overlay. Entries passed to setNewData before the view exists are buffered in
 * mData and handed to the adapter in onViewCreated. Later batches go through addData straight into
 * the adapter. Closing posts a FreezerRegisterCloseEvent on the default EventBus before
 * dismissing, so subscribers learn the list was closed.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRegisterCloseEvent
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.DensityUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 冰柜清单展示
 */
class FreezerRegisterDetailDialog : DialogFragment() {
    /**
     * Buffers entries until onViewCreated gives them to the adapter.
     */
    private val mData = arrayListOf<FreezerScanEntity>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val window = dialog!!.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not dismiss the dialog, so it closes through tvClose,
        // which also posts the close event.
        dialog!!.setCancelable(false)
        return inflater.inflate(R.layout.dialog_freezer_register_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvClose).onClick {
            EventBus.getDefault().post(FreezerRegisterCloseEvent())
            dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.rvList)
        rv.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_freezer_scan_result) { holder: BaseViewHolder, entity: FreezerScanEntity ->
            holder.setText(R.id.tvFreezerNo, entity.freezerNo.getNonNullString())
            holder.setText(R.id.tvFreezerTime,"采购年份："+entity.procureYear.getNonNullString())
            holder.setText(R.id.tvFreezerType,"冰柜型号："+entity.assetModel.getNonNullString())
            // The error text always stays hidden, and errors show only through the row overlay
            // below.
            holder.setGone(R.id.tvError,true)

            val imageView = holder.getView<LinearLayout>(R.id.layoutParent)
            // TextUtils.isEmpty counts null as empty, so only a non-empty queryErrMsg puts the
            // translucent color over the row, and every other row gets a transparent one.
            val drawable = if (TextUtils.isEmpty(entity.queryErrMsg)) {
                requireContext().getCompatDrawable(R.color.color_transparent)
            } else {
                requireContext().getCompatDrawable(R.color.color_transparent_66)
            }
            imageView.foreground = drawable
        }
        rv.adapter = mAdapter
        // Hands over everything queued by setNewData so far.
        mAdapter.setNewInstance(mData)

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Bottom-anchored, full width and 340dp tall.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(340f)
        )
    }


    private lateinit var mAdapter: CommonAdapter<FreezerScanEntity>
    /**
     * Appends instead of replacing, so two calls before showing keep both lists. Returns this for
     * chaining.
     */
    fun setNewData(list: List<FreezerScanEntity>): FreezerRegisterDetailDialog {
        mData.addAll(list)
        return this
    }

    /**
     * Writes to the adapter directly, so it must come after onViewCreated has assigned mAdapter,
     * otherwise the lateinit access throws.
     */
    fun addData(list: List<FreezerScanEntity>) {
        mAdapter.addData(list)
    }


}
