/*
 * Shows one terminal's details. It reads an id or a client code from the host activity's intent
 * and asks CustomerListViewModel for the detail. When customerTerminalDetailLiveData emits, it
 * fills the header views and passes the entity to four panel holders: basic info, statistics, tags
 * and freezers. A four-tab grid calls show() on the holder matching the tapped tab. Status and
 * level dictionaries are loaded into maps, and mapStatus turns the status code into a label.
 * request() reloads everything; it runs on start, from the tag holder's callback, and on each
 * TerminalDetailEditEvent.
 */
package com.biz.dayao.ui.work.customer

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTerminalDetailLayoutBinding
import com.biz.dayao.databinding.ItemTabLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditEvent
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.util.Lists
import com.biz.dayao.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TerminalDetailFragment : BaseLiveDataFragment<CustomerListViewModel>() {
    lateinit var binding: FragmentTerminalDetailLayoutBinding
    /**
     * Taken from the KEY_ID extra; when it is non-empty, request() uses it in preference to
     * clientCode.
     */
    private var dataId: String? = null
    private var clientCode: String? = null
    private var mVisitTerminalDetailViewHolder: TerminalDetailViewHolder? = null
    private var mVisitTerminalDetailTagViewHolder: TerminalDetailTagViewHolder? = null
    private var mVisitTerminalDetailReportViewHolder: TerminalDetailReportViewHolder? = null
    private var mVisitTerminalDetailFreezerViewHolder: TerminalDetailFreezerViewHolder? = null

    var mVisitTerminalDetailEntity: VisitTerminalDetailEntity? = null
    var mTerminalDetailEditViewModel: TerminalDetailEditViewModel? = null

    /**
     * Maps dictCode to dictValue. A null code or value is stored as "", and for duplicate codes
     * the last entry wins.
     */
    var mapStatus: HashMap<String, String> = HashMap()
    var mapLevel: HashMap<String, String> = HashMap()

    /**
     * Rebuilds the map from scratch, so a null list leaves it empty rather than keeping old
     * entries.
     */
    fun setStatusDictList(list: List<DictEntity>?) {
        mapStatus.clear()
        if (null != list) {
            for (entity in list) {
                mapStatus.put(entity.dictCode ?: "", entity.dictValue ?: "")
            }
        }
    }

    fun setLevelDictList(list: List<DictEntity>?) {
        mapLevel.clear()
        if (null != list) {
            for (entity in list) {
                mapLevel.put(entity.dictCode ?: "", entity.dictValue ?: "")
            }
        }
    }

    /**
     * Both view models are created here, before initView, because initView passes
     * mTerminalDetailEditViewModel with !! to TerminalDetailViewHolder. Errors from both models go
     * through observeErrorLiveData.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(CustomerListViewModel::class.java)
        mTerminalDetailEditViewModel =
            registerViewModel(TerminalDetailEditViewModel::class.java)

        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_terminal_detail_layout
    }

    override fun initData() {

    }

    override fun initView() {
        setTitle("终端详情")
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        clientCode = activity?.intent?.getStringExtra("KEY_DATA")
        binding = FragmentTerminalDetailLayoutBinding.bind(requireView())

        // All four holders get the fragment's root view.
        mVisitTerminalDetailViewHolder =
            TerminalDetailViewHolder(requireView(), mTerminalDetailEditViewModel!!)
        mVisitTerminalDetailReportViewHolder = TerminalDetailReportViewHolder(requireView())
        mVisitTerminalDetailTagViewHolder = TerminalDetailTagViewHolder(this, requireView())
        mVisitTerminalDetailFreezerViewHolder = TerminalDetailFreezerViewHolder(requireView())

        // Does nothing until a detail with a non-empty terminalCode has loaded. The code goes to
        // the edit fragment as KEY_ID, inside a parent activity.
        binding.btnEdit.onClick {
            if (!TextUtils.isEmpty(mVisitTerminalDetailEntity?.terminalCode)) {
                IntentBuilder.Builder()
                    .putExtra(
                        "KEY_ID",
                        mVisitTerminalDetailEntity?.terminalCode
                    )
                    .startParentActivity(
                        requireActivity(),
                        TerminalDetailEditFragment::class.java
                    )
            }
        }

        // Four columns match the four tabs below, so they sit in a single row.
        binding.tabList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.tabList.adapter = adapterTab

        // The list order sets the position-to-panel mapping in the click listener. Tab 0 starts
        // selected.
        adapterTab.setNewInstance(
            Lists.newArrayList(
                StatusItemEntity("基础信息", true),
                StatusItemEntity("统计指标"),
                StatusItemEntity("终端标签"),
                StatusItemEntity("冰柜信息")
            )
        )

        // clearSelect only resets flags, so notifyDataSetChanged is needed to redraw both the old
        // and the new selection. Position 2, for example, bolds "终端标签" and calls the tag holder's
        // show().
        adapterTab.setOnItemClickListener { adapter, view, position ->
            var entity = adapterTab.getItem(position)
            adapterTab.clearSelect()
            entity.isSelected = true
            adapterTab.notifyDataSetChanged()
            when (position) {
                0 -> mVisitTerminalDetailViewHolder?.show()
                1 -> mVisitTerminalDetailReportViewHolder?.show()
                2 -> mVisitTerminalDetailTagViewHolder?.show()
                3 -> mVisitTerminalDetailFreezerViewHolder?.show()
            }
        }

        //终端详情
        mViewModel?.customerTerminalDetailLiveData?.observe(this, {
            // Hides the spinner that request() turned on.
            setProgressVisible(false)
            mVisitTerminalDetailEntity = it

            // The freezer status dictionary is handed to the freezer holder before the check list
            // is queried. That list arrives through queryFreezerCheckListLiveData, observed
            // further down.
            mViewModel!!.dictData("freezer_status") { data ->
                mVisitTerminalDetailFreezerViewHolder?.setStatusDict(data)
                //冰柜
                mTerminalDetailEditViewModel?.queryFreezerCheckList(
                    mVisitTerminalDetailEntity?.terminalCode
                )
            }

            // 统计指标
            mVisitTerminalDetailReportViewHolder?.bindData(
                mVisitTerminalDetailEntity?.terminalCode,
                mViewModel
            )

            // 基本
            mVisitTerminalDetailViewHolder?.bindData(it)
            // 标签
            mVisitTerminalDetailTagViewHolder?.bindData(
                mVisitTerminalDetailEntity?.terminalCode,
                mViewModel,
                mVisitTerminalDetailEntity?.tagList,
            ) { request() }

            binding.userName.text = mVisitTerminalDetailEntity!!.terminalName ?: ""

            // Builds the header as a status label, "|", the terminal code label, "|". With status
            // "1" found in mapStatus and code "T01", the result is [status]|[T01]|. The status
            // label is left out if the code is empty or not yet in mapStatus when the detail
            // emits.
            val build = SimplifySpanBuild()
            if (!TextUtils.isEmpty(mVisitTerminalDetailEntity!!.terminalStatus)) {
                if (mapStatus!!.containsKey(mVisitTerminalDetailEntity!!.terminalStatus)) {
                    build.append(
                        SpecialLabelUnit(
                            mapStatus!!.get(mVisitTerminalDetailEntity!!.terminalStatus)
                                ?: "",
                            requireContext().resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(requireContext(), 10f),
                            requireContext().resources.getColor(R.color.color_201556AD)
                        ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                            .setPadding(Utils.dip2px(requireContext(), 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                    build.append("|")
                }
            }
            if (!TextUtils.isEmpty(mVisitTerminalDetailEntity!!.terminalCode)) {
                build.append(
                    SpecialLabelUnit(
                        mVisitTerminalDetailEntity!!.terminalCode.toString(),
                        requireContext().resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(requireContext(), 10f),
                        requireContext().resources.getColor(R.color.color_20FF7700)
                    ).setLabelBgRadius(Utils.dip2px(requireContext(), 2f))
                        .setPadding(Utils.dip2px(requireContext(), 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                build.append("|")
            }
            // A color int of 0 is fully transparent, so the plain "|" separators are invisible and
            // only the labels show.
            binding.tagText?.setTextColor(0)
            binding.tagText.text = build.build()

            // The second assignment replaces the first. modifyName stays on screen only until the
            // terminalDetail callback writes the supplier names.
            binding.managerUser.text = "业务员:" + (mVisitTerminalDetailEntity!!.modifyName ?: "")
            binding.managerUser.text =
                "业务员：" + (mVisitTerminalDetailEntity!!.modifyName ?: "")
            // Supplier fullNames are deduplicated in a HashSet, and a null name becomes one ""
            // entry. Because HashSet has no set order, the displayed order may vary.
            mViewModel.terminalDetail(mVisitTerminalDetailEntity?.terminalCode) { supplyEntity ->
                var set: HashSet<String> = HashSet()
                supplyEntity?.supplys?.forEach {
                    set.add(it?.fullName ?: "")
                }
                // The first name starts the string and each later one is prefixed with "、". Names
                // A, B, A give "A、B" or "B、A".
                var index = 0
                var userName = ""
                for (item in set!!) {
                    if (index != 0) {
                        userName += "、" + item
                    } else {
                        userName = item
                    }
                    index++
                }
                binding.managerUser.text = "业务员：" + userName
            }
            // Loads the shop image as a circle, with the client logo as placeholder.
            Glide.with(binding.userIcon)
                .load(mVisitTerminalDetailEntity!!.shopImagePath)
                .placeholder(R.mipmap.icon_client_logo)
                .apply(RequestOptions().circleCrop())
                .into(binding.userIcon)
            binding.address.text = mVisitTerminalDetailEntity!!.terminalAddress ?: ""
        })

        // Forwards each freezer check list result to the freezer panel.
        mTerminalDetailEditViewModel?.queryFreezerCheckListLiveData?.observe(
            this
        ) {
            mVisitTerminalDetailFreezerViewHolder?.bindData(it)
        }

        // The dictionaries are requested before request() runs. The status label depends on
        // mapStatus being filled when the detail emits.
        mViewModel.dictData("mdm_terminal_level") { data ->
            setLevelDictList(data)
        }
        mViewModel.dictData("mdm_terminal_status") { data ->
            setStatusDictList(data)
        }

        request()
    }

    /**
     * Shows the spinner, then loads by dataId if present, otherwise calls terminalDetail with
     * clientCode. The tag holder also receives this method as its reload callback.
     */
    fun request() {
        setProgressVisible(true)
        if (!TextUtils.isEmpty(dataId)) {
            mViewModel?.customerTerminalDetail(dataId)
        } else {
            mViewModel?.terminalDetail(clientCode)
        }
    }


    /**
     * Lazy, so the adapter is built on first use in initView.
     */
    private val adapterTab: DataStatusAdapter by lazy {
        DataStatusAdapter()
    }

    /**
     * Tab adapter whose items carry their own selected flag.
     */
    private class DataStatusAdapter :
        BaseQuickAdapter<StatusItemEntity, TabViewHolder>(R.layout.item_tab_layout) {
        override fun convert(holder: TabViewHolder, item: StatusItemEntity) {
            holder.bindData(item)
        }

        /**
         * Unselects every tab without notifying; the caller must refresh.
         */
        fun clearSelect() {
            data.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Tab title plus a mutable selection flag that the adapter reads on bind.
     */
    private class StatusItemEntity(var title: String?, var isSelected: Boolean = false)

    private class TabViewHolder : BaseViewHolder {
        constructor(itemView: View) : super(itemView) {

        }

        val binding: ItemTabLayoutBinding = ItemTabLayoutBinding.bind(itemView)
        fun bindData(data: StatusItemEntity) {
            binding.title.text = data.title ?: ""
            // A selected tab is bold, darker and shows the cardSelect marker. Other tabs are
            // normal weight, lighter, and have the marker removed.
            if (data.isSelected) {
                binding.title.typeface = Typeface.create(
                    binding.title.getTypeface(),
                    Typeface.BOLD
                )
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_333333))
                binding.cardSelect.visibility = View.VISIBLE
            } else {
                binding.title.typeface = Typeface.create(
                    binding.title.getTypeface(),
                    Typeface.NORMAL
                )
                binding.title.setTextColor(itemView.context.getCompatColor(R.color.color_666666))
                binding.cardSelect.visibility = View.GONE
            }
        }
    }

    //监听编辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TerminalDetailEditEvent) {
        request()
    }
}
