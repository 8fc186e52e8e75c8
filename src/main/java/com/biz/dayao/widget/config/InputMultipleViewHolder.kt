/*
 * Renders a multi-line text field of a configurable form and turns its content back into map data.
 * `create` inflates and attaches the row and tags it with the holder. `bindData` sets the title,
 * hint, required marker, enabled state and a four-line multi-line input. `putConfigData` validates
 * the trimmed text and writes it under `fieldCode`, while `cacheConfigData` writes it without the
 * required check.
 */
package com.biz.dayao.widget.config

import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigInputMultipleLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.blankj.utilcode.util.ToastUtils
import java.util.HashMap

class InputMultipleViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {

    val binding = ConfigInputMultipleLayoutBinding.bind(itemView)

    companion object {

        fun create(viewGroup: ViewGroup): InputMultipleViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.config_input_multiple_layout, viewGroup, false)
            val viewHolder = InputMultipleViewHolder(view)
            viewGroup.addView(viewHolder.itemView)
            viewHolder.itemView.tag = viewHolder
            return viewHolder
        }
    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        binding.titleUnit.visibility = if (config.required == true) View.VISIBLE else View.GONE
        binding.edit.isEnabled = isEdit()
        binding.title.text = config.fieldName ?: ""
        binding.edit.hint = "请填写${config.fieldName ?: ""}"
        // Replaces any input type from the layout with multi-line text, then fixes the box at
        // four lines.
        binding.edit.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.edit.setLines(4)
    }

    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        binding.edit.setText("${jsonData}")

    }


    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        binding.edit.isEnabled = isEdit
    }

    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        // Surrounding whitespace is trimmed before the check, so input of only spaces counts as
        // empty, and "  note " is stored as "note".
        val text = binding.edit.text.trim().toString()
        if (getConfig()?.required == true || isRequired()) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showLong("请填写${getConfig()?.fieldName ?: ""}")
                return false
            }
        }
        getConfig()?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                // `TextUtils.isEmpty` treats null as empty, so `fieldCode` is non-null at the
                // `!!`, and a config without a code writes nothing but still returns true.
                map[fieldCode!!] = text
            }
        }
        return true
    }

    override fun cacheConfigData(map: HashMap<String, Any?>) {
        // Stored even when empty, since the required check is skipped here.
        val text = binding.edit.text.trim().toString()
        getConfig()?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                map[fieldCode!!] = text
            }
        }
    }
}
