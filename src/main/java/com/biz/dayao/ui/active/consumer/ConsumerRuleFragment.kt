/*
 * Shows the rules of one consumer activity. getInstance stores the activity id in the arguments,
 * and initData passes it to BillingViewModel.getConsumerActiveDetail. The observer then fills a
 * list of photo requirements and two note texts, and shows the add row only while the activity is
 * in progress. Tapping that row opens ConsumerAddDialog with the last received entity and the
 * customer code.
 */
package com.biz.dayao.ui.active.consumer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.PhotoRequire
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.active.dialog.ConsumerAddDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

class ConsumerRuleFragment: BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var rvList: RecyclerView
    private lateinit var layoutAdd: LinearLayout
    private lateinit var mAdapter: CommonAdapter<PhotoRequire>
    /**
     * Read in initData from the intent extra KEY_PARAM2, or empty when absent, and passed
     * unchanged to the add dialog.
     */
    private lateinit var mCustomerCode: String

    /**
     * Latest detail delivered by the observer; stays null until the first delivery.
     */
    private var mEntity: ConsumerRuleEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view exists, so mViewModel is ready by the time initData
        // observes it.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())

        // Each row shows photoName with a full-width colon appended as the title and photoNote as
        // the content; getNonNullString covers null fields.
        mAdapter = CommonAdapter(R.layout.item_consumer_photo_rule) {
            helper, item ->
            helper.setText(R.id.tvTitle, "${getNonNullString(item.photoName)}：")
            helper.setText(R.id.tvContent, getNonNullString(item.photoNote))
        }

        rvList.adapter = mAdapter

        layoutAdd = findViewById(R.id.layoutAdd)
        onClick(layoutAdd) {
            // Taps made before any detail has arrived are ignored.
            val entity = mEntity ?: return@onClick
            ConsumerAddDialog().setData(entity, mCustomerCode).show(childFragmentManager, "")
        }
    }

    override fun initData() {
        // Id stored by getInstance; empty when the fragment was built without it.
        val mId = arguments?.getString("KEY_ID") ?: ""
        mCustomerCode = intent.getStringExtra("KEY_PARAM2") ?: ""
        Log.e("测试获取数据", mCustomerCode + "")
        // Bound to this fragment's lifecycle; null emissions are skipped.
        mViewModel.consumerActiveDetailData.observe(this,  {
            it?.let { entity ->
                mEntity = entity
                // Replaces the whole list with the entity's fileHeadList.
                mAdapter.setNewInstance(entity.fileHeadList)

                findViewById<TextView>(R.id.tvActiveNote).text = getNonNullString(entity.activityNote)
                findViewById<TextView>(R.id.tvExpenseNote).text = getNonNullString(entity.expenseNote)


                // Only the exact status "process" shows the add row; any other value, including
                // null, hides it.
                if (entity.activityStatus == "process") {
                    layoutAdd.visibility = View.VISIBLE
                } else {
                    layoutAdd.visibility = View.GONE
                }
            }
        })
        // Issued after the observer is registered, so the result reaches it.
        mViewModel.getConsumerActiveDetail(mId)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_consumer_rule
    }

    companion object {
        /**
         * Stores the id under KEY_ID, the key initData reads back.
         */
        fun getInstance(id: String): ConsumerRuleFragment {
            val fragment = ConsumerRuleFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
