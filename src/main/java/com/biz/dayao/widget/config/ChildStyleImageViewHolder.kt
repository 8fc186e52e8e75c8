/*
 * Wraps a titled image block: create inflates child_item_style_image into a parent, and the holder
 * puts a PhotoShowViewHolder inside its configList container and passes it the column count and
 * image list on each bind.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemStyleImageBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildStyleImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ChildItemStyleImageBinding = ChildItemStyleImageBinding.bind(itemView)

    var mPhotoShowViewHolder: PhotoShowViewHolder

    companion object {
        fun create(viewGroup: ViewGroup): ChildStyleImageViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.child_item_style_image, viewGroup, false)
            val holder = ChildStyleImageViewHolder(itemView)
            // The view is inflated with attachToRoot false and added here, so the returned
            // holder's view is already the last child of viewGroup.
            viewGroup.addView(holder.itemView)
            return holder
        }
    }

    init {
        // configList is emptied before it is handed to PhotoShowViewHolder.create, so only what
        // that call places there stays in it.
        binding.configList.removeAllViews()
        mPhotoShowViewHolder = PhotoShowViewHolder.create(binding.configList)
    }

    fun bindData(title: String?, column: Int, list: List<String>) {
        binding.childTitle.text = title ?: ""
        mPhotoShowViewHolder.bindData(column, list)
    }

}
