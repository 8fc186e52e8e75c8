/*
 * Shows one historical activity execution record in the same layout as the inspection detail
 * screen. It reads "KEY_ID" from the host intent, sets a fixed header, observes
 * activityExecHisDetailLiveData, then shows progress and calls activityExecHisDetail. Each entity
 * rebuilds the rows, with getNonNullString used for nullable text fields.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitActivityHisDetailLayoutBinding
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder

class VisitActivityHisExecDetailFragment : BaseLiveDataFragment<VisitActivityViewModel>() {
    private lateinit var binding: FragmentVisitActivityHisDetailLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitActivityViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_activity_his_detail_layout
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        setTitle("历史活动执行记录")
        val id = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentVisitActivityHisDetailLayoutBinding.bind(requireView())
        // The header is fixed text set before any data arrives, unlike the inspection screen,
        // which uses the activity name.
        binding.titleProduct.text = "活动详情"
        mViewModel.activityExecHisDetailLiveData.observe(this, Observer { entity ->
            setProgressVisible(false)
            val group = binding.configProductList
            // Rebuild the detail rows from scratch on every update
            group.removeAllViews()
            // The type row always shows this constant, whatever the entity holds.
            ChildStyle3ViewHolder.create(group).bindData("活动类型", "氛围营造活动")
            ChildStyle3ViewHolder.create(group)
                .bindData("主题名称", getNonNullString(entity.activityName))
            ChildStyle3ViewHolder.create(group).bindData(
                "活动时间",
                getNonNullString(entity.activityStartDate) + " 至 " + getNonNullString(entity.activityEndDate)
            )
            ChildStyle3ViewHolder.create(group).bindData("活动说明", getNonNullString(entity.remark))
            // Album names are joined with "、", so albums A and B give "A、B". A null entity or
            // album list yields an empty string.
            val photoAlbumNames = entity?.photoAlbumList?.joinToString("、") {
                "" + it.albumName
            } ?: ""
            ChildStyle3ViewHolder.create(group).bindData("活动标准", photoAlbumNames)
            ChildStyle3ViewHolder.create(group).bindData("执行人", getNonNullString(entity.modifyName))
            ChildStyle3ViewHolder.create(group).bindData("执行时间", getNonNullString(entity.modifyTime))
            // A null pictureList leaves this list empty, but the photo row is still added.
            val pictureList = ArrayList<String>()
            entity?.pictureList?.forEach {
                pictureList.add(it.serviceImageUrl())
            }
            ChildStyleImageViewHolder.create(group).bindData("执行照片", 3, pictureList)
        })
        setProgressVisible(true)
        mViewModel.activityExecHisDetail(id)
    }

    override fun initData() {
    }
}
