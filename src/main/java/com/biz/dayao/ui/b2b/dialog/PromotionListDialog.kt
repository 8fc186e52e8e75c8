/*
 * Shows a full-width promotion list at the bottom of the screen, lets the user pick exactly one,
 * and opens PromotionFragment for it. setData must run before the view is created, or the dialog
 * closes itself. Each row's check icon follows the entity's isSelected flag. Commit sends the
 * selected entity and customerCode through IntentBuilder, or shows a toast if nothing is selected.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.active.PromotionFragment
import com.biz.dayao.ui.base.IntentBuilder

class PromotionListDialog : DialogFragment() {

    private lateinit var activeList: List<PromotionEntity>

    lateinit var customerCode: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is attached, so this happens while the
        // view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_promotion_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activeList is only set by setData, so a dialog shown without that call, or rebuilt
        // without it, closes instead of throwing on first access.
        if (!::activeList.isInitialized) {
            dismiss()
            return
        }
        val rvActive = view.findViewById<RecyclerView>(R.id.rvActive)
        val adapter = CommonAdapter<PromotionEntity>(R.layout.item_active_promotion) { holder, entity ->
            holder.setText(R.id.tvActiveTitle, entity.activityName)
            val ivChoose = holder.getView<ImageView>(R.id.ivChoose)
            // A null isSelected counts as unselected.
            if (entity.isSelected == true) {
                ivChoose.setImageDrawable(getCompatDrawable(requireContext(), R.drawable.cb_selected))
            } else {
                ivChoose.setImageDrawable(getCompatDrawable(requireContext(), R.drawable.cb_unselected))
            }
        }
        rvActive.adapter = adapter
        adapter.setNewInstance(activeList)
        // Single choice: only the tapped item stays selected
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, activePromotion ->
                activePromotion.isSelected = index == position
            }
            adapter.notifyDataSetChanged()

        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            var activePromotion : PromotionEntity? = null
            // If several items were selected the last one would win, but the row listener keeps at
            // most one selected.
            adapter.data.forEach(){
                if (it.isSelected == true){
                    activePromotion = it
                }
            }
            if (activePromotion == null) {
                Toast.makeText(requireContext(),"请选择活动类型",Toast.LENGTH_SHORT).show()
                return@onClick
            }

            dismiss()

            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", activePromotion as Parcelable)
                .putExtra("KEY_PARAM2",this.customerCode)
                .startParentActivity(requireActivity(), PromotionFragment::class.java)

        }
        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. MATCH_PARENT width with
        // WRAP_CONTENT height gives a full-width sheet at the bottom.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Returns this so it can be chained before show(). Both lateinit fields are set here.
     */
    fun setData(cuActiveList: List<PromotionEntity>,customerCode: String): PromotionListDialog {
        activeList = cuActiveList
        this.customerCode = customerCode
        return this
    }
}
