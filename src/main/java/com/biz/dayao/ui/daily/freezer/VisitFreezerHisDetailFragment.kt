package com.biz.dayao.ui.daily.freezer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.iwgang.simplifyspan.SimplifySpanBuild

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitFreezerHisDetailLayoutBinding
import com.biz.dayao.databinding.ItemFreezerDataLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckHisDetailItemEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyle2ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Shows one freezer stock-check history record as a read-only list. It loads the freezer status
 * dictionary first, then requests the detail, and builds one inflated row per freezer into the
 * binding's container.
 */
class VisitFreezerHisDetailFragment : BaseLiveDataFragment<VisitFreezerViewModel>() {

    /**
     * Assigned in initView from the already created view, so setFreezerData must not run before
     * initView has bound it.
     */
    private lateinit var binding: FragmentVisitFreezerHisDetailLayoutBinding
    /**
     * Maps status codes to display text. setStatusDict fills it and setFreezerData reads it to
     * label each row's status.
     */
    var dictMap = HashMap<String, String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitFreezerViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_visit_freezer_his_detail_layout

    override fun initView() {
        observeErrorLiveData(mViewModel)

        setTitle("历史盘点记录")
        // The record id comes from the hosting activity's intent and may be null; it is passed on
        // unchanged to the detail request.
        val id = activity?.intent?.getStringExtra("KEY_ID")

        binding = FragmentVisitFreezerHisDetailLayoutBinding.bind(requireView())
        // The observer hides the progress indicator. It stops early when the payload or its
        // freezerList is null, which leaves any rows already shown in place.
        mViewModel.freezerCheckHisDetailLiveData.observe(
            this@VisitFreezerHisDetailFragment
        ) {
            setProgressVisible(false)
            setFreezerData(it?.freezerList ?: return@observe)
        }

        // The indicator stays visible through both requests and is hidden only when a detail
        // payload arrives.
        setProgressVisible(true)

        // The status dictionary must be loaded before the history detail is requested
        mViewModel.dictData("freezer_status") {
            setStatusDict(it)
            mViewModel.freezerCheckHisDetail(id)
        }
    }

    fun setStatusDict(list: List<DictEntity>) {
        // Clearing first means a repeated dictionary load drops codes that are no longer sent. A
        // null code is stored under the key "", and if a code appears twice the later entry wins.
        dictMap.clear()
        for (entity in list) {
            dictMap[entity.dictCode ?: ""] = entity.dictValue ?: ""
        }
    }

    override fun initData() {

    }

    fun setFreezerData(list: List<VisitFreezerCheckHisDetailItemEntity>) {
        LogUtil.print("size:${list.size}")
        // Each emission rebuilds the whole list, so earlier rows are removed rather than
        // duplicated.
        binding.configProductList.removeAllViews()
        for ((index, entity) in list.withIndex()) {
            LogUtil.print("D:index:$index")
            val holder = FreezerViewHolder.create(binding.configProductList)

            holder.bindData(entity)
            // A null changeFreezerStatus counts as false. The status shown is the dictionary text
            // for the code, or the raw code when it is not in dictMap, or "" when the code is
            // null. For example, with dictMap {"1":"正常"}, code "1" shows "正常" and code "9" shows
            // "9".
            if (entity.changeFreezerStatus ?: false) {
                holder.binding.status.text =
                    entity.newFreezerStatus?.let { dictMap[it] } ?: entity.newFreezerStatus ?: ""
            } else {
                holder.binding.status.text =
                    entity.freezerStatus?.let { dictMap[it] } ?: entity.freezerStatus ?: ""
            }
            // Both action icons are hidden because history rows are display-only.
            holder.binding.iconEdit.visibility = View.GONE
            holder.binding.iconScan.visibility = View.GONE
        }

    }

    /**
     * Used outside any adapter. Each instance is created through create, which also attaches it to
     * the given parent.
     */
    private class FreezerViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val binding = ItemFreezerDataLayoutBinding.bind(itemView)

        companion object {
            fun create(viewGroup: ViewGroup): FreezerViewHolder {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_freezer_data_layout, viewGroup, false
                    )
                val holder = FreezerViewHolder(view)
                viewGroup.addView(holder.itemView)
                return holder
            }
        }

        fun bindData(data: VisitFreezerCheckHisDetailItemEntity) {

            // The child rows are rebuilt on each call and added in a fixed order: brand, spec,
            // year, device code, terminal, address, requirements, deposit, asset check and photos.
            binding.configChildList.removeAllViews()
            val viewGroup = binding.configChildList
            //品牌
            ChildStyle1ViewHolder.create(viewGroup).bindData("品牌", data.brand ?: "")
            //规格
            ChildStyle1ViewHolder.create(viewGroup).bindData("规格", data.spec ?: "")
            //年份
            ChildStyle1ViewHolder.create(viewGroup).bindData("年份", data.year ?: "")
            //设备编码
            val spannableBuild = SimplifySpanBuild()
                .append(data.deviceCode ?: "")
            // This is a three-way choice. Null gives a plain row, true adds "一致" in green, and
            // false adds "不一致" in red. The terminal row below follows the same rule.
            if (data.deviceCodeMatch == null) {
                ChildStyle1ViewHolder.create(viewGroup)
                    .bindData("设备编码", spannableBuild.build())
            } else if (data.deviceCodeMatch == true) {
                ChildStyle2ViewHolder.create(viewGroup)
                    .bindData(
                        "设备编码",
                        spannableBuild.build(),
                        "一致",
                        itemView.context.getCompatColor(R.color.color_00763E)
                    )
            } else {
                ChildStyle2ViewHolder.create(viewGroup)
                    .bindData(
                        "设备编码",
                        spannableBuild.build(),
                        "不一致",
                        itemView.context.getCompatColor(R.color.color_D90C35)
                    )
            }


            //投放终端
            if (data.terminalMatch == null) {
                ChildStyle1ViewHolder.create(viewGroup)
                    .bindData("投放终端", data.placeTerminalName ?: "")
            } else if (data.terminalMatch == true) {
                ChildStyle2ViewHolder.create(viewGroup)
                    .bindData(
                        "投放终端",
                        data.placeTerminalName ?: "", "一致",
                        itemView.context.getCompatColor(R.color.color_00763E)
                    )
            } else {
                ChildStyle2ViewHolder.create(viewGroup)
                    .bindData(
                        "投放终端",
                        data.placeTerminalName ?: "", "不一致",
                        itemView.context.getCompatColor(R.color.color_D90C35)
                    )
            }
            //冰柜地址
            if (data.offsetDistance == null) {
                // When an offset is present, it is added as an extra label on the row, so 35 shows
                // as "偏移35米".
                ChildStyle1ViewHolder.create(viewGroup)
                    .bindData("冰柜地址", data.placeAddress ?: "")
            } else {
                ChildStyle1ViewHolder.create(viewGroup)
                    .bindData("冰柜地址", data.placeAddress ?: "", "偏移" + data.offsetDistance + "米")
            }

            //陈列要求
            ChildStyle1ViewHolder.create(viewGroup).bindData("陈列要求", data.displayRequire ?: "")
            //进货要求
            ChildStyle1ViewHolder.create(viewGroup).bindData("进货要求", data.purchaseRequire ?: "")

            //收取押金
            ChildStyle1ViewHolder.create(viewGroup).bindData("收取押金", data.deposit.toString())

            //资产盘点
            ChildStyle1ViewHolder.create(viewGroup)
                .bindData("资产盘点", data.assetsCheckInfo.toString())

            //冰柜照片
            ChildStyleImageViewHolder.create(viewGroup)
                .bindData("盘点照片", 3,
                    data.pictureList?.map { it?.serviceImageUrl() ?: "" } ?: Lists.newArrayList()
                )

        }

    }
}
