/*
 * Renders one customer record as a view that switches among three sections: the detail cards, an
 * address table and a report card. The three show methods set the visibility so that exactly one
 * section is shown at a time. bindData fills the detail containers with label/value rows from one
 * entity, and the channel row is resolved through the view model's dictionary lookup. bindAddress
 * fills the address table from a separate list. The two bind methods write to different
 * containers, so they can be called in either order.
 */
package com.biz.dayao.ui.work.customer

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.databinding.FragmentCustomerDetailLayoutBinding
import com.biz.dayao.entity.rep.CustomerDetailAddressEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * mViewModel is used here only for the dictionary lookup that fills the channel row.
 */
class CustomerDetailViewHolder(itemView: View, val mViewModel: TerminalDetailEditViewModel) :
    BaseViewHolder(itemView) {

    var binding: FragmentCustomerDetailLayoutBinding =
        FragmentCustomerDetailLayoutBinding.bind(itemView)

    private var data: VisitCustomerDetailEntity? = null

    /**
     * Each show method sets all six views, so the result never depends on which section was shown
     * before.
     */
    fun showDetail() {
        binding.cardDetail1.visibility = View.VISIBLE
        binding.cardDetail2.visibility = View.VISIBLE
        binding.cardDetail3.visibility = View.VISIBLE
        binding.contactsList.visibility = View.VISIBLE
        binding.cardDetail4.visibility = View.GONE
        binding.cardReport.visibility = View.GONE
    }

    fun showAddress() {
        binding.cardDetail1.visibility = View.GONE
        binding.cardDetail2.visibility = View.GONE
        binding.cardDetail3.visibility = View.GONE
        binding.contactsList.visibility = View.GONE
        binding.cardDetail4.visibility = View.VISIBLE
        binding.cardReport.visibility = View.GONE
    }

    fun showReport() {
        binding.cardDetail1.visibility = View.GONE
        binding.cardDetail2.visibility = View.GONE
        binding.cardDetail3.visibility = View.GONE
        binding.contactsList.visibility = View.GONE
        binding.cardDetail4.visibility = View.GONE
        binding.cardReport.visibility = View.VISIBLE
    }

    /**
     * Each container is cleared before its rows are created, so rebinding does not keep rows from
     * an earlier entity. A null entity gives empty values everywhere, except that the sfzywp row
     * shows the "no" text.
     */
    fun bindData(data: VisitCustomerDetailEntity?) {
        this.data = data
        binding.configList1.removeAllViews()
        val viewHolder1 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("经销商名称", data?.customerName ?: "")
        }
        val viewHolder2 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("客户编码", data?.customerCode ?: "")
        }
        val viewHolder3 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("ERP客户编码", data?.erpCode ?: "")
        }
        val viewHolder4 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("ERP主户编码", data?.qtcppp ?: "")
        }
        val viewHolder5 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("客户类型", data?.customerType ?: "")
        }

        // The row is created with an empty value as a placeholder, and the dictionary callback
        // below writes the display text into it.
        val viewHolder6 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("授权渠道", "")
        }

        // Matches data.channel against the dictCode of each customer_channel_erp entry. If nothing
        // matches, the row stays empty; if several entries match, the last one wins.
        mViewModel.dictData("customer_channel_erp") {
            for (entity in it) {
                if (entity.dictCode == data?.channel) {
                    viewHolder6.binding.childValue.text = "${entity.dictValue}"
                }
            }
        }

        val viewHolder7 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("账户类型", data?.accountType ?: "")
        }
        val viewHolder8 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("办公地址", data?.address ?: "")
        }
        val viewHolder9 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("法定代表人", data?.legalRepresentative ?: "")
        }
        val viewHolder10 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("统一社会信用代码", data?.socialCreCode ?: "")
        }
        val viewHolder11 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("实控人", data?.khSalesManName ?: "")
        }
        val viewHolder12 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("实控人电话", data?.khSalesManPhone ?: "")
        }
        val viewHolder13 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("合同业务员数量", data?.employeeNumber ?: "")
        }
        val viewHolder14 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("合同车辆数量", data?.vehicleNumber ?: "")
        }
        val viewHolder15 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            bindData("成立时间", data?.foundDate ?: "")
        }
        val viewHolder16 = ChildStyle3ViewHolder.create(binding.configList1).apply {
            // Only the exact string "true" counts as yes; null, "false" or any other text shows
            // no.
            bindData("是否大窑专营", if (data?.sfzywp == "true") "是" else "否")
        }

        binding.contactsList.removeAllViews()
        // size is 0 when the list is null, and it decides whether the titles get numbers.
        val size = data?.contactList?.size ?: 0
        data?.contactList?.forEachIndexed { index, contactsEntity ->
            val i = index + 1
            CustomerContactsChildViewHolder.create(binding.contactsList).apply {
                bindData(contactsEntity)
                // Titles are numbered from 1 only when there are at least two contacts; for
                // example, three contacts get titles 1, 2 and 3. A single contact keeps its
                // default title.
                if (size > 1) {
                    binding.title5.text = "联系人${i}信息"
                }
            }
        }

        binding.configList2.removeAllViews()
        val viewHolder17 = ChildStyle3ViewHolder.create(binding.configList2).apply {
            bindData("销售区域", data?.districtName ?: "")
        }

        val viewHolder18 = ChildStyle3ViewHolder.create(binding.configList2).apply {
            bindData("销售区域补充说明", data?.regionDescription ?: "")
        }

        binding.configList3.removeAllViews()

        // abutmentOne is used unless its id is null or empty; a null abutmentOne also gives a null
        // id. Otherwise abutmentTwo is used, even if it is empty too.
        var entity = data?.abutmentOne
        if (TextUtils.isEmpty(entity?.id)) {
            entity = data?.abutmentTwo
        }

        val viewHolder19 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("职位", entity?.positionName ?: "")
        }
        val viewHolder20 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("用户名", entity?.peopleName ?: "")
        }
        val viewHolder21 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("所属组织", entity?.orgName ?: "")
        }
        val viewHolder22 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("联系方式", entity?.peopleMobile ?: "")
        }
        val viewHolder23 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("客户所属城市群", entity?.cityGroupName ?: "")
        }
        val viewHolder24 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("客户所属大区", entity?.regionName ?: "")
        }
        val viewHolder25 = ChildStyle3ViewHolder.create(binding.configList3).apply {
            bindData("客户所属站区", entity?.saleCenterName ?: "")
        }
    }

    /**
     * A header row is written first, then one row per address. A null or empty list leaves only
     * the header.
     */
    fun bindAddress(list: List<CustomerDetailAddressEntity>?) {
        binding.configList4.removeAllViews()
        CustomerAddressViewHolder.create(binding.configList4).apply {
            bindData("地址编码", "地址类型", "仓库类型", "详细地址", "是否默认地址")
        }
        list?.forEach {
            CustomerAddressViewHolder.create(binding.configList4).apply {
                // A null defaultAddress shows no, the same as false.
                bindData(it.code, it.addressType, it.warehouseType, it.detailedAddress,
                    if (it.defaultAddress == true) "是" else "否")
            }
        }
    }
}
