/*
 * Shows one pre-order promotion's detail for a chosen terminal and customer, and lets the user
 * open a commit dialog for it. initView binds the header text views and sets up two lists of
 * product groups: regular items and gifts. Each group row holds its own nested list of products.
 * initData reads three parcelable arguments, observes the view model's detail LiveData and then
 * requests the detail. Each response fills the header and both lists and is kept in
 * mPredetermineDetailEntity for the commit button.
 */
package com.biz.dayao.ui.b2b.active

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.GroupProductEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.PredetermineDetailEntity
import com.biz.dayao.entity.rep.ProductEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.PredetermineCommitDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel

import org.greenrobot.eventbus.Subscribe

class PredetermineDetailFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var tvTerminalName: TextView
    private lateinit var tvActiveTheme: TextView
    private lateinit var tvActiveName: TextView
    private lateinit var tvActiveRule: TextView
    private lateinit var tvActiveTime: TextView
    private lateinit var rvNormalParent: RecyclerView
    private lateinit var mNormalAdapter: CommonAdapter<GroupProductEntity>
    private lateinit var rvGiftParent: RecyclerView
    private lateinit var mGiftAdapter: CommonAdapter<GroupProductEntity>

    private lateinit var mEntity: PromotionEntity
    private lateinit var mTerminalEntity: LineTerminalEntity
    private lateinit var mCustomerEntity: LineCustomerEntity
    /**
     * Stays null until the first detail response arrives, so tapping commit before then does
     * nothing.
     */
    private var mPredetermineDetailEntity: PredetermineDetailEntity?=null

    override fun getLayout(): Int {
        return R.layout.fragment_predetermine_detail
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created at attach time, which comes before initView and initData use
        // mViewModel.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订货会活动")

        tvTerminalName = findViewById(R.id.tvTerminalName)
        tvActiveTheme = findViewById(R.id.tvActiveTheme)
        tvActiveName = findViewById(R.id.tvActiveName)
        tvActiveRule = findViewById(R.id.tvActiveRule)
        tvActiveTime = findViewById(R.id.tvActiveTime)

        // Writes the customer and terminal codes into the loaded detail object itself before
        // passing it to the dialog; either !! throws if that code is null.
        findViewById<View>(R.id.tvCommit).onClick {
            mPredetermineDetailEntity?.run {
                tenantCode=mCustomerEntity.customerCode!!
                terminalCode=mTerminalEntity.terminalCode!!
                PredetermineCommitDialog().setData(this)
                    .show(childFragmentManager,"")
            }

        }

        initNormalListView()
        initGiftListView()


    }

    private fun initNormalListView() {
        rvNormalParent = findViewById(R.id.rvNormalParent)
        rvNormalParent.layoutManager = LinearLayoutManager(requireContext())
        mNormalAdapter = initAdapter(true)
        rvNormalParent.adapter = mNormalAdapter
    }

    private fun initGiftListView() {
        rvGiftParent = findViewById(R.id.rvGiftParent)
        rvGiftParent.layoutManager = LinearLayoutManager(requireContext())
        mGiftAdapter = initAdapter(false)
        rvGiftParent.adapter = mGiftAdapter
    }

    /**
     * Builds the group adapter used by both lists. isNormal picks the "本品" or "赠品" label and hides
     * layoutBottom for gift groups. Each bind creates a new inner adapter for that group's
     * productVoList.
     */
    private fun initAdapter(isNormal: Boolean) =
        CommonAdapter<GroupProductEntity>(R.layout.item_predetermine_group_layout) { holder, entity ->
            holder.setText(R.id.tvGroup, "组别${entity.groupNumber.getNonNullString()}${if (isNormal) "本品" else "赠品"}")
            holder.setText(R.id.tvLimit, "（任选${entity.quantity.getNonNullString()}）")
            holder.setText(R.id.tvGroupAmount, "¥${entity.prestoreAmount.getNonNullString()}")

            // For gift groups isNormal is false, so this passes true and the bottom section is
            // hidden.
            holder.setGone(R.id.layoutBottom, !isNormal)

            val rvGoods = holder.getView<RecyclerView>(R.id.rvGoods)
            val subitemAdapter =
                CommonAdapter<ProductEntity>(R.layout.item_active_goods_show) { holder, entity ->
                    holder.setText(R.id.tvGoodsName, entity.productName.getNonNullString())
                    holder.setText(R.id.tvPrice, "¥${entity.productPrice.getNonNullString()}/${entity.unitName}")
                    // The minimum-purchase label shows only when includeStatus is exactly "Y"; any
                    // other value, null included, hides it.
                    holder.setGone(R.id.tvGoodsLimit,entity.includeStatus!="Y")
                    holder.setText(R.id.tvGoodsLimit, "最低限购${entity.leastNum.getNonNullString()}")
                }
            rvGoods.adapter = subitemAdapter
            subitemAdapter.setNewInstance(entity.productVoList)

        }

    override fun initData() {
        // All three arguments must be present, because each !! throws on a missing extra.
        mEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        mTerminalEntity = intent.getParcelableExtra("KEY_PARAM2")!!
        mCustomerEntity = intent.getParcelableExtra("KEY_PARAM3")!!

        tvTerminalName.text = mTerminalEntity.terminalName

        // The observer is registered before the request below. Each emission dismisses the
        // progress view shown just after it, stores the detail and replaces both group lists.
        mViewModel.predetermineDetailLiveData.observe(this@PredetermineDetailFragment,
            {
                dismissProgressView()
                mPredetermineDetailEntity=it

                refreshTopView()

                mNormalAdapter.setNewInstance(it.groupProductVoList)
                mGiftAdapter.setNewInstance(it.groupGiftProductVoList)
            })

        showProgressView()
        mViewModel.getPredetermineDetail(mEntity.activityCode, mEntity.type, mCustomerEntity.customerCode)


    }

    /**
     * getNonNullString supplies a fallback when the detail or one of its fields is null.
     */
    private fun refreshTopView() {
        tvActiveTheme.text = mPredetermineDetailEntity?.themeName.getNonNullString()
        tvActiveName.text = mPredetermineDetailEntity?.activityName.getNonNullString()
        tvActiveRule.text = mPredetermineDetailEntity?.activityRule.getNonNullString()

        // Both timestamps are reparsed from the full date-time pattern to date only, then joined
        // with a hyphen into a start-end range.
        tvActiveTime.text = "${TimeUtil.parseFormat(mPredetermineDetailEntity?.activityStartDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")}-${
            TimeUtil.parseFormat(
                mPredetermineDetailEntity?.activityEndDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
        }"

    }

    /**
     * Any MainGoodsEditEvent delivered to this subscriber closes the screen.
     */
    @Subscribe
    fun goodsChooseEvent(event: MainGoodsEditEvent) {
        finish()
    }
}
