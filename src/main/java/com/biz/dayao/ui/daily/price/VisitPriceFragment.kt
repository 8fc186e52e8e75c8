/*
 * Builds a price-check visit step: it reads the visit context from the host activity's intent,
 * renders a dynamic form through ConfigViewHolder, and keeps one product row per child of
 * configProductList. Products arrive through a VisitPriceProductFragmentEvent or, when editing,
 * from saved step JSON in initData. Each row's ProductViewHolder is stored as its view's tag, so
 * those child views are the only record of the chosen products. On submit, putProductList rebuilds
 * productList from the tags, the form values are merged with dataMap, and the data goes to
 * visitCreate or visitUpdate depending on whether hisData exists. initData relies on fields that
 * initView reads from the intent.
 */
package com.biz.dayao.ui.daily.price

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitPriceLayoutBinding
import com.biz.dayao.databinding.ItemVisitPriceProductLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitPriceHisDataEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.ui.dialog.PriceEditDialog
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitPriceFragment : BaseLiveDataFragment<VisitPriceViewModel>() {
    override fun getLayout(): Int = R.layout.fragment_visit_price_layout

    private var mConfigViewHolder: ConfigViewHolder? = null
    /**
     * Creates this fragment's own view model and a VisitViewModel, which serves the form config
     * and the create and update calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitPriceViewModel::class.java)
        visitViewModel = registerViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    lateinit var binding: FragmentVisitPriceLayoutBinding
    /**
     * Non-null means a saved step is being edited; it switches submit from create to update and
     * seeds the product rows in initData.
     */
    internal var hisData: VisitStepStatusItemEntity? = null

    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Defaults to true when the extra is absent; false hides the submit button and is passed to
     * the form as its edit flag.
     */
    private var isEdit = true
    lateinit var visitViewModel: VisitViewModel
    /**
     * Values of hidden fields, filled by the custom-view callback; they are put into the submitted
     * map after the form values, so they win on any shared key.
     */
    var dataMap = hashMapOf<String, Any?>()

    /**
     * dataMap["productList"] holds this same list object, so clearing and refilling it in
     * putProductList also updates what dataMap submits.
     */
    var productList = arrayListOf<HashMap<String, Any?>>()
    private var visitType: String? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(visitViewModel)
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity =
                activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity =
                activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity =
                activity?.intent?.getParcelableExtra("KEY_PARAM3")

        val hisStr = activity?.intent?.getStringExtra("KEY_DATA")
        // isEmpty is true for both null and an empty string, so hisData stays null for a new step.
        if (!TextUtils.isEmpty(hisStr)) {
            hisData = Gson().fromJson(hisStr,
                    object : TypeToken<VisitStepStatusItemEntity>() {}.type)
        }

        setTitle(mVisitMappingEntity?.stepName)

        binding = FragmentVisitPriceLayoutBinding.bind(requireView())

        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // Hidden fields are filled in here; returning true marks the field as handled by this fragment
        mConfigViewHolder?.setCustomView {
            var result = false
            // Only fields using this widget are filled here, from the intent entities and the
            // logged-in user rather than from user input.
            if (it.controllKey?.widgetCode == "simpleNotShowWidget") {
                when (it.fieldCode) {
                    "dynamicKey" -> dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                    "parentCode" -> {
                        // Prefers the saved record's id so an update targets it; a new record
                        // falls back to the plan item id, the same value as parentCode.
                        dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                    }
                    "visitType" -> dataMap["visitType"] = mVisitMappingEntity?.visitType
                    "dynamicFormCode" -> dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                    "stepBusinessCode" -> dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                    "stepFormOrNot" -> dataMap["stepFormOrNot"] = true
                    "visitRealName" -> dataMap["visitRealName"] = Global.instance().userInfo?.userName
                    "latitude" -> dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                    "longitude" -> dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                    "clientCode" -> dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                    "clientName" -> dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                    "clientType" -> dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                    "clientRoute" -> dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                    "productList" -> {
                        // Declaring this field is what reveals the product card and enables
                        // adding; the picker receives the codes already on screen.
                        dataMap["productList"] = productList
                        binding.cardProduct.visibility = View.VISIBLE

                        binding.btnAddProduct.onClick {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                                    .putExtra("KEY_PARAM3", mVisitConfigEntity)
                                    .putExtra("KEY_INFO", getAllProductCodeList())
                                    .startParentActivity(requireActivity(), VisitPriceProductFragment::class.java)
                        }

                    }
                    else -> {
                    }
                }
                result = true
            }
            // productCount is claimed so the form renders nothing for it; its value is set at
            // submit time.
            if (it.fieldCode == "productCount") {
                result = true
            }
            result
        }

        // Once the form config arrives, the spinner started in initData is hidden and the fields
        // are rendered as editable or read-only.
        visitViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            mConfigViewHolder?.initView(it.dynamicFields, isEdit)
        }


        binding.btnSubmit.onClick {
            // Rebuilt first so the empty check reflects the rows currently shown, including
            // deletions and price edits.
            putProductList()
            if (productList.size == 0) {
                ToastUtils.showLong("请添加商品")
                return@onClick
            }

            // The callback receives the form's value map; the product count and hidden fields are
            // added before the create or update call.
            mConfigViewHolder?.check {
                it["productCount"] = productList.size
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
        // A successful create or update closes the screen.
        visitViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        binding.configProductList.removeAllViews()
        binding.his.onClick {
            IntentBuilder.Builder()
                    .putExtra("KEY_INFO", mPlanVisitListItemEntity?.clientCode)
                    .startParentActivity(requireActivity(), VisitPriceHisFragment::class.java)
        }
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    /**
     * Each row is inflated and attached by create; the price dialog writes realRetailPrice into
     * the same entity the row holds, so the next putProductList picks up the edit.
     */
    private fun addProduct(item: VisitProductEntity) {
        val holder = ProductViewHolder.create(binding.configProductList)
        holder.binding.delete.onClick {
            setProgressVisible(true)
            // The row is found by matching its delete button across tags rather than by a stored
            // index, because earlier deletions shift positions.
            binding.configProductList.run {
                for (i in 0 until childCount) {
                    val productViewHolder = getChildAt(i).tag as? ProductViewHolder
                    if (productViewHolder != null && holder.binding.delete == productViewHolder.binding.delete) {
                        binding.configProductList.removeViewAt(i)
                        setProgressVisible(false)
                        changeCount()
                        return@onClick
                    }
                }
            }

        }
        holder.bindData(item)
        holder.binding.priceUser.onClick {
            PriceEditDialog.show(baseActivity) {
                item.realRetailPrice = it
                holder.bindData(item)
            }
        }

    }

    /**
     * Rows without data are skipped and a missing code becomes an empty string, e.g. rows with
     * codes A, B and null give [A, B, ""].
     */
    internal fun getAllProductCodeList(): ArrayList<String> {
        val list = arrayListOf<String>()
        binding.configProductList.run {
            for (i in 0 until childCount) {
                val productViewHolder = getChildAt(i).tag as? ProductViewHolder
                productViewHolder?.data?.let {
                    list.add(it.productCode ?: "")
                }
            }
        }
        return list
    }

    /**
     * Maps each row entity to the submit format: unit fields come from the small unit, and
     * systemRetailPrice from productPrice().
     */
    private fun putProductList() {
        productList.clear()

        binding.configProductList.run {
            for (i in 0 until childCount) {
                val productViewHolder = getChildAt(i).tag as? ProductViewHolder
                productViewHolder?.data?.apply {
                    // whetherQualified is true when smallUnitPrice and realRetailPrice differ as
                    // doubles, e.g. 12.5 and 12.5 give false, 12.5 and 11 give true.
                    productList.add(hashMapOf(
                            "productCode" to productCode,
                            "productName" to productName,
                            "productPictureUrl" to productPictureUrl,
                            "barCode" to barCode,
                            "unitName" to smallUnit,
                            "unitCode" to smallUnitCode,
                            "systemRetailPrice" to productPrice(),
                            "realRetailPrice" to realRetailPrice,
                            "whetherQualified" to (Utils.getDouble(smallUnitPrice) != Utils.getDouble(realRetailPrice))
                    ))
                }
            }
        }
    }

    /**
     * The count equals the number of rows that hold data, as collected by getAllProductCodeList.
     */
    private fun changeCount() {
        binding.titleProductCount.text = "${getAllProductCodeList().size}"
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: VisitPriceProductFragmentEvent) {
        event.selectList?.forEach {
            addProduct(it)
        }
        changeCount()
    }

    private class ProductViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        var data: VisitProductEntity? = null
        val binding: ItemVisitPriceProductLayoutBinding = ItemVisitPriceProductLayoutBinding.bind(itemView)

        /**
         * Keeps the entity on the holder so later scans of the tags can read it, then fills the
         * row; the status badge uses the same price comparison as whetherQualified.
         */
        fun bindData(data: VisitProductEntity) {
            this.data = data
            Glide.with(binding.icon).load(data.productPictureUrl)
                    .apply(RequestOptions().placeholder(R.mipmap.icon_client_logo))
                    .into(binding.icon)
            binding.productName.text = data.productName ?: ""
            binding.priceHis.text = "系统终端零售价格：${data.productPrice()} 元"
            binding.barCode.text = "商品条码：${data.barCode ?: ""}"
            binding.unit.text = "单位：${data.smallUnit ?: ""}"
            binding.priceUser.text = data.userPrice().toString()
            if (Utils.getDouble(data.smallUnitPrice) != Utils.getDouble(data.realRetailPrice)) {
                binding.status.visibility = View.VISIBLE
            } else {
                binding.status.visibility = View.GONE
            }
        }

        @SuppressLint("InflateParams")
        companion object {
            /**
             * Attaching the view and tagging it with the holder is required, since every row scan
             * in the fragment reads holders back from view tags.
             */
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_visit_price_product_layout, viewGroup, false)
                return ProductViewHolder(inflate).apply {
                    viewGroup.addView(itemView)
                    itemView.tag = this
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The form config is requested only when mapping data came with the intent; the spinner is
        // hidden by the config observer.
        mVisitMappingEntity?.let {
            setProgressVisible(true)
            visitViewModel.visitMappingConfig(it.formCode, it.stepCode)
        }

        hisData?.let {
            LogUtil.print("------------------update-------------------")

            try {
                val gson = Gson()
                // Saved products use the submit field names, so they are copied back onto the
                // fields bindData and putProductList read: unitCode to smallUnitCode, unitName to
                // smallUnit, systemRetailPrice to price.
                val fromJson = gson.fromJson<VisitPriceHisDataEntity>(hisData?.abstractDynamicTemplateModel,
                        object : TypeToken<VisitPriceHisDataEntity>() {}.type)
                fromJson.productList?.forEach {
                    it.run {
                        smallUnitCode = unitCode
                        smallUnit = unitName
                        price = systemRetailPrice
                        realRetailPrice = realRetailPrice
                        addProduct(this)
                    }
                }
                changeCount()
            } catch (e: Exception) {
            }
        }
    }

    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Forwards results to the form holder so form widgets that launch other screens receive their
     * results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }
}
