/*
 * Shows one historical cart inspection record, fetched by the id that the host activity passes in
 * its intent. initView wires the flow: it registers an observer on the view model's detail live
 * data, shows a progress indicator, then asks the view model to load the record. When the record
 * arrives, initCart fills the header and builds one card per detail entry. Each card is a
 * CartViewHolder that lists the vehicle fields, a photo row and a colour-coded inspection result.
 */
package com.biz.dayao.ui.daily.cart

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCartCheckHisDetailLayoutBinding
import com.biz.dayao.databinding.ItemCartDataLayoutBinding
import com.biz.dayao.entity.rep.VisitCartCheckHisDetailEntity
import com.biz.dayao.entity.rep.VisitCartCheckHisEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CartCheckHisDetailFragment : BaseLiveDataFragment<CartCheckViewModel>() {

    var dictMap = HashMap<String, String>()
    private lateinit var binding : FragmentVisitCartCheckHisDetailLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initView reads mViewModel, which this call prepares.
        initViewModel(CartCheckViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        setTitle("历史稽查记录")
        // Null if the fragment has no activity or the intent lacks the extra; it is passed on to
        // the request unchanged.
        val id = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentVisitCartCheckHisDetailLayoutBinding.bind(requireView())
        // Registered before the request so the result is not missed; every emission hides the
        // progress indicator and rebuilds the cards.
        mViewModel.cartCheckHisDetailLiveData.observe(this) {
            setProgressVisible(false)
            initCart(it)
        }
        // Shown before the request; only a successful emission in the observer above hides it
        // again.
        setProgressVisible(true)
        mViewModel.cartCheckHisDetail(id)
    }

    private fun initCart(data: VisitCartCheckHisEntity) {
        binding.title.text = data.createName ?: ""
        binding.time.text = data.createTime ?: ""
        binding.status.text = data.clientName ?: ""
        // Clearing first means a repeated emission replaces the cards instead of appending
        // duplicates; a null detailList leaves the list empty.
        binding.configProductList.removeAllViews()
        data.detailList?.forEach {
            CartViewHolder.create(binding.configProductList).bindData(it)
        }

    }


    private class CartViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemCartDataLayoutBinding.bind(itemView)
        companion object {
            // Inflating with attachToRoot false returns the item view itself with the parent's
            // layout params, and it is then added by hand, so each call appends exactly one card.
            fun create(viewGroup: ViewGroup): CartViewHolder {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cart_data_layout, viewGroup, false)
                val holder = CartViewHolder(view)
                viewGroup.addView(holder.itemView)
                return holder
            }
        }

        fun bindData(data: VisitCartCheckHisDetailEntity) {
            // Clears old rows so rebinding the same holder does not stack them.
            binding.configChildList.removeAllViews()
            ChildStyle3ViewHolder.create(binding.configChildList).bindData("车辆类型", data.vehicleType ?: "")
            ChildStyle3ViewHolder.create(binding.configChildList).bindData("车辆型号", data.vehicleModel ?: "")
            ChildStyle3ViewHolder.create(binding.configChildList).bindData("车牌号", data.carNumber ?: "")
            ChildStyle3ViewHolder.create(binding.configChildList).bindData("司机", data.driver ?: "")
            ChildStyle3ViewHolder.create(binding.configChildList).bindData("司机电话", data.driverPhone ?: "")
            // The photo row is added in both branches, with an empty list when there is no
            // picture, so every card has the same rows.
            if(!TextUtils.isEmpty(data.carPicture)){
                ChildStyleImageViewHolder.create(binding.configChildList).bindData("车辆照片", 3, Lists.newArrayList(data.carPicture))
            }else{
                ChildStyleImageViewHolder.create(binding.configChildList).bindData("车辆照片", 3, Lists.newArrayList())
            }
            // Created before the branch so both outcomes can set the label and recolour the same
            // value view.
            val status = ChildStyle3ViewHolder.create(binding.configChildList)
            // "1" marks a passed inspection; anything else is shown as failed
            if (data.inspectionResult=="1"){
                status.bindData("稽查结果", "合格")
                status.binding.childValue.setTextColor(getCompatColor(itemView.context, R.color.color_00a858))
            }else{
                status.bindData("稽查结果", "不合格")
                status.binding.childValue.setTextColor(getCompatColor(itemView.context,R.color.color_D90C35))
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cart_check_his_detail_layout
    }
}
