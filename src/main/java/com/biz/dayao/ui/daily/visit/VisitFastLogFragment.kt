/*
 * Shows a configurable form for one visit step, reading the visit, step mapping, step config and
 * an optional saved record as JSON from the host activity's intent. initData requests the step's
 * field config, and when it arrives the ConfigViewHolder builds the fields and applies any saved
 * values. Hidden fields are resolved through the custom-view callback into dataMap, which is
 * merged into the checked form values on submit. With no saved record the submit creates a visit,
 * otherwise it updates one, and a visit result shows a toast and closes the screen.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentQuestionChangeLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.ConfigViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VisitFastLogFragment : BaseLiveDataFragment<VisitViewModel>() {
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    private var mConfigViewHolder: ConfigViewHolder? = null
    lateinit var binding: FragmentQuestionChangeLayoutBinding
    /**
     * When false, the submit button is hidden and the flag is passed to the holder's initView.
     */
    private var isEdit = true
    /**
     * A non-null saved record switches submit to an update and supplies the form values and the
     * record id.
     */
    private var hisData: VisitStepStatusItemEntity? = null
    /**
     * Filled only while fields are built, so it holds just the hidden keys that the config lists.
     */
    private val dataMap = HashMap<String, Any?>()
    private var visitType: String? = null
    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        // A missing extra or a missing activity both give true, so the screen is editable by
        // default.
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true)?:true
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val json = activity?.intent?.getStringExtra("KEY_DATA")
        // An empty or absent KEY_DATA leaves hisData null, which later makes submit call
        // visitCreate.
        if (!TextUtils.isEmpty(json)) {
            hisData = Gson().fromJson<VisitStepStatusItemEntity>(json, object :
                TypeToken<VisitStepStatusItemEntity>() {}.type)
        }
        setTitle(mVisitMappingEntity?.stepName)
        binding = FragmentQuestionChangeLayoutBinding.bind(requireView())
        // The view model must also be a BaseUploadViewModel.
        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // Hidden fields are not shown; their values are filled in from the visit data instead
        mConfigViewHolder!!.setCustomView {
            // The callback returns true for fields it handles itself; any other widget code
            // returns false.
            var isCustom = true
            // Unknown field codes with this widget still return true but add nothing to dataMap.
            if (it.controllKey?.widgetCode=="simpleNotShowWidget") {
                when (it.fieldCode) {
                    "clientCode" -> {
                        dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                    }
                    "clientRoute" -> {
                        dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                    }
                    "latitude" -> {
                        dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                    }
                    "clientName" -> {
                        dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                    }
                    "longitude" -> {
                        dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                    }
                    "clientType" -> {
                       dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                    }
                    "stepBusinessCode" -> {
                        dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                    }
                    "dynamicFormCode" -> {
                        dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                    }
                    "dynamicKey" -> {
                        dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                    }
                    "stepFormOrNot" -> {
                        dataMap["stepFormOrNot"] = true
                    }
                    "visitType" -> {
                        dataMap["visitType"] = mVisitMappingEntity?.visitType
                    }
                    "visitRealName" -> {
                        dataMap["visitRealName"] = Global.instance().userInfo?.userName
                    }
                    "parentCode" -> {
                        // A saved record's findId becomes the submitted id, otherwise the plan
                        // visit id is used. parentCode always takes the plan visit id, so for a
                        // new record id and parentCode are equal.
                        dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                    }
                    else -> {}
                }
            } else {
                isCustom = false
            }
            isCustom
        }
        mViewModel.visitMappingConfigLiveData.observe(
            this
        ) {
            setProgressVisible(false)
            // Fields are built first and saved values from hisData are then applied to them.
            mConfigViewHolder?.initView(it.dynamicFields, isEdit)
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)
        }
        binding.btnSubmit.onClick {
            mConfigViewHolder?.check {
                // Hidden values are added after validation and replace any entry with the same
                // key.
                it.putAll(dataMap)
                setProgressVisible(true)
                if (hisData == null) {
                    mViewModel.visitCreate(it)
                } else {
                    mViewModel.visitUpdate(it)
                }
            }
        }
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }
        // Any emitted visit result counts as success and closes the screen.
        mViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)

    }


    override fun initData() {
        // Without a mapping entity, no config is requested and no fields are built.
        mVisitMappingEntity?.let {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(it.formCode, it.stepCode)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the holder's widgets can receive what they launched for.
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }


    override fun getLayout(): Int {
        return R.layout.fragment_question_change_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so mViewModel exists before initView and initData use it.
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)

    }
}
