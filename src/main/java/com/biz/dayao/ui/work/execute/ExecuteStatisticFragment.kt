/*
 * Shows the detail of one execution activity. The activity type and the list entry come in through
 * the intent extras. The type picks the screen title, and the entry's code and type are used to
 * request the detail from BillingViewModel. When the detail arrives through live data, it fills
 * the text views. The detail row then opens ExecuteDealerFormFragment with the list entry and the
 * loaded area data. initData reads binding, which initView assigns, so initView has to run first.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentAtmosphereDetailBinding
import com.biz.dayao.entity.rep.ExecuteDetailEntity
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import java.io.Serializable

class ExecuteStatisticFragment : BaseLiveDataFragment<BillingViewModel>() {

    /** 考核类型 */
    private lateinit var mType: String
    private lateinit var binding: FragmentAtmosphereDetailBinding
    /**
     * Set from the intent in initData. The click handler in initView reads it, so a click before
     * initData runs would throw.
     */
    private lateinit var entity: ExecuteListEntity
    /**
     * Stays null until executeDetailLiveData emits, so an earlier click passes null area codes and
     * name.
     */
    private var mDetailEntity: ExecuteDetailEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created at attach time, so mViewModel already exists when initData
        // observes it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        // The !! throws if KEY_TYPE is missing. A value other than the three listed leaves the
        // title unchanged.
        mType = intent.getStringExtra("KEY_TYPE")!!
        when (mType) {
            "ambient" -> setTitle("气氛营造")
            "consumer" -> setTitle("消费者活动")
            "ballast" -> setTitle("订货会合约")
        }

        // Binds to the already inflated layout, so the fragment's view must exist by this point.
        binding = FragmentAtmosphereDetailBinding.bind(requireView())

        binding.apply {
            /** 统计 */
            layoutDetail.onClick {
                // The nullable cast lets null pass as the area codes when the detail has not
                // loaded yet.
                IntentBuilder.Builder().putExtra("KEY_PARAM1", entity)
                    .putExtra("KEY_PARAM2", mDetailEntity?.areaCodes as Serializable?)
                    .putExtra("KEY_PARAM3", mDetailEntity?.areaName)
                    .putExtra("KEY_TYPE", mType)
                    .startParentActivity(
                        requireActivity(),
                        ExecuteDealerFormFragment::class.java
                    )
            }
        }
    }

    override fun initData() {
        // The !! throws if KEY_PARAM1 is absent.
        entity = intent.getParcelableExtra("KEY_PARAM1")!!
        binding.apply {
            /** 详情 */
            tvTitle.text = getNonNullString(entity.activityName)
            // The observer is registered before the request below, so the response is not missed.
            // The progress view is dismissed on every emission, including null.
            mViewModel.executeDetailLiveData.observe(this@ExecuteStatisticFragment) {
                dismissProgressView()
                mDetailEntity = it
                // A null detail leaves every field with its previous text.
                mDetailEntity?.apply {
                    // Both dates are reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", which
                    // drops the time. They are then joined with " ~ ".
                    tvContent1.text = "${
                        TimeUtil.parseFormat(
                            activityStartDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                    } ~ ${
                        TimeUtil.parseFormat(
                            activityEndDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                    }"
                    tvContent2.text = getNonNullString(activityCode)
                    tvContent3.text = getNonNullString(areaName)
                    tvContent4.text = getNonNullString(channelName)
                    tvContent5.text = getNonNullString(photoStandard)
                    tvContent6.text = getNonNullString(remark)
                    tvCustomer1.text = getNonNullString(dealerVo?.allDealerNum)
                    tvCustomer2.text = getNonNullString(dealerVo?.joinDealerNum)
                    tvCustomer3.text = getNonNullString(dealerVo?.satyDealerNum)
                    tvTerminal1.text = getNonNullString(terminalVo?.qualifiedNum)
                    tvTerminal2.text = getNonNullString(terminalVo?.notQualifiedNum)
                    tvTerminal3.text = getNonNullString(terminalVo?.satyAuditNum)
                }
            }
            // Progress is shown only after the observer exists. The observer hides it again.
            showProgressView()
            mViewModel.getExecuteDetail(entity.activityCode, entity.activityType)
        }
    }

    override fun getLayout() = R.layout.fragment_atmosphere_detail
}
