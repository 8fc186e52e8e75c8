/*
 * A click handler that, when invoked, opens a baidumap driving-direction URI to addressLatLng
 * under the given name, then dismisses the dialog it was built with.
 */
package com.biz.dayao.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.amap.api.maps.model.LatLng

private class BaiduNavigateAction(val name:String,val addressLatLng:LatLng,val context:Context,val dialog:AlertDialog) : (View) -> Unit {
    override fun invoke(v:View) {
        val intent = Intent()
        // Latitude comes before longitude in the latlng part, and coord_type declares them as
        // bd09ll.
        intent.data = Uri.parse("baidumap://map/direction?coord_type=bd09ll&destination=name" +
                name + "|latlng:" + addressLatLng.latitude.toString() + "," + (addressLatLng.longitude).toString() + "&mode=driving&src=com.biz.dayao")
        context.startActivity(intent)
        dialog.dismiss()
    }
}
