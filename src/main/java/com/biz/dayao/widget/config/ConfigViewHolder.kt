/*
 * Turns a list of ViewConfigEntity into a form inside the item's LinearLayout, creating one child
 * holder per entry according to its widget code. Later calls find those holders by walking the
 * layout's children and keeping only those whose tag is a BaseConfigViewHolder. They then push
 * field data in, forward activity results, or gather values into a map. initView must run first,
 * because every other method works only on the children it added.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonElement

class ConfigViewHolder(itemView: View, var viewModel: BaseUploadViewModel) : BaseViewHolder(itemView) {
     /**
      * Checked for each entry before the built-in mapping; returning true means no built-in widget
      * is created for that entry. The default returns false, so every entry goes through the when
      * below.
      */
     var customView: (ViewConfigEntity) -> Boolean = {
        var result = false
        result
    }
    // Callers also set customView as setCustomView { }.
    @JvmName("setCustomViewFun") fun setCustomView(customView: (ViewConfigEntity) -> Boolean) { this.customView = customView }
    var linearLayout: LinearLayout? = null
    /**
     * linearLayout stays null for any other view type, so nothing is built and check and cache
     * hand onNext an empty map.
     */
    init {
        if (itemView is LinearLayout) {
            linearLayout = itemView
        }
    }

    /**
     * Null input and JSON that is not an object are ignored; otherwise the same object is given to
     * every tagged child, in layout order.
     */
    fun setData(jsonObject: JsonElement?) {
        if (jsonObject != null && jsonObject.isJsonObject) {
            var fieldDataJson = jsonObject.asJsonObject

            linearLayout?.apply {
                val count = childCount
                for (i in 0 until count) {
                    val childView = getChildAt(i)
                    if (childView.tag is BaseConfigViewHolder) {
                        val holder = childView.tag as BaseConfigViewHolder
                        holder.setFieldData(fieldDataJson!!)
                    }
                }
            }
        }
    }

    fun initView(list: List<ViewConfigEntity>?, isEdit: Boolean) {
        linearLayout?.apply {
            // Old children are removed first, so calling initView again replaces the form instead
            // of adding to it.
            removeAllViews()
            list?.forEachIndexed { index, viewConfigEntity ->
                if (!customView(viewConfigEntity)) {
                    //如果widgetCode = simpleDateTimeSelectWidget //时间
                    //如果widgetCode = simpleTextWidget //多行文本输入
                    //如果widgetCode = simpleSelectWidget //单选
                    //如果widgetCode = simpleUploadWidget //上传照片
                    //如果widgetCode = simpleNotSelectUploadWidget //直接拍照
                    when (viewConfigEntity.controllKey?.widgetCode) {
                        "simpleDateTimeSelectWidget" -> {//时间选择
                            // Each create call adds its view to this layout, and the returned
                            // holder is not kept. An entry whose controllKey or widgetCode is
                            // null, or whose code matches no branch, adds nothing.
                            DateViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleTextWidget" -> { //多行文本输入
                            InputMultipleViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleSelectWidget" -> { //单选
                            SelectSingleViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleUploadWidget" -> {  //上传照片

                            // Only the photo widgets receive the entry's list index and the view
                            // model.
                            PhotoViewHolder.create(this, index, viewModel).apply {
                                setConfigEdit(isEdit)
                                isOnlyPhoto = false
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleNotSelectUploadWidget",
                        "simpleClockUploadWidget" -> { //直接拍照
                            // Two codes share this branch, and it differs from simpleUploadWidget
                            // only in setting isOnlyPhoto to true.
                            PhotoViewHolder.create(this, index, viewModel).apply {
                                setConfigEdit(isEdit)
                                isOnlyPhoto = true
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleRadioWidget" -> { //radio
                            RadioViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleInputWidget" -> { //输入
                            InputViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleCheckboxWidget" -> {
                            CheckBoxViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                        "simpleMutipleSelect" -> {
                            SelectMultipleViewHolder.create(this).apply {
                                setConfigEdit(isEdit)
                                bindData(viewConfigEntity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first tagged child, in layout order, whose fieldCode equals the argument, or
     * null if none matches.
     */
    fun findByFieldCode(fieldCode: String): BaseConfigViewHolder? {
        linearLayout?.apply {
            val count = childCount
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.tag is BaseConfigViewHolder) {
                    val holder = childView.tag as BaseConfigViewHolder
                    if (TextUtils.equals(holder.fieldCode, fieldCode)) {
                        return holder
                    }
                }
            }
        }
        return null
    }

    /**
     * Every tagged child receives every result, and no request code is checked here.
     */
    fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        linearLayout?.apply {
            val count = childCount
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.tag is BaseConfigViewHolder) {
                    val holder = childView.tag as BaseConfigViewHolder
                    holder.onActivityResult(reqCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Asks each tagged child, in layout order, to check its value and write it into one shared
     * map; onNext runs only if every child returns true.
     */
    fun check(onNext: (HashMap<String, Any?>) -> Unit) {
        val configJsonObject = HashMap<String, Any?>()
        linearLayout?.apply {
            val count = childCount
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.tag is BaseConfigViewHolder) {
                    val holder = childView.tag as BaseConfigViewHolder
                    if(!holder.putConfigData(configJsonObject)) {
                        // Because apply is inline, this return exits check itself. With three
                        // fields where the second returns false, the third is never asked and
                        // onNext never runs.
                        return
                    }
                }
            }
        }

        onNext(configJsonObject)
    }

    /**
     * Unlike check, no child result is looked at here, so every tagged child writes into the map
     * and onNext always runs.
     */
    fun cache(onNext: (HashMap<String, Any?>) -> Unit) {
        val configJsonObject = HashMap<String, Any?>()
        linearLayout?.apply {
            val count = childCount
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.tag is BaseConfigViewHolder) {
                    val holder = childView.tag as BaseConfigViewHolder
                    holder.cacheConfigData(configJsonObject)
                }
            }
        }
        onNext(configJsonObject)
    }
}
