/*
 * Fills the report card of a terminal detail layout. show() hides the other cards so only the
 * report card is visible. bindData() asks the view model for the terminal's activity report and
 * order report, and in each callback writes the report's fields into the report text views. A null
 * report or field shows "-", except the visitor name, which shows empty text.
 */
package com.biz.dayao.ui.work.customer

import android.view.View
import com.biz.dayao.databinding.FragmentTerminalDetailLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TerminalDetailReportViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var binding = FragmentTerminalDetailLayoutBinding.bind(itemView)

    fun show() {
        binding.cardDetail1.visibility = View.GONE
        binding.lineList.visibility = View.GONE
        binding.cardReport.visibility = View.VISIBLE
        binding.cardTag.visibility = View.GONE
        binding.cardFreezer.visibility = View.GONE
    }

    fun bindData(
        terminalCode: String?,
        viewModel: CustomerListViewModel
    ) {
        viewModel.terminalActivityReport(terminalCode) {
            binding.report21.text = it?.lastVisitText() ?: "-"
            binding.report31.text = it?.visitRealName ?: ""
            binding.report52.text =
                it?.actCount ?: "-"
            binding.report53.text =
                it?.visitCount
                    ?: "-"
        }
        viewModel.terminalOrderReport(terminalCode) {
            binding.report22.text =
                it?.lastOrderAmountPrice() ?: "-"
            binding.report32.text =
                it?.lastOrderDate
                    ?: "-"
            // The currency sign is always prefixed, so a missing report or value shows the sign
            // followed by "-".
            binding.report23.text =
                "￥" + (it?.notReceiptOrderPrice()
                    ?: "-")
            binding.report51.text =
                it?.orderCount ?: "-"
        }
    }
}
