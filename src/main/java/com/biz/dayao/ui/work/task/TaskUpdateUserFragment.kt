/*
 * Shows a searchable list of users that a task can be passed on to. Choosing a row posts a
 * TaskUpdateUserEvent on EventBus and closes the screen. initView sets up the search view, the
 * list and two LiveData observers. search() empties the list, sets the view model keyword and
 * calls taskUpdateUser, which then loads one or both user lists. Each page that comes back is
 * appended to the adapter. The "KEY_DATA" intent extra gives the user code whose row is drawn as
 * checked. onAttach must create the view model before initView touches mViewModel.
 */
package com.biz.dayao.ui.work.task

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
import com.biz.dayao.entity.rep.BasePage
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

class TaskUpdateUserFragment : BaseLiveDataFragment<TaskViewModel>() {

    lateinit var binding: FragmentTaskAddUserListLayoutBinding

    /**
     * Stays null until the user submits or clears a query, so the first delayed search sends a
     * null keyword.
     */
    private var searchKey: String? = null
    private val adapter by lazy { DataAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(TaskViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Read before any binding happens, so the first bind can already mark the preselected row.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())
        // findTextView may return null, and then the search text keeps its default style.
        val view: TextView? = SearchViewUtil.findTextView(binding.searchView)
        view?.let {
            view.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            view.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        setTitle("转派人员")
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(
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
                        true, ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), bottom, 0f, 0f
                    ).create()
            }

            // Every row gets the same transparent lines: 14 on the left and right and 12 below.
            // They act only as spacing.
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 12f)
            }
        })
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val entity: AddTaskUserEntity = adapter.getItem(position)
            // The event carries the tapped entity to whoever is subscribed, and finish() then
            // closes the screen, so at most one pick is sent per visit.
            EventBus.getDefault().post(TaskUpdateUserEvent(entity))
            finish()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false lets SearchView also do its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone starts no request. Only a submit or clearing the field back to
                // empty searches again, and clearing resets the keyword to "".
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.setQueryHint("客户名称/联系人")
        // Null records add nothing, and a page is appended rather than replacing the list. Both
        // observers add to the same list, and the first reply hides the progress indicator.
        mViewModel.updateUser1LiveData.observe(this) { t: BasePage<AddTaskUserEntity> ->
            setProgressVisible(false)
            val list: MutableList<AddTaskUserEntity> = ArrayList()
            t.records?.let {
                list.addAll(it)
            }
            adapter.addData(list)
        }
        mViewModel.updateUser2LiveData.observe(this) { t: BasePage<AddTaskUserEntity> ->
            setProgressVisible(false)
            val list: MutableList<AddTaskUserEntity> = ArrayList()
            t.records?.let {
                list.addAll(it)
            }
            adapter.addData(list)
        }
        // Starts the first load half a second after the view exists.
        requireView().postDelayed({ search() }, 500)
    }

    override fun initData() {}

    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        // Cleared before the requests so results from an earlier keyword are not mixed with the
        // new ones.
        adapter.setNewInstance(Lists.newArrayList())
        mViewModel.taskUpdateUser { entity ->
            if (entity != null) {
                mViewModel.taskUpdateUserName = entity.userName
                mViewModel.updateUserList1()
                mViewModel.updateUserList2()
            } else {
                mViewModel.updateUserList2()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal class DataAdapter :
        BaseQuickAdapter<AddTaskUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout) {

        var selectData: String? = null

        /**
         * A row is checked only when selectData is non-empty and equal to underlingUserCode. For
         * example, with selectData "A1", the row whose code is "A1" shows cb_selected. With no
         * extra, every row shows cb_unselected.
         */
        override fun convert(holder: TaskViewHolder, item: AddTaskUserEntity) {
            holder.binding.icon?.let {
                Glide.with(it).load(R.drawable.svg_user_info).into(it)
            }
            holder.binding.userName.text = item.underlingFullName ?: ""
            holder.binding.userCode.text = item.underlingUserCode ?: ""
            holder.binding.role1.text = item.underlingPositionName ?: ""
            holder.binding.role2.text = item.underlingOrgName ?: ""
            if (!TextUtils.isEmpty(selectData) && TextUtils.equals(
                    item.underlingUserCode,
                    selectData
                )
            ) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound once per holder, so convert reuses the views instead of looking them up on each
         * bind.
         */
        val binding = ItemAddTaskUserListLayoutBinding.bind(itemView)
    }
}
