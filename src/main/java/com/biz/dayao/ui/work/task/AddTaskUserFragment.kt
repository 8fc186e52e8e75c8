/*
 * Shows a searchable, paged list of task users and hands the tapped user back through the default
 * EventBus before finishing. initView reads the preselected user code and a title from the host
 * activity's intent, then wires the list, the search view and two LiveData observers, and
 * schedules the first search. search copies the current keyword into TaskViewModel and asks for
 * the first page. taskUserLiveData replaces the rows and taskUserMoreLiveData appends them, and
 * both use page.isLoadMore to switch paging on or off.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskAddUserListLayoutBinding
import com.biz.dayao.databinding.ItemAddTaskUserListLayoutBinding
import com.biz.dayao.entity.rep.AddTaskUserEntity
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
import org.greenrobot.eventbus.EventBus

class AddTaskUserFragment : BaseLiveDataFragment<TaskViewModel>() {
    lateinit var binding: FragmentTaskAddUserListLayoutBinding
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
    private var title: String? = null
    private var searchKey: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view exists, and initView needs requireView(), so mViewModel is
        // ready before initView reads it.
        initViewModel(TaskViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Set before the adapter is attached, so the first rows already show the selection. If the
        // extra is missing it stays null and no row is marked.
        adapter.selectData= activity?.intent?.getStringExtra("KEY_DATA")
        // Falls back to a fixed title when the extra is absent, so title is non-null for the rest
        // of the fragment.
        title = activity?.intent?.getStringExtra("KEY_TITLE") ?: "执行人"
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())
        SearchViewUtil.findTextView(binding.searchView)?.apply{
            setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
        }
        setTitle(title)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every row gets the same transparent lines (14 left, 14 right, 12 bottom), so
                // they act only as spacing around each item.
                return divider(14f, 14f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), left, 0f, 0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), right, 0f, 0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), bottom, 0f, 0f
                    )
                    .create()
            }

        })
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            // The event carries the chosen entity together with the screen title.
            EventBus.getDefault().post(AddTaskUserEvent(item, title ?: ""))
            finish()
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.taskUserListMore()
        }
        // Load-more stays off until a first-page response reports that more pages exist.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false lets SearchView also run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone doesn't search. Only clearing the box reloads, with an empty
                // keyword, so the full list returns without a submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }

        })
        binding.searchView.setQueryHint("客户名称/联系人")
        mViewModel.taskUserLiveData.observe(this) { page ->
            setProgressVisible(false)
            // When records is null the list stays empty, so setNewInstance clears the rows instead
            // of keeping stale ones.
            val list: MutableList<AddTaskUserEntity> = ArrayList()
            page.records?.forEach { entity -> list.add(entity) }
            adapter.setNewInstance(list)
            // If isLoadMore is true, paging is re-enabled for the next scroll. Otherwise
            // loadMoreEnd marks the list as finished.
            if (page.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        mViewModel.taskUserMoreLiveData.observe(this)
        { page ->
            val list: MutableList<AddTaskUserEntity> = ArrayList()
            page.records?.forEach { entity -> list.add(entity) }
            // addData appends after the rows already shown, unlike setNewInstance in the
            // first-page observer.
            adapter.addData(list)
            if (page.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Initial load, slightly delayed after the view is set up
        requireView().postDelayed({
            // At this point searchKey is still null, so the first request is sent with a null
            // keyword rather than an empty one.
            search()
        }, 500)
    }

    fun search() {
        // Every search shows the progress indicator, and only the first-page observer hides it
        // again. Load-more pages never change it.
        setProgressVisible(true)
        mViewModel.keyword=searchKey
        mViewModel.taskUserList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initData() {

    }

    /**
     * Binds one task user per row and draws a checked box on the row matching selectData.
     */
    private class DataAdapter : BaseQuickAdapter<AddTaskUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout),
        LoadMoreModule {
        var selectData:String?=null
        override fun convert(holder: TaskViewHolder, item: AddTaskUserEntity) {
            holder.binding.icon.apply {
                // Every row shows the same user drawable, whatever the item holds.
                Glide.with(this).load(R.drawable.svg_user_info)
                    .into(this)
            }
            holder.binding.userName.text=item.underlingFullName ?:""
            holder.binding.userCode.text=item.underlingUserCode ?:""
            holder.binding.role1.text=item.underlingPositionName ?:""
            holder.binding.role2.text=item.underlingOrgName ?: ""
            // The isEmpty guard is needed because TextUtils.equals(null, null) is true. With no
            // preselection, a row whose underlingUserCode is null would otherwise be marked.
            if(!TextUtils.isEmpty(selectData)&&TextUtils.equals(item.underlingUserCode,selectData)){
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            }else{
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The item binding is created once per holder, so convert reuses its views instead of
         * looking them up on each bind.
         */
        val binding = ItemAddTaskUserListLayoutBinding.bind(itemView)
    }
}
