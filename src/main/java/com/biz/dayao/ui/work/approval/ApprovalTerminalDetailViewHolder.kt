/*
 * Renders one terminal record as a vertical list of label/value rows, followed by a block for each
 * supply relation. bindData clears the row container and appends rows in a fixed order. Plain
 * fields get their value at once. Dictionary-coded fields first get a row, then the matching value
 * is written in when mViewModel.dictData hands back its list. show only reveals the detail card
 * and the relation list, and nothing in this class hides them again.
 */
package com.biz.dayao.ui.work.approval

import android.text.TextUtils
import android.view.View
import com.biz.dayao.databinding.FragmentApprovalTerminalDetailLayoutBinding
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.ui.work.customer.TerminalDetailLineChildViewHolder
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * mViewModel does the dictionary lookups and is also passed to every relation block built in
 * bindData.
 */
class ApprovalTerminalDetailViewHolder(itemView: View, val mViewModel: TerminalDetailEditViewModel) :
    BaseViewHolder(itemView) {
    var binding: FragmentApprovalTerminalDetailLayoutBinding = FragmentApprovalTerminalDetailLayoutBinding.bind(itemView)
    /**
     * Holds the last entity given to bindData; when it is null, every row renders with empty text.
     */
    private var data: VisitTerminalDetailEntity? = null

    fun show() {
        binding.cardDetail1.visibility = View.VISIBLE
        binding.lineList.visibility = View.VISIBLE
    }


    fun bindData(data: VisitTerminalDetailEntity?) {
        this.data = data
        // Each create call appends a new row, so clearing first keeps a rebind from duplicating
        // every row.
        binding.configList1.removeAllViews()
        ChildStyle3ViewHolder.create(binding.configList1).bindData("终端名称", data?.terminalName ?: "") // 终端名称
        ChildStyle3ViewHolder.create(binding.configList1).bindData("终端地址", data?.terminalAddress ?: "") // 终端地址
        var provinceStr = data?.provinceName ?: ""
        var cityStr = data?.cityName ?: ""
        var areaStr = data?.districtName ?: ""
        // Missing parts become empty strings but the dashes stay, so only province "A" renders as
        // "A--".
        val region = "$provinceStr-$cityStr-$areaStr"
        ChildStyle3ViewHolder.create(binding.configList1).bindData("省市区", region) // 省市区

        // The photo row is always added; with no path it gets an empty list rather than being
        // skipped.
        if (!TextUtils.isEmpty(data?.shopImagePath ?: "")) {
            ChildStyleImageViewHolder.create(binding.configList1).bindData("门头照", 3, Lists.newArrayList(data?.shopImagePath ?: "")) // 门头照
        } else {
            ChildStyleImageViewHolder.create(binding.configList1).bindData("门头照", 3, Lists.newArrayList<String>())
        }
        // Only non-empty lower levels are appended, so levels "X", empty, "Z" give "X-Z", while an
        // empty first level with "Y" gives "-Y".
        var terminalMethod = data?.firstChannelName ?: "" // 终端渠道
        if (!TextUtils.isEmpty(data?.secondChannelName)) {
            terminalMethod = terminalMethod + "-" + (data?.secondChannelName ?: "")
        }
        if (!TextUtils.isEmpty(data?.thirdChannelName)) {
            terminalMethod = terminalMethod + "-" + (data?.thirdChannelName ?: "")
        }
        ChildStyle3ViewHolder.create(binding.configList1).bindData("终端渠道", terminalMethod) // 终端渠道
        // Name and phone both come from whatever ListFirst.first returns for the contacts; a null
        // result shows empty text.
        ChildStyle3ViewHolder.create(binding.configList1).bindData("联系人姓名", ListFirst.first(data?.contacts)?.contactName ?: "") // 联系人姓名
        ChildStyle3ViewHolder.create(binding.configList1).bindData("联系人电话", ListFirst.first(data?.contacts)?.contactPhone ?: "") // 联系人电话
        ChildStyle3ViewHolder.create(binding.configList1).bindData("营业执照注册号", data?.licenseRegisterNumber ?: "") // 营业执照注册号
        ChildStyle3ViewHolder.create(binding.configList1).bindData("营业执照法人", data?.licensePersonName ?: "") // 营业执照法人
        // 字典表
        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            holder.bindData("终端等级", "")
            // The row is added with an empty value so its position is fixed before the lookup
            // returns. The callback then writes straight into childValue. With no matching code
            // the value stays empty, and with several matches the last one wins.
            mViewModel.dictData("mdm_terminal_level") { list ->
                for (item in list) {
                    if (item.dictCode == data?.terminalLevel) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }

        // Unlike the other dictionary rows, both label and value are set inside the callback, so
        // this row has no label until dictData delivers its list.
        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            mViewModel.dictData("terminal_type") { list ->
                holder.bindData("终端类型", "")
                for (item in list) {
                    if (item.dictCode == data?.terminalType) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }

        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            holder.bindData("是否铺市", "")
            mViewModel.dictData("yes_or_no") { list ->
                for (item in list) {
                    if (item.dictCode == data?.openMarket) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }

        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            holder.bindData("组别", "")
            mViewModel.dictData("Chain_type") { list ->
                for (item in list) {
                    if (item.dictCode == data?.groupCode) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }

        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            holder.bindData("条系", "")
            mViewModel.dictData("Chain_brand") { list ->
                for (item in list) {
                    if (item.dictCode == data?.strip) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }

        ChildStyle3ViewHolder.create(binding.configList1).bindData("餐饮桌数", data?.numberOfFood ?: "") // 餐饮桌数
        ChildStyle3ViewHolder.create(binding.configList1).bindData("门店面积", data?.storeArea ?: "") // 门店面积

        ChildStyle3ViewHolder.create(binding.configList1).also { holder ->
            holder.bindData("附近场所", "")
            mViewModel.dictData("Nearby_places") { list ->
                for (item in list) {
                    if (item.dictCode == data?.nearbyPlace) {
                        holder.binding.childValue.text = item.dictValue ?: ""
                    }
                }
            }
        }
        // Cleared for the same reason as configList1, since each relation appends a new block.
        binding.lineList.removeAllViews()
        data?.supplys?.forEachIndexed { index, item ->
            TerminalDetailLineChildViewHolder.create(mViewModel, binding.lineList).also {
                it.bindData(item)
                // Entries after the first get a numbered title
                if (index > 0) {
                    // index is zero-based, so the second relation reads 关系2, and the first keeps
                    // whatever title its own bindData set.
                    it.binding.title2.text = "关系${index + 1}"
                }
            }
        }
    }

}
