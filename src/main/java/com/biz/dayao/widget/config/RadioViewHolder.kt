/*
 * Renders a single-choice field of a configurable form as a RadioGroup. bindData creates one
 * RadioButton per key of the config's valueMapping, showing the key as text and keeping its mapped
 * value in the tag. setData checks the button whose tag matches a given value, and putConfigData
 * or cacheConfigData read the tag of the checked button back into the shared map under the field
 * code.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigRadioLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.blankj.utilcode.util.ToastUtils

class RadioViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {
    val binding = ConfigRadioLayoutBinding.bind(itemView)

    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        val radioGroup = binding.radioGroup
        var value: String? = null
        // If several buttons report checked, the last one in child order wins; a tag whose
        // toString fails leaves value unchanged.
        for (index in 0 until radioGroup.childCount) {
            val view = radioGroup.getChildAt(index)
            if (view is RadioButton) {
                if (view.isChecked) {
                    try {
                        value = view.tag.toString()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Required comes from the config or from setRequired; with nothing checked, a prompt
        // naming the field is toasted and submission fails.
        if ((config?.required == true || isRequired) && TextUtils.isEmpty(value)) {
            ToastUtils.showLong("请选择" + (config?.fieldName ?: ""))
            return false
        }

        if (config != null && !TextUtils.isEmpty(config!!.fieldCode)) {
            // No selection is stored as an empty string rather than null.
            map[config!!.fieldCode ?: ""] = value ?: ""
        }
        return true
    }

    /**
     * Same scan as putConfigData without the required check, so drafts can be saved with no
     * choice.
     */
    override fun cacheConfigData(map: HashMap<String, Any?>) {
        val radioGroup = binding.radioGroup
        var value: String? = null
        for (index in 0 until radioGroup.childCount) {
            val view = radioGroup.getChildAt(index)
            if (view is RadioButton) {
                if (view.isChecked) {
                    try {
                        value = view.tag.toString()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        if (config != null && !TextUtils.isEmpty(config!!.fieldCode)) {
            map[config!!.fieldCode ?: ""] = value ?: ""
        }
    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        binding.titleUnit.visibility = if (config.required == true) View.VISIBLE else View.GONE
        binding.title.text = config.fieldName ?: ""
        val valueMapping = config.controllKey?.widgetParam?.valueMapping
        // Cleared first so that binding again does not duplicate buttons.
        binding.radioGroup.removeAllViews()
        valueMapping?.keys?.forEach {
            val view = LayoutInflater.from(binding.radioGroup.context)
                .inflate(R.layout.config_radio_button_layout, binding.radioGroup, false)
            val radioButton = view as RadioButton
            radioButton.setButtonDrawable(R.drawable.custom_checkbox)
            radioButton.text = it
            // Uses isEdit as set before this bind; later changes go through setConfigEdit.
            radioButton.isEnabled = isEdit
            radioButton.tag = valueMapping[it]
            radioButton.isChecked = false
            binding.radioGroup.addView(radioButton)
        }

    }

    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        val radioGroup = binding.radioGroup
        for (index in 0 until radioGroup.childCount) {
            val view = radioGroup.getChildAt(index)
            if (view is RadioButton) {
                // Compared as strings, so a number 1 and a tag of "1" match; buttons that do not
                // match are not touched here.
                if (TextUtils.equals(view.tag.toString(), jsonData.toString())) {
                    view.isChecked = true
                }
            }
        }
    }

    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        val radioGroup = binding.radioGroup
        for (index in 0 until radioGroup.childCount) {
            val view = radioGroup.getChildAt(index)
            if (view is RadioButton) {
                view.isEnabled = isEdit
            }
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup): RadioViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.config_radio_layout, viewGroup, false)
            val holder = RadioViewHolder(view)
            viewGroup.addView(holder.itemView)
            // The tag lets callers get the holder back from its view.
            holder.itemView.tag = holder
            return holder
        }
    }
}
