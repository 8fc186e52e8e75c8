/*
 * Shows a centered dialog listing existing terminals that may duplicate the one being added, so
 * the user either cancels or picks one to add a supply relationship to. show() creates the
 * fragment, stores the callback and data in fields and shows it. onViewCreated then wires both
 * buttons and the list, and loads the status and level dictionaries through BaseUploadViewModel.
 * Which row is chosen is kept only in each entity's isUserSelect flag, which DataAdapter clears
 * and scans. DataViewHolder draws one entity using the code-to-label maps the adapter holds. The
 * callback receives (false, null) on cancel and (true, item) on confirm.
 */
package com.biz.dayao.ui.daily.terminal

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogTerminalExistsLayoutBinding
import com.biz.dayao.databinding.ItemTerminalCheckExistsLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.TerminalCheckExistsEntity
import com.biz.dayao.entity.rep.TerminalCheckExistsRepeatEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.Lists
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.HashMap
import java.util.HashSet

class TerminalExistsDialog : DialogFragment() {

    companion object {
        fun show(
            activity: BaseActivity,
            data: TerminalCheckExistsEntity?,
            listener: (use: Boolean, item: TerminalCheckExistsRepeatEntity?) -> Unit
        ) {
            val arguments = Bundle()
            val dialog = TerminalExistsDialog()
            // These live only in fields, not in arguments, so a dialog restored by the fragment
            // manager has the no-op listener and null data, and closes at once in onViewCreated.
            dialog.onNextListener = listener
            dialog.data = data
            // The bundle is empty; nothing is passed through arguments, so the fields set above
            // are the only carriers of state.
            dialog.arguments = arguments
            dialog.show(activity.supportFragmentManager, "TerminalExistsDialog")
        }
    }

    /**
     * Default no-op callback, kept when the dialog is recreated without going through show().
     */
    var onNextListener: ((use: Boolean, item: TerminalCheckExistsRepeatEntity?) -> Unit) = {
        use, item ->

    }

    lateinit var binding: DialogTerminalExistsLayoutBinding

    /**
     * Obtained in onViewCreated and scoped to this fragment; it supplies only the two dictionary
     * lookups.
     */
    var mViewModel : BaseUploadViewModel? = null

    var data: TerminalCheckExistsEntity? = null

    /**
     * Builds a bare Dialog with no title bar, centered, with a fully transparent window background
     * so only the inflated layout's own background is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val colorDrawable = ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00))
            window.setBackgroundDrawable(colorDrawable)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_terminal_exists_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(BaseUploadViewModel::class.java)
        binding = DialogTerminalExistsLayoutBinding.bind(view)
        // Both conditions are required: a first-time show with null data has no saved state, so it
        // stays open and shows an empty list instead of closing.
        if (savedInstanceState != null && data == null) {
            dismissAllowingStateLoss()
            return
        }
        // Cancel dismisses first, then reports (false, null); any exception from the callback is
        // swallowed so it cannot escape the click handler.
        binding.btn1.onClick {
            dismissAllowingStateLoss()
            try {
                onNextListener.invoke(false, null)
            } catch (e: Exception) {
            }
        }
        binding.iconQuestion.onClick {
            ToastUtils.showLong("该终端已经与示例品牌其他经销商建立供货关系，为避免重复添加终端，可以选择对计划合作终端新增一条供货关系，来达到对终端进行拜访及下单的目的")
        }
        // Confirm starts disabled and is enabled only by tapping a row whose isSameCus is not
        // true.
        binding.btn2.isEnabled = false
        // Unlike cancel, confirm calls the callback before dismissing, and does nothing but toast
        // when no row is flagged.
        binding.btn2.onClick {
            val entity = adapter.selectItem()
            if (entity == null) {
                ToastUtils.showLong("请选择需要增加供货关系的终端")
                return@onClick
            }
            try {
                onNextListener.invoke(true, entity)
            } catch (e: Exception) {
            }
            dismissAllowingStateLoss()
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // All three side lines are transparent, so the decoration only adds spacing: 14 on the
        // left and right and 12 below every item.
        binding.list.addItemDecoration(object: Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f) //左边距
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f) //右边距
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f) //下边距
                    .create()
            }
        })
        binding.list.adapter = adapter
        // Single selection: every flag is cleared, the tapped row is flagged and the whole list
        // redrawn. A row with isSameCus == true is still shown as selected but leaves confirm
        // disabled; null counts as not the same, so it enables confirm.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            adapter.clearSelect()
            item.isUserSelect = true
            adapter.notifyDataSetChanged()
            if (item.isSameCus == true) {
                binding.btn2.isEnabled = false
            } else {
                binding.btn2.isEnabled = true
            }
        }
        // Null data or a null repeatList both yield an empty list; toMutableList gives the adapter
        // its own list instead of the entity's.
        val listData = this.data?.repeatList ?: Lists.newArrayList()
        adapter.setNewInstance(listData?.toMutableList())
        // Each dictionary callback rebuilds one adapter map and refreshes every row, so rows bound
        // before the labels arrive are redrawn with them.
        mViewModel?.dictData("mdm_terminal_level"){
            adapter.setLevelDictList(it)
        }
        mViewModel?.dictData("mdm_terminal_status"){
            adapter.setStatusDictList(it)
        }
    }

    /**
     * Created on first access, which happens in onViewCreated when the list is set up.
     */
    val adapter by lazy {
        DataAdapter()
    }

    /**
     * Holds the repeat entities plus two code-to-label maps and draws each row through
     * DataViewHolder.
     */
    class DataAdapter: BaseQuickAdapter<TerminalCheckExistsRepeatEntity, DataViewHolder>(R.layout.item_terminal_check_exists_layout) {

        /**
         * Keyed by dictCode with dictValue as the label; a null code or value is stored as "", and
         * for duplicate codes the last entry wins.
         */
        var mapStatus = HashMap<String, String>()
        var mapLevel = HashMap<String, String>()

        /**
         * Replaces rather than merges: a null list leaves the map empty, so status labels
         * disappear on the next draw.
         */
        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach { item ->
                val k = item.dictCode ?: ""
                val v = item.dictValue ?: ""
                mapStatus[k] = v
            }
            notifyDataSetChanged()
        }

        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach { item ->
                val k = item.dictCode ?: ""
                val v = item.dictValue ?: ""
                mapLevel[k] = v
            }
            notifyDataSetChanged()
        }

        /**
         * Rows are drawn only by the holder; the adapter just passes its current maps along.
         */
        override fun convert(holder: DataViewHolder, item: TerminalCheckExistsRepeatEntity) {
            addChildClickViewIds(R.id.phone)
            holder.bindData(item, mapStatus, mapLevel)
        }

        /**
         * Does not notify the adapter itself; the caller refreshes after setting the new flag.
         */
        fun clearSelect() {
            data.forEach { item ->
                item.isUserSelect = false
            }
        }

        /**
         * Returns the first flagged item in list order, or null when nothing is flagged; because
         * selection always clears first, at most one is flagged.
         */
        fun selectItem(): TerminalCheckExistsRepeatEntity? {
            data.forEach { item ->
                if (item.isUserSelect) {
                    return item
                }
            }
            return null
        }

    }

    class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemTerminalCheckExistsLayoutBinding.bind(itemView)

        fun bindData(
            data: TerminalCheckExistsRepeatEntity,
            mapStatus: HashMap<String, String>,
            mapLevel: HashMap<String, String>
        ) {
            // The checkbox image is driven only by isUserSelect, which is why selection changes
            // need a redraw.
            binding.textIndexCheck.setImageResource(if (data.isUserSelect) R.drawable.cb_selected else R.drawable.cb_unselected)
            GlideUtils.getInstance().displayImage(
                itemView.context,
                data.shopImagePath.getNonNullString(),
                binding.icon
            )
            binding.terminalName.setText(data.terminalName.getNonNullString())
            // Any repeatType other than the two known values, null included, is shown as not a
            // duplicate.
            if (data.repeatType == "complete_repetition") {
                binding.status.setText("完全重复")
            } else if (data.repeatType == "suspected_repetition") {
                binding.status.setText("疑似重复")
            } else {
                binding.status.setText("不重复")
            }
            // Builds one line of colored labels: status in blue, level in orange, then each tag,
            // green for "freezer" and orange otherwise, each followed by "|". Codes missing from a
            // map are skipped, so a mapped status "A", an unmapped level and one freezer tag "X"
            // give "A|X|".
            val build: SimplifySpanBuild = SimplifySpanBuild()
            if (!TextUtils.isEmpty(data.terminalStatus)) {
                if (mapStatus.containsKey(data.terminalStatus)) {
                    val s = mapStatus[data.terminalStatus] ?: ""
                    val unit = SpecialLabelUnit(
                        s,
                        itemView.context.resources.getColor(R.color.color_1556AD),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_201556AD)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(unit)
                    build.append("|")
                }
            }
            if (!TextUtils.isEmpty(data.terminalLevel)) {
                if (mapLevel.containsKey(data.terminalLevel)) {
                    val s = mapLevel[data.terminalLevel] ?: ""
                    val unit = SpecialLabelUnit(
                        s,
                        itemView.context.resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(unit)
                    build.append("|")
                }
            }
            data.tagList?.forEach { item ->
                if ("freezer" == item.tagType) {
                    val s = item.tagDescription ?: ""
                    val unit = SpecialLabelUnit(
                        s,
                        itemView.context.resources.getColor(R.color.color_00a858),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_2000a858)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(unit)
                } else {
                    val s = item.tagDescription ?: ""
                    val unit = SpecialLabelUnit(
                        s,
                        itemView.context.resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    build.append(unit)
                }
                build.append("|")
            }
            // Transparent text hides the plain "|" separators, which then act only as spacing,
            // while the label units draw with their own colors.
            binding.tagText.setTextColor(Color.TRANSPARENT)
            binding.tagText.setText(build.build())

            // Channel names are joined with "-", skipping an empty second or third name: "A", "",
            // "C" gives "A-C". The first name is always kept, so "", "B" gives "-B".
            var terminalChannel = data.firstChannelName.getNonNullString()
            if (!TextUtils.isEmpty(data.secondChannelName.getNonNullString())) {
                terminalChannel += ("-" + data.secondChannelName.getNonNullString())
            }
            if (!TextUtils.isEmpty(data.thirdChannelName.getNonNullString())) {
                terminalChannel += ("-" + data.thirdChannelName.getNonNullString())
            }
            binding.terminalChannel.setText(terminalChannel)
            binding.terminalAddress.setText(data.terminalAddress.getNonNullString())

            // Sets remove duplicates: suppliers by fullName, with a null name added as
            // getNonNullString's value, and customers only by non-empty customerName. HashSet
            // iteration order is unspecified, so the output order can differ from the supplys
            // order.
            val set = HashSet<String>()
            val customerSet= HashSet<String>()
            var suppliers = ""
            var customers = ""
            data.supplys?.forEach { item ->
                val customer = item?.fullName.getNonNullString()
                set.add(customer)
                item?.customerName?.let {
                    if (!TextUtils.isEmpty(it)) {
                        customerSet.add(it)
                    }
                }
            }
            // The index puts a separator only between entries: supplier names are joined with "、".
            var index = 0
            set.forEach {
                suppliers += if (index == 0) {
                    it
                } else {
                    "、$it"
                }
                index++
            }
            index = 0
            // Customer names are joined one per line; supplys with customer names A, A and B give
            // two lines, A and B, in unspecified order.
            customerSet.forEach {
                customers += if (index == 0) {
                    it
                } else {
                    "\n$it"
                }
                index++
            }
            binding.terminalCustomer.setText(customers)
        }

    }

}
