/*
 * Runs the sign-out (leave-store) step of a client visit: the plan item, step mapping and step
 * config are read from the host activity's intent, and the step's dynamic form config is requested
 * from VisitViewModel and rendered through ConfigViewHolder. Hidden, store and location widgets
 * are taken over by a custom-view callback that fills dataMap instead of drawing inputs. A
 * location fix from QueryLocUtil goes into a shared locationMap. On the sign-out button, the
 * collected form values are merged with dataMap and sent with visitCreate, and the success
 * observer posts SignOutEvent and closes the screen. binding and mConfigViewHolder are assigned in
 * initView and then used by initData, so initView must run first.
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
import com.biz.dayao.databinding.FragmentSignOutLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

/**
 * 客户签退
 */
class SignOutFragment  : BaseLiveDataFragment<VisitViewModel>() {

    /**
     * Bound in initView to the already-inflated root view; because it is lateinit, touching it
     * before initView throws.
     */
    lateinit var binding: FragmentSignOutLayoutBinding


    /**
     * Stays null until initView creates it, so the safe calls on it made before then do nothing.
     */
    private var mConfigViewHolder: ConfigViewHolder? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    private var mQueryLocUtil: QueryLocUtil? = null
    private var visitType: String? = null
    var mVisitConfigEntity: VisitConfigEntity? = null

    /**
     * Values for hidden and custom-handled fields, keyed by field code; putAll at submit copies
     * them over the form's own entries, so a key present in both takes the dataMap value.
     */
    private var dataMap = HashMap<String, Any?>()

    /**
     * The same instance is stored in dataMap under the location field's code, so queryLocation
     * refreshes the submitted location by mutating this map in place.
     */
    private var locationMap = HashMap<String, Any?>()

    // 终端状态
    var mapStatus = HashMap<String, String>()
    // 终端层级
    var mapLevel = HashMap<String, String>()

    /**
     * Rebuilds the status code-to-label map from scratch; a null list leaves it empty, null codes
     * or values become "", and for a duplicate code the later entry wins.
     */
    fun setStatusDictList(list: List<DictEntity>?) {
        mapStatus.clear()
        list?.forEach {
            mapStatus[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    /**
     * Same rebuild as the status map, for terminal levels.
     */
    fun setLevelDictList(list: List<DictEntity>?) {
        mapLevel.clear()
        list?.forEach {
            mapLevel[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null

    override fun getLayout(): Int {
        return R.layout.fragment_sign_out_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        dataMap.clear()
        // The type and the three parcelables come from the hosting activity's intent extras; any
        // may be null, and later code tolerates that through safe calls.
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra<PlanVisitListItemEntity?>("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra<VisitMappingEntity?>("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra<VisitConfigEntity?>("KEY_PARAM3")

        setTitle(mVisitMappingEntity?.stepName)

        binding = FragmentSignOutLayoutBinding.bind(requireView())
        val visitMappingConfigLiveData = mViewModel.visitMappingConfigLiveData
        // Config arrives after visitMappingConfig in initData; it hides that call's progress and
        // builds the dynamic fields in edit mode.
        visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            mConfigViewHolder?.initView(it.dynamicFields, true)

        }


        // Fires after visitCreate succeeds; listeners of SignOutEvent are told before the activity
        // finishes.
        mViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("离店成功！")

            EventBus.getDefault().post(SignOutEvent())
            finish()
        }

        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // 返回 true 表示该控件由本页面自行处理
        mConfigViewHolder?.setCustomView {
            // Any widget code not listed returns false and is left to ConfigViewHolder's default
            // rendering.
            when (it.controllKey?.widgetCode) {
                "simpleNotShowWidget" -> {
                    // 签到接口不展示字段
                    when (it.fieldCode) {
                        "stepFormOrNot" -> {// 是否表单步骤
                            // Unrecognised field codes under this widget still return true, so
                            // they are neither shown nor added to dataMap.
                            dataMap["stepFormOrNot"] = true
                        }

                        "dynamicKey" -> {// 动态列表编码
                            dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                        }

                        "dynamicFormCode" -> {
                            // 表单的编号
                            dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                        }

                        "stepBusinessCode" -> {// 业务编号
                            dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                        }

                        "visitRealName" -> {
                            dataMap["visitRealName"] = Global.instance().userInfo?.userName
                        }

                        "parentCode" -> { //父级id
                            // The plan item id is written twice, as the record id and as its
                            // parent code.
                            dataMap["id"] = mPlanVisitListItemEntity?.id
                            dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                        }

                        "clientCode" -> {// 终端编码
                            dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                        }

                        "clientName" -> {// 终端名称
                            dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                        }

                        "clientType" -> {// 终端类型
                            dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                        }

                        "clientRoute" -> {// 路线编号
                            dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                        }
                        "longitude" -> {// longitude
                            dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                        }
                        "latitude" -> {// 纬度
                            dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                        }

                        "visitType" -> {// 步骤类型
                            dataMap["visitType"] = mVisitMappingEntity?.visitType
                        }
                    }
                    // Returning true means none of these fields get a visible input.
                    true
                }

                "simpleStoreWidget" -> {
                    // The header card is shown here too, though setUserData also draws its name
                    // and labels once the dictionaries load.
                    binding.cardUser.visibility = View.VISIBLE
                    // 组装 终端数据
                    binding.run {
                        mPlanVisitListItemEntity?.apply {
                            userName.text = clientName ?: ""
                            val build = SimplifySpanBuild()
                            // Each tag becomes an orange rounded label followed by a "|"
                            // separator; null descriptions show as empty labels.
                            mPlanVisitListItemEntity?.tagList?.forEach {
                                build.append(
                                    SpecialLabelUnit(
                                        it.tagDescription ?: "",
                                        resources.getColor(R.color.color_FF7700),
                                        Utils.dip2px(requireContext(), 10f),
                                        resources.getColor(R.color.color_20FF7700)
                                    )
                                        .setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                                        .setPadding(Utils.dip2px(requireContext(), 2f))
                                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                                )
                                build.append("|")
                            }
                            // The store field is submitted as a nested map of name, code and type;
                            // a null field code files it under "".
                            dataMap[it.fieldCode ?: ""] = hashMapOf<String, Any?>(
                                "storeName" to clientName,
                                "storeCode" to clientCode,
                                "storeType" to clientType
                            )

                        }

                    }
                    true
                }

                "simpleLocationWidget" -> {
                    binding.cardAddress.visibility = View.VISIBLE

                    // The map reference is inserted first and then emptied, so until a fix arrives
                    // the location field submits an empty map.
                    dataMap[it.fieldCode ?: ""] = locationMap
                    locationMap.clear()

                    queryLocation()
                    true
                }

                else -> false
            }
        }

        // For the "helpDefense" visit type the button reads as ending an assisted visit instead of
        // signing out.
        if ("helpDefense" == visitType) {
            binding.iconSignText.text = "协访结束"
        }
        // 查询终端层级
        mViewModel.dictData("mdm_terminal_level") {
            setLevelDictList(it)
            setUserData()
        }

        // 查询终端状态
        mViewModel.dictData("mdm_terminal_status") {
            setStatusDictList(it)
            setUserData()
        }

        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)


    }

    // 设置终端数据
    private fun setUserData() {
        // Builds the header label line from the current status map and the plan item, then fills
        // the manager line in one of two ways depending on client type.
        binding.cardUser.visibility = View.VISIBLE

        // 组装 终端数据
        binding.run {
            mPlanVisitListItemEntity?.apply {
                userName.text = clientName ?: ""
                val build = SimplifySpanBuild()

                // 设置状态
                if (!TextUtils.isEmpty(terminalStatus) && mapStatus.containsKey(terminalStatus)) {
                    build.append(
                        SpecialLabelUnit(
                            mapStatus[terminalStatus] ?: "",
                            requireContext().resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(requireContext(), 10f),
                            requireContext().resources.getColor(R.color.color_201556AD)
                        )
                            .setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                            .setPadding(Utils.dip2px(requireContext(), 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    build.append("|")

                }

                // 设置编号
                if (!TextUtils.isEmpty(clientCode)) {
                    build.append(
                        SpecialLabelUnit(
                            clientCode.toString(),
                            requireContext().resources.getColor(R.color.color_FF7700),
                            Utils.dip2px(requireContext(), 10f),
                            requireContext().resources.getColor(R.color.color_20FF7700)
                        ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                            .setPadding(Utils.dip2px(requireContext(), 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    build.append("|")
                }

                // 设置标签


                binding.tagText?.setTextColor(Color.TRANSPARENT)

                binding.tagText.text = build.build()


                // Only "terminal" clients get an avatar and a salesperson line; every other type
                // shows its authorised channel instead.
                if ("terminal" == mPlanVisitListItemEntity?.clientType) {
                    binding.userIcon.visibility = View.VISIBLE
                    // 终端头像
                    Glide.with(binding.userIcon)
                        .load(mPlanVisitListItemEntity?.shopImagePath ?: "")
                        .placeholder(R.mipmap.icon_client_logo)
                        .apply(RequestOptions().circleCrop())
                        .into(binding.userIcon)

                    // 设置业务员
                    binding.managerUser.text = "业务员：" + (visitRealName ?: "")
                    // The salesperson line first shows visitRealName and is replaced once terminal
                    // details return.
                    mViewModel.terminalDetail(mPlanVisitListItemEntity?.clientCode) {
                        // 多个业务员名称用顿号隔开，在 supplys 数组中获取
                        val set = HashSet<String>()
                        // A HashSet drops duplicate names, so ["A","B","A"] yields "A、B"; the set
                        // does not keep the order of supplys, and null names become "" entries.
                        it?.supplys?.forEach {
                            set.add(it?.fullName ?: "")
                        }
                        var supplyName = ""
                        set.forEachIndexed { i, it ->
                            supplyName += if (i != 0) {
                                "、$it"
                            } else {
                                "$it"
                            }
                        }

                        binding.managerUser.text = "业务员：${supplyName}"
                    }

                } else {
                    binding.userIcon.visibility = View.GONE
                    // 设置授权渠道
                    binding.managerUser.text = "授权渠道："
                    // If no channel code matches, the text stays at the bare "授权渠道：" prefix; if
                    // several match, the last one wins.
                    mViewModel.dictData("customer_channel_erp") {
                        it.forEach { dict ->
                            if (TextUtils.equals(dict.dictCode, mPlanVisitListItemEntity?.channel)) {
                                binding.managerUser.text = "授权渠道：" + (dict.dictValue ?: "")
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initData() {
        // Shows the placeholder logo until setUserData loads the shop image.
        Glide.with(binding.userIcon)
            .load(R.mipmap.icon_client_logo)
            .apply(RequestOptions().circleCrop())
            .into(binding.userIcon)

        binding.address.text = ""
        // Lets the user retry the location fix; each success replaces the address text and
        // locationMap contents.
        binding.iconRefresh.onClick {
            queryLocation()
        }

        // 签退点击
        binding.iconSign.onClick {
            setProgressVisible(true)
            // The lambda receives the map of collected form values; progress is shown before the
            // check so the submit path must hide it on every exit.
            mConfigViewHolder?.check {
                // The address is required only when a location widget made its card visible; a
                // blank address aborts without submitting.
                if (binding.cardAddress.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(binding.address.text.trim())) {
                        setProgressVisible(false)
                        ToastUtils.showLong("请刷新定位信息")
                        return@check
                    }
                }
                // Hidden-field and location values are merged last, so they win over same-named
                // form entries.
                it.putAll(dataMap)

                LogUtil.print(GsonUtil.toJson(it))
                mViewModel.visitCreate(it)

            }
        }

        // Without a step mapping no config is requested, and the form stays empty.
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }
    }

    /**
     * The location helper is created lazily once and reused by later refreshes.
     */
    private fun queryLocation() {
        // 查询定位
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }
        setProgressVisible(true)
        mQueryLocUtil?.queryLoc { loc ->
            setProgressVisible(false)
            // 查询定位成功
            binding.address.text = loc.address


            // Old keys are cleared before the new fix is written, so a stale fix never mixes with
            // the new one.
            locationMap.clear()
            //填充 打卡地址
            locationMap["clockPlace"] = loc.address

            //填充 打卡经纬度坐标
            locationMap["clockLatitude"] = loc.latitude
            locationMap["clockLongitude"] = loc.longitude
            locationMap["clockAccuracy"] = loc.accuracy // 定位精度
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location helper together with the fragment.
        mQueryLocUtil?.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results so config widgets that started another screen can receive the
        // reply.
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
