/*
 * Returns a callback that takes a snapshot of a photo holder's current photos and stores it as an
 * album entity's photo list.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.VisitPhotoAlbumEntity
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.widget.config.PhotoUseViewHolder

internal fun photoUserListUpdater(
  viewHolder: PhotoUseViewHolder,
  visitPhotoAlbumEntity: VisitPhotoAlbumEntity,
): () -> Unit {
    class PhotoUserListUpdater(
    ) : () -> Unit {
        override fun invoke() {
            // A fresh list replaces the album's photos. With no photo UI, the album gets an empty
            // list.
            val photoDataList = ArrayList<PhotoItemData>()
            // addAll copies the elements into a list the album owns, so the album never holds the
            // returned list itself.
            viewHolder.mPhotoUiUtil?.photoAdapterData()?.let { photoDataList.addAll(it) }
            visitPhotoAlbumEntity.photoUserList = photoDataList
        }

    }
    return PhotoUserListUpdater()
}
