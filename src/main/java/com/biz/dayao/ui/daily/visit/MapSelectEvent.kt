/*
 * Holds a chosen address, its coordinates and an AMap PoiItem, each nullable.
 */
package com.biz.dayao.ui.daily.visit

import com.amap.api.services.core.PoiItem

class MapSelectEvent(var address: String?, var latitude: Double?, var longitude: Double?, var data: PoiItem?)
