/*
 * Shows a bottom sheet that lists navigation apps by label and, on a tap, starts guidance to a
 * destination through DeviceUtils, then closes. A caller must call setData with the labels, the
 * optional coordinates and the address before the dialog is shown; otherwise onViewCreated closes
 * it at once. Every tap dismisses the dialog, even when the label matches none of the branches.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.DeviceUtils

class NavigationChooseAppDialog : DialogFragment() {

    /**
     * Destination coordinates; either may be null, and they are passed on to DeviceUtils
     * unchanged, except for the first app branch.
     */
    private var mLat: Double? = null
    private var mLng: Double? = null
    private lateinit var mAddress: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.let {
            // Cancel is disabled, so only the close icon or choosing an app closes the sheet.
            it.setCancelable(false)
        }
        return inflater.inflate(R.layout.dialog_navigation_choose_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mList.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.ivClose).onClick {
            dismiss()
        }
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_sample_text_divide) { holder, item ->
            holder.setText(R.id.tvContent, item)
        }
        list.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Labels are compared by exact string equality, so a label in mList that matches none
            // of the three strings only closes the dialog.
            when {
                item.equals("百度地图") -> {
                    // The coordinates go through DeviceUtils.txMapToBdMap only when both are
                    // present; if either is null, the raw nullable values are passed on.
                    if (mLat != null && mLng != null) {
                        val pair = DeviceUtils.txMapToBdMap(mLat!!, mLng!!)
                        DeviceUtils.baiduGuide(
                            requireContext(),
                            pair.first,
                            pair.second,
                            mAddress
                        )
                    } else {
                        DeviceUtils.baiduGuide(requireContext(), mLat, mLng, mAddress)
                    }
                }
                item.equals("高德地图") -> {
                    DeviceUtils.gaodeGudide(requireContext(), mLat, mLng, mAddress)
                }
                item.equals("腾讯地图") -> {
                    DeviceUtils.txGuide(requireContext(), mLat, mLng, mAddress)
                }
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            // Positions the sheet at the bottom, full width, with its height taken from the list's
            // content.
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Stores the list by reference, so the adapter shows this same ArrayList; it returns the
     * dialog so the caller can chain show.
     */
    fun setData(
        list: ArrayList<String>,
        endLat: Double?,
        endLng: Double?,
        address: String
    ): NavigationChooseAppDialog {
        this.mList = list
        this.mLat = endLat
        this.mLng = endLng
        this.mAddress = address
        return this
    }

    /**
     * Both lateinit fields are filled before use: mList by setData, and mAdapter in onViewCreated
     * before its listener can fire.
     */
    private lateinit var mList: ArrayList<String>
    private lateinit var mAdapter: CommonAdapter<String>
}
