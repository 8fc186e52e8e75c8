/*
 * Shows a full-screen dialog that lists freezer status operations and lets the user pick exactly
 * one, keyed by each entity's newFreezerStatus. The companion show method fills the select,
 * dataList and onNextListener fields and then shows the fragment. onViewCreated wires the title,
 * the buttons, the row dividers and the adapter. Tapping a row stores its status in select and
 * redraws every row, and each row's icon comes from checking its status against select. Confirm
 * hands select to the listener, and a system-recreated instance dismisses itself at once because
 * none of these fields were saved.
 */
package com.biz.dayao.ui.daily.inventory

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigDialogSelectMultipleLayoutBinding
import com.biz.dayao.databinding.ItemVisitSelectInventoryStatusLayoutBinding
import com.biz.dayao.entity.rep.FreezerStatusOperationEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitInventoryChangeStatusDialog : DialogFragment() {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws.
     */
    lateinit var binding: ConfigDialogSelectMultipleLayoutBinding

    //data
    var select: String? = null
    /**
     * Held only in memory and never written to the arguments bundle, so after recreation it is
     * null again.
     */
    var dataList: ArrayList<FreezerStatusOperationEntity>? = null

    //adapter
    private lateinit var mDataAdapter: DataAdapter

    //listener
    var onNextListener: (select: String) -> Unit = {}

    private class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitSelectInventoryStatusLayoutBinding.bind(itemView)
    }

    private class DataAdapter : BaseQuickAdapter<FreezerStatusOperationEntity,DataViewHolder>(R.layout.item_visit_select_inventory_status_layout) {

        /**
         * The default marks every row unselected until the dialog installs its own check against
         * select.
         */
        var onSelected : ((id: String) -> Boolean) = { false }

        override fun convert(holder: DataViewHolder, item: FreezerStatusOperationEntity) {

            holder.binding.title.text = item.operationName.orEmpty()
            holder.binding.titleSub.text = item.operationDesc.orEmpty()
            // The subtitle is hidden when the description is null or empty, so rows without one
            // show only the title.
            holder.binding.titleSub.isVisible = !item.operationDesc.isNullOrEmpty()

            // A null newFreezerStatus becomes an empty string before the check, and an empty
            // string is contained in any non-null select.
            holder.binding.icon.setImageResource(
                if (onSelected(item.newFreezerStatus.orEmpty())) R.drawable.cb_selected else R.drawable.cb_unselected
            )
        }
    }

    /**
     * The dialog has no title bar and a window background with alpha 0, so only the inflated
     * layout is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(
                    ColorDrawable(
                        Color.argb(
                            0x00,
                            0x00,
                            0x00,
                            0x00
                        )
                    )
                )
            }
        }
    }

    /**
     * The size is applied in onStart, after the dialog window exists, and reassigning the
     * attributes pushes the MATCH_PARENT values to the window.
     */
    override fun onStart() {
        super.onStart()
        requireDialog().window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }.also {
            requireDialog().window?.attributes = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.config_dialog_select_multiple_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Back presses and outside touches no longer close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        binding = ConfigDialogSelectMultipleLayoutBinding.bind(view)

        //title
        binding.tvTitle.text = "选择变更项"

        //button
        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // If no row was ever tapped and no initial value was passed, the listener receives an
            // empty string.
            onNextListener(select.orEmpty())
            dismissAllowingStateLoss()
        }


        binding.dataList.layoutManager = LinearLayoutManager(requireContext())
        // Each row gets a 0.5 bottom line in the divider color, while its side lines are
        // transparent with zero width.
        binding.dataList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 0f, 0.5f)
            }

            private fun divider(l: Float, r: Float, b: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), l, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), r, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), R.color.color_divider), b, 0f, 0f)
                    .create()
            }
        })

        mDataAdapter = DataAdapter().apply {
            // Containment is by substring, so a select of "12" also marks a row whose status is
            // "1".
            this.onSelected = {
                select?.contains(it) ?: false
            }

            this.setOnItemClickListener { adapter, view, position ->
                select = this.getItem(position).newFreezerStatus
                // The whole list is refreshed so that the previously checked row also redraws its
                // icon.
                this.notifyDataSetChanged()
            }

            // An empty list is used when dataList is null, which happens only if show was
            // bypassed.
            this.setNewInstance(dataList ?: run {
                val list = Lists.newArrayList<FreezerStatusOperationEntity>()
                list
            })
        }

        binding.dataList.adapter = mDataAdapter
    }

    companion object {
        fun show(
            activity: BaseActivity,
            dataList: List<FreezerStatusOperationEntity>?,
            select: String?,
            listener: (select: String) -> Unit
        ) {
            val bundle = Bundle()
            // Data and listener are held only in fields, and the bundle stays empty. If the system
            // recreates the fragment, it closes at once.
            VisitInventoryChangeStatusDialog().apply {
                this.select = select

                // The rows are copied into a new list, so later changes to the caller's list do
                // not reach the adapter.
                val list = arrayListOf<FreezerStatusOperationEntity>().apply {
                    dataList?.let { addAll(it) }
                }
                this.dataList = list
                this.onNextListener = listener
                this.arguments = bundle
            }.show(activity.supportFragmentManager, "SelectMultipleDialog")
        }
    }
}
