package com.biz.dayao.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Credentials leave the device as AES/ECB/PKCS5Padding under KEY, Base64 without line breaks;
 * the server decrypts them with the same key.
 */
object AESUtils {

    const val KEY = "dayao-crm-aes-16"

    fun encryptAES(plain: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
