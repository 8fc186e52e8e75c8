/*
 * Uploads images as multipart form requests and can stamp them with a server-made watermark. The
 * two path or Uri uploads first compress the bitmap with Tiny and save it into the external cache
 * directory, then send that copy; if compression fails they fall back as coded in each branch.
 * Watermark templates come from three fetch methods that write cacheWatermark, two of which also
 * memoise templates in cacheWatermarkMap. At upload time getWatermarkText fills in the current
 * time, and a "special" form part is added only when a template is already set. A fetch must
 * therefore complete before an upload for that upload to carry a watermark.
 */
package com.biz.dayao.widget.config

import android.net.Uri
import android.text.TextUtils

import com.biz.dayao.MyApp
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.util.AddressCacheUtil
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.MD5
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BaseViewModel
import com.donkingliang.imageselector.utils.ImageUtil
import com.donkingliang.imageselector.utils.UriUtils
import com.zxy.tiny.Tiny

import java.io.File
import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class BaseUploadViewModel : BaseViewModel() {
    companion object {
        /**
         * Map key for the shared visit template stored by visitWatermark; activity templates share
         * the same map under their activityCode.
         */
        const val CACHE_ALL = "ALL"
    }

    /**
     * Template applied to uploads. Null means uploads carry no "special" part. Whichever fetch
     * method last succeeds, or last reads from the map, decides its value.
     */
    private var cacheWatermark: String? = null
    /**
     * Keys are CACHE_ALL or activity codes. Once a key is present, its fetch method reads it from
     * here and makes no request.
     */
    private val cacheWatermarkMap = hashMapOf<String, String>()

    /**
     * The first lambda handles the upload response list; the second builds and sends the request,
     * compressing the file at filePath first.
     */
    fun uploadImage(filePath: String, onNext: (PictureEntity?) -> Unit) {
        launch({ it: List<PictureEntity> ->
            val entity = ListFirst.first(it)
            // fileCode is given the server id, so callers reading either field see the same value.
            entity?.fileCode = entity?.id
            // Remove the compressed copy kept in the cache directory
            val file = File("${MyApp.application?.externalCacheDir?.absolutePath}${File.separator}" + entity?.originalFileName)
            if (file.exists()) {
                file.delete()
            }

            onNext(entity)
        }, {
            LogUtil.print("uploadImage filePath:" + filePath)
            val uri = UriUtils.getImageContentUri(MyApp.application, filePath)
            val bitmap = ImageUtil.getBitmapFromUri(MyApp.application, uri)
            val options = Tiny.BitmapCompressOptions()
            // compressSync runs on the calling thread and reports failure through result.success
            // instead of a callback.
            val result = Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compressSync()
            if (result.success) {
                // The base name passed is the MD5 of filePath, so uploading the same path twice
                // writes to the same cache name.
                val newFileName = ImageUtil.saveImage(result.bitmap, MyApp.application?.externalCacheDir?.absolutePath, MD5.toMD5(filePath))
                try {
                    // Both bitmaps are recycled once the compressed one is on disk. Exceptions are
                    // swallowed so that this cleanup cannot stop the upload.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                } catch (e: Exception) {

                }
                try {
                    if (!result.bitmap.isRecycled) {
                        result.bitmap.recycle()
                    }
                } catch (e: Exception) {

                }
                LogUtil.print("uploadImage Tiny newFileName:" + newFileName)
                // A null return from saveImage throws here, inside the request block. The last
                // path segment becomes the part name, e.g. "/cache/ab12.jpg" gives "ab12.jpg".
                val filename = newFileName!!.substring(newFileName.lastIndexOf("/") + 1)
                // The part file name is URL-encoded as UTF-8, so "photo 1.jpg" is sent as
                // "photo+1.jpg".
                var value = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", URLEncoder.encode(filename, "utf-8"),
                                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(newFileName)))

                // Each getWatermarkText call formats the clock afresh; this first call only tests
                // for emptiness, and the value actually sent comes from the second call.
                if (!TextUtils.isEmpty(getWatermarkText())) {
                    // Form value is "markimage|markValue=" followed by the template with the time
                    // filled in.
                    value.addFormDataPart("special", "markimage|markValue=${getWatermarkText() ?: ""}")
                }
                val body = value.build()
                ApiService.instance.uploadImage(body)
            } else {
                // Without compression the original file is sent under its own last path segment,
                // and no cache copy is made.
                val filename = filePath.substring(filePath.lastIndexOf("/") + 1)
                var value = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", URLEncoder.encode(filename, "utf-8"),
                                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(filePath)))

                if (!TextUtils.isEmpty(getWatermarkText())) {
                    value.addFormDataPart("special", "markimage|markValue=${getWatermarkText() ?: ""}")
                }
                val body = value.build()

                ApiService.instance.uploadImage(body)
            }
        })
    }

    /**
     * Same flow as the path upload, but the bitmap is read straight from the Uri and the cache
     * name is the MD5 of the Uri string.
     */
    fun uploadUriImage(filenameUri: Uri, onNext: (PictureEntity?) -> Unit) {
        launch({ it: List<PictureEntity> ->
            val entity = ListFirst.first(it)
            entity?.fileCode = entity?.id
            // Remove the compressed copy kept in the cache directory
            val file = File("${MyApp.application?.externalCacheDir?.absolutePath}${File.separator}" + entity?.originalFileName)
            if (file.exists()) {
                file.delete()
            }

            onNext(entity)
        }, {
            val bitmap = ImageUtil.getBitmapFromUri(MyApp.application, filenameUri)
            val options = Tiny.BitmapCompressOptions()
            val result = Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compressSync()
            if (result.success) {
                val newFileName = ImageUtil.saveImage(result.bitmap, MyApp.application?.externalCacheDir?.absolutePath, MD5.toMD5(filenameUri.toString()))
                try {
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                } catch (e: Exception) {

                }
                try {
                    if (!result.bitmap.isRecycled) {
                        result.bitmap.recycle()
                    }
                } catch (e: Exception) {

                }
                LogUtil.print("uploadImage Tiny newFileName:" + newFileName)
                // The part name comes from File(...).name, which is the last segment of the saved
                // path.
                var value = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", URLEncoder.encode(File(newFileName.toString()).name, "utf-8"),
                                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(newFileName.toString())))


                LogUtil.print("cacheWatermark:" + getWatermarkText())
                if (!TextUtils.isEmpty(getWatermarkText())) {
                    value.addFormDataPart("special", "markimage|markValue=${getWatermarkText() ?: ""}")
                }
                val body = value.build()

                ApiService.instance.uploadImage(body)
            } else {
                // When compression fails, the uncompressed bitmap is still saved into the cache
                // directory, so this branch also uploads a cache copy named by the MD5.
                val newFileName = ImageUtil.saveImage(bitmap, MyApp.application?.externalCacheDir?.absolutePath, MD5.toMD5(filenameUri.toString()))
                var value = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", URLEncoder.encode(File(newFileName.toString()).name, "utf-8"),
                                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(newFileName.toString())))

                if (!TextUtils.isEmpty(getWatermarkText())) {
                    value.addFormDataPart("special", "markimage|markValue=${getWatermarkText() ?: ""}")
                }
                val body = value.build()
                ApiService.instance.uploadImage(body)
            }
        })
    }

    /**
     * Uploads the file at path as-is under the given fileName. There is no compression, and the
     * success handler deletes nothing.
     */
    fun uploadImage(path: String, fileName: String, onNext: (PictureEntity?) -> Unit) {
        launch({ it: List<PictureEntity> ->
            val entity = ListFirst.first(it)
            entity?.fileCode = entity?.id
            onNext(entity)
        }, {

            var value = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", URLEncoder.encode(fileName, "utf-8"),
                            RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(path)))

            if (!TextUtils.isEmpty(getWatermarkText())) {
                value.addFormDataPart("special", "markimage|markValue=${getWatermarkText() ?: ""}")
            }
            val body = value.build()

            ApiService.instance.uploadImage(body)
        })
    }

    // Cached watermark template with the ${createTime} placeholder filled with the current time
    fun getWatermarkText(): String? {
        // The template in cacheWatermark is left unchanged; each call returns a fresh copy. For
        // example, "Taken ${createTime}" becomes "Taken " plus the current time as yyyy-MM-dd
        // HH:mm:ss. The backslash keeps Kotlin from treating the placeholder as its own string
        // template.
        cacheWatermark?.let {
            val value = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            return it.replace("\${createTime}", value)
        } ?: run {
            return null
        }
    }

    /**
     * The cache key ignores visitEntity and visitType. After the first successful fetch, every
     * later call reuses that template at once, even for another client or visit type.
     */
    fun visitWatermark(visitEntity: PlanVisitListItemEntity?, visitType: String?) {
        if (cacheWatermarkMap.containsKey(CACHE_ALL)) {
            cacheWatermark = cacheWatermarkMap[CACHE_ALL]
            LogUtil.print("---------------cacheWatermark:" + cacheWatermark)
        } else {
            launch({
                if (cacheWatermarkMap.containsKey(CACHE_ALL)) {
                    cacheWatermarkMap.remove(CACHE_ALL)
                }
                cacheWatermarkMap[CACHE_ALL] = it
                cacheWatermark = it
            }, {
                // The request body is a map holding "watermarkStr", an inner map of fields with
                // createTime as epoch milliseconds, plus "visitType".
                ApiService.instance.visitWatermark(hashMapOf<String, Any?>(Pair<String, Any?>("watermarkStr", hashMapOf<String, Any?>().apply {
                    // "helpDefense" and "visit" send the same fields, including the two coverHelp
                    // names. Any other value, null included, sends only the base six. A null
                    // visitEntity sends null client fields.
                    if (visitType == "helpDefense") {
                        put("createTime", System.currentTimeMillis())
                        put("clientName", visitEntity?.clientName)
                        put("clientCode", visitEntity?.clientCode)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                        put("coverHelpUserName", visitEntity?.coverHelpUserName)
                        put("coverHelpRealName", visitEntity?.coverHelpRealName)
                    } else if (visitType == "visit") {
                        put("createTime", System.currentTimeMillis())
                        put("clientCode", visitEntity?.clientCode)
                        put("clientName", visitEntity?.clientName)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                        put("coverHelpUserName", visitEntity?.coverHelpUserName)
                        put("coverHelpRealName", visitEntity?.coverHelpRealName)
                    } else {
                        put("createTime", System.currentTimeMillis())
                        put("clientCode", visitEntity?.clientCode)
                        put("clientName", visitEntity?.clientName)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                    }
                }),
                        Pair("visitType", visitType)
                ))
            })
        }
    }

    /**
     * Templates are cached per activityCode. With isSetValue false, a call only fills the cache
     * and leaves the current watermark untouched. A null activityCode is never stored, so
     * containsKey(null) stays false and every such call makes a request.
     */
    fun loadCacheActivityWatermark(visitEntity: PlanVisitListItemEntity?, visitType: String?,
                                   activityCode: String?, activityName: String?, isSetValue: Boolean) {
        if (cacheWatermarkMap.containsKey(activityCode)) {
            if (isSetValue) {
                cacheWatermark = cacheWatermarkMap[activityCode]
                LogUtil.print("---------------Activity cacheWatermark:" + cacheWatermark)
            }
        } else {
            launch({
                // Removing before the put gives the same end state as a plain put; the entry is
                // simply replaced by the new template.
                if (cacheWatermarkMap.containsKey(activityCode)) {
                    cacheWatermarkMap.remove(activityCode)
                }
                // A null activityCode is not cached; the template is still applied when
                // isSetValue is true.
                if (activityCode != null) {
                    cacheWatermarkMap[activityCode] = it
                }
                if (isSetValue) {
                    cacheWatermark = it
                }
            }, {
                ApiService.instance.visitWatermark(hashMapOf<String, Any?>(Pair<String, Any?>("watermarkStr", hashMapOf<String, Any?>().apply {
                    if (visitType == "helpDefense") {
                        put("createTime", System.currentTimeMillis())
                        put("clientName", visitEntity?.clientName)
                        put("clientCode", visitEntity?.clientCode)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                        put("coverHelpUserName", visitEntity?.coverHelpUserName)
                        put("coverHelpRealName", visitEntity?.coverHelpRealName)
                    } else if (visitType == "visit") {
                        put("createTime", System.currentTimeMillis())
                        put("clientCode", visitEntity?.clientCode)
                        put("clientName", visitEntity?.clientName)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                        put("coverHelpUserName", visitEntity?.coverHelpUserName)
                        put("coverHelpRealName", visitEntity?.coverHelpRealName)
                    } else {
                        put("createTime", System.currentTimeMillis())
                        put("clientCode", visitEntity?.clientCode)
                        put("clientName", visitEntity?.clientName)
                        put("createName", Global.instance().userInfo?.fullName)
                        put("createAccount", Global.instance().userInfo?.userName)
                        put("checkAddress", AddressCacheUtil.instance.address)
                    }

                    // The activity fields are added only when non-empty, so a null or "" code or
                    // name is left out of the request rather than sent blank.
                    if (!TextUtils.isEmpty(activityCode)) {
                        put("activityCode", activityCode)
                    }
                    if (!TextUtils.isEmpty(activityName)) {
                        put("activityName", activityName)
                    }
                }),
                        Pair("visitType", visitType)
                ))
            })
        }
    }

    /**
     * Always requests and never reads or writes cacheWatermarkMap. It sends only the creator and
     * address fields with visitType fixed to "visit", and on success it overwrites cacheWatermark.
     * A later visitWatermark call with CACHE_ALL present switches the template back to the cached
     * one.
     */
    fun workWatermark() {
        launch({
            cacheWatermark = it
        }, {
            ApiService.instance.visitWatermark(hashMapOf<String, Any?>(Pair<String, Any?>("watermarkStr", hashMapOf<String, Any?>().apply {
                put("createTime", System.currentTimeMillis())
                put("createName", Global.instance().userInfo?.fullName)
                put("createAccount", Global.instance().userInfo?.userName)
                put("checkAddress", AddressCacheUtil.instance.address)
            }), Pair("visitType", "visit")))
        })
    }
}
