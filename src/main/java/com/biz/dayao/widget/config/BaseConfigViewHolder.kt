/*
 * Abstract base for form-field view holders that are driven by a ViewConfigEntity. bindData stores
 * the config, and its fieldCode is the key for every exchange with a map or JSON. setFieldData
 * reads that key from a JsonObject and hands any non-empty string to setData. Subclasses write
 * their value into a map through putConfigData, whose Boolean result can stop a submit, or through
 * cacheConfigData. Two flags are shared state: mRequired, changed through setRequired, and isEdit,
 * changed through setConfigEdit.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import java.util.HashMap

/**
 * 采集页面配置
 */
abstract class BaseConfigViewHolder(itemView: View) : BaseViewHolder(itemView) {


    var mRequired: Boolean = false
    protected var isEdit: Boolean = true
    var config: ViewConfigEntity? = null
    val fieldCode: String?
        get() = config?.fieldCode
    abstract fun cacheConfigData(map: HashMap<String, Any?>)
    abstract fun putConfigData(map: HashMap<String, Any?>) : Boolean
    open fun setData(jsonData: Any){

    }
    /**
     * Does nothing until bindData has set a config with a non-empty fieldCode.
     */
    open fun setFieldData(data : JsonObject) {
        config?.apply {
            if (!TextUtils.isEmpty(fieldCode)) {
                try {
                    // A missing key or a value that can't be read as a string throws here; the
                    // exception is swallowed, so the holder keeps its current state.
                    val any = data.get(fieldCode).asString
                    if (!TextUtils.isEmpty(any))
                        setData(any)
                } catch (e: Exception) {}
            }
        }
    }
    open fun bindData(config: ViewConfigEntity) {
        this.config = config
    }
    open fun setRequired(isRequired: Boolean) {
        this.mRequired = isRequired
    }
    open fun isRequired(): Boolean {
        return this.mRequired
    }
    // The forms callers use: isEdit(), getConfig(), .isRequired and .required = v.
    @JvmName("isEditFun") protected fun isEdit(): Boolean = isEdit
    @JvmName("getConfigFun") fun getConfig(): ViewConfigEntity? = config
    /**
     * The JVM names are changed because the default accessor names would clash with the
     * isRequired(), setRequired(), isEdit() and getConfig() functions.
     */
    val isRequired: Boolean @JvmName("isRequiredValue") get() = isRequired()
    var required: Boolean
        get() = isRequired()
        @JvmName("setRequiredValue") set(value) = setRequired(value)
    open fun setConfigEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }
    open fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?){

    }
    open fun onDestroy(){

    }
}
