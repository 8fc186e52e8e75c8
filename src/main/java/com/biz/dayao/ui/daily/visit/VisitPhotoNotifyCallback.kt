/*
 * Chooses one of two photo updaters through its constructor and runs that updater each time it is
 * invoked.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.VisitPhotoAlbumEntity
import com.biz.dayao.entity.rep.VisitPhotoSubConfig
import com.biz.dayao.widget.config.PhotoUseViewHolder

// Copies a photo holder's current photos back into the field's photoUserMap or the album's list.
class VisitPhotoNotifyCallback private constructor(private val update: () -> Unit) : () -> Unit {
    /**
     * Used for a photo field inside a config item, whose photos go into its map under sub.code.
     */
    constructor(viewHolder: PhotoUseViewHolder, any: Any?, sub: VisitPhotoSubConfig) :
        this(photoUserMapUpdater(viewHolder, any, sub))

    /**
     * Used for an album, whose whole photo list is replaced.
     */
    constructor(viewHolder: PhotoUseViewHolder, subAny: VisitPhotoAlbumEntity) :
        this(photoUserListUpdater(viewHolder, subAny))

    override fun invoke() = update()
}
