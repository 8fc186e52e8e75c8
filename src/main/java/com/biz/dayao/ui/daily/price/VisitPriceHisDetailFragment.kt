/*
 * Shows one historical price-inspection record. initView reads an id from the hosting activity's
 * intent and asks VisitPriceViewModel for the record. When priceCheckHisDetailLiveData emits, it
 * fills the header fields, a product list, the photos and a remark. Each product row is built by
 * ProductViewHolder, which inflates the row straight into the product container instead of going
 * through a list adapter. Null text fields are shown as empty strings.
 */
package com.biz.dayao.ui.daily.price

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodHisDetailLayoutBinding
import com.biz.dayao.databinding.ItemVisitPriceHisProductLayoutBinding
import com.biz.dayao.entity.rep.VisitPriceHisDetailProductEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitPriceHisDetailFragment : BaseLiveDataFragment<VisitPriceViewModel>() {
    private lateinit var binding: FragmentVisitCrossSellingGoodHisDetailLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates mViewModel at attach time, before the view exists, so it is ready when initView
        // observes it and sends the request.
        initViewModel(VisitPriceViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        setTitle("历史价格稽查记录")
        // May be null if the activity has no such extra; it is passed on unchanged.
        val id = activity?.intent?.getStringExtra("KEY_ID")
        // requireView throws if the fragment's view has not been created yet, so initView must run
        // after view creation.
        binding = FragmentVisitCrossSellingGoodHisDetailLayoutBinding.bind(requireView())
        // The observer is registered before the request is sent below, and it hides the progress
        // indicator shown just before that request.
        mViewModel.priceCheckHisDetailLiveData.observe(this) {
            setProgressVisible(false)
            binding.userName.text = it.modifyName ?: ""
            binding.time.text = it.modifyTime ?: ""
            binding.terminal.text = it.clientName ?: ""
            with(binding.configProductList) {
                // Clears the old rows so each emission replaces the list. For example, two
                // emissions of 3 products leave 3 rows, not 6.
                removeAllViews()
                it.productList?.forEach { item ->
                    ProductViewHolder.create(this).bindData(item)
                }
            }
            with(binding.configPhotoList) {
                // Maps each picture to its originalFileName, using an empty string for a null
                // name, or passes an empty list when pictureList is null.
                PhotoShowViewHolder.create(this)
                    .bindData(3, it.pictureList?.map { urls ->
                        urls.originalFileName ?: ""
                    } ?: Lists.newArrayList())
            }
            binding.remark.text = it.remark ?: ""

        }
        setProgressVisible(true)
        mViewModel.priceCheckHisDetail(id)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_good_his_detail_layout
    }

    override fun initData() {
        //no op
    }

    /**
     * Holds the bindings for one product row; rows are created and attached by create.
     */
    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitPriceHisProductLayoutBinding =
            ItemVisitPriceHisProductLayoutBinding.bind(itemView)

        fun bindData(data: VisitPriceHisDetailProductEntity) {
            with(binding.icon) {
                Glide.with(this)
                    .load(data.productPictureUrl)
                    .apply(
                        RequestOptions().placeholder(R.mipmap.icon_client_logo)
                    )
                    .into(this)

            }
            binding.productName.text = data.productName ?: ""
            binding.barCode.text = "商品条码：${data.barCode ?: ""}"
            binding.priceHis.text = "系统终端零售价格：${Utils.formatPrice(data.systemRetailPrice)}"
            binding.unit.text = "单位：${data.unit ?: ""}"

            binding.priceUser.text = "${Utils.formatPrice(data.realRetailPrice)}"
            // A null whetherQualified takes the else branch, the same as false.
            if (data.whetherQualified == true) {
                binding.status.text = "不合格"
                binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
            } else {
                binding.status.text = "合格"
                binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_00a858))
            }

        }

        companion object {
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                // Inflating with attachToRoot false takes the layout params from viewGroup without
                // attaching, so the single explicit addView below adds the row exactly once.
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_visit_price_his_product_layout, viewGroup, false)
                val viewHolder = ProductViewHolder(itemView)
                viewGroup.addView(viewHolder.itemView)
                // Stores the holder on its row view so it can be found again from the view.
                viewHolder.itemView.tag = viewHolder
                return viewHolder
            }
        }
    }
}
