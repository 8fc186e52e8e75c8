/*
 * Generic Gson-mapped response envelope holding a status code, a typed payload, message texts and
 * a success flag.
 */
package com.biz.dayao.entity.rep

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills code, data and message from the alternate keys responseCode, result and msg.
 */
data class BaseBean<T>(
    @SerializedName(value = "code", alternate = ["responseCode"])
    var code: Int,
    @SerializedName(value = "data", alternate = ["result"])
    var data: T,
    @SerializedName(value = "message", alternate = ["msg"])
    var message: String,
    var errorMsg: String,
    var success: Boolean
)
