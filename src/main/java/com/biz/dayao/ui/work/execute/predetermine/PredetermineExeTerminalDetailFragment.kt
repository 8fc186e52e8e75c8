/*
 * Shows one predetermine execution terminal record: initData asks BillingViewModel for it by the
 * id in the intent, and refreshData writes the result into the header fields, the product and gift
 * group tables and the remark list. The two buttons send a qualified or unqualified CommentReq,
 * and a later success reloads the record. The comment dialog and an event bus CommentReq also end
 * in a reload. refreshData uses the binding and adapters that initView sets up, so initView must
 * run before any detail arrives.
 */
package com.biz.dayao.ui.work.execute.predetermine

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.FragmentPredermineExeTerminalDetailBinding
import com.biz.dayao.entity.rep.CommentEntity
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.entity.rep.Group
import com.biz.dayao.entity.rep.PredetermineExeTerminalEntity
import com.biz.dayao.entity.rep.Product
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.dialog.ExecuteCommentDialog
import com.biz.dayao.ui.image.ShowImageActivity
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

class PredetermineExeTerminalDetailFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var mGiftAdapter: CommonAdapter<Group>
    private lateinit var mNormalAdapter: CommonAdapter<Group>
    private lateinit var mRemarkAdapter: CommonAdapter<CommentEntity>
    /**
     * Latest detail from the view model. It is null until the first load, and while it is null
     * every click handler does nothing.
     */
    private var entity: PredetermineExeTerminalEntity? = null

    private lateinit var binding:FragmentPredermineExeTerminalDetailBinding
    override fun getLayout(): Int {
        return R.layout.fragment_predermine_exe_terminal_detail
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }


    override fun initView() {
        setTitle("订货会合约")
        binding = FragmentPredermineExeTerminalDetailBinding.bind(requireView())
        binding.tvContent6.onClick {
            // The viewer opens only when headList has entries. Files whose fileCode is null are
            // skipped, so the list handed over can still be empty.
            if ((entity?.headList?.size ?: 0) > 0) {
                val list = arrayListOf<String>()
                entity?.headList?.forEach {
                    it.fileList?.forEach { fileEntity ->
                        fileEntity.fileCode?.let {
                            list.add(ApiService.serviceImageUrl(it))
                        }
                    }
                }
                ShowImageActivity.start(requireActivity(), list)
            }
        }
        binding.tvAction.onClick {
            entity?.flowCode?.let {
                showProgressView()
                // "1" is the qualifiedFlag value that refreshData highlights on tvAction, and the
                // "0" sent below is the value that highlights tvNoAction.
                mViewModel.sendComment(CommentReq(it, "1"))
            }
        }
        binding.tvNoAction.onClick {
            entity?.flowCode?.let {
                showProgressView()
                mViewModel.sendComment(CommentReq(it, "0"))
            }
        }
        binding.tvActionComment.onClick {
            entity?.flowCode?.let {
                // The dialog only gets the flowCode here. commentRefresh reloads the record when a
                // CommentReq event arrives.
                ExecuteCommentDialog().setData(CommentReq(it))
                    .show(childFragmentManager, "")
            }
        }
        // Each group row builds a new nested product adapter every time it is bound. Row 0 of that
        // list is the header row that refreshData inserts.
        mNormalAdapter = CommonAdapter(R.layout.item_predetermine_exe_goods_type, { holder, bean->
            holder.setText(R.id.tvGroupTitle, "组别${bean.groupNumber.getNonNullString()}本品")
            holder.setText(R.id.tvGroupLimit, "（任选${bean.quantity.getNonNullString()}件）")
            holder.setText(R.id.tvWaitNum,"待提："+ bean.remainQuantity.getNonNullString())
            (holder.getView(R.id.rvGoodsForm) as RecyclerView).adapter = CommonAdapter<Product>(R.layout.item_predetermine_exe_goods,{ holderG ,productsBean->
                holderG.setText(R.id.tvContent1, productsBean.productName.getNonNullString())
                holderG.setText(R.id.tvContent2, productsBean.leastNum.getNonNullString())
                holderG.setText(R.id.tvContent3, productsBean.alreadyQuantity.getNonNullString())
                // Rows are striped by position: even rows get color_FBFBFB and odd rows white. The
                // header at 0 is shaded, the first product at 1 is white, the second at 2 is
                // shaded again.
                if (holderG.layoutPosition % 2 == 0)  holderG.setBackgroundColor(R.id.layoutContent ,requireContext().getCompatColor(R.color.color_FBFBFB)) else
                    holderG.setBackgroundColor(R.id.layoutContent ,requireContext().getCompatColor(R.color.white))
                // The divider is hidden only on row 0, the header, so it appears above every
                // product row.
                holderG.setGone(R.id.viewDivider, holderG.layoutPosition == 0)
            }).apply { setNewInstance(bean.productList) }
        })
        binding.rvNormal.adapter = mNormalAdapter
        // Same layout and binding as the normal groups, except that the title ends with the gift
        // label instead of the product label.
        mGiftAdapter = CommonAdapter(R.layout.item_predetermine_exe_goods_type, { holder, bean->
            holder.setText(R.id.tvGroupTitle, "组别${bean.groupNumber.getNonNullString()}赠品")
            holder.setText(R.id.tvGroupLimit, "（任选${bean.quantity.getNonNullString()}件）")
            holder.setText(R.id.tvWaitNum,"待提："+ bean.remainQuantity.getNonNullString())
            (holder.getView(R.id.rvGoodsForm) as RecyclerView).adapter = CommonAdapter<Product>(R.layout.item_predetermine_exe_goods,{ holderG ,productsBean->
                holderG.setText(R.id.tvContent1, productsBean.productName.getNonNullString())
                holderG.setText(R.id.tvContent2, productsBean.leastNum.getNonNullString())
                holderG.setText(R.id.tvContent3, productsBean.alreadyQuantity.getNonNullString())
                if (holderG.layoutPosition % 2 == 0)  holderG.setBackgroundColor(R.id.layoutContent ,requireContext().getCompatColor(R.color.color_FBFBFB)) else
                    holderG.setBackgroundColor(R.id.layoutContent ,requireContext().getCompatColor(R.color.white))
                holderG.setGone(R.id.viewDivider, holderG.layoutPosition == 0)
            }).apply { setNewInstance(bean.productList) }
        })
        binding.rvGift.adapter = mGiftAdapter
        mRemarkAdapter = CommonAdapter(R.layout.item_execute_comment,false , { holder, bean->
            holder.setText(R.id.tvTime, bean.createTime.getNonNullString())
            holder.setText(R.id.tvName, "${bean.createName}：")
            holder.setText(R.id.tvContent, bean.remark.getNonNullString())
        })
        binding.rvRemark.adapter = mRemarkAdapter
    }

    override fun initData() {
        // A missing id becomes an empty string, and it is still sent in the request below.
        val id: String = intent.getStringExtra("KEY_PARAM1") ?: ""
        val title: String? = intent.getStringExtra("KEY_PARAM2")
        binding.tvTitle.text = title.getNonNullString()
        // Every detail emission replaces entity and redraws the whole screen.
        mViewModel.predetermineExeDetailData.observe(this) {
            dismissProgressView()
            entity = it
            refreshData()
        }
        // This observer is registered only if commentLiveData is non-null. On true it reloads with
        // the entity's flowCode, not the intent id. Any other value just hides the progress view.
        mViewModel.commentLiveData?.observe(this) {
            dismissProgressView()
            if (it == true) {
                entity?.flowCode?.let {
                    showProgressView()
                    mViewModel.getPredetermineExeTerminalDetail(it)
                }
            }
        }
        // First load. The progress view is hidden again when the detail observer fires.
        showProgressView()
        mViewModel.getPredetermineExeTerminalDetail(id)
    }

    private fun refreshData() {
        entity?.let {
            binding.tvReceiveAmount.text = "¥" + it.activityAmount.getNonNullString()
            binding.tvActualAmount.text = "¥" + it.receiptAmount.getNonNullString()
            binding.tvContent1.text = it.activityName.getNonNullString()
            binding.tvContent2.text = it.flowCode.getNonNullString()
            binding.tvContent3.text = it.dealerName.getNonNullString()
            binding.tvContent4.text = it.createName.getNonNullString()
            binding.tvContent5.text = it.approvePerson.getNonNullString()
            // Counts head entries, not files. Three entries with two files each show "3张", yet
            // tapping opens all six images.
            binding.tvContent6.text = (it.headList?.size ?: 0).getNonNullString()+"张"

            // Insert a header row at the top of each group's product table
            it.groupList?.forEach {
                // The header is inserted into the entity's own product list. A group with two
                // products becomes three rows, with the header at index 0.
                it.productList?.add(0, Product("本品名称", "单品最低限量", "已提"))
            }
            it.groupGiftList?.forEach {
                it.productList?.add(0, Product("赠品名称", "单品最低限量", "已提"))
            }
            mNormalAdapter.setNewInstance(it.groupList)
            mGiftAdapter.setNewInstance(it.groupGiftList)
            mRemarkAdapter.setNewInstance(it.recordList)
            // A null or empty recordList hides the remark list completely.
            if (it.recordList.isNullOrEmpty()) {
                binding.rvRemark.visibility = View.GONE
            } else {
                binding.rvRemark.visibility = View.VISIBLE
            }
            // A null or empty flag greys both buttons. "0" highlights tvNoAction and "1"
            // highlights tvAction. Any other value leaves the buttons styled as they were before.
            if (it.qualifiedFlag.isNullOrEmpty()) {
                binding.tvAction.setBackgroundResource(R.drawable.shape_corner22_gray_light)
                binding.tvNoAction.setBackgroundResource(R.drawable.shape_corner22_gray_light)
                binding.tvAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                binding.tvNoAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
            } else if (it.qualifiedFlag == "0") {
                binding.tvAction.setBackgroundResource(R.drawable.shape_corner22_gray_light)
                binding.tvNoAction.setBackgroundResource(R.drawable.shape_corner22_primary)
                binding.tvAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
                binding.tvNoAction.setTextColor(requireContext().getCompatColor(R.color.white))
            } else if (it.qualifiedFlag == "1") {
                binding.tvAction.setBackgroundResource(R.drawable.shape_corner22_primary)
                binding.tvNoAction.setBackgroundResource(R.drawable.shape_corner22_gray_light)
                binding.tvAction.setTextColor(requireContext().getCompatColor(R.color.white))
                binding.tvNoAction.setTextColor(requireContext().getCompatColor(R.color.color_666666))
            }
        }
    }

    /**
     * EventBus handler. The event's contents are ignored, and the detail is fetched again by the
     * current flowCode. Nothing happens before the first load sets entity.
     */
    @Subscribe
    fun commentRefresh(e: CommentReq) {
        entity?.flowCode?.let {
            showProgressView()
            mViewModel.getPredetermineExeTerminalDetail(it)
        }
    }
}
