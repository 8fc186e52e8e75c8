/*
 * Shows a grid of photo tiles in a RecyclerView, ending with an "add" tile that opens a picker
 * dialog, and sends each chosen image through the view model's upload. An uploaded result is
 * inserted at the front of the adapter's list, so the add tile stays last. Callers run init once,
 * then may load existing items with setPhoto or setPhotoNoDel and read results back with photo,
 * photoUrl or photoSize. The nested adapter hides every row past imageCount, which also hides the
 * add tile once the limit is filled. photoCountChange is called after each upload, delete or
 * reload.
 */
package com.biz.dayao.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.ui.dialog.PictureMultipleDialog
import com.biz.dayao.ui.dialog.PictureOnlyHideDialog
import com.biz.dayao.ui.image.ImageSelectorUtil
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.utils.UriUtils

class PhotoUiUtil(
    val baseActivity: BaseActivity,
    val listView: RecyclerView,
    var viewModel: BaseUploadViewModel
) {
    /**
     * Forwarded to the adapter, where it sets whether the add tile's titleUnit view is shown.
     */
    var addRequired = false
        set(value) {
            field = value
            photoAdapter.addRequired = value
        }
    /**
     * When true, the adapter sets the add tile's text sizes to values converted from 18 and 9 dp.
     */
    var addTextMin = false
        set(value) {
            field = value
            photoAdapter?.addTextMin = value
        }
    var baseFragment: BaseFragment? = null
    /**
     * Runs on every add-tile tap, before the picker dialog is shown.
     */
    var onPhotoAddClickNext: () -> Unit = {}
    /**
     * Receives the current image count. After uploads and deletes this is photo().size, which
     * skips items whose picture is null; after a reload it is photoSize(), which counts every
     * TYPE_URL item.
     */
    var photoCountChange: (Int) -> Unit = {}
    /**
     * Chooses PictureOnlyHideDialog when true and PictureMultipleDialog otherwise. Both paths then
     * handle the chosen uri the same way.
     */
    var isOnlyPhoto = true
    /**
     * When false, the add tile is dropped or never appended by setSettingEdit, setPhotoNoDel and
     * setPhoto.
     */
    var isEdit = true
    /**
     * Forwarded to the adapter as its row cap. With 3, a list of three photos plus the add tile
     * shows only the photos.
     */
    var imageCount = 1
        set(value) {
            field = value
            photoAdapter.imageCount = value
        }
    /**
     * The setter builds a new GridLayoutManager with this column count. The divider reads
     * spanCount each time it is asked for one, so it follows the change too.
     */
    var spanCount = 3
        set(value) {
            field = value
            listView.layoutManager = GridLayoutManager(baseActivity, value)
        }
    /**
     * onActivityResult only handles results whose request code equals this value.
     */
    var requestCode = 1199

    /**
     * Lazy, so the first setter that touches photoAdapter creates it, even before init runs.
     */
    private val photoAdapter by lazy { PhotoAdapter() }

    /**
     * Sets up the grid, spacing, adapter and click handling, starting with only the add item.
     */
    fun init() {
        // Copies the current cap in case the imageCount setter has never run.
        photoAdapter.imageCount = imageCount
        listView.layoutManager = GridLayoutManager(baseActivity, spanCount)
        // With more than one column, each tile gets transparent spacing lines (0 left, 15 right,
        // 10 bottom, in the builder's units). A single column gets an empty divider.
        listView.addItemDecoration(object : Y_DividerItemDecoration(baseActivity) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                if (spanCount > 1) {
                    return divider(
                        0f,
                        15f,
                        10f
                    )
                }
                return Y_DividerBuilder()
                    .create()
            }
        })
        listView.setAdapter(photoAdapter)
        // Only views registered here trigger the child-click listener below.
        photoAdapter.addChildClickViewIds(R.id.addLayout,
            R.id.iconDel,
            R.id.icon)
        photoAdapter.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                R.id.addLayout -> {
                    onPhotoAddClickNext.invoke()
                    if (isOnlyPhoto) {
                        PictureOnlyHideDialog()
                            .setAction { uri ->
                                if (uri != null) {
                                    baseActivity.setProgressVisible(true)
                                    // The upload call is placed on the UI thread, and the progress
                                    // indicator is turned off in its completion callback.
                                    baseActivity.runOnUiThread {
                                        viewModel.uploadUriImage(uri) { model ->
                                            baseActivity.setProgressVisible(false)
                                            // Marks the new upload with userNotSave. It is set
                                            // only on uploads made through the dialogs, not in
                                            // onActivityResult.
                                            model?.userNotSave = true
                                            // addPicture inserts at index 0, so the add tile stays
                                            // at the end of the list.
                                            photoAdapter.addPicture(model)
                                            photoCountChange.invoke(photo().size)
                                        }
                                    }
                                }
                            }
                            .show(baseActivity.supportFragmentManager, "")
                    } else {
                        PictureMultipleDialog()
                            .setAction { uri ->
                                if (uri != null) {
                                    baseActivity.setProgressVisible(true)
                                    baseActivity.runOnUiThread {
                                        viewModel.uploadUriImage(uri) { model ->
                                            baseActivity.setProgressVisible(false)
                                            model?.userNotSave = true
                                            photoAdapter.addPicture(model)
                                            photoCountChange.invoke(photo().size)
                                        }
                                    }
                                }
                            }
                            .show(baseActivity.supportFragmentManager, "")
                    }
                }
                R.id.icon -> {
                    // The preview URL comes from item.url if it is non-empty, else from
                    // picture.serviceImageUrl(), else from the raw data string.
                    val photoItemData = photoAdapter?.getItem(position)
                    if (photoItemData != null) {
                        ShowImageActivity.start(baseActivity,
                            Lists.newArrayList(if (!TextUtils.isEmpty(photoItemData!!.url)) {
                                photoItemData!!.url ?: ""
                            } else {
                                if (photoItemData!!.picture != null) {
                                    photoItemData!!.picture?.serviceImageUrl()
                                } else {
                                    photoItemData!!.data ?: ""
                                }
                            }
                            ))
                    }
                }
                R.id.iconDel -> {
                    // Removes by adapter position, which can also be the add tile's position if
                    // that tile is tapped here. The count is recomputed after the removal.
                    photoAdapter?.removeImage(position)
                    photoCountChange.invoke(photo().size)
                }
            }
        }
        // Starts the list with only the add tile, so an empty grid still offers a way to add
        // images.
        photoAdapter.setNewInstance(Lists.newArrayList<PhotoItemData>(PhotoItemData(
            PhotoItemData.TYPE_ADD,
            "")
        ))
    }

    /**
     * Rebuilds the list without the add tile when editing is turned off. Turning editing back on
     * keeps whatever is present and does not re-add the tile.
     */
    fun setSettingEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        val photoList = ArrayList<PhotoItemData>()
        photoAdapter.data?.forEach {
            // Empty branch: the add tile is skipped when not editing.
            if (it!!.type == PhotoItemData.TYPE_ADD && !isEdit) {
            } else {
                photoList.add(it!!)
            }
        }
        photoAdapter.setNewInstance(photoList)
    }

    /**
     * Same as setPhoto, but sets isDel to false on every non-add item, so convert hides their
     * delete icons.
     */
    fun setPhotoNoDel(list: ArrayList<PhotoItemData>) {
        if (list.size == 0) {
            // An empty input gets the add tile appended to the caller's own list, which then
            // becomes the adapter data.
            if (isEdit) list.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
            photoAdapter.setNewInstance(list)
        } else {
            val photoList = ArrayList<PhotoItemData>()
            var existAddView = false
            for (photo in list) {
                if (photo.type == PhotoItemData.TYPE_ADD) {
                    existAddView = true
                    if (isEdit) photoList.add(photo)
                } else {
                    photo.isDel = false
                    photoList.add(photo)
                }
            }
            // A list with no add tile gets one at the end, and only while editing. For example,
            // [p1, p2] becomes [p1, p2, add].
            if (!existAddView && isEdit) photoList.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
            photoAdapter.setNewInstance(photoList)
        }
        photoCountChange.invoke(photoSize())
    }

    /**
     * Loads items as given, keeping their isDel flags. The add tile is kept only while editing and
     * is appended if missing.
     */
    fun setPhoto(list: ArrayList<PhotoItemData>) {
        if (list.size == 0) {
            if (isEdit) list.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
            photoAdapter.setNewInstance(list)
        } else {
            val photoList = ArrayList<PhotoItemData>()
            var existAddView = false
            for (photo in list) {
                if (photo.type == PhotoItemData.TYPE_ADD) {
                    existAddView = true
                    if (isEdit) photoList.add(photo)
                } else {
                    photoList.add(photo)
                }
            }
            if (!existAddView && isEdit) photoList.add(PhotoItemData(PhotoItemData.TYPE_ADD, ""))
            photoAdapter.setNewInstance(photoList)
        }
        photoCountChange.invoke(photoSize())
    }

    /**
     * The raw adapter list, add tile included, not just the images.
     */
    fun photoAdapterData(): List<PhotoItemData> {
        return photoAdapter!!.data!!
    }

    /**
     * Pictures of TYPE_URL items, skipping items whose picture is null.
     */
    fun photo(): ArrayList<PictureEntity> {
        return photoAdapter!!.imageList()
    }

    /**
     * Collects url only from TYPE_URL items. Items made by addPicture have their picture set here,
     * not url.
     */
    fun photoUrl(): ArrayList<String> {
        return photoAdapter!!.imageUrlList()
    }

    /**
     * Counts TYPE_URL items whether or not their picture is null.
     */
    fun photoSize(): Int {
        return photoAdapter!!.imageSize()
    }

    @JvmOverloads
    fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?, onNext: () -> Unit = {}): Boolean {
        if (requestCode == reqCode && resultCode == Activity.RESULT_OK) {
            val list = ImageSelectorUtil.onActivityResult(data)
            if (list != null && list.size > 0) {
                baseActivity.setProgressVisible(true)
                viewModel.uploadImage(list!![0]) { model ->
                    baseActivity.setProgressVisible(false)
                    photoAdapter.addPicture(model)
                    photoCountChange.invoke(photo().size)
                    onNext.invoke()
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Uses transparent side lines so the divider acts only as spacing between tiles.
     */
    private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
        return Y_DividerBuilder()
            .setLeftSideLine(true,
                ContextCompat.getColor(baseActivity, android.R.color.transparent),
                left,
                0F,
                0F)
            .setRightSideLine(true,
                ContextCompat.getColor(baseActivity, android.R.color.transparent),
                right,
                0F,
                0F)
            .setBottomSideLine(true,
                ContextCompat.getColor(baseActivity, android.R.color.transparent),
                bottom,
                0F,
                0F)
            .create()
    }

    /**
     * Multi-type adapter that keeps its own type-to-layout map and builds its own holder classes
     * for the registered types.
     */
    internal class PhotoAdapter constructor() :
        BaseMultiItemQuickAdapter<PhotoItemData, BaseViewHolder>(Lists.newArrayList<PhotoItemData>()) {
        var imageCount = 1
            set(value) {
                field = value
            }
        var addRequired = false
        var addTextMin = false
        private var layouts: SparseArray<Int>? = null

        init {
            // TYPE_NONE and TYPE_URL share one layout and one holder class. Only convert tells
            // them apart.
            addItem(PhotoItemData.TYPE_NONE, R.layout.item_photo_none_layout)
            addItem(PhotoItemData.TYPE_URL, R.layout.item_photo_none_layout)
            addItem(PhotoItemData.TYPE_ADD, R.layout.item_photo_add_layout)
        }

        private fun getLayoutId(viewType: Int): Int {
            // Returns 0 when no layout was registered for the type or the map was never created.
            val layoutResId = if (layouts != null) layouts!!.get(viewType) else 0
            return layoutResId ?: 0
        }

        private fun addItem(type: Int, @LayoutRes layoutResId: Int) {
            if (layouts == null) {
                layouts = SparseArray<Int>()
            }
            layouts!!.put(type, layoutResId)
        }

        /**
         * Building PhotoNoneViewHolder and PhotoAddViewHolder here is what makes the `is` checks
         * in convert succeed. Other types fall back to the base class.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val layoutId = getLayoutId(viewType)
            if (viewType == PhotoItemData.TYPE_NONE || viewType == PhotoItemData.TYPE_URL) {
                return PhotoNoneViewHolder(parent.getItemView(layoutId))
            } else if (viewType == PhotoItemData.TYPE_ADD) {
                return PhotoAddViewHolder(parent.getItemView(layoutId))
            } else {
                return super.onCreateDefViewHolder(parent, viewType)
            }
        }

        override fun convert(helper: BaseViewHolder, item: PhotoItemData) {

            when (item.itemType) {
                PhotoItemData.TYPE_NONE -> {
                    if (helper is PhotoNoneViewHolder) {
                        // TYPE_NONE items treat data as either a web URL or a local path.
                        helper.bindData(item.data ?: "")
                    }
                }
                PhotoItemData.TYPE_URL -> {
                    if (helper is PhotoNoneViewHolder) {
                        // A non-empty url wins over picture.serviceImageUrl(). If both are
                        // missing, an empty string is loaded.
                        if (!TextUtils.isEmpty(item.url)) {
                            helper.bindPictureData(item.url ?: "")
                        } else {
                            helper.bindPictureData(item.picture?.serviceImageUrl() ?: "")
                        }
                        // isDel controls whether the delete icon shows for this tile.
                        helper.iconDel?.visibility = if (item.isDel) View.VISIBLE else View.GONE
                    }
                }
                PhotoItemData.TYPE_ADD -> {
                    if (helper is PhotoAddViewHolder) {
                        helper.bindData(addRequired)
                        if (addTextMin) {
                            // dip2px gives pixels, so the sizes are applied with COMPLEX_UNIT_PX
                            // to avoid scaling them a second time.
                            helper.addText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                Utils.dip2px(helper.itemView.context, 18f).toFloat())
                            helper.addTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                Utils.dip2px(helper.itemView.context, 9f).toFloat())
                        }
                    }
                }
            }

        }

        /**
         * Adds a local-file item at the front and redraws the whole list.
         */
        fun addFileImage(fileName: String?) {
            data?.add(0, PhotoItemData(PhotoItemData.TYPE_NONE, fileName ?: ""))
            notifyDataSetChanged()
        }

        fun addPicture(model: PictureEntity?) {
            data?.add(0, PhotoItemData(PhotoItemData.TYPE_URL, "").apply {
                picture = model
            })
            notifyDataSetChanged()
        }

        fun removeImage(index: Int) {
            // An invalid index is caught and ignored, and the list is still redrawn.
            try {
                data?.removeAt(index)
            } catch (e: Exception) {
            }
            notifyDataSetChanged()
        }

        fun imageList(): ArrayList<PictureEntity> {
            val list = ArrayList<PictureEntity>()
            data?.forEach { photoData ->
                if (photoData.type == PhotoItemData.TYPE_URL) {
                    photoData.picture?.let { list.add(it) }
                }
            }
            return list
        }

        fun imageUrlList(): ArrayList<String> {
            val list = ArrayList<String>()
            data?.forEach { photoData ->
                if (photoData.type == PhotoItemData.TYPE_URL) {
                    photoData.url?.let { list.add(it) }
                }
            }
            return list
        }

        fun imageSize(): Int {
            var number = 0
            data?.forEach {
                if (it.type == PhotoItemData.TYPE_URL) number++
            }
            return number
        }

        /**
         * Caps the visible rows. With imageCount 2 and data [p1, add], both show. With [p2, p1,
         * add], only the two photos show.
         */
        override fun getItemCount(): Int {
            val originalItemCount = super.getItemCount()
            if (originalItemCount > imageCount) return imageCount
            return originalItemCount
        }
    }

    private class PhotoNoneViewHolder(view: View) : BaseViewHolder(view) {
        val icon: ImageView? = view.findViewById(R.id.icon)
        val iconDel: ImageView? = view.findViewById(R.id.iconDel)

        /**
         * Strings containing "http" load directly. Anything else is treated as a file path and
         * turned into a content Uri with UriUtils before loading.
         */
        fun bindData(url: String) {
            iconDel?.let {
                Glide.with(it)
                    .load(R.drawable.vector_circular_del)
                    .into(it)
            }
            icon?.let {
                if (url.contains("http")) {
                    Glide.with(itemView.context)
                        .load(url)
                        .apply(RequestOptions()
                            .placeholder(R.mipmap.icon_client_logo))
                        .into(it)
                } else {
                    val newUri = UriUtils.getImageContentUri(it.getContext(), url)
                    Glide.with(itemView.context)
                        .load(newUri)
                        .into(it)
                }
            }
        }

        /**
         * Always loads the string as given, with the app logo as a placeholder while it loads.
         */
        fun bindPictureData(url: String) {
            iconDel?.let {
                Glide.with(it)
                    .load(R.drawable.vector_circular_del)
                    .into(it)
            }
            icon?.let {
                Glide.with(itemView.context)
                    .load(url)
                    .apply(RequestOptions()
                        .placeholder(R.mipmap.icon_client_logo))
                    .into(it)
            }
        }

    }

    private class PhotoAddViewHolder(view: View) : BaseViewHolder(view) {
        val addLayout: View? = view.findViewById(R.id.addLayout)
        val titleUnit: View? = view.findViewById(R.id.titleUnit)
        val addText: TextView? = view.findViewById(R.id.addText)
        val addTitle: TextView? = view.findViewById(R.id.addTitle)

        /**
         * Only toggles titleUnit. Text sizes are set separately in convert.
         */
        fun bindData(addRequired: Boolean) {
            titleUnit?.let {
                it.visibility = if (addRequired) View.VISIBLE else View.GONE
            }
        }
    }
}
