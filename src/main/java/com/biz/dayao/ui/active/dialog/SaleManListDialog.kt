/*
 * Shows a bottom sheet listing salesmen from BillingViewModel and passes the one the user picks to
 * a callback. When the view opens, an automatic refresh calls getSaleManList. The observed
 * saleManLiveData then ends the refresh and replaces the adapter's rows. Tapping a row makes it
 * the only selected one. Commit hands the selected entry to the action given through setData and
 * closes the dialog.
 */
package com.biz.dayao.ui.active.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.SaleManEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SaleManListDialog : BaseDialogFragment<BillingViewModel>() {

    /**
     * must be set through setData before commit is tapped, since reading an unset lateinit throws
     */
    private lateinit var mAction: (SaleManEntity) -> Unit
    lateinit var mAdapter: CommonAdapter<SaleManEntity>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before any content is added, so it sits here rather than in
        // onViewCreated
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_drive_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            // the last selected entry wins
            var model: SaleManEntity? = null
            mAdapter.data.forEach {
                if (it.isSelected) {
                    model = it
                }
            }
            // with nothing selected the dialog stays open and a toast asks the user to pick a
            // salesman
            if (model == null) {
                Toast.makeText(requireContext(), "请选择业务员", Toast.LENGTH_LONG).show()
                return@onClick
            }
            mAction.invoke(model!!)
            dismiss()
        }
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                mViewModel?.getSaleManList()
            }
            // registered before autoRefresh at the end of this method, so the first loaded list is
            // caught; the dialog itself is the lifecycle owner
            mViewModel?.saleManLiveData?.observe(this@SaleManListDialog) {
                finishRefresh()
                mAdapter.setNewInstance(it)
            }
        }
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // rows without a userName fall back to a label ending in the row position, e.g. the
            // third row gets 2; both background branches are set because row views are recycled
            mAdapter = CommonAdapter<SaleManEntity>(R.layout.item_drive_choose) { helper: BaseViewHolder, item: SaleManEntity ->
                val content = item.userName
                helper.setText(R.id.tvContent, content ?: "业务员${helper.layoutPosition}")
                    .setVisible(R.id.ivChoose, item.isSelected)
                if (item.isSelected) {
                    helper.setBackgroundColor(
                        R.id.layoutParent,
                        requireContext().getCompatColor(R.color.color_201556AD)
                    )
                } else {
                    helper.setBackgroundColor(
                        R.id.layoutParent,
                        requireContext().getCompatColor(R.color.white)
                    )
                }
            }
            adapter = mAdapter

            // rewriting every item's flag keeps at most one selected, and the full notify redraws
            // the old and new rows
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.forEachIndexed { index, model ->
                    model.isSelected = position == index
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        (view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)).autoRefresh()
    }

    override fun onStart() {
        super.onStart()
        // the window is sized here because it exists by onStart; it spans the full width, is 360dp
        // tall and sits at the bottom
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(360f)
        )
    }

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(
            this,
        ).get(BillingViewModel::class.java)
    }


    /**
     * returns the dialog so the call can be chained before showing it
     */
    fun setData(function: (SaleManEntity) -> Unit): SaleManListDialog {
        this.mAction = function
        return this
    }

}
