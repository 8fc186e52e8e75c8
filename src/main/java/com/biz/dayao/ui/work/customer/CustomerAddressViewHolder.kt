/*
 * Holds one inflated customer-address item and fills its five text fields. create inflates the
 * layout, adds it to the given parent itself and wraps it in a holder; bindData is then called on
 * that holder.
 */
package com.biz.dayao.ui.work.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ItemCustomerAddressLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomerAddressViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ItemCustomerAddressLayoutBinding.bind(itemView)

    /**
     * Null arguments are shown as empty text, so rebinding with null clears the old value instead
     * of leaving it in place.
     */
    fun bindData(title1: String?, title2: String?, title3: String?, title4: String?, title5: String?) {
        binding.text1.setText(title1?:"")
        binding.text2.setText(title2?:"")
        binding.text3.setText(title3?:"")
        binding.text4.setText(title4?:"")
        binding.text5.setText(title5?:"")
    }

    companion object{
        fun create(viewGroup: ViewGroup): CustomerAddressViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_customer_address_layout,viewGroup,false)
            viewGroup.addView(view)
            return CustomerAddressViewHolder(view)
        }
    }
}
