/*
 * Shows a bottom dialog holding a tree of WareTreeEntity nodes in nested RecyclerViews, lets the
 * user tick one node, and on commit passes the ticked path as a ChooseWarEvent to the callback
 * given to setData. The root level loads in onViewCreated through BillingViewModel.getWarList with
 * orgCodes. A node's children load the first time it is expanded while its children are still
 * null. Selection and expansion flags live on the entities themselves, and each row builds its own
 * nested WarAdapter. All refreshes go through the dialog's root mAdapter, which rebinds every row
 * and with it every nested list.
 */
package com.biz.dayao.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogWarChooseFragmentBinding
import com.biz.dayao.entity.event.ChooseWarEvent
import com.biz.dayao.entity.rep.WareTreeEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WarChooseListDialog : BaseDialogFragment<BillingViewModel>() {

    private lateinit var binding: DialogWarChooseFragmentBinding
    /**
     * Set only by setData, so setData must run before commit is tapped or this lateinit throws.
     */
    private lateinit var action: (ChooseWarEvent) -> Unit
    /**
     * Passed unchanged to every getWarList call, both the root load and each child load.
     */
    var orgCodes: ArrayList<String>? = null

    lateinit var mAdapter: WarAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //去掉弹出页的背景色
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel disabled, the dialog closes only through ivClose or a successful commit.
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_war_choose_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogWarChooseFragmentBinding.bind(requireView())

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Every nested adapter gets this same view model and dialog, so a click at any depth can
        // reach clearAllChoose, choose and the root mAdapter.
        mAdapter = WarAdapter(mViewModel!!, this)
        binding.rvList.adapter = mAdapter
        binding.tvCommit.onClick {

            // Walks ticked nodes from the root downward, joining their names with ">" and keeping
            // the deepest ticked code; for example, ticked A with ticked child B gives "A>B" and
            // B's code.
            getChooseWar(mAdapter.data)

            // chooseCode stays null until the walk meets a ticked node.
            if (TextUtils.isEmpty(chooseCode)) {
                Toast.makeText(requireContext(), "请先选择战区", Toast.LENGTH_LONG).show()
                return@onClick
            }
            action.invoke(ChooseWarEvent(chooseTxt ?: "", chooseCode!!))
            dismiss()
        }

        binding.ivClose.onClick {
            dismiss()
        }
        // Stays shown until the root list callback dismisses it.
        baseProgressDialog.show(childFragmentManager, "")

        mViewModel?.getWarList(null, orgCodes) {
            baseProgressDialog.dismiss()
            mAdapter.setNewInstance(it.toMutableList())
        }

    }

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Fills the width at a fixed 400dp height, applied in onStart once the dialog window
        // exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(400f))
    }


    /**
     * Returns this so creation and setData can be chained before showing.
     */
    fun setData(orgCodes: ArrayList<String>?, action: (ChooseWarEvent) -> Unit): WarChooseListDialog {
        this.orgCodes = orgCodes
        this.action = action
        return this
    }

    internal fun clearAllChoose() {
        resetChoose(mAdapter.data)
    }

    /**
     * Clears the flag on every node and its children recursively, but only reaches children that
     * have already been loaded.
     */
    internal fun resetChoose(data: List<WareTreeEntity>) {
        data.forEach {
            it.isSelected = false
            Log.e("测试取消", it.name.getNonNullString() + "   " + it.code.getNonNullString())
            it.children?.let { it1 -> resetChoose(it1) }
        }
    }

    private var chooseTxt: String? = ""
    private var chooseCode: String? = null

    //选中该编码的节点，并逐级选中其上级节点
    private fun choose(code: String?, children: List<WareTreeEntity>? = null) {
        // With no list it scans the root items; a match found deeper recurses with that node's
        // parentCode and no list, restarting at the root. For example, ticking C under B under A
        // calls choose(B), which ticks B inside A's children and then calls choose(A); A is ticked
        // at the root, and recursion stops there.
        if (TextUtils.isEmpty(code)) return
        if (children == null) {
            mAdapter.data.forEach {

                if (it.code == code) {
                    //选中
                    it.isSelected = true
                    Log.e("测试选中", it.name.getNonNullString())
                } else {
                    it.children?.let { it1 -> choose(code, it1) }
                }

            }
        } else {
            children.forEach {
                if (it.code == code) {
                    Log.e("测试选中", it.name.getNonNullString())
                    it.isSelected = true
                    choose(it.parentCode)
                } else {
                    it.children?.let { it1 -> choose(code, it1) }
                }
            }
        }
    }

    /**
     * Descends only into ticked nodes, which works because choose ticks a single chain from the
     * root down.
     */
    private fun getChooseWar(children: List<WareTreeEntity>) {
        children.forEach {
            if (it.isSelected) {
                chooseTxt = if (TextUtils.isEmpty(chooseTxt)) it.name
                else "$chooseTxt>${it.name}"
                chooseCode = it.code
                //子布局也要遍历
                if (it.hasChild && it.children != null) {
                    getChooseWar(it.children!!)
                }
            }
        }
    }

    private fun setParentExtend(parentCode: String?) {
        mAdapter.data.forEach {
            if (it.code == parentCode) {
                //选中
                it.isExtend = true
                mAdapter.notifyDataSetChanged()
            } else {
                if (it.parentCode != null) setParentExtend(it.parentCode)
            }
        }
    }

    companion object {
        /**
         * The same adapter class serves every depth of the tree.
         */
        class WarAdapter(var mViewModel: BillingViewModel, var fragment: WarChooseListDialog) :
            BaseQuickAdapter<WareTreeEntity, BaseViewHolder>(R.layout.item_war_text) {

            override fun convert(holder: BaseViewHolder, item: WareTreeEntity) {
                val rvChild = holder.getView<RecyclerView>(R.id.rvChild)
                val ivExtend = holder.getView<ImageView>(R.id.ivExtend)

                rvChild.layoutManager = LinearLayoutManager(this.context)
                // A fresh child adapter on each bind, backed by item.children itself, so flags
                // changed on entities show after any root refresh.
                val warAdapter = WarAdapter(mViewModel, fragment)
                rvChild.adapter = warAdapter

                warAdapter.setNewInstance(item.children)
                Log.e("测试选中", "${item.name}  ${item.isExtend}")
                // The stored isExtend flag, not the view's last state, decides visibility on each
                // rebind.
                if (item.isExtend) {
                    ivExtend.setImageResource(R.drawable.icon_arrow_sq)
                    rvChild.visibility = View.VISIBLE
                } else {
                    rvChild.visibility = View.GONE
                    ivExtend.setImageResource(R.drawable.icon_arrow_zk)
                }
                holder.setText(R.id.tvTitle, item.name.getNonNullString())
                val ivChoose = holder.getView<CheckBox>(R.id.ivChoose)
                ivChoose.isChecked = item.isSelected
                ivChoose.onClick {
                    // The CheckBox has already toggled when the click arrives, so isChecked is the
                    // new state; checking clears the whole tree first, so only one root-to-node
                    // path stays ticked.
                    if (ivChoose.isChecked) {
                        //选中
                        fragment.clearAllChoose()
                        item.isSelected = true
                        fragment.choose(item.parentCode)
                        fragment.mAdapter.notifyDataSetChanged()
                    } else {
                        //取消选中
                        fragment.resetChoose(warAdapter.data)
                        item.isSelected = false
                        warAdapter.notifyDataSetChanged()

                    }
                }
                // Tapping the row toggles isExtend, and expanding may first fetch children from
                // the server.
                holder.getView<View>(R.id.layoutChoose).onClick {
                    if (item.isExtend) {
                        rvChild.visibility = View.GONE
                        item.isExtend = !item.isExtend
                        fragment.mAdapter.notifyDataSetChanged()
                    } else {
                        rvChild.visibility = View.VISIBLE
                        item.isExtend = !item.isExtend

                        //展开
                        if (item.hasChild) {
                            // Null means the children were never fetched; an empty list counts as
                            // loaded and is not requested again.
                            if (item.children == null) {
                                fragment.baseProgressDialog.show(
                                    fragment.childFragmentManager,
                                    ""
                                )
                                // The result is stored on the entity, so later binds and
                                // expansions reuse it without another request.
                                mViewModel.getWarList(item.code, fragment.orgCodes) {
                                    fragment.baseProgressDialog.dismiss()
                                    item.children = it.toMutableList()
                                    warAdapter.setNewInstance(item.children)
                                    fragment.mAdapter.notifyDataSetChanged()

                                }
                            } else {
                                fragment.mAdapter.notifyDataSetChanged()
                            }
                        } else {
                            fragment.mAdapter.notifyDataSetChanged()
                        }
                    }


                }
            }
        }
    }
}
