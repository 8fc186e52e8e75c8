/*
 * Shows one tab of a dealer's terminal list, filtered by the status passed in the fragment
 * arguments, and lets the user approve ("Y") or reject ("N") each row. One mutable request object
 * drives every fetch: refresh sets its page to 1, load-more advances it, and the list observer
 * uses that same page to choose between replacing and appending rows. initData uses the binding
 * and adapter built in initView, so it relies on initView having run first. A successful approval,
 * a posted comment event or a posted filter each start a fresh refresh.
 */
package com.biz.dayao.ui.work.execute.freezer

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.FragmentBaseListBinding
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.entity.rep.File
import com.biz.dayao.entity.rep.FreezerApproveReq
import com.biz.dayao.entity.rep.FreezerDealerEntity
import com.biz.dayao.entity.rep.FreezerExeTerminalEntity
import com.biz.dayao.entity.req.FreezerExeTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

class FreezerCustomerListFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var binding: FragmentBaseListBinding
    private lateinit var mAdapter: CommonAdapter<FreezerExeTerminalEntity>
    private lateinit var status: String
    /**
     * Shared by the refresh listener, the load-more listener and the list observer, so its page
     * field is both what is sent and what the observer reads when the response arrives.
     */
    private var mReq = FreezerExeTerminalReq()
    private lateinit var mDealerEntity: FreezerDealerEntity

    companion object {
        /**
         * The status stored here is read back in initData, which falls back to "0" when it is
         * absent.
         */
        fun getInstance(type: String): FreezerCustomerListFragment {
            val fragment = FreezerCustomerListFragment()
            val bundle = Bundle()
            bundle.putString("KEY_STATUS", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int = R.layout.fragment_base_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting up the view model on attach puts mViewModel in place before the listeners and
        // observers below use it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        binding = FragmentBaseListBinding.bind(requireView())
        binding.refreshLayout.setOnRefreshListener {
            // Resetting the page before the fetch makes the observer treat the response as page 1
            // and replace the list.
            mReq.page = 1
            mViewModel.getFreezerExeDetailByDealer(mReq)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the call. For example, going from page 2 to page 3
            // requests page 3, and the observer then appends those rows.
            mReq.page++
            mViewModel.getFreezerExeDetailByDealer(mReq)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The binder runs each time a row is bound, so every bind builds a new image adapter and
        // new click listeners for that row.
        mAdapter =
            CommonAdapter(R.layout.item_freezer_customer_detail) { holder, entity: FreezerExeTerminalEntity ->
                holder.setText(R.id.tvTerminalName, entity.clientName.getNonNullString())
                    .setText(R.id.tvContent1, entity.clientName.getNonNullString())
                    .setText(R.id.tvContent2, entity.contactName.getNonNullString())
                    .setText(R.id.tvContent3, entity.clientAddress.getNonNullString())
                    .setText(R.id.tvContent4, entity.dealerName.getNonNullString())
                    .setText(R.id.tvContent5, entity.demand.getNonNullString())
                    .setText(R.id.tvExecuteTime, entity.inventorTime?.getNonNullString())
                val rvImage = holder.getView<RecyclerView>(R.id.rvImage).apply {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                }
                val imgAdapter =
                    CommonAdapter(R.layout.item_photo_show_flag, false) { holder, file: File ->
                        val icon = holder.getView<AppCompatImageView>(R.id.icon)
                        GlideUtils.getInstance()
                            .displayImage(requireContext(), file.fileCode, icon)
                        holder.setText(R.id.tvFlag, file.fileName.getNonNullString())
                    }.apply { rvImage.adapter = this }
                // Only attachments with a non-empty fileCode are kept, and each becomes a File
                // whose fileCode holds the full image URL and whose name is empty. For example,
                // three attachments with one blank code give two thumbnails.
                val files = arrayListOf<File>()
                entity.fileList.forEach {
                    if (!TextUtils.isEmpty(it.fileCode)) {
                        val url = ApiService.serviceImageUrl(it.fileCode!!)
                        val item = File(url, "")
                        files.add(item)
                    }
                }
                // The tapped position is ignored, and the viewer always receives every URL of this
                // row.
                imgAdapter.setOnItemClickListener { _, _, _ ->
                    requireActivity().run {
                        ShowImageActivity.start(this, arrayListOf<String?>().apply {
                            addAll(files.map { it.fileCode })
                        })
                    }
                }
                imgAdapter.setNewInstance(files)
                val tvAction = holder.getView<TextView>(R.id.tvAction)
                val tvNoAction = holder.getView<TextView>(R.id.tvNoAction)
                tvAction.onClick {
                    // Rows without an id do nothing, so no progress view is shown for them.
                    entity.id?.let {
                        showProgressView()
                        mViewModel.freezerExeApprove(FreezerApproveReq(arrayListOf(it), "Y"))
                    }
                }
                tvNoAction.onClick {
                    entity.id?.let {
                        showProgressView()
                        mViewModel.freezerExeApprove(FreezerApproveReq(arrayListOf(it), "N"))
                    }
                }
                // Highlight the button that matches the recorded process status
                if (entity.processStatus.isNullOrEmpty()) {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvAction.setTextColor(
                        requireContext().getCompatColor(
                            R.color.color_666666
                        )
                    )
                    tvNoAction.setTextColor(
                        requireContext().getCompatColor(
                            R.color.color_666666
                        )
                    )
                } else if (entity.processStatus == "N") {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_primary)
                    tvAction.setTextColor(
                        requireContext().getCompatColor(
                            R.color.color_666666
                        )
                    )
                    tvNoAction.setTextColor(requireContext().getCompatColor(R.color.white))
                } else if (entity.processStatus == "Y") {
                    tvAction.setBackgroundResource(R.drawable.shape_corner4_primary)
                    tvNoAction.setBackgroundResource(R.drawable.shape_corner4_gray)
                    tvAction.setTextColor(requireContext().getCompatColor(R.color.white))
                    tvNoAction.setTextColor(
                        requireContext().getCompatColor(
                            R.color.color_666666
                        )
                    )
                }

            }.apply {
                binding.rvList.adapter = this
            }
    }

    override fun initData() {
        status = arguments?.getString("KEY_STATUS") ?: "0"
        // The `!!` makes a host intent without KEY_PARAM1 throw here, so that extra must always be
        // supplied.
        mDealerEntity = getIntent()
            .getParcelableExtra<FreezerDealerEntity>("KEY_PARAM1")!!
        mReq.processStatus = status
        mReq.dealerCode = mDealerEntity.dealerCode
        // Both spinners are stopped on every emission, so a null result ends the refresh or
        // load-more but leaves the list unchanged.
        mViewModel.freezerExeDetailData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it?.let {
                // The response is matched against the current page. Page 1 replaces the rows, and
                // any later page appends them.
                if (mReq.page == 1) {
                    mAdapter.setNewInstance(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
                // Load-more stays enabled only while the response reports more data.
                binding.refreshLayout.setEnableLoadMore(it.isLoadMore)
            }
        }
        // The progress view is dismissed on every result, but the list reloads only when the
        // approval returned true.
        mViewModel?.freezerApproveLiveData?.observe(this) {
            dismissProgressView()
            if (it == true) {
                binding.refreshLayout.autoRefresh()
            }
        }
        // This goes through the refresh listener set in initView, so the first fetch uses page 1
        // with the status and dealer code set just above.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe
    fun commentRefresh(e: CommentReq) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe
    fun chooseFilter(req: FreezerExeTerminalReq) {
        // The incoming filter is copied into this tab's own request, so the tabs that share the
        // posted object keep their own status and page. The page is reset, and this tab's status
        // and dealer code are written back over whatever the filter carried.
        mReq = req.copy()
        mReq.page = 1
        mReq.processStatus = status
        mReq.dealerCode = mDealerEntity.dealerCode
        // The refresh listener reads the mReq field when it runs, so it sends this new copy and
        // not the replaced object.
        binding.refreshLayout.autoRefresh()
    }
}
