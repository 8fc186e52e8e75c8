/*
 * Lets the user confirm the receipt amount and a remark for a PredetermineDetailEntity, then
 * commits it through BillingViewModel. setData must run first: it sums each group's prestoreAmount
 * into totalAmount and sets receiptAmount to the same value. While the user types, the amount
 * field writes receiptAmount back into the entity and shows totalAmount minus it as the debt.
 * Commit stores the remark, shows a progress dialog and calls commitPredetermine. The LiveData
 * result closes both dialogs and, if it is not null, opens PredetermineDeliveryFragment with that
 * result and the entity's tenantCode.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PredetermineDetailEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.active.PredetermineDeliveryFragment
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.AmountInputFilter
import com.biz.dayao.viewmodel.BillingViewModel
import java.math.BigDecimal

class PredetermineCommitDialog: BaseDialogFragment<BillingViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so a back press or an outside touch does not close it. Only ivClose or a
        // commit result dismisses it.
        dialog?.setCancelable(false)

        return inflater.inflate(R.layout.dialog_predetermine_commit, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::entity.isInitialized) {
            dismiss()
            return
        }

        // The observer hides the progress dialog and closes this dialog for every result. A null
        // result closes without navigating.
        mViewModel?.predetermineCommitLiveData?.observe(this) {
                baseProgressDialog.dismiss()
                dismiss()

                if (it != null) {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", it)
                        .putExtra("KEY_PARAM2", entity.tenantCode)
                        .startParentActivity(
                            requireActivity(),
                            PredetermineDeliveryFragment::class.java
                        )
                }
        }

        val ivClose: View = view.findViewById(R.id.ivClose)
        ivClose.onClick {
            dismiss()
        }

        val tvShouldAmount: TextView = view.findViewById(R.id.tvShouldAmount)
        tvShouldAmount.text = entity.totalAmount.getNonNullString()


        val tvDebtAmount: TextView = view.findViewById(R.id.tvDebtAmount)

        val etAmount: EditText = view.findViewById(R.id.etAmount)
        // The text is set before the watcher is added, so this prefill does not update
        // tvDebtAmount. The debt text only changes after the first edit.
        etAmount.setText(entity.receiptAmount.getNonNullString())
        etAmount.filters = arrayOf<InputFilter>(AmountInputFilter(entity.totalAmount))

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or incomplete input counts as a zero receipt amount
                if (TextUtils.isEmpty(s.toString()) || s.toString() == "-" || s.toString() == ".") {
                    entity.receiptAmount = BigDecimal.ZERO
                    tvDebtAmount.text = entity.totalAmount.subtract(entity.receiptAmount).getNonNullString()
                } else {
                    entity.receiptAmount = BigDecimal(s.toString())
                    tvDebtAmount.text = entity.totalAmount.subtract(entity.receiptAmount).getNonNullString()
                }
            }
        })

        val etRemark: EditText = view.findViewById(R.id.etRemark)

        val tvCommit: View = view.findViewById(R.id.tvCommit)
        tvCommit.onClick {
            // receiptAmount is already up to date from the watcher. Only the remark is read here,
            // at the moment of commit.
            entity.remark = etRemark.text.toString()
            // Shown in the child fragment manager and dismissed by the predetermineCommitLiveData
            // observer once a result arrives.
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.commitPredetermine(entity)
        }
    }


    override fun initViewModel(): BillingViewModel {
        // ViewModelProvider(this) scopes the view model to this dialog, so the observed LiveData
        // belongs to this instance.
        return BillingViewModel::class.java.let { ViewModelProvider(this).get(it) }
    }

    override fun onStart() {
        super.onStart()

        val dialogWindow = dialog?.window
        // Anchors the window to the bottom edge at full screen width, with the height wrapping the
        // content.
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    private lateinit var entity: PredetermineDetailEntity

    /**
     * Changes the passed entity itself, not a copy. For groups with prestoreAmount 30 and 20,
     * totalAmount and receiptAmount both become 50, so the debt starts at zero. An empty group
     * list gives 0 for both.
     */
    fun setData(entity: PredetermineDetailEntity): PredetermineCommitDialog {
        this.entity = entity

        var totalAmount : BigDecimal = BigDecimal.ZERO
        this.entity.groupProductVoList.forEach {
            totalAmount = totalAmount.add(it.prestoreAmount)
        }
        this.entity.totalAmount = totalAmount
        this.entity.receiptAmount = totalAmount

        return this
    }

}
