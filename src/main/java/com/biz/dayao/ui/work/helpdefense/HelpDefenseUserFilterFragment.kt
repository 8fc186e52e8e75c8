/*
 * Builds a filter panel with two text inputs, position level and organization, inside a config
 * list, and reports the user's choice by posting a HelpDefenseUserFilterEvent on EventBus. The
 * position-level field can be filled from a dictionary picker opened by its arrow icon, or by
 * typing, which shows a popup of dictionary values that contain the typed text. The dictionary for
 * suggestions is fetched once in initView and cached in dictList, so typing finds no matches until
 * that fetch returns. The popup helper is created lazily and dropped when no suggestion remains or
 * the view is destroyed.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.popup.PopupWindowViewItemData
import com.biz.dayao.widget.popup.PopupWindowViewUtil
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import org.greenrobot.eventbus.EventBus

class HelpDefenseUserFilterFragment : BaseLiveDataFragment<HelpDefenseViewModel>() {
    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    private var mPositionLevelViewHolder: ChildEditInputViewHolder? = null
    private var mOrgViewHolder: ChildEditInputViewHolder? = null
    lateinit var binding: FragmentTaskFilterLayoutBinding
    private var dictList: List<DictEntity?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(HelpDefenseViewModel::class.java, "HelpDefenseViewModel" + ".filter")
    }


    override fun getLayout(): Int {
        return R.layout.fragment_task_filter_layout
    }

    private var mPopupWindowView: PopupWindowViewUtil? = null

    override fun initView() {
        observeErrorLiveData(mViewModel)
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        // Cancel empties both fields before posting, so a reopened panel starts blank.
        binding.btnCancel.onClick {
            mPositionLevelViewHolder?.setData(null)
            mOrgViewHolder?.setData(null)
            EventBus.getDefault().post(
                HelpDefenseUserFilterEvent(true)
            )
        }
        binding.btnConfirm.onClick {
            // The holders are assigned later in initView, but this runs only on a click, after
            // they exist.
            val positionLevel = mPositionLevelViewHolder?.binding?.edit?.text?.toString()
            val org = mOrgViewHolder?.binding?.edit?.text?.toString()
            EventBus.getDefault()
                .post(
                    HelpDefenseUserFilterEvent(positionLevel, org, true)
                )
        }
        binding.configList.removeAllViews()
        val positionLevelHolder = ChildEditInputViewHolder.create(binding.configList)
        positionLevelHolder.binding.iconArrow.visibility = View.VISIBLE
        positionLevelHolder.bindData(false, "职位级别", "请输入职位级别")
        positionLevelHolder.binding.iconArrow.onClick {
            setProgressVisible(true)
            // Each arrow tap fetches the dictionary again instead of reading dictList, and the
            // progress indicator is hidden only inside the callback.
            mViewModel?.dictData("sfa_position_level") {
                setProgressVisible(false)
                // One picker is created on first use and reused for later taps.
                if (mSelectedDictPickerUtil == null) {
                    mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                }
                mSelectedDictPickerUtil?.setTitle("请选择职位级别")
                // Writing the picked value into the field fires the TextWatcher below, so
                // showPopWindow also runs for picked values.
                mSelectedDictPickerUtil?.openSelect(it, "") { data ->
                    mPositionLevelViewHolder?.setData(data?.dictValue)
                }
            }
        }
        positionLevelHolder.binding.edit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Every edit, whether typed, picked or cleared, goes through showPopWindow.
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    showPopWindow(text)
                }
            })
        mPositionLevelViewHolder = positionLevelHolder



        // The organization field has no arrow and no watcher, so it is plain free text.
        val orgHolder = ChildEditInputViewHolder.create(binding.configList)
        orgHolder.bindData(false, "所属组织", "请输入所属组织")
        mOrgViewHolder = orgHolder
        binding.toolBar.setNavigationOnClickListener {
            EventBus.getDefault()
                .post(
                    HelpDefenseUserFilterEvent(false)
                )
        }
        // This cached list is the only source of typed suggestions.
        mViewModel?.dictData("sfa_position_level") {
            this.dictList = it
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the popup so it does not outlive the fragment's view.
        mPopupWindowView?.onDestroy()
    }

    override fun initData() {}
    /**
     * Example with values "高级", "中级" and "高级主管": keyword "高级" matches two values and shows the
     * popup, "高级主管" matches only itself and closes it, "xyz" matches none and closes it. An empty
     * keyword returns early and leaves any open popup as it is.
     */
    private fun showPopWindow(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        if (mPopupWindowView == null) {
            mPopupWindowView = PopupWindowViewUtil(requireContext())
        }
        val list = Lists.newArrayList<PopupWindowViewItemData>()
        dictList?.forEach { users ->
            if (users?.dictValue.let { it?.contains(keyword) == true }) {
                list.add(
                    PopupWindowViewItemData(
                        "${users?.dictValue}", null
                    )
                )
            }
        }
        // A single exact match needs no suggestion popup
        if (list.size == 1) {
            val data = ListFirst.first(list)
            if (TextUtils.equals(data?.text, keyword)) {
                mPopupWindowView?.onDestroy()
                mPopupWindowView = null
                return
            }
        }
        if (list.size > 0) {
            mPopupWindowView?.showPopWindow(
                mPositionLevelViewHolder?.binding?.edit,
                list
            )
        } else {
            mPopupWindowView?.onDestroy()
            mPopupWindowView = null
        }
    }

}
