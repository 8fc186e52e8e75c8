/*
 * Builds one single-line text input row for a form and fills it in. create inflates the row
 * without attaching it, then appends it as the last child of the given group, so repeated calls
 * stack rows in call order. bindData sets the shared parts: required marker, title, hint and
 * starting text. The search, address and scan variants call it first, then show an icon and widen
 * the edit padding on that icon's side so typed text stays clear of it.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditInputLineBinding
import com.biz.dayao.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildEditLineInputViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemEditInputLineBinding.bind(itemView)

    fun bindData(required: Boolean, title: String, hint: String, defText: String? = null) {
        // GONE rather than INVISIBLE, so a row that isn't required also gives up the marker's
        // space.
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.title.text = title
        binding.edit.hint = hint
        // A null default becomes empty text, so binding again clears any earlier text instead of
        // keeping it.
        binding.edit.setText(defText ?: "")

    }

    fun bindDataSearch(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)

        binding.iconLeft.visibility = View.VISIBLE
        binding.iconLeft.setImageResource(R.drawable.vector_search)
        // The wide left padding makes room for the left search icon, while the right side keeps a
        // small gap.
        binding.edit.setPadding(Utils.dip2px(itemView.context, 35f), 0, Utils.dip2px(itemView.context, 10f), 0)
    }

    fun bindDataAddress(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.visibility = View.VISIBLE
        binding.iconArrow.setImageResource(R.drawable.vector_location_red)
        // Here the wide padding is on the right, where the trailing location icon sits.
        binding.edit.setPadding(Utils.dip2px(itemView.context, 10f), 0, Utils.dip2px(itemView.context, 30f), 0)

    }

    fun bindDataScan(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.visibility = View.VISIBLE
        binding.iconArrow.setImageResource(R.drawable.vector_scan)
        // Dimension resources are already in pixels
        binding.edit.setPadding(
            itemView.resources.getDimensionPixelSize(R.dimen.dp_10), 0,
            itemView.resources.getDimensionPixelSize(R.dimen.dp_30), 0
        )

    }

    companion object {
        fun create(viewGroup: ViewGroup): ChildEditLineInputViewHolder {
            return ChildEditLineInputViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_edit_input_line,
                    viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }

}
