/*
 * Shows the 订货会活动 screen for one terminal and customer, both read from the host activity's intent.
 * It builds two PredetermineListFragment pages, one created with true and one with false, inside a
 * NoSwipeViewPager whose tabs come from a SlidingTabLayout. The screen closes itself when a
 * MainGoodsEditEvent arrives.
 */
package com.biz.dayao.ui.b2b.active

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.Subscribe

class PredetermineMainFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var mTerminalEntity: LineTerminalEntity
    private lateinit var mCustomerEntity: LineCustomerEntity
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var tvTerminalName: TextView
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Order must match fragmentList: index 0 labels the page created with true, and index 1 the
     * page created with false.
     */
    private val titleList = arrayListOf<String>("已参加", "待参加")

    override fun getLayout(): Int {
        return R.layout.fragment_predetermine_main
    }

    override fun initView() {
        setTitle("订货会活动")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        tvTerminalName = findViewById(R.id.tvTerminalName)
    }

    override fun initData() {
        // The !! makes both KEY_PARAM1 and KEY_PARAM2 required; if either extra is absent,
        // initData throws instead of showing an empty screen.
        mTerminalEntity =
            getIntent().getParcelableExtra("KEY_PARAM1")!!
        mCustomerEntity =
            getIntent().getParcelableExtra("KEY_PARAM2")!!

        tvTerminalName.text = getNonNullString(mTerminalEntity.terminalName)

        fragmentList = arrayListOf(
            PredetermineListFragment.getInstance(true, mTerminalEntity, mCustomerEntity),
            PredetermineListFragment.getInstance(false, mTerminalEntity, mCustomerEntity)
        )
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        // Must run after the adapter is assigned, because the tab strip builds its tabs from the
        // pager's adapter and titles.
        mTabLayout.setViewPager(mViewPager)
    }

    /**
     * The event's contents are never read; any MainGoodsEditEvent delivered here finishes the host
     * screen.
     */
    @Subscribe
    fun goodsChooseEvent(event: MainGoodsEditEvent) {
        finish()
    }
}
