/*
 * Builds a screen titled "走店记录" with a two-column tab strip ("我的", "下级") above a view pager
 * holding ShopReportFragment and ShopReportUserFragment. The selected tab is stored in each
 * StatusItemEntity's isSelected flag. TabViewHolder reads that flag to choose the text weight and
 * color and to show or hide the selection card. Tapping a tab clears every flag, marks the tapped
 * entity, redraws the grid and moves the pager to the matching page.
 */
package com.biz.dayao.ui.work.report

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.databinding.FragmentShopReportTabLayoutBinding
import com.biz.dayao.databinding.ItemTabLayoutBinding
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.viewmodel.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopReportTabFragment : BaseLiveDataFragment<BaseViewModel>() {
    lateinit var binding: FragmentShopReportTabLayoutBinding

    /**
     * Created lazily on first use, which is inside initView.
     */
    private val adapterTab: DataStatusAdapter by lazy { DataStatusAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_shop_report_tab_layout
    }

    override fun initView() {
        setTitle("走店记录")
        binding = FragmentShopReportTabLayoutBinding.bind(requireView())

        // With two spans, the two tabs sit side by side in one row.
        binding.statusList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.statusList.adapter = adapterTab
        // The first tab starts selected, which matches the pager's initial page 0.
        adapterTab.setNewInstance(
            Lists.newArrayList(
                ShopReportTabFragment.StatusItemEntity("我的", true),
                ShopReportTabFragment.StatusItemEntity("下级", false)
            ))
        adapterTab.setOnItemClickListener { adapter, view, position ->
            val entity = adapterTab.getItem(position)
            adapterTab.clearSelect()
            entity.isSelected = true
            // Redraws every row because clearSelect changed every item, not only the tapped one.
            adapterTab.notifyDataSetChanged()
            // Position 0 maps to page 0 and any other position to page 1. With two tabs, the
            // position equals the page index.
            if (position == 0) {
                binding.viewpager.currentItem = 0
            } else {
                binding.viewpager.currentItem = 1
            }
        }

        val fragments = Lists.newArrayList(
            ShopReportFragment(),
            ShopReportUserFragment()
        )
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        binding.viewpager.offscreenPageLimit = fragments.size
        binding.viewpager.adapter = FragmentAdapter(
            childFragmentManager,
            fragments
        )
    }

    override fun initData() {

    }


    /**
     * isSelected is mutable because the click handler flips it in place rather than replacing
     * items.
     */
    private class StatusItemEntity(var title: String?,
                                   var isSelected: Boolean = false)
    private class DataStatusAdapter :
        BaseQuickAdapter<StatusItemEntity, ShopReportTabFragment.TabViewHolder>(
            R.layout.item_tab_layout
        ) {
        override fun convert(holder: ShopReportTabFragment.TabViewHolder, item: StatusItemEntity) {
            holder.bindData(item)
        }

        /**
         * Only changes the data, so the caller must notify the adapter for the change to show.
         */
        fun clearSelect() {
            data.forEach {
                it.isSelected = false
            }
        }
    }


    private class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding: ItemTabLayoutBinding = ItemTabLayoutBinding.bind(itemView)

        /**
         * Rows are recycled, so each branch sets the weight, the color and the card visibility to
         * avoid keeping a previous row's state.
         */
        fun bindData(data: StatusItemEntity) {
            binding.title.run {
                text = data.title ?: ""
                if (data.isSelected) {
                    // The new typeface is derived from the current one, so the font family stays
                    // the same and only the style changes.
                    typeface = Typeface.create(typeface, Typeface.BOLD)
                    setTextColor(itemView.context.getCompatColor(R.color.color_333333))
                    binding.cardSelect.visibility = View.VISIBLE
                } else {
                    typeface = Typeface.create(typeface, Typeface.NORMAL)
                    setTextColor(itemView.context.getCompatColor(R.color.color_666666))
                    binding.cardSelect.visibility = View.GONE
                }
            }
        }

    }

}
