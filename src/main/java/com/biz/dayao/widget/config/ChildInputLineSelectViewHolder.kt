/*
 * Builds a single-line selection row whose field shows the choice while data holds its stored
 * value. bindData fills the title, required marker, hint and text. bindDataAddress then swaps the
 * trailing icon image but leaves its visibility as the layout sets it. create inflates the row
 * without attaching it and appends it to the given group.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemEditLineSelectBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildInputLineSelectViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = ChildItemEditLineSelectBinding.bind(itemView)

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

    /**
     * The property already compiles to a JVM setter named setData, so the setData function below
     * is renamed setDataValue on the JVM to avoid a signature clash.
     */
    var data: String? = null
    var dataParent: String? = null
    // Callers also write data as setData(v).
    @JvmName("setDataValue") fun setData(data: String?) { this.data = data }

    companion object {
        fun create(viewGroup: ViewGroup): ChildInputLineSelectViewHolder {
            return ChildInputLineSelectViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.child_item_edit_line_select,
                    viewGroup, false
                )
            ).apply { viewGroup.addView(itemView) }
        }
    }
}
