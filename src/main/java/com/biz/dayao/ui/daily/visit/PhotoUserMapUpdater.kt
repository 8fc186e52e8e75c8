/*
 * Returns a callback that takes a snapshot of a photo holder's current photos and stores it in a
 * config entity's photoUserMap, under the sub-config's code.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.ViewConfigEntity
import com.biz.dayao.entity.rep.VisitPhotoSubConfig
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.widget.config.PhotoUseViewHolder

internal fun photoUserMapUpdater(
  viewHolder: PhotoUseViewHolder,
  item: Any?,
  subConfig: VisitPhotoSubConfig,
): () -> Unit {
    class PhotoUserMapUpdater(
    ) : () -> Unit {
        override fun invoke() {
            val photoDataList = ArrayList<PhotoItemData>()
            // With no photo UI an empty list is stored. A null code is stored under the
            // empty-string key.
            viewHolder.mPhotoUiUtil?.photoAdapterData()?.let { photoDataList.addAll(it) }
            (item as ViewConfigEntity).photoUserMap!!.put(subConfig.code ?: "", photoDataList)
        }

    }
    return PhotoUserMapUpdater()
}
