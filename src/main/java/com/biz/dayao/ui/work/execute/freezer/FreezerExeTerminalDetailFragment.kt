/*
 * Shows the freezer inventory audit screen: a pager of four customer lists split by audit status,
 * a row of day/week/month scope buttons, and a side drawer that holds a filter fragment. Each
 * scope button updates its own highlight and then posts the shared request object on the default
 * EventBus. Request events from the filter are handled in chooseFilter, which closes the drawer
 * and syncs the highlighted scope button. initView must run before initData, because initData uses
 * the binding that initView creates.
 */
package com.biz.dayao.ui.work.execute.freezer

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.databinding.FragmentFreezerCustomerDetailBinding
import com.biz.dayao.entity.req.FreezerExeTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FreezerExeTerminalDetailFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var binding: FragmentFreezerCustomerDetailBinding

    private lateinit var fragmentList: ArrayList<Fragment>
    /**
     * Matched to fragmentList by index, so both lists must stay in the same order and be the same
     * length.
     */
    private var titleList: ArrayList<String> =
        arrayListOf("全部", "待审核", "合格", "不合格")

    /**
     * The same instance is changed and reposted on every scope click, so any other fields it
     * carries stay the same between posts.
     */
    private var mReq: FreezerExeTerminalReq = FreezerExeTerminalReq()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("冰柜盘点审核")

        // Binds to a view that is already inflated from getLayout; requireView throws if the view
        // does not exist yet.
        binding = FragmentFreezerCustomerDetailBinding.bind(requireView())

        initFilter(FreezerExeFilterFragment())
        binding.ivFilter.onClick {
            // Opens the drawer only when it is closed, so repeated taps do nothing.
            if (!binding.drawer.isDrawerOpen(binding.filterLayout)) {
                binding.drawer.openDrawer(binding.filterLayout)
            }
        }

        // The highlight changes before the post, so tapping week turns week primary-coloured and
        // the others gray, then sends the request with queryScope "week".
        binding.tvDay.onClick {
            chooseType("day")
            EventBus.getDefault().post(mReq.apply {
                queryScope = "day"
            })
        }
        binding.tvWeek.onClick {
            chooseType("week")
            EventBus.getDefault().post(mReq.apply {
                queryScope = "week"
            })
        }
        binding.tvMonth.onClick {
            chooseType("month")
            EventBus.getDefault().post(mReq.apply {
                queryScope = "month"
            })
        }
    }

    override fun initData() {
        // Status per tab: "" all, 2 pending, 1 passed, 0 failed
        fragmentList = arrayListOf(
            FreezerCustomerListFragment.getInstance(""),
            FreezerCustomerListFragment.getInstance("2"),
            FreezerCustomerListFragment.getInstance("1"),
            FreezerCustomerListFragment.getInstance("0")
        )
        // Uses the child manager so the pages belong to this fragment's lifecycle.
        binding.mViewPager.adapter =
            FragmentAdapter(childFragmentManager, fragmentList, titleList)
        binding.mTabLayout.setViewPager(binding.mViewPager)
    }

    /**
     * Added once to this fragment's child manager. The commit goes through even after state is
     * saved, but the transaction may not be restored.
     */
    private fun initFilter(fragment: Fragment) {
        // The tag is the class's simple name, so if a filter of that class is already present (for
        // example, after the fragment is recreated), no second copy is added.
        if (childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.filterLayout, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Takes any FreezerExeTerminalReq on the default bus while this fragment is registered, which
     * includes the ones its own scope buttons post.
     */
    @Subscribe
    fun chooseFilter(req: FreezerExeTerminalReq) {
        binding.drawer.closeDrawers()
        // A null scope leaves the button highlight unchanged.
        req.queryScope?.let { chooseType(it) }
    }

    /**
     * Turns all three buttons gray first so only one is highlighted; any other value leaves all
     * three gray.
     */
    private fun chooseType(type: String) {
        binding.tvDay.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvDay.setBackgroundResource(R.drawable.shape_corner4_gray)
        binding.tvWeek.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvWeek.setBackgroundResource(R.drawable.shape_corner4_gray)
        binding.tvMonth.setTextColor(requireContext().getCompatColor(R.color.color_999999))
        binding.tvMonth.setBackgroundResource(R.drawable.shape_corner4_gray)
        when (type) {
            "day" -> {
                binding.tvDay.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvDay.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
            "week" -> {
                binding.tvWeek.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvWeek.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
            "month" -> {
                binding.tvMonth.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                binding.tvMonth.setBackgroundResource(R.drawable.shape_corner4_light_primary)
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_freezer_customer_detail
}
