/*
 * Shows the detail screen for one consumer activity, using the entity passed as a Parcelable under
 * KEY_PARAM1. When the entity is present, it fills the name, code and date range and sets up two
 * tabs: rules by activity id and terminals by activity code. The activity type label is looked up
 * separately in the B2b_Activity_source dictionary. A ConsumerRefreshEvent switches the pager to
 * the second tab.
 */
package com.biz.dayao.ui.active.consumer

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.entity.event.ConsumerRefreshEvent
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.Subscribe

class ConsumerMainFragment : BaseLiveDataFragment<BillingViewModel>() {
    /**
     * The titles must stay in the same order as fragmentList: index 0 is the rules tab and index 1
     * is the participation tab.
     */
    private var titleList: ArrayList<String> = arrayListOf("活动方案", "参与详情")
    /**
     * Assigned only when the entity is present; otherwise no pager adapter is set.
     */
    private lateinit var fragmentList: ArrayList<Fragment>

    private var mEntity: ConsumerListEntity? = null
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    override fun getLayout(): Int = R.layout.fragment_consumer_active_main

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("活动详情")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mEntity = intent.getParcelableExtra("KEY_PARAM1")
        mEntity?.let {
            findViewById<TextView>(R.id.tvActiveName).text = it.activityName.getNonNullString()
            findViewById<TextView>(R.id.tvActiveCode).text =
                "活动编码：" + it.activityCode.getNonNullString()
            // Both dates are converted from full date-time to date only, dropping the time part.
            val startTime = TimeUtil.parseFormat(it.activityStartDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val endTime = TimeUtil.parseFormat(it.activityEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            findViewById<TextView>(R.id.tvActiveTime).text = "活动时间：$startTime ~ $endTime"
            fragmentList = arrayListOf(
                ConsumerRuleFragment.getInstance(it.id),
                ConsumerTerminalListFragment.getInstance(it.activityCode ?: "")
            )
            mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
            mTabLayout.setViewPager(mViewPager)
        }
        mViewModel.dictData("B2b_Activity_source") {
            it.forEach { bean ->
                if (mEntity?.activitySource == bean.dictCode) {
                    findViewById<TextView>(R.id.tvActiveType).text =
                        bean.dictValue.getNonNullString()
                }
            }
        }
    }

    @Subscribe
    fun consumerRefresh(e: ConsumerRefreshEvent) {
        // Index 1 is the participation-details tab, the terminal list.
        mViewPager.currentItem = 1
    }
}
