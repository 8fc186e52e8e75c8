/*
 * Builds an address row with a title, required marker and address field, and keeps a separate data
 * string for callers. create inflates the row without attaching it and appends it to the given
 * group.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemLocationBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildLocationViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemLocationBinding.bind(itemView)

    fun bindData(required: Boolean, title: String, defAddress: String? = null) {
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.addressTitle.text = title
        // The default address goes into the hint, so it shows only while the field is empty and is
        // not part of its text.
        binding.address.hint = defAddress
    }

    var data: String? = null

    companion object {
        fun create(viewGroup: ViewGroup): ChildLocationViewHolder {
            return ChildLocationViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_location,
                    viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }
}
