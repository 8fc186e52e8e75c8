/*
 * Renders a single-line input field of a configurable form and turns its content back into map
 * data. `create` inflates and attaches the row and tags it with the holder. `bindData` sets the
 * title, hint, required marker and enabled state, and picks the keyboard from the config's
 * `inputType`. `putConfigData` validates the trimmed text and writes it under `fieldCode`, and
 * `cacheConfigData` writes it without the required check.
 */
package com.biz.dayao.widget.config

import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigInputLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.blankj.utilcode.util.ToastUtils
import java.util.HashMap

class InputViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {

    val binding = ConfigInputLayoutBinding.bind(itemView)

    companion object {

        fun create(viewGroup: ViewGroup): InputViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.config_input_layout, viewGroup, false)
            val viewHolder = InputViewHolder(view)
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
        // Substring matches are tried in the order text, number, digit, so the first hit wins; a
        // null or unmatched `inputType` falls through to plain text.
        if (config.controllKey?.widgetParam?.inputType?.contains("text") == true) {
            binding.edit.inputType = InputType.TYPE_CLASS_TEXT

        } else if (config.controllKey?.widgetParam?.inputType?.contains("number") == true) {
            binding.edit.inputType = InputType.TYPE_CLASS_NUMBER
            // A "number" field accepts only the ten digits, so neither a sign nor a decimal point
            // can be typed.
            binding.edit.keyListener = DigitsKeyListener.getInstance("1234567890")
        } else if (config.controllKey?.widgetParam?.inputType?.contains("digit") == true) {
            binding.edit.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            // A "digit" field also accepts '.', so a value such as 12.5 can be entered.
            binding.edit.keyListener = DigitsKeyListener.getInstance("1234567890.")
        } else {
            binding.edit.inputType = InputType.TYPE_CLASS_TEXT
        }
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
        val text = binding.edit.text.trim().toString()
        // Trimmed empty text fails when either the config flag or `isRequired()` is set: a toast
        // names the field, and returning false lets the caller stop collecting.
        if (getConfig()?.required == true || isRequired()) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showLong("请填写${getConfig()?.fieldName ?: ""}")
                return false
            }
        }
        getConfig()?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                map[fieldCode!!] = text
            }
        }
        return true
    }

    override fun cacheConfigData(map: HashMap<String, Any?>) {
        val text = binding.edit.text.trim().toString()
        getConfig()?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                map[fieldCode!!] = text
            }
        }
    }
}
