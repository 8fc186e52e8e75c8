/*
 * Binds every row of one layout by passing the holder and item to setView, which the secondary
 * constructors fill from a plain lambda or from an OnItemConvertable, always with load-more on.
 * The init block applies isLoadMore to the library's load-more module once, at construction.
 * setNewInstance hands any ArrayList to the base adapter uncopied, so later adapter edits also
 * change the caller's list, and it passes null on as null.
 */
package com.biz.dayao.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One-layout list adapter whose rows are bound by setView. isLoadMore false (nested lists) keeps
 * the load-more footer off until a load-more listener is set.
 */
class CommonAdapter<T>(
    @LayoutRes layoutId: Int,
    isLoadMore: Boolean = true,
    private val setView: (BaseViewHolder, T) -> Unit
) : BaseQuickAdapter<T, BaseViewHolder>(layoutId), LoadMoreModule {

    fun interface OnItemConvertable<T> {
        fun convert(helper: BaseViewHolder, item: T)
    }

    constructor(@LayoutRes layoutId: Int, onBindView: (BaseViewHolder, T) -> Unit) : this(layoutId, true, onBindView)

    /**
     * convertable::convert turns the interface into the same function type that the primary
     * constructor stores.
     */
    constructor(@LayoutRes layoutId: Int, convertable: OnItemConvertable<T>) : this(layoutId, true, convertable::convert)

    init {
        loadMoreModule.isEnableLoadMore = isLoadMore
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        setView(holder, item)
    }

    /**
     * For read-only lists from the entities: a Gson ArrayList is kept as the data itself, any
     * other list is copied.
     */
    @JvmName("setNewInstanceList")
    fun setNewInstance(list: List<T>?) = setNewInstance(list as? ArrayList<T> ?: list?.toMutableList())
}
