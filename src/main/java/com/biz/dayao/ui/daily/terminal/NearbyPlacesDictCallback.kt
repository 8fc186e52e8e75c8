/*
 * Applies a picked dictionary entry to the nearby-places row, dictValue as shown text and dictCode
 * as its data.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity

class NearbyPlacesDictCallback(private val detailFragment: TerminalDetailEditFragment) :
  (DictEntity?) -> Unit {
  override fun invoke(it: DictEntity?) {
    detailFragment.nearbyPlacesViewHOlder?.binding?.editType?.setText(it?.dictValue)
    detailFragment.nearbyPlacesViewHOlder?.setData(it?.dictCode)
  }
}
