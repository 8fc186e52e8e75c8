/*
 * Collects and submits one cross-selling step of a customer visit. It reads the visit entities and
 * an optional earlier record from the hosting activity's intent, then asks VisitViewModel for the
 * step's dynamic form. ConfigViewHolder builds that form, and its custom-view callback fills
 * dataMap with hidden fields and wires up the warehouse picker and the product card. Product rows
 * are view holders held inside configProductList; they are added from EventBus selections or from
 * the earlier record. On submit the rows are copied into productList, which dataMap references,
 * merged into the form values and sent as a create or an update.
 */
package com.biz.dayao.ui.daily.cross

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodsCustLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingProductLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDataEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.stock.VisitInventoryStockProductEvent
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.ui.dialog.BatchEditDialog
import com.biz.dayao.ui.dialog.CountEditDialog
import com.biz.dayao.ui.dialog.PriceEditDialog
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * initData uses binding, which initView assigns, so restoring an earlier record depends on
 * initView having run first.
 */
class VisitCrossSellingGoodsFragment : BaseLiveDataFragment<VisitCrossSellingGoodsViewModel>() {
    private var mConfigViewHolder: ConfigViewHolder? = null

    /**
     * Hidden form values filled while the form is built; on submit they are put over the checked
     * form values, so a key here replaces a form value with the same key.
     */
    private val dataMap = HashMap<String, Any?>()
    /**
     * This same list instance is stored as dataMap["productList"], so putProductList refills it in
     * place; assigning a new list would leave dataMap holding the old one.
     */
    private val productList = ArrayList<HashMap<String, Any?>>()

    /**
     * Stored by reference under the dealer widget's field code and kept current by clearing and
     * refilling, never by replacing it.
     */
    private val warehouseMap = HashMap<String, Any?>()

    /**
     * Defaults to true when the intent carries no KEY_EDIT; it is passed to the form and hides the
     * submit button when false.
     */
    private var isEdit = true

    /**
     * When non-null the step is an edit of an earlier record: submit calls visitUpdate, its id is
     * reused and its stored model refills the form.
     */
    var hisData: VisitStepStatusItemEntity? = null

    lateinit var visitViewModel: VisitViewModel

    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null

    private var visitType: String? = null

    /**
     * Both view models are created here so that they exist before initView starts observing them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCrossSellingGoodsViewModel::class.java)

        visitViewModel = registerViewModel(VisitViewModel::class.java)

        observeErrorLiveData(mViewModel)
    }

    /**
     * Created on the first warehouse click and reused for later clicks.
     */
    internal var mSelectedPickerUtil: SelectedPickerUtil? = null

    lateinit var binding: FragmentVisitCrossSellingGoodsLayoutBinding

    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(visitViewModel)

        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val data = activity?.intent?.getStringExtra("KEY_DATA")
        // isEmpty is true for both null and "", so without KEY_DATA hisData stays null and the
        // step is treated as new.
        if (!TextUtils.isEmpty(data)) {
            hisData =
                Gson().fromJson<VisitStepStatusItemEntity>(
                    data,
                    object : TypeToken<VisitStepStatusItemEntity?>() {}.type
                )
        }

        setTitle(mVisitMappingEntity?.stepName)

        binding = FragmentVisitCrossSellingGoodsLayoutBinding.bind(requireView())

        // This local val shadows the field of the same name; the field is assigned below so that
        // onActivityResult can reach the holder.
        val mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel).apply {
            // Hidden widgets return true from this callback, while the dealer widget and every
            // other widget return false to ConfigViewHolder.
            setCustomView {
                when (it.controllKey?.widgetCode ?: "") {
                    "simpleNotShowWidget" -> {
                        when (it.fieldCode) {
                            "parentCode" -> {
                                // The id comes from the earlier record when there is one and falls
                                // back to the plan item id; parentCode always takes the plan item
                                // id.
                                dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                                dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                            }
                            "longitude" -> {
                                dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                            }
                            "latitude" -> {
                                dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                            }
                            "dynamicKey" -> {
                                dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                            }
                            "dynamicFormCode" -> {
                                dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                            }
                            "clientCode" -> {
                                dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                            }
                            "clientName" -> {
                                dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                            }
                            "clientType" -> {
                                dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                            }
                            "stepBusinessCode" -> {
                                dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                            }
                            "visitType" -> {
                                dataMap["visitType"] = mVisitMappingEntity?.visitType
                            }
                            "clientRoute" -> {
                                dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                            }
                            "stepFormOrNot" -> {
                                dataMap["stepFormOrNot"] = true
                            }
                            "visitRealName" -> {
                                dataMap["visitRealName"] = Global.instance().userInfo?.userName
                            }
                            "productList" -> {
                                // The product card appears only when the form config contains a
                                // productList field.
                                dataMap["productList"] = productList

                                binding.cardProduct.visibility = View.VISIBLE
                                // The codes already listed are passed to the selection screen; its
                                // choices come back through event().
                                binding.btnAddProduct.onClick {
                                    IntentBuilder.Builder()
                                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                                        .putExtra("KEY_INFO", getAllProductCodeList())
                                        .startParentActivity(
                                            requireActivity(),
                                            VisitCrossSellingGoodsProductFragment::class.java
                                        )
                                }
                            }
                            else -> {
                            }
                        }
                        true
                    }
                    "simpleDealerSelectWidget" -> {
                        binding.cardWarehouse.visibility = View.VISIBLE
                        // A null field code is stored under the key "".
                        dataMap[it.fieldCode ?: ""] = warehouseMap

                        binding.cardWarehouse.visibility = View.VISIBLE
                        binding.editWarehouse.onClick {
                            setProgressVisible(true)
                            // The customer list is requested with a null client code; the picker
                            // is built from the returned records.
                            mViewModel.crossSellingCustomer(null) {
                                setProgressVisible(false)

                                val goodsResEntityList = it.records
                                if (mSelectedPickerUtil == null) {
                                    mSelectedPickerUtil = SelectedPickerUtil(requireContext())
                                }
                                mSelectedPickerUtil?.title = "仓库选择"
                                // The current text is passed as the present choice, and the
                                // callback receives an index into the same records list used for
                                // the names.
                                mSelectedPickerUtil?.openSelectIndex(
                                    goodsResEntityList.map { it.customerName ?: "" },
                                    binding.editWarehouse.text.toString()
                                ) {
                                    binding.editWarehouse.setText(goodsResEntityList[it]?.customerName)
                                    // Clearing first leaves only the selected dealer's code and
                                    // name in the map.
                                    warehouseMap.clear()
                                    warehouseMap["customerCode"] = goodsResEntityList[it]?.customerCode
                                    warehouseMap["customerName"] = goodsResEntityList[it]?.customerName
                                }
                            }
                        }
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        this@VisitCrossSellingGoodsFragment.mConfigViewHolder = mConfigViewHolder

        // This observer only hides the progress indicator.
        mViewModel.crossSellingCustomerLiveData.observe(this) {
            setProgressVisible(false)
        }
        visitViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)

            // The form is rebuilt from the dynamic fields each time the config emits.
            mConfigViewHolder.initView(it.dynamicFields, isEdit)

            // The elvis turns a null client type into "", so customer cards load only for clients
            // of type "terminal".
            if (mPlanVisitListItemEntity?.clientType?:"" == "terminal") {
                setProgressVisible(true)

                // Clearing first stops a repeated config emission from adding duplicate customer
                // cards.
                binding.configCustList.removeAllViews()

                mViewModel.crossSellingCustomer(mPlanVisitListItemEntity?.clientCode) {
                    setProgressVisible(false)

                    it.records.forEach {
                        // This local binding shadows the fragment's binding, which is why the
                        // container is reached through this.binding.
                        val binding =
                            ItemVisitCrossSellingGoodsCustLayoutBinding.bind(
                                LayoutInflater.from(
                                    requireContext()
                                ).inflate(
                                    R.layout.item_visit_cross_selling_goods_cust_layout,
                                    this.binding.configCustList,
                                    false
                                )
                            )
                        this.binding.configCustList.addView(binding.root)

                        binding.infoTitle.text = it?.customerName ?: ""
                        binding.infoTag.text = it?.customerCode ?: ""

                        val holder = ChildStyle1ViewHolder.create(binding.configInfoList)
                        holder.bindData("授权渠道", it.channelName ?: "")

                        // One detail request is made per customer. Its two contact rows are
                        // appended after the channel row when the response arrives.
                        mViewModel.crossSellingCustomerDetail(it.customerCode) {
                            val abutmentOne =
                                if (TextUtils.isEmpty(it.abutmentOne?.peopleName)) {//返回第一个有值的数据
                                    // If both contacts lack a name, abutmentTwo is still used, so
                                    // the rows may show empty values.
                                    it.abutmentTwo
                                } else {
                                    it.abutmentOne
                                }
                            val holder = ChildStyle1ViewHolder.create(binding.configInfoList)
                            holder.bindData("对接人", abutmentOne?.peopleName ?: "")

                            val holder2 = ChildStyle1ViewHolder.create(binding.configInfoList)
                            holder2.bindData("对接人电话", abutmentOne?.peopleMobile ?: "")
                        }
                    }
                }
            }

            // Restores the earlier record's values into the form; a new step passes null.
            mConfigViewHolder.setData(this@VisitCrossSellingGoodsFragment.hisData?.abstractDynamicTemplateModel)
        }

        binding.btnSubmit.onClick {
            // Rebuilds productList from the visible rows first, so both the empty check and
            // dataMap["productList"] reflect the current rows.
            putProductList()
            if (productList.size == 0) {
                ToastUtils.showLong("请添加商品")
                return@onClick
            }

            // The check callback receives the form values; dataMap is merged over them before the
            // request.
            mConfigViewHolder.check {
                it.putAll(dataMap)

                setProgressVisible(true)
                if (hisData == null) {
                    visitViewModel.visitCreate(it)
                } else {
                    visitViewModel.visitUpdate(it)
                }
            }
        }
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }
        // A successful create or update shows a toast and closes the page.
        visitViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        binding.configProductList.removeAllViews()

        binding.his.onClick {
            IntentBuilder.Builder()
                .putExtra("KEY_INFO", mPlanVisitListItemEntity?.clientCode)
                .startParentActivity(
                    requireActivity(),
                    VisitCrossSellingGoodsHisFragment::class.java
                )
        }

        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    /**
     * Each edit dialog writes straight into the same item object and rebinds the row, so the
     * holder's data is the edited item that putProductList later reads.
     */
    private fun addProduct(item: VisitProductEntity) {
        val holder = ProductViewHolder.create(binding.configProductList)
        holder.binding.delete.onClick {
            setProgressVisible(true)

            // Rows are matched by the identity of their delete button, found through the holder
            // stored as each row's tag; the progress indicator is hidden only when a match is
            // removed.
            for (i in 0 until binding.configProductList.childCount) {
                val view = binding.configProductList.getChildAt(i)
                if (view.tag is ProductViewHolder) {
                    if (holder.binding.delete == (view.tag as ProductViewHolder).binding.delete) {
                        binding.configProductList.removeViewAt(i)
                        setProgressVisible(false)
                        changeCount()
                        break
                    }
                }
            }
        }

        holder.bindData(item)

        holder.binding.stockUser1.onClick {
            CountEditDialog.show(baseActivity) {
                item.bigUnitFleeingProductCount = it
                holder.bindData(item)
            }
        }
        holder.binding.stockUser2.onClick {
            CountEditDialog.show(baseActivity) {
                item.smallUnitFleeingProductCount = it
                holder.bindData(item)
            }
        }
        holder.binding.price.onClick {
            PriceEditDialog.show(baseActivity) {
                item.fleeingProductAmount = it
                holder.bindData(item)
            }
        }
        holder.binding.code.onClick {
            BatchEditDialog.show(baseActivity) {
                item.batchNumber = it
                holder.bindData(item)
            }
        }
    }

    /**
     * Rows whose holder has no data are skipped, and a null productCode is listed as "". The
     * result serves both as the exclusion list and as the row count.
     */
    internal fun getAllProductCodeList(): ArrayList<String> {
        val productCodeList: ArrayList<String> = ArrayList()
        for (i in 0 until binding.configProductList.childCount) {
            val view = binding.configProductList.getChildAt(i)
            if (view.tag is ProductViewHolder) {
                (view.tag as ProductViewHolder).data?.let {
                    productCodeList.add(it.productCode ?: "")
                }
            }
        }
        return productCodeList
    }

    /**
     * Null counts are sent as 0. For example, a row with big count null and small count 3 is sent
     * as 0 and 3, while the amount and batch number pass through unchanged, null included.
     */
    private fun putProductList() {
        productList.clear()
        for (i in 0 until binding.configProductList.childCount) {
            val view = binding.configProductList.getChildAt(i)
            if (view.tag is ProductViewHolder) {
                (view.tag as ProductViewHolder).data?.let {
                    productList.add(HashMap<String, Any?>().apply {
                        put("productCode", it.productCode)
                        put("productName", it.productName)
                        put("productPictureUrl", it.productPictureUrl)
                        put("barCode", it.barCode)
                        put("bigUnit", it.bigUnit)
                        put("bigUnitCode", it.bigUnitCode)
                        put("smallUnit", it.smallUnit)
                        put("smallUnitCode", it.smallUnitCode)
                        put("bigUnitFleeingProductCount", (it.bigUnitFleeingProductCount ?: 0))
                        put("smallUnitFleeingProductCount", (it.smallUnitFleeingProductCount ?: 0))
                        put("fleeingProductAmount", it.fleeingProductAmount)
                        put("batchNumber", it.batchNumber)
                    })
                }
            }
        }
    }

    private fun changeCount() {
        // Shows how many rows have bound data, taken from getAllProductCodeList.
        binding.titleProductCount.text = "${getAllProductCodeList().size}"
    }

    /**
     * Runs on the main thread. The chosen big and small counts are copied into the submitted count
     * fields before each row is added. Codes already listed are not checked for here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: VisitInventoryStockProductEvent) {
        event.selectList?.forEach {
            it.bigUnitFleeingProductCount = it.bigCount
            it.smallUnitFleeingProductCount = it.smallCount
            addProduct(it)
        }

        changeCount()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_layout
    }

    /**
     * Requests the form config for the step. For an earlier record it parses the stored model to
     * restore the warehouse and the product rows; a parse failure skips that restore and leaves
     * both empty.
     */
    override fun initData() {
        mVisitMappingEntity?.let {
            setProgressVisible(true)

            visitViewModel.visitMappingConfig(it.formCode, it.stepCode)
        }

        if (hisData != null) {
            LogUtil.print("------------------update-------------------")
            try {
                val hisDataEntity =
                    Gson().fromJson<VisitCrossSellingGoodsHisDataEntity>(
                        hisData!!.abstractDynamicTemplateModel,
                        object : TypeToken<VisitCrossSellingGoodsHisDataEntity?>() {}.type
                    )

                warehouseMap.clear()
                warehouseMap["customerCode"] = hisDataEntity.fleeingDealer?.customerCode
                warehouseMap["customerName"] = hisDataEntity.fleeingDealer?.customerName
                // The dealer's code and name go back into warehouseMap so that a resubmit without
                // reselecting still sends them.
                binding.editWarehouse?.setText(hisDataEntity.fleeingDealer?.customerName)

                hisDataEntity.productList?.forEach {
                    addProduct(it)
                }

                changeCount()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each holder is stored as its row's tag; the fragment finds rows and their data only through
     * that tag.
     */
    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitCrossSellingProductLayoutBinding =
            ItemVisitCrossSellingProductLayoutBinding.bind(itemView)

        var data: VisitProductEntity? = null

        fun bindData(data: VisitProductEntity) {
            this.data = data

            Glide.with(binding.icon)
                .load(data.productPictureUrl)
                .apply(RequestOptions().placeholder(R.mipmap.icon_client_logo))
                .into(binding.icon)

            binding.productName.text = data.productName ?: ""
            binding.barCode.text = "商品条码：${data.barCode ?: ""}"

            binding.stockUser1Unit.text = data.bigUnit ?: ""
            binding.stockUser2Unit.text = data.smallUnit ?: ""

            // A null count is shown as 0, the same value putProductList submits.
            binding.stockUser1.text = "${data.bigUnitFleeingProductCount ?: 0}"
            binding.stockUser2.text = "${data.smallUnitFleeingProductCount ?: 0}"

            binding.code.text = data.batchNumber ?: ""

            // Shows two decimals with grouping; for example "1234.5" is shown as "1,234.50".
            var format = DecimalFormat("#,##0.00")

            // A non-empty amount string is parsed as a BigDecimal before formatting; an empty or
            // null amount leaves the field blank.
            if (!TextUtils.isEmpty(data.fleeingProductAmount)) {
                binding.price.text = "${format.format(BigDecimal(data.fleeingProductAmount))}"
            } else {
                binding.price.text = ""
            }
        }

        companion object {
            /**
             * Inflates the row, adds it to the group and tags it with the holder, so callers must
             * not add the view again.
             */
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_visit_cross_selling_product_layout,
                    viewGroup,
                    false
                )
                val holder = ProductViewHolder(itemView)
                viewGroup.addView(holder.itemView)
                holder.itemView.tag = holder

                return holder
            }
        }
    }

    /**
     * Passes activity results on to the form holder so its widgets can handle them; the holder
     * field is null until initView assigns it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }
}
