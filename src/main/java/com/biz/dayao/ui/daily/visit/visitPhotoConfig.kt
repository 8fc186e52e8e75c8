/*
 * Reads the visit photo dictionary as JSON text named visitPhotoConfig.json through AssetsUtil and
 * parses it with Gson.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitPhotoConfig
import com.biz.dayao.util.AssetsUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * 获取拜访拍照字典
 */
suspend fun visitPhotoConfig(): BaseBean<HashMap<String, VisitPhotoConfig>> {
    val readJson = AssetsUtil.readJson("visitPhotoConfig.json")
    // The anonymous subclass keeps the nested generic type, which Gson needs to build the map.
    val entity = object : TypeToken<BaseBean<HashMap<String, VisitPhotoConfig>>>() {}
    return Gson().fromJson(readJson, entity.type)
}
