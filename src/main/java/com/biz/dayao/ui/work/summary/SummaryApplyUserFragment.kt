/*
 * Shows a searchable list of users for a summary and reports the chosen one. A query goes from the
 * search view into `searchKey`, then to the view model through `search()`. The view model's list
 * LiveData then replaces the adapter contents. The user preselected from the activity intent is
 * tracked by `userName`, so the check mark survives a list reload. Tapping a row or pressing
 * submit posts a `SummaryApplyUserEvent` on the default EventBus and then calls `finish()`.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentSummaryAtUserListLayoutBinding
import com.biz.dayao.databinding.ItemAddTaskUserListLayoutBinding
import com.biz.dayao.entity.rep.SummaryAtUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class SummaryApplyUserFragment : BaseLiveDataFragment<SummaryViewModel>() {

    /**
     * Binds the item layout once per holder, so `convert` reuses the same binding for every row it
     * draws.
     */
    class TaskViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val binding: ItemAddTaskUserListLayoutBinding =
            ItemAddTaskUserListLayoutBinding.bind(itemView)
    }

    /**
     * Tracks a single selection by `userName` string rather than by position, so a new result list
     * keeps the check mark on the same user.
     */
    class DataAdapter :
        BaseQuickAdapter<SummaryAtUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout) {

        var selectDataSet: String? = null

        /**
         * `notifyDataSetChanged` redraws every row, so each checkbox icon matches the new
         * selection.
         */
        fun setSelectData(data: String?) {
            selectDataSet = data
            notifyDataSetChanged()
        }

        /**
         * Returns the first loaded item whose `userName` equals the selection. It returns null
         * when the current results do not contain that user, for example after a search that
         * filtered them out.
         */
        fun selectData(): SummaryAtUserEntity? {
            return data.firstOrNull {
                TextUtils.equals(selectDataSet, it.userName)
            }
        }

        /**
         * Null text fields show as empty strings. The icon is chosen by comparing the row's
         * `userName` with `selectDataSet`; with a selection of "u1", only rows whose `userName` is
         * "u1" get `cb_selected`.
         */
        override fun convert(holder: TaskViewHolder, item: SummaryAtUserEntity) {
            holder.binding.icon?.apply {
                Glide.with(this).load(R.drawable.svg_user_info).into(this)
            }
            holder.binding.userName.text = item.fullName ?: ""
            holder.binding.userCode.text = item.userCode ?: ""
            holder.binding.role1.text = item.positionName ?: ""
            holder.binding.role2.text = item.orgName ?: ""
            if (TextUtils.equals(selectDataSet, item.userName)) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }

    }

    lateinit var binding: FragmentSummaryAtUserListLayoutBinding

    /**
     * Null until the first query, and "" after the query is cleared. It is passed to `setKeyword`
     * unchanged.
     */
    private var searchKey: String? = null

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * The view model is created here so that `mViewModel` exists before `initView` observes it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(SummaryViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_summary_at_user_list_layout
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Sets the preselected `userName` from the intent extra before any data arrives. Rows pick
        // it up when the observer fills the list.
        adapter.setSelectData(activity?.intent?.getStringExtra("KEY_DATA"))
        binding = FragmentSummaryAtUserListLayoutBinding.bind(requireView())
        // `findTextView` may return null, in which case the search text keeps its default styling.
        val searchTextView = SearchViewUtil.findTextView(binding.searchView)
        if (null != searchTextView) {
            searchTextView.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            searchTextView.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        }
        setTitle("选择人员")
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Every position gets the same transparent lines: 14 left, 14 right and 12 bottom.
            // These act purely as spacing.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {

                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14F, 14F, 12F)
                }

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left,
                            0F,
                            0F
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            right,
                            0F,
                            0F
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            bottom,
                            0F,
                            0F
                        )
                        .create()
                }

            })
            adapter = this@SummaryApplyUserFragment.adapter
        }
        // Tapping a row reports that row's user at once, without changing the checkbox selection.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run {
                EventBus.getDefault().post(SummaryApplyUserEvent(this))
                finish()
            }
        }
        binding.searchView?.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting stores the query and reloads. Returning false leaves the search
                // view's default submit handling in place.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchKey = query
                    search()
                    return false
                }

                // Typing does not search. Only clearing the text resets the keyword to "" and
                // reloads.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (TextUtils.isEmpty(newText)) {
                        searchKey = ""
                        search()
                    }
                    return false
                }

            })
        }
        binding.searchView.queryHint = "客户名称/联系人"
        // Hides the progress shown by `search()` and swaps in a copy of the records. Null records
        // give an empty list.
        mViewModel.summaryAtUserListLiveData.observe(this) {
            setProgressVisible(false)
            val tempList = ArrayList<SummaryAtUserEntity>()
            for (customer in (it.records ?: mutableListOf())) {
                tempList.add(customer)
            }
            adapter?.setNewInstance(tempList)
        }

        // Posts the adapter's current selection, which is null if the selected user is not in the
        // loaded list.
        binding.btnSubmit.onClick {
            EventBus.getDefault().post(SummaryApplyUserEvent(adapter.selectData()))
            finish()
        }
        binding.bottomLayout.visibility = View.GONE
        // The first load runs 500 ms after setup. `searchKey` is still null at that point unless a
        // query was already submitted.
        requireView().postDelayed({
            search()
        }, 500)
    }

    /**
     * Shows progress, sets the keyword and requests the list; the LiveData observer hides the
     * progress again when results arrive.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.summaryAtUserList()
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
