/*
 * Shows a paged, pull-to-refresh list of one dealer's terminals for an execution activity, where
 * each row lists terminal details, a grid of execution photos, a comment list and a pair of
 * qualified or unqualified buttons. initData reads the tab status from its arguments and the
 * dealer from the host intent, fills mReq, observes the view model, and then calls autoRefresh.
 * That call fires the refresh listener from initView, which calls getExecuteTerminalByDealer. Page
 * 1 results replace the list and later pages are appended. Marking a row sends a comment, and a
 * true result reloads the list; CommentReq and ExecuteTerminalReq events on the bus also reload
 * it. initData uses binding and mAdapter, so initView must run before it.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.FragmentBaseListBinding
import com.biz.dayao.entity.rep.CommentEntity
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.entity.rep.ExecuteDealerEntity
import com.biz.dayao.entity.rep.ExecuteTerminalEntity
import com.biz.dayao.entity.rep.File
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.dialog.ExecuteCommentDialog
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * Each instance serves one status tab built by getInstance, while the activity type and dealer are
 * read from the host activity's intent, so tabs of one screen share them.
 */
class ExecuteCustomerListFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var binding: FragmentBaseListBinding
    private lateinit var mAdapter: CommonAdapter<ExecuteTerminalEntity>
    /**
     * This request is mutated in place by refresh, load-more and initReq, and chooseFilter
     * replaces it with a copy.
     */
    private var mReq = ExecuteTerminalReq()
    private lateinit var mDealerEntity: ExecuteDealerEntity
    /**
     * Sent as mReq.dataType, and it falls back to "0" when no KEY_STATUS argument was given.
     */
    private lateinit var status: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here so mViewModel exists before initView and initData use it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_base_list
    }

    override fun initView() {
        binding = FragmentBaseListBinding.bind(requireView())
        // KEY_TYPE must be present or the !! throws, and a value other than these three leaves the
        // title unchanged.
        when (intent!!.getStringExtra("KEY_TYPE")!!) {
            "ambient" -> {
                setTitle("氛围营造")
            }
            "consumer" -> {
                setTitle("消费者活动")
            }
            "ballast" -> {
                setTitle("订货会合约")
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending to it.
            mReq.page = 1
            mViewModel.getExecuteTerminalByDealer(mReq)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the call, so after page 1 the next load-more asks for page
            // 2 and its records are appended.
            mReq.page++
            mViewModel.getExecuteTerminalByDealer(mReq)
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The binder runs on every bind, so each row builds fresh nested image and comment
        // adapters.
        mAdapter = CommonAdapter(R.layout.item_atmosphere_customer_detail) { holder, entity ->
            holder.setText(R.id.tvTerminalName, entity.terminalName.getNonNullString())
            holder.setText(R.id.tvContent1, entity.linkPersonName.getNonNullString())
            holder.setText(R.id.tvContent2, entity.channelName.getNonNullString())
            holder.setText(R.id.tvContent3, entity.dealerName.getNonNullString())
            holder.setText(R.id.tvContent4, entity.dockingUserName.getNonNullString())
            holder.setText(R.id.tvContent5, entity.terminalAddress.getNonNullString())
            // When executeFile is null, the safe call passes null to setText for these two fields.
            holder.setText(R.id.tvExecuteTime, entity.executeFile?.photoTime?.getNonNullString())
            holder.setText(R.id.tvExecuteAddress, entity.executeFile?.checkAddress?.getNonNullString())
            holder.setText(R.id.tvDistance, "偏移${entity.executeFile?.offsetDistance.getNonNullString()}米")
            val rvImage = holder.getView<RecyclerView>(R.id.rvImage)
            rvImage.layoutManager = GridLayoutManager(requireContext(), 3)
            val mImageAdapter = CommonAdapter<File>(R.layout.item_photo_show_flag, false) { imageHolder, it ->
                GlideUtils.getInstance().displayImage(requireContext(), it.fileCode, imageHolder.getView<AppCompatImageView>(R.id.icon))
                imageHolder.setText(R.id.tvFlag, it.fileName.getNonNullString())
            }
            rvImage.adapter = mImageAdapter
            val imageList = ArrayList<File>()
            // Flattens every album into one list, keeping only files with a non-empty fileCode, as
            // a full image URL labelled with the album name. For example, albums holding 2 and 1
            // such photos give three grid cells.
            entity.executeFile?.headList?.forEach { flag ->
                flag.fileList?.forEach { image ->
                    if (!TextUtils.isEmpty(image.fileCode)) {
                        val headFile = File(ApiService.serviceImageUrl(image.fileCode!!), flag.albumName)
                        imageList.add(headFile)
                    }
                }
            }
            // A click on any cell ignores the position and opens the viewer with all of this row's
            // image URLs.
            mImageAdapter.setOnItemClickListener { _, _, _ ->
                ShowImageActivity.start(requireActivity(), ArrayList(imageList.map { it.fileCode }))
            }
            mImageAdapter.setNewInstance(imageList)
            val rvRemark = holder.getView<RecyclerView>(R.id.rvRemark)
            rvRemark.layoutManager = LinearLayoutManager(requireContext())
            val mRemarkAdapter = CommonAdapter<CommentEntity>(R.layout.item_execute_comment, false) { commentHolder, it ->
                commentHolder.setText(R.id.tvTime, it.createTime.getNonNullString())
                commentHolder.setText(R.id.tvName, "${it.createName}：")
                commentHolder.setText(R.id.tvContent, it.remark.getNonNullString())
            }
            rvRemark.adapter = mRemarkAdapter
            mRemarkAdapter.setNewInstance(entity.recordList)
            // The list is hidden when recordList is null or empty.
            if (entity.recordList == null || entity.recordList.size == 0) {
                rvRemark.visibility = View.GONE
            } else {
                rvRemark.visibility = View.VISIBLE
            }
            holder.getView<View>(R.id.tvActionComment).onClick {
                // The comment dialog opens only when the row has a flowCode, and a null code makes
                // the tap do nothing.
                entity.flowCode?.let {
                    ExecuteCommentDialog()
                        .setData(CommentReq(it))
                        .show(childFragmentManager, "")
                }
            }
            val tvAction = holder.getView<TextView>(R.id.tvAction)
            val tvNoAction = holder.getView<TextView>(R.id.tvNoAction)
            tvAction.onClick {
                entity.flowCode?.let {
                    // "1" marks the terminal qualified and "0" unqualified, and the progress view
                    // stays up until commentLiveData emits.
                    showProgressView()
                    mViewModel.sendComment(CommentReq(it, "1"))
                }
            }
            tvNoAction.onClick {
                entity.flowCode?.let {
                    showProgressView()
                    mViewModel.sendComment(CommentReq(it, "0"))
                }
            }

            // Highlight the chosen qualification result; none chosen leaves both buttons gray
            when (entity.qualifiedFlag) {
                null, "" -> {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                    tvNoAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                }
                "0" -> {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_primary)
                    tvAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                    tvNoAction.setTextColor(requireContext().getCompatColor(R.color.white))
                }
                "1" -> {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_primary)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvAction.setTextColor(requireContext().getCompatColor(R.color.white))
                    tvNoAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                }
            }
        }
        binding.rvList.adapter = mAdapter
    }


    override fun initData() {
        // The status defaults to "0" when no KEY_STATUS argument was given.
        status = arguments?.getString("KEY_STATUS") ?: "0"
        // The dealer must be in the intent under KEY_PARAM2, or the !! throws.
        mDealerEntity = intent!!.getParcelableExtra("KEY_PARAM2")!!
        initReq()
        mReq.dataType = status
        mViewModel.executeTerminalLiveData.observe(this) {
            // Both indicators are stopped on every emission, and a null result leaves the list
            // unchanged.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it?.run {
                // The page of the request that was sent decides between replacing the list and
                // appending to it.
                if (mReq.page == 1) {
                    mAdapter.setNewInstance(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
                // The server's isLoadMore flag turns load-more on or off for the next scroll.
                binding.refreshLayout.setEnableLoadMore(it.isLoadMore)
            }
        }
        mViewModel?.commentLiveData?.observe(this) {
            // Any emission hides the progress view, but only true triggers a reload from page 1.
            dismissProgressView()
            if (it == true) {
                binding.refreshLayout.autoRefresh()
            }
        }
        // This is the first load, done through the refresh listener, so page 1 is requested.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Resets the page and scopes the request to this dealer's activity, leaving other filter
     * fields as they are.
     */
    private fun initReq() {
        mReq.page = 1
        mReq.activityCode = mDealerEntity.activityCode
        mReq.activityType = mDealerEntity.activityType
        mReq.dealerCode = mDealerEntity.dealerCode
    }

    companion object {
        /**
         * type becomes this tab's status and is sent as dataType.
         */
        fun getInstance(type: String): ExecuteCustomerListFragment {
            return ExecuteCustomerListFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_STATUS", type)
                }
            }
        }
    }

    @Subscribe
    fun commentRefresh(e: CommentReq) {
        // Any CommentReq posted on the bus reloads this tab from page 1.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe
    fun chooseFilter(req: ExecuteTerminalReq) {
        // The posted filter is copied into this tab's own request, so the tabs that share the
        // posted object keep their own page. The page, dealer fields and this tab's dataType are
        // then written back over it, so results stay scoped to this dealer and status.
        mReq = req.copy()
        // initReq runs after the copy so the filter cannot change the page, activity or dealer.
        initReq()
        mReq.dataType = status
        binding.refreshLayout.autoRefresh()
    }
}
