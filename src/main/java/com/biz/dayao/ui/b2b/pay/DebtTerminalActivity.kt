/*
 * Lists one terminal's outstanding receivables page by page through BillingViewModel and opens
 * DebtPayDialog to pay the terminal's whole debt, one receivable, or a checked batch. initData
 * reads refreshLayout and tvDebtAmount, which initView assigns, so it relies on initView having
 * run first. mPage is shared by the refresh and load-more listeners and the LiveData observer,
 * which uses it to pick between replacing and appending rows. A DebtPayRefreshEvent updates the
 * header amount and reloads from the first page.
 */
package com.biz.dayao.ui.b2b.pay

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.DebtPayRefreshEvent
import com.biz.dayao.entity.rep.DebtTerminalEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.req.DebtPayReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.b2b.dialog.DebtPayDialog
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal

class DebtTerminalActivity : BaseLiveDataActivity<BillingViewModel>() {
    private lateinit var mAdapter: CommonAdapter<DebtTerminalEntity>

    /**
     * Entries for "b2b_receipt_type", filled asynchronously in initData; until they arrive
     * getNameByCode returns an empty string.
     */
    private var mList: List<DictEntity>? = null
    /**
     * Zero-based page index; 0 tells the observer to replace the list instead of appending to it.
     */
    private var mPage = 0

    private lateinit var tvDebtAmount: TextView
    private lateinit var etSearch: EditText
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var list: RecyclerView

    /**
     * Assigned in initData from the intent extra; the click and refresh handlers read it, so it
     * throws UninitializedPropertyAccessException if used before then.
     */
    private lateinit var mDebtTerminalEntity: DebtTerminalEntity

    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        initViewModel(BillingViewModel::class.java)

        tvDebtAmount = findViewById(R.id.tvDebtAmount)
        findViewById<View>(R.id.tvTerminalPay).onClick {
            // Pays the terminal's full outstanding amount, not a single receivable.
            val waitPayAmount = mDebtTerminalEntity.waitReceiveAmount
            val terminalCode = mDebtTerminalEntity.terminalCode
            DebtPayDialog().setData(DebtPayReq(waitPayAmount, terminalCode), true)
                    .show(supportFragmentManager, "")
        }

        etSearch = findViewById(R.id.etSearch)
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val mInputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (v != null) {
                    mInputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // Triggers the refresh listener, which resets mPage and queries with the trimmed
                // search text.
                refreshLayout.autoRefresh()
            }
            // Returning false leaves the key event unconsumed, so the EditText still processes it.
            return@setOnKeyListener false
        }

        val tvBatchPay = findViewById<View>(R.id.tvBatchPay)
        tvBatchPay.onClick {
            val list = arrayListOf<String>()
            var totalPrice = BigDecimal.ZERO
            // Sums only checked rows that have a receivableCode, e.g. checked rows A (10.50) and B
            // (4.50) give codes [A, B] and a total of 15.00; a checked row with a null code is
            // neither sent nor counted.
            for (item in mAdapter.data) {
                if (item.isSelected && item.receivableCode != null) {
                    list.add(item.receivableCode!!)
                    totalPrice = totalPrice.add(item.waitReceiveAmount)
                }
            }
            if (list.size == 0) {
                showToast("请选择应收单")
                return@onClick
            }
            val terminalCode = mDebtTerminalEntity.terminalCode
            DebtPayDialog().setData(DebtPayReq(totalPrice, terminalCode, null, null, null, list), false, true)
                    .show(supportFragmentManager, "")
        }

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Back to page 0 so the observer replaces the adapter data with the new result.
            mPage = 0
            val terminalCode = mDebtTerminalEntity.terminalCode
            mViewModel.getDebtInfoByTerminal(terminalCode, etSearch.text.toString().trim(), mPage)
        }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the observer sees a nonzero page and appends.
            mPage++
            val terminalCode = mDebtTerminalEntity.terminalCode
            mViewModel.getDebtInfoByTerminal(terminalCode, etSearch.text.toString().trim(), mPage)
        }

        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonAdapter<DebtTerminalEntity>(R.layout.item_debt_terminal_order) { helper, item ->
            helper.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
                    .setText(R.id.tvContent1, "应收单号：" + item.receivableCode.getNonNullString())
                    .setText(R.id.tvContent2, "单据类型：" + getNameByCode(item.receivableType))
                    .setText(R.id.tvContent3, "关联单据号：" + item.associatedCode.getNonNullString())
                    .setText(R.id.tvContent4, "业务员：" + item.salesmanName.getNonNullString())
                    .setText(R.id.tvPayAmount, "欠款：${item.waitReceiveAmount.getNonNullString()}")

            val ivTerminal = helper.getView<ImageView>(R.id.ivTerminal)
            if (!TextUtils.isEmpty(item.terminalPic)) {
                GlideUtils.getInstance().displayImage(this@DebtTerminalActivity, item.terminalPic, ivTerminal)
            }

            helper.getView<View>(R.id.tvOrderPay).onClick {
                DebtPayDialog().setData(DebtPayReq(item.waitReceiveAmount, item.terminalCode, item.associatedCode, null, item.receivableCode), false)
                        .show(supportFragmentManager, "")
            }

            val tvDetail = helper.getView<TextView>(R.id.tvDetail)
            // The detail link appears only for saleOrder receivables with an associatedId; the
            // else branch hides it again because row views are reused.
            if (item.receivableType.equals("saleOrder") && !TextUtils.isEmpty(item.associatedId)) {
                tvDetail.visibility = View.VISIBLE

                helper.getView<View>(R.id.tvDetail).onClick {
                    item.associatedId?.let {
                        IntentBuilder.Builder()
                                .setClass(this@DebtTerminalActivity, BillingOrderDetailActivity::class.java)
                                .putExtra("KEY_PARAM1", it)
                                .startActivity()
                    }
                }
            } else {
                tvDetail.visibility = View.GONE
            }

            val checkBox = helper.getView<CheckBox>(R.id.cbChoose)
            // Restored from the item on every bind since views are recycled; the click flips the
            // model flag that batch pay reads.
            checkBox.isChecked = item.isSelected
            checkBox.onClick {
                item.isSelected = !item.isSelected
            }
        }
        list.adapter = mAdapter
    }

    override fun getLayout() = R.layout.fragment_debt_terminal

    override fun initData() {
        // Throws if the caller did not pass a DebtTerminalEntity under this key.
        mDebtTerminalEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        tvDebtAmount.text = mDebtTerminalEntity.waitReceiveAmount.getNonNullString()
        mViewModel.debtTerminalLiveData.observe(this, Observer {
            // Both finish calls run because one LiveData serves refresh and load-more alike.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                if (mPage == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Load-more is turned off once the server reports the last page.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        })
        refreshLayout.autoRefresh()

        // Requested after the first refresh starts, so rows bound before it returns show an empty
        // type name until rebound.
        mViewModel.dictData("b2b_receipt_type") {
            this.mList = it
        }

    }

    @Subscribe
    fun refreshEvent(event: DebtPayRefreshEvent) {
        // Takes the new outstanding amount from the event before reloading the list.
        mDebtTerminalEntity.waitReceiveAmount = event.amount
        tvDebtAmount.text = mDebtTerminalEntity.waitReceiveAmount.getNonNullString()
        refreshLayout.autoRefresh()
    }

    /**
     * Linear scan returning the first matching dictValue; yields "" when the list is null, nothing
     * matches, or the match has a null value.
     */
    private fun getNameByCode(code: String?): String {
        mList?.forEach {
            if (it.dictCode == code) {
                return it.dictValue ?: ""
            }
        }
        return ""
    }


}
