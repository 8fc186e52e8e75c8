/*
 * Wraps the login, verification-code, customer-lookup and password-reset calls of ApiService so
 * that each request publishes its result to its own MutableLiveData. Each request runs inside the
 * base class helper launch or launchBool, which takes the target LiveData and a block that makes
 * the call.
 */
package com.biz.dayao.viewmodel

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.LoginEntity

class LoginViewModel : BaseViewModel() {

    var loginAccountLiveData = MutableLiveData<LoginEntity>()

    /**
     * Only type is required, so a caller passes just the credentials its login mode uses and
     * leaves the rest null.
     */
    fun loginAccount(phone: String?=null, account: String?=null, pwd: String?=null, code: String?=null, type: String, tenantCode : String?=null) {
        // Only this call passes true as the second argument to launch.
        launch(loginAccountLiveData, true) {
            ApiService.getInstance().loginAccount(phone,account,pwd,code,type,"4",tenantCode)
        }
    }

    var codeLiveData = MutableLiveData<Boolean>()
    fun sendCode(account: String) {
        launchBool(codeLiveData) {
            ApiService.getInstance().sendCode(account,"4")
        }
    }

    var customerLiveData = MutableLiveData<com.biz.dayao.entity.rep.LoginCustomerEntity>()
    fun getCustomerList(phone: String) {
        launch(customerLiveData) {
            ApiService.getInstance().getCustomerList(phone)
        }
    }

    var codeByForgetLiveData = MutableLiveData<Boolean>()
    fun sendCodeByForgetPwd(phone: String) {
        launchBool(codeByForgetLiveData) {
            // Here the constant 4 is passed as an Int, while loginAccount and sendCode pass it as
            // the string "4".
            ApiService.getInstance().sendCodeByForgetPwd(phone,4)
        }
    }

    var changePwdLiveData = MutableLiveData<Boolean>()
    fun changePasswordByForgetPwd(phone: String?,password: String?, verificationCode: String) {
        launchBool(changePwdLiveData) {
            ApiService.getInstance().changePasswordByForgetPwd(phone,4,password,verificationCode)
        }
    }
}
