/*
 * Holds a start and end time pair beside a title, with an optional required marker. Each setter
 * shows a display string in its TextView and keeps a separate raw value in startTime or endTime
 * for callers to read back. clearData empties both the texts and the values.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.ChildTimeRangeSelectBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//时间范围选择
class ChildTimeRangeSelectViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ChildTimeRangeSelectBinding = ChildTimeRangeSelectBinding.bind(itemView)
    var dataParent: String? = null

    var startTime: String? = ""
    var endTime: String? = ""
    // Callers also read these as getStartTime() and getEndTime().
    @JvmName("getStartTimeValue") fun getStartTime(): String? = startTime
    @JvmName("getEndTimeValue") fun getEndTime(): String? = endTime


    companion object {
        fun create(viewGroup: ViewGroup): ChildTimeRangeSelectViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.child_time_range_select, viewGroup, false)
            val holder = ChildTimeRangeSelectViewHolder(itemView)
            viewGroup.addView(holder.itemView)
            return holder
        }
    }

    fun bindData(required: Boolean, title: String, content: String, defText: String? = null) {
        binding.titleTypeUnit.visibility =
            if (required) View.VISIBLE else View.GONE
        binding.titleType.text = title
    }

    /**
     * A null content shows as empty text, but a null startTime is stored as null, whereas
     * clearData stores empty strings.
     */
    fun setStartTime(content: String?, startTime: String?) {
        binding.tvStartTime.text = content ?: ""
        this.startTime = startTime
    }

    fun setEndTime(content: String?, endTime: String?) {
        binding.tvEndTime.text = content ?: ""
        this.endTime = endTime
    }

    fun clearData() {
        binding.tvStartTime.text = ""
        this.startTime = ""
        binding.tvEndTime.text = ""
        this.endTime = ""
    }

}
