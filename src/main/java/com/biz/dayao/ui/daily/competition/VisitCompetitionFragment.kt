/*
 * Drives a visit step form that records competitor products: a dynamic config form built from a
 * step configuration, plus a list of product rows built by hand. The activity intent supplies the
 * visit context, an edit flag and an optional JSON history record. The step config requested in
 * initData arrives through visitMappingConfigLiveData, which builds the form, fills it from
 * history and enables adding products. Product rows are plain child views of configProductList
 * whose tags hold their ProductViewHolder, and every read of the rows walks those children. Picked
 * products come back as a VisitCompetitionProductEvent, and submit validates the rows, merges form
 * values, context fields and products, then creates or updates the visit.
 */
package com.biz.dayao.ui.daily.competition

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCompetitionLayoutBinding
import com.biz.dayao.databinding.ItemVisitCompetitionProductLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitCompetitionProductEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses two view models: its own one for the watermark request and errors, and a registered
 * VisitViewModel for step config, create and update.
 */
class VisitCompetitionFragment : BaseLiveDataFragment<VisitCompetitionViewModel>() {
    private var visitType: String? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Parsed from the KEY_DATA extra; when it is non-null the form is prefilled, product rows are
     * rebuilt from it and submit calls visitUpdate instead of visitCreate.
     */
    internal var hisData: VisitStepStatusItemEntity? = null
    private var mConfigViewHolder: ConfigViewHolder? = null
    lateinit var binding: FragmentVisitCompetitionLayoutBinding
    internal lateinit var visitViewModel: VisitViewModel
    /**
     * Context values for the hidden form fields, filled by the custom-view callback and merged
     * into the submitted map, where they overwrite form values with the same key.
     */
    internal val dataMap = HashMap<String, Any?>()
    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * This same list object is stored in dataMap under detailList, so refilling it in
     * putProductList changes what submit sends without touching dataMap again.
     */
    internal val productList = ArrayList<HashMap<String, Any?>>()
    /**
     * Read from KEY_EDIT, defaulting to true; false hides the submit button and is passed to the
     * config form.
     */
    private var isEdit = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCompetitionViewModel::class.java)
        visitViewModel = registerViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun getLayout(): Int = R.layout.fragment_visit_competition_layout

    /**
     * Starts the step-config request, which is answered in the observer set up in initView.
     */
    override fun initData() {
        mVisitMappingEntity?.let { m ->
            setProgressVisible(true)
            visitViewModel.visitMappingConfig(m.formCode, m.stepCode)
        }
        // addProduct uses binding, so rebuilding rows from history needs initView to have bound
        // the views and parsed hisData first.
        if (hisData != null) {
            LogUtil.print("------------------update-------------------")
            // A malformed entry ends the loop silently, keeping the rows added before the failure.
            try {
                if ((hisData!!.abstractDynamicTemplateModel?.isJsonObject == true)) {
                    val wrapperList = hisData!!.abstractDynamicTemplateModel!!.asJsonObject["detailList"]
                    if (wrapperList?.isJsonArray == true) {
                        wrapperList.asJsonArray.forEach { jsonElement ->
                            val wrapper = Gson().fromJson<VisitCompetitionProductEntity>(jsonElement, object : TypeToken<VisitCompetitionProductEntity>() {}.type)
                            // History rows store the product under productName and productCode,
                            // the keys putProductList writes, so they are copied onto the
                            // competitive fields; a missing or JSON-null key keeps whatever Gson
                            // parsed.
                            wrapper.competitiveName = jsonElement.asJsonObject["productName"]?.takeUnless { it.isJsonNull }?.asString ?: wrapper.competitiveName
                            wrapper.competitiveCode = jsonElement.asJsonObject["productCode"]?.takeUnless { it.isJsonNull }?.asString ?: wrapper.competitiveCode
                            addProduct(wrapper)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(visitViewModel)
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val hisString = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(hisString)) {
            hisData = Gson().fromJson(hisString, object : TypeToken<VisitStepStatusItemEntity>() {}.type)
        }
        setTitle(mVisitMappingEntity?.stepName)
        // The layout is already inflated from getLayout, so the binding attaches to the existing
        // root view.
        binding = FragmentVisitCompetitionLayoutBinding.bind(requireView())
        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // Hidden fields take their values from the visit context
        mConfigViewHolder?.setCustomView {
            // The callback returns true for every hidden-widget field and for productCount, and
            // false for any other field.
            if (it.controllKey?.widgetCode == "simpleNotShowWidget") {
                when (it.fieldCode) {
                    "clientCode" -> {
                        dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                        true
                    }
                    "clientName" -> {
                        dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                        true
                    }
                    "latitude" -> {
                        dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                        true
                    }
                    "longitude" -> {
                        dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                        true
                    }
                    "visitRealName" -> {
                        dataMap["visitRealName"] = Global.instance().userInfo?.userName
                        true
                    }
                    "clientType" -> {
                        dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                        true
                    }
                    "visitType" -> {
                        dataMap["visitType"] = mVisitMappingEntity?.visitType
                        true
                    }
                    "clientRoute" -> {
                        dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                        true
                    }
                    "dynamicFormCode" -> {
                        dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                        true
                    }
                    "dynamicKey" -> {
                        dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                        true
                    }
                    "stepBusinessCode" -> {
                        dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                        true
                    }
                    "parentCode" -> {
                        // Besides parentCode, this sets the record id: the history's id when one
                        // can be found, otherwise the plan item's id.
                        dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                        true
                    }
                    "stepFormOrNot" -> {
                        dataMap["stepFormOrNot"] = true
                        true
                    }
                    else -> {
                        it.controllKey?.widgetCode == "simpleNotShowWidget" || it.fieldCode == "productCount"
                    }
                }
            } else {
                (it.controllKey?.widgetCode == "simpleNotShowWidget" || it.fieldCode == "productCount")
            }
        }
        // Runs on each config emission, rebuilding the form and prefilling it from the history
        // model; only after this are detailList in dataMap, the product card and the add button
        // set up.
        visitViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            mConfigViewHolder?.initView(it.dynamicFields, isEdit)
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)
            dataMap["detailList"] = productList
            binding.cardProduct.visibility = View.VISIBLE
            binding.btnAddProduct.onClick {
                // Opens the product picker, passing the entities of the current rows as JSON under
                // KEY_INFO; the selection comes back through the event handler below.
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                        .putExtra("KEY_PARAM3", mVisitConfigEntity)
                        .putExtra("KEY_INFO", GsonUtil.toJson(allProductCodeList))
                        .startParentActivity(requireActivity(), VisitCompetitionProductFragment::class.java)
            }
        }
        binding.btnSubmit.onClick {
            // Row validation runs first, so a missing date or price stops the submit before the
            // empty-list check or the form check.
            if (putProductList()) {
                if (productList.size == 0) {
                    ToastUtils.showLong("请添加商品")
                    return@onClick
                }
                // The form check supplies its values map only when the form passes; productCount
                // is set from the rows just collected, and dataMap is merged last.
                mConfigViewHolder?.check { hashMap ->
                    hashMap["productCount"] = productList.size
                    hashMap.putAll(dataMap)
                    setProgressVisible(true)
                    if (hisData == null) {
                        visitViewModel.visitCreate(hashMap)
                    } else {
                        visitViewModel.visitUpdate(hashMap)
                    }
                }
            }
        }
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }
        // Success shows a toast and closes the screen; errors are reported through the error
        // observers registered earlier.
        visitViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    /**
     * Each row gets its own delete, date-picker and price-input handling; the row is added to the
     * container by ProductViewHolder.create.
     */
    private fun addProduct(item: VisitCompetitionProductEntity) {
        val view = ProductViewHolder.create(binding.configProductList)
        view.bindData(item)
        view.itemBinding.delete.onClick {
            setProgressVisible(true)
            binding.configProductList.apply {
                // The row's index is found by comparing delete-button references, because earlier
                // deletions shift the indexes; the loop stops at the first match.
                for (i in 0 until childCount) {
                    val other = getChildAt(i).tag
                    if ((other is ProductViewHolder)) {
                        if (view.itemBinding.delete == other.itemBinding.delete) {
                            binding.configProductList.removeViewAt(i)
                            setProgressVisible(false)
                            break
                        }
                    }
                }
            }
        }
        view.itemBinding.editDate.onClick {
            // One picker is created lazily and shared by every row; each call opens it on that
            // row's current date text.
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            mTimePickerUtil!!.openTime(view.itemBinding.editDate.text.toString()) {
                view.itemBinding.editDate.setText(it)
            }
        }
        Utils.textChangePriceNotFocusChange(view.itemBinding.editPrice).subscribe()
    }

    /**
     * Rebuilt on every read from the current rows, skipping any row with no bound entity.
     */
    internal val allProductCodeList: ArrayList<VisitCompetitionProductEntity>
        get() {
            val codes = ArrayList<VisitCompetitionProductEntity>()
            binding.configProductList.let { view ->
                for (i in 0 until view.childCount) {
                    val other = view.getChildAt(i).tag
                    if ((other is ProductViewHolder)) {
                        other.data?.let {
                            codes.add(it)
                        }
                    }
                }
            }
            return codes
        }

    /**
     * Rebuilds productList from the rows in order and returns false at the first row with an empty
     * trimmed date or price, after a toast naming the product; rows before it stay in the list.
     * Description may be empty.
     */
    private fun putProductList(): Boolean {
        productList.clear()
        binding.configProductList.let { view ->
            for (i in 0 until view.childCount) {
                val other = view.getChildAt(i).tag
                if ((other is ProductViewHolder)) {
                    other.data?.let {
                        val params = HashMap<String, Any?>()
                        params["productCode"] = it.competitiveCode
                        params["productName"] = it.competitiveName
                        params["taste"] = it.taste
                        val date = other.itemBinding.editDate.text.toString().trim()
                        if (TextUtils.isEmpty(date)) {
                            ToastUtils.showLong("[" + (it.competitiveName
                                    ?: "") + "]竞品生产日期未填写")
                            return false
                        }
                        params["productionDate"] = date
                        val price = other.itemBinding.editPrice.text.toString().trim()
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showLong("[" + (it.competitiveName
                                    ?: "") + "]竞品价格未填写")
                            return false
                        }
                        params["price"] = price
                        params["description"] = other.itemBinding.editDesc.text.toString().trim()
                        productList.add(params)
                    }
                }
            }
            return true
        }
    }

    /**
     * Runs on the main thread because it removes and adds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun event(event: VisitCompetitionProductEvent) {
        // A selection replaces every existing row, keeping the entered values of products that are
        // still selected; a null list leaves the product list empty.
        val edits = HashMap<String?, List<String>>()
        for (i in 0 until binding.configProductList.childCount) {
            val other = binding.configProductList.getChildAt(i).tag
            if (other is ProductViewHolder && other.data != null) {
                edits[other.data?.competitiveCode] = listOf(other.itemBinding.editDate.text.toString(),
                        other.itemBinding.editPrice.text.toString(), other.itemBinding.editDesc.text.toString())
            }
        }
        // Every row is removed before the selection is added, so any row left out of the selection
        // is dropped together with what was typed into it.
        binding.configProductList.removeAllViews()
        event.selectList?.forEach {
            addProduct(it)
        }
        for (i in 0 until binding.configProductList.childCount) {
            val other = binding.configProductList.getChildAt(i).tag
            if (other is ProductViewHolder && other.data != null) {
                edits[other.data?.competitiveCode]?.let { e ->
                    other.itemBinding.editDate.setText(e[0])
                    other.itemBinding.editPrice.setText(e[1])
                    other.itemBinding.editDesc.setText(e[2])
                }
            }
        }
    }

    /**
     * Each result is passed on to the config form after the base class handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds one product row's views and the entity it was bound with; the entity is what the row
     * readers use for code, name and taste.
     */
    class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemBinding = ItemVisitCompetitionProductLayoutBinding.bind(itemView)
        var data: VisitCompetitionProductEntity? = null

        /**
         * Shows the entity's values with nulls shown as empty text; the price goes through
         * Utils.formatPrice before it is shown.
         */
        fun bindData(data: VisitCompetitionProductEntity) {
            this.data = data
            itemBinding.nameValue.text = data.competitiveName ?: ""
            itemBinding.brandValue.text = data.taste ?: ""
            itemBinding.editDate.text = data.productionDate ?: ""
            itemBinding.editDesc.setText(data.description ?: "")
            itemBinding.editPrice.setText(Utils.formatPrice(data.price))
        }

        companion object {
            /**
             * Inflates without attaching, then adds the view itself and stores the holder in the
             * view's tag, which is how every row walk finds the holder.
             */
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_visit_competition_product_layout, viewGroup, false)
                return ProductViewHolder(itemView).also {
                    viewGroup.addView(it.itemView)
                    it.itemView.tag = it
                }
            }
        }
    }
}
