/*
 * Shows a title next to a pass or fail icon: create inflates child_item_style_status_image and
 * appends it to the parent, and bindData sets the text and picks one of two vector drawables.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyleStatusImageBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyleStatusImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ChildItemStyleStatusImageBinding = ChildItemStyleStatusImageBinding.bind(itemView)

    companion object {
        fun create(viewGroup: ViewGroup): ChildStyleStatusImageViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.child_item_style_status_image, viewGroup, false)
            val holder = ChildStyleStatusImageViewHolder(itemView)
            viewGroup.addView(holder.itemView)
            return holder
        }
    }


    /**
     * A null title shows as empty text. Both branches load through Glide into the same view, so
     * rebinding replaces the earlier request for childValue.
     */
    fun bindData(title: String?, isOk: Boolean) {
        binding.childTitle.text = title ?: ""
        if (isOk) {
            Glide.with(binding.childValue).load(R.drawable.vector_status_ok).into(binding.childValue)
        } else {
            Glide.with(binding.childValue).load(R.drawable.vector_status_error).into(binding.childValue)
        }
    }

}
