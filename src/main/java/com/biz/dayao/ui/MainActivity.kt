/*
 * Main screen that shows four tab pages in a pager, with a RadioGroup choosing the page and the
 * work tab selected on entry. Pressing back sends the user to the home screen instead of leaving
 * this activity.
 */
package com.biz.dayao.ui

import android.content.Intent
import android.view.KeyEvent
import android.widget.RadioGroup
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.daily.DailyFragment
import com.biz.dayao.ui.mine.MineFragment
import com.biz.dayao.ui.report.ReportFragment
import com.biz.dayao.ui.work.WorkFragment
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.MainViewModel
import com.biz.dayao.widget.NoSwipeViewPager

class MainActivity : BaseLiveDataActivity<MainViewModel>() {

    /**
     * The list order sets the page indices 0 to 3 that the radio listener selects.
     */
    private val fragmentList: List<BaseFragment> = arrayListOf(
        DailyFragment(),
        WorkFragment(),
        ReportFragment(),
        MineFragment()
    )

    private lateinit var mViewpager: NoSwipeViewPager
    private lateinit var mGroup: RadioGroup

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        mViewpager = findViewById(R.id.viewpager)
        mGroup = findViewById(R.id.main_radio_group)
        // The limit equals the page count, so every tab's fragment stays loaded once it is created
        // and switching tabs does not rebuild it.
        mViewpager.offscreenPageLimit = fragmentList.size
        mViewpager.adapter = FragmentAdapter(
            supportFragmentManager,
            fragmentList
        )
        // A checked id other than the four tabs leaves the current page unchanged.
        mGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_daily -> {
                    mViewpager.setCurrentItem(0,true)
                }
                R.id.rb_work -> {
                    mViewpager.setCurrentItem(1,true)
                }
                R.id.rb_report -> {
                    mViewpager.setCurrentItem(2,true)
                }
                R.id.rb_mine -> {
                    mViewpager.setCurrentItem(3,true)
                }
            }
        }
        //进来默认是工作
        mGroup.check(R.id.rb_work)
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent=Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            // Returning true keeps the default back handling from finishing this activity; it only
            // moves behind the home screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
