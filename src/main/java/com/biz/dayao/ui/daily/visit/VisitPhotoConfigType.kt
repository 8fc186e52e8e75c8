/*
 * Gives Gson the full generic type of a BaseBean wrapping a String-keyed VisitPhotoConfig map.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitPhotoConfig
import com.google.gson.reflect.TypeToken

class VisitPhotoConfigType : TypeToken<BaseBean<HashMap<String, VisitPhotoConfig>>>()
