/*
 * Fills a terminal visit detail item from a VisitTerminalDetailEntity. show() sets which cards are
 * visible, and bindData rebuilds the config rows and supply rows. Each row is appended to its
 * container in call order, so the order of the create calls is the order on screen. Fields stored
 * as dictionary codes get an empty row first, and the text is filled in when the view model's
 * dictData callback returns the matching dictionary.
 */
package com.biz.dayao.ui.daily.terminal

import android.text.TextUtils
import android.view.View
import com.biz.dayao.databinding.FragmentVisitTerminalDetailLayoutBinding
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ui.work.customer.TerminalDetailLineChildViewHolder
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * mViewModel serves two purposes: dictData lookups for coded fields, and it is passed into every
 * supply-line holder.
 */
class VisitTerminalDetailViewHolder(itemView: View,val mViewModel: TerminalDetailEditViewModel) :BaseViewHolder(itemView){

    var binding: FragmentVisitTerminalDetailLayoutBinding = FragmentVisitTerminalDetailLayoutBinding.bind(itemView)
    /**
     * Holds the last entity passed to bindData, which reads it both here and through its own
     * parameter of the same value.
     */
    private var data:VisitTerminalDetailEntity? = null

    /**
     * Only sets visibility, so it can run before or after bindData; the report, tag and freezer
     * cards stay hidden.
     */
    fun show(){
        binding.cardDetail1.visibility = View.VISIBLE
        binding.lineList.visibility = View.VISIBLE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.GONE
        binding.cardFreezer.visibility = View.GONE
        binding.cardInspectionResult.visibility = View.VISIBLE
        binding.configList.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
    }

    fun bindData(data: VisitTerminalDetailEntity?) {
        this.data = data
        val configList = binding.configList1
        // Clears the rows from any earlier bind, so rebinding the holder does not stack duplicate
        // rows.
        configList.removeAllViews()

        //终端名称
        val name = ChildStyle3ViewHolder.create(configList)
        name.bindData("终端名称",this.data?.terminalName?:"")
        //终端地址
        val address = ChildStyle3ViewHolder.create(configList)
        address.bindData("终端地址",data?.terminalAddress?:"")
        //省市区
        val areaHolder = ChildStyle3ViewHolder.create(configList)
        // Each missing part becomes empty, so an entity with no area names shows "--".
        val area = "${data?.provinceName?:""}-${data?.cityName?:""}-${data?.districtName?:""}"
        areaHolder.bindData("省市区",area)
        //门头照
        val imgs = ChildStyleImageViewHolder.create(configList)
        // One image path goes in the list, or an empty string when there is none; 3 is passed
        // through unchanged to the image row.
        imgs.bindData("门头照",3, Lists.newArrayList(data?.shopImagePath?:""))
        //终端渠道
        var s = data?.firstChannelName?:""
        // Second and third channel names are appended with "-" only when non-empty, so first "A",
        // second empty and third "C" gives "A-C".
        if(!TextUtils.isEmpty(data?.secondChannelName?:"")){
            s = "${s}-${data?.secondChannelName?:""}"
        }
        if(!TextUtils.isEmpty(data?.thirdChannelName?:"")){
            s = "${s}-${data?.thirdChannelName?:""}"
        }

        val channel = ChildStyle3ViewHolder.create(configList)
        channel.bindData("终端渠道",s)
        //联系人姓名
        val contactName = ChildStyle3ViewHolder.create(configList)
        // Name and phone both come from the single contact returned by ListFirst.first; a null
        // result gives an empty value.
        contactName.bindData("联系人姓名",ListFirst.first(data?.contacts)?.contactName?:"")
        //联系人电话
        val contactPhone = ChildStyle3ViewHolder.create(configList)
        contactPhone.bindData("联系人电话",ListFirst.first(data?.contacts)?.contactPhone?:"")
        //营业执照注册号
        val licenseRegisterNumber = ChildStyle3ViewHolder.create(configList)
        licenseRegisterNumber.bindData("营业执照注册号",this.data?.licenseRegisterNumber?:"")
        //营业执照法人
        val licensePersonName = ChildStyle3ViewHolder.create(configList)
        licensePersonName.bindData("营业执照法人",this.data?.licensePersonName?:"")
        //终端等级
        val terminalLevel = ChildStyle3ViewHolder.create(configList)
        // The value starts empty and stays empty unless a dictionary entry's code equals
        // terminalLevel.
        terminalLevel.bindData("终端等级","")
        mViewModel.dictData("mdm_terminal_level") { it ->
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.terminalLevel){
                    // Every match overwrites the text, so if two entries share a code, the last
                    // one wins.
                    terminalLevel.binding.childValue.text = dict.dictValue?:""
                }
            }
        }

        val type = ChildStyle3ViewHolder.create(configList)
        //终端类型
        mViewModel.dictData("terminal_type") { it ->
            type.bindData("终端类型","")
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.terminalType){
                    type.binding.childValue.text = dict.dictValue?:""
                }
            }
        }
        //是否铺市
        val isMarket = ChildStyle3ViewHolder.create(configList)
        isMarket.bindData("是否铺市","")
        mViewModel.dictData("yes_or_no") { it ->
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.openMarket){
                    isMarket.binding.childValue.text = dict.dictValue?:""
                }
            }
        }
        //组别
        val groupCode = ChildStyle3ViewHolder.create(configList)
        groupCode.bindData("组别","")
        // groupCode and strip are resolved the same way, using the Chain_type and Chain_brand
        // dictionaries.
        mViewModel.dictData("Chain_type") { it ->
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.groupCode){
                    groupCode.binding.childValue.text = dict.dictValue?:""
                }
            }
        }

        //条系
        val strip = ChildStyle3ViewHolder.create(configList)
        strip.bindData("条系","")
        mViewModel.dictData("Chain_brand") { it ->
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.strip){
                    strip.binding.childValue.text = dict.dictValue?:""
                }
            }
        }


        //餐饮桌数
        val numberOfFood = ChildStyle3ViewHolder.create(configList)
        numberOfFood.bindData("餐饮桌数",this.data?.numberOfFood?:"")
        //门店面积
        val storeArea = ChildStyle3ViewHolder.create(configList)
        storeArea.bindData("门店面积",this.data?.storeArea?:"")
        //附近场所
        val nearbyPlace = ChildStyle3ViewHolder.create(configList)
        nearbyPlace.bindData("附近场所","")
        mViewModel.dictData("Nearby_places") { it ->
            it.forEachIndexed { _, dict ->
                if(dict.dictCode == data?.nearbyPlace){
                    nearbyPlace.binding.childValue.text = dict.dictValue?:""
                }
            }
        }

        //供货信息
        val list = binding.lineList
        // Supply rows are rebuilt from scratch on each bind, just like the config rows.
        list.removeAllViews()

        this.data?.supplys?.forEachIndexed { index, supplie ->
            val holder = TerminalDetailLineChildViewHolder.create(mViewModel,list);
            holder.bindData(supplie)
            // The first row keeps the holder's own title; later rows are numbered from 2, so index
            // 1 shows "关系2".
            if(index > 0){
                holder.binding.title2.text = "关系${index+1}"
            }
        }
    }

}
