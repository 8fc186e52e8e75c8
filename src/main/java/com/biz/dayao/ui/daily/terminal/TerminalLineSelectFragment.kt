/*
 * Shows a searchable list of terminal lines and hands the tapped line back to
 * TerminalDetailEditFragment before closing. Every query goes through search(), which copies the
 * current search key into the view model as lineName, clears the list and asks the view model to
 * run terminalLineSearch. Results come back on terminalLineSearchLiveData, whose observer refills
 * the adapter. City and salesman filters come from a drawer holding TerminalLineFilterFragment,
 * reported through TerminalLineFilterEvent, and stay on the view model between searches. The
 * intent extra KEY_DATA names the line code to show as already chosen.
 */
package com.biz.dayao.ui.daily.terminal

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskAddUserListLayoutBinding
import com.biz.dayao.databinding.ItemTerminalLineListLayoutBinding
import com.biz.dayao.entity.rep.TerminalLineSearchEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TerminalLineSelectFragment : BaseLiveDataFragment<TerminalDetailEditViewModel>() {
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    lateinit var binding: FragmentTaskAddUserListLayoutBinding

    private val mFilterFragment: TerminalLineFilterFragment by lazy {
        TerminalLineFilterFragment()
    }

    /**
     * Starts null, so the first search sends a null lineName; a submitted query sets it, and
     * clearing the box sets it to an empty string.
     */
    private var searchKey: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(TerminalDetailEditViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Read before any rows bind, so the first page already marks the row whose lineCode
        // matches this value.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())

        // If the SearchView's text field cannot be found, the colour and size styling is skipped.
        SearchViewUtil.findTextView(binding.searchView)?.apply {
            setTextColor(requireContext().getCompatColor(R.color.color_333333))
            setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        setTitle("请选择线路")
        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        recyclerView.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            // Every position gets the same transparent divider, so it only adds 14 on the left and
            // right and 12 below each row.
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(14f, 14f, 12f)!!
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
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
                    )
                    .create()
            }
        })
        recyclerView.adapter = adapter
        // Passes the line and salesman fields of the tapped row to the edit screen, then finish()
        // closes this screen so only one line is picked.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            TerminalDetailEditFragment.startAddLine(
                this@TerminalLineSelectFragment,
                item.lineCode,
                item.lineName,
                item.salesmanName,
                item.salesmanAccount,
                item.salesmanPositionCode,
                item.salesmanPositionName
            )
            finish()
        }
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false lets SearchView still run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only a cleared box searches again; typing alone does not, so a new filter needs
                // a submit.
                if (TextUtils.isEmpty(newText)) {
                    // a cleared query reloads the unfiltered list
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入线路名称"

        mViewModel.terminalLineSearchLiveData.observe(this) {
            setProgressVisible(false)
            // Copies the records into a fresh list; a null response or null records leaves the
            // list empty rather than failing.
            val terminalLineSearchEntityArrayList = ArrayList<TerminalLineSearchEntity>()
            it?.records?.forEach { item ->
                terminalLineSearchEntityArrayList.add(item)
            }
            adapter.setNewInstance(terminalLineSearchEntityArrayList)

        }
        initFilter()
        binding.filter.visibility = View.VISIBLE
        binding.filter.onClick {
            filterShow()
        }

        // The first search runs 500 ms after the view is posted, not straight away in initView.
        requireView().postDelayed({
            search()
        }, 500)
    }

    /**
     * lineName is set before terminalLineSearch so the request uses the current key. The list is
     * emptied first so rows from the last query do not stay on screen while loading.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.lineName = searchKey
        adapter.setNewInstance(Lists.newArrayList<TerminalLineSearchEntity>())
        mViewModel.terminalLineSearch()
    }

    class LineViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTerminalLineListLayoutBinding.bind(itemView)
    }

    class DataAdapter :
        BaseQuickAdapter<TerminalLineSearchEntity, LineViewHolder>(R.layout.item_terminal_line_list_layout) {
        var selectData: String? = null
        override fun convert(holder: LineViewHolder, item: TerminalLineSearchEntity) {
            holder.binding.userName.text = item.lineName ?: ""
            holder.binding.cityGroup.text = item.cityAgglomerationName ?: ""
            holder.binding.user.text = item.salesmanName ?: ""
            // A row shows as selected only when selectData is non-empty and equals its lineCode;
            // with no KEY_DATA extra, every row shows unselected.
            if (!TextUtils.isEmpty(selectData) && TextUtils.equals(item.lineCode, selectData)) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initFilter() {
        // The fragment's class name is its tag, so if a child fragment with that tag is already
        // registered, no second copy is added.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        childFragmentManager.beginTransaction()
            ?.add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.simpleName)
            ?.commitAllowingStateLoss()
    }

    /**
     * 筛选框打开
     */
    private fun filterShow() {
        // Opens the drawer only when it is closed.
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * 隐藏
     */
    private fun filterHide() {
        // Closes the drawer only when it is open.
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Runs on the main thread. The drawer closes on every event, but only events with isSearch set
     * store the city and salesman on the view model and search again. For example, isSearch false
     * just closes the drawer and leaves the list as it is. The current searchKey is kept as
     * lineName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TerminalLineFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.cityAgglomerationName = event.city
            mViewModel.salesmanName = event.user
            search()
        }
    }

}
