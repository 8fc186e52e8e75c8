/*
 * Holds one LiveData per backend request and starts each request through ApiService using the base
 * class's launch or launchBool helper. Each helper is handed the LiveData meant for that call's
 * result, so screens observe these fields rather than method return values. User-info and position
 * queries send the account held in Global. The methods share no state beyond these fields and need
 * no call order.
 */
package com.biz.dayao.viewmodel

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.LoginEntity
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.entity.rep.MenuReadEntity
import com.biz.dayao.entity.rep.PositionInfoEntity
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.entity.req.ChangePasswordReq
import com.biz.dayao.entity.req.PositionReq

class MainViewModel : BaseViewModel() {

    /**
     * These are var, so assigning a new instance would leave existing observers attached to the
     * old one.
     */
    var userLiveData = MutableLiveData<UserInfoEntity>()
    var menuLiveData = MutableLiveData<List<MenuEntity>>()
    var menuReadLiveData = MutableLiveData<MenuReadEntity>()
    var positionInfoLiveData = MutableLiveData<List<PositionInfoEntity>>()
    var changePositionLiveData = MutableLiveData<LoginEntity>()
    var logoutLiveData = MutableLiveData<Boolean>()
    var changePwdLiveData = MutableLiveData<Boolean>()

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Global's account is read when the call is made, not when the view model is created.
        launch(userLiveData) {
            ApiService.getInstance().getUserInfo(Global.instance().account)
        }
    }

    /**
     * 获取菜单
     */
    fun getWorkMenu() {
        // Both menu calls pass an extra true to launch, which the other calls do not.
        launch(menuLiveData, true, block = {
            ApiService.getInstance().getWorkMenu(true, 1)
        })
    }

    fun getWorkMenuRead() {
        launch(menuReadLiveData, true, block = {
            ApiService.getInstance().getWorkMenuRead()
        })
    }

    fun getPositionInfo() {
        launch(positionInfoLiveData) {
            ApiService.getInstance().getPositionInfo(Global.instance().account)
        }
    }

    /**
     * 切换岗位
     */
    fun changePosition(req: PositionReq) {
        launch(changePositionLiveData) {
            ApiService.getInstance().changePosition(req)
        }
    }

    fun logout() {
        // Logout and password change go through launchBool, whose targets are Boolean LiveData
        // rather than entity-typed ones.
        launchBool(logoutLiveData) {
            ApiService.getInstance().logout()
        }
    }

    fun changePassword(req: ChangePasswordReq) {
        launchBool(changePwdLiveData) {
            ApiService.getInstance().changePassword(req)
        }
    }
}
