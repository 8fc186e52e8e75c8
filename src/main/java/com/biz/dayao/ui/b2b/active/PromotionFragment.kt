/*
 * Shows a buy-and-gift promotion for one customer. It loads the promotion detail, lists the
 * products to buy (left groups) and the gifts (right groups) in two RecyclerViews, and lets the
 * user change quantities. Each side's selected count and amount are checked against the sum of its
 * groups' BUY values. initData reads the intent extras and writes to views and adapters bound in
 * initView, so it relies on initView having run first. The commit rebuilds its request from
 * mPromotionDetailEntity's groups, not from the adapters, and the verify observer posts the result
 * over EventBus and closes the screen.
 */
package com.biz.dayao.ui.b2b.active

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.MainGoodsEditEvent
import com.biz.dayao.entity.rep.ProductEntity
import com.biz.dayao.entity.rep.PromotionDetailEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.entity.req.PromotionVerifyReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * @desc 搭赠活动
 */
class PromotionFragment : BaseLiveDataFragment<BillingViewModel>() {

    /**
     * Read from the KEY_PARAM1 extra in initData; supplies the activity code, name and type for
     * the verify request and the separate name for the posted result.
     */
    private lateinit var activeEntity: PromotionEntity

    /**
     * Empty string when the KEY_PARAM2 extra is absent.
     */
    private lateinit var customerCode: String

    /**
     * Latest value from promotionDetailLiveData; while it is null the commit button does nothing.
     */
    private var mPromotionDetailEntity: PromotionDetailEntity? = null

    //活动标题
    private lateinit var tvActiveTitle: TextView

    //搭赠活动名称
    private lateinit var tvActiveName: TextView

    //搭赠规则
    private lateinit var tvActiveDetail: TextView

    //活动时间
    private lateinit var tvActiveTime: TextView

    /**
     * Sum of getBUY() over the left groups, accumulated with += in the detail observer;
     * refreshBottomView compares the selected count against it.
     */
    private var mNormalLimit: Int = 0

    //正常商品任选件数
    private lateinit var tvNormalLimit: TextView

    //正常商品列表
    private lateinit var rvNormalGoods: RecyclerView

    /**
     * Gift-side counterpart of mNormalLimit, summed over the right groups.
     */
    private var mGiftLimit: Int = 0

    //赠品任选件数
    private lateinit var tvGiftLimit: TextView

    //赠品商品列表
    private lateinit var rvGiftGoods: RecyclerView

    //正常商品部分提交label
    private lateinit var tvNormalStatus: TextView

    //正常商品已选件数
    private lateinit var tvNormalNum: TextView

    //正常商品已选金额
    private lateinit var tvNormalAmount: TextView

    //赠品部分提交label
    private lateinit var tvGiftStatus: TextView

    //赠品已选件数
    private lateinit var tvGiftNum: TextView

    //赠品已选金额
    private lateinit var tvGiftAmount: TextView

    /**
     * Assigned in initView; the row click handlers and the text watcher in initAdapter use it to
     * refresh rows and totals.
     */
    lateinit var mNormalAdapter: CommonAdapter<ProductEntity>

    lateinit var mGiftAdapter: CommonAdapter<ProductEntity>

    /**
     * The view model is set up on attach, which comes before the view exists, so mViewModel is
     * ready when initView and initData use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("搭赠活动")

        tvActiveTitle = findViewById(R.id.tvActiveTitle)
        tvActiveName = findViewById(R.id.tvActiveName)
        tvActiveDetail = findViewById(R.id.tvActiveDetail)
        tvActiveTime = findViewById(R.id.tvActiveTime)
        tvNormalLimit = findViewById(R.id.tvNormalLimit)
        rvNormalGoods = findViewById(R.id.rvNormalGoods)
        tvGiftLimit = findViewById(R.id.tvGiftLimit)
        rvGiftGoods = findViewById(R.id.rvGiftGoods)
        tvNormalStatus = findViewById(R.id.tvNormalStatus)
        tvNormalNum = findViewById(R.id.tvNormalNum)
        tvNormalAmount = findViewById(R.id.tvNormalAmount)
        tvGiftStatus = findViewById(R.id.tvGiftStatus)
        tvGiftNum = findViewById(R.id.tvGiftNum)
        tvGiftAmount = findViewById(R.id.tvGiftAmount)

        // Builds maps keyed by group number from the loaded detail. With groups GROUP 1 and GROUP
        // 2 the map is {1: products, 2: products}. If two groups share a GROUP value, the later
        // list replaces the earlier one.
        findViewById<View>(R.id.tvCommit).onClick {
            mPromotionDetailEntity?.let {
                val left = HashMap<Int, List<ProductEntity>>()
                it.left?.filterNotNull()?.forEach { product ->
                        left[product.getGROUP()] = product.getPRODUCT()
                }

                val right = HashMap<Int, List<ProductEntity>>()
                it.right?.filterNotNull()?.forEach { product ->
                        right[product.getGROUP()] = product.getPRODUCT()
                }

                val req = PromotionVerifyReq(
                    activeEntity.activityCode,
                    activeEntity.activityName,
                    customerCode,
                    left,
                    right,
                    activeEntity.type
                )

                // The progress view is dismissed in the promotionVerifyLiveData observer.
                showProgressView()

                mViewModel.verifyPromotion(req)
            }
        }

        // Both lists use the same row binder; the isNormal flag only decides which adapter to
        // notify and which side's totals to refresh.
        mNormalAdapter = initAdapter(true)
        rvNormalGoods.adapter = mNormalAdapter

        mGiftAdapter = initAdapter(false)
        rvGiftGoods.adapter = mGiftAdapter

    }

    /**
     * Binds one product row. The minus and plus buttons change the entity and rebind the row. The
     * quantity field writes typed values back into the entity and recomputes its amount.
     */
    private fun initAdapter(isNormal: Boolean): CommonAdapter<ProductEntity> {
        return CommonAdapter(R.layout.item_promotion_goods) { helper, entity ->
            helper.run {
                setText(R.id.tvGoodsName, entity.productName.getNonNullString())

                setText(
                    R.id.tvPrice, "单价： ¥" + entity.productPrice.getNonNullString()
                )

                //includeStatus为Y时显示最低限购件数
                setGone(R.id.tvLimit, entity.includeStatus != "Y")
                // The text is set even when the row hides it.
                setText(R.id.tvLimit, "最低限购${entity.getLeastNum().getNonNullString()}件")

                // After delGoods the row is rebound through notifyItemChanged, which rewrites
                // etNum and so reruns the watcher below.
                getView<View>(R.id.ivDel).onClick {
                    entity.delGoods(true)

                    if (isNormal) {
                        mNormalAdapter.notifyItemChanged(layoutPosition)
                    } else {
                        mGiftAdapter.notifyItemChanged(layoutPosition)
                    }

                    refreshBottomView(isNormal)
                }

                getView<View>(R.id.ivAdd).onClick {
                    entity.addGoods(true)

                    if (isNormal) {
                        mNormalAdapter.notifyItemChanged(layoutPosition)
                    } else {
                        mGiftAdapter.notifyItemChanged(layoutPosition)
                    }

                    refreshBottomView(isNormal)
                }

                // The watcher is kept in the view's tag, so a recycled row can find and detach the
                // watcher of the product it showed before.
                val etNum = getView<EditText>(R.id.etNum)
                //先将原来的监听器去掉，否则会出现recyclerview的复用问题
                val textWatcher = etNum.tag
                if (textWatcher != null && textWatcher is TextWatcher) {
                    etNum.removeTextChangedListener(textWatcher)
                }
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Empty text counts as quantity 0 and amount zero.
                        if (!TextUtils.isEmpty(s.toString())) {
                            val num = s.toString().toInt()
                            // Only 0 to 9999 is accepted. For example, price 12.50 with input 3
                            // stores quantity 3 and amount 37.50.
                            if (num in 0..9999) {
                                entity.setQuantity(num)
                                // If productPrice is null the amount becomes null, which
                                // refreshBottomView counts as zero.
                                entity.setAmount(entity.productPrice?.multiply(BigDecimal(num)))
                            } else {
                                // Out-of-range input such as 12345 is replaced by the stored
                                // quantity; this setText runs afterTextChanged again with that
                                // value.
                                etNum.setText(entity.getQuantity().getNonNullString())
                            }
                        } else {
                            entity.setQuantity(0)
                            entity.setAmount(BigDecimal.ZERO)
                        }

                        refreshBottomView(isNormal)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                }
                // Stored here so the next bind of this view can remove it first.
                etNum.tag = watcher
                etNum.addTextChangedListener(watcher)
                // Set after the watcher is attached, so every bind runs afterTextChanged: it
                // recomputes the entity's amount and refreshes that side's totals.
                etNum.setText(entity.getQuantity().getNonNullString())
            }
        }
    }

    override fun initData() {
        // Throws if the KEY_PARAM1 extra is missing.
        activeEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        customerCode = intent.getStringExtra("KEY_PARAM2") ?: ""

        tvActiveTitle.text = activeEntity.themeName.getNonNullString()
        tvActiveName.text = activeEntity.activityName.getNonNullString()
        tvActiveDetail.text = activeEntity.activityRule.getNonNullString()
        tvActiveTime.text = "活动结束时间：" + activeEntity.activityEndDate.getNonNullString()

        // Dismisses the progress view shown before getPromotionDetail at the end of initData.
        mViewModel.promotionDetailLiveData.observe(this, Observer {
            dismissProgressView()

            mPromotionDetailEntity = it

            // Every product's amount is set to price × quantity before the lists are shown, so the
            // first totals reflect the loaded quantities.
            it?.let { detail ->
                detail.left?.forEach {
                    it?.getPRODUCT()?.forEach {
                        it.setAmount(
                                it.productPrice?.multiply(
                                    BigDecimal(it.getQuantity())
                                )
                        )
                    }
                }

                detail.right?.forEach {
                    it?.getPRODUCT()?.forEach {
                        it.setAmount(
                                it.productPrice?.multiply(
                                    BigDecimal(it.getQuantity())
                                )
                        )
                    }
                }

                //设置"正常商品"
                if (!detail.left.isNullOrEmpty()) {
                    //设置任选件数
                    val list = mutableListOf<ProductEntity>()
                    // Groups with BUY 2 and 3 give mNormalLimit 5 and the label "（任选5件）". When
                    // left is null or empty, this block is skipped and the limit stays 0.
                    detail.left.filterNotNull().forEach {
                        //累加任选件数
                        mNormalLimit += it.getBUY()

                        //添加商品到list
                        list.addAll(it.getPRODUCT())
                    }

                    tvNormalLimit.text = "（任选" + mNormalLimit.getNonNullString() + "件）"

                    // setNewInstance replaces the adapter's data; the totals are then recomputed
                    // from that data.
                    mNormalAdapter.setNewInstance(list)

                    refreshBottomView(true)
                }

                //设置"赠品"
                if (!detail.right.isNullOrEmpty()) {
                    //设置任选件数
                    val list = mutableListOf<ProductEntity>()
                    // Same accumulation as for the left side, applied to the gift groups.
                    detail.right.filterNotNull().forEach {
                        //累加任选件数
                        mGiftLimit += it.getBUY()

                        //添加商品到list
                        list.addAll(it.getPRODUCT())
                    }
                    tvGiftLimit.text = "（任选" + mGiftLimit.getNonNullString() + "件）"

                    mGiftAdapter.setNewInstance(list)

                    refreshBottomView(false)
                }
            }
        })

        // Tags each returned item with "ACTION_CX_" plus the activity code and posts them in a map
        // under that same key, then closes the screen. A null result only dismisses the progress
        // view.
        mViewModel.promotionVerifyLiveData.observe(this, Observer {
            dismissProgressView()

            it?.let { list ->
                val separateName = "ACTION_CX_" + activeEntity.activityCode
                list.forEach { req ->
                    req.setSeparateName(separateName)
                }

                val map = hashMapOf(separateName to list)

                //商品更新通知订单更新
                EventBus.getDefault().post(MainGoodsEditEvent(map))

                finish()
            }
        })

        // The progress view is dismissed when promotionDetailLiveData emits.
        showProgressView()
        mViewModel.getPromotionDetail(activeEntity.activityCode, customerCode)
    }

    /**
     * Sums quantity and amount over the chosen adapter's data, counting a null amount as zero. The
     * status label turns gray while the count is below that side's limit and green otherwise. With
     * limit 5, quantities 2 and 2 give 4, which is gray; one more gives 5, which is green. A limit
     * of 0 is always green.
     */
    fun refreshBottomView(isNormal: Boolean) {
        if (isNormal) {
            var totalNum = 0
            var totalAmount = BigDecimal.ZERO
            mNormalAdapter.data.forEach {
                totalNum += it.getQuantity()
                totalAmount = totalAmount.add(it.getAmount() ?: BigDecimal.ZERO)
            }

            tvNormalNum.text = totalNum.getNonNullString()
            tvNormalAmount.text = "¥" + totalAmount.getNonNullString()

            if (totalNum < mNormalLimit) {
                tvNormalStatus.background =
                    getCompatDrawable(requireContext(), R.drawable.shape_corner8_gray)
                tvNormalStatus.setTextColor(
                    getCompatColor(
                        requireContext(),
                        R.color.color_666666
                    )
                )
            } else {
                tvNormalStatus.background =
                    getCompatDrawable(requireContext(), R.drawable.shape_corner8_green)
                tvNormalStatus.setTextColor(
                    getCompatColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        } else {
            // Gift branch, identical to the normal branch but using mGiftAdapter, mGiftLimit and
            // the gift views.
            var totalNum = 0
            var totalAmount = BigDecimal.ZERO
            mGiftAdapter.data.forEach {
                totalNum += it.getQuantity()
                totalAmount = totalAmount.add(it.getAmount() ?: BigDecimal.ZERO)
            }

            tvGiftNum.text = totalNum.getNonNullString()
            tvGiftAmount.text = "¥" + totalAmount.getNonNullString()

            if (totalNum < mGiftLimit) {
                tvGiftStatus.background =
                    getCompatDrawable(requireContext(), R.drawable.shape_corner8_gray)
                tvGiftStatus.setTextColor(
                    getCompatColor(
                        requireContext(),
                        R.color.color_666666
                    )
                )
            } else {
                tvGiftStatus.background =
                    getCompatDrawable(requireContext(), R.drawable.shape_corner8_green)
                tvGiftStatus.setTextColor(
                    getCompatColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Layout inflated for this fragment; it must contain every id looked up in initView and in the
     * row layout's binder.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_promotion
    }
}
