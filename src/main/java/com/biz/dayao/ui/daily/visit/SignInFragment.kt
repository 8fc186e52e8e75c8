/*
 * Shows the sign-in step of a client visit: a form built from a dynamic field config, a header
 * card describing the client, and a location fix with its offset from the client's stored
 * coordinates. initView reads the intent extras, registers the LiveData observers and installs the
 * custom-widget hook, which puts hidden values, store info and the shared location map into
 * dataMap. initData wires the clicks and then requests the form config; its result feeds
 * ConfigViewHolder.initView, which is where the hook runs. On submit, the validated form values
 * are merged with dataMap and sent through visitCreate, whose success opens the step list and
 * closes this screen. initData uses binding, which initView assigns, so initView has to run first.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentSignInLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.work.customer.CustomerDetailFragment
import com.biz.dayao.ui.work.customer.TerminalDetailFragment
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.MapUtils
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for the sign-in step; the view model type is passed to the base class and instantiated in
 * onAttach.
 */
class SignInFragment : BaseLiveDataFragment<VisitViewModel>() {

    lateinit var binding: FragmentSignInLayoutBinding
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    var mConfigViewHolder: ConfigViewHolder? = null
    private var mQueryLocUtil: QueryLocUtil? = null
    private var visitType: String? = null
    private var filterVisit: String? = null
    /**
     * Metres between the client's stored coordinates and the latest device fix; it stays 0 until a
     * fix succeeds and is sent as offsetDistance.
     */
    var distance: Int = 0
    /**
     * ERP code shown as the dealer's tag; it stays empty until customerCustomerDetail returns.
     */
    private var erpCode: String = ""

    override fun getLayout(): Int = R.layout.fragment_sign_in_layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }



    /**
     * Holds values the form widgets do not collect; it is merged into the submitted map and
     * cleared in initView, so a rebuilt view starts empty.
     */
    val dataMap = hashMapOf<String, Any?>()

    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        filterVisit = activity?.intent?.getStringExtra("KEY_FILTER")
        dataMap.clear()
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM3")

        setTitle(mVisitMappingEntity?.stepName)
        binding = FragmentSignInLayoutBinding.bind(requireView())

        // Runs when the form config arrives. It adjusts fields before handing them to the holder.
        mViewModel.visitMappingConfigLiveData.observe(this@SignInFragment) {
            setProgressVisible(false)
            if (visitType != "audit" && visitType != "helpDefense") {
                if ("terminal" == mPlanVisitListItemEntity?.clientType) {
                    // For terminal visits outside audit and helpDefense, the current visit number
                    // decides the selfie rule: 1 or 15 makes selfiePicture required, while 2
                    // leaves it as configured.
                    mViewModel.visitNumberCurrent {
                        if (it == 1 || it == 15) {
                            mConfigViewHolder?.findByFieldCode("selfiePicture")?.required = true
                        }
                    }
                }
            }
            if ("dealer" == mPlanVisitListItemEntity?.clientType) {
                // For dealers, only the first doorPicture field is relabelled; if there is none,
                // nothing changes. The !! throws when the config has no field list.
                val first = it.dynamicFields!!.firstOrNull {
                    "doorPicture" == it.fieldCode
                }
                first?.fieldName = "签到照"
            }
            mConfigViewHolder?.initView(it.dynamicFields, true)
        }
        // Fires after visitCreate succeeds. It carries the same extras forward to the step list
        // and posts SignInEvent before finishing.
        mViewModel.visitLiveData.observe(this@SignInFragment) {
            setProgressVisible(false)
            ToastUtils.showLong("进店成功！")
            IntentBuilder.Builder()
                .putExtra("KEY_FILTER", filterVisit)
                .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                .putExtra("KEY_PARAM3", mVisitConfigEntity)
                .putExtra("KEY_TYPE", visitType)
                .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
            EventBus.getDefault().post(SignInEvent())
            finish()
        }
        mConfigViewHolder =
            ConfigViewHolder(binding.configList, mViewModel)
        // The hook returns true for the three widget codes handled below and false for every other
        // code, and that result goes back to ConfigViewHolder.
        mConfigViewHolder?.setCustomView { uiConfig ->
            var useSuper = true
            when (uiConfig.controllKey?.widgetCode) {
                "simpleNotShowWidget" -> {
                    // Hidden fields take their value from the intent entities or the user info,
                    // keyed by the field's own code. The !! throws if a hidden field has no code.
                    when (uiConfig.fieldCode) {
                        "stepFormOrNot" -> dataMap[uiConfig.fieldCode!!] = true
                        "visitType" -> dataMap[uiConfig.fieldCode!!] =
                            mVisitMappingEntity?.visitType
                        "parentCode" -> {
                            dataMap[uiConfig.fieldCode!!] = mPlanVisitListItemEntity?.id
                            // parentCode also sets the "id" key to the same plan id.
                            dataMap["id"] = mPlanVisitListItemEntity?.id
                        }

                        "clientCode" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.clientCode
                        "clientName" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.clientName
                        "clientType" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.clientType
                        "clientRoute" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.clientRoute
                        "visitRealName" -> dataMap[uiConfig.fieldCode!!] =
                            Global.instance().getUserInfo()?.userName
                        "longitude" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.longitude
                        "latitude" -> dataMap[uiConfig.fieldCode!!] =
                            mPlanVisitListItemEntity?.latitude
                        "stepBusinessCode" -> dataMap[uiConfig.fieldCode!!] =
                            mVisitConfigEntity?.stepBusinessCode
                        "dynamicFormCode" -> dataMap[uiConfig.fieldCode!!] =
                            mVisitMappingEntity?.formCode
                        "dynamicKey" -> dataMap[uiConfig.fieldCode!!] =
                            mVisitMappingEntity?.stepCode
                    }
                }
                "simpleStoreWidget" -> {
                    binding.cardUser.visibility = View.VISIBLE
                    if (mPlanVisitListItemEntity != null) {
                        val replyItem = mPlanVisitListItemEntity!!
                        val key = uiConfig.fieldCode ?: ""
                        // Store details are nested under the widget's field code, falling back to
                        // the "" key when the code is null.
                        dataMap[key] = hashMapOf<String, Any?>().apply {
                            this["storeName"] = replyItem.clientName
                            this["storeCode"] = replyItem.clientCode
                            this["storeType"] = replyItem.clientType

                        }
                    }
                }
                "simpleLocationWidget" -> {
                    binding.cardAddress.visibility = View.VISIBLE
                    // dataMap keeps a reference to locationMap, not a copy, so a fix written there
                    // later by queryLocation appears in the submission without being put again.
                    dataMap[uiConfig.fieldCode ?: ""] = locationMap
                    locationMap.clear()
                    queryLocation()
                }
                else -> useSuper = false
            }
            useSuper
        }

        // Address editing opens the terminal edit screen. The branches below hide the button for
        // dealers and for market or review managers.
        binding.btnEditAddress.onClick {
            IntentBuilder.Builder()
                .putExtra("KEY_ID", mPlanVisitListItemEntity?.clientCode)
                .startParentActivity(requireActivity(), TerminalDetailEditFragment::class.java)
        }
        // The header click goes to customer detail for dealers and to terminal detail for ordinary
        // users. Managers get no header click.
        if ("dealer" == mPlanVisitListItemEntity?.clientType) {
            binding.btnEditAddress.visibility = View.GONE
            binding.userLayout.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_ID", mPlanVisitListItemEntity?.clientCode)
                    .startParentActivity(requireActivity(), CustomerDetailFragment::class.java)
            }
        } else if (Global.instance().roleMarketManager() || Global.instance().roleReviewManager()) {
            binding.btnEditAddress.visibility = View.GONE
        } else {
            binding.btnEditAddress.visibility = View.VISIBLE
            binding.userLayout.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_DATA", mPlanVisitListItemEntity?.clientCode)
                    .startParentActivity(requireActivity(), TerminalDetailFragment::class.java)
            }
        }
        // Each dictionary load redraws the header, so the status label appears once its dictionary
        // is in mapStatus, whichever call returns first.
        mViewModel.dictData("mdm_terminal_level") {
            setLevelDictList(it)
            setUserData()
        }
        mViewModel.dictData("mdm_terminal_status") {
            setStatusDictList(it)
            setUserData()
        }
        if ("dealer" == mPlanVisitListItemEntity?.clientType) {
            // Dealer detail supplies erpCode, then redraws the header so the code label is filled
            // in.
            mViewModel.customerCustomerDetail(mPlanVisitListItemEntity!!.clientCode) {
                if (it != null) {
                    erpCode = it.erpCode!!
                }
                setUserData()
            }
        }
    }

    /**
     * Rebuilds the whole header card on every call, so repeated calls from the async loads replace
     * the earlier content rather than add to it.
     */
    private fun setUserData() {
        binding.cardUser.visibility = View.VISIBLE
        mPlanVisitListItemEntity?.also {
            binding.userName.text = it.clientName ?: ""
            val simplifySpanBuild = SimplifySpanBuild()
            if (!TextUtils.isEmpty(it.terminalStatus)) {
                // The status label is added only when the dictionary knows the code. A call made
                // before the dictionary arrives shows no status.
                if (mapStatus.containsKey(it.terminalStatus)) {
                    val value = mapStatus[it.terminalStatus] ?: ""
                    simplifySpanBuild.append(
                        SpecialLabelUnit(
                            value,
                            requireContext().resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(requireContext(), 10f),
                            requireContext().resources.getColor(R.color.color_201556AD)
                        ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                            .setPadding(Utils.dip2px(requireContext(), 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    simplifySpanBuild.append("|")
                }
            }
            // The code label shows erpCode for dealers and clientCode for others, the latter only
            // if non-empty. Each label is followed by "|".
            if ("dealer" == mPlanVisitListItemEntity?.clientType) {
                simplifySpanBuild.append(
                    SpecialLabelUnit(
                        erpCode,
                        requireContext().resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10f),
                        requireContext().resources.getColor(R.color.color_20FF7700)
                    ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                        .setPadding(Utils.dip2px(requireContext(), 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                simplifySpanBuild.append("|")
            } else if (!TextUtils.isEmpty(it.clientCode)) {
                simplifySpanBuild.append(
                    SpecialLabelUnit(
                        it.clientCode.toString(),
                        requireContext().resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10f),
                        requireContext().resources.getColor(R.color.color_20FF7700)
                    ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                        .setPadding(Utils.dip2px(requireContext(), 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                simplifySpanBuild.append("|")
            }
            binding.tagText?.setTextColor(Color.TRANSPARENT)
            binding.tagText.text = simplifySpanBuild.build()

            if ("terminal" == mPlanVisitListItemEntity?.clientType) {
                binding.userIcon.visibility = View.VISIBLE
                binding.managerUser.text = "业务员：${it.visitRealName ?: ""}"
                // The initial visitRealName text is replaced by the supplier names, de-duplicated
                // through a set and joined with "、". For example, A, A and B give two names, in
                // set order.
                mViewModel.terminalDetail(mPlanVisitListItemEntity?.clientCode) {
                    val names = hashSetOf<String>()
                    it?.supplys?.forEach {
                        names.add(it?.fullName ?: "")
                    }
                    binding.managerUser.text = "业务员：${names.joinToString("、")}"
                }
            } else {
                binding.userIcon.visibility = View.GONE
                binding.managerUser.text = "授权渠道："
                // The channel line keeps only its prefix unless a dictionary entry's code equals
                // the client's channel.
                mViewModel.dictData("customer_channel_erp") {
                    it.forEach { dict ->
                        if (TextUtils.equals(dict.dictCode, mPlanVisitListItemEntity?.channel)) {
                            binding.managerUser.text =
                                "授权渠道：" + (dict.dictValue ?: "")
                        }
                    }
                }
            }
            // Loads the shop image with a circle crop, using the default logo while it loads or
            // when the path is empty.
            binding.userIcon.run {
                Glide.with(this)
                    .load(it.shopImagePath ?: "")
                    .placeholder(R.mipmap.icon_client_logo)
                    .apply(RequestOptions().circleCrop()).into(this)
            }
        }
        if ("dealer" == mPlanVisitListItemEntity?.clientType) {
            binding.iconSignText.text = "拜访"
        }
    }

    /**
     * Creates the locator on first use and reuses it. Progress is shown until the callback
     * returns.
     */
    private fun queryLocation() {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }
        setProgressVisible(true)
        mQueryLocUtil!!.queryLoc {
            setProgressVisible(false)
            binding.address.text = it.address
            // A null plan entity or a failed distance call is caught here: the offset text is
            // cleared and distance keeps its previous value.
            try {
                distance = MapUtils.getDistance(
                    mPlanVisitListItemEntity!!.latitude,
                    mPlanVisitListItemEntity!!.longitude,
                    it.latitude,
                    it.longitude
                )
                binding.deviationText.text = "偏移${distance.getNonNullString()}米"
            } catch (e: Exception) {
                binding.deviationText.text = ""
            }
            // Clearing first makes each refresh replace the old fix rather than merge with it.
            locationMap.clear()
            locationMap["clockPlace"] = it.address//打卡地点
            locationMap["clockLatitude"] = it.latitude//打卡纬度
            locationMap["clockLongitude"] = it.longitude//打卡经度
            locationMap["clockAccuracy"] = it.accuracy//打卡精度
            // Runs after every successful fix, passing the plan entity and visit type.
            mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
        }
    }

    /**
     * Sets the default avatar and an empty address, so submit is blocked until a fix fills the
     * address.
     */
    override fun initData() {
        binding.userIcon.run {
            Glide.with(this)
                .load(R.mipmap.icon_client_logo)
                .apply(RequestOptions().circleCrop()).into(this)
        }
        binding.address.text = ""
        binding.warningLayout.onClick {
            IntentBuilder.Builder()
                .putExtra("KEY_ID", mPlanVisitListItemEntity?.clientCode)
                .putExtra("KEY_DATA", mPlanVisitListItemEntity?.id)
                .putExtra("KEY_TYPE", visitType)
                .startParentActivity(requireActivity(), ErrorSubmitFragment::class.java)
        }
        // The warning entry is hidden for review managers and for every non-terminal client.
        if (Global.instance().roleReviewManager()) {
            binding.warningLayout.visibility = View.GONE
        } else {
            if ("terminal" != mPlanVisitListItemEntity?.clientType) {
                binding.warningLayout.visibility = View.GONE
            }
        }
        binding.iconRefresh.onClick {
            queryLocation()
        }
        binding.iconSign.onClick {
            mConfigViewHolder?.check {
                // When the location card is visible (a location widget exists) but no address has
                // arrived, submission stops with a toast.
                if (binding.cardAddress.visibility == View.VISIBLE && TextUtils.isEmpty(
                        binding.address.text.trim()
                    )
                ) {
                    ToastUtils.showLong("请刷新定位信息")
                    return@check
                }
                // putAll runs after the form values are collected, so dataMap entries overwrite
                // any form value with the same key. A form "id", for instance, is replaced by the
                // plan id.
                dataMap["offsetDistance"] = distance
                it.putAll(dataMap)
                LogUtil.print(GsonUtil.toJson(it))
                mViewModel.visitCreate(it)
            }
        }

        // The config request comes last, after the click handlers exist. Without a mapping entity,
        // no form is loaded.
        mVisitMappingEntity?.also {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(it.formCode, it.stepCode)
        }
    }

    private val locationMap = hashMapOf<String, Any?>()
    var mapStatus = hashMapOf<String, String>()
    var mapLevel = hashMapOf<String, String>()

    /**
     * Null codes or values become "". When codes repeat, the last entry wins.
     */
    fun setStatusDictList(list: List<DictEntity>?) {
        mapStatus.clear()
        list?.forEach {
            mapStatus.put(it.dictCode ?: "", it.dictValue ?: "")
        }
    }

    fun setLevelDictList(list: List<DictEntity>?) {
        mapLevel.clear()
        list?.forEach {
            mapLevel.put(it.dictCode ?: "", it.dictValue ?: "")
        }
    }

    /**
     * Releases the locator created lazily by queryLocation.
     */
    override fun onDestroy() {
        super.onDestroy()
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Passes every activity result on to the config holder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When an ErrorSubmitEvent is delivered, it is handled on the main thread and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ErrorSubmitEvent) {
        finish()
    }

}
