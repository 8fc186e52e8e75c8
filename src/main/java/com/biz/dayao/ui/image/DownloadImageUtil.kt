/*
 * Downloads a file from a URL into the DCIM folder on external storage and reports the outcome on
 * the calling BaseActivity. Its one entry point is downloadFile, which works inside the
 * write-permission callback from DownloadFileUtil. It shows the activity's progress indicator,
 * runs the download on a single-thread scheduler and handles the Boolean result on the main
 * thread. On true it passes the file path to Utils.notifyImageRefresh and offers a dialog that can
 * open the file, and on false or error it shows a failure toast. getDownLoadFilePath is called
 * again at each step and returns the same path every time for the same name.
 */
package com.biz.dayao.ui.image

import android.annotation.SuppressLint
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.work.notice.DownloadFileUtil
import com.biz.dayao.util.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class DownloadImageUtil(val baseActivity: BaseActivity) {

    /**
     * For a name "a.jpg" this returns "<external storage>/DCIM/a.jpg". mkdir creates only that
     * last folder level, and its result is ignored.
     */
    fun getDownLoadFilePath(name:String): String {
        val filePath =
            "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DCIM}${File.separator}${name}"
        val destinDir = File("${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DCIM}")
        if (!destinDir.exists()) {
            destinDir.mkdir()
        }
        return filePath
    }

    @SuppressLint("CheckResult")
    fun downloadFile(url: String, name:String) {
        // The whole download runs inside the callback handed to the permission check.
        DownloadFileUtil.checkWritePermissions(baseActivity) {
            baseActivity.setProgressVisible(true)
            DownloadFileUtil.downloadOperationFile(url, getDownLoadFilePath(name))
                .subscribeOn(Schedulers.single()) // 指定 subscribe() 发生在单线程调度器
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe({
                    // The progress indicator is hidden first on both the success and the error
                    // path, so it never stays visible.
                    baseActivity.setProgressVisible(false)
                    // The Boolean from downloadOperationFile picks the case: true leads to the
                    // success dialog and false to the failure toast.
                    if (it) {
                        Utils.notifyImageRefresh(getDownLoadFilePath(name))
                        val alertDialog = AlertDialog.Builder(baseActivity)
                        alertDialog.setMessage("文件下载成功[${getDownLoadFilePath(name)}],已为您同步到相册")
                        alertDialog.setPositiveButton("打开") { dialog, _ ->
                            dialog.dismiss()
                            // Any exception while opening the file is caught here, so a failed
                            // open shows a toast instead of crashing.
                            try {
                                DownloadFileUtil.openFile(baseActivity, getDownLoadFilePath(name))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(baseActivity, "打开文件失败！", Toast.LENGTH_SHORT).show()
                            }
                        }
                        alertDialog.setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialog.show()
                    } else {
                        Toast.makeText(baseActivity, "文件下载失败!", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    // An error thrown by the stream lands here and is reported like a false
                    // result.
                    baseActivity.setProgressVisible(false)
                    Toast.makeText(baseActivity, "文件下载失败!", Toast.LENGTH_SHORT).show()
                })

        }
    }

}
