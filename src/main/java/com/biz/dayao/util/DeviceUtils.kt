/*
 * Starts navigation in external map apps through their URI schemes, lists which of three known map
 * packages are installed, and converts GCJ-02 coordinates to BD-09. Each launch method builds a
 * URI from the destination's latitude, longitude and name and starts a view activity. Launch
 * failures are caught in the first two methods but not in txGuide. The conversion is plain math
 * and touches no state.
 */
package com.biz.dayao.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.util.Pair
import com.blankj.utilcode.util.ToastUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DeviceUtils {

    fun gaodeGudide(
        context: Context?,
        endLat: Double?,
        endLng: Double?,
        address: String
    ) {
        try {
            val uri = Uri.parse(
                "amapuri://route/plan/?" +  "dlat=" + endLat
                        + "&dlon=" + endLng + "&dname=" + address + "&dev=0&t=0"
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(mapIntent)
        } catch (e: Exception) {
            // If the activity cannot start, for example because no app handles the scheme, the
            // error is only logged.
            Log.e("calcGuide: ", e.toString())

        }

    }

    fun baiduGuide(context: Context?, endLat: Double?, endLng: Double?, address: String) {
        try {
            val uri = Uri.parse(
                "baidumap://map/direction?destination=latlng:" + endLat

                        + "," + endLng+"|name"+":"+address+"&mode=driving"
            )
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
               uri
            )
            context?.startActivity(mapIntent)
        } catch (e: Exception) {
            // Any failure to launch shows a long toast asking the user to download a map app.
            ToastUtils.showLong("请下载地图")
        }

    }
    fun txGuide(context: Context, lat:Double?,lon:Double?, addr: String) {
        val intent =
            Intent()
        intent.data =
            Uri.parse("qqmap://map/geocoder?coord=$lat,$lon,addr:$addr") //Uri.parse的参数意义为加载指定的地理坐标拾取器
        // The intent has no action set and no exception handling, so a failure here reaches the
        // caller.
        context.startActivity(intent)
    }

    /**
     * Returns the display labels, not the package names, of the matching installed map apps, in
     * the order the package manager lists them. The list is empty if none match.
     */
    fun getAppList(context: Context):java.util.ArrayList<String>{
        val list= java.util.ArrayList<String>()
        val packageManager: PackageManager = context.packageManager

        val installedApps: List<ApplicationInfo> = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        for (appInfo in installedApps) {
            // Every installed app is logged, not only the matches.
            Log.d("AppInfo", "App Name: ${packageManager.getApplicationLabel(appInfo)}")
            Log.d("AppInfo", "Package Name: ${appInfo.packageName}")
            if (appInfo.packageName == "com.baidu.BaiduMap"||appInfo.packageName=="com.autonavi.minimap"||appInfo.packageName=="com.tencent.map"){
                list.add(packageManager.getApplicationLabel(appInfo).toString())
            }
        }
        return list
    }

    private const val X_PI = (3.14159265358979324 * 3000.0 / 180.0)

    /**
     *腾讯GCJ-02坐标转百度BD-09坐标
     */
    fun txMapToBdMap(lng:Double,lat:Double): Pair<Double, Double> {
        // z and theta are the polar radius and angle of (lng, lat), each shifted by a small sine
        // or cosine term. The result is then turned back into Cartesian form with fixed offsets.
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI);
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI);
        val bdLng = z * cos(theta) + 0.0065;
        val bdLat = z * sin(theta) + 0.006;

        // The Pair holds the longitude first and the latitude second, the same order as the
        // arguments.
        return Pair(bdLng,bdLat)
    }
}
