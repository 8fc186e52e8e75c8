/*
 * Builds a work-report form: the user picks one report type from a three-column grid, refreshes
 * the current location, picks a theme when the form asks for one, types content and attaches
 * photos, then submits. Report types come from the "sfa_submission_type" dictionary through the
 * view model. The first entry is preselected, and loading the types also starts the first location
 * query. The adapter keeps a selection flag on each DataTypeEntity. The submit handler reads the
 * chosen code from those flags, checks it against the previous type passed in the host intent,
 * validates the other inputs and sends a parameter map to workReportAdd.
 */
package com.biz.dayao.ui.daily

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentWorkReportAddLayoutBinding
import com.biz.dayao.databinding.ItemWorkReportTypeLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.PhotoUiUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WorkReportAddFragment : BaseLiveDataFragment<WorkReportViewModel>() {
    /**
     * Single adapter shared by the grid, the click handler and the submit checks, so the selection
     * state lives in its items.
     */
    private val typeAdapter by lazy { DataTypeAdapter() }
    lateinit var binding: FragmentWorkReportAddLayoutBinding
    private var mPhotoUiUtil: PhotoUiUtil? = null
    private var mQueryLocUtil: QueryLocUtil? = null
    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    /**
     * Dict code of the chosen theme; set only by the picker in showTheme and put into every
     * submission.
     */
    var submissionTheme: String? = null
    /**
     * Filled by each location callback and sent as-is, so it stays null until a location result
     * arrives.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Type code of the previous report, read from the host intent; "zccf" here forces this report
     * to be "zcdd", and "zcdd" is only accepted after "zccf".
     */
    var hisType: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(WorkReportViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_work_report_add_layout;
    }


    override fun initView() {
        setTitle("工作提报")
        observeErrorLiveData(mViewModel)
        hisType = activity?.intent?.getStringExtra("KEY_DATA")
        // requireView() throws if no view exists yet, so this binding needs initView to run after
        // the layout is inflated.
        binding = FragmentWorkReportAddLayoutBinding.bind(requireView())
        binding.reportTypeList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.reportTypeList.addItemDecoration(object :
            Y_DividerItemDecoration(requireContext()) {

            // Every cell gets the same transparent divider, 10 on the right and 0 on the left and
            // bottom, which only spaces the columns apart.
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(0f, 10f, 0f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                    .create()
            }
        })

        binding.reportTypeList.adapter = typeAdapter
        // Keeps a single selection: all flags are cleared before the tapped one is set, then the
        // whole list is redrawn so the old highlight goes away.
        typeAdapter.setOnItemClickListener { adapter, childView, position ->
            val item = typeAdapter.getItem(position)
            typeAdapter.clearSelected()
            item.isSelected = true
            typeAdapter.notifyDataSetChanged()

            // The theme row is shown only for type "zt"; its visibility later decides whether
            // submit demands a theme.
            if ("zt" == item.data?.dictCode) {
                binding.textSelectedThemeLine.visibility = View.VISIBLE
                binding.textSelectedTheme.visibility = View.VISIBLE
            } else {
                binding.textSelectedThemeLine.visibility = View.GONE
                binding.textSelectedTheme.visibility = View.GONE
            }
        }
        binding.textSelectedTheme.onClick {
            showTheme()
        }
        binding.refreshIcon.onClick {
            location()
        }
        binding.btnSubmit.onClick {

            // Both history checks run before the empty-selection check, so with hisType "zccf" and
            // nothing selected the second message appears instead of the prompt to pick a type.
            if ("zcdd" == typeAdapter.select() && "zccf" != hisType) {
                ToastUtils.showLong("上一次不是转场出发，本次不能打转场到达")
                return@onClick
            }

            if ("zcdd" != typeAdapter.select() && "zccf" == hisType) {
                ToastUtils.showLong("上一次是转场出发，下一次只能是转场到达")
                return@onClick
            }

            if (typeAdapter.select().isNullOrEmpty()) {
                ToastUtils.showLong("请选择提报类型")
                return@onClick
            }
            // Only location() fills the address field, so a blank field means no location result
            // has arrived yet.
            val address: CharSequence = binding.address.text
            if (address.trim().toString().isNullOrEmpty()) {
                ToastUtils.showLong("请刷新位置信息")
                return@onClick
            }
            if (submissionTheme.isNullOrEmpty() && binding.textSelectedTheme.visibility == View.VISIBLE) {
                ToastUtils.showLong("请选择主题")
                return@onClick
            }
            val content: Editable = binding.edit.text
            if (content.trim().toString().isNullOrEmpty()) {
                ToastUtils.showLong("请输入工作内容")
                return@onClick
            }
            // PhotoUiUtil is set up with addRequired and a limit of 3 images; the submission needs
            // at least one image.
            val picList = mPhotoUiUtil?.photo()
            if (picList.isNullOrEmpty()) {
                ToastUtils.showLong("请上传图片")
                return@onClick
            }
            val params = hashMapOf<String, Any?>()
            params["submissionContent"] = binding.edit.text.trim().toString()
            // Date and time come from two separate clock reads, formatted as yyyy-MM-dd and
            // HH:mm:ss.
            params["submissionDate"] = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
            params["submissionPlace"] = binding.address.text.trim().toString()
            params["submissionTheme"] = submissionTheme
            params["submissionTime"] = TimeUtil.format(System.currentTimeMillis(), "HH:mm:ss")
            params["submissionType"] = typeAdapter.select()
            params["latitude"] = latitude
            params["longitude"] = longitude
            params["pictureList"] = picList
            setProgressVisible(true)
            mViewModel.workReportAdd(params)
        }
        // On a successful add: hides progress, marks the host activity RESULT_OK and closes the
        // screen.
        mViewModel.workReportAddLiveData.observe(this@WorkReportAddFragment) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功!")
            activity?.apply {
                setResult(BaseActivity.RESULT_OK)
            }
            finish()
        }
        mViewModel.workReportCountLiveData.observe(this@WorkReportAddFragment) {
            // Shows the next ordinal: num 4 gives 第5次, and a null num gives 第1次.
            binding.reportIndex.text = "您第${(it.num ?: 0) + 1}次在："
        }
        // The required flag and the 3-image limit are set before init() runs.
        mPhotoUiUtil = PhotoUiUtil(baseActivity, binding.uploadImageList, mViewModel)
        mPhotoUiUtil?.addRequired = true
        mPhotoUiUtil?.imageCount = 3
        mPhotoUiUtil?.init()
        requestCount()
        mViewModel.workWatermark()
    }

    private fun requestCount() {
        mViewModel.workReportCount()
    }

    /**
     * Progress stays visible until the dictionary callback runs.
     */
    private fun queryType() {
        setProgressVisible(true)
        mViewModel.dictData("sfa_submission_type") {
            setProgressVisible(false)
            val dataList = arrayListOf<DataTypeEntity>()
            it.forEachIndexed { index, it ->
                //业务员角色只保留 zt 类型
                if (Global.instance().roleSalesman()) {
                    if (it.dictCode == "zt") {
                        dataList.add(DataTypeEntity(it, false))
                    }
                } else {
                    dataList.add(DataTypeEntity(it, false))
                }
            }
            // Preselects the first remaining type and sets the theme row to match, the same way
            // the click handler does; with an empty list nothing is selected and submit asks for a
            // type.
            ListFirst.first(dataList)?.apply {
                if ("zt" == this.data?.dictCode) {
                    binding.textSelectedThemeLine.visibility = View.VISIBLE
                    binding.textSelectedTheme.visibility = View.VISIBLE
                } else {
                    binding.textSelectedThemeLine.visibility = View.GONE
                    binding.textSelectedTheme.visibility = View.GONE
                }
                isSelected = true
            }
            typeAdapter.setNewInstance(dataList)
            // The first location query starts only after the types have loaded.
            location()
        }
    }

    private fun showTheme() {
        // The theme dictionary is fetched on every tap; the picker is created once, reused, and
        // opened with the current submissionTheme preselected.
        mViewModel.dictData("submision_topic_type") {
            if (null == mSelectedDictPickerUtil) {
                mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
            }
            mSelectedDictPickerUtil?.setTitle("请选择主题")
            mSelectedDictPickerUtil?.openSelect(it, submissionTheme) {
                // A null pick clears both the stored code and the shown text.
                submissionTheme = it?.dictCode
                binding.textSelectedTheme.text = it?.dictValue ?: ""
            }
        }
    }

    /**
     * QueryLocUtil is created on first use and reused for later refreshes from the refresh icon.
     */
    private fun location() {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }

        mQueryLocUtil?.queryLoc {
            binding.address.setText(it.address)
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    override fun initData() {
        queryType()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to PhotoUiUtil without filtering by request code.
        mPhotoUiUtil?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the location helper the view is gone; the field still holds the same instance
        // afterwards.
        mQueryLocUtil?.onDestroyView()
    }


    @SuppressLint("SetTextI18n")
    private class TypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemWorkReportTypeLayoutBinding.bind(itemView)
        val binding2: ItemWorkReportTypeLayoutBinding
            get() = binding

        /**
         * Selected items get white text on the selected background; others, including a null
         * entry, get gray text on the unselected background.
         */
        fun bindData(data: DataTypeEntity?) {
            binding.title.text = "${data?.data?.dictValue}"
            if (data?.isSelected ?: false) {
                binding.title.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.title.setBackgroundResource(R.drawable.btn_work_report_type_selected)
            } else {
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_999999
                    )
                )
                binding.title.setBackgroundResource(R.drawable.btn_work_report_type_unselected)
            }
        }
    }

    private class DataTypeAdapter :
        BaseQuickAdapter<DataTypeEntity, TypeViewHolder>(R.layout.item_work_report_type_layout) {
        override fun convert(holder: TypeViewHolder, item: DataTypeEntity) {
            holder.bindData(item)
        }

        /**
         * Only resets the flags; the caller redraws with notifyDataSetChanged.
         */
        fun clearSelected() {
            data?.forEach {
                it.isSelected = false
            }
        }


        /**
         * Returns the code of the first selected item, or null when nothing is selected or that
         * item has no dict data.
         */
        fun select(): String? {
            return data?.firstOrNull {
                it.isSelected
            }?.data?.dictCode
        }
    }

    /**
     * Pairs a dictionary entry with a mutable selection flag that the adapter reads while binding.
     */
    class DataTypeEntity(var data: DictEntity?, var isSelected: Boolean)


}
