/*
 * Shows one plain text line inside a parent group: `create` inflates the row and adds it to the
 * parent, and `bindData` sets the message.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildExceptionTextBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExceptionTextViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildExceptionTextBinding.bind(itemView)

    companion object {

        fun create(viewGroup: ViewGroup): ExceptionTextViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.child_exception_text, viewGroup, false)
            val viewHolder = ExceptionTextViewHolder(view)
            // Unlike the config holders, no tag is set on `itemView`, so this holder cannot be
            // recovered from its view.
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }

    fun bindData(content: String) {
        binding.tvContent.text = content
    }
}
