/*
 * Renders one photo field of a configurable form. bindData sets the title and required marker and
 * builds a PhotoUiUtil over the photo grid, which then holds the chosen images. Prefilled values
 * come in through setFieldData, which parses JSON into PictureEntity objects and passes them to
 * setData. putConfigData validates the photos and writes them into the shared map under the field
 * code, and onActivityResult must be forwarded so that picked photos reach the grid.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigPhotoLayoutBinding
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.PhotoUiUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

class PhotoViewHolder(itemView: View, val index: Int, var viewModel: BaseUploadViewModel) :
    BaseConfigViewHolder(itemView) {
    /**
     * Stays null unless bindData ran with a BaseActivity context; every later use is a safe call,
     * so without it the field shows nothing and reports a null list.
     */
    private var mPhotoUiUtil: PhotoUiUtil? = null

    val binding = ConfigPhotoLayoutBinding.bind(itemView)

    /**
     * Copied into PhotoUiUtil only inside bindData, so it must be set before bindData to take
     * effect.
     */
    var isOnlyPhoto: Boolean = true

    override fun putConfigData(map: HashMap<String, Any?>): Boolean {
        val list = mPhotoUiUtil?.photo()
        // Required comes from the config or from setRequired; a null list (no PhotoUiUtil) counts
        // as empty, so such a required field always blocks submission.
        if ((config?.required == true || isRequired) && (list == null || list.size == 0)) {
            ToastUtils.showLong("请拍照" + (config?.fieldName ?: ""))
            return false
        }
        if (config != null && !TextUtils.isEmpty(config!!.fieldCode)) {
            map[config!!.fieldCode ?: ""] = list
        }
        return true
    }

    override fun cacheConfigData(map: HashMap<String, Any?>) {
        // Same write as putConfigData minus the required check, so drafts can be saved incomplete.
        val list = mPhotoUiUtil?.photo()
        if (config != null && !TextUtils.isEmpty(config!!.fieldCode)) {
            map[config!!.fieldCode ?: ""] = list
        }
    }

    override fun bindData(config: ViewConfigEntity) {
        super.bindData(config)
        binding.titleUnit.visibility = if (config.required == true) View.VISIBLE else View.GONE
        binding.title.text = config.fieldName ?: ""
        if (itemView.context is BaseActivity) {
            mPhotoUiUtil = PhotoUiUtil(itemView.context as BaseActivity, binding.photoList, viewModel)
            // Each setting is assigned before init(), which runs last.
            mPhotoUiUtil!!.isOnlyPhoto = isOnlyPhoto
            mPhotoUiUtil!!.spanCount = 3
            mPhotoUiUtil!!.imageCount = findCount()
            LogUtil.print("mPhotoUiUtil!!.imageCount:" + mPhotoUiUtil!!.imageCount)
            mPhotoUiUtil!!.requestCode = toRequestCode()
            mPhotoUiUtil!!.setSettingEdit(isEdit)
            mPhotoUiUtil!!.init()
        }
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        mPhotoUiUtil?.onActivityResult(reqCode, resultCode, data)
    }

    fun toRequestCode(): Int {
        // Concatenates digits rather than adding: index 5 gives "10005", i.e. 10005, and index 12
        // gives 100012, so each holder index yields its own request code.
        return "${1000}$index".toInt()
    }

    private fun findCount(): Int {
        try {
            // Takes the first run of digits in widgetParam.maximum, e.g. "up to 9" yields 9; a
            // missing config or maximum, no digits, a zero, or a number too large for Int all fall
            // through to the default of 1.
            val NUMBER_PATTERN = Pattern.compile("\\d+")
            val controllKey = config?.controllKey
            val widgetParam = controllKey?.widgetParam
            val matcher = NUMBER_PATTERN.matcher(widgetParam!!.maximum)
            if (matcher.find()) {
                val group = matcher.group(0)
                val i = Integer.parseInt(group)
                if (i > 0) {
                    return i
                }
            }
        } catch (e: Exception) {
        }
        return 1
    }

    override fun setFieldData(data: JsonObject) {
        if (config != null && !TextUtils.isEmpty(config!!.fieldCode)) {
            try {
                // A missing field or a non-array value throws and is swallowed, leaving the
                // current photos unchanged.
                val array = data.get(config!!.fieldCode).asJsonArray
                var list = ArrayList<PictureEntity>()
                array.forEach {
                    val picture = Gson().fromJson<PictureEntity>(
                        it,
                        (object : TypeToken<PictureEntity>() {}).type
                    )
                    // An entry without fileCode falls back to its id, so a record that carries
                    // only id still gets a file code.
                    if (TextUtils.isEmpty(picture?.fileCode)) {
                        if (!TextUtils.isEmpty(picture?.id)) {
                            picture?.fileCode = picture?.id
                        }
                    }
                    if (picture != null) {
                        list.add(picture)
                    }
                }
                // An empty array never reaches setData, so the current photos are kept.
                if (list.size > 0) {
                    setData(list)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun setData(jsonData: Any) {
        super.setData(jsonData)
        if (jsonData is ArrayList<*>) {
            val list = ArrayList<PhotoItemData>()
            jsonData.forEach {
                if (it is PictureEntity) {
                    val pictureEntity = PhotoItemData(PhotoItemData.TYPE_URL, "")
                    pictureEntity.picture = it
                    list.add(pictureEntity)
                }
            }
            // A TYPE_ADD item is always appended after the pictures.
            val item = PhotoItemData(PhotoItemData.TYPE_ADD, "")
            list.add(item)
            // Without a PhotoUiUtil the elvis picks the editable branch, but the safe call makes
            // it a no-op.
            if (mPhotoUiUtil?.isEdit ?: true) {
                mPhotoUiUtil?.setPhoto(list)
            } else {
                mPhotoUiUtil?.setPhotoNoDel(list)
            }
        }
    }

    override fun setRequired(isRequired: Boolean) {
        super.setRequired(isRequired)
        binding.titleUnit.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    override fun setConfigEdit(isEdit: Boolean) {
        super.setConfigEdit(isEdit)
        mPhotoUiUtil?.setSettingEdit(isEdit)
    }

    companion object {
        fun create(viewGroup: ViewGroup, index: Int, viewModel: BaseUploadViewModel): PhotoViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.config_photo_layout, viewGroup, false)
            val holder = PhotoViewHolder(view, index, viewModel)
            // Inflated with attachToRoot false and then added explicitly; the tag lets callers get
            // the holder back from its view.
            viewGroup.addView(holder.itemView)
            holder.itemView.tag = holder
            return holder
        }
    }
}
