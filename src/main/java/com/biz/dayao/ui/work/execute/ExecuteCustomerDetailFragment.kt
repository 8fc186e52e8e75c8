/*
 * Shows a detail screen with four tabbed child lists and a side filter drawer, and keeps one
 * time-range request in step with them through EventBus. initView binds the layout, adds the
 * filter panel and wires the day, week and month buttons. Each button highlights itself, writes
 * its code into the shared request and posts it. initData builds the tab pages and reads the
 * activity name, so it needs the binding that initView sets. chooseFilter handles posted requests
 * by closing the drawer and matching the highlight.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context

import androidx.fragment.app.Fragment

import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.databinding.FragmentAtmosphereCustomerDetailBinding
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExecuteCustomerDetailFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var binding : FragmentAtmosphereCustomerDetailBinding
    private lateinit var fragmentList: ArrayList<Fragment>
    private var titleList  = arrayListOf("全部", "待审核", "合格", "不合格")

    /**
     * One instance is changed and posted again on every tap, so each post carries the same object.
     */
    private var mReq : ExecuteTerminalReq = ExecuteTerminalReq()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done at attach time, which comes before the view exists and so before initView or
        // initData.
        initViewModel(BillingViewModel::class.java)
    }
    override fun initView() {
        setTitle("氛围营造")
        binding = FragmentAtmosphereCustomerDetailBinding.bind(requireView())
        initFilter(ExecuteFilterFragment())
        binding.ivFilter.onClick {
            // Only opens a closed drawer.
            if (!binding.drawer.isDrawerOpen(binding.filterLayout)){
                binding.drawer.openDrawer(binding.filterLayout)
            }
        }

        binding.tvDay.onClick {
            // The highlight code and timeType must agree, because chooseFilter parses timeType
            // back with toInt; for example "3" becomes 3, which highlights week.
            chooseType(1)
            mReq.timeType = "1"
            EventBus.getDefault().post(mReq)
        }
        binding.tvWeek.onClick {
            chooseType(3)
            mReq.timeType = "3"
            EventBus.getDefault().post(mReq)
        }
        binding.tvMonth.onClick {
            chooseType(5)
            mReq.timeType = "5"
            EventBus.getDefault().post(mReq)
        }

    }

    override fun initData() {
        // Pages pair with titleList by index, so the page built with "0" sits under the first
        // title.
        fragmentList = arrayListOf(ExecuteCustomerListFragment.getInstance("0"),
            ExecuteCustomerListFragment.getInstance("1"),
            ExecuteCustomerListFragment.getInstance("2"),
            ExecuteCustomerListFragment.getInstance("3"))
        binding.mViewPager.adapter = FragmentAdapter(childFragmentManager,fragmentList,titleList)
        binding.mTabLayout.setViewPager(binding.mViewPager)
        // The extra under KEY_PARAM1 is required; if it is absent, !! throws.
        val entity = intent.getParcelableExtra<ExecuteListEntity>("KEY_PARAM1")!!
        binding.tvTitle.text = getNonNullString(entity.activityName)
    }

    private fun initFilter(fragment: Fragment) {
        // Added once to this fragment's child manager, and tagged with the class's simple name.
        if (childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
        // commitAllowingStateLoss lets the add go through even after state was saved.
        childFragmentManager.beginTransaction().add(R.id.filterLayout,fragment,fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_atmosphere_customer_detail
    }

    @Subscribe
    fun chooseFilter(req : ExecuteTerminalReq){
        // The drawer closes even when the request has no timeType.
        binding.drawer.closeDrawers()
        // A null timeType leaves the highlight as it is; a non-numeric one makes toInt throw
        // NumberFormatException.
        req.timeType?.let {
            chooseType(it.toInt())
        }
    }

    // Highlights the selected time range: 1 = day, 3 = week, 5 = month
    private fun chooseType(type : Int){
        binding.tvDay.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvDay.setBackgroundResource(R.drawable.shape_corner4_gray)
        binding.tvWeek.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvWeek.setBackgroundResource(R.drawable.shape_corner4_gray)
        binding.tvMonth.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvMonth.setBackgroundResource(R.drawable.shape_corner4_gray)
        // Any code other than 1, 3 or 5 leaves all three grey after the reset above.
        when(type){
            1 -> {
                binding.tvDay.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvDay.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
            3 -> {
                binding.tvWeek.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvWeek.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
            5 -> {
                binding.tvMonth.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvMonth.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
        }
    }
}
