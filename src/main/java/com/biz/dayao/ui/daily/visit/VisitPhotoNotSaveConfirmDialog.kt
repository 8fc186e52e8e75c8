/*
 * Shows a centered confirmation dialog when a visit is being ended while taken photos are still
 * unsubmitted, and reports the user's choice as a Boolean. show creates the fragment, stores the
 * listener on it and adds it to the activity's fragment manager. onCreateDialog builds a
 * title-less window with a transparent background, onCreateView inflates the layout, and
 * onViewCreated fills in the texts and buttons. Pressing either button closes the dialog and then
 * passes false for the first button or true for the second.
 */
package com.biz.dayao.ui.daily.visit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogShowImageConfirmLayoutBinding
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class VisitPhotoNotSaveConfirmDialog : DialogFragment() {

    /**
     * The listener is kept only in memory, not in arguments. A recreated dialog has a null
     * listener, so it closes at once.
     */
    var onNextListener: Consumer<Boolean>? = null
    /**
     * This is assigned only in onViewCreated, after the restore check, so it stays uninitialized
     * on the early-dismiss path.
     */
    lateinit var binding: DialogShowImageConfirmLayoutBinding

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            val argument = Bundle()
            val dialog = VisitPhotoNotSaveConfirmDialog().apply {
                onNextListener = listener
                arguments = argument
            }
            // The arguments Bundle is empty. The tag names this dialog in the activity's fragment
            // manager.
            dialog.show(activity.supportFragmentManager, "VisitPhotoNotSaveConfirmDialog")
        }
    }

    /**
     * The platform Dialog supplies only the window. Its content comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            //背景全透明
            window?.run {
                setGravity(Gravity.CENTER)

                // Alpha 0 makes the window background invisible, leaving the layout's own
                // background as the visible shape.
                val colorDrawable = ColorDrawable(Color.argb(0, 0, 0, 0))
                setBackgroundDrawable(colorDrawable)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_show_image_confirm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogShowImageConfirmLayoutBinding.bind(view)

        binding.title.setText("提示")
        binding.message.setText("当前终端执行拍照还有未提交的照片，是否确认结束拜访？")
        binding.btn1.setText("仍要结束")
        // The dialog closes first and then reports false. With a null listener, the choice is
        // dropped.
        binding.btn1.setOnClickListener {
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }

        binding.btn2.setText("去提交")
        // Same order as btn1, but it reports true.
        binding.btn2.setOnClickListener {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }


}
