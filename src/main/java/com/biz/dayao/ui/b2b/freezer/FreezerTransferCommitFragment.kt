/*
 * Shows the freezers picked for a transfer before it is submitted. initData reads the receiving
 * tenant, the city manager and the freezer list from intent extras. It then fills the header and
 * gives the list to the adapter, so initView must already have bound the views and built mAdapter.
 * Deleting a row drops it from the adapter, posts it on the default EventBus and rebuilds the
 * header. The commit button opens FreezerTransferCommitDialog with the same three values, and a
 * FreezerRefreshEvent closes the screen.
 */
package com.biz.dayao.ui.b2b.freezer

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.FreezerTransferCommitDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FreezerTransferCommitFragment : BaseLiveDataFragment<BillingViewModel>() {
    /**
     * Freezers read from the intent; both the header counts and the commit dialog use this list.
     */
    private lateinit var mFreezerList: ArrayList<FreezerScanEntity>
    private lateinit var inTenantEntity: TenantEntity
    private lateinit var cityManager: CityManagerEntity
    private lateinit var tvOutName: TextView
    private lateinit var tvInName: TextView
    private lateinit var tvDeviceStr: TextView
    private lateinit var tvDeviceNum: TextView
    private lateinit var rvList: RecyclerView
    lateinit var mAdapter: CommonAdapter<FreezerScanEntity>
    override fun initData() {
        // The !! makes a missing extra throw here instead of leaving the lateinit fields unset.
        inTenantEntity = intent.getParcelableExtra("KEY_PARAM2")!!
        cityManager = intent.getParcelableExtra("KEY_PARAM3")!!
        mFreezerList =
            intent.getParcelableArrayListExtra("KEY_PARAM4")!!
        refreshHeadView()
        mAdapter.setNewInstance(mFreezerList)
    }

    /**
     * Recomputes the whole header from mFreezerList, so it can be called again after a row is
     * removed.
     */
    fun refreshHeadView() {
        tvOutName.setText(
            Global.instance().userInfo?.b2bCustomerName.getNonNullString()
        )
        tvInName.setText(
            inTenantEntity.customerName.getNonNullString()
        )
        val deviceTotal = mFreezerList
        // Group the freezers by asset model to show a per-model count
        val map: HashMap<String?, ArrayList<FreezerScanEntity>> = HashMap()
        deviceTotal.forEach {
            // Freezers with a null asset model are grouped under the empty-string key, the same
            // key used by the put below.
            var list: ArrayList<FreezerScanEntity> = map.get(it.assetModel ?: "") ?: ArrayList()

            list.add(it)
            map.put(it.assetModel ?: "", list)
        }
        var str = ""
        for ((key, value) in map) {
            // Only the first entry has no leading newline, so models A with 2 units and B with 1
            // give "A（2）\nB（1）", in HashMap iteration order.
            str = if (TextUtils.isEmpty(str)) {
                "${str}${key}（${value.size}）"
            } else {
                "${str}\n${key}（${value.size}）"
            }
        }
        tvDeviceStr.setText(str)
        // The total is the size of the full list, not the number of model groups.
        tvDeviceNum.setText(
            mFreezerList.size.getNonNullString()
        )
    }

    override fun initView() {
        setTitle("冰柜详情")
        tvOutName = findViewById(R.id.tvOutName)
        tvInName = findViewById(R.id.tvInName)
        tvDeviceStr = findViewById(R.id.tvDeviceStr)
        tvDeviceNum = findViewById(R.id.tvDeviceNum)
        onClick(findViewById<View>(R.id.ivScan)) {
            finish()
        }
        onClick(findViewById<View>(R.id.tvCommit)) {
            // Submitting is refused while the adapter holds no rows; the check reads the adapter's
            // data, not mFreezerList.
            if (mAdapter.data.size == 0) {
                showToast("请先扫码")
                return@onClick
            }
            FreezerTransferCommitDialog().setData(
                inTenantEntity, cityManager, mFreezerList
            ).show(childFragmentManager, "")
        }
        rvList = findViewById(R.id.rvList)
        rvList.setLayoutManager(LinearLayoutManager(requireContext()))
        mAdapter = CommonAdapter(R.layout.item_freezer_detail_result) { holder, data ->
            holder.setText(
                R.id.tvFreezerNo,
                data.freezerNo.getNonNullString()
            )
                .setText(
                    R.id.tvFreezerType, data.assetModel.getNonNullString()
                )
                .setText(
                    R.id.tvWarehouse,
                    "所属仓库：${data.warehouseName.getNonNullString()}"
                )
            // Removing a row also posts the removed entity on the default EventBus, so any
            // subscriber to FreezerScanEntity receives it, and then rebuilds the header from
            // mFreezerList.
            onClick(holder.getView<View>(R.id.ivDelete)) {
                mAdapter.remove(data)
                EventBus.getDefault().post(data)
                refreshHeadView()
            }
        }
        rvList.setAdapter(mAdapter)
    }

    /**
     * Finishes the screen whenever a FreezerRefreshEvent is delivered to this subscriber.
     */
    @Subscribe
    fun transferRefreshEvent(freezerRefreshEvent: FreezerRefreshEvent) {
        finish()
    }


    override fun getLayout(): Int {
        return R.layout.fragment_freezer_transfer_commit
    }

}
