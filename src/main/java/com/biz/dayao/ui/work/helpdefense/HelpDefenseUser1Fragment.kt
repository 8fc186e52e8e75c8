/*
 * Lets the user pick one person from a searchable, paged list served by HelpDefenseViewModel, then
 * opens HelpDefenseUser2Fragment with that person and the time received from the starting intent.
 * initView wires the views and observers and schedules the first search. search() and the
 * load-more listener ask the view model for data: userListLiveData replaces the adapter contents
 * and userListMoreLiveData appends to them. Selection is kept in each entity's isSelect flag,
 * which the submit button reads back through the adapter.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentHelpDefenseUserListLayoutBinding
import com.biz.dayao.databinding.ItemAddTaskUserListLayoutBinding
import com.biz.dayao.entity.rep.HelpDefenseUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HelpDefenseUser1Fragment : BaseLiveDataFragment<HelpDefenseViewModel>() {

    lateinit var binding: FragmentHelpDefenseUserListLayoutBinding

    /**
     * Stays null until a query is submitted and becomes "" when the box is cleared; it is passed
     * to setKeyword on every search.
     */
    private var searchKey: String? = null

    /**
     * Set from the "KEY_PARAM1" intent extra in initView, falling back to 0 when the extra or the
     * activity is missing; it is forwarded unchanged as "KEY_PARAM1" on submit.
     */
    private var time: Long? = null //选取的时间

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here so that mViewModel already exists when initView, which
        // needs the view and so runs later, registers its observers.
        initViewModel(HelpDefenseViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        time = activity?.intent?.getLongExtra("KEY_PARAM1", 0) ?: 0

        binding = FragmentHelpDefenseUserListLayoutBinding.bind(requireView())

        // findTextView can return null, and in that case the default text styling is left as it
        // is.
        val searchTextView = SearchViewUtil.findTextView(binding.searchView)
        if (searchTextView != null) {
            searchTextView.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            searchTextView.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        setTitle("协访人员选择")

        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager

        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(
                    leftMargin = 14f,
                    rightMargin = 14f,
                    bottomMargin = 12f
                )
            }

            private fun divider(
                leftMargin: Float = 0f,
                rightMargin: Float = 0f,
                bottomMargin: Float = 0f,
            ): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        leftMargin,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        rightMargin,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottomMargin,
                        0f,
                        0f
                    )
                    .create()
            }
        })


        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Every flag is cleared before the clicked item is set, so clicks leave at most one
            // item selected; the full redraw updates all the check icons.
            adapter.clearSelect()
            item.isSelect = true
            adapter.notifyDataSetChanged()
        }

        // 设置上拉加载更多监听
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.userList1More()
        }
        // Load-more stays off until a response reports isLoadMore, so no page-2 request can fire
        // before the first page arrives.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false leaves the SearchView to do its default handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only an emptied box triggers a search while typing, which reloads the unfiltered
                // list; any other text waits for submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "客户名称/联系人"

        // A first-page result hides the progress set by search(), turns null records into an empty
        // list and replaces all data, which also drops any earlier selection.
        mViewModel.userListLiveData.observe(this) {
            setProgressVisible(false)
            val list = mutableListOf<HelpDefenseUserEntity>()
            it.records?.forEach { item ->
                list.add(item)
            }
            adapter.setNewInstance(list)
            // isLoadMore decides whether paging continues: true re-enables load-more, while false
            // disables it and marks the end of the list.
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true//是否允许上拉
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false//是否允许上拉
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }

        // A later page is appended to the current data, so selections in earlier pages are kept.
        mViewModel.userListMoreLiveData.observe(this) {
            val list = mutableListOf<HelpDefenseUserEntity>()
            it.records?.forEach { item ->
                list.add(item)
            }
            adapter.addData(list)
            // 以下代码是加载更多成功后的解析
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true//是否允许上拉
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false//是否允许上拉
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }

        binding.btnSubmit.onClick {
            // selectItem returns null when nothing has been clicked, and the toast stops
            // navigation in that case.
            val entity = adapter.selectItem()
            if(entity == null){
                ToastUtils.showLong("请选择人员")
                return@onClick
            }

            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", time)
                .putExtra("KEY_PARAM2", entity)
                .startParentActivity(requireActivity(),HelpDefenseUser2Fragment::class.java)
            finish()
        }
        // The first search runs 500 ms after setup instead of straight away.
        requireView().postDelayed(500) {
            search()
        }
    }

    /**
     * Shows the progress indicator and asks for a list filtered by the current searchKey; the
     * result comes back through userListLiveData.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.userList1()
    }

    override fun initData() {}

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemAddTaskUserListLayoutBinding.bind(itemView)

    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule that the fragment
     * configures.
     */
    internal class DataAdapter : BaseQuickAdapter<HelpDefenseUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout), LoadMoreModule {
        override fun convert(holder: TaskViewHolder, item: HelpDefenseUserEntity) {

            val imageView: ImageView = holder.binding.icon
            Glide.with(imageView).load(R.drawable.svg_user_info)
                .into(imageView)
            // Null fields are shown as empty text.
            holder.binding.userName.text = item.fullName ?: ""
            holder.binding.userCode.text = item.userCode ?: ""
            holder.binding.role1.text = item.positionName ?: ""
            holder.binding.role2.text = item.roleName ?: ""
            // The icon comes only from isSelect, so it follows the flag whenever rows are rebound.
            if(item.isSelect){
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            }else{
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }

        fun clearSelect() {
            data.forEach {
                it.isSelect = false
            }
        }

        /**
         * Returns the first flagged entity in list order, or null when none is flagged or the list
         * is empty.
         */
        fun selectItem(): HelpDefenseUserEntity? {
            data.forEach {
                if (it.isSelect)
                    return it
            }
            return null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_help_defense_user_list_layout
    }
}
