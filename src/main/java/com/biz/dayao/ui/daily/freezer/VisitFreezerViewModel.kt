/*
 * Holds the freezer screens' requests for check lists, freezer details and check history. Each
 * method passes one of the LiveData fields to the inherited launch, together with a block that
 * makes the matching ApiService call. Both detail lookups share one LiveData, and the two history
 * requests differ only in which LiveData they are given.
 */
package com.biz.dayao.ui.daily.freezer

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckHisDetailEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckHisEntity
import com.biz.dayao.entity.rep.VisitFreezerEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class VisitFreezerViewModel : BaseUploadViewModel() {

    var queryFreezerCheckListLiveData = MutableLiveData<ArrayList<VisitFreezerCheckEntity>>()
    /**
     * Filled by both queryFreezerDetail and queryFreezerDetailByUrl, so an observer cannot tell
     * which lookup produced a value.
     */
    var queryFreezerDetailLiveData = MutableLiveData<VisitFreezerEntity>()

    //盘点
    var checkHisLiveData = MutableLiveData<BasePage<VisitFreezerCheckHisEntity>>()
    //更多
    var checkHisMoreLiveData = MutableLiveData<BasePage<VisitFreezerCheckHisEntity>>()
    var freezerCheckHisDetailLiveData = MutableLiveData<VisitFreezerCheckHisDetailEntity>()

    fun queryFreezerCheckList(terminalCode: String?){
        launch(queryFreezerCheckListLiveData){
            ApiService.getInstance().queryFreezerCheckList(terminalCode)
        }
    }

    /**
     * Finds a freezer by its number. It sends queryType "inventory" and the dealer code to the
     * same endpoint as the url lookup.
     */
    fun queryFreezerDetail(dealerCode: String?,freezerNo: String?){
        launch(queryFreezerDetailLiveData){
            val params = HashMap<String,String?>()
            params["queryType"] = "inventory"
            params["dealerCode"] = dealerCode
            params["freezerNo"] = freezerNo
            ApiService.getInstance().queryFreezerDetail(params)
        }
    }

    /**
     * Same request as queryFreezerDetail, but it sends a url key in place of freezerNo.
     */
    fun queryFreezerDetailByUrl(dealerCode: String?,url: String?){
        launch(queryFreezerDetailLiveData){
            val params = HashMap<String,String?>()
            params["queryType"] = "inventory"
            params["dealerCode"] = dealerCode
            params["url"] = url
            ApiService.getInstance().queryFreezerDetail(params)
        }
    }

    fun checkHis(clientCode: String?,createTime: String?,page:Int){
        launch(checkHisLiveData){
            // pageSize comes from the base class, so every history page uses the same size.
            val pageSize = this.pageSize
            ApiService.getInstance().freezerCheckHis(clientCode,createTime,page,pageSize)
        }
    }

    /**
     * Sends the same request as checkHis, but to a separate LiveData, so later pages can be
     * observed apart from the first.
     */
    fun checkHisMore(clientCode: String?,createTime: String?,page:Int){
        launch(checkHisMoreLiveData){
            val pageSize = this.pageSize
            ApiService.getInstance().freezerCheckHis(clientCode,createTime,page,pageSize)
        }
    }

    fun freezerCheckHisDetail(id:String?){
        launch(freezerCheckHisDetailLiveData){
            ApiService.getInstance().freezerCheckHisDetail(id)
        }
    }

}
