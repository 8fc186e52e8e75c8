/*
 * Shows an editable or view-only photo field whose label, required marker and image limit come
 * from bindData() arguments, backed by a PhotoUiUtil on binding.photoList. create() inflates the
 * block, adds it to the parent and tags it with the holder. The util is built and initialised
 * once, then reconfigured on every bind. Changes in photo count are reported to the caller through
 * dataChange, and onActivityResult() forwards picker results to the util.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigPhotoUseLayoutBinding
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.PhotoUiUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.regex.Pattern

class PhotoUseViewHolder(itemView: View, val index: Int) : BaseViewHolder(itemView) {

    companion object {
        fun create(viewGroup: ViewGroup, index: Int): PhotoUseViewHolder {
            return PhotoUseViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.config_photo_use_layout, viewGroup, false), index
            ).apply {
                viewGroup.addView(itemView)
                itemView.setTag(this)
            }
        }
    }

    val binding: ConfigPhotoUseLayoutBinding = ConfigPhotoUseLayoutBinding.bind(itemView)
    var tagEntity: Any? = null
    var mPhotoUiUtil: PhotoUiUtil? = null

    fun bindData(
        iaRequired: Boolean,
        isEdit: Boolean,
        fieldName: String?,
        maximum: String?,
        list: ArrayList<PhotoItemData>,
        baseUploadViewModel: BaseUploadViewModel,
        dataChange: () -> Unit
    ) {
        binding.titleUnit.visibility = if (iaRequired) View.VISIBLE else View.GONE
        binding.title.text = fieldName ?: ""
        // The util is created and init() is run only on the first bind, and later binds reuse it;
        // if the context is not a BaseActivity, every util call below is skipped.
        if (mPhotoUiUtil == null) {
            if (itemView.context is BaseActivity) {
                mPhotoUiUtil = PhotoUiUtil(
                    itemView.context as BaseActivity, binding.photoList, baseUploadViewModel
                )
            }
            mPhotoUiUtil?.init()
        }
        mPhotoUiUtil?.setSettingEdit(isEdit)
        mPhotoUiUtil?.spanCount = 3
        mPhotoUiUtil?.imageCount = findCount(maximum ?: "")
        mPhotoUiUtil?.requestCode = toRequestCode()
        if (isEdit) {
            mPhotoUiUtil?.setPhoto(list)
        } else {
            mPhotoUiUtil?.setPhotoNoDel(list)
        }
        // Reassigned on each bind, so only the latest dataChange is called.
        mPhotoUiUtil?.photoCountChange = {
            dataChange.invoke()
        }
    }

    fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        mPhotoUiUtil?.onActivityResult(reqCode, resultCode, data)
    }

    // Request code is "1000" followed by the holder index
    fun toRequestCode(): Int {
        var requestId = "1000${index}"
        return requestId.toInt()
    }

    // Takes the first positive number found in the text, otherwise the whole text as a number, otherwise 1
    private fun findCount(maximum: String): Int {
        return try {
            val pattern = Pattern.compile("\\d+")
            val matcher = pattern.matcher(maximum)
            var result = ""
            // For example, "up to 9" gives 9, and "-3" matches "3" and gives 3; "0" matches but
            // fails num > 0, so 0 comes from maximum.toInt().
            if (matcher.find()) {
                result = matcher.group(0)
                val num = result.toInt()
                if (num > 0) {
                    return num
                }
            }
            return maximum.toInt()
        } catch (e: Exception) {
            // Reached by any text that has no digits and is not a plain number, such as "" or
            // "abc", and by digit runs too long for an Int.
            1
        }
    }
}
