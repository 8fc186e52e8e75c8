/*
 * Builds a daily work screen in which a calendar date drives a set of tabbed child list fragments.
 * A DailyMenuEvent reaches menuRefreshEvent, which rebuilds the parallel fragments and tabTitles
 * lists from the menu codes. initTabFragment then adds every child, shows the first and marks tab
 * 1 as current. From then on, requestTab sends the selectedDate as a year-month-day string to
 * whichever child matches currButton. Calendar clicks, tab clicks, pull-to-refresh and several
 * EventBus events all end in requestTab. The app bar's vertical offset separately drives the
 * toolbar and status bar colours through scrollToTarget.
 */
package com.biz.dayao.ui.daily

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentDailyBinding
import com.biz.dayao.entity.event.DailyMenuEvent
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditEvent
import com.biz.dayao.ui.daily.visit.ErrorSubmitEvent
import com.biz.dayao.ui.daily.visit.SignInEvent
import com.biz.dayao.ui.daily.visit.SignOutEvent
import com.biz.dayao.ui.mine.UserInfoChangeEvent
import com.biz.dayao.util.DrawableHelper
import com.biz.dayao.util.ListFirst.first
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.barlibrary.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyFragment : BaseLiveDataFragment<MainViewModel>() {
    /**
     * Assigned in initView from the already inflated view; every other method dereferences it, so
     * touching it before initView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDailyBinding

    /** 子fragment **/
    private val fragments = ArrayList<BaseDailyFragment<*>>()
    /**
     * Index-aligned with fragments: the title at index i labels the child at index i.
     */
    private val tabTitles = ArrayList<String>()
    /**
     * The tab label currently highlighted; stays null until defTabButton first runs, and
     * requestTab does nothing while it is null.
     */
    private var currButton: TextView? = null

    /** 选中的日期 **/
    private var selectedDate: Calendar? = null
    private var lastVerticalOffset = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(MainViewModel::class.java, "DailyFragment")
    }

    override fun getLayout(): Int = R.layout.fragment_daily

    override fun initData() {
        binding.iconLogo?.let {
            Glide.with(it)
                    .load(R.mipmap.ic_login_flag)
                    .apply(RequestOptions().circleCrop())
                    .into(it)
        }
        // Seeds the selection with today. java.util.Calendar months are zero-based, so January's 0
        // becomes the 1-based month 1 that the calendar library's Calendar uses.
        val calendar = java.util.Calendar.getInstance()
        selectedDate = Calendar().apply {
            this.year = calendar.get(java.util.Calendar.YEAR)
            this.month = calendar.get(java.util.Calendar.MONTH) + 1
            this.day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        }
        // Shows month and day without padding, so the third month's seventh day reads "3-7".
        binding.userTime?.text = "${selectedDate?.month}-${selectedDate?.day}"
        binding.userName?.text = ""
        binding.userRole?.text = ""
        // The scheme date is the calendar's marker, and only the selected day carries it.
        binding.calendarExp.addSchemeDate(selectedDate)
        binding.calendarExp.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only user clicks change the selection and reload; selections the calendar raises
                // on its own are ignored.
                if (isClick) {
                    // Clearing before adding keeps exactly one marked day.
                    binding.calendarExp.clearSchemeDate()
                    binding.calendarExp.addSchemeDate(calendar)
                    selectedDate = calendar
                    binding.userTime?.text = "${selectedDate?.month}-${selectedDate?.day}"
                    requestTab()
                }
            }
        })
        // When the week page changes, the selected day is re-marked if it is among the visible
        // days, matched field by field on year, month and day.
        binding.calendarExp.setOnWeekChangeListener {
            it?.let { list ->
                for (item in list) {
                    selectedDate?.let { select ->
                        if (item.year == select.year
                                && item.month == select.month
                                && item.day == select.day
                        ) {
                            binding.calendarExp.clearSchemeDate()
                            binding.calendarExp.addSchemeDate(item)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: UserInfoChangeEvent) {
        // Falls back to a blank name when no user info is held.
        binding.userName?.text = Global.instance().userInfo?.fullName ?: ""
        binding.userRole?.text = "(${Global.instance().userInfo?.positionLevelName})"
    }

    /**
     * Resets all three tab labels to invisible before re-showing one label per child. Children
     * past index 2 are still added and hidden, but they get no label.
     */
    private fun initTabFragment() {
        binding.tabText1.visibility = View.INVISIBLE
        binding.tabText2.visibility = View.INVISIBLE
        binding.tabText3.visibility = View.INVISIBLE
        // Drops the views left in the container by the previous set of children before the new set
        // is added.
        binding.contentLayout.removeAllViews()
        val transaction = childFragmentManager.beginTransaction()
        for ((index, item) in fragments.withIndex()) {
            transaction.add(R.id.contentLayout, item)
            when (index) {
                0 -> {
                    binding.tabText1.visibility = View.VISIBLE
                    // A missing title yields an empty label instead of null.
                    binding.tabText1.text = first(tabTitles, index) ?: ""
                }
                1 -> {
                    binding.tabText2.visibility = View.VISIBLE
                    binding.tabText2.text = first(tabTitles, index) ?: ""
                }
                2 -> {
                    binding.tabText3.visibility = View.VISIBLE
                    binding.tabText3.text = first(tabTitles, index) ?: ""
                }
            }
            if (index == 0) {
                transaction.show(item)
                // Marks tab 1 as current, so the later requestTab calls target index 0.
                defTabButton(binding.tabText1)
            } else {
                transaction.hide(item)
            }
        }
        // Lets the commit go through even after the host has saved its state.
        transaction.commitAllowingStateLoss()
        // The commit runs asynchronously, so the first search is delayed 500 ms to give the new
        // children time to attach.
        view?.postDelayed({
            val searchTime = "${selectedDate?.year}-${selectedDate?.month}-${selectedDate?.day}"
            fragments.first()?.search(searchTime)
        }, 500)
        // Re-expands the header after every tab rebuild.
        postExpanded()
    }

    /**
     * Shows only the child at indexTab and hides the rest; an index with no child hides every
     * child.
     */
    private fun changeTab(indexTab: Int) {
        val transaction = childFragmentManager.beginTransaction()
        for ((index, item) in fragments.withIndex()) {
            if (index == indexTab) {
                //显示
                transaction.show(item)
            } else {
                transaction.hide(item)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: DailyFilterShowEvent) {
        // Opening the filter collapses the header to make room for the list.
        collapse()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SignOutEvent) {
        // Signing out, signing in, error submissions and terminal edits each reload the current
        // tab for the same date.
        requestTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SignInEvent) {
        requestTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ErrorSubmitEvent) {
        requestTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TerminalDetailEditEvent) {
        requestTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: CalendarSelectEvent) {
        // A date chosen on the full calendar screen replaces the mark, scrolls the embedded
        // calendar to that day and reloads the current tab.
        binding.calendarExp.clearSchemeDate()
        this.selectedDate = event.selectedDate
        binding.userTime?.text = "${selectedDate?.month}-${selectedDate?.day}"
        binding.calendarExp.addSchemeDate(selectedDate)
        selectedDate?.let { binding.calendarExp.scrollToCalendar(it.year, it.month, it.day) }
        requestTab()
    }

    override fun initView() {
        binding = FragmentDailyBinding.bind(requireView())
        // Locked closed, so the drawer cannot be swiped open.
        binding.drawerDaily.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Tapping the toolbar navigation icon expands the header again.
        binding.toolBar.setNavigationOnClickListener {
            postExpanded()
        }
        binding.toolBar?.let {
            val params = it.layoutParams
            if (params is CollapsingToolbarLayout.LayoutParams) {
                // Pushes the toolbar below the status bar, because the screen draws under it.
                params.topMargin = ImmersionBar.getStatusBarHeight(baseActivity)
            }
        }
        binding.userLayout?.let {
            val params = it.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // Places the user block below both the status bar and the action bar.
                params.topMargin = ImmersionBar.getStatusBarHeight(baseActivity) + ImmersionBar.getActionBarHeight(baseActivity)
            }
        }
        // The statusBar view acts as a spacer whose height matches the real status bar, so its
        // background can be recoloured.
        binding.statusBar?.let {
            val params = it.layoutParams
            params?.let { p ->
                p.height = ImmersionBar.getStatusBarHeight(baseActivity)
            }
        }
        // Reloads the current tab and stops the spinner after a fixed 800 ms, whether or not
        // loading has finished.
        binding.refreshLayout.setOnRefreshListener {
            requestTab()
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.finishRefresh()
            }, 800)
        }
        // The calendar starts hidden. Tapping the date label toggles it together with the icon
        // that opens the full calendar.
        binding.calendarLayout?.visibility = View.GONE
        binding.userTime?.onClick {
            if (binding.calendarLayout?.visibility == View.VISIBLE) {
                binding.calendarLayout?.visibility = View.GONE
                binding.iconDowMore.visibility = View.GONE
            } else {
                binding.calendarLayout?.visibility = View.VISIBLE
                binding.iconDowMore.visibility = View.VISIBLE
            }
        }
        // Opens the full calendar screen and passes the current selection under KEY_PARAM1.
        binding.iconDowMore?.onClick {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", this.selectedDate)
                    .startParentActivity(requireActivity(), CalendarFragment::class.java)
        }
        binding.btnWork?.onClick {
            IntentBuilder.Builder()
                    .startParentActivity(requireActivity(), WorkReportFragment::class.java)
        }
        // Each tab click highlights its label, shows the matching child and reloads it, in that
        // order, so requestTab sees the new currButton.
        binding.tabText1?.onClick {
            defTabButton(binding.tabText1)
            changeTab(0)
            requestTab()
        }
        binding.tabText2?.onClick {
            defTabButton(binding.tabText2)
            changeTab(1)
            requestTab()
        }
        binding.tabText3?.onClick {
            defTabButton(binding.tabText3)
            changeTab(2)
            requestTab()
        }

        // Every header scroll step recolours the toolbar through scrollToTarget.
        binding.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            scrollToTarget(verticalOffset)
        })
    }

    /**
     * Maps currButton to child index 0, 1 or 2 and calls search with an unpadded "year-month-day"
     * string; the null-safe call skips the search when first returns null.
     */
    private fun requestTab() {
        if (currButton != null) {
            val searchTime = "${selectedDate?.year}-${selectedDate?.month}-${selectedDate?.day}"
            if (currButton == binding.tabText1) {
                first(fragments, 0)?.search(searchTime)
            } else if (currButton == binding.tabText2) {
                first(fragments, 1)?.search(searchTime)
            } else if (currButton == binding.tabText3) {
                first(fragments, 2)?.search(searchTime)
            }
        }
    }

    /**
     * dy is the AppBarLayout offset: 0 when expanded, growing more negative as it collapses.
     * Offsets within 40 dp interpolate the colours; anything farther gives a solid white bar with
     * a dark title and a back icon.
     */
    private fun scrollToTarget(dy: Int) {
        LogUtil.print("dy:$dy")
        // Deferred to the view's message queue, so the recolouring happens on the main thread
        // after the current pass.
        requireView().post {
            if (abs(dy) <= Utils.dip2px(requireContext(), 40.0f)) {
                val evaluator = ArgbEvaluator()
                // Clamped to 0 to 1. With 40 dp equal to 80 px, dy = -20 gives -0.25, which clamps
                // to 0 and leaves the toolbar transparent; dy = 0 also gives 0.
                val fraction = kotlin.math.min(kotlin.math.max(dy.toFloat() / Utils.dip2px(requireContext(), 40.0f), 0.0f), 1.0f)
                val evaluate = evaluator.evaluate(fraction, resources.getColor(R.color.color_transparent), resources.getColor(R.color.white)) as Int
                binding.toolBar?.setBackgroundColor(evaluate)
                binding.statusBar?.setBackgroundColor(evaluate)
                val evaluate1 = evaluator.evaluate(fraction, resources.getColor(R.color.white), resources.getColor(R.color.color_333333)) as Int

                binding.toolBarTitle?.setTextColor(evaluate1)

                // The back icon appears only once the blend is almost complete.
                if (fraction > 0.9f) {
                    binding.toolBar?.setNavigationIcon(R.drawable.vector_back_black)
                } else {
                    binding.toolBar?.navigationIcon = null
                }
            } else {
                binding.toolBar?.setBackgroundColor(resources.getColor(R.color.white))
                binding.statusBar?.setBackgroundColor(resources.getColor(R.color.white))
                binding.toolBarTitle?.setTextColor(resources.getColor(R.color.color_333333))
                binding.toolBar?.setNavigationIcon(R.drawable.vector_back_black)
            }
        }
    }

    private fun postExpanded() {
        // setExpanded animates the header open. Forcing the behaviour's offset to 0 below snaps it
        // open at once, and scrollToTarget(0) restores the expanded colours.
        binding.appbar.setExpanded(true)
        binding.collapsingToolbar.scrollTo(0, 0)
        val params = binding.appbar.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            if (params.behavior is AppBarLayout.Behavior) {
                val behavior = params.behavior as AppBarLayout.Behavior
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
        }
        scrollToTarget(0)
    }

    private fun collapse() {
        // Posted so the layout params and the content's top are read after layout.
        binding.appbar.post {
            val params = binding.appbar.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                // Feeds the behaviour a synthetic, non-touch nested pre-scroll equal to the
                // content's top position. This moves the app bar up by that many pixels, and the
                // consumed array is discarded.
                behavior?.onNestedPreScroll(binding.appCoordinatorLayout, binding.appbar, binding.contentLayout, 0, binding.contentLayout.top, intArrayOf(0, 0), ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

    /**
     * Records target as current, then gives it the blue colour and selected underline and loads
     * the matching tab background. The other two labels are reset to white with the plain line.
     */
    private fun defTabButton(target: TextView) {
        currButton = target
        if (target != binding.tabText1) {
            binding.tabText1.setTextColor(resources.getColor(R.color.white))
            binding.tabText1.setCompoundDrawables(null, null, null, getTabButtonDrawable())
        } else {
            binding.tabText1.setTextColor(resources.getColor(R.color.color_1556AD))
            binding.tabText1.setCompoundDrawables(null, null, null, getTabSelectButtonDrawable())
            Glide.with(binding.tabLayoutBg).load(R.mipmap.icon_tab_select_1).into(binding.tabLayoutBg)

        }
        if (target != binding.tabText2) {
            binding.tabText2.setTextColor(resources.getColor(R.color.white))
            binding.tabText2.setCompoundDrawables(null, null, null, getTabButtonDrawable())
        } else {
            binding.tabText2.setTextColor(resources.getColor(R.color.color_1556AD))
            binding.tabText2.setCompoundDrawables(null, null, null, getTabSelectButtonDrawable())
            Glide.with(binding.tabLayoutBg).load(R.mipmap.icon_tab_select_2).into(binding.tabLayoutBg)
        }
        if (target != binding.tabText3) {
            binding.tabText3.setTextColor(resources.getColor(R.color.white))
            binding.tabText3.setCompoundDrawables(null, null, null, getTabButtonDrawable())
        } else {
            binding.tabText3.setTextColor(resources.getColor(R.color.color_1556AD))
            binding.tabText3.setCompoundDrawables(null, null, null, getTabSelectButtonDrawable())
            Glide.with(binding.tabLayoutBg).load(R.mipmap.icon_tab_select_3).into(binding.tabLayoutBg)
        }
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size is
     * applied first. The !! throws if the helper returns null.
     */
    private fun getTabSelectButtonDrawable(): Drawable {
        var drawable: Drawable? = null

        val wrapper = DrawableHelper.getDrawable(requireContext(), R.drawable.vector_tab_selected)
        wrapper?.run {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
            drawable = wrapper
        }
        return drawable!!
    }

    private fun getTabButtonDrawable(): Drawable {
        var drawable: Drawable? = null
        val wrapper = DrawableHelper.getDrawable(requireContext(), R.drawable.shape_tab_button_line)
        wrapper?.run {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
            drawable = wrapper
        }
        return drawable!!
    }

    /**
     * With no threadMode, EventBus's default runs this on the posting thread.
     */
    @Subscribe
    fun menuRefreshEvent(event: DailyMenuEvent) {
        // The tab set is rebuilt from scratch on every menu event.
        fragments.clear()
        tabTitles.clear()
        // The work report button shows only for users who are not review managers and whose user
        // info is missing or whose userClass is not 1.
        if (!Global.instance().roleReviewManager()) {
            if (Global.instance().userInfo == null || Global.instance().userInfo?.userClass != 1) {
                binding.btnWork?.visibility = View.VISIBLE
            } else {
                binding.btnWork?.visibility = View.GONE
            }
        } else {
            binding.btnWork?.visibility = View.GONE
        }
        // Tabs follow the order of event.children. Unmatched codes are skipped, repeated codes add
        // repeated tabs, and three different codes share PlanOtherVisitListFragment under
        // different titles.
        for (entity in event.children) {
            if (entity.code == "CRM20210105000000420") {
                fragments.add(PlanVisitListFragment())
                tabTitles.add("计划拜访")
            }
            if (entity.code == "CRM20210223000001035") {
                fragments.add(PlanOtherVisitListFragment())
                tabTitles.add("计划外拜访")
            }
            if (entity.code == "CRM202101050000001109") {
                fragments.add(PlanOtherVisitListFragment())
                tabTitles.add("附近客户")
            }
            if (entity.code == "CRM20210105000000421") {
                fragments.add(DailyTaskListFragment())
                tabTitles.add("任务")
            }
            if (entity.code == "helpDefense") {
                fragments.add(HelpDefenseVisitListFragment())
                tabTitles.add("协访")
            }
            if (entity.code == "CRM2021010500000032729") {
                fragments.add(PlanOtherVisitListFragment())
                tabTitles.add("终端督查")
            }
        }
        // Re-attaches the rebuilt children and selects the first tab.
        initTabFragment()
    }
}
