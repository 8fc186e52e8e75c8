/*
 * Shows the freezer assets placed at one terminal and customer, taken from the hosting activity's
 * intent, and lets the user change each freezer's status. initView passes the terminal and
 * customer codes to FreezerPutViewModel and then calls freezerList. When the list arrives, the
 * adapter is filled and the freezer numbers are sent one at a time to queryFreezerInventory, and
 * each result goes into the adapter's inventoryMap. Three dictionary requests fill code-to-label
 * maps that the adapter hands to every view holder when it binds. A successful status update, a
 * search submit or clear, pull-to-refresh and a FreezerPutStatusEvent all reload the list.
 */
package com.biz.dayao.ui.b2b.freezer.put

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentFreezerPutDetailLayoutBinding
import com.biz.dayao.databinding.ItemFreezerPutLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.FreezerHisInventoryEntity
import com.biz.dayao.entity.rep.FreezerPutEntity
import com.biz.dayao.entity.rep.FreezerStatusOperationEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.inventory.VisitInventoryChangeStatusDialog
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 冰柜详情
 */
class FreezerPutDetailFragment : BaseLiveDataFragment<FreezerPutViewModel>() {

    /**
     * Created lazily and shared by the RecyclerView setup, the child-click listener and every
     * LiveData observer below.
     */
    private val adapter: DataAdapter by lazy { DataAdapter() }
    private var mTerminalEntity: LineTerminalEntity? = null
    private var mCustomerEntity: LineCustomerEntity? = null
    lateinit var binding: FragmentFreezerPutDetailLayoutBinding

    private val bottomLayout get() = binding.bottomLayout

    private var searchKey: String? = null

    /**
     * The view model is created on attach, so mViewModel already exists when initView reads and
     * writes it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(FreezerPutViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_put_detail_layout
    }

    override fun initData() {}

    override fun initView() {
        observeErrorLiveData(mViewModel)
        mTerminalEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mCustomerEntity =
            activity?.intent?.getParcelableExtra("KEY_PARAM2")
        // Both codes are set before the first search() at the end of initView. They stay null when
        // the activity was started without these extras.
        mViewModel.customerCode = mCustomerEntity?.customerCode
        mViewModel.terminalCode = mTerminalEntity?.terminalCode ?: null

        // binding is lateinit and is only assigned here. bottomLayout reads through it, so nothing
        // may touch either one before this line runs.
        binding = FragmentFreezerPutDetailLayoutBinding.bind(requireView())
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        setTitle("资产详情")
        // Submitting stores the query and reloads. A text change reloads only when the text
        // becomes empty, so clearing the box restores the list. Both callbacks return false, which
        // leaves SearchView's default handling in place.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                setProgressVisible(true)
                search()

                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    setProgressVisible(true)
                    search()
                }
                return false
            }
        })


        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The transparent side lines only add spacing: 14 on the left and right and 12 below
            // every item, whatever its position.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                        .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                        .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                        .create()
                }

                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }

            })
            adapter = this@FreezerPutDetailFragment.adapter
        }
        // Both ids must be registered, or taps on them never reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.status, R.id.btnChangeStatus)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.status || view.id == R.id.btnChangeStatus) {
                // A null or empty statusVos means the item has no target status, so only a toast
                // is shown.
                if (item?.statusVos == null || item.statusVos!!.size == 0) {
                    ToastUtils.showLong("无可修改状态")
                    return@setOnItemChildClickListener
                }

                // The dialog lists the item's allowed statuses. Its callback receives the chosen
                // status code as it.
                VisitInventoryChangeStatusDialog.show(
                    baseActivity,
                    item.statusVos?.map { status ->
                        FreezerStatusOperationEntity(status.code, status.name, status.note ?: "")
                    },
                    ""
                ) {
                    // Two transitions, repairing to repaired and abnormal to resume, submit just
                    // the id and the status. Any other pair first opens
                    // FreezerPutChangeStatusDialog to collect a note and pictures, which are sent
                    // as note and fileVoList.
                    if ("repairing" == item.freezerStatus && "repaired" == it) {
                        val childMap = HashMap<String, Any?>()
                        childMap["id"] = item.id
                        childMap["status"] = it

                        setProgressVisible(true)
                        mViewModel.freezerPutUpdateStatus(childMap)
                    } else if ("abnormal" == item.freezerStatus && "resume" == it) {
                        val childMap = HashMap<String, Any?>()
                        childMap["id"] = item.id
                        childMap["status"] = it

                        setProgressVisible(true)
                        mViewModel.freezerPutUpdateStatus(childMap)
                    } else {
                        FreezerPutChangeStatusDialog.show(baseActivity) { note, pictureEntities ->
                            val childMap = HashMap<String, Any?>()
                            childMap["id"] = item.id
                            childMap["status"] = it
                            childMap["note"] = note
                            childMap["fileVoList"] = pictureEntities
                            LogUtil.print("----------------" + GsonUtil.toJson(childMap))
                            setProgressVisible(true)
                            mViewModel.freezerPutUpdateStatus(childMap)
                        }
                    }
                }
            }
        }

        // The progress bar and the refresh spinner are stopped first, then the list is replaced.
        // Freezer numbers go into a set, so a number shared by several records is queried once. A
        // null number becomes "", which is still queried, but addInventoryMap drops that result
        // because the key is empty.
        mViewModel.freezerListLiveData.observe(this) {
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            adapter.setNewInstance(it.records.toMutableList())
            val findViewList = hashSetOf<String>()
            it.records?.let { records ->
                for (item in records) {
                    findViewList.add(item.freezerNo ?: "")
                }
            }

            findViewData(findViewList)
        }

        binding.refreshLayout.setOnRefreshListener {
            search()
        }


        // Opens FreezerPutFragment in a parent activity with the same terminal and customer extras
        // this screen received.
        bottomLayout.onClick {
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", mTerminalEntity)
                .putExtra("KEY_PARAM2", mCustomerEntity)
                .startParentActivity(requireActivity(), FreezerPutFragment::class.java)

        }

        // Each dictionary callback rebuilds one adapter map and redraws the list, so labels can
        // arrive before or after the freezer list.
        mViewModel.dictData("B2b_Freezerdisplay") { data ->
            adapter.setDisplayDictList(data)
        }
        mViewModel.dictData("B2b_Freezer_position") { data ->
            adapter.setAreaDictList(data)
        }
        mViewModel.dictData("freezer_state") { data ->
            adapter.setStatusDictList(data)
        }
        // Progress stays visible after a successful update. It is hidden when the reload below
        // emits on freezerListLiveData.
        mViewModel.freezerPutUpdateStatusLiveData.observe(this) {
            setProgressVisible(true)
            ToastUtils.showLong("提交成功！")
            search()
        }

        // Initial load. Every later load comes from search, refresh, a status update or the event.
        setProgressVisible(true)
        search()
    }

    /**
     * Freezer numbers still waiting for an inventory query. findViewData drains this set.
     */
    private var findViewList: HashSet<String>? = null

    // Queries the inventory of each freezer number one after another.
    private fun findViewData(data: HashSet<String>?) {
        findViewList = data
        if (data.isNullOrEmpty()) {
            return
        }
        // Takes one number from the set, removes it and queries it. The callback stores the result
        // and recurses with the remaining set, so only one request is in flight at a time. For
        // example, {A, B} queries A, then B, then stops when the set is empty. HashSet order is
        // not the list order.
        data.first()?.let { code ->
            try {
                findViewList?.remove(code)
            } catch (e: Exception) {}
            mViewModel.queryFreezerInventory(code) { entity ->
                adapter.addInventoryMap(code, entity)
                findViewData(findViewList)
            }
        }
    }

    /**
     * Reloads through the view model, which already holds the customer and terminal codes set in
     * initView.
     */
    private fun search() {
        mViewModel.freezerList()
    }


    /**
     * EventBus handler on the main thread. It reloads the list whenever a FreezerPutStatusEvent
     * reaches this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: FreezerPutStatusEvent) {
        search()
    }

    /**
     * Holds three dictionary maps, from code to label, and one inventory map keyed by freezer
     * number. Every change to them redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class DataAdapter : BaseQuickAdapter<FreezerPutEntity, FreezerViewHolder>(R.layout.item_freezer_put_layout) {
        var areaMap = hashMapOf<String, String>()
        var displayMap = hashMapOf<String, String>()
        var statusMap = hashMapOf<String, String>()
        var inventoryMap = hashMapOf<String, FreezerHisInventoryEntity>()

        /**
         * Clears and rebuilds the map from scratch. A null dictCode or dictValue is stored as "".
         */
        fun setAreaDictList(data: List<DictEntity>?) {
            areaMap.clear()
            data?.forEach {
                areaMap[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        fun setDisplayDictList(data: List<DictEntity>?) {
            displayMap.clear()
            data?.forEach {
                displayMap[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        fun setStatusDictList(data: List<DictEntity>?) {
            statusMap.clear()
            data?.forEach {
                statusMap[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        /**
         * An empty key or null data is ignored. An existing entry for the key is replaced, then
         * the whole list redraws so the matching row shows its inventory rows.
         */
        fun addInventoryMap(key: String?, data: FreezerHisInventoryEntity?) {
            if (TextUtils.isEmpty(key) || data == null) {
                return
            }

            if (inventoryMap.containsKey(key)) {
                inventoryMap.remove(key)
            }

            inventoryMap[key!!] = data
            notifyDataSetChanged()
        }


        /**
         * The holder gets references to the adapter's maps, not copies, so later dictionary
         * updates show up on the next bind.
         */
        override fun convert(holder: FreezerViewHolder, item: FreezerPutEntity) {
            holder.areaMap = areaMap
            holder.displayMap = displayMap
            holder.statusMap = statusMap
            holder.bindData(item, inventoryMap)
        }
    }


    class FreezerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemFreezerPutLayoutBinding = ItemFreezerPutLayoutBinding.bind(itemView)
        var areaMap: HashMap<String, String>? = null
        var displayMap: HashMap<String, String>? = null
        var statusMap: HashMap<String, String>? = null

        fun bindData(
            data: FreezerPutEntity,
            findViewMap: HashMap<String, FreezerHisInventoryEntity>
        ) {
            // The status label comes from the status dictionary. It is blank when the code is
            // unknown or the map has not been set.
            binding.status.text = if (statusMap?.containsKey(data.freezerStatus) == true) {
                statusMap?.get(data.freezerStatus)
            } else ""
            // Holders are recycled, so the container is emptied before each bind. Otherwise rows
            // from earlier items would pile up.
            binding.configList.let { container ->
                container.removeAllViews()
                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("品牌", "${data.freezerBrand ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("规格", "${data.assetModel ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("采购年份", "${data.procureYear ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("设备编码", "${data.freezerNo ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("投放终端", "${data.terminalName ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("冰柜地址", "${data.terminalAddress ?: ""}")

                // The placement and display labels are looked up by code in the dictionary maps. A
                // missing code or map shows "".
                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("投放位置", "${areaMap?.get(data.freezerAddress) ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("陈列要求", "${displayMap?.get(data.displayDemand ?: "") ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("进货要求", "${data.purchaseDemand ?: ""}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("收取押金", "${Utils.formatPrice(data.cashAmount)}")

                // Both dates are parsed with the full date-time pattern and shown as dates only,
                // joined by "~".
                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("投放时限", "${
                        TimeUtil.format(
                            TimeUtil.parse(data.launchStartDate ?: "", "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd"
                        )}~${
                        TimeUtil.format(
                            TimeUtil.parse(data.launchEndDate ?: "", "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd"
                        )}")

                ChildStyle1ViewHolder
                    .create(container)
                    .bindData("投放时间", "${TimeUtil.format(
                        TimeUtil.parse(
                            data.launchDate ?: "",
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        "yyyy-MM-dd"
                    )}")

                // The inventory row and the photo row appear only after this freezer's inventory
                // query has returned. The photos come from the item's own fileVoList, not from the
                // inventory entity, and a null list shows an empty image row.
                if (findViewMap.containsKey(data.freezerNo)) {
                    var entity = findViewMap[data.freezerNo]
                    ChildStyle1ViewHolder
                        .create(container)
                        .bindData("资产盘点", "${entity?.assetsCheckInfo ?: ""}")

                    val list = if (data.fileVoList != null) data.fileVoList!!.map { it.serviceImageUrl() ?: "" }
                    else Lists.newArrayList<String>()
                    ChildStyleImageViewHolder
                        .create(container)
                        .bindData("冰柜照片", 3, list)
                }
            }
        }
    }
}
