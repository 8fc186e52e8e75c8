/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen that collects a comment and a
 * pass/fail choice, then hands both to a callback. The companion show() builds the fragment and
 * sets the callback before showing it. onViewCreated then adds the input rows to configList and
 * wires both buttons. onStart stretches the window to full width. Confirm checks the text first
 * and the radio choice second, and calls onNextListener and dismisses only when both checks pass.
 */
package com.biz.dayao.ui.work.report

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogShopReportCommentLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildRadioViewHolder
import com.blankj.utilcode.util.ToastUtils

class ShopReportCommentDialog : BaseDialogFragment<ShopReportViewModel>() {
    lateinit var binding: DialogShopReportCommentLayoutBinding
    /**
     * Receives the trimmed comment and the chosen index (0 = "合格", 1 = "不合格", following the order
     * bound below). It is not kept, so a dialog recreated by the system closes at once.
     */
    var onNextListener: (String,Int) -> Unit = { _,_ -> }
    /**
     * Created in onViewCreated and null until then, so the confirm handler reads both holders
     * through safe calls.
     */
    private var mChildEditMultipleInputViewHolder: ChildEditMultipleInputViewHolder? =
        null
    private var mChildRadioViewHolder: ChildRadioViewHolder? = null

    override fun initViewModel(): ShopReportViewModel {
        return ViewModelProvider(this).get(ShopReportViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removing the title and making the background transparent leaves only the inflated layout
        // visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog, so the cancel and confirm buttons are the
        // ways out.
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_shop_report_comment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        binding = DialogShopReportCommentLayoutBinding.bind(requireView())
        // The empty handler makes the root consume taps, so a tap on it does nothing.
        binding.root.onClick{}

        binding.tvTitle.text = "评论"


        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {

            // Null when the holder or its text is missing, and TextUtils.isEmpty treats null as
            // empty. Trimming makes input such as "  " fail the check.
            val remark = mChildEditMultipleInputViewHolder?.binding?.edit?.text?.toString()?.trim()
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showLong("请填写备注")
                return@onClick
            }

            // A missing holder gives -1, which fails the same check as no selection.
            val checkIndex = mChildRadioViewHolder?.checkIndex() ?: -1
            if (checkIndex < 0) {
                ToastUtils.showLong("请选择是否合格")
                return@onClick
            }
            // The remark is non-empty here, so the fallback only satisfies the nullable type.
            onNextListener(remark ?: "",checkIndex)
            dismissAllowingStateLoss()

        }

        //初始化各种配置列表
        binding.configList.removeAllViews()
        // configList is cleared first and then the text row and the radio row are added, so they
        // appear in that order.
        mChildEditMultipleInputViewHolder = ChildEditMultipleInputViewHolder.create(
            (binding.configList)
        )
        mChildEditMultipleInputViewHolder?.bindData(true, "评论", "请填写评论")

        mChildRadioViewHolder = ChildRadioViewHolder.create(
            (binding.configList)
        )
        mChildRadioViewHolder?.bindData(true, "是否合格", Lists.newArrayList("合格", "不合格"))

    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because onStart runs once the dialog window exists.
        dialog?.window?.setGravity(Gravity.BOTTOM);
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(activity: BaseActivity, onNext: (String,Int) -> Unit) {
            val bundle = Bundle()
            // The callback is set on the instance before show(), so it is in place when
            // onViewCreated wires the confirm button.
            ShopReportCommentDialog().apply {
                onNextListener = onNext
                arguments = bundle
                show(
                    activity.supportFragmentManager,
                    "ShopReportCommentDialog"
                )
            }
        }
    }

}
