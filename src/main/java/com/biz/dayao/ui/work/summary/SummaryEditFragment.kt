/*
 * Screen for writing or editing a daily summary with a rich-text body, attachments, mentioned
 * users and a scorer. initView wires the views and LiveData observers, and initData then loads
 * either the existing record (when the activity intent carries an id) or the default parent user.
 * Both bottom buttons first query the location, which fills the latitude, longitude and address
 * fields. Only after that does submit build the request map, sending it to create or to update
 * depending on whether an id exists. A successful create posts SummaryEditStatusEvent and closes
 * the screen, and EventBus events replace the mentioned users or the chosen scorer.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.forEach
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentSummaryEditLayoutBinding
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.SummaryAtUserEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.widemouth.library.toolitem.WMToolAlignment
import com.widemouth.library.toolitem.WMToolBackgroundColor
import com.widemouth.library.toolitem.WMToolBold
import com.widemouth.library.toolitem.WMToolItalic
import com.widemouth.library.toolitem.WMToolListBullet
import com.widemouth.library.toolitem.WMToolListClickToSwitch
import com.widemouth.library.toolitem.WMToolListNumber
import com.widemouth.library.toolitem.WMToolQuote
import com.widemouth.library.toolitem.WMToolSplitLine
import com.widemouth.library.toolitem.WMToolStrikethrough
import com.widemouth.library.toolitem.WMToolTextColor
import com.widemouth.library.toolitem.WMToolTextSize
import com.widemouth.library.toolitem.WMToolUnderline
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SummaryEditFragment : BaseLiveDataFragment<SummaryViewModel>() {

    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * Id of an existing summary taken from the activity intent; null or empty means a new record,
     * and this decides picker access, the initial load and create versus update.
     */
    private var dataId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(SummaryViewModel::class.java)
    }

    override fun initView() {
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        observeErrorLiveData(mViewModel)
        setTitle("写日志")
        binding = FragmentSummaryEditLayoutBinding.bind(requireView())
        binding.timeLayout.onClick {
            // The date is only editable for new records; when editing, the date loaded from the
            // server stays fixed.
            if (dataId.isNullOrEmpty()) {
                // The picker is created lazily on first tap and reused afterwards, opening at
                // whatever date the label currently shows.
                if (mTimePickerUtil == null) {
                    mTimePickerUtil = TimePickerUtil(requireContext())
                }
                mTimePickerUtil?.openTime(binding.time.text.toString()) { time ->
                    binding.time.text = time
                }
            }
        }

        // New records default to today; an edit overwrites this once the detail arrives.
        binding.time.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd").toString()
        binding.textEditor.hint = "请输入日志内容"

        binding.WMToolContainer.addToolItem(WMToolBold())
        binding.WMToolContainer.addToolItem(WMToolItalic())
        binding.WMToolContainer.addToolItem(WMToolUnderline())
        binding.WMToolContainer.addToolItem(WMToolStrikethrough())
        binding.WMToolContainer.addToolItem(WMToolTextColor())
        binding.WMToolContainer.addToolItem(WMToolBackgroundColor())
        binding.WMToolContainer.addToolItem(WMToolTextSize())
        binding.WMToolContainer.addToolItem(WMToolListNumber())
        binding.WMToolContainer.addToolItem(WMToolListBullet())
        binding.WMToolContainer.addToolItem(WMToolAlignment())
        binding.WMToolContainer.addToolItem(WMToolQuote())
        binding.WMToolContainer.addToolItem(WMToolListClickToSwitch())
        binding.WMToolContainer.addToolItem(WMToolSplitLine())
        binding.textEditor.setupWithToolContainer(binding.WMToolContainer)

        binding.configList.removeAllViews()
        // Attachment list is rebuilt from an empty container; the arguments passed include false,
        // 5 and the label shown.
        mChildPhotoViewHolder = ChildPhotoViewHolder.create(binding.configList, 0).apply {
            bindData(false, 5, "附件", mViewModel)
        }

        binding.btnAt.onClick {
            // The picker receives the user names of the chips currently shown, so it can start
            // from the existing selection.
            IntentBuilder.Builder().putExtra("KEY_DATA", selectAtUserCodes())
                .startParentActivity(requireActivity(), SummaryUserFragment::class.java)
        }

        // The progress started in initData is cleared here, because both load paths end by
        // fetching the parent user.
        mViewModel.summaryParentUserLiveData.observe(this) { entity ->
            setProgressVisible(false)
            mParentUserEntity = entity
            binding.textUser1.text = entity?.fullName ?: "-"
        }
        // Despite its name, this button saves a draft: submit(true) sends status "temp", while the
        // submit button sends "submit". Empty or whitespace-only content is rejected before any
        // location query.
        binding.btnCancel.onClick {
            val html = binding.textEditor.editableText.toString()
            if (html.trim().length > 0) {
                setProgressVisible(true)
                location {
                    submit(true)
                }
            } else {
                ToastUtils.showLong("请输入日志内容")
            }
        }
        binding.btnSubmit.onClick {
            val html = binding.textEditor.editableText.toString()
            if (html.trim().length > 0) {
                setProgressVisible(true)
                location {
                    submit(false)
                }
            } else {
                ToastUtils.showLong("请输入日志内容")
            }
        }

        // Only the create result is observed here, so this path toasts, notifies listeners through
        // EventBus and finishes the activity.
        mViewModel.summaryCreateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(SummaryEditStatusEvent())
            finish()
        }
        // Loading a detail also triggers the default parent-user lookup, so the scorer label gets
        // a fallback value. The date, body, attachments and mentioned users are restored from the
        // record, and the mentions are copied into SummaryAtUserEntity objects so they render as
        // the same chips as picker results.
        mViewModel.summaryDetailLiveData.observe(this) { entity ->
            mViewModel.findParentUser()
            binding.time.text = entity.conclusionDate ?: ""
            binding.textEditor.fromHtml("${entity.conclusionContent ?: ""}")
            mChildPhotoViewHolder?.setData(entity.conclusionFileList)

            var list = ArrayList<SummaryAtUserEntity>()
            entity.callUsers?.forEach {
                list.add(SummaryAtUserEntity().apply {
                    userName = it.userName
                    fullName = it.fullName
                })
            }
            setAtUser(list)
        }

        // Users holding either listed role get a relabelled, tappable scorer field to choose a
        // different scorer; workWatermark is called in both branches.
        if (Global.instance().roles?.contains("JS000011") != true && Global.instance().roles?.contains(
                "JS000012"
            ) != true
        ) {
            mViewModel.workWatermark()
        } else {
            binding.textUser1Title.text = "评分人(可更换)"
            binding.textUser1.onClick {
                // The scorer picker gets the current choice: the changed scorer if one was picked,
                // else the default parent user, else an empty string.
                IntentBuilder.Builder()
                    .putExtra(
                        "KEY_DATA",
                        if (mParentChangeUserEntity != null) mParentChangeUserEntity?.userName
                            ?: "" else if (mParentUserEntity != null) mParentUserEntity?.userName else ""
                    )
                    .startParentActivity(requireActivity(), SummaryApplyUserFragment::class.java)

            }
            mViewModel.workWatermark()
        }
    }

    /**
     * Location must finish before onNext runs, because submit reads the stored coordinates and
     * address. The query helper is created once and reused for later submissions.
     */
    private fun location(onNext: () -> Unit) {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }
        mQueryLocUtil?.queryLoc { aMapLocation ->
            latitude = aMapLocation.latitude
            longitude = aMapLocation.longitude
            conclusionAddress = aMapLocation.address
            onNext.invoke()
        }
    }

    /**
     * Builds the request from the form, the user profile in Global and the shared fields. A scorer
     * picked through the event takes priority over the default parent user. With neither,
     * submission stops with a toast and the progress view is dismissed.
     */
    fun submit(isSave: Boolean) {
        val map = HashMap<String, Any?>()
        map["conclusionType"] = "DAILY"
        map["visibleScopeType"] = "SELF_SUPERIORS"
        if (isSave)
            map["conclusionStatus"] = "temp"
        else
            map["conclusionStatus"] = "submit"
        map["conclusionDate"] = binding.time.text
        // The editor's HTML is sent, not the plain text that the buttons checked for emptiness.
        map["conclusionContent"] = binding.textEditor.html
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["conclusionAddress"] = conclusionAddress
        map["orgCode"] = Global.instance().userInfo?.orgCode
        map["orgName"] = Global.instance().userInfo?.orgName
        map["postCode"] = Global.instance().userInfo?.positionCode
        map["postName"] = Global.instance().userInfo?.positionName
        map["files"] = mChildPhotoViewHolder?.getData()

        if (mParentChangeUserEntity != null) {
            map["scorerName"] = mParentChangeUserEntity?.fullName
            map["scorerAccount"] = mParentChangeUserEntity?.userName
            map["scorerPosCode"] = mParentChangeUserEntity?.positionCode
            map["scorerPosName"] = mParentChangeUserEntity?.positionName
        } else {
            if (mParentUserEntity == null) {
                ToastUtils.showLong("当前职位没有上级审批人，无法提交")
                dismissProgressView()
                return
            }
            map["scorerName"] = mParentUserEntity?.fullName
            map["scorerAccount"] = mParentUserEntity?.userName
            map["scorerPosCode"] = mParentUserEntity?.positionCode
            map["scorerPosName"] = mParentUserEntity?.positionName
        }

        // Mentioned users come from the chip tags, so chips removed by long press are not sent.
        map["callUsers"] = selectAtUser().map { data ->
            HashMap<String, Any?>().apply {
                this["userName"] = data.userName
                this["fullName"] = data.fullName
            }
        }

        // A non-empty id turns the call into an update of that record; otherwise a new one is
        // created.
        if (!TextUtils.isEmpty(dataId)) {
            map["id"] = dataId ?: ""
            mViewModel.summaryUpdate(map)
        } else {
            mViewModel.summaryCreate(map)
        }
    }

    override fun initData() {
        setProgressVisible(true)
        if (!dataId.isNullOrEmpty()) {
            mViewModel.summaryDetail(dataId)
        } else {
            mViewModel.findParentUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are forwarded to the attachment holder with an empty completion callback.
        mChildPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {
        }
    }

    private var mParentUserEntity: ParentUserEntity? = null
    /**
     * Scorer explicitly chosen through SummaryApplyUserEvent; when non-null it overrides
     * mParentUserEntity in submit and in the picker argument.
     */
    private var mParentChangeUserEntity: SummaryAtUserEntity? = null
    lateinit var binding: FragmentSummaryEditLayoutBinding
    private var mChildPhotoViewHolder: ChildPhotoViewHolder? = null
    /**
     * Filled by location just before submit and sent as is; it stays null until the first location
     * result.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var conclusionAddress: String? = null
    private var mQueryLocUtil: QueryLocUtil? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryAtUserEvent) {
        setAtUser(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryApplyUserEvent) {
        // Stores the new scorer and shows its name, or "-" when the name is null.
        mParentChangeUserEntity = event.data
        binding.textUser1.text = mParentChangeUserEntity?.fullName ?: "-"
    }


    /**
     * Rebuilds the chip row from scratch, so passing null or an empty list clears it. Each chip
     * keeps its entity in the tag, which is what selectAtUser and selectAtUserCodes read back. A
     * long press removes only that chip.
     */
    fun setAtUser(data: List<SummaryAtUserEntity>?) {
        binding.flexCheckBox.removeAllViews()
        data?.forEach {
            val item = LayoutInflater.from(binding.flexCheckBox.context)
                .inflate(R.layout.item_at_layout, binding.flexCheckBox, false) as TextView
            item.text = "@${it.fullName}"
            item.tag = it
            item.setOnLongClickListener { _ ->
                binding.flexCheckBox.removeView(item)
                return@setOnLongClickListener true
            }
            binding.flexCheckBox.addView(item)
        }
    }

    /**
     * Collects one user name per tagged chip in display order, using an empty string for a null
     * name; for example, chips for two users give a list of their two names.
     */
    fun selectAtUserCodes(): ArrayList<String> {
        val checkBoxValues = arrayListOf<String>()
        binding.flexCheckBox.forEach {
            if (it.tag != null && it.tag is SummaryAtUserEntity) {
                val item = it.tag as SummaryAtUserEntity
                checkBoxValues.add(item.userName ?: "")
            }
        }
        return checkBoxValues
    }

    /**
     * Returns the tagged entities themselves, in display order, and skips children without a
     * SummaryAtUserEntity tag.
     */
    fun selectAtUser(): ArrayList<SummaryAtUserEntity> {
        val checkBoxValues = arrayListOf<SummaryAtUserEntity>()
        binding.flexCheckBox.forEach {
            if (it.tag != null && it.tag is SummaryAtUserEntity) {
                val item = it.tag as SummaryAtUserEntity
                checkBoxValues.add(item)
            }
        }
        return checkBoxValues
    }

    /**
     * initView binds FragmentSummaryEditLayoutBinding to requireView(), so the view it binds must
     * come from this same layout.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_summary_edit_layout
    }
}
