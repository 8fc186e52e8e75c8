/*
 * Shows a searchable, paged list of users in a fragment; tapping a row posts a
 * QuestionChangeUserEvent through EventBus and then calls finish(). search() copies searchKey into
 * VisitViewModel.keyword and calls taskUserList(). That first page comes back on taskUserLiveData
 * and replaces the adapter's contents. Further pages, requested by taskUserListMore(), come back
 * on taskUserMoreLiveData and are appended. Each response's isLoadMore flag decides whether the
 * adapter keeps offering load-more. The row whose userCode matches the host activity's "KEY_DATA"
 * extra is drawn with the selected icon.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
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

public class QuestionChangeUserFragment : BaseLiveDataFragment<VisitViewModel>() {
    public lateinit var binding: FragmentTaskAddUserListLayoutBinding
    /**
     * Stays null until the user submits or clears a query, so the first load sends a null keyword.
     */
    private var searchKey: String? = null
    private val adapter: DataAdapter by lazy { DataAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so mViewModel exists before initView registers observers on it, because
        // onAttach runs before the view is created.
        initViewModel(VisitViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initData() {

    }

    override fun initView() {
        observeErrorLiveData(mViewModel)

        // Set before any data arrives so that the first convert() pass already knows which row to
        // mark.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())
        // The inner text field may not be found, so the styling below is skipped on null.
        val textView: TextView? = SearchViewUtil.findTextView(binding.searchView)
        textView?.run {
            setTextColor(requireContext().getCompatColor(R.color.color_333333))
            setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        }
        setTitle("执行人员")
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder().setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left,
                        0F,
                        0F
                    ).setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0F,
                        0F
                    ).setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0F,
                        0F
                    ).create()
                }

                // Every row gets the same transparent lines, 14 on the left and right and 12 at
                // the bottom, so they act only as spacing.
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }
            })
            adapter = this@QuestionChangeUserFragment.adapter.apply {
                // The tapped entity travels in the event; the fragment does not keep it.
                setOnItemClickListener { _, _, position ->
                    EventBus.getDefault().post(QuestionChangeUserEvent(getItem(position)))
                    finish()
                }
                loadMoreModule?.setOnLoadMoreListener {
                    mViewModel.taskUserListMore()
                }
                // Load-more starts off so an empty list cannot trigger taskUserListMore(); the
                // first response turns it on when isLoadMore is true.
                loadMoreModule?.loadMoreComplete()
                loadMoreModule?.isEnableLoadMore = false
            }
        }
        binding.searchView.apply {

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchKey = query
                    search()
                    // Returning false leaves SearchView's default submit handling in place.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Typing alone never searches; only clearing the box reloads, with searchKey
                    // set to "" rather than null.
                    if(TextUtils.isEmpty(newText)){
                        searchKey = ""
                        search()
                    }
                    return false
                }
            })

        }
        binding.searchView.queryHint = "客户名称/联系人"

        // First-page handler: hides the progress indicator and replaces all rows with a copy of
        // records, so null records gives an empty list. isLoadMore true re-enables paging; false
        // shows the end footer.
        mViewModel.taskUserLiveData.observe(this) {
            setProgressVisible(false)
            val temp = arrayListOf<AddTaskUserEntity>()
            it.records?.forEach { item ->
                temp.add(item)
            }
            adapter.setNewInstance(temp)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Next-page handler: appends rows instead of replacing them and applies the same
        // isLoadMore rule, but it does not change the progress indicator.
        mViewModel.taskUserMoreLiveData.observe(this) {
            val temp = arrayListOf<AddTaskUserEntity>()
            it.records?.forEach { item ->
                temp.add(item)
            }
            adapter.addData(temp)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Initial load shortly after the view is created
        requireView().postDelayed(Runnable { search() }, 500)

    }

    /**
     * Always requests a fresh first page, so the results replace earlier rows through
     * taskUserLiveData.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.taskUserList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available for the paging calls
     * above.
     */
    internal class DataAdapter : BaseQuickAdapter<AddTaskUserEntity, TaskViewHolder>(
        R.layout.item_add_task_user_list_layout
    ), LoadMoreModule {
        var selectData: String? = null

        override fun convert(holder: TaskViewHolder, item: AddTaskUserEntity) {
            holder.binding.icon?.let {
                Glide.with(it).load(R.drawable.svg_user_info).into(it)
            }
            holder.binding.userName.text = item.underlingFullName ?: ""
            holder.binding.userCode.text = item.underlingUserCode ?: ""

            holder.binding.role1.text = item.underlingPositionName ?: ""
            holder.binding.role2.text = item.underlingOrgName ?: ""

            // Compares item.userCode, not the displayed underlingUserCode. For example, selectData
            // "A01" marks only rows whose userCode is "A01"; a null or empty selectData leaves
            // every row unselected.
            if(!TextUtils.isEmpty(selectData) && TextUtils.equals(item.userCode, selectData)){
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            }else{
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound once per holder so that convert() can reuse the views when a row is recycled.
         */
        val binding = ItemAddTaskUserListLayoutBinding.bind(itemView)
    }

}
