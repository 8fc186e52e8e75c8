/*
 * Shows the detail screen for one work log: it reads the entry id and three role flags from the
 * host activity's intent, asks SummaryViewModel for the entry, and rebuilds the whole screen each
 * time summaryDetailLiveData emits. Depending on the flags and the entry's state, the shared
 * btnEdit becomes an edit link or a scoring button, or is hidden, and a comment box may appear.
 * Comment rows are inflated by CommentViewHolder straight into a container, not through an
 * adapter. Posting a comment, scoring, and the edit event all end in initData, which reloads the
 * entry and renders it again.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentSummaryDetailLayoutBinding
import com.biz.dayao.databinding.ItemSummaryCommentLayoutBinding
import com.biz.dayao.entity.rep.SummaryCommentEntity
import com.biz.dayao.entity.rep.SummaryEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.StringUtils
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 日志详情
 */
class SummaryDetailFragment : BaseLiveDataFragment<SummaryViewModel>() {
    /**
     * Bound from requireView() in initView, so it is only usable once the fragment's view exists.
     */
    lateinit var binding: FragmentSummaryDetailLayoutBinding
    /**
     * This flag and the next two come from boolean extras KEY_PARAM1 to KEY_PARAM3 and default to
     * false when the extra or activity is missing.
     */
    var isMy = false//是本人发的
    var isStar = false//被打分
    var isAt = false//被@
    /**
     * Null when the intent has no KEY_ID; it is passed to summaryDetail and the edit screen
     * unchanged.
     */
    var dataId: String? = null

    override fun initView() {
        setTitle("日志详情")
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        isMy = activity?.intent?.getBooleanExtra("KEY_PARAM1", false) ?: false
        isStar = activity?.intent?.getBooleanExtra("KEY_PARAM2", false) ?: false
        isAt = activity?.intent?.getBooleanExtra("KEY_PARAM3", false) ?: false
        binding = FragmentSummaryDetailLayoutBinding.bind(requireView())
        // Each emission redraws everything, so the bottom bar and edit button are hidden first;
        // otherwise state from an earlier render would stay visible.
        mViewModel.summaryDetailLiveData.observe(this, Observer { item ->
            setProgressVisible(false)
            binding.bottomComment.visibility = View.GONE
            binding.btnEdit.visibility = View.GONE
            binding.run {
                // A cached entry shows 暂存 even if its commentStatus is "notComment", because the
                // cache check comes first.
                when {
                    item.isCache -> {
                        waitEvaluate.setTextColor(requireContext().getCompatColor(R.color.color_D90C35))
                        waitEvaluate.visibility = View.VISIBLE
                        waitEvaluate.text = "暂存"
                    }
                    "notComment" == item.commentStatus -> {
                        waitEvaluate.text = "待点评"
                        waitEvaluate.setTextColor(requireContext().getCompatColor(R.color.color_FF7700))
                    }
                    else -> {
                        waitEvaluate.text = "已点评"
                        waitEvaluate.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    }
                }
                // Missing parts become empty strings; a null createName with level "A" shows "-A".
                title.text = "${item.createName ?: ""}-${item.positionLevelName ?: ""}"
                content.fromHtml(item.conclusionContent ?: "")
                time.text = item.createTime ?: ""
                address.text = item.conclusionAddress ?: ""
                Glide.with(icon)
                    .load(item.userHeadUrl)
                    .placeholder(R.mipmap.ic_login_flag)
                    .apply(RequestOptions().circleCrop())
                    .into(icon)
            }
            // Cleared before a new photo holder is created, since every emission adds another one.
            binding.configImageList.removeAllViews()
            val holder = PhotoShowViewHolder.create(binding.configImageList)

            // A null file list is passed as an empty list.
            holder.bindData(4, item.conclusionFileList?.map { it.serviceImageUrl() }
                    ?: Lists.newArrayList<String>()
            )
            // Order matters: the author's own cached or uncommented entry gets the edit button
            // even if isStar is also set; isStar is only checked otherwise.
            if (isMy && (item.isCache || "notComment" == item.commentStatus)) {
                binding.btnEdit.visibility = View.VISIBLE
                binding.btnEdit.setTextColor(requireContext().getCompatColor(R.color.color_333333))
                binding.btnEdit.setBackgroundResource(R.drawable.btn_summary_edit_selector)
                binding.btnEdit.text = "编辑"
                binding.btnEdit.onClick {
                    IntentBuilder.Builder()
                        .putExtra("KEY_ID", dataId)
                        .startParentActivity(requireActivity(), SummaryEditFragment::class.java)
                }
            } else if (isStar) {
                // A scorer whose score is still pending gets the scoring button; otherwise they
                // get the comment box instead.
                if (item.isWaitScore){
                    binding.bottomComment.visibility = View.GONE
                    binding.btnEdit.visibility = View.VISIBLE
                    binding.btnEdit.setTextColor(requireContext().getCompatColor(R.color.white))
                    binding.btnEdit.setBackgroundResource(R.drawable.btn_submit_selector)
                    binding.btnEdit.text = "评分"
                    binding.btnEdit.onClick {
                        showCommonStarDialog(item)
                    }
                }else{
                    binding.bottomComment.visibility = View.VISIBLE
                    binding.btnSubmitComment.onClick {
                        val param = HashMap<String, Any?>()
                        param["commentContent"] = binding.editComment.text.toString().trim()
                        param["conclusionId"] = item.id
                        setProgressVisible(true)
                        // The success callback clears the input and reloads; the progress spinner
                        // is hidden again by the detail observer.
                        mViewModel.summaryChildComment(param){
                            binding.editComment.setText("")
                            initData()
                        }
                    }
                }

            }else{
                binding.btnEdit.visibility = View.GONE
            }
                // This check runs after the chain above, so an @-mentioned user sees the comment
                // box even when the isWaitScore branch hid it.
                if (isAt){
                    binding.bottomComment.visibility = View.VISIBLE
                    binding.btnSubmitComment.onClick {
                        val param = HashMap<String, Any?>()
                        param["commentContent"] = binding.editComment.text.toString().trim()
                        param["conclusionId"] = item.id
                        setProgressVisible(true)
                        mViewModel.summaryChildComment(param){
                            binding.editComment.setText("")
                            initData()
                        }
                    }
                }

            //配置评论
            val list = item.commentList
            // Cached drafts and entries with no comments hide the whole comment section.
            if (item.isCache || list == null || list.size <= 0) {
                binding.lineComment.visibility = View.GONE
                binding.titleComment.visibility = View.GONE
                binding.configCommentList.visibility = View.GONE
            } else {
                binding.lineComment.visibility = View.VISIBLE
                binding.titleComment.visibility = View.VISIBLE
                binding.configCommentList.visibility = View.VISIBLE
                binding.configCommentList.removeAllViews()

                // The scorer's row is drawn first, only when a scorer exists and scoring is
                // finished; it offers edit (re-score) but never delete.
                if (!TextUtils.isEmpty(item.scorerPosCode) && !item.isWaitScore) {//点评机制存在 并且已经点评过
                    val holder = CommentViewHolder.create(binding.configCommentList)
                    holder.bindData(item)
                    holder.binding.btnEdit.onClick {//编辑点评
                        showCommonStarDialog(item)
                    }
                    holder.binding.btnDel.visibility = View.GONE
                }

                // Skips the scorer's scored comment, which the row above already shows: a comment
                // is listed if its author is not scorerAccount or its score is missing or negative
                // (null becomes "-1"). The scorer's comment with score "4" is skipped; one with a
                // null score is shown.
                list.forEach { dataBean ->//普通评论
                    if (!TextUtils.equals(item.scorerAccount, dataBean.userName)
                        || BigDecimal(dataBean.score ?: "-1").toInt() < 0) {//不在展示打分列表中
                        val holder = CommentViewHolder.create(binding.configCommentList)
                        holder.bindData(dataBean)
                        // Only the current account's own comments keep edit and delete.
                        if (Global.instance().account == dataBean.createAccount) {//是自己的评论
                            holder.binding.btnEdit.onClick {
                                SummaryCommentEditDialog.show(baseActivity, dataBean.commentContent) { comment ->
                                    setProgressVisible(true)
                                    val param = HashMap<String, Any?>()
                                    param["commentContent"] = comment
                                    param["conclusionId"] = dataBean.conclusionId
                                    param["id"] = dataBean.id
                                    // On success only the local bean and the row's text are
                                    // updated; the entry is not reloaded.
                                    mViewModel.summaryChildCommentEdit(param) {
                                        setProgressVisible(false)
                                        dataBean.commentContent = comment
                                        holder.binding.content.text = comment
                                    }
                                }
                            }
                            holder.binding.btnDel.onClick {
                                setProgressVisible(true)
                                val param = HashMap<String, Any?>()
                                param["conclusionId"] = dataBean.conclusionId
                                param["id"] = dataBean.id
                                // Removes just this row from the container, without a reload.
                                mViewModel.summaryChildCommentDel(param) {
                                    setProgressVisible(false)
                                    binding.configCommentList.removeView(holder.itemView)
                                }
                            }
                        } else {
                            holder.binding.btnEdit.visibility = View.GONE
                            holder.binding.btnDel.visibility = View.GONE
                        }
                    }
                }

            }
        })
        // Result of summaryCommentScore: it clears the spinner, posts SummaryCommentStatusEvent,
        // toasts, and reloads the entry.
        mViewModel.summaryCommentLiveData.observe(this, Observer {
            setProgressVisible(false)
            EventBus.getDefault().post(SummaryCommentStatusEvent())
            ToastUtils.showLong("评价成功")
            initData()

        })
    }

    /**
     * 点评
     */
    private fun showCommonStarDialog(item: SummaryEntity) {
        // The dialog opens prefilled with the current score and the scorer's existing comment; the
        // callback returns the chosen level and text.
        SummaryCommentDialog.show(baseActivity, item.score, item.findCommentScoreItem()?.commentContent.toString()) { level, msg ->
            val param = HashMap<String, Any?>()
            param["id"] = item.id
            val scoreItem = item.findCommentScoreItem()
            // commentId is sent only when the existing scoring item has a non-empty id; otherwise
            // the request carries just id, content and score.
            if (scoreItem != null) {
                //未点评为null
                if (!StringUtils.isEmpty(scoreItem.id)) {
                    param["commentId"] = scoreItem.id
                }
            }
            param["commentContent"] = msg
            param["score"] = level
            setProgressVisible(true)
            mViewModel.summaryCommentScore(param)
        }
    }

    /**
     * The view model is created here, before initView and initData use mViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(SummaryViewModel::class.java)
    }

    /**
     * Shows the spinner; the summaryDetailLiveData observer hides it when the entry arrives.
     */
    override fun initData() {
        setProgressVisible(true)
        mViewModel.summaryDetail(dataId)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_summary_detail_layout
    }

    //日志编辑后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryEditStatusEvent) {
        // Reloads after SummaryEditStatusEvent arrives on the main thread, so edits made on the
        // edit screen appear here.
        initData()
    }

    /**
     * Row for the comment list, bound either as the scorer's row from a SummaryEntity or as a
     * plain comment from a SummaryCommentEntity.
     */
    class CommentViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemSummaryCommentLayoutBinding = ItemSummaryCommentLayoutBinding.bind(itemView)

        fun bindData(data: SummaryEntity) {
            // A null score shows zero stars.
            binding.starBar.setScore((data.score ?: "0").toFloat())
            binding.starBar.visibility = View.VISIBLE
            binding.title.text = "${data.scorerName ?: ""}-${data.positionLevelName ?: ""}"
            val commentStar = data.findCommentScoreItem()
            // The scorer's row can be edited only if its createTime exists and, parsed as
            // yyyy-MM-dd HH:mm:ss, is at most 3 whole days old. DAYS.between drops partial days,
            // so 3 days 20 hours ago gives 3 and is still editable, while 4 days ago is not.
            var canEdit = !TextUtils.isEmpty(commentStar?.createTime)
            if (canEdit){
               canEdit = ChronoUnit.DAYS.between(LocalDateTime.parse(commentStar!!.createTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), LocalDateTime.now(ZoneId.systemDefault())) <= 3
           }
            // Edit is shown only when the current user wrote the scoring item, its score is
            // present and non-negative, and the 3-day window still holds.
            binding.btnEdit.visibility = if (TextUtils.equals(commentStar?.createAccount, Global.instance().userInfo!!.userName) && BigDecimal(commentStar?.score ?: "-1").toInt() >= 0 && canEdit) View.VISIBLE else View.GONE
            binding.content.text = commentStar?.commentContent ?: ""
            binding.time.text = commentStar?.createTime ?: ""
            Glide.with(binding.icon)
                    .load(commentStar?.userHeadUrl)
                    .placeholder(R.mipmap.icon_client_logo)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.icon)
        }

        /**
         * Plain comments never show stars; the caller decides whether edit and delete stay
         * visible.
         */
        fun bindData(data: SummaryCommentEntity) {
            binding.starBar.visibility = View.GONE
            binding.title.text = "${data.createName ?: ""}-${data.positionLevelName
                    ?: ""}"
            binding.content.text = data.commentContent ?: ""
            binding.time.text = data.createTime ?: ""
            Glide.with(binding.icon)
                    .load(data.userHeadUrl)
                    .placeholder(R.mipmap.icon_client_logo)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.icon)
        }

        companion object {
            /**
             * Inflates without attaching so the parent's layout params apply, then adds the row to
             * the parent at once; callers never need to add it themselves.
             */
            fun create(viewGroup: ViewGroup): CommentViewHolder {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_summary_comment_layout, viewGroup, false)
                val holder = CommentViewHolder(view)
                viewGroup.addView(holder.itemView)
                return holder
            }
        }
    }

}
