/*
 * Shows an activity-participation record so it can be completed. It reads a rule entity and an
 * edit request from the host intent, then fills one list with photo requirements and another with
 * note inputs. When a photo row is bound, it records its PhotoUiUtil in mPhotoMap under the row's
 * position. When a note row is edited, the typed text is written back into its Shorthand item. The
 * commit button copies the map's values into mPhotoList and hands them, the note items and the
 * request to ConsumerCommitDialog. initData relies on the adapters and tvCommit that initView
 * creates.
 */
package com.biz.dayao.ui.active.consumer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.ConsumerRefreshEvent
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.PhotoRequire
import com.biz.dayao.entity.rep.Shorthand
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.entity.req.ConsumerPhotoEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.active.dialog.ConsumerCommitDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.PhotoItemData
import com.biz.dayao.util.PhotoUiUtil
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * 完成活动参与
 */
class ConsumerEditFragment : BaseLiveDataFragment<BillingViewModel>() {
    private val mPhotoList = arrayListOf<ConsumerPhotoEntity>()
    /**
     * The map is sorted, so its values come out in ascending row order; rebinding the same
     * position replaces that entry instead of adding a second one.
     */
    private val mPhotoMap = sortedMapOf<Int, ConsumerPhotoEntity>()
    private lateinit var mPhotoAdapter: CommonAdapter<PhotoRequire>
    private lateinit var mNoteAdapter: CommonAdapter<Shorthand>

    private lateinit var rvList: RecyclerView
    private lateinit var rvNote: RecyclerView
    private lateinit var tvCommit: TextView

    private lateinit var mEntity: ConsumerRuleEntity
    private lateinit var mReq: ConsumerEditReq

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up here so that mViewModel exists before initView passes it to the
        // photo pickers.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("活动参与")
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        // Each bound photo row builds its own PhotoUiUtil and stores an entry holding it for its
        // position; mPhotoList, which the commit dialog receives, is filled from those entries.
        mPhotoAdapter = CommonAdapter(R.layout.item_consumer_photo_rule_edit) { holder, item ->
            holder.setText(R.id.tvTitle, item.photoName.getNonNullString() + "：")
            holder.setText(R.id.tvContent, item.photoNote.getNonNullString())

            val photoUiUtil = PhotoUiUtil(
                baseActivity, holder.getView(R.id.rvImage), mViewModel
            )
            val imageList = arrayListOf<PhotoItemData>()
            item.fileList?.forEach {
                val photoItemData = PhotoItemData(PhotoItemData.TYPE_URL, "")
                photoItemData.picture = it
                imageList.add(photoItemData)
            }
            photoUiUtil.addRequired = true
            // A supportUploadFlag of "N" restricts the picker to taking photos.
            photoUiUtil.isOnlyPhoto = item.supportUploadFlag == "N"
            // Each requirement row accepts at most five images.
            photoUiUtil.imageCount = 5
            photoUiUtil.init()
            // Existing files are shown only when there are some; for a finished record
            // (finishStatus "1") they are read-only and cannot be deleted, otherwise they can be
            // edited.
            if (imageList.size > 0) {
                if (mEntity.finishStatus == "1") {
                    photoUiUtil.setSettingEdit(false)
                    photoUiUtil.setPhotoNoDel(imageList)
                } else {
                    photoUiUtil.setSettingEdit(true)
                    photoUiUtil.setPhoto(imageList)
                }
            }
            // The index is found by identity (===), so two items with equal fields still get
            // separate keys.
            mPhotoMap[mPhotoAdapter.data.indexOfFirst { it === item }] =
                ConsumerPhotoEntity(
                    item.photoName,
                    item.photoNote,
                    photoUiUtil,
                    item.needFlag,
                    item.activityCode,
                    item.id,
                    item.supportUploadFlag,
                    item.tenantCode
                )
        }
        rvList.adapter = mPhotoAdapter

        rvNote = findViewById(R.id.rvNote)
        rvNote.layoutManager = LinearLayoutManager(requireContext())
        mNoteAdapter = CommonAdapter(R.layout.item_consumer_edit_note) { holder, item ->
            holder.setText(R.id.tvNoteTitle, item.shorthandTitle.getNonNullString())
            val textView = holder.getView<EditText>(R.id.tvNoteContent)
            textView.hint = item.inputHint.getNonNullString()
            (textView.getTag(R.id.tvNoteContent) as? TextWatcher)?.let {
                textView.removeTextChangedListener(it)
            }
            textView.setText(item.inputText.getNonNullString())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The typed text is kept on the Shorthand item itself, and the commit dialog
                    // reads it from mNoteAdapter.data.
                    item.inputText = s?.toString()
                }

            }
            textView.addTextChangedListener(watcher)
            // The watcher is stored on the view under this id so that the next bind can find it
            // and remove it.
            textView.setTag(R.id.tvNoteContent, watcher)
        }
        rvNote.adapter = mNoteAdapter
        tvCommit = findViewById(R.id.tvCommit)
        tvCommit.onClick {
            // The flag comes from the host intent, defaults to false and is passed to the dialog
            // unchanged.
            val showErrorFlag = intent.getBooleanExtra("KEY_BOOLEAN", false)
            // The list is rebuilt on every click, so repeated commits never collect duplicate
            // entries.
            mPhotoList.clear()
            mPhotoList.addAll(mPhotoMap.values)
            val dialog = ConsumerCommitDialog()
                .setData(mPhotoList, mNoteAdapter.data, mReq, showErrorFlag)
            dialog.show(childFragmentManager, "")
        }
    }

    override fun initData() {
        // Both extras are required; if either is missing, the !! throws and the screen never
        // fills.
        mEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        mReq = intent.getParcelableExtra("KEY_PARAM2")!!
        findViewById<TextView>(R.id.tvActiveName).text =
            "${mEntity.activityName.getNonNullString()}"
        // A heldFlag of "0" labels the record with the terminal name; any other value labels it
        // with the session name.
        if (mReq.heldFlag == "0") {
            findViewById<TextView>(R.id.tvActiveCode).text =
                "终端：${mReq.terminalName.getNonNullString()}"
        } else {
            findViewById<TextView>(R.id.tvActiveCode).text =
                "场次：${mReq.matchesName.getNonNullString()}"
        }
        mPhotoAdapter.setNewInstance(mEntity.fileHeadList)
        mNoteAdapter.setNewInstance(mEntity.shorthandList)
        // A finished record hides the commit button, which leaves the screen view-only.
        if (mEntity.finishStatus == "1") {
            tvCommit.visibility = View.GONE
        } else {
            tvCommit.visibility = View.VISIBLE
        }
        mViewModel.workWatermark()
    }

    /**
     * Any ConsumerRefreshEvent delivered to this subscriber closes the screen through finish().
     */
    @Subscribe
    fun consumerRefresh(event: ConsumerRefreshEvent) {
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_consumer_edit
    }
}
