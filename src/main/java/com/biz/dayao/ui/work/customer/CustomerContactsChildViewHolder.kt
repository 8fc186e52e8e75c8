/*
 * Builds a customer-contact block from a contact entity. create inflates the contacts layout, adds
 * it to the parent and stores the holder in the view's tag. bindData then fills the block's
 * container with four labelled rows.
 */
package com.biz.dayao.ui.work.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ItemCustomerDetailContactsLayoutBinding
import com.biz.dayao.entity.rep.VisitCustomerDetailContactEntity
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomerContactsChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ItemCustomerDetailContactsLayoutBinding.bind(itemView)

    companion object{
        fun create(viewGroup: ViewGroup): CustomerContactsChildViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_customer_detail_contacts_layout,viewGroup,false)
            viewGroup.addView(view)
            val holder = CustomerContactsChildViewHolder(view)
            // The tag lets code that holds only the view get this holder back.
            view.tag = holder
            return holder
        }
    }

     fun bindData(data: VisitCustomerDetailContactEntity?) {
        // Cleared first so that calling bindData again replaces the rows rather than adding four
        // more each time.
        binding.configList5.removeAllViews()

        // A null entity or a null field still yields a row, with an empty value.
        ChildStyle3ViewHolder.create(binding.configList5).bindData("联系人",data?.contactName?:"")
        ChildStyle3ViewHolder.create(binding.configList5).bindData("联系人电话",data?.contactMobile?:"")
        ChildStyle3ViewHolder.create(binding.configList5).bindData("联系人固定电话",data?.contactPhone?:"")
        ChildStyle3ViewHolder.create(binding.configList5).bindData("联系人职位",data?.position?:"")
    }
}
