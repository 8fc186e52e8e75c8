/*
 * Shows a terminal's tags as a three-column grid and lets the user toggle one dictionary-defined
 * tag. show() leaves only the tag card visible. bindData() loads the "Terminal_label" dictionary
 * and merges it with the terminal's current tags into DataTagEntity rows for DataStatusAdapter. It
 * also installs a click handler that fetches the terminal's JSON, rewrites its tagList and sends
 * it back through the view model. listExists is filled while the rows are built and is read by
 * that click handler as the tags every update must keep.
 */
package com.biz.dayao.ui.work.customer

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTerminalTagLayoutBinding
import com.biz.dayao.entity.rep.TagEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParser

class TerminalDetailTagViewHolder(val baseFragment: BaseFragment, itemView: View) :
    BaseViewHolder(itemView) {
    var binding = FragmentTerminalDetailLayoutBinding.bind(itemView)
    private val adapter: DataStatusAdapter by lazy { DataStatusAdapter() }
    /**
     * Terminal tags whose type is not a dictionary code; they are shown read-only and copied
     * unchanged into every tagList sent on update.
     */
    var listExists = ArrayList<Any>()

    init {
        binding.configListTag.layoutManager = GridLayoutManager(itemView.context, 3)
        binding.configListTag.adapter = adapter
        // Existing decorations are removed first, so only the spacing decoration added below
        // applies to the grid.
        if (binding.configListTag.itemDecorationCount > 0) {
            for (i in binding.configListTag.itemDecorationCount - 1 downTo 0) {
                binding.configListTag.removeItemDecorationAt(i)
            }
        }
        binding.configListTag.addItemDecoration(object :
            Y_DividerItemDecoration(itemView.context) {
            // All three side lines are transparent, so they act only as gaps of the given widths
            // around an item.
            private fun divider(left: Float, right: Float, bot: Float): Y_Divider {
                val builder = Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        bot,
                        0f,
                        0f
                    )
                return builder.create()
            }

            // Every grid item gets a bottom gap of 5 and no side gaps.
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 0f, 5f)
            }
        })
    }

    fun show() {
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.GONE
        binding.cardTag.visibility = View.VISIBLE
        binding.cardFreezer.visibility = View.GONE
    }

    fun bindData(
        terminalCode: String?,
        viewModel: CustomerListViewModel,
        list: List<TagEntity>?,
        onRefresh: () -> Unit
    ) {
        listExists.clear()
        viewModel.dictData("Terminal_label") { dictEntities ->
            LogUtil.print("Terminal_label:${GsonUtil.toJson(dictEntities)}")
            // Dictionary codes are the editable tag types; a null code is stored as an empty
            // string.
            val tagTypeSet = hashSetOf<String>()
            dictEntities.forEach { dict ->
                tagTypeSet.add(dict.dictCode ?: "")
            }
            val tagListSet = hashSetOf<String>()
            val dataList = ArrayList<DataTagEntity>()
            // For example, with codes {A, B} and current tags A and freezer, listExists holds the
            // freezer tag and tagListSet holds A. The rows become freezer (read-only, green), A
            // (selected) and B (unselected).
            list?.forEach {
                if (tagTypeSet.contains(it.tagType)) {
                    tagListSet.add(it.tagType ?: "")
                } else {
                    listExists.add(it)
                    // Read-only rows carry an empty code; only the type "freezer" is drawn green.
                    dataList.add(
                        DataTagEntity(
                            it.tagDescription, "", true, false,
                            "freezer" == it.tagType
                        )
                    )
                }
            }
            // One editable row per dictionary entry, placed after all read-only rows; it starts
            // selected when the terminal already has that tag type.
            dictEntities.forEach {
                dataList.add(
                    DataTagEntity(
                        it.dictValue,
                        it.dictCode,
                        tagListSet.contains(it.dictCode),
                        true,
                        false
                    )
                )
            }
            adapter.setNewInstance(dataList)
        }
        // Set on each bindData call, replacing the adapter's previous listener.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Read-only rows only show a toast and send nothing.
            if (!item.isEdit) {
                ToastUtils.showLong("不可编辑")
                return@setOnItemClickListener
            }
            baseFragment.setProgressVisible(true)
            // The full terminal JSON is fetched so the update sends every other field back as
            // received; a null result shows a failure toast.
            viewModel.terminalDetailJson(terminalCode) { element ->
                baseFragment.setProgressVisible(false)
                if (element == null) {
                    ToastUtils.showLong("编辑失败")
                    return@terminalDetailJson
                }
                try {
                    // Rebuild the tag list: non-editable tags plus the clicked tag if it becomes selected
                    element.asJsonObject.remove("tagList")
                    val list = ArrayList<Any>()
                    if (listExists.size > 0) {
                        list.addAll(listExists)
                    }
                    // Only the clicked tag is added. Selecting one editable tag therefore drops
                    // any other editable tag from the terminal, and clicking a selected tag sends
                    // just the read-only tags, removing it.
                    if (!item.isSelect) {
                        val map = hashMapOf<String, String>()
                        map["tagType"] = item.code ?: ""
                        map["tagDescription"] = item.title ?: ""
                        list.add(map)
                    }
                    // The mixed list of read-only TagEntity objects and maps is serialized and
                    // parsed back into a JsonElement so it can be added to the object.
                    element.asJsonObject.add(
                        "tagList",
                        JsonParser().parse(GsonUtil.toJson(list))
                    )
                    baseFragment.setProgressVisible(true)
                    viewModel.terminalUpdate(element) {
                        baseFragment.setProgressVisible(false)
                        ToastUtils.showLong("修改成功")
                        onRefresh()
                        // The new state is read before clearSelect resets every editable row,
                        // giving the single-selection state that matches the tagList just sent.
                        val select = !item.isSelect
                        adapter.clearSelect()
                        item.isSelect = select
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    // asJsonObject throws when the fetched element is not a JSON object; that ends
                    // here with the progress indicator already hidden.
                    ToastUtils.showLong("编辑失败")
                }
            }
        }
    }


    /**
     * One grid row: isEdit marks dictionary tags that a click may toggle, and isGreen is used only
     * for read-only rows.
     */
    class DataTagEntity(
        var title: String?,
        var code: String?,
        var isSelect: Boolean,
        var isEdit: Boolean,
        var isGreen: Boolean = false
    )


    private class DataStatusAdapter : BaseQuickAdapter<DataTagEntity, TabViewHolder>(
        R.layout.item_terminal_tag_layout
    ) {

        override fun convert(holder: TabViewHolder, item: DataTagEntity) {
            holder.bindData(item, false)
        }

        /**
         * Only editable rows are reset; read-only rows keep their flags.
         */
        fun clearSelect() {
            data?.forEach {
                if (it.isEdit) {
                    it.isSelect = false
                }
            }
        }
    }


    private class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTerminalTagLayoutBinding.bind(itemView)

        fun bindData(
            it: DataTagEntity,
            isDel: Boolean
        ) {
            binding.title.text = it.title ?: ""
            binding.del.visibility = View.GONE
            // Editable rows are styled by selection and read-only rows by isGreen; the delete view
            // is always hidden.
            if (it.isEdit) {
                if (it.isSelect) {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_select)
                } else {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_D7D7D7))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_unselect)
                }
            } else {
                if (it.isGreen) {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_00a858))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_green)
                } else {
                    binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_FF7700))
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_terminal_tag_enable)
                }
            }
        }
    }
}
