/*
 * Shows a searchable list of users for shop reports and opens ShopReportFragment for the tapped
 * user. initView wires everything together. The search box and the filter drawer write keyword,
 * position level and org name into the view model, then search() clears the list and calls
 * userList(). Results come back through the userListLiveData observer, which hides the progress
 * indicator, drops the logged-in user and fills the adapter. The row whose userName equals the
 * intent's "KEY_DATA" string is drawn as selected.
 */
package com.biz.dayao.ui.work.report

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskAddUserListLayoutBinding
import com.biz.dayao.databinding.ItemHelpDefenseUserLayoutBinding
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.helpdefense.HelpDefenseUserFilterEvent
import com.biz.dayao.ui.work.helpdefense.HelpDefenseUserFilterFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopReportUserFragment : BaseLiveDataFragment<ShopReportViewModel>() {

    lateinit var binding: FragmentTaskAddUserListLayoutBinding
    private val adapter by lazy { DataAdapter() }
    /**
     * Stays null until the first submit or clear. Every search() copies it into the view model, so
     * filter-driven searches reuse the last submitted text.
     */
    private var searchKey: String? = null
    private val mFilterFragment by lazy { HelpDefenseUserFilterFragment() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach comes before view creation, so the view model is set up before initView uses
        // mViewModel.
        initViewModel(ShopReportViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_add_user_list_layout
    }

    override fun initData() {

    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // This is set before the list is filled, so the first rows bound already show the
        // selection icon correctly.
        adapter.selectData = activity?.intent?.getStringExtra("KEY_DATA")
        // requireView() throws if no view exists, so this method must run after the view is
        // created.
        binding = FragmentTaskAddUserListLayoutBinding.bind(requireView())
        val searchText = SearchViewUtil.findTextView(binding.searchView)
        searchText?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                override fun getDivider(itemPosition: Int): Y_Divider {
                    // Every item gets the same transparent edges: 14 on the left and right and 12
                    // at the bottom. They act as spacing, not visible lines.
                    return divider(14F, 14F, 12F)
                }

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left, 0F, 0F
                        )
                        .setRightSideLine(
                            true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            right, 0F, 0F
                        )
                        .setBottomSideLine(
                            true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            bottom, 0F, 0F
                        ).create()
                }
            })
            adapter = this@ShopReportUserFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The whole tapped entity is passed under "KEY_DATA" to ShopReportFragment, which is
            // hosted in a parent activity.
            IntentBuilder.Builder()
                .putExtra("KEY_DATA", item)
                .startParentActivity(requireActivity(), ShopReportFragment::class.java)
        }

        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                searchKey = p0
                search()
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Typing alone never reloads the list. Only clearing the box does: going from "ab"
                // to "" sets searchKey to "" and reloads without a keyword.
                if (TextUtils.isEmpty(p0)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入业务员名称"

        mViewModel.userListLiveData.observe(this) {
            setProgressVisible(false)
            val list: MutableList<ShopReportUserEntity> = mutableListOf()
            // Leave the logged-in user out of the list
            it.records?.forEach { model ->
                if (!TextUtils.equals(Global.instance().userInfo?.userName, model.userName)) {
                    list.add(model)
                }
            }
            adapter.setNewInstance(list)
        }

        // The first load runs 500 ms after initView, posted on the fragment's view.
        requireView().postDelayed({ search() }, 500L)

        initFilter()
        binding.filter.visibility = View.VISIBLE
        binding.filter.onClick {
            filterShow()
        }
    }

    private fun initFilter() {
        // The tag check stops a second filter fragment from being added if this runs again while
        // the first is still attached.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets this commit even after the state has been saved, at the
        // cost of the transaction not being restored later.
        fragmentTransaction?.add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.simpleName)
            ?.commitAllowingStateLoss()
    }

    private fun filterShow() {
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)){
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    private fun filterHide() {
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Runs on the main thread. The drawer closes on every event, but the filters change and the
     * list reloads only when isSearch is true, so other events keep the previous position level
     * and org name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HelpDefenseUserFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.underlingPositionLevelName = event.positionLevel
            mViewModel.underlingOrgName = event.org
            search()

        }
    }

    /**
     * The adapter is emptied before the request so old rows don't show while waiting. The progress
     * indicator is hidden again only by the userListLiveData observer.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        adapter.setNewInstance(Lists.newArrayList())
        mViewModel.userList()
    }

    private class DataAdapter : BaseQuickAdapter<ShopReportUserEntity, TaskViewHolder>(R.layout.item_help_defense_user_layout) {

        var selectData: String? = null

        override fun convert(holder: TaskViewHolder, item: ShopReportUserEntity) {
            // Null fields are shown as empty text rather than "null".
            holder.binding.userName.text = item.fullName ?: ""
            holder.binding.userCode.text = item.userName ?: ""
            holder.binding.role1.text = item.positionLevelName ?: ""
            holder.binding.role2.text = item.orgName ?: ""
            // An empty or null selectData marks no row at all. A row is marked only when its
            // userName equals selectData exactly.
            if (!TextUtils.isEmpty(selectData) && TextUtils.equals(item.userName, selectData)) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }
    }

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemHelpDefenseUserLayoutBinding.bind(itemView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
