/*
 * Backs a terminal create and edit screen by passing each request to ApiService through the launch
 * helper it inherits. Results reach the screen in two ways: some go to LiveData fields that the UI
 * observes, and one-off lookups go to an onNext callback supplied by the caller. The line search
 * reads the mutable filter fields at call time, so callers set those fields first.
 */
package com.biz.dayao.ui.daily.terminal

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.TerminalAreaEntity
import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.entity.rep.TerminalCheckExistsEntity
import com.biz.dayao.entity.rep.TerminalLineEntity
import com.biz.dayao.entity.rep.TerminalLineSearchEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.google.gson.JsonElement

class TerminalDetailEditViewModel : BaseUploadViewModel() {

    var terminalDetailLiveData = MutableLiveData<VisitTerminalDetailEntity>()
    var terminalLineSearchLiveData = MutableLiveData<BasePage<TerminalLineSearchEntity>>()

    /**
     * 创建终端
     */
    var terminalCreateLiveData = MutableLiveData<Any>()
    /**
     * Holds the result of terminalAddSupply only, despite its name.
     */
    var terminalReplaceLiveData = MutableLiveData<Any>()

    /**
     * 查询冷柜的状态
     */
    var queryFreezerCheckListLiveData = MutableLiveData<ArrayList<VisitFreezerCheckEntity>>()

    /**
     * Filled by findParentUser.
     */
    var findParentUserLiveData = MutableLiveData<ParentUserEntity>()

    fun terminalDetail(terminalCode: String?) {
        launch(terminalDetailLiveData) { ApiService.getInstance().terminalDetail(terminalCode) }
    }

    /**
     * These filters are read inside the launched block of terminalLineSearch, so the values
     * present when that block runs are the ones sent.
     */
    var salesmanName : String? = null
    var cityAgglomerationName : String? = null
    var lineName : String? = null
    /**
     * Asks for page 1 with a size of 10000, so the whole result comes back in one page and is not
     * paged.
     */
    fun terminalLineSearch() {
        launch(terminalLineSearchLiveData) {
            ApiService.getInstance().terminalLineSearch(
                salesmanName,
                cityAgglomerationName,
                lineName,
                1,
                10000
            )
        }
    }


    /**
     * Uses the same search with every filter null and ignores the fields above. The page goes to
     * onNext, not to LiveData, so it does not disturb terminalLineSearchLiveData.
     */
    fun terminalLineCount(onNext: (BasePage<TerminalLineSearchEntity>?) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().terminalLineSearch(
                null,
                null,
                null,
                1,
                10000
            )
        }
    }


    fun terminalLineByCode(lineCode: String? ,onNext: (List<TerminalLineEntity>) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalLineByCode(lineCode) }
    }


    fun terminalLinePlan(lineCode: String? ,onNext: (JsonElement) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalLinePlan(lineCode) }
    }


    fun planList(visitPlanCode: String? ,onNext: (List<DictEntity>) -> Unit) {
        launch(onNext) { ApiService.getInstance().planList(visitPlanCode) }
    }


    fun terminalLineArea(orgCode: String? ,onNext: (List<TerminalAreaEntity>) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalLineArea(orgCode) }
    }


    /**
     * The argument is fixed, so callers cannot choose which channel list is requested.
     */
    fun terminalChannel(onNext: (List<TerminalChannelEntity>?) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalChannel("009") }
    }

    fun terminalCreate(map: Map<String, Any?>) {
        launch(terminalCreateLiveData) {
            ApiService.getInstance().terminalCreate(
                map
            )
        }
    }

    fun terminalAddSupply(map: Map<String, Any?>){
        launch(terminalReplaceLiveData){
            ApiService.getInstance().terminalAddSupply(map)
        }
    }

    /**
     * Shares terminalCreateLiveData with terminalCreate, so an observer of that field reacts to
     * both create and update results and cannot tell them apart.
     */
    fun terminalUpdate(map: Map<String, Any?>){
        launch(terminalCreateLiveData){
            ApiService.getInstance().terminalUpdate(map)
        }
    }

    fun queryFreezerCheckList(terminalCode: String?){
        launch(queryFreezerCheckListLiveData){
            ApiService.getInstance().queryFreezerCheckList(terminalCode)
        }
    }

    /**
     * json is passed through unchanged, and the existence result comes back only through onNext.
     */
    fun checkExists(json: Any?, onNext: (TerminalCheckExistsEntity?) -> Unit){
        launch(onNext){
            ApiService.getInstance().terminalCheckExists(json)
        }
    }

    /**
     * If userInfo is null, the safe call yields null and that null is sent as the position code.
     */
    fun findParentUser(){
        launch(findParentUserLiveData){
            ApiService.getInstance().findParentUser(
                Global.instance().userInfo?.positionCode
            )
        }
    }


}
