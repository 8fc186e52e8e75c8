/*
 * A visit step screen where the user picks a warehouse, gets that warehouse's system stock for the
 * customer, enters counted quantities for each product, and submits them with the step's dynamic
 * form. Each product is a child view in configProductList, tagged with its ProductViewHolder, and
 * the tagged holders are the only record of products; the lookup, validation, serialisation and
 * count methods all rebuild their results by walking those children. A draft is cached in MMKV
 * under a key per planned visit whenever the fragment pauses. A loaded draft or passed-in history
 * is restored after the form config arrives. Submitting merges dataMap into the form map and calls
 * update or create.
 */
package com.biz.dayao.ui.daily.stock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitInventoryStockLayoutBinding
import com.biz.dayao.databinding.ItemVisitInventoryStockProductLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.ui.dialog.CountEditDialog
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.Serializable
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the inventory count step; VisitViewModel does the network work and the LiveData observers
 * set up in initView drive the UI.
 */
class VisitInventoryStockFragment : BaseLiveDataFragment<VisitViewModel>() {
    lateinit var binding: FragmentVisitInventoryStockLayoutBinding
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Holds a submitted record from KEY_DATA or, once loadCache runs, the cached draft; loadHis
     * reads warehouse and products back from it.
     */
    var hisData: VisitStepStatusItemEntity? = null
    /**
     * Becomes true only after the form config has loaded; until then saveCache writes an empty
     * draft instead of a partial one.
     */
    private var isCache = false
    private var mConfigViewHolder: ConfigViewHolder? = null
    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    private var visitType: String? = null
    /**
     * Extra fields merged into the form map on submit and on cache; it holds warehouseMap and
     * productList by reference, so later changes to those two show up here without reassigning.
     */
    var dataMap = HashMap<String, Any?>()
    var warehouseMap = HashMap<String, Any?>()
    private var productList = ArrayList<HashMap<String, Any?>>()
    /**
     * False when history data was passed in or the caller set KEY_EDIT to false; hides submit and
     * add, disables warehouse and count editing.
     */
    private var isEdit = true
    /**
     * Chooses visitCreate over visitUpdate; decided only from KEY_DATA, so a draft restored from
     * cache still submits as a create.
     */
    private var isAdd = true

    override fun getLayout(): Int {
        return R.layout.fragment_visit_inventory_stock_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM3")
        // A non-empty KEY_DATA means an existing record is being shown, which forces read-only
        // mode whatever KEY_EDIT said.
        val dataStr = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(dataStr)) {
            isEdit = false
            hisData = Gson().fromJson(
                dataStr,
                object : TypeToken<VisitStepStatusItemEntity?>() {}.type
            )
        }
        if (hisData != null) {
            isAdd = false
        }
        setTitle(mVisitMappingEntity?.stepName)
        binding = FragmentVisitInventoryStockLayoutBinding.bind(requireView())
        // The callback is given each form field; fields of widget type simpleNotShowWidget are
        // filled from the visit entities rather than shown.
        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
            .also { holder ->
                holder.setCustomView {
                    when (it.controllKey?.widgetCode) {
                        "simpleNotShowWidget" -> {
                            when (it.fieldCode) {
                                "dynamicKey" -> dataMap["dynamicKey"] =
                                    mVisitMappingEntity?.stepCode
                                "clientName" -> dataMap["clientName"] =
                                    mPlanVisitListItemEntity?.clientName
                                "clientRoute" -> dataMap["clientRoute"] =
                                    mPlanVisitListItemEntity?.clientRoute
                                "latitude" -> dataMap["latitude"] =
                                    mPlanVisitListItemEntity?.latitude
                                "clientType" -> dataMap["clientType"] =
                                    mPlanVisitListItemEntity?.clientType
                                "longitude" -> dataMap["longitude"] =
                                    mPlanVisitListItemEntity?.longitude
                                "clientCode" -> dataMap["clientCode"] =
                                    mPlanVisitListItemEntity?.clientCode
                                "dynamicFormCode" -> dataMap["dynamicFormCode"] =
                                    mVisitMappingEntity?.formCode
                                "visitRealName" -> dataMap["visitRealName"] =
                                    Global.instance().userInfo?.userName
                                "stepBusinessCode" -> dataMap["stepBusinessCode"] =
                                    mVisitConfigEntity?.stepBusinessCode
                                "stepFormOrNot" -> dataMap["stepFormOrNot"] = true
                                "visitType" -> dataMap["visitType"] = mVisitMappingEntity?.visitType
                                "parentCode" -> {
                                    // Uses the id found in the history record when there is one,
                                    // otherwise falls back to the planned visit id, which is also
                                    // sent as parentCode.
                                    dataMap["id"] = hisData?.findId()
                                        ?: mPlanVisitListItemEntity?.id
                                    dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                                }
                            }
                            // Returns true only for the hidden-field widget type; the warehouse
                            // and product widget types fall through to the false return below
                            // after showing their cards.
                            return@setCustomView true
                        }
                        "simpleWarehouseWidget" -> {
                            // Stores the live warehouseMap instance, so a later pick, which clears
                            // and refills it in place, reaches the submitted map.
                            dataMap[it.fieldCode ?: ""] = warehouseMap
                            binding.cardWarehouse.visibility = View.VISIBLE
                            binding.editWarehouse.onClick {
                                setProgressVisible(true)
                                // The result arrives in warehouseListLiveData, which opens the
                                // picker below.
                                mViewModel.warehouseList(
                                    mPlanVisitListItemEntity?.customerCode
                                )
                            }
                        }
                        "simpleStockInspectProductWidget" -> {
                            dataMap["productList"] = productList
                            binding.cardProduct.visibility = View.VISIBLE
                            binding.btnAddProduct.onClick {
                                // Opens the product picker with the codes already listed; chosen
                                // products come back through the event subscriber.
                                IntentBuilder.Builder()
                                    .putExtra(
                                        "KEY_PARAM1",
                                        mPlanVisitListItemEntity
                                    )
                                    .putExtra("KEY_PARAM3", mVisitConfigEntity)
                                    .putExtra("KEY_INFO", getAllProductCodeList() as Serializable)
                                    .startParentActivity(
                                        requireActivity(),
                                        VisitInventoryStockProductFragment::class.java
                                    )
                            }
                        }
                    }
                    return@setCustomView false
                }
            }
        mViewModel.warehouseListLiveData.observe(
            this@VisitInventoryStockFragment
        ) { warehouseList ->
            setProgressVisible(false)
            if (mSelectedPickerUtil == null) {
                mSelectedPickerUtil = SelectedPickerUtil(requireContext())
            }
            // The picker preselects the entry matching the current warehouse text; choosing one
            // replaces warehouseMap and reloads that warehouse's stock into the product list.
            mSelectedPickerUtil?.apply {
                setTitle("仓库选择")
                openSelectIndex(
                    warehouseList.map { it.warehouseName ?: "" },
                    binding.editWarehouse.text.toString()
                ) {
                    binding.editWarehouse.setText(warehouseList[it].warehouseName)
                    warehouseMap.clear()
                    warehouseMap["warehouseCode"] = warehouseList[it].warehouseCode
                    warehouseMap["warehouseName"] = warehouseList[it].warehouseName
                    setProgressVisible(true)
                    mViewModel.productExistsInventory2(
                        mPlanVisitListItemEntity?.customerCode,
                        warehouseList[it].warehouseCode
                    )
                }
            }
        }
        // Order matters here: the form is built and filled from the KEY_DATA record, then isCache
        // allows saving, then a cached draft, if present, replaces hisData and loadHis restores
        // the warehouse and products from it.
        mViewModel.visitMappingConfigLiveData.observe(
            this@VisitInventoryStockFragment
        ) { configEntity ->
            setProgressVisible(false)
            mConfigViewHolder?.initView(configEntity.dynamicFields, isEdit)
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)
            isCache = true
            loadCache()
            if (hisData != null) {
                loadHis()
            }
        }
        // Checks run in order: warehouse chosen, every product row has a count, at least one row
        // exists, then the dynamic form's own check.
        binding.btnSubmit.onClick {
            if (warehouseMap.isEmpty()) {
                ToastUtils.showLong("请选择仓库")
                return@onClick
            }
            if (!checkCount()) {
                return@onClick
            }
            // Refills the same productList instance held in dataMap, so the map sent below carries
            // the current rows.
            putProductList()
            if (productList.size == 0) {
                ToastUtils.showLong("请添加盘点商品")
                return@onClick
            }
            mConfigViewHolder?.check {
                map ->
                map.putAll(dataMap)
                setProgressVisible(true)
                if (!isAdd) {
                    mViewModel.visitUpdate(map)
                } else {
                    mViewModel.visitCreate(map)
                }
            }
        }
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
            binding.btnAddProduct.visibility = View.GONE
            binding.editWarehouse.isEnabled = false
        } else {
            binding.btnAddProduct.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.editWarehouse.isEnabled = true
        }
        // On a successful submit the draft is saved again before the screen closes.
        mViewModel.visitLiveData.observe(
            this@VisitInventoryStockFragment
        ) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            saveCache()
            finish()
        }
        binding.configProductList.removeAllViews()
        // Each response replaces every row, including ones added from the picker.
        mViewModel.productExistsInventoryLiveData.observe(
            this@VisitInventoryStockFragment
        ) {
            setProgressVisible(false)
            binding.configProductList.removeAllViews()
            it.forEach { item ->
                item.productPictureUrl = item.productImg
                LogUtil.print("----------------------productPictureUrl:${item.productPictureUrl}")
                // Splits the system quantity into big and small units, e.g. quantity 25 with ratio
                // 12 gives 25 / 12 = 2 big and 25 % 12 = 1 small; for -25 it gives -2 big and 1
                // small, as Kotlin division truncates toward zero. A zero or missing ratio skips
                // the split, which avoids division by zero, and leaves both fields as they were.
                if (abs(item.quantity ?: 0) > 0 && (item.conversionRatio ?: 0) > 0) {
                    //大单位库存
                    item.bigUnitSystemInventory = (item.quantity ?: 0) / (item.conversionRatio ?: 0)
                    //小单位库存
                    item.smallUnitSystemInventory = abs(item.quantity ?: 0) % (item.conversionRatio ?: 0)
                }
                // Rows from the system stock are marked not user-added, so addProduct hides their
                // delete button.
                item.userIsDel = false
                addProduct(item)
            }
            changeCount()
        }
    }

    /**
     * Saving on every pause keeps the draft in step with what is on screen when the user leaves.
     */
    override fun onPause() {
        super.onPause()
        saveCache()
    }

    /**
     * One draft per planned visit; a null id becomes the text "null" in the key, so all visits
     * with no id share one key.
     */
    private fun cacheKey(): String {
        return "cache|stock|inventory|${mPlanVisitListItemEntity?.id}"
    }

    /**
     * Only an editable screen whose config has loaded writes the form cache plus dataMap;
     * otherwise an empty string is stored, which loadCache treats as no draft.
     */
    fun saveCache() {
        val mmkv = MMKV.defaultMMKV()
        if (isEdit && isCache) {
            putProductList()
            mConfigViewHolder?.cache { map ->
                map.putAll(dataMap)
                mmkv.putString(cacheKey(), GsonUtil.toJson(map))
                LogUtil.print("Save:${cacheKey()}")
            }
            mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
        } else {
            mmkv.putString(cacheKey(), "")
        }
    }

    /**
     * A draft that fails to parse is ignored and hisData keeps its previous value.
     */
    fun loadCache() {
        val mmkv = MMKV.defaultMMKV()
        val json = mmkv.getString(cacheKey(), "")
        if (!TextUtils.isEmpty(json)) {
            try {
                hisData =
                    VisitStepStatusItemEntity(JsonParser().parse(json))
            } catch (e: Exception) {
            }
        }
        LogUtil.print("Load:${cacheKey()} json:$json")
    }

    /**
     * Expects a JSON object with a warehouse object and a productList array, the shape that
     * saveCache writes.
     */
    private fun loadHis() {
        hisData?.abstractDynamicTemplateModel?.apply {
            if (this.isJsonObject) {
                val stockAttr = this.asJsonObject
                stockAttr.get("warehouse")?.apply {
                    if (!isJsonNull && isJsonObject) {
                        try {
                            binding.editWarehouse.setText(asJsonObject.get("warehouseName").asString)
                            // A missing name or code throws and is swallowed, leaving the fields
                            // set before the failure in place.
                            warehouseMap["warehouseCode"] =
                                asJsonObject.get("warehouseCode").asString
                            warehouseMap["warehouseName"] =
                                asJsonObject.get("warehouseName").asString
                        } catch (e: Exception) {
                        }
                    }
                }
                stockAttr.get("productList")?.apply {
                    if (!isJsonNull && isJsonArray) {
                        asJsonArray.forEach { p ->
                            val item = p.asJsonObject
                            val product = Gson().fromJson<VisitProductEntity>(
                                p,
                                object : TypeToken<VisitProductEntity?>() {}.type
                            )
                            // Counted quantities are stored as bigUnitRealInventory and
                            // smallUnitRealInventory by putProductList, so they are mapped back to
                            // bigCount and smallCount here; a JSON null gives a null count.
                            product.bigCount = item.get("bigUnitRealInventory")?.let {
                                if (!it.isJsonNull) {
                                    return@let it.asInt
                                }
                                return@let null
                            }
                            product.smallCount = item.get("smallUnitRealInventory")?.let {
                                if (!it.isJsonNull) {
                                    return@let it.asInt
                                }
                                return@let null
                            }
                            addProduct(product)
                        }
                        changeCount()
                    }
                }
            }
        }
    }

    /**
     * Adds one row to the container. The delete button shows only when the screen is editable and
     * the product was user-added.
     */
    private fun addProduct(item: VisitProductEntity) {
        ProductViewHolder.create(binding.configProductList).also { holder ->
            holder.binding2.delete.visibility = if (isEdit) View.VISIBLE else View.GONE
            if (!item.userIsDel) {
                holder.binding2.delete.visibility = View.GONE
            }
            // Finds this row's index by matching its delete button among the tagged children,
            // because the index can shift as other rows are removed.
            holder.binding2.delete.onClick {
                setProgressVisible(true)
                binding.configProductList.apply {
                    for (index in 0 until this.childCount) {
                        val child = this.getChildAt(index)
                        if (child.tag != null && child.tag is ProductViewHolder) {
                            val c = child.tag as ProductViewHolder
                            if (holder.binding2.delete == c.binding2.delete) {
                                binding.configProductList.removeViewAt(index)
                                setProgressVisible(false)
                                changeCount()
                                return@onClick
                            }
                        }
                    }
                }
            }
            holder.bindData(item)
            holder.binding2.stockUser1.isEnabled = isEdit
            // Each count dialog writes straight into the entity, which is the same object the row
            // holds as data, and redraws the row.
            holder.binding2.stockUser1.onClick {
                CountEditDialog.show(baseActivity) {
                    item.bigCount = it
                    holder.bindData(item)
                }
            }
            holder.binding2.stockUser2.isEnabled = isEdit
            holder.binding2.stockUser2.onClick {
                CountEditDialog.show(baseActivity) {
                    item.smallCount = it
                    holder.bindData(item)
                }
            }
        }
    }

    /**
     * Returns one code per tagged row that has data, in on-screen order; a null code becomes an
     * empty string and duplicates are kept.
     */
    fun getAllProductCodeList(): ArrayList<String> {
        val list = ArrayList<String>()
        binding.configProductList.apply {
            for (index in 0 until this.childCount) {
                val child = this.getChildAt(index)
                if (child.tag != null && child.tag is ProductViewHolder) {
                    val c = child.tag as ProductViewHolder
                    c.data?.apply {
                        list.add(this.productCode ?: "")
                    }
                }
            }
        }
        return list
    }

    /**
     * Stops at the first row whose big and small counts are both null; a count of zero counts as
     * filled in.
     */
    private fun checkCount(): Boolean {
        binding.configProductList.apply {
            for (index in 0 until this.childCount) {
                val child = this.getChildAt(index)
                if (child.tag != null && child.tag is ProductViewHolder) {
                    val c = child.tag as ProductViewHolder
                    c.data?.apply {
                        LogUtil.print("----------------------------------------")
                        LogUtil.print("--------bigCount:${this.bigCount}---------------smallCount:${this.smallCount}-----------------")
                        if (this.bigCount == null
                            && this.smallCount == null
                        ) {
                            ToastUtils.showLong("请填写[${this.productName}]线下实盘库存")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Rebuilds productList from the rows in on-screen order and writes the counts under the names
     * loadHis reads back.
     */
    private fun putProductList() {
        productList.clear()
        binding.configProductList.apply {
            for (index in 0 until this.childCount) {
                val child = this.getChildAt(index)
                if (child.tag != null && child.tag is ProductViewHolder) {
                    val c = child.tag as ProductViewHolder
                    c.data?.apply {
                        val item = HashMap<String, Any?>()
                        item["productCode"] = this.productCode
                        item["productName"] = this.productName
                        item["productPictureUrl"] = this.productPictureUrl
                        item["spec"] = this.spec
                        item["productSource"] = this.productSource
                        // Unit labels prefer bigUnitName and unitName, then bigUnit and smallUnit,
                        // then an empty string, the same rule as bindData.
                        val bigUnitName = if (!TextUtils.isEmpty(this.bigUnitName)) {
                            this.bigUnitName
                        } else {
                            this.bigUnit ?: ""
                        }
                        val smallUnit = if (!TextUtils.isEmpty(this.unitName)) {
                            this.unitName
                        } else {
                            this.smallUnit ?: ""
                        }
                        item["bigUnit"] = bigUnitName
                        item["bigUnitSystemInventory"] = this.bigUnitSystemInventory
                        item["smallUnitSystemInventory"] = this.smallUnitSystemInventory
                        item["bigUnitRealInventory"] = this.bigCount
                        item["smallUnitRealInventory"] = this.smallCount

                        item["smallUnit"] = smallUnit
                        item["userIsDel"] = this.userIsDel
                        productList.add(item)
                    }
                }
            }
        }
    }

    /**
     * Shows the number of rows that have data, using the size of the code list.
     */
    private fun changeCount() {
        binding.titleProductCount.text = getAllProductCodeList().size.toString()
    }

    /**
     * Receives products chosen in the picker screen; they are marked user-added so they can be
     * deleted, and are appended with no check for codes already listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: VisitInventoryStockProductEvent) {
        event.selectList?.apply {
            forEach {
                it.userIsDel = true
                addProduct(it)
            }
        }
        changeCount()
    }

    /**
     * Without a mapping entity the config is never requested, so the form stays empty and isCache
     * stays false.
     */
    override fun initData() {
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(
                this.formCode,
                this.stepCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the form holder, whose widgets may have started activities.
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            /**
             * Inflates without attaching, then adds the view and tags it with its holder; the
             * fragment's loops find rows only through this tag.
             */
            fun create(viewGroup: ViewGroup): ProductViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_visit_inventory_stock_product_layout,
                    viewGroup,
                    false
                )
                return ProductViewHolder(
                    itemView
                ).also {
                    viewGroup.addView(it.itemView)
                    it.itemView.tag = it
                }
            }
        }

        private val binding: ItemVisitInventoryStockProductLayoutBinding =
            ItemVisitInventoryStockProductLayoutBinding.bind(itemView)

        /**
         * Gives the fragment access to the private binding.
         */
        val binding2: ItemVisitInventoryStockProductLayoutBinding
            get() = binding
        var data: VisitProductEntity? = null
        /**
         * Keeps the entity as data, so other code that changes the same entity sees it after the
         * next bindData.
         */
        fun bindData(item: VisitProductEntity) {
            data = item
            Glide.with(binding.icon).load(item.productImageUrl())
                .apply(RequestOptions().placeholder(R.mipmap.icon_client_logo))
                .into(binding.icon)
            binding.productName.text = item.productName ?: ""
            binding.space.text = "规格：" + (item.spec ?: "")
            val bigUnitName = if (!TextUtils.isEmpty(item.bigUnitName)) {
                item.bigUnitName
            } else {
                item.bigUnit ?: ""
            }
            val smallUnit = if (!TextUtils.isEmpty(item.unitName)) {
                item.unitName
            } else {
                item.smallUnit ?: ""
            }
            //系统库存
            binding.stockSystem.text = "系统库存盘点：${item.bigUnitSystemInventory ?: 0}${bigUnitName}${item.smallUnitSystemInventory ?: 0}$smallUnit"
            binding.stockUser1Unit.text = bigUnitName.toString()
            binding.stockUser2Unit.text = smallUnit.toString()
            // Null counts show as empty fields rather than 0, so an unfilled count can be told
            // apart from a zero.
            binding.stockUser1.text = (item.bigCount ?: "").toString()
            binding.stockUser2.text = (item.smallCount ?: "").toString()
        }
    }
}
