/*
 * Lets the user change which clients belong to an existing help-defense record passed in through
 * the activity intent. The record's client codes seed a selection set, and a client list is
 * requested from the view model 500 ms after the view is set up. The list is shown with per-row
 * checkboxes, and a footer tracks terminal and non-terminal counts. Submitting turns the selected
 * rows into a nested map and sends it to helpDefenseUpdate. When helpDefenseCreate emits, the
 * screen shows a toast, posts a HelpDefenseEvent and finishes.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentHelpDefenseTerminalListLayoutBinding
import com.biz.dayao.databinding.ItemHelpDefenseTerminalListLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.HelpDefenseExistsEntity
import com.biz.dayao.entity.rep.HelpDefenseTerminalEntity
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

class HelpDefenseEditTerminalFragment : BaseLiveDataFragment<HelpDefenseViewModel>() {

    private val adapter: DataAdapter by lazy { DataAdapter() }
    private var data: HelpDefenseExistsEntity? = null

    private var searchKey: String? = null

    lateinit var binding: FragmentHelpDefenseTerminalListLayoutBinding

    /**
     * Holds the client codes to pre-check whenever a list arrives. It is filled only from the
     * intent record, so row clicks never change it.
     */
    var mapTerminalSelect: HashSet<String> = HashSet()

    fun setTerminalSelect(data: HelpDefenseExistsEntity?) {
        mapTerminalSelect.clear()
        data?.clientInfoVos?.forEach {
            mapTerminalSelect.add(it.clientCode ?: "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here so that mViewModel exists before initView observes its
        // LiveData.
        initViewModel(HelpDefenseViewModel::class.java)
    }

    override fun getLayout() = R.layout.fragment_help_defense_terminal_list_layout

    override fun initData() {
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)

        // The extra may be missing, so data can be null; every later read goes through safe calls.
        data = activity?.intent?.getParcelableExtra("KEY_DATA")

        setTerminalSelect(data)

        // A missing or malformed date is ignored, and mViewModel.time keeps whatever value it
        // already had.
        try {
            mViewModel.time = TimeUtil.parse(data?.helpDefenseDate ?: "", "yyyy-MM-dd")
        } catch (e: Exception) {
        }
        mViewModel.userName = data?.coverHelpUserName

        // Binds to the already inflated view, so this needs initView to run after the fragment's
        // view exists.
        binding = FragmentHelpDefenseTerminalListLayoutBinding.bind(requireView())
        binding.detailUser.setText("协访人员：" + (data?.coverHelpRealName ?: ""))
        binding.detailTime.setText("选择日期：" + (data?.helpDefenseDate ?: ""))
        setTitle("协访客户")
        binding.list.layoutManager = LinearLayoutManager(requireContext())


        // Every row gets transparent left, right and bottom lines (14, 14, 12), so the decoration
        // only adds spacing and draws nothing visible.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                val builder = Y_DividerBuilder()
                    .setLeftSideLine(
                        true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left, 0f, 0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0f,
                        0f
                    )
                    .create()
                return builder
            }
        })
        binding.list.adapter = adapter
        // Flips the flag on the entity itself, so selectList and the counters see the change
        // without any copy. The whole list is then redrawn and the footer refreshed.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DataItemEntity
            item.data.isSelect = !item.data.isSelect
            adapter.notifyDataSetChanged()
            changeAll()
        }


        // Each emission rebuilds all rows and re-checks them only from mapTerminalSelect. Toggles
        // made on an earlier list are therefore not carried into a new result.
        mViewModel.terminalListLiveData.observe(this) {
            setProgressVisible(false)
            val list = ArrayList<DataItemEntity>()
            it?.forEach {
                it.isSelect = mapTerminalSelect.contains(it.clientCode ?: "")
                list.add(DataItemEntity(it))
            }
            adapter.setNewInstance(list)
            changeAll()
        }
        // Runs the first search half a second after posting to the view; the progress indicator is
        // hidden again by the list observer.
        requireView().postDelayed({
            search()
        }, 500)

        // Loads the terminal_type dictionary into the adapter's code-to-value map, which triggers
        // a full redraw.
        mViewModel.dictData("terminal_type", {
            adapter.setTerminalTypeDictList(it)
        })

        binding.btnSubmit.onClick {
            submit()
        }

        // Success path: hides progress, notifies other screens through EventBus, then closes the
        // activity.
        mViewModel.helpDefenseCreate.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功")
            EventBus.getDefault().post(HelpDefenseEvent())
            finish()
        }

        binding.iconAllText.onClick {
            binding.iconAll.performClick()
        }
        // Inverts the group state. With 3 rows and 2 checked, selectAll() is false, so all 3
        // become checked. With an empty list, selectAll() is true and unchecking changes nothing.
        binding.iconAll.onClick {
            val isAll = adapter.selectAll()
            adapter.selectAll(!isAll)
            adapter.notifyDataSetChanged()
            changeAll()
        }
    }

    /**
     * Syncs the header checkbox and both counters with the adapter. An empty list shows the
     * checked icon with counts 0 and 0.
     */
    private fun changeAll() {
        if (adapter.selectAll()) {
            binding.iconAll.setImageResource(R.drawable.cb_selected)
        } else {
            binding.iconAll.setImageResource(R.drawable.cb_unselected)
        }
        binding.cartCount.text = adapter.terminalCount().toString()
        binding.totalCount.text = adapter.customerCount().toString()

    }

    /**
     * Hands the current searchKey to the view model before asking it for the list.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.terminalList()
    }

    /**
     * Rejects an empty selection before any request is made, so the progress indicator is only
     * shown for a real submit.
     */
    private fun submit() {
        val list = adapter.selectList()
        if (list.size == 0) {
            ToastUtils.showLong("请选择终端")
            return
        }
        // Record-level fields are copied from the intent entity; each one becomes null if the
        // entity was null.
        val map = HashMap<String, Any?>()
        map.put("helpDefenseDate", data?.helpDefenseDate)
        map.put("coverHelpUserName", data?.coverHelpUserName)
        map.put("coverHelpRealName", data?.coverHelpRealName)
        map.put("helpUserName", data?.helpUserName)
        map.put("helpRealName", data?.helpRealName)
        val clientInfos: ArrayList<HashMap<String, Any?>> = ArrayList()

        // sortNum is the row's position in the adapter, starting at 0. clientTripType is always
        // "end", and helpPlanCode comes from the record rather than the client.
        list.forEachIndexed { index, it ->
            val client = HashMap<String, Any?>()
            client.put("planDetailId", it.planDetailId)
            client.put("helpPlanCode", data?.helpPlanCode)
            client.put("clientCode", it.clientCode)
            client.put("clientName", it.clientName)
            client.put("clientType", it.clientType)
            client.put("clientTripType", "end")
            client.put("clientRoute", it.clientRoute)
            client.put("clientAddress", it.clientAddress)
            client.put("longitude", it.longitude)
            client.put("latitude", it.latitude)
            client.put("sortNum", index)
            clientInfos.add(client)
        }
        map.put("clientInfos", clientInfos)
        setProgressVisible(true)
        // Wraps the single record in a one-element helpDefenses list next to the record id.
        val param = HashMap<String, Any?>()
        param.put("id", data?.id)
        param.put("helpDefenses", Lists.newArrayList(map))
        mViewModel.helpDefenseUpdate(param)
    }

    /**
     * Row wrapper around a client entity; its selection state lives in the wrapped entity.
     */
    private class DataItemEntity(
        var data: HelpDefenseTerminalEntity
    )

    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemHelpDefenseTerminalListLayoutBinding.bind(itemView)
    }

    /**
     * Holds the rows and answers every selection query by scanning the whole data list.
     */
    private class DataAdapter :
        BaseQuickAdapter<DataItemEntity, TaskViewHolder>(R.layout.item_help_defense_terminal_list_layout),
        LoadMoreModule {

        var mapTerminalType: HashMap<String, String> = HashMap()
        fun setTerminalTypeDictList(list: List<DictEntity>?) {
            mapTerminalType.clear()
            list?.forEach {
                mapTerminalType.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: TaskViewHolder, item: DataItemEntity) {
            if (item.data is HelpDefenseTerminalEntity) {
                val data = item.data
                holder.binding.icon?.let {
                    Glide.with(it).load(data.shopImagePath).into(it)
                }
                holder.binding.terminalName.setText(data.clientName ?: "")
                holder.binding.terminalCode.setText(data.clientCode ?: "")
                // Only the exact codes "terminal" and "dealer" get fixed labels. Any other code is
                // shown as-is, and null is shown as empty text.
                holder.binding.terminalType.setText(
                    if (data.clientType == "terminal") {
                        "终端"
                    } else if (data.clientType == "dealer") {
                        "经销商"
                    } else {
                        data.clientType ?: ""
                    }
                )
                holder.binding.terminalAddress.setText(data.clientAddress ?: "")
                if (data.isSelect) {
                    holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
                } else {
                    holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
                }
            }
        }

        /**
         * Counts selected rows whose type is exactly "terminal"; customerCount counts all other
         * selected rows. For example, selected types terminal, dealer and null give 1 and 2.
         */
        fun terminalCount(): Int {
            return data.count {
                it.data is HelpDefenseTerminalEntity
                        && it.data.clientType == "terminal"
                        && it.data.isSelect
            }
        }

        fun customerCount(): Int {
            return data.count {
                it.data is HelpDefenseTerminalEntity
                        && it.data.clientType != "terminal"
                        && it.data.isSelect
            }
        }

        /**
         * Keeps adapter order, and that order becomes each client's sortNum in submit.
         */
        fun selectList(): List<HelpDefenseTerminalEntity> {
            val list = ArrayList<HelpDefenseTerminalEntity>()
            data.forEach {
                if (it.data.isSelect)
                    list.add(it.data)
            }
            return list
        }

        /**
         * Returns false at the first unchecked row. An empty list yields true.
         */
        fun selectAll(): Boolean {
            for (item in data) {
                if (!item.data.isSelect) {
                    return false
                }
            }
            return true
        }

        /**
         * Only sets the flags; the caller must call notifyDataSetChanged to redraw.
         */
        fun selectAll(isSelect: Boolean) {
            data.forEach {
                it.data.isSelect = isSelect
            }
        }
    }
}
