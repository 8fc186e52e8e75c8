/*
 * Screen for reporting a visit exception: the user picks an exception type from a server
 * dictionary, enters a description and attaches photos, then submits. initView reads the terminal
 * code, plan detail id and visit type from the host activity's intent, creates the photo holder
 * and wires the type picker. initData wires the submit button, which validates the input and sends
 * a map through the view model. A type code of "5" chains a second terminal-status request before
 * the success toast, the ErrorSubmitEvent post and finishing the screen.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitErrorSubmitLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.PhotoCountViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class ErrorSubmitFragment : BaseLiveDataFragment<ErrorSubmitViewModel>() {

    /**
     * Assigned only in initView, but initData reads it, so initView must run first or this
     * lateinit access throws.
     */
    lateinit var binding: FragmentVisitErrorSubmitLayoutBinding
    private var mPhotoCountViewHolder: PhotoCountViewHolder? = null

    /**
     * Dictionary code of the chosen type, null until the picker returns; submit refuses to proceed
     * while it is empty.
     */
    private var exceptionType: String? = null
    /**
     * Created on first use and reused for later picker openings.
     */
    private var mSelectedPickerUtil: SelectedDictPickerUtil? = null

    private var terminalCode: String? = null
    private var visitPlanDetailId: String? = null
    private var visitType : String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(ErrorSubmitViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_visit_error_submit_layout

    override fun initView() {

        setTitle("异常提报")
        observeErrorLiveData(mViewModel)

        // Missing extras leave these null, and they are then sent as null map values.
        terminalCode = activity?.intent?.getStringExtra("KEY_ID")
        visitPlanDetailId = activity?.intent?.getStringExtra("KEY_DATA")
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")

        // Handed to the view model as well, so both sides see the same visit type.
        mViewModel.visitType = visitType

        binding = FragmentVisitErrorSubmitLayoutBinding.bind(requireView())

        mPhotoCountViewHolder = PhotoCountViewHolder.create(binding.configList, 1)
        mPhotoCountViewHolder!!.bindData(true, 3, "照片上传", true, mViewModel)


        binding.editType.onClick {
            setProgressVisible(true)
            // Dictionary items are fetched on every tap before the picker opens; the spinner is
            // hidden once the callback runs.
            mViewModel.dictData("SFA_ABNORMAL_PRESENTATION_TYPE") {
                setProgressVisible(false)

                if (mSelectedPickerUtil == null) {
                    mSelectedPickerUtil = SelectedDictPickerUtil(requireContext())
                }

                mSelectedPickerUtil!!.title = "请选择异常类型"
                // The field shows the readable value while exceptionType keeps the code that is
                // submitted; a null pick clears both.
                mSelectedPickerUtil!!.openSelect(it, binding.editType.text.toString()) { data ->
                    binding.editType.setText(data?.dictValue)
                    exceptionType = data?.dictCode
                }
            }
        }
    }

    override fun initData() {

        observeErrorLiveData(mViewModel)

        binding.btnSubmit.onClick {

            // Checks run in the order type, description, photos; the first failure shows a toast
            // and returns without sending any request.
            if (TextUtils.isEmpty(exceptionType)) {
                ToastUtils.showLong("请选择异常类型")
                return@onClick
            }

            // Trimmed, so input of only whitespace counts as empty.
            val exceptionDescription = binding.editDesc.text?.trim()?.toString()
            if (TextUtils.isEmpty(exceptionDescription)) {
                ToastUtils.showLong("请输入异常描述")
                return@onClick
            }

            val pictureList = mPhotoCountViewHolder?.data
            if (pictureList.isNullOrEmpty()) {
                ToastUtils.showLong("请上传图片")
                return@onClick
            }

            // The two branches differ only in the view model call and the id key: helpPlanDetailId
            // here versus visitPlanDetailId below.
            if(visitType == "helpDefense"){



                var map = HashMap<String, Any?>()
                map["exceptionType"] = exceptionType
                map["remark"] = exceptionDescription
                map["helpPlanDetailId"] = visitPlanDetailId
                map["terminalCode"] = terminalCode
                map["pictureList"] = pictureList


                // The spinner stays visible across both chained requests and is hidden only in the
                // last callback.
                setProgressVisible(true)
                mViewModel.helpDefenseErrorSubmit(map) {

                    //需要更新门店状态
                    if (exceptionType == "5") {

                        // For type code "5" a second request sets the terminal status to the same
                        // code, sending the description under a different key with the same
                        // photos; this inner map shadows the outer one.
                        var map = HashMap<String, Any?>()
                        map["exceptionDescription"] = exceptionDescription
                        map["terminalStatus"] = "5"
                        map["terminalCode"] = terminalCode
                        map["pictureList"] = pictureList

                        mViewModel.terminalErrorSubmit(map) {

                            setProgressVisible(false)
                            ToastUtils.showLong("提交成功！")
                            // Listeners receive an empty ErrorSubmitEvent; the screen then closes.
                            EventBus.getDefault().post(ErrorSubmitEvent())
                            finish()
                        }

                    } else {
                        // Any other type finishes after the first request alone.
                        setProgressVisible(false)
                        ToastUtils.showLong("提交成功！")
                        EventBus.getDefault().post(ErrorSubmitEvent())
                        finish()
                    }
                }






            }else {

                var map = HashMap<String, Any?>()
                map["exceptionType"] = exceptionType
                map["remark"] = exceptionDescription
                map["visitPlanDetailId"] = visitPlanDetailId
                map["terminalCode"] = terminalCode
                map["pictureList"] = pictureList


                setProgressVisible(true)
                // Same flow as the helpDefense branch, but through planErrorSubmit.
                mViewModel.planErrorSubmit(map) {

                    //需要更新门店状态
                    if (exceptionType == "5") {

                        var map = HashMap<String, Any?>()
                        map["exceptionDescription"] = exceptionDescription
                        map["terminalStatus"] = "5"
                        map["terminalCode"] = terminalCode
                        map["pictureList"] = pictureList

                        mViewModel.terminalErrorSubmit(map) {

                            setProgressVisible(false)
                            ToastUtils.showLong("提交成功！")
                            EventBus.getDefault().post(ErrorSubmitEvent())
                            finish()
                        }

                    } else {
                        setProgressVisible(false)
                        ToastUtils.showLong("提交成功！")
                        EventBus.getDefault().post(ErrorSubmitEvent())
                        finish()
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result on to the photo holder; the fragment handles none itself.
        mPhotoCountViewHolder?.onActivityResult(requestCode, resultCode, data)
    }


}
