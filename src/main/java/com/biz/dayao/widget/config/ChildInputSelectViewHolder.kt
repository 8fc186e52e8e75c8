/*
 * Builds a selection row whose text field shows a label while data keeps the chosen value.
 * bindData fills the title, required marker, hint and text. The address variant only swaps the
 * icon image, while the scan variant also makes the icon visible. setData(title, value) updates
 * the label and the value together. create inflates the row without attaching it and appends it to
 * the given group.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditSelectBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildInputSelectViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemEditSelectBinding.bind(itemView)

    fun bindData(required: Boolean, title: String, hint: String, defText: String? = null) {
        binding.titleTypeUnit.visibility = if (required) View.VISIBLE else View.GONE
        binding.titleType.text = title
        binding.editType.hint = hint
        binding.editType.setText(defText ?: "")
    }

    fun bindDataAddress(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.setImageResource(R.drawable.vector_location_red)
    }

    fun bindDataScan(required: Boolean, title: String, hint: String, defText: String? = null) {
        bindData(required, title, hint, defText)
        binding.iconArrow.visibility = View.VISIBLE
        binding.iconArrow.setImageResource(R.drawable.vector_scan)
    }

    /**
     * Only the label goes into the field, and a null title shows empty text. The value is kept in
     * data and is never displayed.
     */
    fun setData(title: String?, value: String?) {
        binding.editType.setText(title ?: "")
        data = value
    }

    /**
     * The property's own JVM accessors are already named getData and setData. The functions below
     * therefore carry JvmName renames to getDataValue and setDataValue, because otherwise their
     * signatures would clash.
     */
    var data: String? = null
    var dataParent: String? = null
    // Callers also read and write data as getData() and setData(v).
    @JvmName("getDataValue") fun getData(): String? = data
    @JvmName("setDataValue") fun setData(data: String?) { this.data = data }

    companion object {
        fun create(viewGroup: ViewGroup): ChildInputSelectViewHolder {
            return ChildInputSelectViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_edit_select,
                    viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }
}
