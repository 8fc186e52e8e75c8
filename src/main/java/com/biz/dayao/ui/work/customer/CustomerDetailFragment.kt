/*
 * Shows one customer's detail screen, with a header, a three-tab strip and sections drawn by
 * CustomerDetailViewHolder. On attach the fragment sets up the customer list view model and a
 * terminal edit view model, and sends errors from both to the fragment. initView reads the
 * customer code from the host activity's intent, builds the tabs, observes the detail and address
 * LiveData, and then starts both requests. Detail fills the header and the view holder, while
 * addresses go to the view holder separately, so the two responses may arrive in either order.
 */
package com.biz.dayao.ui.work.customer

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCustomerDetailLayoutBinding
import com.biz.dayao.databinding.ItemTabLayoutBinding
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.util.Lists
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomerDetailFragment : BaseLiveDataFragment<CustomerListViewModel>() {
    lateinit var binding: FragmentCustomerDetailLayoutBinding
    private var clientCode: String? = null
    /**
     * Keeps the latest detail response, because the dictionary callback reads the channel from it
     * after the observer has returned.
     */
    internal var mVisitTerminalDetailEntity: VisitCustomerDetailEntity? = null
    private val adapterTab by lazy { DataStatusAdapter() }
    private var mTerminalDetailEditViewModel: TerminalDetailEditViewModel? = null
    private var mVisitTerminalDetailViewHolder: CustomerDetailViewHolder? = null

    /**
     * Both view models must exist before initView, which passes mTerminalDetailEditViewModel with
     * !! to the view holder and observes mViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(CustomerListViewModel::class.java)
        mTerminalDetailEditViewModel =
            registerViewModel(TerminalDetailEditViewModel::class.java)
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_detail_layout
    }


    override fun initView() {
        setTitle("经销商详情")
        // If the activity was started without this extra, clientCode stays null and is still
        // passed to both requests.
        clientCode = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentCustomerDetailLayoutBinding.bind(requireView())
        mVisitTerminalDetailViewHolder = CustomerDetailViewHolder(requireView(), mTerminalDetailEditViewModel!!)
        binding.apply {
            // Four columns hold three tabs, so each tab takes a quarter of the row and the last
            // cell stays empty.
            tabList.layoutManager = GridLayoutManager(requireContext(), 4)
            tabList.adapter = adapterTab
            val items = Lists.newArrayList(
                StatusItemEntity("基础信息", true),
                StatusItemEntity("地址信息"),
                StatusItemEntity("统计指标")
            )
            adapterTab.setNewInstance(items)
            // Switch the shown detail section to the selected tab
            adapterTab.setOnItemClickListener { _, _, i ->
                val item = adapterTab.getItem(i)
                // Clearing every flag before setting the clicked one keeps exactly one tab
                // selected, and notifyDataSetChanged redraws all items because two of them change.
                adapterTab.clearSelect()
                item.isSelected = true
                adapterTab.notifyDataSetChanged()
                // Positions 0, 1 and 2 follow the order of items above, so a new tab also needs a
                // branch here or clicking it will only move the highlight.
                when (i) {
                    0 -> mVisitTerminalDetailViewHolder?.showDetail()
                    1 -> mVisitTerminalDetailViewHolder?.showAddress()
                    2 -> mVisitTerminalDetailViewHolder?.showReport()
                }

            }
        }
        mViewModel?.apply {
            customerCustomerDetailLiveData?.observe(this@CustomerDetailFragment) {
                // Only the detail response hides the progress; the address response leaves it
                // alone.
                setProgressVisible(false)
                mVisitTerminalDetailEntity = it
                mVisitTerminalDetailViewHolder?.bindData(it)
                binding.userName.text = mVisitTerminalDetailEntity?.customerName ?: ""
                binding.userCode.text = mVisitTerminalDetailEntity?.customerCode ?: ""
                // The raw channel code is shown first and is replaced below only when a dictionary
                // entry's dictCode matches it; otherwise the code stays on screen.
                binding.managerUser.text = "授权渠道:${mVisitTerminalDetailEntity?.channel ?: ""}"
                // Replace the channel code with its dictionary display value
                dictData("customer_channel_erp"){list->
                    list.forEach {
                        if (TextUtils.equals(it.dictCode,mVisitTerminalDetailEntity?.channel ?:"")){
                            binding.managerUser.text = "授权渠道:${it.dictValue ?: ""}"
                        }
                    }
                }
                Glide.with(binding.userIcon)
                    .load(R.mipmap.icon_client_logo)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.userIcon)
                binding.address.text = mVisitTerminalDetailEntity?.address ?: ""
            }
        }
        mViewModel.customerDetailAddressLiveData.observe(this) {
            mVisitTerminalDetailViewHolder?.bindAddress(it.records)

        }
        // Progress is shown once for both requests and is hidden only by the detail observer.
        setProgressVisible(true)
        mViewModel?.customerCustomerDetail(clientCode)
        mViewModel?.customerDetailAddress(clientCode)
    }

    override fun initData() {
    }

    private class DataStatusAdapter :
        BaseQuickAdapter<StatusItemEntity, TabViewHolder>(R.layout.item_tab_layout) {

        override fun convert(holder: TabViewHolder, item: StatusItemEntity) {
            holder.bindData(item)
        }

        /**
         * Resets the flags without notifying the adapter, so callers must refresh the list
         * themselves.
         */
        fun clearSelect() {
            for (item in data) {
                item.isSelected = false
            }
        }
    }

    private class StatusItemEntity(
        var title: String?,
        var isSelected: Boolean = false
    )

    private class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTabLayoutBinding.bind(itemView)

        /**
         * Both branches set the typeface, the colour and the cardSelect visibility because holders
         * are recycled, and a reused holder would otherwise keep the previous item's style.
         */
        fun bindData(data: StatusItemEntity) {
            binding.apply {
                title.text = data.title ?: ""
                if (data.isSelected) {
                    title.typeface = Typeface.create(title.typeface, Typeface.BOLD)
                    title.setTextColor(itemView.context.getCompatColor(R.color.color_333333))
                    cardSelect.visibility = View.VISIBLE
                } else {
                    title.typeface = Typeface.create(title.typeface, Typeface.NORMAL)
                    title.setTextColor(itemView.context.getCompatColor(R.color.color_666666))
                    cardSelect.visibility = View.GONE
                }
            }
        }

    }
}
