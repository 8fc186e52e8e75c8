/*
 * Shows a day's work reports as a timeline list, filtered by a date the user picks, with paging
 * and a button for adding a report. The fragment sends the chosen date to WorkReportViewModel and
 * observes two LiveData streams: one replaces the list with the first page, the other appends
 * later pages. DataAdapter works out, before display, which rows start and end the timeline and
 * the gap between neighbouring reports. Two dictionary lookups fill the adapter's code-to-label
 * maps, which convert reads when it builds each row title. initViewModel runs in onAttach, so
 * mViewModel exists before initView uses it.
 */
package com.biz.dayao.ui.daily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentWorkReportLayoutBinding
import com.biz.dayao.databinding.ItemWorkReportLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.WorkReportEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.DrawableHelper
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.joda.time.Interval
import org.joda.time.PeriodType

class WorkReportFragment : BaseLiveDataFragment<WorkReportViewModel>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(WorkReportViewModel::class.java)
    }

    /**
     * Bound in initView from the already-inflated view, so it must not be touched before initView
     * runs.
     */
    lateinit var binding: FragmentWorkReportLayoutBinding

    override fun initView() {
        observeErrorLiveData(mViewModel)

        setTitle("工作提报")
        binding = FragmentWorkReportLayoutBinding.bind(requireView())

        // The picker is created on first tap and reused after that; it opens on the current filter
        // text, and a picked date replaces that text and reloads page one.
        binding.filterTime.onClick {
            if (mTimePickerUtil == null) {
                TimePickerUtil(requireContext()).apply {
                    mTimePickerUtil = this
                }
            }
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.text = it
                request()
            }
        }
        // Every row gets the same 14-unit transparent left and right insets and no bottom line, so
        // rows are indented without any visible divider.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 0f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                        .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                        .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                        .create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, binding.list, false))
        adapter.addChildClickViewIds(R.id.more)
        // Tapping "more" flips the row's isOpen flag and redraws all rows; convert reads the flag
        // to choose the line limit and the arrow icon.
        adapter.setOnItemChildClickListener { _, childView, position ->
            when (childView.id) {
                R.id.more -> {
                    adapter.getItem(position).apply {
                        isOpen = !isOpen
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.list.setAdapter(adapter)
        // Later pages use the same trimmed date string as the first page; loading stays off until
        // the first result reports that more pages exist.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.workReportListMore(binding.filterTime.text.toString().trim())
        }
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        // Passes the first submissionType in the list that equals "zccf" or "zcdd", or an empty
        // string if there is none; request code 1000 is what onActivityResult checks before it
        // reloads.
        binding.iconAdd.onClick {
            IntentBuilder.Builder()
                    .putExtra("KEY_DATA", adapter.findStatusFistItem())
                    .startParentActivity(requireActivity(), WorkReportAddFragment::class.java, 1000)
        }
        // The date must be set before request() at the end of this method, because request reads
        // it both for the query and for deciding whether the add button shows.
        binding.filterTime.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        // A null record list becomes an empty list, so the empty view shows; isLoadMore decides
        // whether scrolling to the bottom asks for another page or shows the end state.
        mViewModel.workReportListLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        // Appended pages go through addPageData, which works out timeline flags and gaps within
        // that page alone before adding it.
        mViewModel.workReportListMoreLiveData.observe(this) {
            adapter.addPageData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        request()
        getTheme()
    }

    /**
     * Shows the progress indicator, which the first-page observer hides again. The add button is
     * visible only when the filter date equals today's yyyy-MM-dd string, so reports can only be
     * added for the current day.
     */
    fun request() {
        setProgressVisible(true)
        mViewModel.workReportList(binding.filterTime.text.toString().trim())
        if (TextUtils.equals(binding.filterTime.text.toString().trim(), TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            binding.iconAdd.visibility = View.VISIBLE
        } else {
            binding.iconAdd.visibility = View.GONE;
        }
    }

    /**
     * Loads two dictionaries: topic codes go into statusMap, which is looked up by
     * submissionTheme, and type codes go into submissionTypeDict, which is looked up by
     * submissionType. A null code is stored under an empty key, and for a repeated code the later
     * entry wins.
     */
    private fun getTheme() {
        mViewModel.dictData("submision_topic_type") {
            val data: HashMap<String, String> = HashMap()
            for (e in it) {
                data[e.dictCode ?: ""] = e.dictValue ?: ""
            }
            adapter.statusMap = data;
            adapter.notifyDataSetChanged()
        }
        mViewModel.dictData("sfa_submission_type") {
            adapter.setDictList(it)
            adapter.notifyDataSetChanged()
        }
    }

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * Reloads the current date only when the add screen started with request code 1000 returns
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            request()
        }
    }

    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * Releases the picker, if one was ever created, together with the view it was attached to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTimePickerUtil?.onDestroy()
    }

    override fun getLayout() = R.layout.fragment_work_report_layout
    override fun initData() {
    }

    /**
     * Keeps the item view binding so both bindData and the adapter's convert can reach the row's
     * views.
     */
    private class WorkReportViewHolder : BaseViewHolder {
        constructor(itemView: View) : super(itemView) {
            binding = ItemWorkReportLayoutBinding.bind(itemView)
        }

        val binding: ItemWorkReportLayoutBinding
        /**
         * Hides the top connector on the first row and the bottom connector on the last, using
         * flags set by setNewInstance or addPageData.
         */
        fun bindData(data: WorkReportEntity) {
            if (data.isBegin) {
                binding.lineTop.visibility = View.GONE
            } else {
                binding.lineTop.visibility = View.VISIBLE
            }
            if (data.isEnd) {
                binding.lineBottom.visibility = View.GONE
            } else {
                binding.lineBottom.visibility = View.VISIBLE
            }
            // Rows are recycled, so old picture views are cleared and the container hidden before
            // it is refilled only when pictures exist; a null image URL becomes an empty string.
            binding.configImageList.removeAllViews()
            binding.configImageList.visibility = View.GONE
            if ((data.pictureList?.size ?: 0) > 0) {
                binding.configImageList.visibility = View.VISIBLE
                PhotoShowViewHolder.create(binding.configImageList).bindData(3, data.pictureList?.map { it.serviceImageUrl() ?: "" }
                        ?: Lists.newArrayList())
            }
            binding.timeTitle.text = "${data.submissionTime}"
            // convert replaces this title right after bindData returns.
            binding.title.text = "第 2 次状态提报 " + data.submissionTheme
            binding.userName.text = data.submissionContent ?: ""
            binding.address.text = data.submissionPlace ?: ""
            binding.totalTime.text = data.userTotalTime ?: ""
            // The duration label is hidden when no gap was computed, which is the case for the
            // last row and for unparseable times.
            if (TextUtils.isEmpty(data.userTotalTime)) {
                binding.totalTime.visibility = View.GONE
            } else {
                binding.totalTime.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps the dictionary maps and derives timeline flags and time gaps before handing rows to
     * the base adapter.
     */
    private class DataAdapter : BaseQuickAdapter<WorkReportEntity, WorkReportViewHolder>(R.layout.item_work_report_layout), LoadMoreModule {
        var statusMap: HashMap<String, String>? = null
        var submissionTypeDict: HashMap<String, String> = HashMap()
        fun setDictList(it: List<DictEntity>?) {
            submissionTypeDict.clear()
            it?.forEach {
                submissionTypeDict[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        /**
         * Scans the rows in display order and returns the first type that equals "zccf" or "zcdd";
         * a null type on a match yields an empty string.
         */
        fun findStatusFistItem(): String {
            data.forEach {
                if ("zccf" == it.submissionType || "zcdd" == it.submissionType) {
                    return it.submissionType ?: ""
                }
            }
            return ""
        }

        override fun convert(holder: WorkReportViewHolder, item: WorkReportEntity) {
            holder.bindData(item)
            // Numbers rows from the bottom: with 5 rows, position 0 reads 5 and position 4 reads
            // 1. Missing dictionary entries give empty type or topic text.
            holder.binding.title.text = "第 ${data.size - holder.adapterPosition} 次" + (submissionTypeDict[item.submissionType] ?: "") + " " + (statusMap?.get(item.submissionTheme) ?: "")
            // Content longer than 15 characters gets the toggle: open shows up to 20 lines and the
            // collapse label, closed shows 1 line and the expand label. Shorter content shows up
            // to 2 lines with no toggle.
            if (holder.binding.userName.text.length > 15) {
                holder.binding.more.visibility = View.VISIBLE
                if (item.isOpen) {
                    holder.binding.userName.maxLines = 20
                    holder.binding.more.text = "收起"
                    setRightDrawable(holder.binding.more, R.drawable.vector_arrow_more_up)
                } else {
                    holder.binding.userName.maxLines = 1
                    holder.binding.more.text = "展开"
                    setRightDrawable(holder.binding.more, R.drawable.vector_arrow_more_dow)
                }
            } else {
                holder.binding.userName.maxLines = 2
                holder.binding.more.visibility = View.GONE
            }
        }

        /**
         * Bounds are set to the drawable's own minimum size because setCompoundDrawables draws
         * nothing for a drawable without bounds.
         */
        private fun setRightDrawable(view: TextView, resId: Int) {
            val drawable = DrawableHelper.getDrawable(
                    view.getContext(), resId)
            drawable.setBounds(0, 0, drawable.minimumWidth,
                    drawable.minimumHeight)
            view.setCompoundDrawables(null, null, drawable, null)
        }

        // Formats a duration as days/hours/minutes/seconds text
        fun format(millisUntilFinished: Long): String {
            // Anything under one second gives an empty string, so no duration label shows. Each
            // part is zero-padded to two digits.
            if (millisUntilFinished < 1000) {
                return ""
            }
            var day = 0
            var hour = "0"
            var miniute = "0"
            var second = "0"
            if (millisUntilFinished > 0) {
                // Measures the interval from now to now plus the duration as days, hours, minutes
                // and seconds, with no months or years.
                val p = Interval(System.currentTimeMillis(), System.currentTimeMillis() + millisUntilFinished).toPeriod(PeriodType.dayTime())
                day = p.days
                hour = p.hours.toString()
                miniute = p.minutes.toString()
                second = p.seconds.toString()
            }
            if (hour.length == 1) {
                hour = "0$hour"
            }
            if (miniute.length == 1) {
                miniute = "0$miniute"
            }
            if (second.length == 1) {
                second = "0$second"
            }
            // Examples: 90,061,000 ms gives "1天01小时01分01秒"; 3,725,000 ms has no days but one hour,
            // so it gives "01小时02分" with seconds dropped; 65,000 ms gives "01分05秒".
            if (day > 0) {
                return day.toString() + "天" + hour + "小时" + miniute + "分" + second + "秒"
            } else {
                return if (hour.toInt() > 0) {
                    hour + "小时" + miniute + "分"
                } else {
                    miniute + "分" + second + "秒"
                }
            }
        }

        /**
         * Each row's gap is its own time of day minus the next row's, so a positive gap means the
         * list runs newest first. For example, 10:30:00 followed by 09:15:00 gives 4,500,000 ms,
         * shown as "01小时15分". A row gets no gap if it is the last row, if the difference is not
         * positive, or if either time fails to parse.
         */
        override fun setNewInstance(list: MutableList<WorkReportEntity>?) {
            list?.forEachIndexed { index, workReportEntity ->
                workReportEntity.isBegin = index == 0
                workReportEntity.isEnd = index == list.size - 1
                workReportEntity.userTotalTime = ""
                try {
                    val curTime = TimeUtil.parse(workReportEntity.submissionTime, "HH:mm:ss")
                    if (!workReportEntity.isEnd) {
                        val next = TimeUtil.parse(list[index + 1].submissionTime, "HH:mm:ss")
                        val leftTime = curTime - next
                        if (leftTime > 0) {
                            workReportEntity.userTotalTime = format(leftTime)
                        }
                    }
                } catch (e: Exception) {
                    workReportEntity.userTotalTime = ""
                }
            }
            super.setNewInstance(list)
        }

        /**
         * Flags and gaps are worked out within the new page only, so the first row of each page is
         * marked as a beginning and the last row of each page gets no gap.
         */
        fun addPageData(newData: List<WorkReportEntity>) {
            newData.forEachIndexed { index, workReportEntity ->
                workReportEntity.isBegin = index == 0
                workReportEntity.isEnd = index == newData.size - 1
                try {
                    val curTime = TimeUtil.parse(workReportEntity.submissionTime, "HH:mm:ss")
                    if (!workReportEntity.isEnd) {
                        val next = TimeUtil.parse(newData[index + 1].submissionTime, "HH:mm:ss")
                        val leftTime = curTime - next
                        if (leftTime > 0) {
                            workReportEntity.userTotalTime = format(leftTime)
                        }
                    }
                } catch (e: Exception) {
                    workReportEntity.userTotalTime = ""
                }
            }
            super.addData(newData)
            notifyDataSetChanged()
        }
    }
}
