/*
 * Shows one day of work records for a user as a timeline list with a summary card above it, lets a
 * viewer comment on entries, and reloads when a date is picked in either of two calendars.
 * initView does the wiring: it reads the shown user from the activity intent into the view model,
 * installs the adapter and observers, then requests today's list. Each list delivery is handed to
 * the adapter and then triggers requestWorkReport, whose result fills the summary card and may
 * chain into reportWorkSale. The week and month calendars, the expand toggle and request() all
 * share selectedDate, and dictionary results fill the adapter's name and type maps that rows read
 * when they bind.
 */
package com.biz.dayao.ui.work.report

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentShopReportLayoutBinding
import com.biz.dayao.databinding.ItemShopReportCommentLayoutBinding
import com.biz.dayao.databinding.ItemShopReportLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.ShopReportComment
import com.biz.dayao.entity.rep.ShopReportEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import org.joda.time.Interval
import org.joda.time.PeriodType

/**
 * Needs initViewModel in onAttach before initView runs, because initView uses mViewModel straight
 * away.
 */
class ShopReportFragment : BaseLiveDataFragment<ShopReportViewModel>() {

    override fun getLayout(): Int = R.layout.fragment_shop_report_layout

    /**
     * Assigned in initView, so the observers and listeners that touch it work only after initView
     * has run.
     */
    lateinit var binding: FragmentShopReportLayoutBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates the view model at attach time, so it exists before initView pushes user codes
        // into it.
        initViewModel(ShopReportViewModel::class.java)
    }

    /**
     * Holds the day the list shows. It is set to today in initView and replaced on calendar
     * clicks. request() dereferences it with !!, so it must not be called before initView.
     */
    private var selectedDate: Calendar? = null
    /**
     * Non-null only when the activity passed a user, meaning another person's record is shown.
     * That enables commenting, picks whose summary is fetched, and makes that person the recipient
     * in createTask.
     */
    internal var user: ShopReportUserEntity? = null
    override fun initData() {

    }

    /**
     * Binds one timeline row. Rows whose dataSource marks a customer stay get a label, start and
     * end times, a stay duration and comments; any other row gets a title built from the adapter's
     * dictionaries and a travel time.
     */
    internal class WorkReportViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bindData(
            data: ShopReportEntity,
            mapName: HashMap<String, String>,
            mapType: HashMap<String, String>,
            isComment: Boolean
        ) {
            val binding = ItemShopReportLayoutBinding.bind(itemView)
            // isBegin and isEnd are set by DataAdapter.setNewInstance, so the first row has no
            // line above it and the last row has no line below it.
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
            binding.icon.apply {
                // Holders are recycled, so old photo views are cleared first; without this each
                // rebind would add another photo grid.
                removeAllViews()
            }
            PhotoShowViewHolder.create(binding.icon)
                .bindData(3, data.pictureList?.map { it.serviceImageUrl() ?: "" } ?: Lists.newArrayList())

            // Both comment views are reset on every bind so that a recycled holder does not keep
            // the previous row's comments.
            binding.comment.visibility = View.GONE
            binding.commentList.visibility = View.GONE
            // Five dataSource values count as a customer stay; both spellings of helpDefense are
            // accepted.
            if (data.dataSource == "visit" || data.dataSource == "near-customer" || data.dataSource == "audit"
                || data.dataSource == "helpDefense" || data.dataSource == "help_defense"
            ) {
                val build = SimplifySpanBuild()
                build.append(data.name.orEmpty())
                if ((data.dataSource == "visit" || data.dataSource == "near-customer" || data.dataSource == "audit")
                    && !TextUtils.isEmpty(data.subType)
                ) {
                    build.append("  ")
                    val bgColor: Int
                    // All three branches give the same text and color, so subType only decides
                    // whether the label is added, which happens when it is non-empty.
                    val str: String = when (data.subType) {
                        "terminal" -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "拜访"
                        }
                        "dealer" -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "拜访"
                        }
                        else -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "拜访"
                        }
                    }
                    // The label has 10dp text, white text on the background color, a 1dp border, a
                    // 2dp corner radius and 2dp padding, and is centered.
                    val specialLabelUnit = SpecialLabelUnit(
                        str, bgColor, Utils.dip2px(
                            itemView.context,
                            10f
                        ).toFloat(), itemView.context.resources.getColor(R.color.white)
                    ).showBorder(
                        itemView.context.resources.getColor(R.color.color_D90C35),
                        Utils.dip2px(itemView.context, 1f).toFloat()
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(specialLabelUnit)
                } else if ((data.dataSource == "helpDefense" || data.dataSource == "help_defense")
                    && !TextUtils.isEmpty(data.subType)
                ) {
                    build.append("  ")
                    val bgColor: Int
                    val str: String = when (data.subType) {
                        "terminal" -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "协访"
                        }
                        "dealer" -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "协访"
                        }
                        else -> {
                            bgColor = itemView.context.resources.getColor(R.color.color_D90C35)
                            "协访"
                        }
                    }
                    val specialLabelUnit = SpecialLabelUnit(
                        str, bgColor, Utils.dip2px(
                            itemView.context,
                            10f
                        ).toFloat(), itemView.context.resources.getColor(R.color.white)
                    ).showBorder(
                        itemView.context.resources.getColor(R.color.color_D90C35),
                        Utils.dip2px(itemView.context, 1f).toFloat()
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(specialLabelUnit)
                }
                binding.title1.text = build.build()
                binding.title2.text = ""
                binding.title2.visibility = View.GONE
                binding.address.text = data.address.orEmpty()

                binding.totalTime.visibility = View.GONE
                binding.cardEndTime.visibility = View.VISIBLE
                // Parsed times are used both for the HH:mm:ss captions and for subtraction, which
                // gives the stay in milliseconds.
                val beginDate = TimeUtil.parse(if (TextUtils.isEmpty(data.startTime)) "" else data.startTime!!, "yyyy-MM-dd HH:mm:ss")
                val endDate = TimeUtil.parse(if (TextUtils.isEmpty(data.endTime)) "" else data.endTime!!, "yyyy-MM-dd HH:mm:ss")
                binding.timeTitle.text = TimeUtil.format(beginDate, "HH:mm:ss")
                binding.timeEndTitle.text = TimeUtil.format(endDate, "HH:mm:ss")
                binding.redBottom.visibility = View.VISIBLE
                binding.lineCenter.setBackgroundResource(R.color.color_D90C35)
                binding.lineCenter.visibility = View.VISIBLE
                binding.timeEnd.visibility = View.VISIBLE
                // Example: a start of 09:00:00 and an end of 10:30:15 give 5415000 ms; format sees
                // 1 hour, so it returns "1小时30分" and drops the seconds.
                binding.timeEnd.text = "停留" + format(endDate - beginDate)

                // The comment button appears only when another user's record is viewed, because
                // isComment is set from user in initView.
                if (isComment) {
                    binding.comment.visibility = View.VISIBLE
                }

                // Comment rows are rebuilt from scratch; removeAllViews runs first because
                // CommentViewHolder.create appends to the container.
                data.commentList?.let {
                    if (it.size > 0) {
                        binding.commentList.visibility = View.VISIBLE
                        binding.commentList.removeAllViews()
                        it.forEach { comment ->
                            CommentViewHolder.create(binding.commentList).bindData(comment)
                        }
                    }
                }

            } else {
                // The title is the type label, then two spaces, then the name label, with each
                // part taken only if its dictionary has the key. Example: a subType found in
                // mapType and a name missing from mapName give title1 equal to the type label, and
                // the content goes on the second line.
                var title1: String = ""
                if (mapType.containsKey(data.subType)) {
                    title1 = mapType[data.subType] ?: ""
                }
                if (mapName.containsKey(data.name)) {
                    if (!TextUtils.isEmpty(title1)) {
                        title1 += "  "
                    }
                    title1 += mapName[data.name] ?: ""
                }
                if (TextUtils.isEmpty(title1)) {
                    // When neither dictionary matches, the content itself becomes the title and
                    // the second line is hidden.
                    binding.title1.text = data.content.orEmpty()
                    binding.title2.text = ""
                    binding.title2.visibility = View.GONE
                } else {
                    binding.title1.text = title1
                    binding.title2.text = data.content.orEmpty()
                    binding.title2.visibility = View.VISIBLE
                }
                binding.address.text = data.address.orEmpty()
                // strip a leading zero hour / zero minute part from the travel time
                binding.totalTime.text = data.travelTime?.let {
                    var result = it
                    // Only a leading match counts: "0小时20分钟" becomes "20分钟", and that result is
                    // then left alone because "0分钟" is at index 1. "10小时5分钟" is unchanged because
                    // "0小" sits at index 1.
                    if (it.indexOf("0小") == 0) {
                        result = it.replace("0小时", "")
                    }
                    if (result.indexOf("0分钟") == 0) {
                        result = result.replace("0分钟", "")
                    }
                    result
                }
                // Non-stay rows show the end time as their single time caption.
                binding.timeTitle.text = TimeUtil.format(
                    TimeUtil.parse(data.endTime ?: "", "yyyy-MM-dd HH:mm:ss"),
                    "HH:mm:ss"
                )

                // Travel time is hidden on the last row, which has no following leg.
                binding.totalTime.visibility =
                    if (!TextUtils.isEmpty(data.travelTime) && !data.isEnd) View.VISIBLE else View.GONE
                binding.cardEndTime.visibility = View.GONE

                binding.redBottom.visibility = View.GONE
                // Copies the lineBottom visibility chosen above, so the center line ends at the
                // last row. This must run after the isEnd check.
                binding.lineCenter.visibility = binding.lineBottom.visibility
                binding.timeEnd.visibility = View.GONE
                binding.lineCenter.setBackgroundResource(R.drawable.line_work_report)

                binding.comment.visibility = View.GONE
            }

        }

        /**
         * Turns a duration in milliseconds into text, returning an empty string below one second.
         * Joda splits an interval starting now into days, hours, minutes and seconds. Examples:
         * 90061000 gives "1天1小时1分1秒", 125000 gives "2分5秒" and 45000 gives "45秒".
         */
        fun format(millisUntilFinished: Long): String {
            if (millisUntilFinished < 1000) {
                return ""
            }
            var day = 0
            var hour = "0"
            var minute = "0"
            var second = "0"
            if (millisUntilFinished > 0) {
                val period = Interval(
                    System.currentTimeMillis(),
                    System.currentTimeMillis() + millisUntilFinished
                ).toPeriod(PeriodType.dayTime())
                day = period.days
                hour = period.hours.toString()
                minute = period.minutes.toString()
                second = period.seconds.toString()
            }
            var text = ""
            text = if (day > 0) {
                "${day}天${hour}小时${minute}分${second}秒"
            } else if (hour.toInt() > 0) {
                "${hour}小时${minute}分"
            } else if (minute.toInt() > 0) {
                "${minute}分${second}秒"
            } else {
                "${second}秒"
            }
            return text
        }
    }

    /**
     * Inflates a comment row and attaches it to the given container straight away, so it is used
     * outside any RecyclerView.
     */
    private class CommentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            fun create(viewGroup: ViewGroup): CommentViewHolder {
                return CommentViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_shop_report_comment_layout,
                        viewGroup, false
                    )
                ).apply {
                    // The view is inflated without attaching to the root, so it is added to the
                    // container here.
                    viewGroup.addView(itemView)
                }
            }
        }

        val binding = ItemShopReportCommentLayoutBinding.bind(itemView)

        fun bindData(data: ShopReportComment) {
            // Only recordStatus "1" gets the first verdict; any other value, including null, gets
            // the second. This matches the "1" and "2" that initView sends.
            binding.content.text = (if ("1" == data.recordStatus) "合格" else "不合格") + "  ${data.commentContent.orEmpty()}"
            binding.userName.text =  "${data.userRealName.orEmpty()}:"
            binding.time.text = data.modifyTime.orEmpty()
        }
    }

    /**
     * Keeps the comment flag and the two dictionary maps that convert passes to every row bind.
     */
    internal class DataAdapter : BaseQuickAdapter<ShopReportEntity, WorkReportViewHolder>(R.layout.item_shop_report_layout, null) {
        var isComment = false

        var mapName = HashMap<String, String>()

        /**
         * Rebuilds the map from scratch. Null codes or values become empty strings, and when a
         * code appears twice the later entry wins. All rows are then redrawn so existing titles
         * pick up the names.
         */
        fun setNameDictList(list: List<DictEntity>?) {
            mapName.clear()
            list?.forEach {
                mapName[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        var mapType = HashMap<String, String>()
        fun setTypeDictList(list: List<DictEntity>?) {
            mapType.clear()
            list?.forEach {
                mapType[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: WorkReportViewHolder, item: ShopReportEntity) {
            holder.bindData(item, mapName, mapType, isComment)
        }

        /**
         * Marks the first and last entries before the base class stores the list; a single entry
         * is both. This changes the entity objects passed in.
         */
        override fun setNewInstance(list: MutableList<ShopReportEntity>?) {
            list?.forEachIndexed { index, shopReportEntity ->
                shopReportEntity.isBegin = index == 0
                shopReportEntity.isEnd = index == list.size - 1
            }
            super.setNewInstance(list)
        }
    }

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        observeErrorLiveData(mViewModel)
        // When the activity gives no "KEY_DATA" extra, user stays null and the page shows the
        // logged-in user's own records.
        user = activity?.intent?.getParcelableExtra("KEY_DATA")
        mViewModel.positionCode = user?.positionCode
        mViewModel.userCode = user?.userCode
        if (user != null) {
            adapter.isComment = true
        }
        setTitle("工作记录")
        // Binds to the already created view, so initView must run after the fragment view exists.
        binding = FragmentShopReportLayoutBinding.bind(requireView())
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {

            override fun getDivider(itemPosition: Int): Y_Divider? {
                // Every item gets 14 on the left and right and 0 below, all transparent, which
                // insets the rows sideways without visible lines.
                return divider(14f, 14f, 0f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
                return Y_DividerBuilder().setLeftSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    left,
                    0f,
                    0f
                )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0f,
                        0f
                    )
                    .create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Registering the id is required for the child click listener below to fire for the
        // comment button.
        adapter.addChildClickViewIds(R.id.comment)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.comment) {
                ShopReportCommentDialog.show(baseActivity) { commentContent, recordStatus ->
                    mViewModel.shopReportComment(HashMap<String, Any?>().apply {
                        this["commentContent"] = commentContent
                        this["dataSource"] = item?.dataSource
                        this["orgCode"] = Global.instance().userInfo?.orgCode
                        this["orgName"] = Global.instance().userInfo?.orgName
                        // Both parentId and id carry the entry's id.
                        this["parentId"] = item?.id
                        this["id"] = item?.id
                        this["positionCode"] = Global.instance().userInfo?.positionCode
                        this["positionName"] = Global.instance().userInfo?.positionName
                        // A dialog status of 0 is sent as "1"; null or any other value is sent as
                        // "2".
                        this["recordStatus"] = if (recordStatus != null && recordStatus == 0) "1" else "2"
                        this["userName"] = Global.instance().userInfo?.userName
                        this["userRealName"] = Global.instance().userInfo?.fullName
                    }) {
                        ToastUtils.showLong("评论成功！")
                        // With status 1 the task is created first and its observer reloads the
                        // list; every other status reloads directly.
                        if (recordStatus != null && recordStatus == 1) {
                            createTask(item, commentContent ?: "")
                        } else {
                            request()
                        }
                    }
                }
            }
        }
        binding.list.adapter = adapter

        // Each list delivery hides the progress, turns a null result into an empty list and then
        // fetches the summary, so the summary reloads with every list load.
        mViewModel.reportListLiveData.observe(this) {
            setProgressVisible(false)
            val newData = ArrayList<ShopReportEntity>()
            if (it != null) {
                newData.addAll(it)
            }
            adapter?.setNewInstance(newData)
            requestWorkReport()
        }

        mViewModel.reportWorkSaleLiveData.observe(this) { data ->
            mViewModel.dictData("sfa_Work_records") { list ->
                // last dict entry matching the shown user's position level, or the logged-in user's
                var find: DictEntity? = null
                // When a match is found, the sale amounts replace the "-" placeholders that the
                // reportWork observer wrote into report41 and report42 before it triggered
                // reportWorkSale.
                for (index in list!!.indices.reversed()) {
                    val entity = list[index]
                    if (TextUtils.equals(
                            entity.dictCode,
                            if (TextUtils.isEmpty(user?.positionLevelCode)) Global.instance().userInfo?.positionLevelCode else user?.positionLevelCode
                        )
                    ) {
                        find = entity
                        break
                    }
                }
                find?.let {
                    // Null amounts are shown as an empty string, not as "-".
                    binding.report41.text = (data?.orderAmount ?: "").toString()
                    binding.report42.text = (data?.returnAmount ?: "").toString()
                }
            }

        }

        // Fills the summary card in one of two layouts, depending on whether the position level
        // (the shown user's, or else the logged-in user's) appears in the sfa_Work_records
        // dictionary. The last matching entry is used.
        mViewModel.reportWorkLiveData.observe(this) { data ->
            mViewModel.dictData("sfa_Work_records") { list ->
                LogUtil.print("----------sfa_Work_records:${GsonUtil.toJson(list)}")
                LogUtil.print("----------user positionLevelCode:${if (TextUtils.isEmpty(user?.positionLevelCode)) Global.instance().userInfo?.positionLevelCode else user?.positionLevelCode}")
                var find: DictEntity? = null
                for (index in list!!.indices.reversed()) {
                    val entity = list[index]
                    if (TextUtils.equals(
                            entity.dictCode, if (TextUtils.isEmpty(user?.positionLevelCode)) {
                                Global.instance().userInfo?.positionLevelCode
                            } else user?.positionLevelCode
                        )
                    ) {
                        find = entity
                        break
                    }
                }
                // The card is shown in both cases; inside apply, this is the found entry or null.
                find.apply {
                    binding.cardReport.visibility = View.VISIBLE
                    if (this != null) {
                        binding.report11.text = "巡店"
                        binding.report12.text = "经销商"
                        binding.report13.text = "新客"
                        binding.report14.text = "状态"
                        binding.report21.text = data?.terminalCount ?: "-"
                        binding.report22.text = (data?.dealerCount ?: "-").toString()
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the pixel value
                        // from dip2px. Count cells use 12dp and the time strings use 9dp.
                        binding.report23.setTextSize(0, Utils.dip2px(requireContext(), 12f).toFloat())
                        binding.report24.setTextSize(0, Utils.dip2px(requireContext(), 12f).toFloat())
                        binding.report23.text = (data?.newCount ?: "-").toString()
                        binding.report24.text = (data?.statusCount ?: "-").toString()
                        binding.report31.text = "销售"
                        binding.report32.text = "退货"
                        binding.report33.text = "路途时常"
                        binding.report34.text = "工作时长"
                        binding.report41.text = "-"
                        binding.report42.text = "-"

                        binding.report43.setTextSize(0, Utils.dip2px(requireContext(), 9f).toFloat())
                        binding.report44.setTextSize(0, Utils.dip2px(requireContext(), 9f).toFloat())
                        binding.report43.text = data?.roadTimeUse ?: "-"
                        binding.report44.text = data?.visitTimeUse ?: "-"
                        // sale figures for report41/report42
                        mViewModel.reportWorkSale()
                    } else {
                        // With no dictionary match the card shows sign-in and sign-out times and
                        // visit counts, and no sale request is made.
                        binding.report11.text = "签到"
                        binding.report12.text = "签退"
                        binding.report13.text = "路途时长"
                        binding.report14.text = "工作时长"
                        binding.report21.text = data?.beginWork ?: "-"
                        binding.report22.text = data?.endWork ?: "-"
                        binding.report23.setTextSize(0, Utils.dip2px(requireContext(), 9f).toFloat())
                        binding.report24.setTextSize(0, Utils.dip2px(requireContext(), 9f).toFloat())
                        binding.report23.text = data?.roadTimeUse ?: "-"
                        binding.report24.text = data?.visitTimeUse ?: "-"
                        binding.report31.text = "经销商"
                        binding.report32.text = "终端"
                        binding.report33.text = "拜访速记"
                        binding.report34.text = "状态"
                        binding.report41.text = (data?.dealerCount ?: "-").toString()
                        binding.report42.text = data?.terminalCount ?: "-"

                        binding.report43.setTextSize(0, Utils.dip2px(requireContext(), 12f).toFloat())
                        binding.report44.setTextSize(0, Utils.dip2px(requireContext(), 12f).toFloat())
                        binding.report43.text = (data?.shorhandCount ?: "-").toString()
                        binding.report44.text = (data?.statusCount ?: "-").toString()
                    }
                }
            }

        }
        // java.util.Calendar months start at 0, so 1 is added before storing the month in
        // selectedDate.
        val now = java.util.Calendar.getInstance()
        selectedDate = Calendar()
        selectedDate!!.run {
            year = now[java.util.Calendar.YEAR]
            month = now[java.util.Calendar.MONTH] + 1
            day = now[java.util.Calendar.DAY_OF_MONTH]
        }
        // The scheme mark highlights the selected day in the week strip.
        binding.calendarExp1?.addSchemeDate(selectedDate)
        var date = TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd")
        request(date)
        // Only user clicks change the date; selections caused by scrollToCalendar or paging leave
        // selectedDate alone.
        binding.calendarExp1?.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (isClick) {
                    binding.calendarExp1?.clearSchemeDate()
                    binding.calendarExp1?.addSchemeDate(calendar)
                    selectedDate = calendar
                    date = TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd")
                    request(date)
                }
            }
        })

        // When paging brings the selected day into view, the mark is put back on it.
        binding.calendarExp1?.setOnWeekChangeListener { weekCalendars ->
            weekCalendars?.forEach { calendar ->
                if (calendar.year == selectedDate?.year && calendar.month == selectedDate?.month && calendar.day == selectedDate?.day) {
                    binding.calendarExp1?.clearSchemeDate()
                    binding.calendarExp1?.addSchemeDate(calendar)
                }
            }

        }
        // The month grid starts with the same date and mark, so either view can be shown first.
        binding.calendarExp2?.addSchemeDate(selectedDate)
        date = TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd")
        request(date)
        binding.calendarExp2?.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (isClick) {
                    binding.calendarExp2?.clearSchemeDate()
                    binding.calendarExp2?.addSchemeDate(calendar)
                    selectedDate = calendar
                    date = TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd")
                    request(date)
                }
            }
        })

        // After a month change the mark is restored only when the new month holds selectedDate.
        binding.calendarExp2?.setOnMonthChangeListener { year, month ->
            if (year == selectedDate?.year && month == selectedDate?.month) {
                binding.calendarExp2?.clearSchemeDate()
                binding.calendarExp2?.addSchemeDate(selectedDate)
            }

        }

        // Switches between the week strip and the month grid, first scrolling the view about to
        // appear to selectedDate so both show the same day.
        binding.iconDowMore?.onClick {
            if (isShrink) {
                binding.calendarExp2.scrollToCalendar(
                    selectedDate!!.year,
                    selectedDate!!.month,
                    selectedDate!!.day
                )
                binding.calendarLayout2.visibility = View.VISIBLE
                binding.calendarLayout1.visibility = View.GONE
                binding.iconDowMore.setImageResource(R.drawable.vector_dow_shrink)
                isShrink = false
            } else {
                binding.calendarExp1.scrollToCalendar(
                    selectedDate!!.year,
                    selectedDate!!.month,
                    selectedDate!!.day
                )
                binding.calendarLayout1.visibility = View.VISIBLE
                binding.calendarLayout2.visibility = View.GONE
                binding.iconDowMore.setImageResource(R.drawable.vector_dow_more)
                isShrink = true
            }
        }

        // A created task reloads the current day's list.
        mViewModel.taskCreateLiveData.observe(this) {
            ToastUtils.showLong("创建任务成功！")
            request()
        }
        // These dictionaries supply the name and type labels for non-stay rows; rows bound before
        // they arrive are redrawn afterwards.
        mViewModel.dictData("submision_topic_type") { list ->
            LogUtil.print("----------submision_topic_type:${GsonUtil.toJson(list)}")
            adapter.setNameDictList(list)
            adapter.notifyDataSetChanged()
        }
        mViewModel.dictData("sfa_submission_type") { list ->
            LogUtil.print("----------sfa_submission_type:${GsonUtil.toJson(list)}")
            adapter.setTypeDictList(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Starts as true, matching the week strip layout being the one shown.
     */
    private var isShrink = true

    /**
     * Reloads the list for selectedDate and is used after comments and task creation. Each list
     * result in turn reloads the summary.
     */
    fun request() {
        setProgressVisible(true)
        val date = TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd")
        mViewModel.reportList(date)
    }

    private fun requestWorkReport() {
        // Fetches the summary for the shown user, or for the logged-in user when none was passed.
        mViewModel.reportWork(if (user == null) Global.instance().userInfo?.userName else user?.userName)
    }

    /**
     * Takes an explicit date string; the calendar listeners format it from the date they just
     * stored.
     */
    private fun request(date: String) {
        setProgressVisible(true)
        mViewModel.reportList(date)
    }

    /**
     * Builds a task with one target object (the entry's customer code, name and subType) and one
     * recipient (the shown user), then submits it through the view model. If user is null, every
     * recipient field is null.
     */
    fun createTask(item: ShopReportEntity?, remake: String?) {
        val params = HashMap<String, Any?>()
        params["taskTitle"] = "3"
        params["taskObjects"] = Lists.newArrayList(HashMap<String, String?>().apply {
            this["customerCode"] = item?.code
            this["customerName"] = item?.name
            this["customerType"] = item?.subType
        })
        params["sfaStaffMessageReqVos"] = Lists.newArrayList(HashMap<String, String?>().apply {
            this["receverCode"] = user?.userName
            this["receverName"] = user?.fullName
            this["receverOrgCode"] = user?.orgCode
            this["receverOrgName"] = user?.orgName
            this["receverPosCode"] = user?.positionCode
            this["receverPosName"] = user?.positionName
        })
        // The due day is seven days from now, and the time part of the pattern is written as fixed
        // digits rather than pattern letters.
        params["endDate"] = TimeUtil.format(
            java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 7) }.timeInMillis,
            "yyyy-MM-dd 23:59:59"
        )
        params["content"] = remake
        // The task is sent with an empty picture list.
        params["pictures"] = Lists.newArrayList<HashMap<String, String>>()
        setProgressVisible(true)
        mViewModel.taskCreate(params)
    }
}
