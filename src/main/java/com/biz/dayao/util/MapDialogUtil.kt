/*
 * Offers a dialog that starts route planning from userLatLng to addressLatLng in the app installed
 * under com.autonavi.minimap. It scans installed packages for that app. If the app is absent, it
 * shows a toast and returns without building any dialog. Otherwise it inflates
 * item_dialog_select_map and shows that app's icon. It also wires the gd entry to launch the route
 * intent and hides the bd entry.
 */
package com.biz.dayao.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.amap.api.maps.model.LatLng
import com.biz.dayao.R
import com.biz.dayao.databinding.ItemDialogSelectMapBinding
import com.biz.dayao.ext.onClick
import com.blankj.utilcode.util.ToastUtils

class MapDialogUtil{
    companion object{
        fun showMapDialog(context: Context, name: String, userLatLng: LatLng, addressLatLng: LatLng) {
            var gdInfo: PackageInfo? = null
            val packageInfos = context.packageManager.getInstalledPackages(0) ?: return
            // The loop never breaks, so the last case-insensitive match wins; with no match gdInfo
            // stays null.
            for (i in packageInfos.indices) {
                val pn = packageInfos[i].packageName
                if ("com.autonavi.minimap".equals(pn, ignoreCase = true)) {
                    gdInfo = packageInfos[i]
                }
            }
            if (gdInfo == null) {
                ToastUtils.showShort("请安装高德地图并允许星河APP访问其他应用权限")
                return
            }

            val view = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_map, null)
            val binding = ItemDialogSelectMapBinding.bind(view)

            val customizeDialog = AlertDialog.Builder(context)
            customizeDialog.setView(view)
            // The dialog is created before the click handler is set, so the lambda can capture and
            // dismiss it.
            val dialog: AlertDialog = customizeDialog.create()
            // When applicationInfo or its icon is null, the image view keeps whatever the layout
            // gave it.
            val d = gdInfo.applicationInfo?.loadIcon(context.packageManager)
            if (d!=null){
                binding.gdIcon.setImageDrawable(d)
            }
            binding.gd.onClick {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.autonavi.minimap")
                // Query values are concatenated without URL encoding, so the name goes into the
                // URI as is.
                intent.data = Uri.parse(
                        "amapuri://route/plan/?slat=" + userLatLng.latitude + "&slon=" + userLatLng.longitude +
                        "&dlat=" + addressLatLng.latitude + "&dlon=" + addressLatLng.longitude+"&dname="+name+"&dev="+0+"&t="+2)

                context.startActivity(intent)
                dialog.dismiss()
            }
            // Only the gd entry stays visible; the bd row is removed from layout rather than just
            // hidden.
            binding.bd.visibility = View.GONE
            dialog.show()
        }
    }
}
