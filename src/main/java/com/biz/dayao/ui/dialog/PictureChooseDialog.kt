package com.biz.dayao.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * Bottom sheet for getting one picture: tvCamera takes a photo with the camera app into a cache
 * file shared through the FileProvider, tvPhoto picks an image from the gallery, tvCancel closes.
 * The picture's content uri, or null when nothing was taken or picked, goes to onPicture.
 */
abstract class PictureChooseDialog : BaseDialogFragment<BaseUploadViewModel>() {
    companion object {
        const val AUTHORITY = "com.biz.dayao.fileprovider"
        private const val REQUEST_CAMERA = 301
        private const val REQUEST_ALBUM = 302
        private const val KEY_CAMERA_URI = "cameraUri"
    }

    @get:LayoutRes
    protected abstract val layoutId: Int
    private var cameraUri: Uri? = null

    protected abstract fun onPicture(uri: Uri?)

    override fun initViewModel(): BaseUploadViewModel =
        ViewModelProvider(this).get(BaseUploadViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cameraUri = savedInstanceState?.getParcelable(KEY_CAMERA_URI)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvCamera)?.onClick { openCamera() }
        view.findViewById<View>(R.id.tvPhoto)?.onClick { openAlbum() }
        view.findViewById<View>(R.id.tvCancel)?.onClick { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_URI, cameraUri)
    }

    protected fun openCamera() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    ToastUtils.showLong("请开启相机权限")
                    onPicture(null)
                    return@request
                }
                val context = requireContext()
                val dir = File(context.externalCacheDir ?: context.cacheDir, "camera")
                dir.mkdirs()
                val uri = FileProvider.getUriForFile(context, AUTHORITY, File(dir, "${System.currentTimeMillis()}.jpg"))
                cameraUri = uri
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_CAMERA)
            }
    }

    protected fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_ALBUM)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val ok = resultCode == Activity.RESULT_OK
        when (requestCode) {
            REQUEST_CAMERA -> onPicture(if (ok) cameraUri else null)
            REQUEST_ALBUM -> onPicture(if (ok) data?.data else null)
        }
    }
}
