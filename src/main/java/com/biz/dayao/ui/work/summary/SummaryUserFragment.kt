/*
 * Lets the user pick the people to @ in a summary. It loads users from SummaryViewModel, filtered
 * by a search keyword, and shows them with selection marks. On submit it posts the chosen entities
 * through EventBus and finishes. Preselected userNames come from the host activity's intent extra
 * "KEY_DATA". The selection lives in the adapter as a set of userName strings. loadedData keeps
 * every entity seen so far, so choices made under an earlier search still yield entities.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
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

class SummaryUserFragment : BaseLiveDataFragment<SummaryViewModel>() {

    lateinit var binding: FragmentSummaryAtUserListLayoutBinding

    private val adapter by lazy { DataAdapter() }

    private var searchKey: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up at attach time, before initView observes mViewModel or search()
        // calls it.
        initViewModel(SummaryViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)

        val selectData = activity?.intent
            ?.getStringArrayListExtra("KEY_DATA")

        // The selection is filled before the adapter is attached to the list, so this refresh
        // redraws nothing; the cart count is set further down.
        adapter.setSelectData(selectData)
        binding = FragmentSummaryAtUserListLayoutBinding.bind(requireView())


        val textView: TextView? = SearchViewUtil.findTextView(binding.searchView)
        textView?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        setTitle("选择需要@的人员")

        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }
            })
            adapter = this@SummaryUserFragment.adapter.apply {
                setOnItemClickListener { _, _, position ->
                    val data = getItem(position)
                    // Tapping toggles the row's userName in the selection; a null userName is
                    // stored as an empty string.
                    if (selectDataSet.contains(data.userName)) {
                        selectDataSet.remove(data.userName)
                    } else {
                        selectDataSet.add(data.userName ?: "")
                    }
                    // A full refresh is used so each visible checkmark is redrawn, and the cart
                    // badge shows the new selection size.
                    notifyDataSetChanged()
                    binding.cartCount.text = selectDataSet.size.toString()
                }
            }
        }

        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting stores the query and reloads; returning false leaves the SearchView's
            // default handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone does not search, but clearing the text resets the keyword to "" and
                // reloads the unfiltered list.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "客户名称/联系人"


        mViewModel.summaryAtUserListLiveData
            .observe(this) {
                // The progress shown by search() is hidden here once a result arrives.
                setProgressVisible(false)

                // Each result replaces the whole list, and null records give an empty list. Every
                // entity is also kept in loadedData; a later entity with the same userName
                // overwrites the earlier one.
                val list = arrayListOf<SummaryAtUserEntity>()
                it.records?.forEach { item ->
                    list.add(item)
                    item.userName?.let { name -> adapter.loadedData[name] = item }
                }
                adapter?.setNewInstance(list)
            }

        binding.btnSubmit.onClick {
            val list = adapter.selectData()
            // The event carries the result of selectData(), and finish() then closes the host
            // screen.
            EventBus.getDefault().post(SummaryAtUserEvent(list))
            finish()
        }

        binding.cartCount.text = adapter.selectDataSet.size.toString()

        // The first load runs 500 ms after initView, not at once.
        requireView().postDelayed({
            search()
        }, 500)
    }

    /**
     * Shows progress, sets the keyword and then requests the list, in that order, so the request
     * uses the current searchKey.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.summaryAtUserList()
    }

    /**
     * Transparent left, right and bottom lines act only as spacing around each row.
     */
    private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
        val divider = Y_DividerBuilder()
            .setLeftSideLine(
                true,
                ContextCompat.getColor(requireContext(), android.R.color.transparent),
                left,
                0.0f,
                0.0f
            )
            .setRightSideLine(
                true,
                ContextCompat.getColor(requireContext(), android.R.color.transparent),
                right,
                0.0f,
                0.0f
            )
            .setBottomSideLine(
                true,
                ContextCompat.getColor(requireContext(), android.R.color.transparent),
                bottom,
                0.0f,
                0.0f
            )
            .create()
        return divider
    }


    override fun getLayout(): Int {
        return R.layout.fragment_summary_at_user_list_layout
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class DataAdapter :
        BaseQuickAdapter<SummaryAtUserEntity, TaskViewHolder>(R.layout.item_add_task_user_list_layout) {


        /**
         * The linked set keeps names in the order they were picked and holds each name once.
         */
        var selectDataSet = linkedSetOf<String>()

        /** Every entity loaded so far, keyed by userName, so selections survive later searches. */
        val loadedData = hashMapOf<String, SummaryAtUserEntity>()

        /**
         * Replaces the selection outright, and a null list clears it.
         */
        fun setSelectData(selectData: List<String>?) {
            selectDataSet.clear()
            selectData?.forEach { item ->
                selectDataSet.add(item)
            }
            notifyDataSetChanged()
        }

        /**
         * Returns entities in the currently loaded list, in list order, followed by selected
         * entities from earlier loads that the current search does not return.
         */
        fun selectData(): List<SummaryAtUserEntity> {
            // Example: the selection is {a, b} and the list shows b and c. The first pass adds b.
            // The second pass adds a from loadedData if any earlier load returned it. A
            // preselected name that no load ever returned yields no entity.
            val list = arrayListOf<SummaryAtUserEntity>()
            data.forEach {
                if (selectDataSet.contains(it.userName)) {
                    list.add(it)
                }
            }
            selectDataSet.forEach { name ->
                if (data.none { it.userName == name }) {
                    loadedData[name]?.let { list.add(it) }
                }
            }
            return list
        }

        override fun convert(holder: TaskViewHolder, item: SummaryAtUserEntity) {
            holder.binding.apply {
                icon.let {
                    // Every row shows the same user drawable, whatever the item.
                    Glide.with(it)
                        .load(R.drawable.svg_user_info)
                        .into(it)
                }
                userName.text = item.fullName ?: ""
                userCode.text = item.userCode ?: ""
                role1.text = item.positionName ?: ""
                role2.text = item.orgName ?: ""

                // show selection state
                if (selectDataSet.contains(item.userName)) {
                    iconSelect.setImageResource(R.drawable.cb_selected)
                } else {
                    iconSelect.setImageResource(R.drawable.cb_unselected)
                }
            }

        }
    }

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The item binding is made once per holder and reused on each convert.
         */
        val binding = ItemAddTaskUserListLayoutBinding.bind(itemView)

    }
}
