/*
 * Shows a full-screen, non-cancelable dialog listing strings with checkbox icons, lets the user
 * toggle each row, and hands the chosen set to a callback on confirm. The companion show methods
 * copy the caller's sets into fresh ones, so toggling never changes the caller's select set. Row
 * clicks add or remove items in the dialog's select set, and the adapter reads that set through
 * its onSelected lambda both when drawing icons and when building the result. The dialog's state
 * lives only in fields, never in arguments, so a system-recreated instance cannot rebuild itself
 * and closes at once.
 */
package com.biz.dayao.widget.config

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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigDialogSelectMultipleLayoutBinding
import com.biz.dayao.databinding.ConfigSelectMultipleItemLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectMultipleDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated, so reading it before the view exists, or after a recreated
     * instance dismisses itself, throws.
     */
    lateinit var binding: ConfigDialogSelectMultipleLayoutBinding

    //标题
    var title: String? = null

    //数据
    var dataListSet: HashSet<String>? = null

    private var mDataAdapter: DataAdapter? = null

    //已选数据
    var select: HashSet<String>? = null

    //确定
    var onNextListener: (HashSet<String>) -> Unit = {}

    companion object {

        fun show(
            activity: BaseActivity,
            title: String,
            dataListSet: Set<String>?,
            select: HashSet<String>?,
            listener: (HashSet<String>) -> Unit
        ) {
            // This bundle is left empty, so title, sets and listener survive only on this
            // instance.
            val args = Bundle()
            val dialog = SelectMultipleDialog()
            dialog.title = title
            // A new set is always created even for null input, so select is non-null and the click
            // handler's add and remove always take effect.
            dialog.select = hashSetOf()
            select?.let {
                dialog.select?.addAll(it)
            }
            // Copying into a HashSet drops the caller's ordering, so rows appear in hash iteration
            // order.
            dialog.dataListSet = hashSetOf()
            dataListSet?.let {
                dialog.dataListSet?.addAll(it)
            }
            dialog.onNextListener = listener
            dialog.arguments = args
            dialog.show(activity.supportFragmentManager, "SelectMultipleDialog")
        }

        fun show(
            fragment: BaseFragment,
            title: String,
            dataListSet: Set<String>?,
            select: HashSet<String>?,
            listener: (HashSet<String>) -> Unit
        ) {
            val args = Bundle()
            val dialog = SelectMultipleDialog()
            dialog.title = title
            dialog.select = hashSetOf()
            select?.let {
                dialog.select?.addAll(it)
            }
            dialog.dataListSet = hashSetOf()
            dataListSet?.let {
                dialog.dataListSet?.addAll(it)
            }
            dialog.onNextListener = listener
            dialog.arguments = args
            dialog.show(fragment.childFragmentManager, "SelectMultipleDialog")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background lets only the inflated layout be visible.
        return Dialog(requireContext()).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.also {
                it.setGravity(Gravity.CENTER)
                it.setBackgroundDrawable(
                    ColorDrawable(Color.argb(0, 0, 0, 0))
                )
            }
        }
    }

    /**
     * The width and height are applied here, once the dialog's window exists, so the window fills
     * the screen instead of wrapping its content.
     */
    override fun onStart() {
        super.onStart()
        val win = requireDialog().window
        val params = win?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        requireDialog().window?.setAttributes(params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.config_dialog_select_multiple_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Back presses and outside touches are ignored, so only the cancel and confirm buttons
        // close the dialog.
        isCancelable = false
        binding = ConfigDialogSelectMultipleLayoutBinding.bind(view)
        binding.tvTitle.text = title ?: ""

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {
            // The result keeps only items that are both listed and selected, e.g. with data {a, b,
            // c} and a preselected set {b, x}, confirming untouched returns {b}.
            onNextListener(mDataAdapter?.select() ?: hashSetOf())
            dismissAllowingStateLoss()
        }

        binding.dataList.layoutManager =
            LinearLayoutManager(requireContext())
        binding.dataList.addItemDecoration(object :
            Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every row gets the same divider: a 0.5 bottom line in the divider colour, with
                // transparent zero-width sides.
                return divider(0f, 0f, 0.5f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), left, 0f, 0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), right, 0f, 0f
                    )
                    .setBottomSideLine(
                        true, ContextCompat.getColor(
                            requireContext(), R.color.color_divider
                        ), bottom, 0f, 0f
                    ).create()
            }

        })
        mDataAdapter = DataAdapter()
        mDataAdapter?.also {
            // This lambda reads the dialog's select set at call time, so each redraw and the
            // confirm result reflect the latest toggles.
            it.onSelected = { item ->
                select?.contains(item) ?: false
            }
            it.setOnItemClickListener { adapter, view, position ->
                val item = it.getItem(position)
                // The click flips membership, e.g. clicking b in {b} leaves an empty set and
                // clicking it again restores {b}.
                if (select?.contains(item) == true) {
                    select?.remove(item)
                } else {
                    select?.add(item)
                }
                // The whole list is rebound rather than the one row, which is enough to refresh
                // the clicked icon.
                it.notifyDataSetChanged()
            }
            // The adapter needs an indexable list, so the set is copied into an ArrayList; an
            // empty set gives an empty list.
            val list = arrayListOf<String>()
            dataListSet?.also {
                list.addAll(it)
            }
            it.setNewInstance(list)
        }
        binding.dataList.adapter = mDataAdapter
    }

    internal class DataAdapter :
        BaseQuickAdapter<String, DataViewHolder>(
            R.layout.config_select_multiple_item_layout, null
        ) {

        /**
         * Until the dialog assigns it, every row draws unchecked and select() returns an empty
         * set.
         */
        var onSelected: (String) -> Boolean = { false }

        override fun convert(holder: DataViewHolder, item: String) {
            holder.binding.title.text = "$item"
            holder.binding.icon.setImageResource(
                if (onSelected(item)) {
                    R.drawable.cb_selected
                } else {
                    R.drawable.cb_unselected
                }
            )
        }

        /**
         * It builds its result by filtering the current rows through onSelected, so selected
         * values with no matching row are left out.
         */
        fun select(): HashSet<String> {
            val select = hashSetOf<String>()
            data.forEach {
                if (onSelected(it)) {
                    select.add(it)
                }
            }
            return select
        }

    }

    internal class DataViewHolder(itemView: View) :
        BaseViewHolder(itemView) {

        /**
         * The binding is made once per holder and reused each time convert rebinds the row.
         */
        val binding = ConfigSelectMultipleItemLayoutBinding.bind(itemView)

    }

}
