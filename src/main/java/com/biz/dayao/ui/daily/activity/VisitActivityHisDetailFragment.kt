/*
 * Shows one historical activity inspection record as a read-only list of rows. On attach it sets
 * up the VisitActivityViewModel. initView reads the record id from the host activity's "KEY_ID"
 * intent extra, binds the view, observes activityCheckHisDetailLiveData, then shows progress and
 * requests the detail. Each emitted entity hides progress and fills configProductList in a fixed
 * order: label and value rows, two photo rows and a status row for the inspection result.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitActivityHisDetailLayoutBinding
import com.biz.dayao.entity.emnu.ExecuteType
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.ChildStyleStatusImageViewHolder

class VisitActivityHisDetailFragment : BaseLiveDataFragment<VisitActivityViewModel>() {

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
        setTitle("历史活动稽查记录")
        val id = activity?.intent?.getStringExtra("KEY_ID")
        // The binding is assigned before the observer is registered, because the observer reads
        // it; requireView means initView must run after the view exists.
        binding = FragmentVisitActivityHisDetailLayoutBinding.bind(requireView())
        mViewModel.activityCheckHisDetailLiveData.observe(this, Observer { entity ->
            setProgressVisible(false)
            binding.titleProduct.text = entity.activityName ?: ""
            val group = binding.configProductList
            // Rebuild the detail rows from scratch on every update
            group.removeAllViews()
            ChildStyle3ViewHolder.create(group).bindData(
                "活动类型", ExecuteType.getTypeTitle(entity.activityType)
            )
            ChildStyle3ViewHolder.create(group)
                .bindData("主题名称", entity.activityName ?: "")
            ChildStyle3ViewHolder.create(group).bindData(
                "活动时间",
                (entity.activityStartDate ?: "") + " 至 " + (entity.activityEndDate ?: "")
            )
            ChildStyle3ViewHolder.create(group).bindData("活动说明", entity.remark ?: "")
            ChildStyle3ViewHolder.create(group)
                .bindData("活动标准", entity.photoAlbumNames ?: "")
            ChildStyle3ViewHolder.create(group)
                .bindData("执行人", entity.executionRecordName ?: "")
            ChildStyle3ViewHolder.create(group).bindData("执行时间", entity.executionRecordDate ?: "")
            // Each picture item maps to its serviceImageUrl. A null list becomes an empty list, so
            // pictureList is never null and the photo row is always added, possibly empty.
            var pictureList: List<String>?
            run {
                val items =
                    entity.executionPictureList
                pictureList = if (items == null) {
                    Lists.newArrayList()
                } else {
                    val ret =
                        ArrayList<String>()
                    for (item in items) {
                        ret.add(item.serviceImageUrl())
                    }
                    ret
                }
            }
            pictureList?.let {
                ChildStyleImageViewHolder.create(group).bindData("执行照片", 3, it)
            }
            ChildStyle3ViewHolder.create(group).bindData("稽查人", entity.createName ?: "")
            ChildStyle3ViewHolder.create(group).bindData("稽查时间", entity.createTime ?: "")
            ChildStyleStatusImageViewHolder.create(group).bindData(
                "稽查结果", TextUtils.equals(entity.inspectionResult, "1")
            )
            ChildStyle3ViewHolder.create(group).bindData("稽查描述", entity.description ?: "")
            // This repeats the conversion above for the inspection photos, with the same
            // empty-list result when entity.pictureList is null.
            var pictureList2: List<String>?
            run {
                val items =
                    entity.pictureList
                pictureList2 = if (items == null) {
                    Lists.newArrayList()
                } else {
                    val ret =
                        ArrayList<String>()
                    for (item in items) {
                        ret.add(item.serviceImageUrl())
                    }
                    ret
                }
            }
            pictureList2?.let {
                ChildStyleImageViewHolder.create(group).bindData("稽查照片", 3, it)
            }
        })
        // Progress is turned off only inside the observer, when a detail entity arrives.
        setProgressVisible(true)
        // The id can be null if the extra is absent or the fragment is detached, and it is passed
        // on unchanged.
        mViewModel.activityCheckHisDetail(id)
    }

    override fun initData() {
    }

}
