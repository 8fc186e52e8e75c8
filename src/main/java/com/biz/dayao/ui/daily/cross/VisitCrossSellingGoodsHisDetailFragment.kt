/*
 * Shows a read-only detail screen for one historical cross-selling inspection record, fetched by
 * the id in the hosting activity's intent. initView binds the layout and subscribes to the view
 * model's detail LiveData. It then shows progress and requests the record. When data arrives, the
 * observer fills the header fields, rebuilds the product rows and photo grid, and hides progress.
 * Product rows are inflated one by one into a plain container through ProductViewHolder.create,
 * with no list adapter.
 */
package com.biz.dayao.ui.daily.cross

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodHisDetailLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingHisProductLayoutBinding
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDetailProductEntity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal
import java.text.DecimalFormat

class VisitCrossSellingGoodsHisDetailFragment : BaseLiveDataFragment<VisitCrossSellingGoodsViewModel>() {

    private lateinit var binding: FragmentVisitCrossSellingGoodHisDetailLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCrossSellingGoodsViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        setTitle("历史串货稽查记录")
        // The id is null if the activity or the extra is absent, and it is passed on unchanged to
        // crossSellingHisDetail.
        val id = activity?.intent?.getStringExtra("KEY_ID")
        // requireView() throws unless the fragment's view already exists, so binding only works
        // once the layout from getLayout is inflated.
        binding = FragmentVisitCrossSellingGoodHisDetailLayoutBinding.bind(requireView())

        mViewModel.crossSellingHisDetailLiveData.observe(this) {
            setProgressVisible(false)
            binding.userName.text = it.modifyName ?: ""
            binding.time.text = it.modifyTime ?: ""
            binding.terminal.text = it.clientName ?: ""
            // create appends every row to the container, so clearing first keeps repeated
            // emissions from stacking duplicate rows.
            binding.configProductList.removeAllViews()
            it.productList?.forEach {
                ProductViewHolder.create(binding.configProductList).bindData(it)
            }
            PhotoShowViewHolder.create(binding.configPhotoList)
                .bindData(3, it.pictureList?.map { it.originalFileName ?: "" } ?: Lists.newArrayList())
            binding.remark.text = it.remark ?: ""
        }
        setProgressVisible(true)
        mViewModel.crossSellingHisDetail(id)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_good_his_detail_layout
    }

    override fun initData() {

    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitCrossSellingHisProductLayoutBinding.bind(itemView)

        fun bindData(data: VisitCrossSellingGoodsHisDetailProductEntity) {
            // The placeholder icon is shown while the image loads.
            Glide.with(binding.icon).load(data.productPictureUrl).apply(RequestOptions().placeholder(R.mipmap.icon_client_logo)).into(binding.icon)
            binding.productName.text = data.productName ?: ""
            binding.barCode.text = "商品条码：${data.barCode ?: ""}"
            binding.stockUser1Unit.text = data.bigUnit ?: ""
            binding.stockUser2Unit.text = data.smallUnit ?: ""
            // Missing counts display as 0.
            binding.stockUser1.text = (data.bigUnitFleeingProductCount ?: 0).toString()
            binding.stockUser2.text = (data.smallUnitFleeingProductCount ?: 0).toString()
            binding.code.text = data.batchNumber ?: ""
            val decimalFormat = DecimalFormat("#,##0.00")
            // The amount arrives as a string; null or empty leaves the price blank, otherwise it
            // is grouped with two decimals, so "12345.6" shows as "12,345.60".
            if (TextUtils.isEmpty(data.fleeingProductAmount)) {
                binding.price.text = ""
            } else {
                binding.price.text = decimalFormat.format(BigDecimal(data.fleeingProductAmount))
            }
        }

        companion object {
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                // Inflating with attachToRoot false keeps layout params from the parent, and
                // addView below attaches the row explicitly.
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_visit_cross_selling_his_product_layout, viewGroup, false)
                val viewHolder = ProductViewHolder(itemView)
                viewGroup.addView(viewHolder.itemView)
                viewHolder.itemView.tag = viewHolder
                return viewHolder
            }
        }

    }

}
