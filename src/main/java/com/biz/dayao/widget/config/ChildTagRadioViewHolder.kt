/*
 * Builds a row of tag-styled radio buttons from a list of strings, with an optional required
 * marker. bindData rebuilds the buttons and selects the first one, and checkIndex later reads back
 * which button is checked.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemRadioBinding
import com.biz.dayao.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildTagRadioViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ChildItemRadioBinding = ChildItemRadioBinding.bind(itemView)

    companion object {
        fun create(viewGroup: ViewGroup): ChildTagRadioViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.child_item_radio, viewGroup, false)
            val holder = ChildTagRadioViewHolder(itemView)
            viewGroup.addView(holder.itemView)
            return holder
        }
    }

    fun bindData(required: Boolean, title: String, value: List<String>) {
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.title.text = title
        // Clearing before removing resets the group's remembered checked id. Without it, the
        // check(0) at the end could be skipped when id 0 was already checked from an earlier bind,
        // leaving the new first button unchecked.
        binding.radioGroup.clearCheck()
        binding.radioGroup.removeAllViews()
        value.forEachIndexed { index, string ->
            val radioButton = LayoutInflater.from(binding.radioGroup.context)
                .inflate(
                    R.layout.config_radio_button_layout,
                    binding.radioGroup,
                    false
                ) as RadioButton

            radioButton.apply {
                // Removes the radio circle, so only the background drawable and the color state
                // list show which tag is selected.
                buttonDrawable = null
                setBackgroundResource(R.drawable.radio_tag_background)
                setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_radio_tag_background
                    )
                )
                setPadding(
                    Utils.dip2px(itemView.context, 10f),
                    Utils.dip2px(itemView.context, 4f),
                    Utils.dip2px(itemView.context, 10f),
                    Utils.dip2px(itemView.context, 4f)
                )
                // The view id equals the list position, which is what lets check(0) target the
                // first string. For ["A","B"] the buttons get ids 0 and 1.
                id = index
                text = string
                tag = index
                isChecked = false
            }
            binding.radioGroup.addView(radioButton)
        }

        //默认选中第一个
        binding.radioGroup.check(0)
    }

    /**
     * Returns the child position of the first checked RadioButton, or -1 if none is checked or the
     * list was empty. Because ids match positions, choosing "B" in ["A","B","C"] returns 1.
     */
    fun checkIndex(): Int {
        binding.radioGroup.forEachIndexed { index, it ->
            if (it is RadioButton &&  it.isChecked) {
              return index
            }
        }
        return -1
    }
}
