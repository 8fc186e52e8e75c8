package com.biz.dayao.location

/**
 * One location fix: WGS84 coordinates, accuracy in metres, and the geocoded address (null when no
 * address could be found).
 */
data class LocationResult(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val address: String?
)
