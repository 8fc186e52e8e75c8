/*
 * Shows a searchable, paged list of terminals or dealers, one per tab, from which the user picks
 * one item as a task object. Tab changes and search input store the tab index and keyword on the
 * view model and then call userList; paging calls userListListMore. Four LiveData observers fill
 * the adapter: first-page results replace the list and update the count, and later pages are
 * appended. Tapping a row posts an AddTaskObjectEvent carrying the chosen entity and closes the
 * host. Type codes are turned into labels through two dictionary maps, and the code passed in the
 * intent marks the row that is already selected.
 */
package com.biz.dayao.ui.work.task

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemAddTaskObjectListLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class AddTaskObjectFragment : BaseLiveDataFragment<AddTaskObjectViewModel>() {

    /**
     * Assigned in initView from the already inflated view, so the observers and listeners below
     * can rely on it; any access before initView throws.
     */
    lateinit var binding: FragmentCustomerListLayoutBinding
    /**
     * Stays null until the first submit or clear, so the delayed first search sends a null keyword
     * to the view model.
     */
    private var searchKey: String? = null
    /**
     * Built on first access and kept for the fragment's lifetime, so item click, paging and
     * dictionary callbacks all act on the same instance.
     */
    private val adapter: DataAdapter by lazy { DataAdapter() }

    /**
     * The view model is created here so that mViewModel is ready when the base class later calls
     * initView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(AddTaskObjectViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list_layout
    }

    override fun initData() {
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)

        // The code from the "KEY_DATA" extra is compared with each row's terminalCode or
        // customerCode to show the selected checkbox; if it is null or empty, no row is marked.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        binding = FragmentCustomerListLayoutBinding.bind(requireView())

        // If the inner text view cannot be found, the styling is skipped and the search view keeps
        // its defaults.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        setTitle("选择客户")
        // Shows zero until the first response arrives and replaces the text with the real total.
        binding.countText.text = "共0个"
        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            // All three lines are transparent, so this decoration only adds spacing: 14 on the
            // left and right and 12 below every item, whatever its position.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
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

                override fun getDivider(itemPosition: Int): Y_Divider? {
                    return divider(14f, 14f, 12f)
                }
            })
            adapter = this@AddTaskObjectFragment.adapter
        }
        // The event carries the raw entity, typed Any, which is either a VisitTerminalDetailEntity
        // or a VisitCustomerDetailEntity; finish() runs right after the post so the picker closes.
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(AddTaskObjectEvent(adapter.getItem(position).data))
            finish()
        }
        with(adapter) {
            // Paging requests the next page; it stays switched off until a response reports
            // isLoadMore.
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.userListListMore()
            }
            // Load-more starts disabled so that no paging request can fire before the first search
            // has returned.
            loadMoreModule.loadMoreComplete()
            loadMoreModule?.isEnableLoadMore = false
        }

        binding.iconAdd.visibility = View.GONE
        binding.filter.visibility = View.GONE

        with(binding.searchView) {
            queryHint = "客户名称/联系人"
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves the SearchView's default submit handling in place after
                // the reload.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchKey = query
                    search()
                    return false
                }

                // Only clearing the box triggers a search, so typing alone does not reload on
                // every keystroke; the key becomes "" here rather than null.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (TextUtils.isEmpty(newText)) {
                        searchKey = ""
                        search()
                    }
                    return false
                }
            })
        }

        with(binding.tabLayout) {
            // The first tab is selected and index 0 is set before the listener is attached, so
            // this setup triggers no search; the first load comes from the delayed call further
            // down.
            removeAllTabs()
            val tab = newTab().setText("终端")
            tab.select()
            addTab(tab)
            mViewModel.setTabIndex(0)
            addTab(newTab().setText("经销商"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A position other than 0 or 1 leaves the stored index unchanged; either way the
                // list scrolls to the top and a fresh search runs with the current keyword.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        mViewModel.setTabIndex(0)
                    } else if (tab?.position == 1) {
                        mViewModel.setTabIndex(1)
                    }
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // A first-page result replaces the whole list and hides the progress bar; null records
        // give an empty list. If isLoadMore is true, paging is enabled and reaching the bottom
        // calls userListListMore; otherwise loadMoreEnd shows that the end has been reached.
        mViewModel.userTerminalListLiveData.observe(this) {
            setProgressVisible(false)
            val dataList = mutableListOf<DataItemEntity>()
            it.records?.forEach { entity ->
                dataList.add(DataItemEntity(entity))
            }
            adapter?.setNewInstance(dataList)
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }

            binding.countText.text = "共${it.total}个"
        }
        // This mirrors the terminal observer for dealer results and writes into the same adapter,
        // so the tab whose result arrives last fills the list.
        mViewModel.userCustomerListLiveData.observe(this) {
            setProgressVisible(false)
            val dataList = mutableListOf<DataItemEntity>()
            it.records?.forEach { entity ->
                dataList.add(DataItemEntity(entity))
            }
            adapter?.setNewInstance(dataList)
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }

            binding.countText.text = "共${it.total}个"
        }

        // Later pages are appended with addData; the count text and the progress bar are left as
        // they are.
        mViewModel.userTerminalListMoreLiveData.observe(this) {
            val dataList = mutableListOf<DataItemEntity>()
            it.records?.forEach { entity ->
                dataList.add(DataItemEntity(entity))
            }
            adapter?.addData(dataList)
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        mViewModel.userCustomerListMoreLiveData.observe(this) {
            val dataList = mutableListOf<DataItemEntity>()
            it.records?.forEach { entity ->
                dataList.add(DataItemEntity(entity))
            }
            adapter?.addData(dataList)
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }

        // The first search is posted 500 ms later on the view, so it runs after initView has
        // returned and every observer is registered.
        requireView().postDelayed({
            search()
        }, 500)

        // Each dictionary arrives on its own; its callback rebuilds the matching map and redraws
        // the rows, so labels appear even when data comes before the dictionary.
        mViewModel.dictData("terminal_type") {
            adapter.setTerminalTypeDictList(it)
        }
        mViewModel.dictData("customer_type") {
            adapter.setCustomerTypeDictList(it)
        }
    }

    /**
     * The progress bar stays visible until one of the first-page observers hides it; the keyword
     * is copied to the view model before the request is made.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.userList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class DataAdapter :
        BaseQuickAdapter<DataItemEntity, TaskViewHolder>(R.layout.item_add_task_object_list_layout),
        LoadMoreModule {

        var selectData: String? = null
        /**
         * Maps a type code to its display label; a null code or value is stored as "".
         */
        var mapTerminalType = hashMapOf<String, String>()
        var mapCustomerType = hashMapOf<String, String>()

        /**
         * The map is cleared before refilling so that old entries do not remain; a null list
         * leaves it empty.
         */
        fun setTerminalTypeDictList(list: List<DictEntity>?) {
            mapTerminalType.clear()
            list?.forEach {
                mapTerminalType[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        fun setCustomerTypeDictList(list: List<DictEntity>?) {
            mapCustomerType.clear()
            list?.forEach {
                mapCustomerType[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: TaskViewHolder, item: DataItemEntity) {
            when (item.data) {
                is VisitTerminalDetailEntity -> {
                    val data = item.data as VisitTerminalDetailEntity
                    // Visibility is set back explicitly because dealer rows hide this same
                    // recycled view.
                    holder.binding.icon?.let {
                        it.visibility = View.VISIBLE
                        Glide.with(it)
                            .load(data.shopImagePath)
                            .into(it)
                    }
                    holder.binding.terminalName.text = data.terminalName ?: ""
                    holder.binding.terminalCode.text = data.terminalCode ?: ""
                    // The prefix is followed by the mapped label, or by nothing when the code is
                    // not in the map; for example, a code "X" with no entry shows just the prefix
                    // and a space.
                    holder.binding.terminalType.text =
                        "终端 " + (if (mapTerminalType.containsKey(data.terminalType ?: "")) mapTerminalType[data.terminalType]
                            else "")
                    holder.binding.terminalAddress.text = data.terminalAddress ?: ""
                    // A row is marked only when selectData is non-empty and equal to the row's
                    // code, so an empty selectData never matches an empty code.
                    if (!TextUtils.isEmpty(selectData) && TextUtils.equals(
                            data.terminalCode,
                            selectData
                        )
                    ) {
                        holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
                    } else {
                        holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
                    }
                }
                is VisitCustomerDetailEntity -> {
                    // Dealers have no shop image, so the icon is hidden and the text views are
                    // filled from the customer fields.
                    val data = item.data as VisitCustomerDetailEntity
                    holder.binding.icon?.let {
                        it.visibility = View.GONE
                    }
                    holder.binding.terminalName.text = data.customerName ?: ""
                    holder.binding.terminalCode.text = data.customerCode ?: ""
                    holder.binding.terminalType.text =
                        "经销商 " + (if (mapCustomerType.containsKey(data.customerType ?: "")) mapCustomerType[data.customerType]
                            else "")
                    holder.binding.terminalAddress.text = data.address ?: ""
                    if (!TextUtils.isEmpty(selectData) && TextUtils.equals(
                            data.customerCode,
                            selectData
                        )
                    ) {
                        holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
                    } else {
                        holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
                    }
                }
            }
        }
    }

    /**
     * Binds the item layout once for each view holder, so convert can reach the views without
     * looking them up again.
     */
    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemAddTaskObjectListLayoutBinding.bind(itemView)
    }

    /**
     * Holds either detail entity as Any, so both tabs can share one adapter type.
     */
    private class DataItemEntity(var data: Any)
}
