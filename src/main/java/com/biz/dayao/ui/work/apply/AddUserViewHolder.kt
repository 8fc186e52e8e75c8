/*
 * Renders one form row with a title, an optional required marker and a two-column grid of string
 * tags, and reports tag taps to the caller. Construction wires the grid, adapter and a spacing
 * decoration once. bindData then sets the title, the marker and the tap forwarding, and bindUser
 * or bindAddUser fill the grid. Null or empty strings are never shown as tags. The create factory
 * inflates the row and adds it to the given parent.
 */
package com.biz.dayao.ui.work.apply

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildItemAddUserBinding
import com.biz.dayao.databinding.ChildItemAddUserTagBinding
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddUserViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {

    var binding: ChildItemAddUserBinding = ChildItemAddUserBinding.bind(itemView)
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler. It receives the
     * tapped tag's adapter position.
     */
    var onItemClick: (Int) -> Unit = {}
    private val adapter: DataStatusAdapter by lazy {
        DataStatusAdapter()
    }

    init {
        binding.editList.layoutManager = GridLayoutManager(itemView.context, 2)
        binding.editList.adapter = adapter

        // Removing from the last index down keeps the indices valid, so exactly one decoration
        // remains once the new one is added.
        if (binding.editList.itemDecorationCount > 0) {
            for (i in binding.editList.itemDecorationCount - 1 downTo 0) {
                binding.editList.removeItemDecorationAt(i)
            }
        }
        binding.editList.addItemDecoration(object :
            Y_DividerItemDecoration(itemView.context) {

            private fun divider(leftDp: Float, rightDp: Float, bottomDp: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        leftDp,
                        0f,
                        0f
                    ) //两边有偏移量
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        rightDp,
                        0f,
                        0f
                    ) //两边有偏移量
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(itemView.context, android.R.color.transparent),
                        bottomDp,
                        0f,
                        0f
                    )
                    .create()
            }

            // Every tag gets 5 below. Positions 2, 5, 8 and so on satisfy (p+1)%3==0 and get no
            // right gap. Positions 0 and 1 give 1 and 2 and get 10 on the right.
            override fun getDivider(itemPosition: Int): Y_Divider {
                //每第三个Item右侧不留间距
                return if ((itemPosition + 1) % 3 == 0) {
                    return divider(0f, 0f, 5f)
                } else {
                    divider(0f, 10f, 5f)
                }
            }
        })
    }

    /**
     * Calling this again replaces the previous adapter listener. The lambda reads onItemClick when
     * a tap happens, so reassigning onItemClick afterwards still takes effect. A null title shows
     * as empty text, and isRequired=false hides the marker with GONE, so it takes no space.
     */
    fun bindData(isRequired: Boolean, titleString: String?) {
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick.invoke(position)
        }
        binding.titleUnit.visibility = if (isRequired) View.VISIBLE else View.GONE
        binding.title.text = titleString ?: ""
    }

    /**
     * Replaces all tags at once. A null list clears the grid, and null or empty entries are
     * dropped, so ["x", "", null] shows one tag.
     */
    fun bindUser(list: List<String?>?) {
        val dataList = ArrayList<String>()
        list?.forEach {
            if (!TextUtils.isEmpty(it)) {
                dataList.add(it!!)
            }
        }
        adapter.setNewInstance(dataList)
    }

    /**
     * Adds one tag at the end while keeping the current ones. Null or empty input changes nothing.
     */
    fun bindAddUser(data: String?) {
        if (!TextUtils.isEmpty(data)) {
            adapter.addData(data!!)
        }
    }

    private class DataStatusAdapter :
        BaseQuickAdapter<String, TabViewHolder>(R.layout.child_item_add_user_tag) {
        override fun convert(holder: TabViewHolder, item: String) {
            holder.bindData(item)
        }
    }

    private class TabViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        val binding: ChildItemAddUserTagBinding = ChildItemAddUserTagBinding.bind(itemView)

        fun bindData(data: String) {
            binding.title.text = data.toString()
        }
    }

    companion object {
        /**
         * Inflates without attaching, then calls addView itself, so the returned holder's view is
         * already a child of viewGroup.
         */
        fun create(viewGroup: ViewGroup): AddUserViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.child_item_add_user, viewGroup, false)
            val holder = AddUserViewHolder(view)
            viewGroup.addView(holder.itemView)
            return holder
        }
    }
}
