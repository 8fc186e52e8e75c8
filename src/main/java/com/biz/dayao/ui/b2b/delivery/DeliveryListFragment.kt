/*
 * Shows a paged, pull-to-refresh list of delivery orders for one of two tabs, delivered or
 * awaiting delivery, chosen by a boolean argument. initData builds the request from the host
 * activity's intent and that flag, mounts a filter fragment in the side drawer, observes the view
 * model's history-order LiveData and starts the first refresh. Refresh resets pageNumber to 0 and
 * load-more increments it, and the observer reads pageNumber to decide between replacing and
 * appending rows. EventBus events either refresh the list or, when their status list matches this
 * tab, replace the whole request.
 */
package com.biz.dayao.ui.b2b.delivery

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.emnu.OrderStatusEnum
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.b2b.dialog.NavigationChooseAppDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.DeviceUtils
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

class DeliveryListFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var drawer: DrawerLayout
    private lateinit var filterLayout: FrameLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvOrders: RecyclerView
    private lateinit var mAdapter: CommonAdapter<BillingOrderListEntity>
    /**
     * The listeners change pageNumber on this object and the observer reads it back, so replacing
     * it mid-request changes how the response is merged.
     */
    private var mOrderReq = OrderListReq()
    /**
     * Overwritten in initData from the arguments, which falls back to false when there are no
     * arguments.
     */
    private var isDone = true//列表状态

    /**
     * 导航app列表弹窗
     */
    fun showMapDialog(address: String?) {
        showProgressView()
        lifecycleScope.launch {
            // The installed-app lookup runs on the IO dispatcher; the progress view is dismissed
            // back on the main thread before any dialog or toast.
            val list = withContext(Dispatchers.IO) {
                DeviceUtils.getAppList(requireContext())
            }
            dismissProgressView()
            // An empty app list shows a toast instead of the chooser dialog.
            if (list.size > 0) {
                NavigationChooseAppDialog().setData(list, null, null, address ?: "")
                    .show(childFragmentManager, "")
            } else {
                showToast("请先下载地图app")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_delivery_list
    }

    override fun initView() {
        drawer = findViewById(R.id.drawer)
        filterLayout = findViewById(R.id.filterLayout)
        findViewById<View>(R.id.tvFilter).onClick {
            if (!drawer.isDrawerOpen(filterLayout)) {
                drawer.openDrawer(filterLayout)
            }
        }
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Restarting at page 0 makes the observer replace the adapter data instead of
            // appending.
            mOrderReq.pageNumber = 0
            mViewModel.getHistoryOrder(mOrderReq)
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is bumped before the request, so after page 0 the next call asks for page 1
            // and its rows are appended.
            mOrderReq.pageNumber += 1
            mViewModel.getHistoryOrder(mOrderReq)
        }

        rvOrders = findViewById(R.id.list)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        mAdapter =
            CommonAdapter(R.layout.item_order_delivery_terminal) { holder, entity: BillingOrderListEntity ->
                holder.setText(R.id.tvOrderCode, entity.orderCode.getNonNullString())
                holder.setText(R.id.tvTerminalName, entity.terminalName.getNonNullString())
                //送货地址
                holder.setText(
                    R.id.tvTerminalAddress,
                    "地址：" + entity.terminalAddress.getNonNullString()
                )
                //下单时间
                holder.setText(
                    R.id.tvTime,
                    "下单时间：" + entity.billDate.getNonNullString()
                )
                //终端位置图片
                GlideUtils.getInstance().displayImage(
                    requireContext(),
                    entity.terminalPic.getNonNullString(),
                    holder.getView<ImageView>(R.id.ivTerminal)
                )
                //跳转地图
                holder.getView<View>(R.id.ivNavigation).onClick {
                    if (!TextUtils.isEmpty(entity.terminalAddress)) {
                        // On API 30 and above the app list is only shown after QUERY_ALL_PACKAGES
                        // is granted through RxPermissions; older versions open the dialog
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            RxPermissions(requireActivity())
                                .request(Manifest.permission.QUERY_ALL_PACKAGES)
                                .subscribe { granted ->
                                    if (granted) {
                                        showMapDialog(entity.terminalAddress)
                                    } else {
                                        showToast("请求权限失败")
                                    }
                                }
                        } else {
                            showMapDialog(entity.terminalAddress)
                        }
                    } else {
                        showToast("该终端没有地址信息")
                    }
                }
            }
        rvOrders.adapter = mAdapter
        // Opens the detail screen in OPERATE_DELIVERY mode with the tapped row's id.
        mAdapter.setOnItemClickListener { _, _, position ->
            IntentBuilder.Builder().setClass(requireContext(), BillingOrderDetailActivity::class.java)
                .putExtra("KEY_TYPE", "OPERATE_DELIVERY")
                .putExtra("KEY_PARAM1", mAdapter.getItem(position).id)
                .startActivity()

        }
    }

    override fun initData() {
        // Reads the activity's intent, not this fragment's arguments; only the delivery date range
        // and driver name are copied, and a missing extra leaves them at the defaults of a new
        // OrderListReq.
        val req = intent.getParcelableExtra<OrderListReq>("KEY_PARAM1") ?: OrderListReq()
        mOrderReq.confirmDeliveryDateStart = req.confirmDeliveryDateStart
        mOrderReq.confirmDeliveryDateEnd = req.confirmDeliveryDateEnd
        mOrderReq.driverFullName = req.driverFullName
        isDone = arguments?.getBoolean("KEY_BOOLEAN") ?: false
        Log.e("测试数据哈哈哈1",isDone.getNonNullString())
        //已送达, 待送达区分
        if (isDone) {
            mOrderReq.orderStatusList = arrayListOf(
                OrderStatusEnum.YSD.code, OrderStatusEnum.COMPLETE.code
            )
        } else {
            // The waiting tab asks only for WAIT_ orders and drops the date range, so the intent's
            // dates only affect the delivered tab.
            mOrderReq.orderStatusList = arrayListOf(
                OrderStatusEnum.WAIT_.code
            )
            mOrderReq.confirmDeliveryDateStart = null
            mOrderReq.confirmDeliveryDateEnd = null
        }

        // Runs after the status list and dates are set, so the filter fragment is built from the
        // final request.
        initFilter(
            DeliveryOrderFilterFragment.getInstance(mOrderReq)
        )

        // Both loaders are finished before the null check, so the spinners stop even when no
        // entity arrives; a null entity leaves the list unchanged.
        mViewModel.historyOrderLiveData.observe(this) { entity ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            entity?.let {
                if (mOrderReq.pageNumber == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Load-more is turned off once the response marks its page as the last.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }
        // autoRefresh fires the refresh listener, so the first load also goes through the page 0
        // path.
        refreshLayout.autoRefresh()
    }

    private fun initFilter(fm: Fragment) {
        // The filter is added to the drawer container, tagged by its class's simple name.
        childFragmentManager.beginTransaction().add(
            R.id.filterLayout, fm, fm.javaClass.simpleName
        ).commitAllowingStateLoss()
    }

    @Subscribe
    fun refreshEvent(b: BillingRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun searchFilter(b: OrderListReq) {
        // Both tabs receive the same event, and the status list decides which tab accepts it: a
        // request holding WAIT_ is taken only when isDone is false, one holding YSD only when it
        // is true, and one with neither is ignored. An accepted request replaces mOrderReq
        // entirely, and the refresh resets its page to 0.
        if (b.orderStatusList?.contains(OrderStatusEnum.WAIT_.code) == true && !isDone) {
            //只有未送达才触发
            drawer.closeDrawers()
            mOrderReq = b
            refreshLayout.autoRefresh()
        } else if (b.orderStatusList?.contains(OrderStatusEnum.YSD.code) == true && isDone ){
            //只有已送达才触发
            drawer.closeDrawers()
            mOrderReq = b
            refreshLayout.autoRefresh()
        }
    }

    companion object {
        /**
         *isDone true 已送达列表，  false 待送达列表
         */
        fun getInstance(isDone: Boolean): DeliveryListFragment {
            // The flag is stored under KEY_BOOLEAN, which initData reads back.
            val fragment = DeliveryListFragment()
            val args = Bundle()
            args.putBoolean("KEY_BOOLEAN", isDone)
            Log.e("测试数据哈哈哈",isDone.getNonNullString())
            fragment.arguments = args
            return fragment
        }
    }
}
