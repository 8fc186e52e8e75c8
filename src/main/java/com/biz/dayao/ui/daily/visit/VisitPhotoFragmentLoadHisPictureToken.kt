/*
 * Same pattern for PictureEntity lists: one shared TypeToken keeps the generic element type for
 * Gson.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.PictureEntity
import com.google.gson.reflect.TypeToken

private var pictureListType: TypeToken<List<PictureEntity>> = object : TypeToken<List<PictureEntity>>() {}

internal fun pictureListTypeToken() = pictureListType
