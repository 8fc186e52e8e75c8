/*
 * A list item for a multi-type adapter; itemType just mirrors the mutable type field, so
 * reassigning type changes how the item is classified.
 */
package com.biz.dayao.util

import com.biz.dayao.entity.rep.PictureEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PhotoItemData(var type: Int, var data: String) : MultiItemEntity {
    var url: String? = null
    var isDel: Boolean = true
    var picture: PictureEntity? = null

    companion object {
        val TYPE_NONE = 1001
        val TYPE_ADD = 1003
        val TYPE_URL = 1005
    }

    override val itemType: Int get() {
        return type
    }
}
