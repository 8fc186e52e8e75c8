/*
 * Supplies one shared comparator that sorts VisitPhotoAlbumEntity items by required, highest
 * first.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.VisitPhotoAlbumEntity
import kotlin.comparisons.compareValues

// Orders albums by their required value, descending
private var requiredDescendingComparator: Comparator<VisitPhotoAlbumEntity> =
    object : Comparator<VisitPhotoAlbumEntity> {
        override fun compare(o1: VisitPhotoAlbumEntity, o2: VisitPhotoAlbumEntity): Int {
            // The arguments are swapped to reverse the natural order. compareValues ranks null
            // below any value, so albums with a null required sort last.
            return compareValues(o2.required, o1.required)
        }
    }

internal fun albumSortComparator() = requiredDescendingComparator
