/*
 * Shows the tasks for a selected day in a paged RecyclerView, each row carrying a colored status
 * badge and a title resolved through a code dictionary. initView builds the list, the adapter, the
 * load-more hook and a scroll-to-top button. initData attaches LiveData observers: a fresh query
 * replaces the rows, and a load-more result appends to them. search and AddTaskEvent both re-run
 * the first-page query. The observers assume initView has already set the lateinit adapter and
 * binding.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentDailyTaskListLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.task.AddTaskEvent
import com.biz.dayao.ui.work.task.TaskListFragment
import com.biz.dayao.ui.work.task.TaskSelfDetailFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.google.android.material.card.MaterialCardView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 日常 tab  任务列表
 */
class DailyTaskListFragment : BaseDailyFragment<DailyTaskListViewModel>() {

    /**
     * Shared by the row binder, the click and load-more listeners and the LiveData observers, so
     * it must be assigned in initView before any of them run.
     */
    private lateinit var adapter: CommonAdapter<TaskEntity>
    lateinit var binding: FragmentDailyTaskListLayoutBinding
    /**
     * Stays null until the dictData callback delivers it. Until then getTitleString returns raw
     * title codes.
     */
    private var mTitleDict: List<DictEntity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, which precedes view creation, so mViewModel exists before initView's
        // load-more listener and initData's observers use it.
        initViewModel(DailyTaskListViewModel::class.java)
    }

    override fun initView() {
        // requireView throws unless the fragment's view has already been created.
        binding = FragmentDailyTaskListLayoutBinding.bind(requireView());

        binding.apply {

            list.layoutManager = LinearLayoutManager(requireContext())
            // Transparent lines act only as spacing around each row: 14 on the left and right, and
            // 12 below.
            list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                private fun divider(
                    left: Float,
                    right: Float,
                    bottom: Float
                ): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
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
                        ).create()


                }

                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(
                        14f,
                        14f,
                        12f
                    )
                }
            })

            adapter = CommonAdapter<TaskEntity>(R.layout.item_daily_task_list_layout, { holder, entity ->
                holder.setText(R.id.title, getTitleString(entity.taskTitle));

                val cardStatus = holder.getView<MaterialCardView>(R.id.cardStatus);
                // Rows are recycled, so a holder whose badge an unknown status hid earlier must be
                // made visible again before the status is applied.
                cardStatus.visibility = View.VISIBLE;
                val tvStatus = holder.getView<TextView>(R.id.status);
                // Maps the status code to a label and color. "0" pending and "3" overdue are red,
                // "1" done and "4" done late are green, and "2" rejected is grey. Any other value
                // makes the badge INVISIBLE, which keeps its layout space.
                when(entity.executeStatus) {
                    /***
                     待执行
                     已完成
                     已回绝
                     已超期
                     超期完成
                     */
                    "0" -> {
                        tvStatus.text = "待执行"
                        cardStatus.setStrokeColor(requireContext().getCompatColor(R.color.color_D90C35))
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_D90C35))
                    }
                    "1" -> {
                        tvStatus.text = "已完成"
                        cardStatus.setStrokeColor(requireContext().getCompatColor(R.color.color_00a858))
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    }
                    "2" -> {
                        tvStatus.text = "已回绝"
                        cardStatus.setStrokeColor(requireContext().getCompatColor(R.color.color_999999))
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_999999))
                    }
                    "3" -> {
                        tvStatus.text = "已超期"
                        cardStatus.setStrokeColor(requireContext().getCompatColor(R.color.color_D90C35))
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_D90C35))
                    }
                    "4" -> {
                        tvStatus.text = "超期完成"
                        cardStatus.setStrokeColor(requireContext().getCompatColor(R.color.color_00a858))
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    }
                    else -> cardStatus.visibility = View.INVISIBLE;
                }
                holder.setText(R.id.userName, entity.senderName.getNonNullString());
                holder.setText(R.id.endTime, entity.endDate.getNonNullString());
                holder.setText(R.id.content, entity.content.getNonNullString());
                holder.setText(R.id.createTime, entity.receveDate.getNonNullString());
            });
            // Shown by the adapter whenever its data is empty, including after a query returns
            // null records.
            adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate( R.layout.layout_empty, binding.list, false))
            adapter?.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)

                // Opens the detail screen with the row's receveId under KEY_ID. If getItem returns
                // null, the extra is null.
                IntentBuilder.Builder()
                    .putExtra("KEY_ID", item?.receveId)
                    .startParentActivity(requireActivity(), TaskSelfDetailFragment::class.java)

            }
            list.adapter = adapter;
            // Fetches the next page. Its result arrives through dailyTaskListMoreLiveData, which
            // appends rows and then completes or ends the load-more state.
            adapter.loadMoreModule.setOnLoadMoreListener { mViewModel.dailyTaskListMore()}
            adapter.loadMoreModule.loadMoreComplete()
            adapter.loadMoreModule.isEnableLoadMore = true;


            btnTaskList.onClick {
                IntentBuilder.Builder().startParentActivity(requireActivity(), TaskListFragment::class.java)
            }


            iconMoreFist.onClick {
                // 滚动到顶部
                binding.list.smoothScrollToPosition(0)
            }
            list.addOnScrollListener( object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val position = getScollYDistance()
                    // The scroll-to-top button appears only once the estimated offset exceeds 90dp
                    // converted to pixels, and it hides again when the list scrolls back above
                    // that.
                    if (position > Utils.dip2px(requireContext(), 90f)) {
                        iconMoreFist.visibility =View.VISIBLE
                    } else {
                        iconMoreFist.visibility =View.GONE
                    }
                }
            })
        }
    }

    /**
     * Estimates vertical offset as the first visible index times that row's height, minus its top.
     * For example, index 3 with height 200 and top -50 gives 600 + 50 = 650. This holds only if
     * all rows share that height. Any layout manager other than LinearLayoutManager yields 0.
     */
    private fun getScollYDistance(): Int {
        val layoutManager = binding.list.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = linearLayoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView?.height?:0
            return position * itemHeight - (firstVisiableChildView?.top?:0)
        }
        return 0
    }

    /**
     * Stores the date on the view model so later reloads and pages use it, then requests the first
     * page with the progress indicator shown.
     */
    override fun search(selectedDate: String?) {
        setProgressVisible(true)
        mViewModel.queryDate = selectedDate
        mViewModel.dailyTaskList()
    }

    /**
     * Delivered on the main thread. It reloads the first page for the current queryDate so that a
     * newly added task appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AddTaskEvent) {
        setProgressVisible(true)
        mViewModel.dailyTaskList()
    }

    override fun initData() {


        binding.apply {
            // Both counters start at zero.
            binding.progress1One.setText( "${0}")
            binding.progress1Two.setText( "/${0}")
            mViewModel.dailyTaskListLiveData.observe(this@DailyTaskListFragment) {

                setProgressVisible(false)
                // Replaces all rows. Null records become an empty list, which brings up the empty
                // view.
                adapter?.setNewInstance(it.records?: Lists.newArrayList<TaskEntity>())
                // isLoadMore true keeps paging enabled for the next scroll to the bottom. False
                // disables paging and shows the end-of-list state.
                if (it.isLoadMore) {
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }

            mViewModel.dailyTaskListMoreLiveData.observe(this@DailyTaskListFragment) {
                // Appends the page instead of replacing the rows. The same isLoadMore rule then
                // decides whether paging continues.
                adapter?.addData(it.records?: Lists.newArrayList<TaskEntity>())
                if (it.isLoadMore) {
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            mViewModel.dailyTaskListCountLiveData.observe(this@DailyTaskListFragment) {
            }

            // Loads the title dictionary for key SFA_task_title. When it arrives, all rows are
            // rebound so their titles switch from codes to values.
            mViewModel.dictData("SFA_task_title") {
                mTitleDict = it
                adapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * Scans linearly and returns the dictValue of the first entry whose dictCode equals titleCode.
     * With no dictionary or no match, it returns the code itself. For example, "A1" with entries
     * [B2→x, A1→y] yields y, while "C3" yields "C3".
     */
    private fun getTitleString(titleCode: String?): String? {
        mTitleDict?.forEach {
            if (titleCode == it.dictCode) {
                return it.dictValue
            }
        }
        return titleCode
    }
    override fun getLayout() = R.layout.fragment_daily_task_list_layout;

}
