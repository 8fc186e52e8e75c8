/*
 * Shows a paged list of terminals for one activity code, each row with a status badge and up to
 * four photo thumbnails, and opens an edit screen when a row is tapped. initData reads the code
 * from the arguments, registers two observers and starts a refresh; search asks the view model for
 * page mPage of that code's list. A tap stores the row in mCurrentEntity and requests its details.
 * The detail observer then merges those details with the stored row's salesman fields before
 * launching ConsumerEditFragment.
 */
package com.biz.dayao.ui.active.consumer

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.ConsumerRefreshEvent
import com.biz.dayao.entity.rep.ActiveTerminalPhoto
import com.biz.dayao.entity.rep.ConsumerTerminalEntity
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel

import org.greenrobot.eventbus.Subscribe

class ConsumerTerminalListFragment : BaseListFragment<BillingViewModel>() {
    /**
     * Set only in initData, so search must not run before it or the lateinit access throws.
     */
    private lateinit var mActiveCode: String
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    private lateinit var mAdapter: CommonAdapter<ConsumerTerminalEntity>
    /**
     * Kept between the tap and the detail response, because the salesman code and name are copied
     * from the list row, not from the detail result.
     */
    private var mCurrentEntity: ConsumerTerminalEntity? = null
    override fun initView() {
        super.initView()
        // Pages count from zero, which the list observer's mPage == 0 check relies on to tell a
        // first load from a load-more.
        initPage = 0
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_consunmer_terminal) { holder, item ->
            holder.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
                .setText(R.id.tvConsumerCode, item.flowCode.getNonNullString())

            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            // Only the exact string "0" counts as pending; any other value, including null, shows
            // the completed badge.
            if (item.finishStatus == "0") {
                tvStatus.text = "待完成"
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_red)
            } else {
                tvStatus.text = "已完成"
                tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                tvStatus.setBackgroundResource(R.drawable.stroke_corner2_green)
            }
            holder.setText(R.id.tvTerminalAddress, item.terminalAddress.getNonNullString())
                .setText(R.id.tvActiveTime, item.joinDate.getNonNullString())

            val rvImage = holder.getView<RecyclerView>(R.id.rvImage)
            // A fresh photo adapter is built on every bind, so recycled rows never keep another
            // terminal's images; four columns fit the four-photo cap in one row.
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            val adapter = CommonAdapter<ActiveTerminalPhoto>(R.layout.item_sample_image, false) { holder, item ->
                val ivImage = holder.getView<ImageView>(R.id.ivImage)
                GlideUtils.getInstance()
                    .displayImage(
                        requireContext(),
                        ApiService.serviceImageUrl(item.fileCode.getNonNullString()),
                        ivImage,
                    )
            }
            rvImage.adapter = adapter
            // Show at most four photos per terminal
            item.fileHeadList?.let {
                // For example, six photos give subList(0, 4), showing the first four. A null list
                // leaves the new adapter empty.
                if (it.size > 4) {
                    adapter.setNewInstance(it.subList(0, 4))
                } else {
                    adapter.setNewInstance(it)
                }
            }
        }
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mCurrentEntity = mAdapter.getItem(position)
            showProgressView()
            mViewModel.getConsumerDetailById(mCurrentEntity!!.id)
        }
    }

    override fun search() {
        mViewModel.getConsumerTerminalListById(mActiveCode, mPage)
    }

    override fun initData() {
        mActiveCode = arguments?.getString("KEY_ID").getNonNullString()
        mViewModel.consumerDoneListData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                // The first page replaces the rows and later pages append them, so a refresh drops
                // stale entries.
                if (mPage == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Load-more stays on until the response's last flag reports the final page.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }

        mViewModel.consumerDetailLiveData.observe(this) {
            dismissProgressView()
            it?.let {
                // Fields the detail response lacks come from the tapped row; the id comes from the
                // detail.
                val entity = ConsumerEditReq(
                    it.tenantCode,
                    it.activityCode,
                    it.heldFlag,
                    it.terminalAddress,
                    it.remark,
                    it.joinDate,
                    it.terminalCode,
                    it.terminalName,
                    it.matchesName,
                    salesmanCode = mCurrentEntity?.salesmanCode,
                    salesmanName = mCurrentEntity?.salesmanName,
                    id = it.id
                )
                // The edit screen receives the raw detail, the prefilled request and a true flag,
                // and is hosted in a parent activity.
                IntentBuilder.Builder().putExtra("KEY_PARAM1", it).putExtra("KEY_PARAM2", entity)
                    .putExtra("KEY_BOOLEAN", true)
                    .startParentActivity(requireActivity(), ConsumerEditFragment::class.java)
            }
        }
        refreshLayout.autoRefresh()

    }

    /**
     * Any posted ConsumerRefreshEvent reloads the list from its first page, so it reflects edits
     * made elsewhere.
     */
    @Subscribe
    fun consumerRefresh(e: ConsumerRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * The id is stored under KEY_ID, the key initData reads back as the activity code.
         */
        fun getInstance(id: String): ConsumerTerminalListFragment {
            val fragment = ConsumerTerminalListFragment()
            fragment.arguments = Bundle().apply {
                putString("KEY_ID", id)
            }
            return fragment
        }
    }
}
