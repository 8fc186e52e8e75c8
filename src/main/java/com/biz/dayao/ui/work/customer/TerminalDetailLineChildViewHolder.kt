/*
 * Builds the supply-line section of a terminal detail as a stack of label/value rows filled from a
 * `SupplyEntity`. `create` inflates the section, adds it to the parent and stores the holder as
 * the view's tag so it can be recovered from the view. `bindData` rebuilds every row on each call.
 * The supply-type row is first created blank and is filled later from a dictionary lookup through
 * the shared view model.
 */
package com.biz.dayao.ui.work.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ItemTerminalDetailLineLayoutBinding
import com.biz.dayao.entity.rep.SupplyEntity
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 线路部分数据ViewHolder
 */
class TerminalDetailLineChildViewHolder(val mViewModel: TerminalDetailEditViewModel, itemView: View) : BaseViewHolder(itemView) {

    companion object {
        fun create(viewModel: TerminalDetailEditViewModel, viewGroup: ViewGroup): TerminalDetailLineChildViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_terminal_detail_line_layout,
                viewGroup, false
            )
            val lineViewHolder = TerminalDetailLineChildViewHolder(viewModel,view)
            viewGroup.addView(lineViewHolder.itemView)
            // Storing the holder as the tag lets code that only has the view get back to this
            // holder and its binding.
            lineViewHolder.itemView.tag = lineViewHolder
            return lineViewHolder
        }
    }


    val binding: ItemTerminalDetailLineLayoutBinding = ItemTerminalDetailLineLayoutBinding.bind(itemView)


    fun bindData(supply: SupplyEntity) {
        // Removes the previous rows so each bind starts from an empty list.
        binding.configListLine.removeAllViews()

        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("所属路线", supply.belongLineName ?: "")

        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("关联经销商", supply.customerName ?: "")

        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("所属业务员", supply.fullName ?: "")

        // The reference is kept because the text is set later in the dictionary callback. The row
        // is added now so it keeps its place among the others.
        val lineHolder = ChildStyle3ViewHolder.create(binding.configListLine)
        lineHolder.bindData("供货类型", "")

        // Each bind issues a fresh lookup. When the list arrives, the entry whose code matches
        // `supplyType` sets the text; no match leaves the row blank, and for duplicate codes the
        // last match wins.
        mViewModel.dictData("Supply_type"){
            it.forEach {
                if (it.dictCode == supply.supplyType){
                    lineHolder.binding.childValue.text = it.dictValue ?:""
                }
            }
        }


        // These rows use only the entity's own fields, with null values shown as "".
        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("销售片区", supply.salesAreaName ?: "")
        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("销售城市群", supply.cityAgglomerationName ?: "")
        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("销售大区", supply.salesRegionName ?: "")
        ChildStyle3ViewHolder.create(binding.configListLine)
            .bindData("销售大区", supply.salesWarZoneName ?: "")

    }


}
