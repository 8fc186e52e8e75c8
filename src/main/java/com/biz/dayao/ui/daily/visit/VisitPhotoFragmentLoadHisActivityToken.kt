/*
 * Holds one shared Gson TypeToken for a list of VisitPhotoActivityEntity, so Gson keeps the
 * element type when parsing JSON arrays.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.VisitPhotoActivityEntity
import com.google.gson.reflect.TypeToken

private var visitPhotoActivityListType: TypeToken<List<VisitPhotoActivityEntity>> = object :
  TypeToken<List<VisitPhotoActivityEntity>>() {}

internal fun activityListTypeToken() = visitPhotoActivityListType
