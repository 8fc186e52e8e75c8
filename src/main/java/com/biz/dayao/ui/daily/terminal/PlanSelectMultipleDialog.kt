/*
 * Shows a full-screen, non-cancelable dialog that lists strings as checkable rows. Tapping a row
 * toggles its string in the dialog's select set and redraws the list, and Confirm reports the
 * selected positions to onNextListener before dismissing. The adapter keeps no selection of its
 * own: it asks the dialog's set through the onSelected lambda on every bind and on confirm. show()
 * must set title, items and listener before the dialog is shown.
 */
package com.biz.dayao.ui.daily.terminal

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
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlanSelectMultipleDialog : DialogFragment() {
    lateinit var binding: ConfigDialogSelectMultipleLayoutBinding
    var title: String? = null
    var dataListSet: List<String>? = null
    private var mDataAdapter: DataAdapter? = null
    /**
     * Receives the positions of the checked rows in list order when Confirm is pressed. Cancel
     * never calls it.
     */
    var onNextListener: (List<Int>?) -> Unit = {}

    /**
     * Selection is keyed by string value, not position, so equal strings are checked and unchecked
     * together. For items [A, B, A], tapping A once reports [0, 2].
     */
    var select = hashSetOf<String>()

    companion object {
        // Inputs are set on fields, not in the Bundle, so a recreated dialog has no title, no
        // items and a no-op listener, and closes at once in onViewCreated.
        fun show(
            fragment: BaseFragment,
            title: String,
            dataListSet: List<String>?,
            listener: (List<Int>?) -> Unit
        ) {
            // The Bundle stays empty and only makes arguments non-null.
            val args = Bundle()
            val f = PlanSelectMultipleDialog()
            f.title = title
            f.dataListSet = dataListSet
            f.onNextListener = listener
            f.arguments = args
            // Using the fragment's child manager ties the dialog's lifecycle to that fragment.
            f.show(fragment.childFragmentManager, "PlanSelectMultipleDialog")
        }

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.run {
            setGravity(Gravity.CENTER)
            // A fully transparent window background lets only the inflated layout's own drawing
            // show.
            setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        requireDialog().window?.run {
            // Sizing is applied in onStart, once the window exists, and the attributes are
            // reassigned so the window picks up the MATCH_PARENT size instead of its default.
            attributes = attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.config_dialog_select_multiple_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close it, so only the Cancel and Confirm buttons
        // dismiss.
        isCancelable = false
        binding = ConfigDialogSelectMultipleLayoutBinding.bind(view)
        // It returns before the adapter is built, so mDataAdapter stays null in this case.
        if (savedInstanceState != null && dataListSet == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvTitle.text = title ?: ""

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            onNextListener.invoke(mDataAdapter?.select())
            dismissAllowingStateLoss()
        }

        binding.dataList.layoutManager = LinearLayoutManager(requireContext())
        // Each row gets a 0.5 bottom line in color_divider, and its side lines are transparent
        // with zero width.
        binding.dataList.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(0f, 0f, 0.5f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    left,
                    0f,
                    0f
                ).setRightSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    right,
                    0f,
                    0f
                ).setBottomSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), R.color.color_divider),
                    bottom,
                    0f,
                    0f
                ).create()
            }
        })

        mDataAdapter = DataAdapter()
        // The lambda reads the dialog's set at call time, so later toggles show up on the next
        // bind.
        mDataAdapter?.onSelected = {
            select.contains(it)
        }

        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mDataAdapter!!.getItem(position)
            if (select.contains(item)) {
                select.remove(item)
            } else {
                select.add(item)
            }

            // The whole list is rebound, so every row holding the same string redraws its icon.
            mDataAdapter!!.notifyDataSetChanged()
        }

        // The items are copied into a fresh mutable list for the adapter, and null input gives an
        // empty list.
        val data = arrayListOf<String>()
        dataListSet?.let {
            data.addAll(it)
        }
        mDataAdapter?.setNewInstance(data)
        binding.dataList.adapter = mDataAdapter
    }

    private class DataAdapter :
        BaseQuickAdapter<String, DataViewHolder>(R.layout.config_select_multiple_item_layout) {
        var onSelected: ((String) -> Boolean) = { false }

        override fun convert(holder: DataViewHolder, item: String) {
            holder.binding.title.text = item
            // The icon is set on every bind, so a recycled row never keeps a stale check.
            holder.binding.icon.setImageResource(if (onSelected.invoke(item)) R.drawable.cb_selected else R.drawable.cb_unselected)
        }

        /**
         * Walks the data in order and keeps each index whose string is selected. For [A, B, C]
         * with C and A checked, it returns [0, 2].
         */
        fun select(): List<Int> {
            val select = mutableListOf<Int>()
            data.forEachIndexed { index, s ->
                if (onSelected.invoke(s)) {
                    select.add(index)
                }
            }
            return select
        }
    }

    private class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused across binds.
         */
        val binding = ConfigSelectMultipleItemLayoutBinding.bind(itemView)
    }
}
