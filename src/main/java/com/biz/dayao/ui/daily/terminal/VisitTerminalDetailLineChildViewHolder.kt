/*
 * Builds one supply-line block for a terminal detail page from a SupplyEntity. create inflates the
 * layout, appends it to the given container and stores the holder in the view's tag, and bindData
 * then adds one label-value row after another. The visit-plan and supply-type rows are created
 * blank and filled later from view-model callbacks. Because those rows are created synchronously,
 * every row keeps its position whenever the callbacks answer, and until they do the two rows show
 * no value.
 */
package com.biz.dayao.ui.daily.terminal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.biz.dayao.R
import com.biz.dayao.databinding.ItemTerminalDetailLineLayoutBinding
import com.biz.dayao.entity.rep.SupplyEntity
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitTerminalDetailLineChildViewHolder(val mViewModel: TerminalDetailEditViewModel, itemView: View): BaseViewHolder(itemView) {
    companion object {
        fun create(viewModel: TerminalDetailEditViewModel, viewGroup: ViewGroup): VisitTerminalDetailLineChildViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_terminal_detail_line_layout, viewGroup, false)
            val viewHolder = VisitTerminalDetailLineChildViewHolder(viewModel, itemView)
            viewGroup.addView(viewHolder.itemView)
            // Lets code that holds only the view get back this holder through getTag.
            viewHolder.itemView.tag = viewHolder
            return viewHolder
        }
    }
    val binding = ItemTerminalDetailLineLayoutBinding.bind(itemView)
    fun bindData(supply: SupplyEntity) {
        // Clearing first keeps a rebind from appending a second set of rows.
        binding.configListLine.removeAllViews()
        val parent = binding.configListLine
        ChildStyle3ViewHolder.create(parent).bindData("所属路线", supply.belongLineName ?: "")
        ChildStyle3ViewHolder.create(parent).bindData("关联经销商", supply.customerName ?: "")
        // Kept in a local so the plan callback or the weekday loop can later overwrite this same
        // row.
        val holder = ChildStyle3ViewHolder.create(parent)
        holder.bindData("拜访计划", "")
        // With a seven-day cycle, itemOrder is a comma list of day numbers 1 to 7 joined by "、";
        // e.g. "1,3" gives "星期一、星期三". A non-numeric or out-of-range entry throws inside the try
        // and is skipped.
        if(supply.cycleDays == 7) {
            val weeks = arrayListOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天")
            var visitWeek = ""
            supply.itemOrder?.split(",").let {
                it?.forEachIndexed { index, s ->
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            val str = weeks[Utils.getInt(s) - 1]
                            visitWeek = if (index != 0) visitWeek + "、" + str else str
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            holder.bindData("拜访计划", visitWeek)
        } else{
            // For other cycles, the plan dictionary for visitPlanCode is loaded, and the row is
            // set from the entry whose dictCode equals itemOrder as a string; the row stays blank
            // when the code is empty or nothing matches.
            if(!TextUtils.isEmpty(supply.visitPlanCode)) {
                // 加载拜访计划字典
                mViewModel.planList(supply.visitPlanCode) {
                    it.forEach { dictEntity ->
                        if (dictEntity.dictCode == supply.itemOrder.toString()) {
                            holder.bindData("拜访计划", dictEntity.dictValue ?: "")
                        }
                    }
                }
            }
        }

        ChildStyle3ViewHolder.create(parent).bindData("所属业务员", supply.fullName ?: "")
        val supplyHolder = ChildStyle3ViewHolder.create(parent)
        supplyHolder.bindData("供货类型", "")
        // Writes childValue directly instead of calling bindData, so only the value text changes
        // when the dictionary arrives; it stays blank if no code matches supplyType.
        mViewModel.dictData("Supply_type") {
            it.forEach { dictEntity ->
                if (dictEntity.dictCode == supply.supplyType) {
                    supplyHolder.binding.childValue.text = dictEntity.dictValue ?: ""
                }
            }
        }
        ChildStyle3ViewHolder.create(parent).bindData("销售片区", supply.salesAreaName ?: "")
        ChildStyle3ViewHolder.create(parent).bindData("销售城市群", supply.cityAgglomerationName ?: "")
        ChildStyle3ViewHolder.create(parent).bindData("销售大区", supply.salesRegionName ?: "")
        ChildStyle3ViewHolder.create(parent).bindData("销售大区", supply.salesWarZoneName ?: "")
    }
}
