/*
 * A bottom dialog collects one participation entry for a consumer activity. The entry is either a
 * chosen terminal with a date and remark, or a named session with an address, date and remark. On
 * commit it validates the active mode, builds a ConsumerEditReq and opens ConsumerEditFragment
 * with it and the rule entity, then dismisses. Terminal and map choices arrive as EventBus events
 * while the dialog is registered, from onViewCreated until onDismiss. setData has to run before
 * commit, because the request reads the lateinit rule entity and customer code.
 */
package com.biz.dayao.ui.active.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.active.consumer.ConsumerEditFragment
import com.biz.dayao.ui.b2b.billing.BillingChooseTerminalFragment
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.MapSelectEvent
import com.biz.dayao.ui.daily.visit.MapSelectFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ConsumerAddDialog : BaseDialogFragment<BillingViewModel>() {

    /**
     * Starts true, so commit takes the terminal branch until the radio group reports a checked id
     * other than rbTerminal.
     */
    private var isChooseTerminal = true
    private lateinit var tvTerminalName: TextView
    private lateinit var tvOtherAddress: TextView
    /**
     * Stays null until terminalChoose receives an event, and commit in terminal mode stops with a
     * toast while it is null.
     */
    private var mTerminalEntity: LineTerminalEntity? = null
    /**
     * Set only through setData; if commit runs first, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEntity: ConsumerRuleEntity
    private lateinit var mCustomerCode: String
    private lateinit var timePickerUtil: TimePickerUtil;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window.requestFeature must run before content is added to the window, which is why it
        // sits here ahead of the inflate and not in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_consumer_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for terminalChoose and searchAddress to receive events; the matching unregister
        // is in onDismiss.
        EventBus.getDefault().register(this)
        timePickerUtil =
            TimePickerUtil(requireContext())
        // The picker bounds come from TimeUtil.getYear with offsets -30 and 2.
        timePickerUtil.setStartTime(TimeUtil.getYear(-30,0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2,0).time)
        val rbTerminal = view.findViewById<RadioButton>(R.id.rbTerminal)
        val rbOther = view.findViewById<RadioButton>(R.id.rbOther)
        val layoutTerminal = view.findViewById<LinearLayout>(R.id.layoutTerminal)
        val layoutOther = view.findViewById<LinearLayout>(R.id.layoutOther)
        val etTerminalRemark = view.findViewById<EditText>(R.id.etTerminalRemark)
        val etOtherRemark = view.findViewById<EditText>(R.id.etOtherRemark)
        tvTerminalName = view.findViewById<TextView>(R.id.tvTerminalName)
        val tvTerminalTime = view.findViewById<TextView>(R.id.tvTerminalTime)
        tvOtherAddress = view.findViewById<TextView>(R.id.tvOtherAddress)
        val ivLocation = view.findViewById<ImageView>(R.id.ivLocation)
        val tvOtherTime = view.findViewById<TextView>(R.id.tvOtherTime)
        val etOtherSession = view.findViewById<EditText>(R.id.etOtherSession)
        // Fills the other-mode address asynchronously from the current location; a later
        // MapSelectEvent overwrites it, so whichever result arrives last is shown.
        QueryLocUtil(requireActivity()!!).queryLoc {
            tvOtherAddress.text = getNonNullString(it.address)
        }
        // Besides recolouring the two buttons and swapping the two layouts, this flag decides
        // which validation and request branch commit uses.
        view.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbTerminal) {
                rbTerminal.setTextColor(getCompatColor(requireContext(), R.color.white))
                rbOther.setTextColor(getCompatColor(requireContext(), R.color.colorPrimary))
                layoutTerminal.visibility = View.VISIBLE
                layoutOther.visibility = View.GONE
                isChooseTerminal = true
            } else {
                rbTerminal.setTextColor(getCompatColor(requireContext(), R.color.colorPrimary))
                rbOther.setTextColor(getCompatColor(requireContext(), R.color.white))
                layoutTerminal.visibility = View.GONE
                layoutOther.visibility = View.VISIBLE
                isChooseTerminal = false
            }
        }
        // The chosen terminal is not returned here; it comes back as a LineTerminalEntity event
        // handled by terminalChoose.
        tvTerminalName.onClick {
            IntentBuilder.Builder().putExtra("KEY_SOURCE", "consumer")
                .startParentActivity(requireActivity(), BillingChooseTerminalFragment::class.java)
        }
        // Both date fields start at today in yyyy-MM-dd, so their empty checks at commit pass
        // unless the picker writes an empty string.
        tvTerminalTime.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        tvTerminalTime.onClick {
            // The picker always opens at today, not at the date currently shown; its callback
            // replaces the field text with the picked string.
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")){
                tvTerminalTime.text = it
            }
        }
        // The picked address comes back as a MapSelectEvent handled by searchAddress.
        ivLocation.onClick {
            IntentBuilder.Builder().startParentActivity(requireActivity(), MapSelectFragment::class.java)
        }
        tvOtherTime.text = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        tvOtherTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")){
                tvOtherTime.text = it
            }
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            val req: ConsumerEditReq
            if (isChooseTerminal) {
                if (mTerminalEntity == null) {
                    Toast.makeText(requireContext(), "请选择终端", Toast.LENGTH_LONG).show()
                    return@onClick
                }
                if (TextUtils.isEmpty(tvTerminalTime.text.toString().trim())) {
                    Toast.makeText(requireContext(), "请选择举办时间", Toast.LENGTH_LONG).show()
                    return@onClick
                }
                // Type "0" marks a terminal entry. The address, code and name are copied from the
                // chosen terminal, and the remark is sent untrimmed.
                req = ConsumerEditReq(
                    mCustomerCode,
                    mEntity.activityCode,
                    "0",
                    mTerminalEntity?.terminalAddress,
                    remark = etTerminalRemark.text.toString(),
                    joinDate = tvTerminalTime.text.toString(),
                    terminalCode = mTerminalEntity?.terminalCode,
                    terminalName = mTerminalEntity?.terminalName
                )
            } else {
                // Trimmed, so a session name of only spaces is rejected.
                if (TextUtils.isEmpty(etOtherSession.text.toString().trim())) {
                    Toast.makeText(requireContext(), "请填写场次名称", Toast.LENGTH_LONG).show()
                    return@onClick
                }
                // Empty until the location query or a map selection fills it.
                if (TextUtils.isEmpty(tvOtherAddress.text.toString())) {
                    Toast.makeText(requireContext(), "请先定位举办地址", Toast.LENGTH_LONG).show()
                    return@onClick
                }
                if (TextUtils.isEmpty(tvOtherTime.text.toString().trim())) {
                    Toast.makeText(requireContext(), "请选择举办时间", Toast.LENGTH_LONG).show()
                    return@onClick
                }
                // Type "1" marks a session entry. It carries no terminal code or name, and the
                // address text goes in as terminalAddress.
                req = ConsumerEditReq(
                    mCustomerCode,
                    mEntity.activityCode,
                    "1",
                    terminalAddress = tvOtherAddress.text.toString().trim(),
                    remark = etOtherRemark.text.toString(),
                    joinDate = tvOtherTime.text.toString(),
                    sessionName = etOtherSession.text.toString().trim()
                )
            }
            // Hands both objects to the edit screen and then dismisses, which triggers onDismiss
            // and ends event delivery.
            IntentBuilder.Builder().putExtra("KEY_PARAM1", mEntity)
                .putExtra("KEY_PARAM2", req)
                .startParentActivity(requireActivity(), ConsumerEditFragment::class.java)
            dismiss()
        }
    }

    /**
     * Scoped to this dialog, so the ViewModel lives only as long as the dialog.
     */
    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Set on every start: pinned to the bottom, full width, and 465dp tall converted to
        // pixels.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(465f)
        )
    }

    /**
     * EventBus's default thread mode delivers on the poster's thread, and this handler writes to a
     * TextView. Any LineTerminalEntity posted while the dialog is registered replaces the current
     * choice.
     */
    @Subscribe
    fun terminalChoose(entity: LineTerminalEntity) {
        tvTerminalName.text = getNonNullString(entity.terminalName)
        mTerminalEntity = entity
    }

    @Subscribe
    fun searchAddress(event: MapSelectEvent) {
        tvOtherAddress.text = getNonNullString(event.address)
    }

    /**
     * Returns the dialog so the call can be chained before showing it; both values must be set
     * before the commit button is used.
     */
    fun setData(entity: ConsumerRuleEntity, customerCode: String): ConsumerAddDialog {
        mEntity = entity;
        this.mCustomerCode = customerCode;
        return this
    }


    /**
     * Ends the registration made in onViewCreated, so events posted after dismissal no longer
     * reach these handlers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }


}
