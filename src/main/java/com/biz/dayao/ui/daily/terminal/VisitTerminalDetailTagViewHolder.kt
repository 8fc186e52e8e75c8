package com.biz.dayao.ui.daily.terminal

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTerminalTagLayoutBinding
import com.biz.dayao.entity.rep.TagEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParser

/**
 * View holder that reuses the terminal detail layout to show only its tag card: a three-column
 * grid where dictionary-backed tags can be toggled and saved through the view model, while every
 * other tag on the terminal is shown read-only and kept unchanged on save.
 */
class VisitTerminalDetailTagViewHolder(val baseFragment: BaseFragment, itemView: View) :
    BaseViewHolder(itemView) {
    var binding: FragmentVisitTerminalDetailLayoutBinding = FragmentVisitTerminalDetailLayoutBinding.bind(itemView)
    /**
     * Created on first access, which happens in init when the adapter is attached to the grid.
     */
    private val adapter: DataStatusAdapter by lazy {
        DataStatusAdapter()
    }

    init {
        binding.configListTag.layoutManager = GridLayoutManager(itemView.context,3)
        binding.configListTag.adapter = adapter

        // Clears any decorations already on the list, so the spacing decoration added below is the
        // only one and the gaps do not grow.
        binding.configListTag.takeIf {
            it.itemDecorationCount > 0
        }?.let {
            // Removes from the last index down, so each removal leaves the indices still to be
            // removed unchanged.
            for (index in it.itemDecorationCount - 1 downTo 0) {
                it.removeItemDecorationAt(index)
            }
        }
        val decoration = object : Y_DividerItemDecoration(itemView.context) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every cell gets transparent lines with zero left and right width and a bottom
                // width of 5f, giving a gap between rows but none between columns.
                return divider(0f,0f,5f)
            }

            private fun divider(left:Float,
                                right:Float,
                                bottom:Float):Y_Divider{
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(itemView.context,android.R.color.transparent), left, 0f,0f)
                    .setRightSideLine(true, ContextCompat.getColor(itemView.context,android.R.color.transparent), right, 0f,0f)
                    .setBottomSideLine(true, ContextCompat.getColor(itemView.context,android.R.color.transparent), bottom, 0f,0f)
                    .create()
            }

        }
        binding.configListTag.addItemDecoration(decoration)
    }

    /**
     * The layout also holds other detail sections; this hides all of them so only the tag card is
     * visible.
     */
    fun show() {
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.VISIBLE
        binding.cardFreezer.visibility = View.GONE
        binding.cardInspectionResult.visibility = View.GONE
        binding.configList.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
    }

    /**
     * Raw TagEntity objects of the read-only tags from the latest bindData, sent back unchanged in
     * tagList on every save so editing one tag does not drop them.
     */
    private val listExists = arrayListOf<Any>()

    fun bindData(
        terminalCode: String?,
        viewModel: VisitViewModel,
        list: List<TagEntity>?,
        onRefresh: () -> Unit
    ) {
        listExists.clear()
        // The grid is filled asynchronously once dictionary entries arrive. Read-only tags come
        // first, then one entry per dictionary code. For example, codes A and B with terminal tags
        // [A, freezer] give: freezer (read-only, green), A (selected), B (unselected).
        viewModel.dictData("Terminal_label"){
            LogUtil.print("Terminal_label:"+ GsonUtil.toJson(it))
            // A null dictCode is stored as an empty code.
            val  listCode = HashSet<String>()
            it?.forEach { codeEntity ->
                listCode.add(codeEntity.dictCode?: "")
            }

            // Tags of a dictionary type mark that entry as selected; all other tags are kept as read-only entries
            val  listSelect = HashSet<String>()
            val dataList = arrayListOf<DataTagEntity>()
            list?.forEach { tagEntity ->
                if (listCode.contains(tagEntity.tagType)){
                    listSelect.add(tagEntity.tagType?:"")
                }else{
                    listExists.add(tagEntity)
                    val isFreezer = "freezer" ==tagEntity.tagType
                    dataList.add(
                        DataTagEntity(tagEntity.tagDescription,"",true,false,
                        isFreezer
                        )
                    )
                }
            }
            // Each dictionary entry is listed even when no terminal tag uses its code.
            it?.forEach { codeEntity ->
                val isSelect = listSelect.contains(codeEntity.dictCode)
                dataList.add(
                    DataTagEntity(codeEntity.dictValue,
                        codeEntity.dictCode,isSelect,true
                    )
                )
            }
            adapter.setNewInstance(dataList)
        }

        // Each bindData sets a new listener that replaces the previous one, so it uses the latest
        // terminalCode and viewModel.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // Read-only entries only show a toast and leave the data unchanged.
            if (!data.isEdit)ToastUtils.showLong("不可编辑").also{
                return@setOnItemClickListener
            }
            baseFragment.setProgressVisible(true)
            // Fetches the terminal's current JSON, rewrites its tagList and posts the whole object
            // back.
            viewModel.terminalDetailJson(terminalCode) {
                baseFragment.setProgressVisible(false)
                // A null response shows a failure toast and stops without saving.
                it?:ToastUtils.showLong("编辑失败").also{return@terminalDetailJson}
                try {
                    it.asJsonObject.remove("tagList")
                    // The new tagList holds the read-only tags plus at most one dictionary tag.
                    // Tapping an unselected tag makes it the single selected one. Tapping the
                    // selected tag removes all dictionary tags.
                    val list = arrayListOf<Any>()
                    if (listExists.size>0){
                        list.addAll(listExists)
                    }
                    if (!data.isSelect){
                        val map = HashMap<String,String>()
                        map["tagType"]=data.code?:""
                        map["tagDescription"]=data.title?:""
                        list.add(map)
                    }

                    // Converts the list to JSON text and parses it back into a JsonElement so it
                    // can be attached to the fetched object.
                    it.asJsonObject.add("tagList",JsonParser().parse(GsonUtil.toJson(list)))
                    baseFragment.setProgressVisible(true)
                    viewModel.terminalUpdate(it){
                        baseFragment.setProgressVisible(false)
                        ToastUtils.showLong("修改成功")
                        onRefresh()
                        // Computed before clearSelect, because clearSelect also resets this item's
                        // isSelect.
                        val selected = !data.isSelect
                        adapter.clearSelect()
                        data.isSelect = selected
                        adapter.notifyDataSetChanged()
                    }
                }catch (e:java.lang.Exception){
                    ToastUtils.showLong("编辑失败")
                }


            }

        }
    }

    internal class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTerminalTagLayoutBinding.bind(itemView)
        /**
         * Editable tags use the select or unselect style based on isSelect. Read-only tags use the
         * green style when isGreen is set and the orange "enable" style otherwise. The delete view
         * is always hidden.
         */
        fun bindData(data: DataTagEntity, isDel: Boolean) {
            binding.title.text = data.title ?: ""
            binding.del.visibility = View.GONE
            if (data.isEdit) {
                if (data.isSelect) {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_select)
                } else {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_D7D7D7))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_unselect)
                }
            } else {
                if (data.isGreen) {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_00a858))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_green)
                }else{
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_FF7700))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_enable)
                }

            }
        }
    }

    internal class DataStatusAdapter :
        BaseQuickAdapter<DataTagEntity, TabViewHolder>(R.layout.item_terminal_tag_layout) {
        override fun convert(holder: TabViewHolder, item: DataTagEntity) {
            holder.bindData(item, false)
        }

        /**
         * Only editable entries are reset. Read-only entries keep the isSelect value of true they
         * were built with.
         */
        internal fun clearSelect() {
            data?.forEach {
                if (it.isEdit) it.isSelect = false
            }
        }
    }

    /**
     * isEdit separates dictionary entries from read-only ones, and isGreen is set only for
     * read-only tags of type "freezer".
     */
    class DataTagEntity(var title: String?, var code:String?, var isSelect: Boolean, var isEdit: Boolean,var isGreen:Boolean = false)
}
