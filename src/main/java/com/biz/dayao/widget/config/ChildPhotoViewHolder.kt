/*
 * Builds and drives one photo-picking row for a form: a holder inflated into a parent layout,
 * whose photo grid, count title and activity-result handling are all delegated to a PhotoUiUtil.
 * The order is create, then bindData (which builds the PhotoUiUtil), then setUrl, setData or
 * setPhotoNoDel to fill the grid, and later getData, getUrlData and onActivityResult to read
 * results. Both the title and the count callback depend on the util made in bindData.
 */
package com.biz.dayao.widget.config

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemPhotoBinding
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.PhotoUiUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The index passed here only feeds toRequestCode, so two holders on one screen need different
 * indexes to tell their picker results apart.
 */
class ChildPhotoViewHolder(itemView: View, val index: Int) :
    BaseViewHolder(itemView) {


    val binding: ChildItemPhotoBinding = ChildItemPhotoBinding.bind(itemView)

    /**
     * This stays null until bindData runs with a BaseActivity context, and every method except
     * bindData uses a safe call on it. Calls made before binding therefore do nothing and return
     * null or false.
     */
    var mPhotoUiUtil: PhotoUiUtil? = null

    var title: String? = null

    /**
     * A new PhotoUiUtil is built on each call when the context is a BaseActivity, so it replaces
     * the earlier one and whatever it held. Fill the photos after this call, not before.
     */
    fun bindData(required: Boolean, count: Int,
                 title: String, viewModel: BaseUploadViewModel){
        this.title = title
        binding.titleUnit.visibility = if (required) View.VISIBLE else View.GONE
        if (itemView.context is BaseActivity){
            val activity = itemView.context as BaseActivity
            mPhotoUiUtil = PhotoUiUtil(activity, binding.photoList, viewModel)
        }
        // On the first bind this throws if the context was not a BaseActivity, because nothing has
        // assigned the util yet.
        mPhotoUiUtil!!.apply {
            // The title is rebuilt on each count change, for example "Invoice(2/9)" when count is
            // 9 and two photos are present.
            photoCountChange = {
                this@ChildPhotoViewHolder.binding.title.setText("${title}($it/${count})")
            }
            spanCount = 3
            imageCount = count
            requestCode = toRequestCode()
            init()
        }
        // Sets the starting title from whatever photo() holds right after init, before any change
        // callback has fired.
        binding.title.text = "${title}(${mPhotoUiUtil?.photo()?.size}/${count})"
    }

    /**
     * Each URL becomes a TYPE_URL item, and one TYPE_ADD item always goes last. Two URLs give
     * three items, and a null list gives only the add item.
     */
    fun setUrl(list:List<String>?){
        val photo = arrayListOf<PhotoItemData>()
        list?.forEach {
            val item = PhotoItemData(PhotoItemData.TYPE_URL, "")
            item.url = it
            photo.add(item)
        }
        photo.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
        mPhotoUiUtil?.setPhoto(photo)
    }

    /**
     * Works like setUrl, but each item carries a PictureEntity instead of a URL string.
     */
    fun setData(list:List<PictureEntity>?){
        val photo = arrayListOf<PhotoItemData>()
        list?.forEach {
            if (it is PictureEntity){
                val item = PhotoItemData(PhotoItemData.TYPE_URL, "")
                item.picture = it
                photo.add(item)
            }
        }
        photo.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
        mPhotoUiUtil?.setPhoto(photo)
    }

    /**
     * Builds the same list as setData but hands it to setPhotoNoDel.
     */
    fun setPhotoNoDel(list:List<PictureEntity>?){
        val photo = arrayListOf<PhotoItemData>()
        list?.forEach {
            if (it is PictureEntity){
                val item = PhotoItemData(PhotoItemData.TYPE_URL, "")
                item.picture = it
                photo.add(item)
            }
        }
        photo.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
        mPhotoUiUtil?.setPhotoNoDel(photo)
    }

    fun getData(): MutableList<PictureEntity>? {
        return mPhotoUiUtil?.photo()
    }

    fun getUrlData(): MutableList<String>? {
        return mPhotoUiUtil?.photoUrl()
    }
    // Callers also use these as .data (read and write) and .urlData.
    var data: MutableList<PictureEntity>?
        @JvmName("dataValue") get() = getData()
        /**
         * JvmName renames the generated accessors, because the default getData, setData and
         * getUrlData JVM names would clash with the explicit functions above.
         */
        @JvmName("dataValueSet") set(value) = setData(value)
    val urlData: MutableList<String>? @JvmName("urlDataValue") get() = getUrlData()

    /**
     * Returns false when no util has been bound. Otherwise the util decides whether this result
     * belongs to this holder and calls onNext.
     */
    fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?, onNext: () -> Unit): Boolean{
        return mPhotoUiUtil?.onActivityResult(reqCode, resultCode, data, onNext) ?: false
    }

    companion object{
        /**
         * The row is inflated without attaching it and then added to the parent by hand, so each
         * call appends one more row at the end.
         */
        fun create(viewGroup: ViewGroup, index: Int): ChildPhotoViewHolder{
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_item_photo, viewGroup, false)
            val viewHolder = ChildPhotoViewHolder(inflate, index)
            viewGroup.addView(viewHolder.itemView)
            // Storing the holder in the view's tag lets code that only has the child view get this
            // holder back.
            viewHolder.itemView.tag = viewHolder
            return viewHolder
        }
    }

    // Request code built from "1000" followed by this holder's index
    fun toRequestCode()="1000$index".toInt()

}
