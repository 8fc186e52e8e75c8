/*
 * Shows a title with a main value and an optional sub-value in a row appended to a parent layout.
 * The two bindData overloads differ in how the sub-value line is treated.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyle1Binding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyle1ViewHolder(itemView: View): BaseViewHolder(itemView) {

    val binding: ChildItemStyle1Binding = ChildItemStyle1Binding.bind(itemView)

    /**
     * A null or empty value clears the field. This overload always hides the sub-value line.
     */
    fun bindData(title: String?, value:CharSequence?){
        binding.childTitle.text = title?: ""
        if (TextUtils.isEmpty(value)){
            binding.childValue.setText("")
        } else {
            binding.childValue.setText(value)
        }

        binding.childValueSub.visibility = View.GONE
    }

    /**
     * This overload never changes visibility, so a sub-value line that the other overload hid
     * stays hidden even when valueSub has text.
     */
    fun bindData(title: String?, value: String?, valueSub: String?){
        binding.childTitle.text = title?: ""
        binding.childValue.text = value ?: ""
        binding.childValueSub.text = valueSub ?: ""
    }

    companion object{
        /**
         * The row is inflated without attaching and then added to the parent, so each call appends
         * one row.
         */
        fun create(viewGroup: ViewGroup): ChildStyle1ViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_style_1, viewGroup, false)
            val viewHolder = ChildStyle1ViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }
}
