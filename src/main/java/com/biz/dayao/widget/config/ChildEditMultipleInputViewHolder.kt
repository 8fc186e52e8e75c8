/*
 * Builds a multi-line text input row and fills in its required marker, title, hint and starting
 * text. create inflates the row without attaching it, then appends it as the last child of the
 * given group, so rows appear in the order they are created.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditMultipleInputBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildEditMultipleInputViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemEditMultipleInputBinding.bind(itemView)

    fun bindData(required: Boolean, title: String, hint: String, defText: String? = null) {
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.title.text = title
        binding.edit.hint = hint
        // A null default turns into empty text, which clears whatever the field held before.
        binding.edit.setText(defText ?: "")
    }

    companion object {
        fun create(viewGroup: ViewGroup): ChildEditMultipleInputViewHolder {
            return ChildEditMultipleInputViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_edit_multiple_input,
                    viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }

}
