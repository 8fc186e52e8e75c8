/*
 * Lets the user pick several options for one config field and stores the values those picks map
 * to. `select` holds the picked valueMapping keys, which are the labels shown to the user.
 * bindData clears it and opens SelectMultipleDialog on click, and the dialog's result replaces it.
 * setFieldData and setData go the other way, turning stored values back into keys. putConfigData
 * and cacheConfigData both write the mapped values under fieldCode, but only putConfigData checks
 * the required rule.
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
import com.biz.dayao.ui.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject

class SelectMultipleViewHolder(itemView: View) : BaseConfigViewHolder(itemView) {
    private val binding: ConfigSelectSingleLayoutBinding =
        ConfigSelectSingleLayoutBinding.bind(itemView)

    /**
     * Holds keys, not mapped values; being a HashSet, duplicates collapse and the order of the
     * ";"-joined text is not fixed.
     */
    val select = HashSet<String>()


    override fun putConfigData(map: HashMap<String, Any?>):Boolean {
        // Required comes from either the config flag or setRequired; on failure nothing is written
        // to the map.
        if ((getConfig()?.required == true||this.isRequired())&& select.size == 0) {
            ToastUtils.showLong("请选择" + (getConfig()?.fieldName?:""))

            return false
        }
        getConfig()?.let {
            if (TextUtils.isEmpty(it.fieldCode)) {
                return@let
            }
            val valueMapping = it.controllKey?.widgetParam?.valueMapping
            val set = hashSetOf<String?>()
            // A key with no mapping becomes "", so {"A","B"} with mapping {A→1} gives {"1",""},
            // and several unmapped keys collapse into one "".
            select.forEach { key ->
                set.add(valueMapping?.get(key)?:"")
            }
            map[it.fieldCode?:""] = set
        }
        return true

    }


    /**
     * Same output as putConfigData but without the required check, so an incomplete selection can
     * still be cached.
     */
    override fun cacheConfigData(map: HashMap<String, Any?>) {
        getConfig()?.let {
            if (TextUtils.isEmpty(it.fieldCode)) {
                return@let
            }
            val valueMapping = it.controllKey?.widgetParam?.valueMapping
            val set = hashSetOf<String?>()
            select.forEach { key ->
                set.add(valueMapping?.get(key)?:"")
            }
            map[it.fieldCode?:""] = set
        }


    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        select.clear()
        binding.titleUnit.visibility = if (config.required == true) View.VISIBLE else View.GONE
        binding.edit.isEnabled = isEdit()
        binding.iconArrow.visibility = if (isEdit()) View.VISIBLE else View.GONE
        binding.title.text = (config.fieldName?:"")
        binding.edit.hint = ("请选择" + (config.fieldName?:""))
        val valueMapping = config.controllKey?.widgetParam?.valueMapping
        binding.edit.onClick {
            it.context?.let {
                if (it is BaseActivity) {
                    // The dialog opens only when the context is a BaseActivity; otherwise the
                    // click does nothing.
                    SelectMultipleDialog.show(
                        it,
                        "请选择" + (config.fieldName?:""),
                        valueMapping?.keys,
                        select,
                        listener = { set ->
                            select.clear()
                            select.addAll(set)
                            var s = ""
                            select.forEachIndexed { index, s1 ->
                                s += s1 + if (index == select.size - 1) {
                                    ""
                                } else {
                                    ";"
                                }
                            }
                            binding.edit.text = s
                        })


                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun setFieldData(data: JsonObject) {

        if (getConfig() == null) return
        getConfig()?.let {
            if (TextUtils.isEmpty(it.fieldCode)) {
                return@let
            }
            try {
                val list= arrayListOf<String>()
                // A missing field, a non-array value or a non-string element throws and is
                // swallowed, leaving the selection unchanged.
                data.get(getConfig()!!.fieldCode).asJsonArray.iterator().forEach {
                    list.add(it.asString)
                }
                // An empty array skips setData, so the field text is left as it was.
                if (list.size>0) {
                    setData(list)
                }

            } catch (e: Exception) {
            }

        }
    }



    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        if (jsonData is List<*>) {
            val valueMapping = getConfig()?.controllKey?.widgetParam?.valueMapping
            // Reverse lookup takes the first entry whose value equals the item's string: mapping
            // {A→1,B→2} and data [2] adds "B". Unmatched values are dropped, and existing keys are
            // not cleared first.
            jsonData.forEach { any ->
                val key = valueMapping?.entries?.firstOrNull { entry -> entry.value == any.toString() }?.key
                if (!key.isNullOrEmpty()) {
                    select.add(key)
                }
            }
            // This tests the input, not the result, so input with no matching values still sets
            // the text to "".
            if (jsonData.isNotEmpty()) {
                binding.edit.text = select.joinToString(";")
            }
        }


    }

    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        binding.edit.isEnabled = (isEdit)
        binding.iconArrow.visibility = if (isEdit) View.VISIBLE else View.GONE
    }


    companion object {
        fun create(viewGroup: ViewGroup): SelectMultipleViewHolder {
            val inflate =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.config_select_single_layout, viewGroup, false)
            val holder = SelectMultipleViewHolder(inflate)
            // The holder attaches its own view to the parent and keeps itself in the view's tag so
            // it can be found from the view.
            viewGroup.addView(holder.itemView)
            holder.itemView.tag = holder
            return holder
        }
    }
}
