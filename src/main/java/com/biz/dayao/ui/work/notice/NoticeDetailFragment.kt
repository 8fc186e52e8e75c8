/*
 * Shows one notice: a JSON-encoded NoticeEntity from the host activity's intent is parsed and
 * shown as title, time, HTML content and a list of attached files. Buttons ask NoticeViewModel for
 * the previous or next notice, or post OpenNoticeListEvent and open NoticeListFragment. Results
 * arrive through noticeNextLiveData, which swaps the held entity and redraws through initData.
 * Attachment rows have a download button; each download runs on a single background scheduler and
 * reports on the main thread. Its subscription is kept in a CompositeDisposable that onDestroy
 * clears.
 */
package com.biz.dayao.ui.work.notice

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentNoticeDetailLayoutBinding
import com.biz.dayao.databinding.ItemNoticeFileLayoutBinding
import com.biz.dayao.entity.rep.NoticeEntity
import com.biz.dayao.entity.rep.NoticeFileEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File

class NoticeDetailFragment : BaseLiveDataFragment<NoticeViewModel>() {

    private lateinit var binding: FragmentNoticeDetailLayoutBinding
    /**
     * Stays null if the intent has no data, and is replaced by each notice that arrives; every
     * read falls back to empty text or zero files.
     */
    private var entity: NoticeEntity? = null
    /**
     * One adapter for the fragment's lifetime; initData swaps its list instead of building a new
     * adapter.
     */
    private val adapter by lazy { FileAdapter() }
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Clearing disposes pending downloads, so their callbacks cannot touch views after the
        // fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_notice_detail_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called in onAttach so the view model exists before initView uses mViewModel.
        initViewModel(NoticeViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        setTitle("公告")
        // A missing or empty extra skips parsing and leaves entity null.
        var part = activity?.intent?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(part)) {
            entity = Gson().fromJson(
                part,
                object : TypeToken<NoticeEntity>() {}.type
            )
        }
        // initData reads this lateinit binding, so it fails if called before initView assigns it.
        binding = FragmentNoticeDetailLayoutBinding.bind(requireView())
        binding.btnPre.onClick {
            setProgressVisible(true)
            // A null id is passed through as is.
            mViewModel.noticePre(entity?.id)
        }
        binding.btnNext.onClick {
            setProgressVisible(true)
            mViewModel.noticeNext(entity?.id)
        }
        binding.btnList.onClick {
            EventBus.getDefault().post(OpenNoticeListEvent())
            IntentBuilder.Builder()
                .startParentActivity(requireActivity(), NoticeListFragment::class.java)
            finish()
        }
        // A null result only hides the progress indicator and shows a no-data toast; the current
        // notice stays on screen.
        mViewModel.noticeNextLiveData.observe(this) {
            setProgressVisible(false)
            if (it == null) {
                ToastUtils.showLong("无数据")
                return@observe
            }
            entity = it
            initData()
        }
    }

    class FileViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemNoticeFileLayoutBinding = ItemNoticeFileLayoutBinding.bind(itemView)

    }

    private class FileAdapter : BaseQuickAdapter<NoticeFileEntity, FileViewHolder>(R.layout.item_notice_file_layout) {
        override fun convert(holder: FileViewHolder, item: NoticeFileEntity) {
            // Rows show only the original file name, made non-null by getNonNullString.
            holder.binding.title.text = item.originalFileName.getNonNullString()
        }

    }

    fun getDownLoadFilePath(name: String): String {
        // Only the last path segment of name is kept, so "docs/a.pdf" is saved as "a.pdf" directly
        // under the external cache directory.
        return requireContext().externalCacheDir?.absolutePath + "/" + File(name).name
    }

    /**
     * 网络文件下载
     */
    private fun downloadFile(url: String, name: String) {
        // The download starts only inside the permission check's callback.
        DownloadFileUtil.checkWritePermissions(baseActivity) {
            setProgressVisible(true)
            disposables.add(DownloadFileUtil.downloadOperationFile(
                url,
                getDownLoadFilePath(name)
            )
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setProgressVisible(false)
                    // A true result offers to open the saved file; a false result or a thrown
                    // error both hide the progress indicator and report failure.
                    if (it) {
                        val alertDialog =
                            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                        alertDialog.setMessage("文件下载成功[${getDownLoadFilePath(name)}]")
                        alertDialog.setPositiveButton("打开") { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                            // Failure to open the file is caught here so it does not escape the
                            // dialog's click handler.
                            try {
                                DownloadFileUtil.openFile(
                                    requireContext(),
                                    getDownLoadFilePath(name)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                error("打开文件失败！")
                            }
                        }
                        alertDialog.setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialog.show()
                    } else {
                        error("文件下载失败!")
                    }
                }) {
                    setProgressVisible(false)
                    error("文件下载失败!")
                })
        }
    }

    override fun initData() {
        binding.title.text = entity?.title ?: ""
        binding.time.text = entity?.createTime ?: ""
        binding.content.fromHtml(entity?.content ?: "")
        // A null entity or a null file list both count as zero files.
        val size = entity?.fileList?.size ?: 0
        if (size > 0) {
            binding.fileLine.visibility = View.VISIBLE
            binding.fileTitle.visibility = View.VISIBLE
            binding.fileList.visibility = View.VISIBLE
        } else {
            binding.fileLine.visibility = View.GONE
            binding.fileTitle.visibility = View.GONE
            binding.fileList.visibility = View.GONE
        }
        with(binding.fileList) {
            layoutManager = LinearLayoutManager(requireContext())
            // initData runs again for every new notice, and this guard adds the divider only once
            // so lines do not pile up.
            if (itemDecorationCount == 0)
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                override fun getDivider(itemPosition: Int): Y_Divider {
                    // Every row except the last gets a 1f bottom line; with 3 files, rows 0 and 1
                    // get lines and row 2 gets an empty divider.
                    return if (itemPosition != this@NoticeDetailFragment.adapter.data.size - 1)
                        divider(
                            left = 0f,
                            right = 0f,
                            bottom = 1f
                        )
                    else
                        Y_DividerBuilder().create()
                }

                // The left and right lines are transparent, so only the bottom line in
                // color_divider is visible.
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left,
                            0f,
                            0f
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
                            ContextCompat.getColor(requireContext(), R.color.color_divider),
                            bottom,
                            0f,
                            0f
                        )
                        .create()
                }
            })
            adapter = this@NoticeDetailFragment.adapter
            this@NoticeDetailFragment.adapter.addChildClickViewIds(R.id.btnDow)
            // Calling this on each redraw sets the listener again, with the same behaviour each
            // time.
            this@NoticeDetailFragment.adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btnDow) {
                    val item = this@NoticeDetailFragment.adapter.getItem(position)
                    // A null file name becomes an empty string, so the target path is the cache
                    // directory followed by "/".
                    downloadFile(
                        item.serviceImageUrl(),
                        item.originalFileName ?: ""
                    )
                }
            }
            // A null file list is replaced by an empty list, so the adapter shows no rows.
            this@NoticeDetailFragment.adapter.setNewInstance(entity?.fileList ?: Lists.newArrayList())
        }
    }

}
