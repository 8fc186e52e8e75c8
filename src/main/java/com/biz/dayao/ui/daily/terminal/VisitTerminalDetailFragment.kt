/*
 * Shows one terminal visit step: it loads the step's dynamic form together with the terminal's
 * basic info, report, tag and freezer panels, and submits the filled form. Launch extras are read
 * in initView, the view models are created in onAttach, and initData then requests the form config
 * and fills the client header, so initView must run before initData because it binds the layout.
 * The form's hidden fields are filled from the visit context into dataMap, and the inspection
 * result is kept apart in inspectionResult. On submit both are merged into the checked form
 * values, which are sent as a create when there is no saved record and as an update otherwise.
 */
package com.biz.dayao.ui.daily.terminal

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTabLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.util.Lists
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VisitTerminalDetailFragment : BaseLiveDataFragment<VisitViewModel>() {

    lateinit var binding: FragmentVisitTerminalDetailLayoutBinding

    override fun getLayout(): Int {
        return R.layout.fragment_visit_terminal_detail_layout
    }

    var mVisitConfigEntity: VisitConfigEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    private var mConfigViewHolder: ConfigViewHolder? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var hisData: VisitStepStatusItemEntity? = null
    var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    private var mTerminalDetailEditViewModel: TerminalDetailEditViewModel? = null
    private var mVisitTerminalDetailViewHolder: VisitTerminalDetailViewHolder? = null
    private var mVisitTerminalDetailTagViewHolder: VisitTerminalDetailTagViewHolder? = null
    private var mVisitTerminalDetailReportViewHolder: VisitTerminalDetailReportViewHolder? = null
    private var mVisitTerminalDetailFreezerViewHolder: VisitTerminalDetailFreezerViewHolder? = null

    /**
     * Both view models are created here, before initView runs, so the force-unwrap of
     * mTerminalDetailEditViewModel when the basic-info holder is built depends on this order.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        mTerminalDetailEditViewModel = registerViewModel(TerminalDetailEditViewModel::class.java)

        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)
    }

    private var visitType: String? = null

    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        // A missing extra or a detached activity falls back to edit mode, which keeps the submit
        // button visible.
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true

        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")

        val stringExtra = activity?.intent?.getStringExtra("KEY_DATA")
        // Saved step data exists only when reopening a step; its presence later decides between
        // visitCreate and visitUpdate.
        if (!TextUtils.isEmpty(stringExtra)) {
            hisData = Gson().fromJson(
                stringExtra,
                object : TypeToken<VisitStepStatusItemEntity>() {}.type
            )
        }

        setTitle(mVisitMappingEntity?.stepName)

        binding = FragmentVisitTerminalDetailLayoutBinding.bind(requireView())

        mVisitTerminalDetailViewHolder =
            VisitTerminalDetailViewHolder(requireView(), mTerminalDetailEditViewModel!!)
        mVisitTerminalDetailReportViewHolder = VisitTerminalDetailReportViewHolder(requireView())
        mVisitTerminalDetailTagViewHolder =
            VisitTerminalDetailTagViewHolder(this, requireView())
        mVisitTerminalDetailFreezerViewHolder =
            VisitTerminalDetailFreezerViewHolder(requireView())

        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)
        // Hidden fields are filled from the visit context instead of being shown
        mConfigViewHolder!!.setCustomView {
            // The callback returns true for every field with the hidden widget code, including
            // field codes the when does not list, and false for all other fields.
            if (it.controllKey?.widgetCode == "simpleNotShowWidget") {
                when (it.fieldCode) {
                    "stepBusinessCode" -> {
                        dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                    }
                    "parentCode" -> {
                        // The record id prefers hisData.findId() and falls back to the plan item
                        // id when there is no saved data or that call yields null.
                        dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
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
                    "clientCode" -> {
                        dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                    }
                    "clientName" -> {
                        dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                    }
                    "latitude" -> {
                        dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                    }
                    "clientType" -> {
                        dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                    }
                    "longitude" -> {
                        dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                    }
                    "clientRoute" -> {
                        dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                    }
                    "dynamicKey" -> {
                        dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                    }
                    "dynamicFormCode" -> {
                        dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                    }
                    "inspectionResult" -> {
                        // The inspection result is not stored in dataMap; it is shown as its own
                        // card, and its value goes into inspectionResult.
                        binding.cardInspectionResult.visibility = View.VISIBLE
                        binding.editInspectionResult.onClick {
                            setProgressVisible(true)
                            // The dictionary is fetched again on every tap, and the spinner is
                            // cleared once it arrives.
                            mViewModel.dictData("Inspection_result_status") {
                                setProgressVisible(false)
                                // The picker is created once and reused on later taps.
                                if (null == mSelectedDictPickerUtil) {
                                    mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                                }
                                mSelectedDictPickerUtil!!.setTitle("请选择稽查结果")
                                mSelectedDictPickerUtil!!.openSelect(it, "") { selectedItem ->
                                    binding.editInspectionResult.setText(selectedItem?.dictValue ?: "")
                                    // The dict code is stored and the dict value is displayed; for
                                    // example, choosing an item with code "A" and value "Pass"
                                    // shows "Pass" and submits "A".
                                    inspectionResult = selectedItem?.dictCode
                                }
                            }
                        }
                    }
                }
                return@setCustomView true
            }
            return@setCustomView false
        }

        mViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            // The fields must be built before setData fills them with the saved template, and
            // isEdit decides whether they accept input.
            mConfigViewHolder?.initView(it.dynamicFields, isEdit)
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)

            try {
                val template = hisData?.abstractDynamicTemplateModel

                if (template?.isJsonObject == true) {
                    val jsonObject = template.asJsonObject
                    val inspectionResult = jsonObject.get("inspectionResult").asString

                    if (!TextUtils.isEmpty(inspectionResult)) {
                        // The saved code is shown only if it matches a dictionary entry; with no
                        // match, inspectionResult stays null and submit stays blocked until the
                        // user picks one.
                        mViewModel.dictData("Inspection_result_status") {
                            it.forEach {
                                if (TextUtils.equals(it.dictCode, inspectionResult)) {
                                    this.inspectionResult = it.dictCode
                                    binding.editInspectionResult.setText(it.dictValue ?: "")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A missing or malformed saved inspection result is ignored
            }
        }

        binding.btnSubmit.onClick {
            // Submission is refused before the form check runs when no inspection result has been
            // chosen or restored.
            if (TextUtils.isEmpty(inspectionResult)) {
                ToastUtils.showLong("请选择稽查结果")
                return@onClick
            }

            mConfigViewHolder?.check {
                // Hidden-field values overwrite any form entries under the same key, and
                // inspectionResult is written last, so it wins over both.
                it.putAll(dataMap)
                setProgressVisible(true)

                it["inspectionResult"] = inspectionResult

                if (hisData == null) {
                    mViewModel.visitCreate(it)
                } else {
                    mViewModel.visitUpdate(it)
                }
            }
        }

        binding.btnSubmit.visibility = if (isEdit) View.VISIBLE else View.GONE

        mViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            // Closing the host after a successful create or update returns the user to the
            // previous screen.
            finish()
        }

        // Four columns match the four tabs below, so all tabs sit on one row.
        binding.tabList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.tabList.adapter = adapterTab

        adapterTab.setNewInstance(
            Lists.newArrayList(
                StatusItemEntity("基础信息", true),
                StatusItemEntity("统计指标", false),
                StatusItemEntity("终端标签", false),
                StatusItemEntity("冰柜信息", false)
            )
        )

        // The position maps straight to a panel holder, so the tab list order must match this
        // when.
        adapterTab.setOnItemClickListener { adapter, view, position ->
            val item = adapterTab.getItem(position)
            adapterTab.clearSelect()
            item.isSelected = true

            // Every tab is redrawn because clearSelect changed flags on items other than the
            // tapped one.
            adapterTab.notifyDataSetChanged()
            when (position) {
                0 -> mVisitTerminalDetailViewHolder?.show()
                1 -> mVisitTerminalDetailReportViewHolder?.show()
                2 -> mVisitTerminalDetailTagViewHolder?.show()
                3 -> mVisitTerminalDetailFreezerViewHolder?.show()
            }
        }

        // One terminal detail response feeds three panels; the tag and report panels get the
        // terminal code and the visit view model to do their own loading.
        mTerminalDetailEditViewModel?.terminalDetailLiveData?.observe(this) {
            setProgressVisible(false)
            mVisitTerminalDetailViewHolder?.bindData(it)
            mVisitTerminalDetailTagViewHolder?.bindData(
                it.terminalCode, mViewModel, it.tagList
            ) {
            }
            mVisitTerminalDetailReportViewHolder?.bindData(
                it.terminalCode,
                mViewModel
            )
        }

        mTerminalDetailEditViewModel?.queryFreezerCheckListLiveData?.observe(this) {
            mVisitTerminalDetailFreezerViewHolder?.bindData(it)
        }

        setProgressVisible(true)
        mTerminalDetailEditViewModel?.terminalDetail(mPlanVisitListItemEntity?.clientCode)
        // The freezer check list is requested only after the freezer status dictionary arrives, so
        // the holder has the dictionary before any list result is bound.
        mViewModel.dictData("freezer_status") {
            mVisitTerminalDetailFreezerViewHolder?.setStatusDict(it)
            mTerminalDetailEditViewModel?.queryFreezerCheckList(mPlanVisitListItemEntity?.clientCode)
        }

        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        // The form config is requested only when a mapping entity was passed; otherwise the config
        // list stays empty.
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }

        if (mPlanVisitListItemEntity != null) {
            binding.userName.text = mPlanVisitListItemEntity!!.clientName ?: ""
            val builder = SimplifySpanBuild()

            // Each tag becomes a 10dp label with a 2dp radius and 2dp padding, followed by a "|"
            // separator, including after the last tag.
            mPlanVisitListItemEntity?.tagList?.forEach {
                builder.append(
                    SpecialLabelUnit(
                        it.tagDescription ?: "",
                        resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10f).toFloat(),
                        resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                        .setPadding(Utils.dip2px(requireContext(), 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                builder.append("|")
            }

            // The visit's own real name is shown first and then replaced once the terminal detail
            // call returns.
            binding.managerUser.text =
                "业务员：${mPlanVisitListItemEntity!!.visitRealName ?: ""}"

            mViewModel.terminalDetail(mPlanVisitListItemEntity?.clientCode) {
                val userNameList = HashSet<String?>()
                // A HashSet drops duplicate names, and a null supply or user name adds an empty
                // entry. For example, users A, B, A give "A、B", though the order is not fixed.
                it?.supplys?.forEach { userNameList.add(it?.userName ?: "") }
                val users = userNameList.joinToString(separator = "、")
                binding.managerUser.text = "业务员：${users}"
            }

            // The client icon is always the bundled logo, cropped to a circle.
            val requestOptions = RequestOptions().circleCrop()
            binding.userIcon.apply {
                Glide.with(this)
                    .load(R.mipmap.icon_client_logo)
                    .apply(requestOptions)
                    .into(this)
            }

            binding.address.text = mPlanVisitListItemEntity!!.clientAddress ?: ""
        }
    }

    /**
     * Set from the launch intent; it controls both submit visibility and whether the form fields
     * are editable.
     */
    private var isEdit = true
    /**
     * Holds a dictionary code, set either by the picker or by restoring saved data.
     */
    var inspectionResult: String? = null
    /**
     * Keyed by form field code, except that the parentCode case also writes an "id" entry. It is
     * filled while the form fields are built and merged into the values on submit.
     */
    var dataMap = HashMap<String, Any?>()

    private val adapterTab: DataStatusAdapter by lazy {
        DataStatusAdapter()
    }

    private class DataStatusAdapter :
        BaseQuickAdapter<StatusItemEntity, TabViewHolder>(R.layout.item_tab_layout) {
        override fun convert(holder: TabViewHolder, item: StatusItemEntity) {
            holder.bindData(item)
        }

        /**
         * This only resets the flags; the caller must notify the adapter to redraw.
         */
        fun clearSelect() {
            data.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Tab model; only one item is meant to be selected at a time, which the click handler
     * enforces.
     */
    private class StatusItemEntity(
        var title: String?,
        var isSelected: Boolean = false
    )

    private class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTabLayoutBinding.bind(itemView)
        fun bindData(data: StatusItemEntity) {
            binding.title.text = data.title ?: ""

            // A selected tab shows bold dark text and its indicator card, while an unselected tab
            // shows normal gray text with no card. The typeface is derived from the current one,
            // so only the style changes.
            if (data.isSelected) {

                binding.title.typeface =
                    Typeface.create(binding.title.typeface, Typeface.BOLD)

                binding.title.setTextColor(
                    itemView.context.getCompatColor(R.color.color_333333)
                )
                binding.cardSelect.isVisible = true
            } else {
                binding.title.typeface =
                    Typeface.create(binding.title.typeface, Typeface.NORMAL)
                binding.title.setTextColor(
                    itemView.context.getCompatColor(R.color.color_666666)
                )
                binding.cardSelect.isVisible = false
            }
        }
    }
}
