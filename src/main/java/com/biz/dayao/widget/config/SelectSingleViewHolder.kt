/*
 * A form row lets the user pick one option from the config's valueMapping keys in a picker and
 * submits the value mapped to that key. bindData sets the title, hint, required marker and edit
 * state, and wires the picker to the edit. setData maps an incoming value back to its key for
 * display. putConfigData and cacheConfigData turn the displayed key back into its mapped value
 * under fieldCode. The edit's text is the only selection state these methods share, and the picker
 * is built on first tap and released in onDestroy.
 */
package com.biz.dayao.widget.config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigSelectSingleLayoutBinding
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.blankj.utilcode.util.ToastUtils

class SelectSingleViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {

    companion object {

        /**
         * Inflates with attachToRoot false, then adds the view to viewGroup itself and stores the
         * holder in the view's tag so it can be found from the view.
         */
        fun create(viewGroup: ViewGroup): SelectSingleViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.config_select_single_layout, viewGroup, false)
            val holder = SelectSingleViewHolder(itemView)
            viewGroup.addView(holder.itemView)
            holder.itemView.tag = holder
            return holder
        }
    }

    val binding = ConfigSelectSingleLayoutBinding.bind(itemView)
    /**
     * Created lazily on the first tap of the edit and reused by later taps.
     */
    private var mSelectedPickerUtil: SelectedPickerUtil? = null

    /**
     * Returns true when the field is written or skipped, and false only after a toast for a
     * required field with an empty selection; in that case the map is left untouched. A blank
     * fieldCode writes nothing but still returns true.
     */
    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        val selectData = binding.edit.text.toString()
        // Optional fields, or required ones with a selection, are written into the map
        if ((getConfig()?.required != true && !isRequired()) || !TextUtils.isEmpty(selectData)) {
            getConfig()?.let {
                if (!TextUtils.isEmpty(it.fieldCode)) {
                    val valueMapping = it.controllKey?.widgetParam?.valueMapping
                    // A selection that is not a key of valueMapping, such as an empty edit, is
                    // stored as "". Example: valueMapping {"Yes"→"1"} with edit "Yes" stores "1".
                    map[it.fieldCode?:""] =
                        if (valueMapping != null && valueMapping.containsKey(selectData)) {
                            valueMapping[selectData] ?: ""
                        } else {
                            ""
                        }
                }
            }
            return true
        } else {
            ToastUtils.showLong("请选择${getConfig()?.fieldName ?: ""}")
        }
        return false
    }

    /**
     * Uses the same key-to-value mapping as putConfigData, with no required check or toast, so a
     * partly filled form can still be cached.
     */
    override fun cacheConfigData(map: HashMap<String, Any?>) {
        val selectData = binding.edit.text.toString()
        getConfig()?.let {
            if (!TextUtils.isEmpty(it.fieldCode)) {
                val valueMapping = it.controllKey?.widgetParam?.valueMapping
                map[it.fieldCode?:""] =
                    if (valueMapping != null && valueMapping.containsKey(selectData)) {
                        valueMapping[selectData] ?: ""
                    } else {
                        ""
                    }
            }
        }
    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        // Captured from the config passed here, so the click listener below offers this config's
        // keys.
        val valueMapping = config.controllKey?.widgetParam?.valueMapping
        // Only config.required is read here; a later setRequired call can change the marker.
        binding.titleUnit.visibility = if (config.required == true)View.VISIBLE else View.GONE
        binding.edit.isEnabled = isEdit()
        binding.iconArrow.visibility = if (!isEdit()) View.GONE else View.VISIBLE
        binding.title.text = config.fieldName?:""
        binding.edit.hint = "请选择${config.fieldName ?: ""}"
        binding.edit.onClick {
            if (mSelectedPickerUtil == null) {
                mSelectedPickerUtil = SelectedPickerUtil(itemView.context)
            }
            mSelectedPickerUtil!!.setTitle("请选择${config.fieldName ?: ""}")
            val options = mutableListOf<String>()
            // Options follow the iteration order of valueMapping's keys; a null mapping opens an
            // empty list.
            valueMapping?.keys?.let { options.addAll(it) }
            // The current text is passed as the preselection, and the chosen key is written back
            // into the edit.
            mSelectedPickerUtil!!.openSelect(options, binding.edit.text.toString()) {
                binding.edit.text = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the picker only if a tap ever created it.
        mSelectedPickerUtil?.onDestroy()
    }

    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        try {
            val valueMapping = getConfig()?.controllKey?.widgetParam?.valueMapping
            // The edit shows the valueMapping key whose value is jsonData's string form. No such
            // key, or an empty one, clears the field.
            val selectData = valueMapping?.entries?.firstOrNull { entry -> entry.value == jsonData.toString() }?.key
            if (!TextUtils.isEmpty(selectData)) {
                binding.edit.text = selectData
            } else {
                binding.edit.setText("")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Changes only the marker here; putConfigData reads the required state through isRequired.
     */
    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if (isRequired)View.VISIBLE else View.GONE
    }

    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        // Disabling the edit also stops its click listener from opening the picker.
        binding.edit.isEnabled = isEdit
        binding.iconArrow.visibility = if (isEdit)View.VISIBLE else View.GONE
    }
}
