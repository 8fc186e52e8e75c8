/*
 * A centred dialog with a transparent window that asks for a freezer code. show() creates the
 * dialog, attaches the caller's Consumer and displays it. The first button just closes the dialog.
 * The second button checks that the text is not empty, closes the dialog, and then passes the text
 * to the Consumer, discarding any exception the Consumer throws.
 */
package com.biz.dayao.ui.b2b.freezer.put

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogFreezerEditLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

class FreezerDataEditDialog : DialogFragment() {

    lateinit var binding: DialogFreezerEditLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            // A fully transparent background removes the default window frame, so only the
            // inflated layout is visible.
            it.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_freezer_edit_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogFreezerEditLayoutBinding.bind(view)
        // The binding is assigned before this check, so it is set even when a restored dialog
        // closes itself here.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.btn1.onClick {
            dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            val codeStr = binding.edit.text.toString()
            // Only a zero-length input is rejected, so text made only of spaces is passed on as it
            // is.
            if(TextUtils.isEmpty(codeStr)){
                ToastUtils.showLong("请填写冰柜编码")
            } else{
                // The dialog is dismissed before the listener runs, so it closes even if the
                // listener fails.
                dismissAllowingStateLoss()
                try {
                    onNextListener?.accept(codeStr)
                } catch (e:Exception){
                }
            }

        }
    }

    /**
     * This is set only through show(). It is a plain field, so a dialog re-created by the system
     * has it null, and such a dialog is closed at once in onViewCreated.
     */
    var onNextListener : Consumer<String>? = null

    companion object{
        fun show (activity: BaseActivity,listener: Consumer<String>){
            // The arguments bundle is empty; the listener is not stored in it and so does not
            // survive re-creation.
            val bundle = Bundle()
            val dialog = FreezerDataEditDialog()
            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "FreezerDataEditDialog")
        }
    }
}
