/*
 * Shows one titled text input with a required marker, a hint and optional starting text. It comes
 * in plain, search, address and scan variants. Each variant calls bindData first, so the title,
 * hint and text are reset before its icon is set. create inflates the view and adds it to the
 * parent immediately.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditInputBinding
import com.biz.dayao.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildEditInputViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ChildItemEditInputBinding.bind(itemView)
    companion object {
        fun create(viewGroup: ViewGroup): ChildEditInputViewHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_edit_input, viewGroup, false)
            val viewHolder = ChildEditInputViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }

    }

    fun bindData(required: Boolean, title: String, hint: String, defText: String? = null) {
        binding.titleUnit.visibility = if(required) View.VISIBLE else View.GONE
        binding.title.text = title
        binding.edit.hint = hint
        binding.edit.setText(defText ?: "")
    }

    fun bindDataSearch(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconLeft.visibility = View.VISIBLE
        binding.iconLeft.setImageResource(R.drawable.vector_search)
        // The 35dp left padding keeps typed text clear of the left search icon, and the right
        // padding is 10dp.
        binding.edit.setPadding(Utils.dip2px(itemView.context, 35.0f), 0, Utils.dip2px(itemView.context, 10.0f), 0 )
    }

    /**
     * Shows the location icon in the right-hand arrow slot; the scan variant below uses the same
     * slot.
     */
    fun bindDataAddress(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.visibility = View.VISIBLE
        binding.iconArrow.setImageResource(R.drawable.vector_location_red)
    }
    fun bindDataScan(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.visibility = View.VISIBLE
        binding.iconArrow.setImageResource(R.drawable.vector_scan)
    }

    /**
     * Replaces the current text and shows empty text for null.
     */
    fun setData(value: String?) {
        binding.edit.setText(value ?: "")
    }
}
