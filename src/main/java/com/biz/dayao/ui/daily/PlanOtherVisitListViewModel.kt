/*
 * Loads paged lists of other customers or terminals for daily visit planning, creates one-day
 * temporary visit plans, and fetches channels, plan details, visit step settings and step status.
 * Callers set the filter fields, and each list request reads them when it runs. planOtherVisitList
 * starts again at page 1 and publishes to planVisitListLiveData. planOtherVisitListMore moves to
 * the next page and publishes to planVisitListMoreLiveData, so the first call must come before any
 * paging. Every request is passed to launch along with the LiveData that should receive its
 * result.
 */
package com.biz.dayao.ui.daily

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BaseViewModel
import com.google.gson.JsonElement
import java.util.HashMap

class PlanOtherVisitListViewModel():BaseViewModel() {

    /**
     * Optional list filters. Each one is passed through unchanged to whichever list endpoint runs,
     * and null is passed as null.
     */
    var queryDate: String? = null
    var terminalStatus: String? = null
    var clientName: String? = null
    var customerName: String? = null
    var firstChannelCode: String? = null
    var firstChannelName: String? = null
    var isAct: String? = null
    var isFreezer: String? = null
    var isDistribution: String? = null
    var terminalLevel: String? = null
    /**
     * Coordinates are sent as text through toString(), so a null coordinate arrives as the string
     * "null".
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Current page number, shared by both list methods. It is 1 after a fresh load, and each
     * further-page call raises it by one.
     */
    var page = 1
    /**
     * First-page results and further-page results use separate LiveData, so observers can tell a
     * new list apart from an added page.
     */
    var planVisitListLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
    var planVisitListMoreLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
    var terminalChannelLiveData = MutableLiveData<List<TerminalChannelEntity>>()
    var visitStepLiveData = MutableLiveData<List<VisitConfigEntity>>()
    var visitStepStatusLiveData = MutableLiveData<List<VisitStepStatusItemEntity>>()
    var createPlanLiveData = MutableLiveData<JsonElement>()
    var planDetailLiveData = MutableLiveData<JsonElement>()
    /**
     * Visit type sent to the list endpoints, createPlan and visitStep. init replaces this default
     * depending on the user's role.
     */
    var visitType = "near-customer"
    var terminalChannel: String? = null
    var isTerminal = false

    init {
        // Review managers see audit visits instead of nearby customers
        visitType = if (Global.instance().roleReviewManager()) {
            "audit"
        } else {
            "near-customer"
        }
        // init always sets this to true, so the customer endpoints run only if a caller sets it to
        // false later.
        isTerminal = true
    }

    fun planOtherVisitList() {
        // Going back to page 1 means that changed filters start from the top of the list instead
        // of carrying on from an old position.
        page = 1
        if (isTerminal) {
            launch(planVisitListLiveData) {
                ApiService.instance.planOtherVisitListByTerminal(
                        queryDate,
                        visitType,
                        terminalStatus,
                        clientName,
                        customerName,
                        firstChannelCode,
                        firstChannelName,
                        isAct,
                        isFreezer,
                        isDistribution,
                        terminalLevel,
                        latitude.toString(),
                        longitude.toString(),
                        page,
                        pageSize
                )
            }
        } else {
            launch(planVisitListLiveData) {
                ApiService.instance.planOtherVisitListByCustomer(
                        queryDate,
                        visitType,
                        terminalStatus,
                        clientName,
                        customerName,
                        firstChannelCode,
                        firstChannelName,
                        isAct,
                        isFreezer,
                        isDistribution,
                        terminalLevel,
                        latitude.toString(),
                        longitude.toString(),
                        page,
                        pageSize
                )
            }
        }

    }

    fun planOtherVisitListMore() {
        // The page number goes up before the request is built. After planOtherVisitList, the first
        // call here asks for page 2 and the next asks for page 3.
        page++
        if (isTerminal) {
            launch(planVisitListMoreLiveData) {
                ApiService.instance.planOtherVisitListByTerminal(
                        queryDate,
                        visitType,
                        terminalStatus,
                        clientName,
                        customerName,
                        firstChannelCode,
                        firstChannelName,
                        isAct,
                        isFreezer,
                        isDistribution,
                        terminalLevel,
                        latitude.toString(),
                        longitude.toString(),
                        page,
                        pageSize
                )
            }
        } else {
            launch(planVisitListMoreLiveData) {
                ApiService.instance.planOtherVisitListByCustomer(
                        queryDate,
                        visitType,
                        terminalStatus,
                        clientName,
                        customerName,
                        firstChannelCode,
                        firstChannelName,
                        isAct,
                        isFreezer,
                        isDistribution,
                        terminalLevel,
                        latitude.toString(),
                        longitude.toString(),
                        page,
                        pageSize
                )
            }
        }

    }

    /**
     * Fetches terminal channels using a fixed code argument and publishes them to
     * terminalChannelLiveData.
     */
    fun terminalChannel() {
        launch(terminalChannelLiveData) {
            ApiService.instance.terminalChannel("009")
        }
    }

    /**
     * Builds a two-part request body. visitPlan holds the visit type, the temporary plan type, the
     * outlets route type and the current user's name, position and full name. outlets holds the
     * date range and the client list.
     */
    fun createPlan(clientCode: String?,clientType: String?) {
        launch(createPlanLiveData) {
            val params = HashMap<String, Any>()
            // params holds values as Any, so each write into the nested map has to cast it back to
            // HashMap. If userInfo is null, the user fields below are stored as null.
            params["visitPlan"] = HashMap<String, String?>()
            (params["visitPlan"] as HashMap<String, String?>)["visitType"] = visitType
            (params["visitPlan"] as HashMap<String, String?>)["visitPlanType"] = "temporary"
            (params["visitPlan"] as HashMap<String, String?>)["visitRouteType"] = "outlets"
            (params["visitPlan"] as HashMap<String, String?>)["visitUserName"] = Global.instance().userInfo?.userName
            (params["visitPlan"] as HashMap<String, String?>)["visitPostCode"] = Global.instance().userInfo?.positionCode
            (params["visitPlan"] as HashMap<String, String?>)["visitPostName"] = Global.instance().userInfo?.positionName
            (params["visitPlan"] as HashMap<String, String?>)["visitRealName"] = Global.instance().userInfo?.fullName
            // The start and end dates both use the current time formatted as yyyy-MM-dd, so the
            // plan covers only today.
            params["outlets"] = HashMap<String, Any>()
            (params["outlets"] as HashMap<String, Any>)["loopsStartDate"] = TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd")
            (params["outlets"] as HashMap<String, Any>)["loopsEndDate"] = TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd")
            (params["outlets"] as HashMap<String, Any>)["clientInfos"] = Lists.newArrayList(
                    HashMap<String, String?>().apply {
                        // The plan contains exactly one client, made from the two arguments.
                        // clientRoute is fixed.
                        this["clientCode"] = clientCode
                        this["clientRoute"] = "mdm"
                        this["clientType"] = clientType
                    }
            )

            ApiService.instance.createPlan(params)
        }
    }

    /**
     * Publishes the server's raw JSON for the given plan code to planDetailLiveData.
     */
    fun planDetail(visitPlanCode: String) {
        launch(planDetailLiveData) {
            ApiService.instance.planDetail(visitPlanCode)
        }
    }

    fun visitStep(clientType: String?) {
        launch(visitStepLiveData) {
            // Step settings depend on the logged-in account, the visit type chosen in init and the
            // client type the caller passes in.
            ApiService.instance.visitStep(Global.instance().account, visitType, clientType)
        }
    }

    /**
     * Passes the given id straight to the status request, including when it is null.
     */
    fun visitStepStatus(id: String?) {
        launch(visitStepStatusLiveData) {
            ApiService.instance.visitStepStatus(id)
        }
    }


}
