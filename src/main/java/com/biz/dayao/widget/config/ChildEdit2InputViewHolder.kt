/*
 * Shows a titled row with a required marker and two text fields, where each field displays a label
 * while the matching value is kept apart in data1 or data2. It is a plain BaseViewHolder, not a
 * config holder, so it has no map exchange. create adds the view to its parent immediately.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEdit2InputBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildEdit2InputViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ChildItemEdit2InputBinding.bind(itemView)
    var data1: String? = null
    var data2: String? = null
    companion object {
        fun create(viewGroup: ViewGroup): ChildEdit2InputViewHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_edit_2_input, viewGroup, false)
            val editInputViewHolder = ChildEdit2InputViewHolder(inflate)
            viewGroup.addView(editInputViewHolder.itemView)
            return editInputViewHolder
        }
    }

    fun bindData(required: Boolean, title: String) {
        binding.titleUnit.visibility = if(required) View.VISIBLE else View.GONE
        binding.title.text = title
    }

    /**
     * The shown text and the stored value are independent: a null title shows an empty string,
     * while data1 keeps the value as given, null included.
     */
    fun setData1(title: String?, value: String?) {
        binding.editType1.text = title ?: ""
        data1 = value
    }

    fun setData2(title: String?, value: String?) {
        binding.editType2.text = title ?: ""
        data2 = value
    }
}
