/*
 * Builds a selection row with a text field and two trailing icons, and keeps the chosen value
 * apart from the text it shows. bindData fills the title, required marker, hint and text, and
 * bindDataFreezer also shows both icons. setData shows a label while storing the matching value in
 * data for callers to read back. create appends the inflated row to the given group.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditSelect2Binding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildInputArrow2SelectViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemEditSelect2Binding.bind(itemView)

    fun bindData(required: Boolean, title: String, hint: String, defText: String? = null) {
        binding.titleTypeUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.titleType.text = title
        binding.editType.hint = hint
        binding.editType.setText(defText ?: "")
    }

    fun bindDataFreezer(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow1.visibility = View.VISIBLE
        binding.iconArrow1.setImageResource(R.drawable.vector_scan)
        binding.iconArrow2.visibility = View.VISIBLE
        binding.iconArrow2.setImageResource(R.drawable.vector_freezer_edit)
    }

    /**
     * For example, setData("Cold room A", "12") shows Cold room A in the field while data holds
     * "12". A null title shows empty text.
     */
    fun setData(title: String?, value: String?) {
        binding.editType.setText(title ?: "")
        data = value
    }

    var data: String? = null
    var dataParent: String? = null

    companion object {
        fun create(viewGroup: ViewGroup): ChildInputArrow2SelectViewHolder {
            return ChildInputArrow2SelectViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_edit_select_2, viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }
}
