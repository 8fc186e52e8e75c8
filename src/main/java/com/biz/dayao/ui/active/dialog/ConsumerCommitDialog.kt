/*
 * Shows a bottom dialog where the user marks a consumer activity as not done or done, picks a
 * salesman and submits the request. Callers must call setData before the view is created, because
 * mReq is lateinit and is read in edit mode and on commit. On commit, the done state decides
 * whether required photos and notes are checked. The request is then filled with photos, notes,
 * salesman and finish status and sent through the BillingViewModel add or update call. A true
 * value on addConsumerLiveData posts a ConsumerRefreshEvent and closes the dialog.
 */
package com.biz.dayao.ui.active.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.ConsumerRefreshEvent
import com.biz.dayao.entity.rep.PhotoRequire
import com.biz.dayao.entity.rep.SaleManEntity
import com.biz.dayao.entity.rep.Shorthand
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.entity.req.ConsumerPhotoEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel

import org.greenrobot.eventbus.EventBus

class ConsumerCommitDialog : BaseDialogFragment<BillingViewModel>() {

    /**
     * Set only through setData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReq: ConsumerEditReq
    private var photos: ArrayList<ConsumerPhotoEntity>? = null
    private var notes: List<Shorthand>? = null
    private var isEdit = false
    /**
     * True means not done; the two toggle buttons flip it, and it decides finishStatus and whether
     * required items are checked.
     */
    private var isUnDo = true
    var mCurrentSaleMan: SaleManEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature is requested before the layout is inflated, and the transparent
        // background lets the layout's own shape show at the corners.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_consumer_commit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvUnDo: TextView = view.findViewById(R.id.tvUnDo)
        val tvDo: TextView = view.findViewById(R.id.tvDo)
        // The early return keeps a repeat tap on the selected option from doing anything; each
        // toggle swaps the primary and gray styles between the two buttons.
        tvUnDo.onClick {
            if (isUnDo) {
                return@onClick
            }
            isUnDo = true
            tvUnDo.setTextColor(requireContext().getCompatColor(R.color.white))
            tvUnDo.setBackgroundResource(R.drawable.shape_corner6_primary)
            tvDo.setTextColor(requireContext().getCompatColor(R.color.color_666666))
            tvDo.setBackgroundResource(R.drawable.shape_corner6_gray)
        }
        tvDo.onClick {
            if (!isUnDo) {
                return@onClick
            }
            isUnDo = false
            tvUnDo.setTextColor(requireContext().getCompatColor(R.color.color_666666))
            tvUnDo.setBackgroundResource(R.drawable.shape_corner6_gray)
            tvDo.setTextColor(requireContext().getCompatColor(R.color.white))
            tvDo.setBackgroundResource(R.drawable.shape_corner6_primary)
        }
        val tvSaleName: TextView = view.findViewById(R.id.tvSaleName)
        // In edit mode the salesman comes from the request and cannot be changed, since the picker
        // click listener is attached only in the else branch; new entries default to the logged-in
        // user.
        if (isEdit) {
            mCurrentSaleMan = SaleManEntity(mReq.salesmanCode, mReq.salesmanName)
            tvSaleName.text = mCurrentSaleMan?.userName.getNonNullString()
        } else {
            tvSaleName.text = Global.instance().userInfo?.fullName.getNonNullString()
            mCurrentSaleMan =
                SaleManEntity(Global.instance().userInfo?.userCode, Global.instance().userInfo?.fullName)

            tvSaleName.onClick {
                SaleManListDialog().setData {
                    mCurrentSaleMan = it
                    tvSaleName.text = mCurrentSaleMan?.userName.getNonNullString()
                }.show(childFragmentManager, "")
            }
        }

        val tvCommit: View = view.findViewById(R.id.tvCommit)
        tvCommit.onClick {
            // Required photos and notes are only checked when the activity is marked as done
            if (!isUnDo) {
                val iterator = photos?.iterator()
                while (iterator?.hasNext() == true) {
                    val next = iterator.next()

                    // A required photo (needFlag "Y") with an empty photo list blocks the commit;
                    // only the first missing item is reported in a toast, and later items are not
                    // checked.
                    if (next.photoUiUtil.photo().isEmpty() && next.needFlag == "Y") {
                        Toast.makeText(
                            requireContext(),
                            "请完成${next.photoName.getNonNullString()}拍照",
                            Toast.LENGTH_LONG
                        ).show()
                        return@onClick
                    }
                }

                val iterator2 = notes?.iterator()
                while (iterator2?.hasNext() == true) {
                    val next = iterator2.next()

                    // Notes follow the same rule: a required shorthand with empty inputText stops
                    // the commit and names its title in a toast.
                    if (TextUtils.isEmpty(next.inputText) && next.needFlag == "Y") {
                        Toast.makeText(
                            requireContext(),
                            "请完成${next.shorthandTitle.getNonNullString()}填写",
                            Toast.LENGTH_LONG
                        ).show()
                        return@onClick
                    }
                }
            }

            // Guards the non-null assertions below when no salesman is set.
            if (mCurrentSaleMan == null) {
                Toast.makeText(requireContext(), "请选择业务员", Toast.LENGTH_LONG).show()
                return@onClick
            }

            // Every photo entry, required or not, becomes a PhotoRequire with its current photo
            // list, so optional empty entries are sent as well.
            val arr = ArrayList<PhotoRequire>()
            photos?.forEach {
                val bean = it.photoUiUtil
                arr.add(
                    PhotoRequire(
                        fileList = bean.photo(),
                        photoName = it.photoName,
                        photoNote = it.photoNote
                    )
                )
            }
            mReq.fileHeadList = arr
            mReq.shorthandList = notes
            mReq.salesmanName = mCurrentSaleMan!!.userName
            mReq.salesmanCode = mCurrentSaleMan!!.phoneNumber
            // "0" is sent for not done and "1" for done.
            mReq.finishStatus =
                if (isUnDo) {
                    "0"
                } else {
                    "1"
                }
            // The progress dialog is shown before either request starts; this code closes it only
            // through dismiss on success.
            baseProgressDialog.show(childFragmentManager, "")

            if (isEdit) {
                mViewModel?.updateConsumerActive(mReq)
            } else {
                mViewModel?.addConsumerActive(mReq)
            }
        }

        // Only addConsumerLiveData is observed, for both the add and update paths; a false or null
        // value leaves the dialog open.
        mViewModel?.addConsumerLiveData?.observe(
            this,
            {
                if (it == true) {
                    Toast.makeText(requireContext(), "参与成功", Toast.LENGTH_LONG).show()
                    EventBus.getDefault().post(ConsumerRefreshEvent())
                    dismiss()
                }
            }
        )
    }

    override fun initViewModel(): BillingViewModel? {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Full width and a fixed height of 231dp, pinned to the bottom; this is set in onStart
        // because the dialog window is laid out by then.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(231f))
    }

    /**
     * Returns this so the call can be chained into show.
     */
    fun setData(
        photos: ArrayList<ConsumerPhotoEntity>,
        notes: List<Shorthand>,
        req: ConsumerEditReq,
        isEdit: Boolean
    ): ConsumerCommitDialog {
        mReq = req
        this.photos = photos
        this.notes = notes
        this.isEdit = isEdit

        return this
    }
}
