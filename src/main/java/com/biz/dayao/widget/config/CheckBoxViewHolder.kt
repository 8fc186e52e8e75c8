/*
 * Builds a row of checkboxes from the config's valueMapping, with each key as a label and its
 * value kept as the box's tag. putConfigData and cacheConfigData both collect the tags of the
 * checked boxes into a list stored under fieldCode; only putConfigData enforces the required rule.
 * setData checks the boxes whose tag equals one given value, and setConfigEdit enables or disables
 * the existing boxes. bindData creates the boxes, so setData and setConfigEdit only affect boxes
 * that exist when they are called.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigCheckboxLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.util.Lists
import com.blankj.utilcode.util.ToastUtils
import java.util.HashMap

class CheckBoxViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {
    val binding = ConfigCheckboxLayoutBinding.bind(itemView)
    companion object {
        // Adds the new view to the parent at once and stores the holder as the view's tag, so the
        // holder can be found again from the view.
        fun create(viewGroup: ViewGroup): CheckBoxViewHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.config_checkbox_layout, viewGroup, false)
            val checkBoxViewHolder = CheckBoxViewHolder(inflate)
            viewGroup.addView(checkBoxViewHolder.itemView)
            inflate.tag = checkBoxViewHolder
            return checkBoxViewHolder
        }
    }

    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        val checkList = Lists.newArrayList<String>()
        for (i in 0 until binding.flexCheckBox.childCount){
            val child = binding.flexCheckBox.getChildAt(i)
            if(child is CheckBox && child.isChecked){
                try {
                    // If reading a tag throws, that box is left out of the list and saving goes
                    // on.
                    checkList.add(child.tag.toString())
                } catch (e: Exception) {
                }
            }
        }
        // Required comes from either the config or setRequired(true). For example, with zero boxes
        // checked, a toast shows "请选择" followed by fieldName, the method returns false and the map
        // is left unchanged.
        if((config?.required == true || isRequired()) && checkList.size == 0){
            ToastUtils.showLong("请选择${config?.fieldName ?: ""}")
            return false
        }
        // Without a fieldCode nothing is stored, yet the method still returns true.
        if(config != null && !TextUtils.isEmpty(config?.fieldCode)){
            map[config?.fieldCode?: ""] = checkList
        }
        return true
    }
    /**
     * Gathers the same list as putConfigData but has no required check, so it never shows a toast
     * and works on an incomplete form.
     */
    override fun cacheConfigData(map: HashMap<String, Any?>) {

        val checkList = Lists.newArrayList<String>()
        for (i in 0 until binding.flexCheckBox.childCount){
            val child = binding.flexCheckBox.getChildAt(i)
            if(child is CheckBox && child.isChecked){
                try {
                    checkList.add(child.tag.toString())
                } catch (e: Exception) {
                }
            }
        }
        if(config != null && !TextUtils.isEmpty(config?.fieldCode)){
            map[config?.fieldCode?: ""] = checkList
        }
    }
    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        // The marker follows the config here; a later setRequired call overrides it.
        binding.titleUnit.visibility = if(config.required == true) View.VISIBLE else View.GONE
        binding.title.text = config.fieldName ?: ""
        val valueMapping = config.controllKey?.widgetParam?.valueMapping
        // Clearing first means binding again replaces the boxes instead of adding duplicates.
        binding.flexCheckBox.removeAllViews()
        // One box per key, in the map's key order. Each box starts unchecked, and the isEdit value
        // at this moment decides whether it is enabled.
        valueMapping?.keys?.forEach { key ->
            val checkBox = LayoutInflater.from(binding.flexCheckBox.context).inflate(R.layout.config_checkbox_button_layout, binding.flexCheckBox, false) as CheckBox
            checkBox.text = key
            checkBox.tag = valueMapping[key]
            checkBox.isChecked = false
            checkBox.isEnabled = isEdit
            binding.flexCheckBox.addView(checkBox)
        }
    }
    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        for(i in 0 until binding.flexCheckBox.childCount){
            val item = binding.flexCheckBox.getChildAt(i)
            if(item is CheckBox){
                // The match is an exact string comparison. With tags "1" and "2" and data "2",
                // only the second box is checked. A value such as "1,2" checks none, and every box
                // that doesn't match is unchecked.
                if(TextUtils.equals(item.tag.toString(), jsonData.toString())){
                    item.isChecked = true
                } else {
                    item.isChecked = false
                }
            }
        }
    }
    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if(isRequired) View.VISIBLE else View.GONE
    }
    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        for(i in 0 until binding.flexCheckBox.childCount){
            val item = binding.flexCheckBox.getChildAt(i)
            if(item is CheckBox){
                item.isEnabled = isEdit
            }
        }
    }
}
