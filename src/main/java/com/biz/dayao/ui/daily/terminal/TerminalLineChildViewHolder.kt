/*
 * Builds a card of route-related form rows for a terminal's supply record and reports the result
 * back to the enclosing fragment. bindData must run first, because it creates the child row
 * holders and every later call reaches them only through nullable fields. setNewData then prefills
 * the rows from the first route entry and leaves several of them pickable through view-model
 * lookups, while setData shows an existing SupplyEntity with every row disabled. getData returns
 * either that entity or a parameter map built from the rows and the first route entry. listLine,
 * visitPlanCode and cycleDays are shared between the pickers and that map.
 */
package com.biz.dayao.ui.daily.terminal

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ItemTerminalLineChildLayoutBinding
import com.biz.dayao.entity.rep.SupplyEntity
import com.biz.dayao.entity.rep.TerminalLineEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ChildEditLineInputViewHolder
import com.biz.dayao.widget.config.ChildInputLineSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holds one inflated card whose rows are added to binding.configList2 by bindData; the fragment
 * supplies the progress indicator and dialog host, and the view model supplies the lookups.
 */
class TerminalLineChildViewHolder(
    val baseFragment: BaseFragment,
    val mViewModel: TerminalDetailEditViewModel,
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * Picker dialogs are built from the card's own view context.
     */
    private fun requireContext(): Context {
        return itemView.context
    }

    var binding: ItemTerminalLineChildLayoutBinding

    /**
     * On each row holder, data carries the code that getData submits, while the edit text carries
     * only the display name.
     */
    private var relationDealerViewHolder: ChildInputLineSelectViewHolder? = null
    private var salesmanViewHolder: ChildEditLineInputViewHolder? = null
    private var supplyTypeViewHolder: ChildInputLineSelectViewHolder? = null


    private var linePlanViewHolder: ChildInputLineSelectViewHolder? = null
    /**
     * Filled from the visit plan response; only visitRealName is copied into a row.
     */
    var visitUserName: String? = null
    var visitRealName: String? = null


    private var lineAreaViewHolder: ChildInputLineSelectViewHolder? = null
    private var cityGroupViewHolder: ChildInputLineSelectViewHolder? = null


    /**
     * Route entries handed to setNewData; the dealer picker lists every entry, while the other
     * reads use only the first one.
     */
    var listLine: List<TerminalLineEntity>? = null
    var visitPlanCode: String? = null
    /**
     * The default of 7 keeps the weekday handling until a plan response replaces it; getData
     * submits it only when a visit plan is shown.
     */
    var cycleDays: Int = 7

    /**
     * Created on first use and reused by the dealer, visit plan and area pickers, so each click
     * retitles the shared instance.
     */
    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null

    private var lineViewHolder: ChildInputLineSelectViewHolder? = null
    private var regionViewHolder: ChildInputLineSelectViewHolder? = null
    private var warZoneViewHolder: ChildInputLineSelectViewHolder? = null

    init {
        binding = ItemTerminalLineChildLayoutBinding.bind(itemView)
    }

    fun bindData() {
        // Clearing first keeps a repeat call from stacking duplicate rows; the rows appear in the
        // order they are created below.
        binding.configList2.removeAllViews()
        //所属路线
        lineViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(true, "所属路线", "请选择")
            // The arrow is hidden and no click is attached, so the route row is display-only and
            // filled by setNewData or setData.
            it.binding.iconArrow.visibility = View.GONE
        }

        relationDealerViewHolder =
            ChildInputLineSelectViewHolder.create(binding.configList2).also {
                it.bindData(true, "关联经销商", "请选择")
                // The picker lists customerName for every route entry, with null names shown as
                // empty strings so the picked index still points at the same entry for both name
                // and code.
                it.binding.editType.onClick {
                    //经销商
                    if (mSelectedPickerUtil == null) {
                        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
                    }
                    mSelectedPickerUtil!!.apply {
                        setTitle("请选择关联经销商")
                        openSelectIndex(listLine?.map {
                            it.customerName ?: ""
                        } ?: Lists.newArrayList(), "") { index1 ->
                            relationDealerViewHolder?.binding?.editType?.setText(listLine?.get(index1)?.customerName)
                            relationDealerViewHolder?.data = listLine?.get(index1)?.customerCode
                        }
                    }
                }
            }

        linePlanViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(false, "拜访计划", "请选择")
            it.binding.editType.onClick {
                // Read as (size ?: 0) > 0, so a null or empty route list goes to the toast branch.
                if (listLine?.size ?: 0 > 0) {
                    baseFragment.setProgressVisible(true)

                    // Requests the plan for the first route's lineCode; the response JSON is read
                    // key by key, so a missing key or wrong type throws into the catch and shows
                    // the parse-failure toast after the progress indicator is already hidden.
                    mViewModel.terminalLinePlan(
                        listLine?.get(0)?.lineCode
                    ) { data ->
                        baseFragment.setProgressVisible(false)

                        try {
                            val visitPlanRouteRangeAbstract =
                                data.asJsonObject.get("visitPlanRouteRangeAbstract").asJsonObject
                            visitPlanCode =
                                visitPlanRouteRangeAbstract.get("visitPlanCode").asString
                            visitUserName =
                                data.asJsonObject.get("visitUserName").asString
                            visitRealName =
                                data.asJsonObject.get("visitRealName").asString

                            // The salesman row is overwritten with the plan's visitRealName, which
                            // replaces the value setNewData put there.
                            salesmanViewHolder?.binding?.edit?.setText(
                                visitRealName.toString()
                            )

                            LogUtil.print(visitPlanRouteRangeAbstract.toString())
                            // cycleDays from the response picks the dialog: 7 gives the weekday
                            // multi-select, and any other value gives the plan-list picker.
                            cycleDays = visitPlanRouteRangeAbstract.get("cycleDays").asInt
                            val visitPlanLineRangeItems =
                                visitPlanRouteRangeAbstract.get("visitPlanLineRangeItems").asJsonArray

                            val listOf = arrayListOf(
                                "星期一",
                                "星期二",
                                "星期三",
                                "星期四",
                                "星期五",
                                "星期六",
                                "星期天"
                            )

                            LogUtil.print(cycleDays)
                            if (cycleDays == 7) {

                                // Each selected index maps to the weekday label at that position
                                // and to the itemOrder of the range item at the same position.
                                PlanSelectMultipleDialog.show(
                                    baseFragment,
                                    "请选择拜访计划",
                                    listOf
                                ) {

                                    val planName: MutableList<String> = arrayListOf()
                                    val planId: MutableList<String> = arrayListOf()
                                    // For example, picking indexes 0 and 2, with items whose
                                    // itemOrder is 1 and 3, gives the text 星期一、星期三 and data "1,3".
                                    // Text and data are rewritten on every pass, so the last pass
                                    // holds the full selection. An empty itemOrder still adds its
                                    // label but no code.
                                    it?.forEach { _index1 ->
                                        planName.add(listOf[_index1])
                                        val itemOrder =
                                            visitPlanLineRangeItems?.get(
                                                _index1
                                            )?.asJsonObject?.get(
                                                "itemOrder"
                                            )?.asString

                                        if (!itemOrder.isNullOrEmpty()) {
                                            planId.add(itemOrder)
                                        }
                                        val joinToString = planName.joinToString("、")
                                        val joinToString2 = planId.joinToString(",")

                                        linePlanViewHolder?.binding?.editType?.setText(
                                            joinToString
                                        )
                                        linePlanViewHolder?.data = joinToString2
                                    }
                                }

                            } else {
                                // For other cycle lengths the entries for visitPlanCode are
                                // fetched; the picked entry's dictValue is shown and its dictCode
                                // is stored as data.
                                baseFragment.setProgressVisible(true)

                                mViewModel.planList(visitPlanCode) { dicts1 ->
                                    baseFragment.setProgressVisible(false)

                                    if (mSelectedPickerUtil == null) {
                                        mSelectedPickerUtil =
                                            SelectedPickerUtil(requireContext())
                                    }

                                    mSelectedPickerUtil!!.apply {
                                        setTitle("请选择拜访计划")
                                        openSelectIndex(
                                            dicts1.map { it.dictValue ?: "" },
                                            ""
                                        ) { index1 ->
                                            linePlanViewHolder?.binding?.editType?.setText(
                                                dicts1[index1]?.dictValue
                                            )
                                            linePlanViewHolder?.data =
                                                dicts1[index1]?.dictCode
                                        }
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            ToastUtils.showLong("解析线路计划失败")
                        }
                    }
                } else {
                    ToastUtils.showLong("无所属路线数据")
                }
            }
        }


        salesmanViewHolder = ChildEditLineInputViewHolder.create(binding.configList2).also {
            it.bindData(false, "所属业务员", "")
            // The salesman row is never user-editable; only setNewData, the plan response and
            // setData fill it.
            it.binding.edit.isEnabled = false

        }


        supplyTypeViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(true, "供货类型", "请选择")
            it.binding.editType.onClick {
                baseFragment.let { fragment ->

                    fragment.setProgressVisible(true)
                    // The supply type dictionary is fetched again on every click rather than kept;
                    // the chosen entry's value is shown and its code is stored.
                    mViewModel.dictData("Supply_type") { data ->
                        fragment.setProgressVisible(false)
                        if (mSelectedDictPickerUtil == null) {
                            mSelectedDictPickerUtil = SelectedDictPickerUtil(
                                requireContext()
                            )
                        }
                        mSelectedDictPickerUtil!!.apply {
                            setTitle("请选择供货类型")
                            openSelect(data, "") { dict ->
                                supplyTypeViewHolder?.binding?.editType?.setText(dict?.dictValue)
                                supplyTypeViewHolder?.data = dict?.dictCode
                            }
                        }
                    }
                }
            }
        }

        lineAreaViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(false, "销售片区", "请选择")
            it.binding.editType.onClick {
                if (listLine?.size ?: 0 > 0) {
                    baseFragment.setProgressVisible(true)

                    // Areas are looked up by the first route entry's cityAgglomerationCode.
                    mViewModel.terminalLineArea(listLine!![0]?.cityAgglomerationCode) { data ->
                        baseFragment.setProgressVisible(false)
                        if (mSelectedPickerUtil == null) {
                            mSelectedPickerUtil =
                                SelectedPickerUtil(requireContext())
                        }
                        mSelectedPickerUtil!!.apply {
                            setTitle("请选择销售片区")
                            openSelectIndex(data.map { it.areaName ?: "" }, "") { index1 ->
                                lineAreaViewHolder?.binding?.editType?.setText(data[index1]?.areaName)
                                lineAreaViewHolder?.data = data[index1]?.areaCode
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong("无所属路线数据")
                }
            }
        }

        // The city group, region and war zone rows have no click handler and only display values
        // from the route entry or the supply record.
        cityGroupViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(true, "销售城市群", "请选择")
            it.binding.iconArrow.visibility = View.GONE
        }

        regionViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(false, "销售大区", "请输入")
            it.binding.iconArrow.visibility = View.GONE
        }

        warZoneViewHolder = ChildInputLineSelectViewHolder.create(binding.configList2).also {
            it.bindData(false, "销售战区", "请输入")
            it.binding.iconArrow.visibility = View.GONE
        }

    }

    fun setNewData(list: List<TerminalLineEntity>?) {

        // listLine is stored before the empty check, so a later getData also sees the empty list
        // and reports it.
        listLine = list
        if (list.isNullOrEmpty()) {
            ToastUtils.showLong("当前账号无线路数据")
            // The early return also hides the progress indicator, because none of the lookups
            // below will run to do so.
            baseFragment.setProgressVisible(false)
            return
        }

        //所属路线
        lineViewHolder?.binding?.editType?.setText(ListFirst.first(listLine)?.lineName)

        //关联经销商
        relationDealerViewHolder?.binding?.editType?.setText(ListFirst.first(listLine)?.customerName)
        // The dealer defaults to the first route entry's name and code, so getData can pass its
        // dealer check without a pick.
        relationDealerViewHolder?.data = ListFirst.first(listLine)?.customerCode

        //所属业务员

        salesmanViewHolder?.binding?.edit?.setText(ListFirst.first(listLine)?.salesmanName)

        //具体路线计划
        mViewModel.terminalLinePlan(ListFirst.first(listLine)?.lineCode) {

            // Only visitPlanCode is taken from this response; cycleDays keeps its value, and a
            // parse failure is ignored, which leaves visitPlanCode unchanged.
            try {
                val visitPlanRouteRangeAbstract =
                    it.asJsonObject.get("visitPlanRouteRangeAbstract").asJsonObject
                visitPlanCode =
                    visitPlanRouteRangeAbstract.get("visitPlanCode").asString
            } catch (e: Exception) {
            }
        }


        // Preselects the supply type whose dictCode is "10"; if no entry matches, the row stays
        // empty and getData rejects it until the user picks one.
        mViewModel.dictData("Supply_type") {
            it.forEach { item ->
                if (item.dictCode == "10") {
                    supplyTypeViewHolder?.binding?.editType?.setText(
                        item.dictValue ?: ""
                    )
                    supplyTypeViewHolder?.data = item?.dictCode
                }
            }
        }

        //销售城市群
        cityGroupViewHolder?.binding?.editType?.setText(ListFirst.first(listLine)?.cityAgglomerationName.toString())

        //销售大区
        regionViewHolder?.binding?.editType?.setText(ListFirst.first(listLine)?.regionName.toString())

        //销售战区
        warZoneViewHolder?.binding?.editType?.setText(ListFirst.first(listLine)?.saleCenterName.toString())
    }

    fun setData(supply: SupplyEntity) {
        // Once an entity is stored, getData returns it unchanged and skips its checks and the map.
        editSupplyEntity = supply

        //所属路线
        lineViewHolder?.binding?.editType?.isEnabled = false
        lineViewHolder?.binding?.editType?.setText(supply.belongLineName ?: "")

        //关联经销商
        relationDealerViewHolder?.binding?.editType?.isEnabled = false
        relationDealerViewHolder?.data = supply.customerCode ?: ""
        relationDealerViewHolder?.binding?.editType?.setText(supply.customerName ?: "")

        //拜访计划
        linePlanViewHolder?.binding?.editType?.isEnabled = false
        // itemOrder here is a comma list of 1-based weekday positions: "1,3" reads labels 0 and 2
        // and shows 星期一、星期三. Any entry whose lookup throws is skipped by the empty catch.
        if (supply.cycleDays == 7) {
            val listOf = arrayListOf(
                "星期一",
                "星期二",
                "星期三",
                "星期四",
                "星期五",
                "星期六",
                "星期天"
            )
            val split = supply.itemOrder?.split(",")
            var finalVisitName = ""
            split?.forEachIndexed { index, s ->
                if (!TextUtils.isEmpty(s)) {
                    try {
                        val visitName = listOf[Utils.getInt(s) - 1]

                        // The separator depends on the split position, so only the first piece of
                        // itemOrder starts the text without 、.
                        finalVisitName = if (index != 0) "$finalVisitName、$visitName" else visitName
                    } catch (e: Exception) {

                    }
                }
            }
            linePlanViewHolder?.binding?.editType?.setText(
                finalVisitName
            )
        } else {
            // For other cycles, the plan entry whose dictCode equals itemOrder is shown by name,
            // and the row's data is left unset.
            if (!TextUtils.isEmpty(supply.visitPlanCode)) {
                mViewModel.planList(supply.visitPlanCode) { list ->
                    list.forEach { dictEntity ->
                        if (dictEntity.dictCode == supply.itemOrder.toString()) {
                            linePlanViewHolder?.binding?.editType?.setText(
                                dictEntity.dictValue
                            )
                        }
                    }
                }

            }
        }

        //所属业务员
        salesmanViewHolder?.binding?.edit?.isEnabled = false
        salesmanViewHolder?.binding?.edit?.setText(supply.fullName ?: "")

        //供货类型

        supplyTypeViewHolder?.binding?.editType?.isEnabled = false

        // Only the label is resolved from the dictionary; the stored code comes straight from
        // supply.supplyType.
        if (!TextUtils.isEmpty(supply.supplyType)) {
            mViewModel.dictData("Supply_type") { list ->
                list.forEach {
                    if (it.dictCode == supply.supplyType) {
                        supplyTypeViewHolder?.binding?.editType?.setText(
                            it.dictValue ?: ""
                        )
                        supplyTypeViewHolder?.data = supply.supplyType
                    }
                }
            }
        }

        //所属片区
        lineAreaViewHolder?.binding?.editType?.isEnabled = false
        // Area, city group, region and war zone names come straight from the record, with no
        // lookup.
        lineAreaViewHolder?.binding?.editType?.setText(supply.salesAreaName)

        //销售城市群
        cityGroupViewHolder?.binding?.editType?.isEnabled = false
        cityGroupViewHolder?.binding?.editType?.setText(supply.cityAgglomerationName)

        //销售大区
        regionViewHolder?.binding?.editType?.isEnabled = false
        regionViewHolder?.binding?.editType?.setText(supply.salesRegionName)

        //销售战区
        warZoneViewHolder?.binding?.editType?.isEnabled = false
        warZoneViewHolder?.binding?.editType?.setText(supply.salesWarZoneName)

    }

    companion object {
        fun create(
            baseFragment: BaseFragment,
            viewModel: TerminalDetailEditViewModel,
            viewGroup: ViewGroup
        ): TerminalLineChildViewHolder {
            val context = viewGroup.context
            // Inflating without attaching and then calling addView puts the card at the end of
            // viewGroup.
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_terminal_line_child_layout, viewGroup, false)
            val holder = TerminalLineChildViewHolder(baseFragment, viewModel, itemView)
            viewGroup.addView(holder.itemView)
            // Tagging the view with its holder lets code that walks viewGroup's children get back
            // to this holder.
            holder.itemView.setTag(holder)
            return holder
        }
    }

    /**
     * Stays null in create mode; setData sets it and so switches getData to edit mode.
     */
    var editSupplyEntity: SupplyEntity? = null

    /**
     *  关联经销商
     */
    fun customerCode(): String {
        // Returns the stored dealer code, or an empty string when no dealer is set or the rows are
        // not built yet.
        return relationDealerViewHolder?.data ?: ""
    }


    fun getData(): Any? {
        // In edit mode the loaded record is returned as it is, without reading any row.
        if (editSupplyEntity != null) {
            return editSupplyEntity
        }
        if (listLine.isNullOrEmpty()) {
            ToastUtils.showLong("当前账号无线路数据")
            return null
        }
        // The rows are checked in this order: supply type, dealer, salesman. The first one that
        // fails shows its toast and returns null, and the map is dropped.
        val paramMap: MutableMap<String, Any?> = HashMap()
        // 供货类型
        val supplyType = supplyTypeViewHolder?.data

        if (TextUtils.isEmpty(supplyType)) {
            ToastUtils.showLong("请选择供货类型")
            return null
        }

        paramMap["supplyType"] = supplyType
        paramMap["supplyTypeName"] = supplyTypeViewHolder?.binding?.editType?.text?.toString()?.trim()

        // 关联经销商/开户代表
        val dealerId = relationDealerViewHolder?.data
        if (TextUtils.isEmpty(dealerId)) {
            ToastUtils.showLong("请选择关联经销商")
            return null
        }
        paramMap["customerCode"] = dealerId
        paramMap["customerName"] = relationDealerViewHolder?.binding?.editType?.text?.toString()?.trim()

        // 关联业代
        val salesman = salesmanViewHolder?.binding?.edit?.text?.toString()?.trim()
        // The salesman text can come only from setNewData, the plan response or setData, because
        // the row is disabled.
        if (TextUtils.isEmpty(salesman)) {
            ToastUtils.showLong("请输入所属业务员")
            return null
        }

        // The user and position fields come from the first route entry, not from any row; userCode
        // and userName both take salesmanCOde.
        paramMap["userCode"] = listLine?.get(0)?.salesmanCOde
        paramMap["fullName"] = salesman
        paramMap["userName"] = listLine?.get(0)?.salesmanCOde
        paramMap["positionCode"] = listLine?.get(0)?.positionCode
        paramMap["positionName"] = listLine?.get(0)?.positionName

        //所属路线
        paramMap["belongLineCode"] = listLine?.get(0)?.lineCode
        paramMap["belongLineName"] = listLine?.get(0)?.lineName

        //所属片区
        paramMap["salesAreaCode"] = lineAreaViewHolder?.data
        paramMap["salesAreaName"] = lineAreaViewHolder?.binding?.editType?.text?.toString()?.trim()

        //拜访计划，未选择时不提交
        val value = linePlanViewHolder?.binding?.editType?.text?.toString()?.trim()

        // visitPlanCode holds the latest plan response, and cycleDays stays at its default 7 if no
        // response set it.
        if (!TextUtils.isEmpty(value)) {
            paramMap["visitPlanCode"] = visitPlanCode
            paramMap["cycleDays"] = cycleDays
            paramMap["itemOrder"] = linePlanViewHolder?.data
        }

        // The city group, region and war zone codes come from the first route entry and match the
        // names setNewData displayed.
        paramMap["cityAgglomerationName"] = listLine?.get(0)?.cityAgglomerationName
        paramMap["cityAgglomerationCode"] = listLine?.get(0)?.cityAgglomerationCode

        paramMap["salesRegionName"] = listLine?.get(0)?.regionName

        paramMap["salesRegionCode"] = listLine?.get(0)?.regionCode

        paramMap["salesWarZoneName"] = listLine?.get(0)?.saleCenterName

        paramMap["salesWarZoneCode"] = listLine?.get(0)?.saleCenterCode

        return paramMap
    }
}
