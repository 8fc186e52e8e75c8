/*
 * Builds and submits a report request form, either creating a new one or editing an existing one
 * when the hosting activity passes an id. initView lays out rows in configList: a date and
 * time-slot row, a report-content input, a photo row and an approver row. It also registers
 * observers on ApplyViewModel. initData then asks the view model for the current user's superior
 * and, in edit mode, for the saved record; the observers fill the form from those answers.
 * Approver choices come back through two EventBus subscribers into shared fields. The submit
 * handler then reads those fields to decide whether it calls applyCreate or applyUpdate.
 */
package com.biz.dayao.ui.work.apply

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentApplyEditLayoutBinding
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.SummaryAtUserEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.summary.SummaryApplyUserEvent
import com.biz.dayao.ui.work.summary.SummaryApplyUserFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEdit2InputViewHolder
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 新增报备申请
 */
class EditApplyFragment : BaseLiveDataFragment<ApplyViewModel>() {

    /**
     * Read from the activity intent's KEY_ID; a non-empty value switches the screen to edit mode
     * in initData.
     */
    private var dataId:String? = null
    /**
     * Date and time-slot row; its data2 holds the chosen time-slot code, which submit requires.
     */
    private var mChildEdit2InputViewHolder: ChildEdit2InputViewHolder? = null
    private var mChildEditMultipleInputViewHolder: ChildEditMultipleInputViewHolder? = null
    private var mChildPhotoViewHolder: ChildPhotoViewHolder? = null
    /**
     * Approver row; every approver change rebinds its displayed names.
     */
    private var mAddUserViewHolder: AddUserViewHolder? = null
    lateinit var binding: FragmentApplyEditLayoutBinding

    private var mSelectedPickerUtil: SelectedDictPickerUtil? = null
    private var mTimePickerUtil: TimePickerUtil? = null

    /**
     * The view model is created here, before initView and the observers there use mViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(ApplyViewModel::class.java)
    }

    /**
     * Stays null for a new request; set from the detail response in edit mode, and a non-null
     * value makes submit call applyUpdate instead of applyCreate.
     */
    var mApplyEntity:ApplyEntity? = null

    /**
     * First approver, taken from the findParentUser response or from an ApplyUserEvent with isFist
     * set.
     */
    private var mParentUserEntity:ParentUserEntity? = null

    /**
     * First approver picked through SummaryApplyUserFragment; when non-null it wins over
     * mParentUserEntity in every branch of submit.
     */
    private var mParentChangeUserEntity:SummaryAtUserEntity?=null

    /**
     * Second approver, reset to null whenever the first approver changes through either event.
     */
    private var mTowUserEntity:ParentUserEntity?=null

    private var mUserSelectedPickerUtil: SelectedPickerUtil? = null

    override fun initView() {

        setTitle("报备申请")
        observeErrorLiveData(mViewModel)
        // Binds to the already inflated view, so this must run after the fragment's view exists.
        binding = FragmentApplyEditLayoutBinding.bind(requireView())
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        binding.configList.removeAllViews()
        //1
        val holder = ChildEdit2InputViewHolder.create(binding.configList)
        holder.bindData(false,"报备日期")
        holder.binding.editType1.hint = "默认当天日期"
        val d: Date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Prefills today's date; submit also falls back to today if this text ends up empty.
        holder.binding.editType1.text = sdf.format(d).toString()
        holder.binding.editType1.onClick {
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The picker is lazily created once, then reused on later taps, and opens with the
            // field's current text as its starting value.
            mTimePickerUtil?.setStartTime(System.currentTimeMillis())
            mTimePickerUtil?.openTime(holder.binding.editType1.text.toString()) {
                holder.binding.editType1.text = it
            }
        }
        holder.binding.editType2.text = ""
        holder.binding.editType2.onClick {
            setProgressVisible(true)
            // The time-slot dictionary is fetched again on every tap; the callback hides the
            // progress indicator before opening the picker.
            mViewModel.dictData("sfa_report_time") {
                setProgressVisible(false)
                if (mSelectedPickerUtil == null) {
                    mSelectedPickerUtil = SelectedDictPickerUtil(requireContext())
                }
                mSelectedPickerUtil?.setTitle("请选择")
                mSelectedPickerUtil?.openSelect(it, holder.binding.editType2.text.toString()) {
                    // The label shows dictValue while data2 keeps dictCode, and submit sends the
                    // code as timeInterval.
                    holder.binding.editType2.text = it?.dictValue
                    holder.data2 = it?.dictCode
                }
            }
        }
        mChildEdit2InputViewHolder = holder
        //2
        val holder2 = ChildEditMultipleInputViewHolder.create(binding.configList)
        holder2.bindData(false,"报备事项","请输入报备事项")
        mChildEditMultipleInputViewHolder = holder2

        //4.可添加照片
        val holder4 = ChildPhotoViewHolder.create(binding.configList, 0)
        holder4.bindData(false,3,"图片",mViewModel)
        mChildPhotoViewHolder = holder4

        //6.审批人(可更换)
        val holder6 = AddUserViewHolder.create(binding.configList)
        // Users holding either of these two role codes see the title marking the approver as
        // changeable, and get different picker screens on click.
        if(Global.instance().roles?.contains("JS000011") == true || Global.instance().roles?.contains("JS000012")==true){
            holder6.binding.title.text = "审批人(可更换)"
        }
        // The row index tells which approver was tapped: 0 is the first approver, and any other
        // index is the second.
        holder6.onItemClick = {
            if(Global.instance().roles?.contains("JS000011") == true || Global.instance().roles?.contains("JS000012")==true){
                if (it == 0) {
                    // KEY_DATA carries the current first approver's user name, preferring the
                    // changed approver, then the superior, else an empty string.
                    val builder = IntentBuilder.Builder()
                        .putExtra(
                            "KEY_DATA",
                            if (mParentChangeUserEntity != null) {
                                mParentChangeUserEntity?.userName ?: ""
                            } else if (mParentUserEntity != null) {
                                mParentUserEntity?.userName
                            } else {
                                ""
                            }
                        )
                    builder.startParentActivity(requireActivity(), SummaryApplyUserFragment::class.java)
                } else {
                    // Picking the second approver passes the current first approver as KEY_ID and
                    // the current second approver as KEY_DATA.
                    val builder =
                        IntentBuilder.Builder().putExtra("KEY_BOOLEAN", false)
                            .putExtra(
                                "KEY_ID",
                                if (mParentChangeUserEntity != null) {
                                    mParentChangeUserEntity?.userName ?: ""
                                } else if (mParentUserEntity != null) {
                                    mParentUserEntity?.userName
                                } else {
                                    ""
                                }
                            )
                    builder.putExtra("KEY_DATA", mTowUserEntity?.userName)
                        .startParentActivity(requireActivity(), ApplyUserFragment::class.java)
                }
            }else {
                //默认的审批人是当前的直接上级
                if (it==0){
                    // Only this first-approver pick passes KEY_BOOLEAN true, and it passes the
                    // logged-in user's own name as KEY_ID.
                    IntentBuilder.Builder().putExtra("KEY_DATA",mParentUserEntity?.userName)
                        .putExtra("KEY_ID",Global.instance().userInfo?.userName)
                        .putExtra("KEY_BOOLEAN",true)
                        .startParentActivity(requireActivity(), ApplyUserFragment::class.java)

                }else{
                    IntentBuilder.Builder().putExtra("KEY_BOOLEAN",false)
                        .putExtra("KEY_ID",mParentUserEntity?.userName)
                        .putExtra("KEY_DATA",mTowUserEntity?.userName)
                        .startParentActivity(requireActivity(), ApplyUserFragment::class.java)
                }
            }
        }
        holder6.bindData(false,"审批人")
        // Placeholder entry until findParentUser or the detail response rebinds the row.
        holder6.bindUser(Lists.newArrayList("直属上级"))

        // The add icon behaves like tapping the approver row, except that without the roles it
        // always opens the second-approver pick.
        holder6.binding.iconAddUser.onClick {
            if(Global.instance().roles?.contains("JS000011") == true || Global.instance().roles?.contains("JS000012")==true) {
                val builder = IntentBuilder.Builder()
                    .putExtra(
                        "KEY_DATA",
                        if (mParentChangeUserEntity != null) {
                            mParentChangeUserEntity?.userName ?: ""
                        } else if (mParentUserEntity != null) {
                            mParentUserEntity?.userName
                        } else {
                            ""
                        }
                    )
                builder.startParentActivity(requireActivity(), SummaryApplyUserFragment::class.java)
            }else {
                //默认的审批人是当前的直接上级
                val builder = IntentBuilder.Builder().putExtra("KEY_BOOLEAN", false)
                    .putExtra("KEY_ID", mParentUserEntity?.userName)
                builder.putExtra("KEY_DATA", mTowUserEntity?.userName)
                    .startParentActivity(requireActivity(), ApplyUserFragment::class.java)
            }
        }

        mAddUserViewHolder = holder6

        binding.btnSubmit.onClick {
            // Validation runs in this order: time slot, report content, then at least one photo.
            // Each return@onClick leaves the whole click handler, so nothing is submitted after
            // the first failed check.
            val params = HashMap<String, Any?>().apply {
                // The holder?.let only gates the read; an empty or null date text becomes today's
                // date, e.g. an empty field at midnight on the first of a month sends that day as
                // yyyy-MM-dd.
                put("reportDate",holder?.let { mChildEdit2InputViewHolder?.binding?.editType1?.text?.toString()?.trim() }
                    .let {
                        if(TextUtils.isEmpty(it)){
                            TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd")
                        }else{
                            it
                        }
                    })
                mChildEdit2InputViewHolder?.data2
                    .also {
                        if(TextUtils.isEmpty(it)){
                            ToastUtils.showLong("请选择时段")
                            return@onClick
                        }
                    }?.let { put("timeInterval",it) }
                mChildEditMultipleInputViewHolder?.binding?.edit?.text?.toString()?.trim()
                    .also {
                        if(TextUtils.isEmpty(it)){
                            ToastUtils.showLong("请输入报备事项")
                            return@onClick
                        }
                    }?.let { put("reportContent",it) }

                mChildPhotoViewHolder?.data
                    .also {
                        if(it==null || it.size==0){
                            ToastUtils.showLong("请添加图片")
                            return@onClick
                        }
                    }?.let { put("fileList",it) }

            }
            // Create mode: the changed approver, else the superior, becomes the first approver. A
            // second approver is added only if it differs by user name from the superior, e.g.
            // superior A with second approver A sends only the first-approver fields, while second
            // approver B sends both.
            if (mApplyEntity == null) {
                if (mParentChangeUserEntity != null) {
                    params["firstProcessAccount"] = mParentChangeUserEntity?.userName
                    params["firstProcessName"] = mParentChangeUserEntity?.fullName
                    params["firstProcessPostCode"] = mParentChangeUserEntity?.positionCode
                    params["firstProcessPostName"] = mParentChangeUserEntity?.positionName

                    if (mTowUserEntity != null && !TextUtils.equals(
                            mParentUserEntity?.userName,
                            mTowUserEntity?.userName
                        )
                    ) {
                        params["secondProcessAccount"] = mTowUserEntity?.userName
                        params["secondProcessName"] = mTowUserEntity?.fullName
                        params["secondProcessPostCode"] = mTowUserEntity?.positionCode
                        params["secondProcessPostName"] = mTowUserEntity?.positionName
                    }
                }else if (mParentUserEntity != null) {
                    params["firstProcessAccount"] = mParentUserEntity?.userName
                    params["firstProcessName"] = mParentUserEntity?.fullName
                    params["firstProcessPostCode"] = mParentUserEntity?.positionCode
                    params["firstProcessPostName"] = mParentUserEntity?.positionName

                    if (mTowUserEntity != null && !TextUtils.equals(
                            mParentUserEntity?.userName,
                            mTowUserEntity?.userName
                        )
                    ) {
                        params["secondProcessAccount"] = mTowUserEntity?.userName
                        params["secondProcessName"] = mTowUserEntity?.fullName
                        params["secondProcessPostCode"] = mTowUserEntity?.positionCode
                        params["secondProcessPostName"] = mTowUserEntity?.positionName
                    }
                } else {
                    // With no first approver at all, the chosen second approver is promoted to
                    // first, and submission stops if none was chosen.
                    if (mTowUserEntity == null) {
                        ToastUtils.showLong("请选择审批人")
                        return@onClick
                    }
                    params["firstProcessAccount"] = mTowUserEntity?.userName
                    params["firstProcessName"] = mTowUserEntity?.fullName
                    params["firstProcessPostCode"] = mTowUserEntity?.positionCode
                    params["firstProcessPostName"] = mTowUserEntity?.positionName
                }

                setProgressVisible(true)
                mViewModel.applyCreate(params)
            } else {
                // In edit mode, if neither the changed approver nor the superior is set, no
                // first-approver fields are sent.
                if (mParentChangeUserEntity != null) {
                    params["firstProcessAccount"] = mParentChangeUserEntity?.userName
                    params["firstProcessName"] = mParentChangeUserEntity?.fullName
                    params["firstProcessPostCode"] = mParentChangeUserEntity?.positionCode
                    params["firstProcessPostName"] = mParentChangeUserEntity?.positionName
                }else if (mParentUserEntity != null) {
                    params["firstProcessAccount"] = mParentUserEntity?.userName
                    params["firstProcessName"] = mParentUserEntity?.fullName
                    params["firstProcessPostCode"] = mParentUserEntity?.positionCode
                    params["firstProcessPostName"] = mParentUserEntity?.positionName
                }
                // Here the new second approver is compared against the saved record's first
                // approver, not the superior. When it is null or equal, the saved second-approver
                // fields are sent back unchanged.
                if (mTowUserEntity != null &&   !TextUtils.equals(mApplyEntity?.firstProcessAccount,
                        mTowUserEntity?.userName
                    ) ) {
                    params["secondProcessAccount"] = mTowUserEntity?.userName
                    params["secondProcessName"] = mTowUserEntity?.fullName
                    params["secondProcessPostCode"] = mTowUserEntity?.positionCode
                    params["secondProcessPostName"] = mTowUserEntity?.positionName
                } else {
                    params["secondProcessAccount"] = mApplyEntity?.secondProcessAccount
                    params["secondProcessName"] = mApplyEntity?.secondProcessName
                    params["secondProcessPostCode"] = mApplyEntity?.secondProcessPostCode
                    params["secondProcessPostName"] = mApplyEntity?.secondProcessPostName
                }
                // applyCode and id from the loaded record identify which request the update
                // targets.
                params["applyCode"] = mApplyEntity?.applyCode
                params["id"] = mApplyEntity?.id
                setProgressVisible(true)
                mViewModel.applyUpdate(params)
            }
        }
        //上级
        mViewModel.findParentUserLiveData.observe(this){
            setProgressVisible(false)
            mParentUserEntity = it
            mAddUserViewHolder?.bindUser(Lists.newArrayList(mParentUserEntity?.fullName ?: "当前职位暂无上级"))
        }

        // Shared by create and update: it posts ApplyStatusEvent so other screens can refresh,
        // then closes this screen.
        mViewModel.applyResultLiveData.observe(this){
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(ApplyStatusEvent())
            finish()
        }
        mViewModel.applyDetailLiveData.observe(this){
            setProgressVisible(false)
            mApplyEntity = it
            mChildEdit2InputViewHolder?.binding?.editType1?.text = mApplyEntity?.reportDate ?: ""
            // Maps the stored timeInterval code back to its display value; if no dictionary entry
            // matches, the time-slot field stays empty and submit will ask for it.
            mViewModel.dictData("sfa_report_time") {
                it.forEach { itt->
                    if (TextUtils.equals(itt.dictCode, mApplyEntity?.timeInterval)){
                        mChildEdit2InputViewHolder?.binding?.editType2?.text = itt.dictValue ?: ""
                        mChildEdit2InputViewHolder?.data2 = itt.dictCode
                    }
                }
            }
            mChildEditMultipleInputViewHolder?.binding?.edit?.setText(mApplyEntity?.reportContent ?: "")
            mChildPhotoViewHolder?.setData(mApplyEntity?.fileList)
            // Shows both saved approver names, using empty strings for missing ones; the approver
            // fields used by submit are not set from this record.
            mAddUserViewHolder?.bindUser(
                Lists.newArrayList(
                    mApplyEntity?.firstProcessName ?: "",
                    mApplyEntity?.secondProcessName ?: ""
                )
            )
        }
        mViewModel.applySendMessageLiveData.observe(this){
            setProgressVisible(false)
            ToastUtils.showLong("催办成功！")
        }
        mViewModel.workWatermark()
    }

    /**
     * Runs after initView, which must already have bound binding and registered the observers that
     * receive these responses.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(dataId)) {
            setProgressVisible(true)
            // The isEmpty check above excludes null, so the non-null assertion holds here.
            mViewModel.applyDetail(dataId!!)
            binding.btnCancel.visibility = View.GONE
            // The button is hidden in edit mode; its handler sends a reminder for this record,
            // reported by the applySendMessage observer.
            binding.btnCancel.onClick {
                setProgressVisible(true)
                mViewModel.applySendMessage(dataId ?: "")
            }
        }
        mViewModel.findParentUser()
    }

    /**
     * Called by EventBus on the main thread. With isFist set, it replaces the superior and clears
     * the second approver; otherwise it sets only the second approver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ApplyUserEvent){
        if(event.isFist){
            mParentUserEntity = event.data
            mTowUserEntity = null
            mAddUserViewHolder?.bindUser(Lists.newArrayList(event.data?.fullName ?: "当前职位暂无上级",mTowUserEntity?.fullName ?: ""))
        }else{
            mTowUserEntity = event.data
            mAddUserViewHolder?.bindUser(Lists.newArrayList(mParentUserEntity?.fullName ?: "",mTowUserEntity?.fullName ?: ""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results so picked or captured photos reach the photo row, which
        // supplies fileList on submit.
        mChildPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {
        }
    }

    /**
     * Called by EventBus on the main thread. It sets the changed first approver and clears the
     * second, leaving mParentUserEntity untouched, so the superior is still used for the
     * create-mode duplicate check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryApplyUserEvent){
        mParentChangeUserEntity = event.data
        mTowUserEntity = null
        mAddUserViewHolder?.bindUser(Lists.newArrayList(event.data?.fullName ?: "",mTowUserEntity?.fullName ?: ""))
    }

    override fun getLayout(): Int {
        return R.layout.fragment_apply_edit_layout
    }
}
