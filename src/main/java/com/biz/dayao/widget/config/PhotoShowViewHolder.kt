/*
 * Shows a read-only grid of photo paths or URLs inside a block inflated from
 * config_photo_show_layout. The constructor clears old decorations from binding.photoList, adds
 * transparent spacing, and attaches a private PhotoAdapter whose icon clicks open
 * ShowImageActivity for that single image. bindData() then sets the column count and hands the
 * adapter a copy of the strings. Each row's PhotoNoneViewHolder chooses between loading a remote
 * URL and loading a local file.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.ConfigPhotoShowLayoutBinding
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.utils.UriUtils

class PhotoShowViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding: ConfigPhotoShowLayoutBinding = ConfigPhotoShowLayoutBinding.bind(itemView)

    /**
     * Only records the last column count passed to bindData; the grid itself uses the
     * GridLayoutManager built there.
     */
    var spanCount = 3

    private var photoAdapter: PhotoAdapter? = null

    init {
        if (binding.photoList.itemDecorationCount > 0) {
            // Removes from the last index down so earlier indices stay valid while decorations are
            // dropped, leaving exactly one decoration after the add below.
            for (index in binding.photoList.itemDecorationCount - 1 downTo 0) {
                binding.photoList.removeItemDecorationAt(index)
            }
        }
        binding.photoList.addItemDecoration(object : Y_DividerItemDecoration(itemView.context) {

            // All three lines use a transparent colour, so they only add space around each cell
            // and draw nothing visible.
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        bottom,
                        0f,
                        0f
                    )
                    .create()
            }

            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every position gets the same 5 left, 5 right and 10 bottom, so spacing is
                // uniform across the grid.
                return divider(5f, 5f, 10f)
            }
        })
        if (photoAdapter == null) {
            photoAdapter = PhotoAdapter()
            photoAdapter?.addChildClickViewIds(R.id.icon)
            photoAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.icon -> {
                        photoAdapter?.getItem(position)?.let {
                            if (view.context is BaseActivity)  {
                                // The viewer receives a list holding only the tapped string, so it
                                // shows one image rather than the whole grid; a context that is
                                // not a BaseActivity ignores the tap.
                                ShowImageActivity.start(view.context as BaseActivity, Lists.newArrayList(it))
                            }
                        }
                    }
                }
            }
        }
        binding.photoList.adapter = photoAdapter
    }

    fun bindData(spanCount: Int, list: List<String>) {
        this.spanCount = spanCount
        // A new layout manager is set on each bind so a changed spanCount takes effect; for
        // example, 4 gives four columns.
        binding.photoList.layoutManager = GridLayoutManager(itemView.context, spanCount)
        val newList = arrayListOf<String>()
        // Copying keeps later changes to the caller's list out of the adapter's data, since
        // setNewInstance keeps the list it is given.
        newList.addAll(list)
        photoAdapter?.setNewInstance(newList)
    }


    companion object {
        fun create(viewGroup: ViewGroup): PhotoShowViewHolder {
            return PhotoShowViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.config_photo_show_layout, viewGroup, false)
            ).apply {
                viewGroup.addView(itemView)
                itemView.setTag(this)
            }
        }
    }

    /**
     * Starts with no data; items arrive only through setNewInstance in bindData.
     */
    private class PhotoAdapter : BaseQuickAdapter<String, PhotoNoneViewHolder>(
        R.layout.item_photo_show_layout, null
    ) {
        override fun convert(holder: PhotoNoneViewHolder, item: String) {
            holder.bindData(item)
        }
    }

    private class PhotoNoneViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val icon: ImageView? = itemView.findViewById(R.id.icon)

        fun bindData(url: String) {
            icon?.apply {
                // Any string containing "http" anywhere, including https URLs, is treated as
                // remote; everything else, such as a storage path, goes to the local branch.
                if (url.contains("http")) {
                    Glide.with(itemView.context).load(url).apply(
                        RequestOptions().placeholder(
                            R.mipmap.icon_client_logo
                        )
                    ).into(this)
                } else {
                    // Local path: load through a content uri, falling back to the raw path
                    try {
                        val uri = UriUtils.getImageContentUri(this.context, url)
                        Glide.with(itemView.context).load(uri).apply(
                            RequestOptions().placeholder(
                                R.mipmap.icon_client_logo
                            )
                        ).into(this)
                    } catch (e: Exception) {
                        Glide.with(itemView.context).load(url).apply(
                            RequestOptions().placeholder(
                                R.mipmap.icon_client_logo
                            )
                        ).into(this)
                    }
                }
            }
        }
    }
}
