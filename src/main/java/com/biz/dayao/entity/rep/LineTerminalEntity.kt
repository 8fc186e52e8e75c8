/*
 * Holds a terminal's code and name plus optional line, address and picture details as an immutable
 * value.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so values can travel in
 * Bundles and Intents.
 */
@Parcelize
data class LineTerminalEntity(
    val terminalCode: String?,
    val terminalName: String?,
    val id: String? = null,
    val lineCode: String? = null,
    val lineName: String? = null,
    val terminalAddress: String? = null,
    val terminalUrl: String? = null,
    val terminalPic: String? = null
): Parcelable
