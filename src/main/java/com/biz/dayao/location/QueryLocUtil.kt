/*
 * Wraps PermissionX, LocationManager and Geocoder behind one callback call. The instance shares
 * two pieces of state: listener, the only LocationListener whose fixes count, and destroyed, which
 * gates delivery. queryLoc clears destroyed and onDestroyView sets it, so calling queryLoc after
 * onDestroyView works again. Fixes arrive on the main looper, the address lookup runs on
 * Dispatchers.IO inside the activity's lifecycleScope, and onNext runs back on the main thread.
 */
package com.biz.dayao.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * One-shot location: each queryLoc asks for the location permission, takes the first fix from the
 * enabled GPS or network provider, looks up its address with the Geocoder and hands the result to
 * onNext on the main thread. Nothing is delivered when the permission is refused, no provider is
 * enabled, or onDestroyView has been called.
 */
class QueryLocUtil(val activity: FragmentActivity) {
    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Main-looper handler used to post the permission request, so onDestroyView can drop a request
     * that has not started yet.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Listener of the latest request. Replacing or clearing it makes fixes reported to an older
     * listener be ignored.
     */
    private var listener: LocationListener? = null
    private var destroyed = false

    fun queryLoc(onNext: (LocationResult) -> Unit) {
        destroyed = false
        // Posted, because PermissionX commits a fragment at once, which fails while a fragment
        // transaction is running (queryLoc is called from onViewCreated, for one).
        handler.post {
            PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        requestFix(onNext)
                    } else {
                        ToastUtils.showLong("请开启定位权限")
                    }
                }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestFix(onNext: (LocationResult) -> Unit) {
        // GPS and network are both requested when enabled. With neither enabled the user gets a
        // toast and onNext is never called.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            ToastUtils.showLong("请开启定位服务")
            return
        }
        // Cancels any request still pending from an earlier queryLoc, so at most one listener is
        // registered at a time.
        removeUpdates()
        // Both providers are asked; the first fix wins and stops the other request.
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The second provider may still report after the first fix removed updates. This
                // identity check drops that fix, and also fixes sent to a listener that a later
                // request replaced.
                if (listener !== this) return
                removeUpdates()
                deliver(location, onNext)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        listener = locationListener
        providers.forEach {
            // requestSingleUpdate gives each provider at most one callback, on the main looper.
            locationManager.requestSingleUpdate(it, locationListener, Looper.getMainLooper())
        }
    }

    private fun deliver(location: Location, onNext: (LocationResult) -> Unit) {
        activity.lifecycleScope.launch {
            // Geocoder does blocking lookups, so it runs off the main thread. The coroutine
            // belongs to the activity's lifecycleScope and is cancelled with the activity.
            val address = withContext(Dispatchers.IO) { address(location) }
            // Checked after the lookup because onDestroyView may have run while the address was
            // being fetched.
            if (!destroyed) {
                onNext(LocationResult(location.latitude, location.longitude, location.accuracy, address))
            }
        }
    }

    private fun address(location: Location): String? {
        // Without a Geocoder backend the address is null, but the fix is still delivered.
        if (!Geocoder.isPresent()) return null
        return try {
            @Suppress("DEPRECATION")
            Geocoder(activity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.let { address ->
                    (0..address.maxAddressLineIndex).joinToString("") { address.getAddressLine(it) ?: "" }
                }?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    private fun removeUpdates() {
        listener?.let { locationManager.removeUpdates(it) }
        listener = null
    }

    /**
     * Stops a pending request; a fix or address still on its way is dropped.
     */
    fun onDestroyView() {
        destroyed = true
        // Drops the permission request if it is still queued on the handler.
        handler.removeCallbacksAndMessages(null)
        removeUpdates()
    }
}
