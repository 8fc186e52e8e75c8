/*
 * Builds a radio-button row whose buttons are rebuilt from a string list on each bind and which
 * reports the chosen position. The create factory appends the row to the parent, bindData replaces
 * all buttons and selects the first, and checkIndex scans the children to find the checked one.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemRadioBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildRadioViewHolder(itemView: View):BaseViewHolder(itemView) {

    val binding: ChildItemRadioBinding = ChildItemRadioBinding.bind(itemView)

    /**
     * Clearing the check before removing the views stops the group from keeping a checked id that
     * belongs to a removed button.
     */
    fun bindData(required: Boolean, title: String, list:List<String>){
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.title.text = title
        binding.radioGroup.clearCheck()
        binding.radioGroup.removeAllViews()
        list.forEachIndexed { index, item ->
            val view = LayoutInflater.from(binding.radioGroup.context).inflate(R.layout.config_radio_button_layout, binding.radioGroup, false)
            (view as RadioButton).apply {
                setButtonDrawable(R.drawable.custom_checkbox)
                // Each button's id equals its list position, which is what lets check(0) below
                // find the first button.
                id = index
                text = item
                tag = index
                isChecked = false
            }
            binding.radioGroup.addView(view)
        }
        // This selects the button with id 0, so for ["Yes", "No"] "Yes" starts checked. With an
        // empty list no button has that id and nothing is selected.
        binding.radioGroup.check(0)
    }

    /**
     * Returns the child position of the first checked RadioButton, or -1 if there are no children
     * or none is checked.
     */
    fun checkIndex(): Int{
        val childCount = binding.radioGroup.childCount
        for (index in 0 until childCount){
            val view = binding.radioGroup.getChildAt(index)
            if (view is RadioButton && view.isChecked){
                return index
            }
        }
        return -1
    }

    companion object{
        /**
         * Inflates without attaching, then adds the row to the parent by hand, so each call
         * appends a new row.
         */
        fun create(viewGroup: ViewGroup): ChildRadioViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_radio, viewGroup, false)
            val viewHolder = ChildRadioViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }

}
