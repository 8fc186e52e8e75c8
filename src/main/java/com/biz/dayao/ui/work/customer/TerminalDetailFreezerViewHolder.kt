/*
 * Reuses the terminal-detail layout as a freezer-only card and fills it with one row group per
 * freezer check. `show` hides the other cards and reveals the freezer card. `bindData` rebuilds
 * the freezer rows from a list of entities. `setStatusDict` builds a code-to-label map, and the
 * private `FreezerViewHolder` reads that map when it binds each freezer. The map is read at bind
 * time, so `setStatusDict` has to run before `bindData` for status labels to appear. Each row
 * group inflates itself and attaches to the container on creation.
 */
package com.biz.dayao.ui.work.customer

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTerminalFreezerDataLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TerminalDetailFreezerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Bound eagerly, so `itemView` has to come from the terminal-detail layout.
     */
    var binding = FragmentTerminalDetailLayoutBinding.bind(itemView)
    /**
     * Starts empty, and any status code missing from it shows as a blank status.
     */
    var dictMap: HashMap<String, String> = HashMap()
    fun show() {
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.GONE

        binding.cardFreezer.visibility = View.VISIBLE
    }

    /**
     * 绑定 数据
     */
    fun bindData(freezers: List<VisitFreezerCheckEntity>?) {
        // Clearing first makes a rebind replace the rows instead of appending to them; a null list
        // leaves the card empty.
        binding.configListFreezer.removeAllViews()
        freezers?.let {
            it.forEach {
                FreezerViewHolder.create(binding.configListFreezer).bindData(it,dictMap)
            }
        }

    }

    fun setStatusDict(dict: List<DictEntity>) {
        // Replaces the whole map, so only the newest dictionary applies. A null code is stored
        // under "", and for duplicate codes the later entry wins: `A→X` followed by `A→Y` leaves
        // `A→Y`.
        dictMap.clear()
        dict.forEach {
            dictMap[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }


    private class FreezerViewHolder(itemView: View) : BaseViewHolder(itemView) {


        companion object {
            fun create(viewGroup: ViewGroup): FreezerViewHolder {
                // Inflates with `attachToRoot` false and then adds the view itself, so the holder
                // is already in the parent when `create` returns.
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_terminal_freezer_data_layout,
                    viewGroup, false
                )
                val freezerViewHolder = FreezerViewHolder(view)
                viewGroup.addView(freezerViewHolder.itemView)
                return freezerViewHolder
            }
        }


        val binding: ItemTerminalFreezerDataLayoutBinding =
            ItemTerminalFreezerDataLayoutBinding.bind(itemView)

        fun bindData(
            freezer: VisitFreezerCheckEntity,
            dictMap: HashMap<String, String>
        ) {
            // Clears the child rows so rebinding one freezer does not duplicate its fields.
            binding.configChildList.removeAllViews()
            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("品牌",freezer.brand?:"")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("规格",freezer.spec?:"")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("年份",freezer.year?:"")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("设备编码",freezer.deviceCode?:"")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("型号","")

            var status =""
            // A non-empty `newFreezerStatus` takes precedence over `freezerStatus`. For example,
            // with new "2", old "1" and map {"1":"a","2":"b"}, the label is "b". A code that is
            // not in the map leaves the label "".
            if (!TextUtils.isEmpty(freezer.newFreezerStatus)){
                if (dictMap.containsKey(freezer.newFreezerStatus)){
                    status = dictMap[freezer.newFreezerStatus]?:""
                }
            }else{
                if (dictMap.containsKey(freezer.freezerStatus)){
                    status = dictMap[freezer.freezerStatus]?:""
                }
            }
            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("冰柜状态",status)



            // A null picture list becomes an empty list, and a null entry becomes "", so the list
            // keeps its positions.
            val list: List<String> = freezer.freezerCheckPictureList?.map {
                it?.serviceImageUrl() ?: ""
            } ?: Lists.newArrayList<String>()
            ChildStyleImageViewHolder.create(binding.configChildList)
                .bindData("冰柜照片", 3, list)
        }

    }
}
