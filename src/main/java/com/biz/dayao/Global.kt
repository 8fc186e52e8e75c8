/*
 * Keeps the signed-in user's session in one shared instance returned by instance(). Its init
 * restores the login record from the default MMKV store under Constant.KEY_LOGIN, so MMKV must
 * already be initialized. The jwt, account and roles values, and the role checks, all read through
 * that record, so they become null or false once it is cleared. findDeviceCode is a separate QR
 * text parser.
 */
package com.biz.dayao

import com.biz.dayao.entity.rep.LoginEntity
import com.biz.dayao.entity.rep.UserInfoEntity
import com.tencent.mmkv.MMKV

class Global {

    /**
     * init restores this from MMKV, but nothing here writes it back, so a new value survives a
     * restart only if it is also stored under KEY_LOGIN.
     */
    var mLoginEntity: LoginEntity? = null
    /**
     * Never loaded from storage, so it stays null after a restart until assigned.
     */
    var userInfo: UserInfoEntity? = null

    /**
     * Renamed on the JVM because the userInfo property already generates a getter named
     * getUserInfo.
     */
    @JvmName("userInfoEntity")
    fun getUserInfo(): UserInfoEntity? = userInfo

    /**
     * The getter is renamed so it does not clash with the explicit getJwt method; account and
     * roles do the same.
     */
    val jwt: String? @JvmName("jwtValue") get() = getJwt()

    val account: String? @JvmName("accountValue") get() = getAccount()

    val roles: List<String>? @JvmName("rolesValue") get() = getRoles()

    init {
        mLoginEntity = MMKV.defaultMMKV().decodeParcelable(Constant.KEY_LOGIN, LoginEntity::class.java)
    }

    fun getJwt(): String? {
        return mLoginEntity?.jwt
    }

    fun getAccount(): String? {
        return mLoginEntity?.account
    }

    /**
     * 获取用户角色列表
     */
    fun getRoles(): List<String>? {
        return mLoginEntity?.roles
    }

    /**
     * 是否是 业代
     * 角色编码：JS000001、JS000021、JS000032
     */
    fun roleSalesman(): Boolean {
        // With null roles each check yields null, and null == true is false, so a missing login
        // returns false.
        if (getRoles()?.contains("JS000001") == true ||
            getRoles()?.contains("JS000021") == true ||
            getRoles()?.contains("JS000032") == true) {
            return true
        }
        return false
    }

    /**
     * 是否是 经理
     * 角色编码：JS000002、JS000003、JS000004、JS000005、JS000006、JS000037
     */
    fun roleManager(): Boolean {
        if (getRoles()?.contains("JS000002") == true ||
            getRoles()?.contains("JS000003") == true ||
            getRoles()?.contains("JS000004") == true ||
            getRoles()?.contains("JS000005") == true ||
            getRoles()?.contains("JS000006") == true ||
            getRoles()?.contains("JS000037") == true) {
            return true
        }
        return false
    }

    /**
     * 是否是 市场经理
     * 角色编码：JS000022、JS000023、JS000011、JS000012
     */
    fun roleMarketManager(): Boolean {
        if (getRoles()?.contains("JS000022") == true ||
            getRoles()?.contains("JS000023") == true ||
            getRoles()?.contains("JS000011") == true ||
            getRoles()?.contains("JS000012") == true) {
            return true
        }
        return false
    }

    /**
     * 是否是 审核经理
     * 角色编码：JS000041、JS000042
     */
    fun roleReviewManager(): Boolean {
        if (getRoles()?.contains("JS000041") == true ||
            getRoles()?.contains("JS000042") == true) {
            return true
        }
        return false
    }

    /**
     * The same instance stays in use afterwards and reports null for jwt, account and roles.
     */
    fun clearUser() {
        MMKV.defaultMMKV().remove(Constant.KEY_LOGIN)
        mLoginEntity = null
        userInfo = null
    }

    companion object {

        private var mGlobal: Global? = null

        @JvmStatic
        fun instance(): Global {
            // Created on the first call and reused on every later call.
            if (mGlobal == null) {
                mGlobal = Global()
            }

            return mGlobal!!
        }

        /**
         * 解析二维码获取设备编码
         */
        fun findDeviceCode(qr: String): String {
            try {
                if (qr.contains("设备编码")) {
                    // indexOf + 5 skips the four-character marker plus one following character;
                    // e.g. "设备编码:A1 产品型号:B" leaves "A1 产品型号:B", which is cut before 产品型号 and
                    // trimmed to "A1".
                    var qrCode = qr.substring(qr.indexOf("设备编码") + 5, qr.length)
                    if (qrCode.contains("产品型号")) {
                        var code = qrCode.substring(0, qrCode.indexOf("产品型号"))
                        return code.trim()
                    } else {
                        // If 型号 is missing too, indexOf gives -1, substring throws, and the catch
                        // returns "".
                        var code = qrCode.substring(0, qrCode.indexOf("型号"))
                        return code.trim()
                    }
                } else if (qr.contains("资产编码")) {
                    var qrCode = qr.substring(qr.indexOf("资产编码") + 5, qr.length)
                    if (qrCode.contains("产品型号")) {
                        var code = qrCode.substring(0, qrCode.indexOf("产品型号"))
                        return code.trim()
                    } else {
                        var code = qrCode.substring(0, qrCode.indexOf("型号"))
                        return code.trim()
                    }
                } else {
                    return ""
                }
            } catch (e : Exception) {
                return ""
            }
        }
    }
}
