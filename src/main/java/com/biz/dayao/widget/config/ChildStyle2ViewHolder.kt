/*
 * Shows a title, a value and a status badge in a row appended to a parent layout. The status text
 * and its outlined card share one colour, and the card appears only when there is status text.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyle2Binding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyle2ViewHolder(itemView: View): BaseViewHolder(itemView) {

    val binding: ChildItemStyle2Binding = ChildItemStyle2Binding.bind(itemView)

    /**
     * statusColor is a colour int, not a resource id, because it goes straight to setStrokeColor
     * and setTextColor.
     */
    fun bindData(title: String?, value:CharSequence?,
                 status: String?, statusColor: Int){
        binding.childTitle.text = title?: ""
        if (TextUtils.isEmpty(value)){
            binding.childValue.text =""
        } else {
            binding.childValue.text = value
        }

        binding.childStatus.text = status ?: ""
        binding.cardStatus.setStrokeColor(statusColor)
        binding.childStatus.setTextColor(statusColor)
        // The card is hidden for a null or empty status. Its text and colour are still set first,
        // so they are ready if a later bind shows it.
        if (TextUtils.isEmpty(status)){
            binding.cardStatus.visibility = View.GONE
        } else {
            binding.cardStatus.visibility = View.VISIBLE
        }
    }

    companion object{
        /**
         * The row is inflated without attaching, then added to the parent, so each call appends a
         * new row.
         */
        fun create(viewGroup: ViewGroup): ChildStyle2ViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_style_2, viewGroup, false)
            val viewHolder = ChildStyle2ViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }
}
