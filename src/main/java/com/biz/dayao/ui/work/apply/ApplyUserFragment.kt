/*
 * Shows a searchable list of approver users and returns the one tapped to whoever listens on
 * EventBus. The view model is created in onAttach, and initView reads the intent extras, styles
 * the search box, sets up the list and registers the observer. search() sends the current keyword
 * and the "KEY_ID" value to the view model and clears the list. The observer then appends each
 * page of records it receives. Tapping a row posts an ApplyUserEvent carrying the row and the
 * intent flag, then finishes.
 */
package com.biz.dayao.ui.work.apply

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
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class ApplyUserFragment : BaseLiveDataFragment<ApplyViewModel>() {

    lateinit var binding: FragmentTaskAddUserListLayoutBinding


    /**
     * Copied into mViewModel.keyword by every search(); stays null until a query is submitted or
     * the box is emptied, which sets it to "".
     */
    private var searchKey: String? = null
    /**
     * Read from the "KEY_ID" extra and passed unchanged to findAllParentUser on every search.
     */
    private var keyIdUserName: String? = null
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
    /**
     * Read from the "KEY_BOOLEAN" extra (false when absent) and only forwarded in the
     * ApplyUserEvent.
     */
    private var isFist = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mViewModel has to exist before initView observes its LiveData and search() calls it.
        initViewModel(ApplyViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)

        // The adapter compares this value with each row's userName to pick the checked icon.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        isFist = activity?.intent?.getBooleanExtra("KEY_BOOLEAN", false) ?: false
        keyIdUserName = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())
        // The inner text view may not be found, in which case the search box keeps its default
        // colours and size.
        val textView: TextView? = SearchViewUtil.findTextView(binding.searchView)
        if (textView != null) {
            textView.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            textView.setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        setTitle("审批人员")
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Every divider side uses a transparent colour, so the decoration only adds spacing: 14 on
        // the left and right and 12 below each row.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    left,
                    0f,
                    0f
                ).setRightSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    right,
                    0f,
                    0f
                ).setBottomSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    bottom,
                    0f,
                    0f
                ).create()
            }

            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 12f)
            }
        })
        binding.list.adapter = adapter
        // The tapped row goes back through EventBus, not an activity result, and finish() then
        // closes the screen.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            EventBus.getDefault().post(ApplyUserEvent(item, isFist))
            finish()

        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves SearchView to do its own submit handling after the reload
            // starts.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            // Typing alone does not search. Only clearing the box does, and it reloads with an
            // empty keyword, so the unfiltered list comes back.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }

        })
        binding.searchView.setQueryHint("客户名称/联系人")
        // Rows are appended, not replaced; the list shows only the latest results because search()
        // empties the adapter before each request. A null page or null records adds nothing but
        // still hides the progress.
        mViewModel.findAllParentUserLiveData.observe(this) { pageEntity ->
            setProgressVisible(false)
            val list = ArrayList<ParentUserEntity>()
            pageEntity?.records?.let {
                for (mutableEntity in it) {
                    list.add(mutableEntity)
                }
            }
            adapter?.addData(list)
        }
        // first load, shortly after the view has been set up
        requireView().postDelayed({
            search()
        }, 500L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemAddTaskUserListLayoutBinding =
            ItemAddTaskUserListLayoutBinding.bind(itemView)

    }

    private class DataAdapter :
        BaseQuickAdapter<ParentUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout) {

        var selectData: String? = null

        override fun convert(holder: TaskViewHolder, item: ParentUserEntity) {
            Glide.with(holder.binding.icon).load(R.drawable.svg_user_info).into(holder.binding.icon)
            holder.binding.userName.text = item.fullName ?: ""
            holder.binding.userCode.text = item.userName ?: ""
            holder.binding.role1.text = item.positionName ?: ""
            holder.binding.role2.text = item.positionLevelName ?: ""

            // With no preselected value every row shows the unselected icon; otherwise only rows
            // whose userName equals it are checked.
            if (!TextUtils.isEmpty(selectData) && TextUtils.equals(item.userName, selectData)) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Order: show progress, set the keyword, empty the list, then request; the LiveData observer
     * hides the progress when data arrives.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        adapter.setNewInstance(Lists.newArrayList())
        mViewModel.findAllParentUser(keyIdUserName)
    }


}
