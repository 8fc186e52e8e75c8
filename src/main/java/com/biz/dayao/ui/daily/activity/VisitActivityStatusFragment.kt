/*
 * Shows the activities for one planned visit, split by two tabs ("not executed" and "executed"),
 * and marks each activity with its inspection result. initView reads the visit plan, step mapping
 * and config from the host activity's intent, registers two LiveData observers, and builds a
 * two-column tab grid above a vertical activity list. A tab tap or a resume sets joinFlag on the
 * view model and requests the list again. An activity tap first asks the view model for check
 * data, and only when that data arrives does it open VisitActivityFragment. The tapped item is
 * held in currItem between the click and the response.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitActivityStatusLayoutBinding
import com.biz.dayao.databinding.ItemTabLayoutBinding
import com.biz.dayao.databinding.ItemVisitActivityStatusLayoutBinding
import com.biz.dayao.entity.emnu.ExecuteType
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitActivityEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The view model type is bound through the generic parameter, but the instance is created only in
 * onAttach.
 */
class VisitActivityStatusFragment : BaseLiveDataFragment<VisitActivityViewModel>() {

    /**
     * Bound in initView from the already inflated root view, so it must not be read before
     * initView runs.
     */
    lateinit var binding: FragmentVisitActivityStatusLayoutBinding

    /**
     * These three are read from the intent under KEY_PARAM1..3 and forwarded unchanged, under the
     * same keys, to the detail screen.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null

    var visitType: String? = null
    /**
     * Defaults to true, both here and when the intent lacks KEY_EDIT or the fragment has no
     * activity.
     */
    private var isEdit: Boolean = true

    /**
     * Lazy, so each adapter is created on first use in initView and then reused across resumes.
     */
    private val adapter by lazy { DataAdapter() }
    private val adapterTab by lazy { DataStatusAdapter() }


    override fun getLayout(): Int = R.layout.fragment_visit_activity_status_layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitActivityViewModel::class.java)
    }

    /**
     * Written by the list click and read later by the check-data observer, so it stays the item
     * last tapped until the response arrives.
     */
    var currItem: VisitActivityEntity? = null
    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        // The screen title comes from the step mapping, so the title stays empty when KEY_PARAM2
        // is missing.
        setTitle(mVisitMappingEntity?.stepName)

        mViewModel.clientCode = mPlanVisitListItemEntity?.clientCode

        // requireView() throws if this runs before the fragment's view exists.
        binding = FragmentVisitActivityStatusLayoutBinding.bind(requireView())
        // The search view's inner text field is looked up and restyled; when it is not found, the
        // block is skipped.
        SearchViewUtil.findTextView(binding.searchView)?.apply {
            setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
        }
        mViewModel.activityStatusListLiveData.observe(this) {
            // Hides the spinner that search() shows, on every result, including a null one.
            setProgressVisible(false)
            adapter.setNewInstance(it?.toMutableList())
        }

        binding.statusList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.statusList.adapter = adapterTab

        // The second tab is preselected to match joinFlag = true below, so the first load shows
        // executed activities.
        adapterTab.setNewInstance(
            Lists.newArrayList(
                StatusItemEntity("未执行", false),
                StatusItemEntity("已执行", true)
            )
        )

        mViewModel.joinFlag = true
        // The tab choice is kept only in the view model's joinFlag; search() passes nothing but
        // the plan id.
        adapterTab.setOnItemClickListener { _, _, position ->
            val currItem = adapterTab.getItem(position)
            // Clearing every flag before setting the tapped one keeps exactly one tab selected.
            adapterTab.clearSelect()
            currItem.isSelected = true
            adapterTab.notifyDataSetChanged()
            // The first tab lists activities that have not been executed yet
            if (position == 0) {
                mViewModel.joinFlag = false
            } else {
                mViewModel.joinFlag = true
            }
            search()
        }

        adapter.setOnItemClickListener { _, _, position ->
            currItem = adapter.getItem(position)
            // The request needs the client, plan id, step code and activity code; any of them may
            // be null when the intent lacked its entity.
            mViewModel.activityCheckData(
                mPlanVisitListItemEntity?.clientCode, mPlanVisitListItemEntity?.id, mVisitMappingEntity?.stepCode,
                currItem?.activityCode
            )
        }

        mViewModel.activityCheckDataLiveData.observe(this) {
            // A JSON null result becomes a null KEY_DATA; any other element is passed on as its
            // JSON text.
            val data = if (!it.isJsonNull) {
                it.toString()
            } else null

            // Opens the detail screen in a parent activity with the tapped item and every intent
            // value this fragment read.
            IntentBuilder.Builder()
                .putExtra("KEY_INFO", currItem)
                .putExtra("KEY_PARAM1", mPlanVisitListItemEntity)
                .putExtra("KEY_PARAM2", mVisitMappingEntity)
                .putExtra("KEY_PARAM3", mVisitConfigEntity)
                .putExtra("KEY_DATA", data)
                .putExtra("KEY_EDIT", isEdit)
                .putExtra("KEY_TYPE", visitType)
                .startParentActivity(requireActivity(), VisitActivityFragment::class.java)
        }

        binding.list.addItemDecoration(
            object : Y_DividerItemDecoration(requireContext()) {
                // All three side lines are transparent, so they act only as spacing around each
                // item.
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left,
                            0F,
                            0F
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            right,
                            0F,
                            0F
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            bottom,
                            0F,
                            0F
                        )
                        .create()
                }

                override fun getDivider(itemPosition: Int): Y_Divider? {
                    // Every position takes the else branch, so each item gets only a 12-unit
                    // bottom gap and no side gaps.
                    return when (itemPosition) {
                        else -> {
                            divider(0F, 0F, 12F)
                        }
                    }
                }
            })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    private fun search() {
        setProgressVisible(true)
        mViewModel.activityStatusList(mPlanVisitListItemEntity?.id)
    }

    /**
     * Reloads on every resume, so the list is requested again after returning from the detail
     * screen.
     */
    override fun onResume() {
        super.onResume()
        search()
    }

    override fun initData() {
        // Only error reporting is wired here; loading starts from onResume.
        observeErrorLiveData(mViewModel)
    }

    private class DataAdapter :
        BaseQuickAdapter<VisitActivityEntity, ProductViewHolder>(R.layout.item_visit_activity_status_layout),
        LoadMoreModule {

        override fun convert(holder: ProductViewHolder, item: VisitActivityEntity) {
            holder.bindData(item)
        }
    }

    /**
     * Binds one activity row; all text and colours are reset on each bind, so recycled holders
     * keep no stale state.
     */
    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemVisitActivityStatusLayoutBinding.bind(itemView)

        fun bindData(data: VisitActivityEntity) {
            binding.typeText.text = ExecuteType.getTypeTitle(data.activityType)
            binding.title.text = data.activityName ?: ""
            // Missing dates render as blanks around the separator, e.g. "活动时间： 至 2024".
            binding.time.text = "活动时间：${data.activityStartDate ?: ""} 至 ${data.activityEndDate ?: ""}"
            // A null joinFlag hides the status card, the same as false.
            binding.cardStatus.visibility = if (data.joinFlag == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A null or empty inspectionResult means pending, "1" means passed, and any other
            // value, such as "0", counts as failed.
            if (TextUtils.isEmpty(data.inspectionResult)) {
                binding.status.text = "待稽查"
                binding.status.setTextColor(getCompatColor(itemView.context, R.color.color_1556AD))
                binding.cardStatus.setStrokeColor(getCompatColor(itemView.context, R.color.color_1556AD))
            } else if (TextUtils.equals("1", data.inspectionResult)) {
                binding.status.text = "合格"
                binding.status.setTextColor(getCompatColor(itemView.context, R.color.color_00a858))
                binding.cardStatus.setStrokeColor(getCompatColor(itemView.context, R.color.color_00a858))
            } else {
                binding.status.text = "不合格"
                binding.status.setTextColor(getCompatColor(itemView.context, R.color.color_D90C35))
                binding.cardStatus.setStrokeColor(getCompatColor(itemView.context, R.color.color_D90C35))
            }
        }
    }

    private class DataStatusAdapter :
        BaseQuickAdapter<StatusItemEntity, TabViewHolder>(R.layout.item_tab_layout) {

        override fun convert(holder: TabViewHolder, item: StatusItemEntity) {
            holder.bindData(item)
        }

        fun clearSelect() {
            // map runs only for its side effect of clearing every tab's flag; its result list is
            // discarded.
            data.map {
                it.isSelected = false
            }
        }
    }

    private class TabViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding = ItemTabLayoutBinding.bind(itemView)

        /**
         * The selected tab gets a bold, darker title and a visible indicator card; others revert
         * to normal weight and a lighter colour.
         */
        fun bindData(data: StatusItemEntity) {
            binding.title.text = data.title ?: ""
            if (data.isSelected) {
                // Builds on the current typeface so only the weight changes; null falls back to
                // the default family.
                binding.title.typeface = Typeface.create(binding.title.typeface ?: null, Typeface.BOLD)
                binding.title.setTextColor(getCompatColor(itemView.context, R.color.color_333333))
                binding.cardSelect.visibility = View.VISIBLE
            } else {
                binding.title.typeface = Typeface.create(binding.title.typeface ?: null, Typeface.NORMAL)
                binding.title.setTextColor(getCompatColor(itemView.context, R.color.color_666666))
                binding.cardSelect.visibility = View.GONE
            }
        }
    }

    /**
     * Mutable, because the selection lives in the items themselves and is redrawn by
     * notifyDataSetChanged.
     */
    private class StatusItemEntity(

        var title: String?,

        var isSelected: Boolean = false

    )

}
