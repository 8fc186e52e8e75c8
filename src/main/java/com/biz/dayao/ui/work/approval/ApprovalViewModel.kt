/*
 * Holds the filter state and page counter for the attendance approval list and loads list pages, a
 * pending-count page, and travel and apply details, and sends approve or reject requests. Every
 * list call reads the shared keyword, status, viewType and processStatus fields. Results go either
 * to a MutableLiveData or to an onNext callback passed to launch. approvalList must run before
 * approvalListMore, because it resets page to 1 and approvalListMore only increments it.
 */
package com.biz.dayao.ui.work.approval

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.ApprovalEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class ApprovalViewModel : BaseUploadViewModel() {
    private var viewType: String? = null
    var keyword: String? = null
    /**
     * Passed unchanged to every list request, null included.
     */
    private var processStatus: List<String> ? = null
    fun getViewType() = viewType
    fun setViewType(value: String?) { viewType = value }
    fun setProcessStatus(value: List<String>?) { processStatus = value }
    var status: String? = null
    /**
     * Current list page. approvalList and approvalTotal set it to 1, and approvalListMore adds one
     * before requesting, so the first "more" call after a refresh loads page 2.
     */
    var page = 1

    var approvalListLiveData = MutableLiveData<BasePage<ApprovalEntity>>()
    var approvalTotalLiveData = MutableLiveData<BasePage<ApprovalEntity>>()
    var approvalListMoreLiveData = MutableLiveData<BasePage<ApprovalEntity>>()
    var travelDetailLiveData = MutableLiveData<TravelEntity>()


    /**
     * 审批列表
     */
    fun approvalList() {
        page = 1

        // Status "1" is sent as "bb" and "2" as "zc". Any other value, including null, sends null
        // for that filter.
        launch(approvalListLiveData) {
            ApiService.run {
                instance.approvalList(
                    keyword,
                    when (status) {
                        "1" -> "bb"
                        "2" -> "zc"
                        else -> null
                    },

                    viewType,
                    "attendance",
                    processStatus,
                    page,
                    pageSize
                )
            }
        }
    }

    /**
     * 待审批总数，固定查询第一页
     */
    fun approvalTotal() {
        // This resets the shared page even though the request below always asks for page 1. A
        // later approvalListMore therefore requests page 2 no matter how many pages were already
        // loaded.
        page = 1

        launch(approvalTotalLiveData) {
            ApiService.run {
                // Differs from approvalList only in the view type, which is fixed to "WAIT"
                // instead of viewType, and in the page, which is fixed to 1.
                instance.approvalList(
                    keyword,
                    when (status) {
                        "1" -> "bb"
                        "2" -> "zc"
                        else -> null
                    },
                      "WAIT",
                    "attendance",
                    processStatus,
                    1,
                    pageSize
                )
            }
        }
    }

    fun approvalListMore() {
        // Incremented before the request, so the number sent is the next page after the last one
        // loaded.
        page++

        launch(approvalListMoreLiveData) {
            ApiService.run {
                instance.approvalList(
                    keyword,
                    when (status) {
                        "1" -> "bb"
                        "2" -> "zc"
                        else -> null
                    },
                    viewType,
                    "attendance",
                    processStatus,
                    page,
                    pageSize
                )
            }
        }
    }

    /**
     *  出差流程详情
     */
    fun travelDetail(applyCode: String ?, onNext: (TravelEntity) -> Unit) {
        // This overload hands the result to onNext, while the one-argument overload below posts it
        // to travelDetailLiveData.
        launch(onNext) {
            ApiService.run {
                instance.travelDetail(applyCode)
            }
        }
    }

    fun travelDetail(applyCode: String ?) {
        launch(travelDetailLiveData) {
            ApiService.run {
                instance.travelDetail(applyCode)
            }
        }
    }

    /**
     * 通过或驳回出差流程
     */
    fun travelProcessHandle(json: Any?, onNext: (Any) -> Unit) {
        // The json value is forwarded as-is to the travel approve or reject endpoint.
        launch(onNext) {
            ApiService.run {
                instance.travelProcessHandle(json)
            }
        }
    }

    /**
     * 申请详情
     */
    fun applyDetail(applyCode: String ?, onNext: (ApplyEntity) -> Unit) {
        launch(onNext) {
            ApiService.run {
                instance.applyDetailByCode(applyCode)
            }
        }
    }

    /**
     * 通过驳回流程
     */
    fun applyProcessHandle(json: Any?, onNext: (Any) -> Unit) {
        launch(onNext) {
            ApiService.run {
                instance.applyProcessHandle(json)
            }
        }
    }

}
