/*
 * Shows a title and a value in a row appended to a parent layout, and a null input becomes empty
 * text.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyle4Binding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyle4ViewHolder(itemView: View): BaseViewHolder(itemView) {

    val binding: ChildItemStyle4Binding = ChildItemStyle4Binding.bind(itemView)

    fun bindData(title: String?, value: String?){
        binding.childTitle.text = title?: ""
        binding.childValue.text = value ?: ""
    }

    companion object{
        /**
         * The row is inflated without attaching and then added to the parent, so repeated calls
         * stack rows in order.
         */
        fun create(viewGroup: ViewGroup): ChildStyle4ViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_style_4, viewGroup, false)
            val viewHolder = ChildStyle4ViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }
}
