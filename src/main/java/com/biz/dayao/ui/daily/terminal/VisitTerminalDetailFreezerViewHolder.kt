/*
 * Renders the freezer section of a terminal visit detail page inside a shared detail layout.
 * show() hides every other card of that layout and reveals only the freezer card, setStatusDict
 * fills a code-to-label map, and bindData rebuilds one inflated freezer block per entity from that
 * map. Status labels are resolved from dictMap only while bindData runs, so setStatusDict must
 * come first for labels to appear; a later dictionary update does not relabel blocks already
 * drawn.
 */
package com.biz.dayao.ui.daily.terminal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTerminalFreezerDataLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitTerminalDetailFreezerViewHolder(itemView: View): BaseViewHolder(itemView) {
    /**
     * Binds the full detail layout, so this holder reaches cards it does not fill, which show()
     * relies on to hide them.
     */
    var binding = FragmentVisitTerminalDetailLayoutBinding.bind(itemView)
    /**
     * Keys are dictCode and values are dictValue, with nulls turned into empty strings, so a later
     * entry with the same code overwrites an earlier one.
     */
    var dictMap = hashMapOf<String, String>()


    /**
     * Toggles visibility only and binds nothing; call it before or after bindData.
     */
    fun show(){
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.GONE
        binding.cardFreezer.visibility = View.VISIBLE
        binding.cardInspectionResult.visibility = View.GONE
        binding.configList.visibility =  View.GONE
        binding.btnSubmit.visibility = View.GONE
    }

    fun bindData(list: List<VisitFreezerCheckEntity>?) {
        // Clearing first keeps repeated binds from stacking duplicate freezer blocks; a null list
        // leaves the container empty.
        binding.configListFreezer.removeAllViews()
        list?.forEach {
            FreezerViewHolder.create(binding.configListFreezer).bindData(it, dictMap)
        }
    }

    fun setStatusDict(list: List<DictEntity>) {
        // Clearing drops codes from a previous dictionary that the new list lacks.
        dictMap.clear()
        list.forEach {
            dictMap[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    private class FreezerViewHolder(itemView: View): BaseViewHolder(itemView) {
        companion object {
            /**
             * Inflates without attaching and then adds the view itself, so each call appends one
             * block to the end of the container.
             */
            fun create(viewGroup: ViewGroup): FreezerViewHolder {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_terminal_freezer_data_layout, viewGroup, false)
                val viewHolder = FreezerViewHolder(itemView)
                viewGroup.addView(viewHolder.itemView)
                return viewHolder
            }
        }
        val binding = ItemTerminalFreezerDataLayoutBinding.bind(itemView)

        fun bindData(data: VisitFreezerCheckEntity, dictMap: HashMap<String, String>) {
            val parent = binding.configChildList
            // Clearing keeps rebinding the same block from duplicating its rows.
            parent.removeAllViews()
            ChildStyle1ViewHolder.create(parent).bindData("品牌", data.brand ?: "")
            ChildStyle1ViewHolder.create(parent).bindData("规格", data.spec ?: "")
            ChildStyle1ViewHolder.create(parent).bindData("年份", data.year ?: "")
            ChildStyle1ViewHolder.create(parent).bindData("设备编码", data.deviceCode ?: "")
            ChildStyle1ViewHolder.create(parent).bindData("型号", "")
            // A non-empty newFreezerStatus wins over freezerStatus, and an unknown code shows an
            // empty label; e.g. newFreezerStatus "" and freezerStatus "A" with map {A→Idle} shows
            // "Idle".
            ChildStyle1ViewHolder.create(parent).bindData("冰柜状态", if(!TextUtils.isEmpty(data.newFreezerStatus)){
                if(dictMap.containsKey(data.newFreezerStatus)){
                    dictMap[data.newFreezerStatus] ?: ""
                } else{
                    ""
                }
            } else{
                if(dictMap.containsKey(data.freezerStatus)){
                    dictMap[data.freezerStatus] ?: ""
                } else{
                    ""
                }
            })
            // Null picture entries become empty URLs and a null picture list becomes an empty
            // list, so the image row is always created.
            ChildStyleImageViewHolder.create(parent).bindData("冰柜照片", 3, data.freezerCheckPictureList?.map { it?.serviceImageUrl() ?: "" } ?: Lists.newArrayList())
        }
    }
}
