/*
 * Shows a vehicle inspection step of a customer visit: it reads the visit plan, step mapping, step
 * config and any earlier saved record from the host activity's intent, then loads a dynamic form
 * and a list of vehicles. Vehicles come from the saved record's detailList JSON when one exists,
 * otherwise from a car-list request keyed by client code. Each vehicle becomes a CartViewHolder
 * appended to configProductList, with the row view's tag pointing back to its holder so submit can
 * find it. On submit every row needs a chosen result; the rows, the form values and dataMap are
 * merged and sent as a create when there is no saved record, else as an update.
 */
package com.biz.dayao.ui.daily.cart

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCartCheckLayoutBinding
import com.biz.dayao.databinding.ItemCartDataLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitCartItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CartCheckFragment : BaseLiveDataFragment<VisitViewModel>() {

    /**
     * Read from the intent and only passed on to visitWatermark.
     */
    private var visitType: String? = null

    //扩展数据
    val dataMap = HashMap<String, Any?>()

    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Non-null means editing an earlier record: submit calls visitUpdate, and the vehicle rows are
     * rebuilt from its stored JSON instead of being fetched.
     */
    internal var hisData: VisitStepStatusItemEntity? = null
    //动态表单配置
    private var mConfigViewHolder: ConfigViewHolder? = null
    lateinit var binding: FragmentVisitCartCheckLayoutBinding
    /**
     * False hides the submit button, giving a read-only view.
     */
    private var isEdit: Boolean = true
    private var mCartCheckViewModel: CartCheckViewModel? = null
    /**
     * Created on the first result tap and then shared by every vehicle row.
     */
    internal var mSelectedPickerUtil: SelectedDictPickerUtil? = null

    /**
     * Both view models are set up here and their error LiveData observed, so initView and initData
     * can use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
        val cartCheckViewModel = registerViewModel(CartCheckViewModel::class.java)
        mCartCheckViewModel = cartCheckViewModel
        observeErrorLiveData(cartCheckViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cart_check_layout
    }

    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        // Falls back to true both when the extra is absent and when there is no activity.
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true)?:true
        //拜访计划对象
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val json = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(json)) {
            hisData = Gson().fromJson<VisitStepStatusItemEntity>(
                json,
                object : TypeToken<VisitStepStatusItemEntity>() {}.type
            )
        }
        setTitle(mVisitMappingEntity?.stepName)

        // Binds to the already inflated view, so this must run after the view exists.
        binding = FragmentVisitCartCheckLayoutBinding.bind(requireView())

        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // The lambda returns needSkip: true for simpleNotShowWidget fields, whose values come from
        // visit data into dataMap rather than from a widget, and false for every other widget
        // code.
        mConfigViewHolder?.setCustomView {
            var needSkip = true
            val widgetCode = it.controllKey?.widgetCode
            if (widgetCode == "simpleNotShowWidget") {
                //不显示的控件由拜访数据直接填充
                when (it.fieldCode) {
                    "stepFormOrNot" -> {
                        dataMap["stepFormOrNot"] = true
                    }
                    "stepBusinessCode" -> {
                        dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                    }
                    "visitType" -> {
                        dataMap["visitType"] = mVisitMappingEntity?.visitType
                    }
                    //拜访计划id
                    "parentCode" -> {
                        // id is the saved record's id when there is one, otherwise the plan id;
                        // for a new visit on plan 42, both id and parentCode become 42.
                        dataMap["id"] = hisData?.findId()?:mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                    }
                    //拜访计划路线
                    "clientRoute" -> {
                        dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                    }
                    //拜访客户编码-平台
                    "clientCode" -> {
                        dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                    }
                    //拜访人姓名
                    "visitRealName" -> {
                        dataMap["visitRealName"] = Global.instance().userInfo?.userName
                    }
                    //拜访计划经度
                    "longitude" -> {
                        dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                    }
                    //拜访计划纬度
                    "latitude" -> {
                        dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                    }
                    //客户类型
                    "clientType" -> {
                        dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                    }
                    //客户名称
                    "clientName" -> {
                        dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                    }
                    //动态表单code
                    "dynamicFormCode" -> {
                        dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                    }
                    //当前步骤code
                    "dynamicKey" -> {
                        dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                    }
                }
            } else {
                // A vehicle matching field makes the vehicle card and the history button visible.
                if (widgetCode == "simpleVehicleMatchingWidget") {
                    binding.cardInfo.visibility = View.VISIBLE
                    binding.his.visibility = View.VISIBLE
                }
                needSkip = false
            }
            needSkip
        }
        // When the form config arrives, the fields are built first and then filled from the saved
        // record; for a new visit setData gets null.
        mViewModel.visitMappingConfigLiveData.observe(this) { visitMappingConfigEntity ->
            setProgressVisible(false)
            mConfigViewHolder?.initView(visitMappingConfigEntity.dynamicFields, true)
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)

        }


        binding.btnSubmit.onClick {
            val detailList = ArrayList<HashMap<String, Any?>>()
            binding.configProductList.run {
                // Only children whose tag is a CartViewHolder are counted; initCart sets that tag
                // on every row it adds.
                for (i in 0 until childCount) {
                    getChildAt(i).run {
                        if (tag != null && tag is CartViewHolder) {
                            val holder = tag as CartViewHolder
                            // One row without a chosen result code stops the whole submit, so
                            // nothing is sent partially.
                            if (TextUtils.isEmpty(holder.resultViewHolder?.data)) {
                                ToastUtils.showLong("请选择稽查结果")
                                return@onClick
                            }
                            val itemData = HashMap<String, Any?>()
                            // These keys match the ones initData reads back, so a saved record
                            // round-trips: fileCode is stored as carPicture, leaderName as driver
                            // and phone as driverPhone.
                            itemData["vehicleType"] = holder.data?.vehicleType
                            itemData["vehicleModel"] = holder.data?.vehicleModel
                            itemData["carNumber"] = holder.data?.carNumber
                            itemData["carPicture"] = holder.data?.fileCode
                            itemData["driver"] = holder.data?.leaderName
                            itemData["driverPhone"] = holder.data?.phone
                            itemData["inspectionResult"] = holder.resultViewHolder?.data
                            detailList.add(itemData)
                        }
                    }
                }
            }
            // With no vehicle rows the form is not even checked.
            if (detailList.size == 0) {
                ToastUtils.showLong("没有可提交的数据")
                return@onClick
            }
            // dataMap is merged after the form values, so its hidden-field entries replace form
            // entries with the same key, and detailList is put last of all.
            mConfigViewHolder?.check {
                it.putAll(dataMap)
                it.put("detailList", detailList)
                setProgressVisible(true)
                if (hisData == null) {
                    mViewModel.visitCreate(it)
                } else {
                    mViewModel.visitUpdate(it)
                }
            }
        }

        // Visibility is set both ways because isEdit is read again on every initView.
        if(!isEdit){
            binding.btnSubmit.visibility =View.GONE
        }else{
            binding.btnSubmit.visibility = View.VISIBLE
        }

        // Opens the inspection history for the same client code.
        binding.his.onClick {
           IntentBuilder.Builder()
               .putExtra("KEY_INFO", mPlanVisitListItemEntity?.clientCode)
               .startParentActivity(requireActivity(), CartCheckHisFragment::class.java)
        }

        // Any emission is treated as a successful create or update: the spinner is hidden, a toast
        // is shown and the screen closes.
        mViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }
        mCartCheckViewModel?.findCarListLiveData?.observe(this) { items ->
            setProgressVisible(false)
            initCart(items)
        }
        // Receives the plan and visitType read above.
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)

    }

    /**
     * Starts two independent loads: the form config for the mapped step, and the vehicle rows,
     * either from the saved record or from the server.
     */
    override fun initData() {
        mVisitMappingEntity?.run {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }
        if (hisData != null) {
            LogUtil.print("------------------update-------------------")
            try {
                // Any exception while reading the saved JSON lands in the empty catch, and then
                // initCart is not called for this record.
                val jsonObject = hisData!!.abstractDynamicTemplateModel!!
                // A record without detailList gives a null array, so initCart runs with an empty
                // list and no rows are shown.
                val array = jsonObject.asJsonObject.getAsJsonArray("detailList")
                val items = ArrayList<VisitCartItemEntity>()
                if (array != null) {
                    for (item in array) {
                        val itemObject = item.asJsonObject
                        val cartItem = VisitCartItemEntity()
                        cartItem.vehicleType = itemObject.get("vehicleType")?.asString
                        cartItem.vehicleModel = itemObject.get("vehicleModel")?.asString
                        cartItem.carNumber = itemObject.get("carNumber")?.asString
                        cartItem.fileCode = itemObject.get("carPicture")?.asString
                        cartItem.leaderName = itemObject.get("driver")?.asString
                        cartItem.phone = itemObject.get("driverPhone")?.asString
                        cartItem.inspectionResult = itemObject.get("inspectionResult")?.asString
                        items.add(cartItem)
                    }
                }
                initCart(items)
            } catch (e: Exception) {

            }
        } else {
            setProgressVisible(true)
            // A new visit asks for the client's car list; the result arrives through
            // findCarListLiveData.
            mCartCheckViewModel?.findCarList(mPlanVisitListItemEntity?.clientCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on to the form holder so its widgets can handle results they asked for.
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds all rows from scratch; a null list only clears the container.
     */
    private fun initCart(items: List<VisitCartItemEntity>?) {
        binding.configProductList.run {
            removeAllViews()
            if (items != null) {

                for (item in items) {
                    val holder = CartViewHolder.create(this)
                    // This tag is how the submit loop finds the holder behind each row.
                    holder.itemView.tag = holder
                    holder.bindData(item)
                    // Each tap fetches the sfa_visit_qualified dictionary again and opens the
                    // picker with the current label preselected; the choice sets the visible label
                    // to dictValue and the holder's data to dictCode, and only data is checked on
                    // submit.
                    holder?.resultViewHolder?.binding?.editType?.onClick {
                        setProgressVisible(true)
                        mViewModel.dictData("sfa_visit_qualified") {
                            setProgressVisible(false)
                            if (mSelectedPickerUtil == null) {
                                mSelectedPickerUtil = SelectedDictPickerUtil(requireContext())
                            }
                            mSelectedPickerUtil!!.setTitle("请选择稽查结果")
                            mSelectedPickerUtil!!.openSelect(
                                it,
                                holder?.resultViewHolder?.binding?.editType?.text?.toString()
                            ) { dictEntity ->
                                holder?.resultViewHolder?.binding?.editType?.text =
                                    dictEntity?.dictValue ?: ""
                                holder?.resultViewHolder?.data = dictEntity?.dictCode
                            }
                        }
                    }

                    // For a saved result code the dictionary is loaded to show its label; if no
                    // entry matches the code, data stays unset and submit will ask for a choice
                    // again.
                    if (!TextUtils.isEmpty(item.inspectionResult)) {
                        mViewModel.dictData("sfa_visit_qualified") {
                            for (d in it) {
                                if (TextUtils.equals(d.dictCode, item.inspectionResult)) {
                                    holder?.resultViewHolder?.binding?.editType?.text =
                                        d.dictValue ?: ""
                                    holder?.resultViewHolder?.data = d.dictCode
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * One vehicle row: read-only detail lines plus a selectable inspection result, built inside
     * the row's configChildList.
     */
    internal class CartViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Kept so submit can copy the vehicle fields back out.
         */
        var data: VisitCartItemEntity? = null

        /**
         * Replaced on every bindData; its data holds the chosen dictionary code, which submit
         * checks and sends.
         */
        var resultViewHolder: ChildInputSelectViewHolder? = null

        private val binding: ItemCartDataLayoutBinding = ItemCartDataLayoutBinding.bind(itemView)

        /**
         * Clears the child list, then adds five text lines with an empty string for each missing
         * value, a photo line and the result selector, in that order.
         */
        fun bindData(data: VisitCartItemEntity) {
            binding.configChildList.run {
                this@CartViewHolder.data = data
                removeAllViews()
                ChildStyle3ViewHolder.create(this).bindData("车辆类型", data.vehicleType ?: "")
                ChildStyle3ViewHolder.create(this).bindData("车辆型号", data.vehicleModel ?: "")
                ChildStyle3ViewHolder.create(this).bindData("车牌号", data.carNumber ?: "")
                ChildStyle3ViewHolder.create(this).bindData("司机", data.leaderName ?: "")
                ChildStyle3ViewHolder.create(this).bindData("司机电话", data.phone ?: "")
                // The photo line gets serviceImageUrl only when fileCode is non-empty; otherwise
                // it is bound with an empty list.
                if (!TextUtils.isEmpty(data.fileCode)) {
                    ChildStyleImageViewHolder.create(this).bindData("车辆照片", 3, Lists.newArrayList(data.serviceImageUrl()))
                } else {
                    ChildStyleImageViewHolder.create(this).bindData("车辆照片", 3, Lists.newArrayList())
                }
                resultViewHolder = ChildInputSelectViewHolder.create(this)
                resultViewHolder?.bindData(true, "稽查结果", "请选择稽查结果")
            }
        }

        companion object {
            fun create(viewGroup: ViewGroup): CartViewHolder {
                // Inflated with attachToRoot false and then added by hand, so the row ends up in
                // the container once and the holder keeps a direct reference to it.
                val holder = CartViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_cart_data_layout, viewGroup, false)
                )
                viewGroup.addView(holder.itemView)
                return holder
            }
        }
    }
}
