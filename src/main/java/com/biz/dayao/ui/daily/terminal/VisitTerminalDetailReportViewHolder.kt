/*
 * Turns one list row built from the terminal detail layout into a report card. show() hides every
 * other section of that layout and leaves only the report card visible. bindData() asks the view
 * model for a terminal's activity and order reports and fills each text view in the callback. A
 * missing report or field shows "-", except the visit name, which is left blank.
 */
package com.biz.dayao.ui.daily.terminal

import android.view.View
import com.biz.dayao.databinding.FragmentVisitTerminalDetailLayoutBinding
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitTerminalDetailReportViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var binding: FragmentVisitTerminalDetailLayoutBinding =
        FragmentVisitTerminalDetailLayoutBinding.bind(itemView)

    fun show() {
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.VISIBLE
        binding.cardTag.visibility = View.GONE
        binding.cardFreezer.visibility = View.GONE
        binding.cardInspectionResult.visibility = View.GONE
        binding.configList.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
    }

    /**
     * The two requests are separate, so each callback fills only its own fields.
     */
    fun bindData(terminalCode: String?, viewModel: VisitViewModel) {
        viewModel.terminalActivityReport(terminalCode) {
            binding.report21.text = it?.lastVisitText() ?: "-"
            binding.report31.text = it?.visitRealName ?: ""
            binding.report52.text = it?.actCount ?: "-"
            binding.report53.text = it?.visitCount ?: "-"
        }
        viewModel.terminalOrderReport(terminalCode) {
            binding.report22.text = it?.lastOrderAmountPrice() ?: "-"
            binding.report32.text = it?.lastOrderDate ?: "-"
            // The ￥ prefix is always added, so a missing amount shows "￥-".
            binding.report23.text = "￥${it?.notReceiptOrderPrice() ?: "-"}"
            binding.report51.text = it?.orderCount ?: "-"
        }
    }
}
