/*
 * Binds one photo-picking block, built from config_photo_layout and added straight into a parent
 * ViewGroup, to a PhotoUiUtil that drives the grid in binding.photoList. create() inflates and
 * attaches the view and tags it with the holder. bindData() must run before the other methods,
 * since it creates the util they all delegate to and sets its column count, image limit and
 * request code. setUrl() and setData() load existing photos, getData() and getUrlData() read them
 * back, and onActivityResult() passes picker results on.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigPhotoLayoutBinding
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.PhotoItemData.Companion.TYPE_ADD
import com.biz.dayao.util.PhotoItemData.Companion.TYPE_URL
import com.biz.dayao.util.PhotoUiUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoCountViewHolder(itemView: View, val index: Int) : BaseViewHolder(itemView) {

    companion object {
        fun create(viewGroup: ViewGroup, index: Int): PhotoCountViewHolder {
            return PhotoCountViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.config_photo_layout, viewGroup, false), index
            ).apply {
                // inflate is told not to attach, so the view is added here explicitly; the tag
                // lets code holding only the view find this holder again.
                viewGroup.addView(itemView)
                itemView.setTag(this)
            }
        }
    }

    val binding: ConfigPhotoLayoutBinding = ConfigPhotoLayoutBinding.bind(itemView)
    private var mPhotoUiUtil: PhotoUiUtil? = null


    fun bindData(
        required: Boolean,
        count: Int,
        title: String,
        isCountChange: Boolean = true,
        baseUploadViewModel: BaseUploadViewModel
    ) {
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        // A new PhotoUiUtil replaces any earlier one on each call to bindData.
        if (itemView.context is BaseActivity) {
            mPhotoUiUtil = PhotoUiUtil(
                itemView.context as BaseActivity,
                binding.photoList,
                baseUploadViewModel
            )
        }
        if (isCountChange) {
            mPhotoUiUtil!!.apply {
                // Keeps the title in step as photos are added or removed; for example, title
                // "Photos", count 9 and 2 photos gives "Photos(2/9)".
                photoCountChange = {
                    binding.title.text = "$title($it/$count)"
                }
            }
        }
        mPhotoUiUtil!!.spanCount = 3
        mPhotoUiUtil!!.imageCount = count
        mPhotoUiUtil!!.requestCode = toRequestCode()
        mPhotoUiUtil!!.init()
        if (isCountChange) {
            // Sets the starting counter from whatever the util holds after init().
            binding.title.text = "$title(${mPhotoUiUtil?.photo()?.size}/$count)"
        } else {
            binding.title.text = title
        }
    }

    fun setUrl(list: List<String>?) {
        val listData: ArrayList<PhotoItemData> = arrayListOf()
        list?.forEach {
            val photoItemData = PhotoItemData(TYPE_URL, "")
            photoItemData.url = it
            listData.add(photoItemData)
        }
        // The list always ends with one TYPE_ADD item, so a null or empty list still shows the add
        // slot after any URL items.
        listData.add(PhotoItemData(TYPE_ADD, ""))
        // Does nothing if bindData has not yet created the util.
        mPhotoUiUtil?.setPhoto(listData)
    }

    fun setData(list: List<PictureEntity>?) {
        val listData: ArrayList<PhotoItemData> = arrayListOf()
        list?.forEach {
            if (it is PictureEntity) {
                val photoItemData = PhotoItemData(TYPE_URL, "")
                photoItemData.picture = it
                listData.add(photoItemData)
            }
        }
        listData.add(PhotoItemData(TYPE_ADD, ""))
        mPhotoUiUtil?.setPhoto(listData)
    }

    fun getData(): List<PictureEntity>? {
        return mPhotoUiUtil?.photo()
    }

    fun getUrlData(): List<String>? {
        return mPhotoUiUtil?.photoUrl()
    }
    // Callers also read this as .data.
    val data: List<PictureEntity>? @JvmName("dataValue") get() = getData()


    fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        mPhotoUiUtil?.onActivityResult(reqCode, resultCode, data)
    }

    // Request code is "1000" followed by the holder index
    fun toRequestCode(): Int {
        // Index 3 gives 10003 and index 12 gives 100012; an index whose digits push the result
        // past Int range makes toInt() throw.
        var requestId = "1000${index}"
        return requestId.toInt()
    }
}
