/*
 * Holds fixed key strings; KEY_LOGIN is the MMKV key under which Global reads and removes the
 * login record.
 */
package com.biz.dayao

class Constant {

    companion object {
        var KEY_REMEMBER = "KEY_REMEMBER"
        var KEY_ACCOUNT = "KEY_ACCOUNT"
        var KEY_PWD = "KEY_PWD"

        var KEY_LOGIN = "KEY_LOGIN"
        var KEY_AGREE = "KEY_AGREE"
    }
}
