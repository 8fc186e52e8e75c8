/*
 * Shows a title and a value in a row appended to a parent layout. Both bindData overloads write
 * only those two text fields, and null inputs become empty text.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyle3Binding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyle3ViewHolder(itemView: View): BaseViewHolder(itemView) {

    val binding: ChildItemStyle3Binding = ChildItemStyle3Binding.bind(itemView)

    fun bindData(title: String?, value: String?){
        binding.childTitle.text = title?: ""
        binding.childValue.text = value ?: ""
    }

    /**
     * The three-argument form writes the same two fields as the two-argument form.
     */
    fun bindData(title: String?, value: String?, valueSub: String?){
        binding.childTitle.text = title?: ""
        binding.childValue.text = value ?: ""
    }

    companion object{
        /**
         * The row is inflated without attaching and then added to the parent by hand, so each call
         * appends one row.
         */
        fun create(viewGroup: ViewGroup): ChildStyle3ViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_style_3, viewGroup, false)
            val viewHolder = ChildStyle3ViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }
}
