/*
 * Shows a status-change form over the activity's content view that asks for a required remark and
 * a required photo list, then hands both to a callback supplied by the caller. show creates the
 * fragment, stores the listener and adds it without using the back stack. onAttach sets up the
 * view model, and initView then builds the remark row and the photo row. Confirm checks both
 * inputs, calls the listener and removes the fragment. Activity results are passed on to the photo
 * row.
 */
package com.biz.dayao.ui.b2b.freezer.put

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogFreezerPutChangeStatusLayoutBinding
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.blankj.utilcode.util.ToastUtils

class FreezerPutChangeStatusDialog : BaseLiveDataFragment<FreezerPutViewModel>() {

    companion object {
        private const val TAG = "FreezerPutChangeStatusDialog"

        /**
         * The fragment is added over android.R.id.content with a state-loss commit, so calling
         * this after the activity has saved its state does not throw.
         */
        fun show(
            activity: BaseActivity,
            listener: (String, List<PictureEntity>) -> Unit
        ) {
            val bundle = Bundle()
            val fragment = FreezerPutChangeStatusDialog().apply {
                arguments = bundle
                // Held only in a field, so an instance re-created by the system has none and
                // closes at once in initView.
                onNextListener = listener
            }
            activity.supportFragmentManager.beginTransaction().add(
                android.R.id.content,
                fragment,
                TAG
            ).disallowAddToBackStack().commitAllowingStateLoss()
        }
    }

    var onNextListener: ((String, List<PictureEntity>) -> Unit)? = null

    /**
     * Both holders are created in initView and read by the confirm handler, so they stay null
     * until the view is built.
     */
    private var mChildPhotoViewHolder: ChildPhotoViewHolder? = null
   private var mChildEditMultipleInputViewHolder: ChildEditMultipleInputViewHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before observeErrorLiveData, which dereferences mViewModel with !!, and
        // before initView and initData use it.
        initViewModel(FreezerPutViewModel::class.java)
        observeErrorLiveData(mViewModel!!)
    }

    lateinit var binding: DialogFreezerPutChangeStatusLayoutBinding

    override fun initView() {
        if (onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogFreezerPutChangeStatusLayoutBinding.bind(requireView())
        binding.tvTitle.text = "状态变更"

        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // A remark made only of spaces trims to empty and fails the check below, and a missing
            // holder gives null, which TextUtils.isEmpty also rejects.
            val strContent = mChildEditMultipleInputViewHolder?.binding?.edit?.text?.trim()?.toString()
            if (TextUtils.isEmpty(strContent)) {
                ToastUtils.showLong("请填写备注")
                return@onClick
            }

            val selectableEntity = mChildPhotoViewHolder?.getData()
            if (selectableEntity.isNullOrEmpty()) {
                ToastUtils.showLong("请上传图片")
                return@onClick
            }

            // strContent is known to be non-empty here, so the empty-string fallback only
            // satisfies the nullable type.
            onNextListener?.invoke(strContent ?: "", selectableEntity)
            dismissAllowingStateLoss()
        }

        binding.run {
            // configList is cleared first, so the remark row comes first and the photo row second.
            configList.removeAllViews()

            mChildEditMultipleInputViewHolder = ChildEditMultipleInputViewHolder.create(configList)
            mChildEditMultipleInputViewHolder?.bindData(
                required = true,
                title = "备注",
                hint = "请填写备注"
            )

            // Needs FreezerPutViewModel to be a BaseUploadViewModel.
            mChildPhotoViewHolder = ChildPhotoViewHolder.create(configList, 0).also { viewHolder ->
                viewHolder.bindData(
                    required = true,
                    count = 5,
                    title = "图片",
                    mViewModel
                )
                viewHolder.mPhotoUiUtil?.baseFragment = this@FreezerPutChangeStatusDialog
                viewHolder.mPhotoUiUtil?.isOnlyPhoto = true
            }
        }
    }

    override fun initData() {
        mViewModel.workWatermark()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_freezer_put_change_status_layout
    }

    /**
     * Removal goes through the host activity's fragment manager with a state-loss commit and is
     * shared by cancel, confirm and the early exit in initView.
     */
    fun dismissAllowingStateLoss() {
        baseActivity.supportFragmentManager.beginTransaction()
            .remove(this).commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the photo row with an empty callback, so any handling is
        // left to that holder.
        mChildPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {
        }
    }

}
