/*
 * Shows one visit step form in which the user leaves a client's store, and reports success back to
 * the rest of the app. initView reads the plan item, the mapping and config entities and an
 * optional history JSON from the host activity's intent. It then registers observers and installs
 * a custom-view callback on ConfigViewHolder. initData asks VisitViewModel for the form config,
 * and the config observer builds the form and prefills it from the history. Dictionary lookups
 * fill mapStatus and mapLevel and redraw the client card. A visitLiveData emission shows a toast,
 * posts SignOutEvent and finishes.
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
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class SignOutDetailFragment : BaseLiveDataFragment<VisitViewModel>() {
    /**
     * Values keyed by field code, gathered by the custom-view callback for widgets the fragment
     * handles itself.
     */
    private val dataMap = HashMap<String, Any?>()
    /**
     * For a simpleLocationWidget this same map instance is put into dataMap, so later writes to
     * locationMap also show up there.
     */
    private val locationMap = HashMap<String, Any>()
    private var mConfigViewHolder: ConfigViewHolder? = null
    private var mQueryLocUtil: QueryLocUtil? = null
    private var visitType: String? = null
    /**
     * Parsed from the KEY_DATA extra; it prefills both the dynamic form and the address text.
     */
    private var hisData: VisitStepStatusItemEntity? = null

    // 业务流程传递参数
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Maps dictCode to dictValue. A null code or value is stored as an empty string, so several
     * null codes share one entry and the last one wins.
     */
    var mapStatus = HashMap<String, String>()
    var mapLevel = HashMap<String, String>()

    /**
     * Clears the map first, so each call replaces the previous dictionary instead of merging with
     * it. A null list leaves the map empty.
     */
    fun setStatusDictList(list: List<DictEntity>?) {
        mapStatus.clear()
        if (list != null) {
            for (entity in list) {
                mapStatus[entity.dictCode ?: ""] = entity.dictValue ?: ""
            }
        }
    }

    fun setLevelDictList(list: List<DictEntity>?) {
        mapLevel.clear()
        if (list != null) {
            for (entity in list) {
                mapLevel[entity.dictCode ?: ""] = entity.dictValue ?: ""
            }
        }
    }

    lateinit var binding: FragmentSignOutLayoutBinding
    /**
     * The view model is created in onAttach, which the fragment lifecycle runs before the view
     * exists, so mViewModel is ready when initView registers observers on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        dataMap.clear()
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val strHisData = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(strHisData)) {
            // Parsed only for a non-empty extra. A string that is not valid JSON for this type
            // makes Gson throw here.
            hisData = Gson().fromJson<VisitStepStatusItemEntity>(strHisData, object : TypeToken<VisitStepStatusItemEntity>() {}.type)
        }
        this.setTitle(mVisitMappingEntity?.stepName)

        // Binds to the already inflated view, so this must run after the view is created, and
        // getLayout must return the matching layout.
        binding = FragmentSignOutLayoutBinding.bind(requireView())

        // Builds the form from the returned dynamic fields and then applies the history values.
        // The non-null assertion relies on the holder created further down in this method before
        // any config arrives.
        mViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            mConfigViewHolder?.initView(it.dynamicFields, false)
            mConfigViewHolder!!.setData(hisData?.abstractDynamicTemplateModel)
        }

        // A successful visit submission hides progress, notifies listeners through EventBus and
        // closes the screen.
        mViewModel.visitLiveData.observe(this, {

            setProgressVisible(false)
            ToastUtils.showLong("离店成功！")
            EventBus.getDefault().post(SignOutEvent())
            finish()
        })
        // The callback returns true when the fragment has handled a widget itself and false to
        // leave it to the holder. For example, a simpleLocationWidget returns true, while any
        // other widget code returns false.
        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        mConfigViewHolder!!.setCustomView { it ->
            var flag = false
            when (it.controllKey?.widgetCode) {
                "simpleNotShowWidget" -> {
                    it.fieldCode?.let {
                        when (it) {
                            "dynamicFormCode" -> {
                                dataMap[it] = mVisitMappingEntity?.formCode
                            }
                            "dynamicKey" -> {
                                dataMap[it] = mVisitMappingEntity?.stepCode
                            }
                            "stepBusinessCode" -> {
                                dataMap[it] = mVisitConfigEntity?.stepBusinessCode
                            }
                            "stepFormOrNot" -> {
                                dataMap[it] = true
                            }
                            "clientCode" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.clientCode
                            }
                            "clientName" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.clientName
                            }
                            "visitType" -> {
                                dataMap[it] = mVisitMappingEntity?.visitType
                            }
                            "visitRealName" -> {
                                dataMap[it] = Global.instance().userInfo?.userName
                            }
                            "parentCode" -> {
                                // The plan item id is written under both "id" and "parentCode".
                                dataMap["id"] = mPlanVisitListItemEntity?.id
                                dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                            }
                            "longitude" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.longitude
                            }
                            "latitude" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.latitude
                            }
                            "clientType" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.clientType
                            }
                            "clientRoute" -> {
                                dataMap[it] = mPlanVisitListItemEntity?.clientRoute
                            }
                            else -> {

                            }
                        }
                    }
                    flag = true
                }

                "simpleStoreWidget" -> {
                    binding.cardUser.visibility = View.VISIBLE
                    mPlanVisitListItemEntity?.apply {
                        binding.userName.text = clientName ?: ""
                        val mBuild = SimplifySpanBuild()
                        tagList?.forEach {
                            mBuild.append(
                                SpecialLabelUnit(
                                    it.tagDescription ?: "",
                                    resources.getColor(R.color.color_FF7700),
                                    Utils.dip2px(requireContext(), 10F),
                                    resources.getColor(R.color.color_20FF7700)
                                ).setLabelBgRadius(Utils.dip2px(requireContext(), 2F))
                                    .setPadding(Utils.dip2px(requireContext(), 2F))
                                    .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                            )
                            mBuild.append("|")
                        }
                        // The store widget is saved as a small map of name, code and type. If the
                        // plan item is null, the card is still shown and true is returned, but
                        // nothing is stored.
                        dataMap[it.fieldCode ?: ""] = hashMapOf(
                            "storeName" to clientName,
                            "storeCode" to clientCode,
                            "storeType" to clientType
                        )

                    }
                    flag = true
                }

                "simpleLocationWidget" -> {
                    binding.cardAddress.visibility = View.VISIBLE
                    dataMap[it.fieldCode ?: ""] = locationMap
                    // The map is cleared after being stored, so dataMap for this field starts out
                    // empty whatever was in it before.
                    locationMap.clear()
                    flag = true
                }
                else -> {
                }
            }
            flag

        }

        // Both dictionary callbacks redraw the card, so it is drawn up to twice. Each draw uses
        // whichever maps are filled by then.
        mViewModel.dictData("mdm_terminal_level") {
            setLevelDictList(it)
            setUserData()
        }
        mViewModel.dictData("mdm_terminal_status") {
            setStatusDictList(it)
            setUserData()
        }
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)


    }

    /**
     * Draws the client card from the plan item. A status label appears only when terminalStatus is
     * non-empty and found in mapStatus. A client-code label appears whenever clientCode is
     * non-empty. For example, status "A" mapped to "Active" with code "C01" gives the labels
     * Active and C01, each followed by "|".
     */
    private fun setUserData() {
        binding.cardUser.visibility = View.VISIBLE
        mPlanVisitListItemEntity?.apply {
            binding.userName.text = clientName ?: ""

            val mBuild = SimplifySpanBuild()
            if (!TextUtils.isEmpty(terminalStatus)) {
                if (mapStatus.containsKey(terminalStatus)) {
                    mBuild.append(
                        SpecialLabelUnit(
                            mapStatus[terminalStatus] ?: "",
                            requireContext().resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(requireContext(), 10F),
                            requireContext().resources.getColor(R.color.color_201556AD)
                        ).setLabelBgRadius(Utils.dip2px(requireContext(), 2F))
                            .setPadding(Utils.dip2px(requireContext(), 2F))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    mBuild.append("|")
                }
            }
            if (!TextUtils.isEmpty(clientCode)) {
                mBuild.append(
                    SpecialLabelUnit(
                        clientCode,
                        requireContext().resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10F),
                        requireContext().resources.getColor(R.color.color_20FF7700)
                    ).setLabelBgRadius(Utils.dip2px(requireContext(), 2F))
                        .setPadding(Utils.dip2px(requireContext(), 2F))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                mBuild.append("|")
            }
            binding.tagText.apply {
                // Transparent text colour hides the plain "|" separators, while the label units
                // draw with their own colours.
                setTextColor(Color.TRANSPARENT)
            }
            binding.tagText.text = mBuild.build()
            // Terminal clients get a loaded avatar and a salesperson line. All other client types
            // hide the icon and show an authorised channel line instead.
            if ("terminal" == clientType) {
                binding.userIcon.visibility = View.VISIBLE
                Glide.with(binding.userIcon).load(shopImagePath.orEmpty())
                    .placeholder(R.mipmap.icon_client_logo)
                    .apply(RequestOptions().circleCrop()).into(binding.userIcon)
                binding.managerUser.text = "业务员：${visitRealName ?: ""}"
                // The first text uses visitRealName and is replaced once the terminal detail
                // returns. A HashSet drops duplicate supplier names, so "A", "A", "B" joins to
                // "A、B" in set order. A null name adds an empty entry.
                mViewModel.terminalDetail(clientCode) { list ->
                    val set = HashSet<String>()
                    list?.supplys?.forEach {
                        set.add(it?.fullName ?: "")
                    }
                    var resultName = set.joinToString("、")
                    binding.managerUser.text = "业务员：${resultName}"
                }
            } else {
                binding.userIcon.visibility = View.GONE
                binding.managerUser.text = "授权渠道："
                // The label stays at its bare prefix when no dictionary code matches the plan
                // item's channel. If several codes match, the last one wins.
                mViewModel.dictData("customer_channel_erp") { it ->
                    it.forEach {
                        if (TextUtils.equals(it.dictCode, mPlanVisitListItemEntity?.channel))
                            binding.managerUser.text = "授权渠道：${it.dictValue ?: ""}"

                    }
                }
            }


        }

    }

    /**
     * Resets the card to a placeholder avatar and an empty address and hides the sign icons. When
     * a mapping entity is present, it shows progress and requests the form config, which the
     * observer in initView handles. History is applied last.
     */
    override fun initData() {
        Glide.with(binding!!.userIcon).load(R.mipmap.icon_client_logo)
            .apply(RequestOptions().circleCrop()).into(binding.userIcon)
        binding.address.text = ""
        binding.iconRefresh.visibility = View.GONE
        binding.iconSign.visibility = View.GONE
        binding.iconSignText.visibility = View.GONE
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }

        loadHisData()
    }


    /**
     * Does nothing without history. Otherwise it reads locInfo.clockPlace from the stored template
     * model. A missing key along the path yields an empty address through the safe calls.
     */
    private fun loadHisData() {
        hisData ?: return
        binding.address.text =
            hisData?.abstractDynamicTemplateModel?.asJsonObject?.get("locInfo")?.asJsonObject?.get("clockPlace")?.asString
                ?: ""
    }



    override fun onDestroy() {
        super.onDestroy()
         mQueryLocUtil?.onDestroyView()
    }

    /**
     * Forwards results to the config holder, so form widgets that started another activity receive
     * their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This layout has to be the one FragmentSignOutLayoutBinding was generated from, since
     * initView binds the view with that class.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_sign_out_layout
    }


}
