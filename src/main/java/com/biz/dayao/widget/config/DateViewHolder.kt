/*
 * Renders one date field of a configurable form and turns its value back into map data. `create`
 * inflates the row, attaches it to the parent and tags the view with its holder. `bindData` then
 * sets the title, hint, required marker and enabled state, and wires a click that opens a time
 * picker whose result replaces the field text. `putConfigData` validates the text and writes it
 * under `fieldCode`, `cacheConfigData` writes it unchecked, and `onDestroy` releases the picker.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigSelectDateLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import java.util.HashMap

class DateViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {

    val binding = ConfigSelectDateLayoutBinding.bind(itemView)

    private var mTimePickerUtil: TimePickerUtil? = null

    companion object {

        fun create(viewGroup: ViewGroup): DateViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.config_select_date_layout, viewGroup, false)
            val viewHolder = DateViewHolder(view)
            // The row is added to the parent here, so callers must not add `itemView` again; a
            // second `addView` would throw because the view already has a parent.
            viewGroup.addView(viewHolder.itemView)
            viewHolder.itemView.tag = viewHolder
            return viewHolder
        }
    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        binding.titleUnit.visibility = if (config.required == true) View.VISIBLE else View.GONE
        binding.edit.isEnabled = isEdit()
        binding.iconArrow.visibility=if (isEdit()) View.VISIBLE else View.GONE
        binding.title.text = config.fieldName ?: ""
        binding.edit.hint = "请选择${config.fieldName ?: ""}"
        val dateTranf=config.controllKey?.widgetParam?.valueMapping
        binding.edit.onClick {
            // The picker is created lazily on the first click
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(itemView.context)
            }
            // The title and current text are read on every click, so a reused picker reflects the
            // latest config and the value already shown; a missing `dateFormat` is passed as an
            // empty string.
            mTimePickerUtil!!.setTitle("请选择${config.fieldName ?: ""}")
            mTimePickerUtil!!.openTimeConfig(
                binding.edit.text.toString(),
                config.controllKey?.widgetParam?.dateFormat ?: ""
            ) {
                binding.edit.setText(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimePickerUtil?.onDestroy()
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
        binding.iconArrow.visibility=if (isEdit) View.VISIBLE else View.GONE
    }

    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        val text = binding.edit.text.toString()
        // Empty text is rejected when either the config flag or `isRequired()` is set: a toast
        // names the field and false is returned; unlike the input holders, the text is not trimmed
        // here.
        if (getConfig()?.required == true || isRequired()) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showLong("请选择${getConfig()?.fieldName ?: ""}")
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
        val text = binding.edit.text.toString()
        getConfig()?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                map[fieldCode!!] = text
            }
        }
    }
}
