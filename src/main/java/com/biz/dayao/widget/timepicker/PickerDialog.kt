/*
 * A bottom-sheet dialog that hosts a picker view and routes its cancel and confirm buttons. The
 * picker hands itself over through onCreate(picker), which stores it and adds its view to the
 * container. The dialog's own onCreate wires the buttons, and both button handlers read picker.
 * Confirm first asks the optional listener, and only then dismisses and tells the picker to
 * commit.
 */
package com.biz.dayao.widget.timepicker

import android.content.Context
import android.os.Bundle
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogPickerviewCustomBinding
import com.biz.dayao.ext.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import org.jaaksi.pickerview.picker.BasePicker

/**
 * @description 底部弹窗
 */
class PickerDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog),
    IPickerDialog {

    val binding = DialogPickerviewCustomBinding.inflate(layoutInflater)

    /**
     * Set only through onCreate(picker), so it must be assigned before either button is tapped.
     */
    lateinit var picker: BasePicker
        private set
    var onPickerChooseListener: OnPickerChooseListener? = null

    init {
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Opening fully expanded with dragging off keeps the sheet at full height, so it closes
        // only through the buttons or a tap outside.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        binding.btnCancel.onClick {
            // Taps are ignored while the picker reports it cannot select.
            if (!picker.canSelected()) {
                return@onClick
            }
            dismiss()
            onPickerChooseListener?.onCancel()
        }
        binding.btnConfirm.onClick {
            if (!picker.canSelected()) {
                return@onClick
            }
            // A listener that returns false keeps the dialog open and leaves the choice
            // uncommitted.
            if (onPickerChooseListener != null && !onPickerChooseListener!!.onConfirm()) {
                return@onClick
            }
            dismiss()
            picker.onConfirm()
        }
    }


    override fun showDialog() {
        show()
    }

    override fun onCreate(picker: BasePicker) {
        this.picker = picker
        // 添加创建好的pickerView到布局
        binding.pickerContainer.addView(picker.view())
    }
}
