/*
 * Lets the user pick terminals and customers for an accompanied visit and submit them as one
 * record. initView reads the date and the accompanied user from the activity intent and hands them
 * to the view model. It then runs a delayed search, whose result is wrapped into DataItemEntity
 * rows and replaces the adapter data. Taps flip isSelect on the row entities, and changeAll
 * redraws the select-all box and both counters from that shared flag. submit turns the selected
 * entities into a request map; when the create call succeeds, it posts HelpDefenseEvent and
 * closes.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentHelpDefenseTerminalListLayoutBinding
import com.biz.dayao.databinding.ItemHelpDefenseTerminalListLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.HelpDefenseTerminalEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class HelpDefenseTerminalFragment : BaseLiveDataFragment<HelpDefenseViewModel>() {
    /**
     * Built on first use; the same instance is attached to the list and queried by changeAll and
     * submit.
     */
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * Date in milliseconds, used for the header text and as helpDefenseDate on submit.
     */
    private var time: Long? = null
    /**
     * The accompanied user; its fields fill the coverHelp* keys, which stay null when it is
     * absent.
     */
    private var user2: ShopReportUserEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view exists, so mViewModel is ready by the time initView uses
        // it.
        initViewModel(HelpDefenseViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_help_defense_terminal_list_layout

    override fun initData() {

    }

    private var searchKey: String? = null
    lateinit var binding: FragmentHelpDefenseTerminalListLayoutBinding

    override fun initView() {
        observeErrorLiveData(mViewModel)

        // getLongExtra yields 0L when the extra is missing, so time is non-null after this line
        // and the time!! below cannot throw.
        time = activity?.intent?.getLongExtra("KEY_PARAM1", 0L) ?: 0L
        user2 = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        // Time and user name are stored on the view model before the delayed terminalList call, so
        // the query uses them.
        mViewModel.apply {
            this.time = this@HelpDefenseTerminalFragment.time
            this.userName = user2?.userName
        }

        binding = FragmentHelpDefenseTerminalListLayoutBinding.bind(requireView())
        binding.detailUser.text = "协访人员：${this.user2?.fullName ?: ""}"
        binding.detailTime.text = "选择日期：" + TimeUtil.format(time!!, "yyyy-MM-dd")
        setTitle("协访客户")

        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Every item gets the same transparent left, right and bottom lines (14, 14, 12),
            // which act only as spacing.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                            .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                            .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                            .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                            .create()
                }

            })
            adapter = this@HelpDefenseTerminalFragment.adapter
        }
        // Toggles the row's flag, redraws the whole list so its checkbox updates, then refreshes
        // the select-all box and the counters.
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity: DataItemEntity = adapter.getItem(position) as DataItemEntity
            entity.data.isSelect = !entity.data.isSelect
            adapter.notifyDataSetChanged()
            changeAll()
        }

        // A null result gives an empty list; selection flags come from the entities as received.
        mViewModel.terminalListLiveData.observe(this) {
            setProgressVisible(false)

            val items = ArrayList<DataItemEntity>()
            it?.forEach { entity ->
                items.add(DataItemEntity(entity))
            }
            adapter.setNewInstance(items)
            changeAll()
        }
        // The first load starts 500 ms after the view is ready, with progress shown until the list
        // arrives.
        requireView().postDelayed({
            search()
        }, 500)

        //字典
        mViewModel.dictData("terminal_type") {
            // Replaces the adapter's code-to-value map and triggers a redraw.
            adapter.setTerminalTypeDictList(it)
        }

        binding.btnSubmit.onClick {
            submit()
        }
        // On success it notifies EventBus subscribers and then closes the screen.
        mViewModel.helpDefenseCreate.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功")
            EventBus.getDefault().post(HelpDefenseEvent())
            finish()
        }

        // The label forwards its tap to the icon, so both share one handler.
        binding.iconAllText.onClick {
            binding.iconAll.performClick()
        }
        binding.iconAll.onClick {
            // Inverts the current all-selected state: with 3 rows and 2 selected, selectAll() is
            // false, so all 3 become selected; a second tap clears all 3.
            val all = !adapter.selectAll()
            adapter.selectAll(all)
            adapter.notifyDataSetChanged()
            changeAll()
        }
    }

    private fun changeAll() {
        if (adapter.selectAll()) {
            binding.iconAll.setImageResource(R.drawable.cb_selected)
        } else {
            binding.iconAll.setImageResource(R.drawable.cb_unselected)
        }
        // cartCount counts selected rows of type "terminal"; totalCount counts every other
        // selected row.
        binding.cartCount.text = adapter.terminalCount().toString()
        binding.totalCount.text = adapter.customerCount().toString()
    }

    fun search() {
        setProgressVisible(true)
        // The keyword must be set before terminalList so the request includes it.
        mViewModel.setKeyword(searchKey)
        mViewModel.terminalList()
    }

    private fun submit() {
        val list = adapter.selectList()
        // With nothing selected, only a toast is shown and no request is sent.
        if (list.size == 0) {
            ToastUtils.showLong("请选择终端")
            return
        }
        val map = HashMap<String, Any?>()
        map["coverHelpRealName"] = user2?.fullName
        map["coverHelpPostName"] = user2?.positionName
        map["coverHelpOrgName"] = user2?.orgName
        map["coverHelpOrgCode"] = user2?.orgCode
        map["coverHelpPostCode"] = user2?.positionCode
        map["coverHelpUserName"] = user2?.userName
        map["helpUserName"] = Global.instance().userInfo?.userName
        map["helpRealName"] = Global.instance().userInfo?.fullName
        // Falls back to now if time is null, though initView always sets it.
        map["helpDefenseDate"] = TimeUtil.format(time ?: System.currentTimeMillis(), "yyyy-MM-dd")

        val list2 = ArrayList<HashMap<String, Any?>>(list.size)
        // sortNum is 1-based in list order: the first selected row gets 1, the next gets 2, even
        // when unselected rows lie between them.
        list.forEachIndexed { index, entity ->
            val map2 = HashMap<String, Any?>()
            map2["planDetailId"] = entity.planDetailId
            map2["clientCode"] = entity.clientCode
            map2["clientName"] = entity.clientName
            map2["clientType"] = entity.clientType
            map2["clientRoute"] = entity.clientRoute
            map2["clientSubName"] = entity.clientSubName
            map2["clientAddress"] = entity.clientAddress
            map2["longitude"] = entity.longitude
            map2["latitude"] = entity.latitude
            map2["sortNum"] = index + 1
            list2.add(map2)
        }
        map["clientInfos"] = list2
        setProgressVisible(true)
        // The single record is sent wrapped in a one-element list.
        mViewModel.helpDefenseCreate(Lists.newArrayList(map))
    }

    /**
     * Holds the rows; selection lives on each wrapped entity's isSelect, which all helper methods
     * read or write.
     */
    private class DataAdapter : BaseQuickAdapter<DataItemEntity, TaskViewHolder>(R.layout.item_help_defense_terminal_list_layout), LoadMoreModule {
        var mapTerminalType = HashMap<String, String>()
        fun setTerminalTypeDictList(list: List<DictEntity>?) {
            mapTerminalType.clear()
            list?.forEach {
                // A null code or value is stored as an empty string; a repeated code keeps the
                // last value.
                mapTerminalType[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: TaskViewHolder, item: DataItemEntity) {
            if (item.data is HelpDefenseTerminalEntity) {
                val item = item.data
                holder.binding.icon.let {
                    Glide.with(it).load(item.shopImagePath).into(it)
                }
                holder.binding.terminalName.text = item.clientName ?: ""
                holder.binding.terminalCode.text = item.clientCode ?: ""
                // The two known types get display labels; any other type is shown raw, and null is
                // shown as empty.
                holder.binding.terminalType.text = when (item.clientType) {
                    "terminal" -> "终端"
                    "dealer" -> "经销商"
                    else -> item.clientType ?: ""
                }
                holder.binding.terminalAddress.text = item.clientAddress ?: ""
                // Both branches set the image because recycled views keep the previous row's
                // checkbox.
                if (item.isSelect) {
                    holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
                } else {
                    holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
                }
            }
        }

        fun terminalCount(): Int {
            var count = 0
            data.forEach {
                if (it.data is HelpDefenseTerminalEntity) {
                    val entity = it.data
                    if (entity.clientType == "terminal" && entity.isSelect) {
                        count++
                    }
                }
            }
            return count
        }

        /**
         * Counts selected rows whose type is anything but "terminal", including a null type.
         */
        fun customerCount(): Int {
            var count = 0
            data.forEach {
                if (it.data is HelpDefenseTerminalEntity) {
                    val entity = it.data
                    if (entity.clientType != "terminal" && entity.isSelect) {
                        count++
                    }
                }
            }
            return count
        }

        fun selectList(): List<HelpDefenseTerminalEntity> {
            val list = ArrayList<HelpDefenseTerminalEntity>()
            data.forEach {
                if (it.data.isSelect) {
                    list.add(it.data)
                }
            }
            return list
        }

        /**
         * Returns true when there are no rows, so an empty list shows the select-all box as
         * checked.
         */
        fun selectAll(): Boolean {
            data.forEach {
                if (!it.data.isSelect) {
                    return false;
                }
            }
            return true
        }

        /**
         * Sets the flag only; callers must notify the adapter themselves.
         */
        fun selectAll(isSelect: Boolean) {
            data.forEach {
                it.data.isSelect = isSelect
            }
        }
    }

    /**
     * Wraps each loaded entity as one adapter row.
     */
    private class DataItemEntity(var data: HelpDefenseTerminalEntity)

    /**
     * Binds the item layout once per view, so convert can reach its views directly.
     */
    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemHelpDefenseTerminalListLayoutBinding

        init {
            binding = ItemHelpDefenseTerminalListLayoutBinding.bind(itemView)
        }
    }
}
