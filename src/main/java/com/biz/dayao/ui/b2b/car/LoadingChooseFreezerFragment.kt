/*
 * Shows a paged list of freezers for the tenant of the warehouse passed in the intent, lets the
 * user filter it by search text and tick items, and sends the ticked items back over EventBus.
 * initData reads the warehouse, observes the view model's freezer list and starts a refresh. Each
 * refresh or load-more calls getFreezerListByDealer with the current page and search text, and the
 * observer replaces or appends rows depending on mPage. Selection lives in each entity's
 * isSelected flag, so counting and committing both rescan the adapter's data.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.event.LoadingEditEvent
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

class LoadingChooseFreezerFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<FreezerScanEntity>
    private lateinit var etSearch: EditText

    override fun getLayout(): Int {
        return R.layout.fragment_loading_choose_freezer
    }

    /**
     * Zero-based page index that is shared by the refresh, load-more and observer code; the
     * observer reads it to decide between replacing and appending.
     */
    private var mPage = 0

    private lateinit var tvTotalNum: TextView
    private lateinit var tipNum: TextView

    /**
     * Source of the tenant code for every request; if the intent carries no warehouse, null is
     * passed as the tenant code.
     */
    private var mCurrentOutHouse: WarehouseEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created on attach, so mViewModel exists before the listeners and
        // observer set up later use it.
        initViewModel(BillingViewModel::class.java)
    }


    override fun initView() {
        setTitle("添加冰柜")
        tvTotalNum = findViewById(R.id.tvTotalNum)
        tipNum = findViewById(R.id.tipNum)
        findViewById<View>(R.id.tvCommit).onClick {

            val mList: MutableList<FreezerScanEntity> = ArrayList()
            // Collects ticked rows from every page loaded so far, not only the visible ones.
            for (item in mAdapter.data) {
                if (item.isSelected) mList.add(item)
            }
            // With nothing ticked, the screen stays open and no event is posted.
            if (mList.size == 0) {
                showToast("请先选择冰柜")
                return@onClick
            }
            EventBus.getDefault().post(LoadingEditEvent("ACTION_FREEZER", freezerList = mList))
            finish()
        }
        etSearch = findViewById(R.id.etSearch)
        etSearch.setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter hides the keyboard and reruns the search through a refresh, so the query
                // goes out with page 0.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(
                            v.windowToken, 0
                        )
                    }
                    refreshLayout.autoRefresh()
                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false
            }
        })

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Resetting the page makes the observer replace the list instead of appending to it.
            mPage = 0
            mViewModel.getFreezerListByDealer(mCurrentOutHouse?.tenantCode, mPage, etSearch.text.toString().trim())
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; after two load-mores mPage is 2 and those
            // results are appended.
            mPage++
            mViewModel.getFreezerListByDealer(mCurrentOutHouse?.tenantCode, mPage, etSearch.text.toString().trim())
        }
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_loading_freezer_choose) { helper, item ->
            helper.setText(R.id.tvName, getNonNullString(item.freezerBrand))
            helper.setText(R.id.tvCode, getNonNullString(item.freezerNo))
            helper.setText(R.id.tvModel, "型号：" + getNonNullString(item.assetModel))
            helper.setText(R.id.tvYear, "年份：" + getNonNullString(item.procureYear))
            helper.setText(R.id.tvType, "类型：" + getNonNullString(item.procureTypeName))
            val cover = helper.getView<ImageView>(R.id.ivGoodsImage)
            GlideUtils.getInstance().displayImage(
                requireContext(), ApiService.serviceImageUrl(getNonNullString(item.fileCode)), cover
            )
            val cbCheck = helper.getView<CheckBox>(R.id.cbChoose)
            // The checkbox only mirrors isSelected; toggling happens in the item click listener.
            cbCheck.isChecked = item.isSelected
        }
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.getItem(position)
            entity.isSelected = !entity.isSelected
            mAdapter.notifyItemChanged(position)
            // The count is recomputed over all rows; ticking a third freezer shows 已选 3 台 and a
            // badge reading 3, and the badge is hidden at zero.
            val chooseNum = getChooseNum()
            tvTotalNum.text = "已选 $chooseNum 台"
            if (chooseNum > 0) {
                tipNum.text = getNonNullString(chooseNum)
                tipNum.visibility = View.VISIBLE
            } else {
                tipNum.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        mCurrentOutHouse = intent.getParcelableExtra("KEY_PARAM1")
        mViewModel.freezerListLiveData.observe(this) {
            // Both indicators are stopped whichever one started the request, including when the
            // result is null.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                // it.records for page 0 replaces all rows; later pages are appended.
                if (mPage == 0) mAdapter.setNewInstance(it.records) else mAdapter.addData(it.records)
                // The result's isLoadMore flag decides whether another page can be pulled.
                refreshLayout.setEnableLoadMore(it.isLoadMore)
            }
        }
        refreshLayout.autoRefresh()
    }

    /**
     * 获取选了的数目
     */
    private fun getChooseNum(): Int {
        // Linear scan over the adapter data, run on every item click.
        var num = 0
        for (item in mAdapter.data) {
            if (item.isSelected) num++
        }
        return num
    }
}
