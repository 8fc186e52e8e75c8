/*
 * Runs suspend API calls in viewModelScope on the IO dispatcher and routes the returned BaseBean
 * by its code: 0 or 200 delivers the data, 601 posts to loginError, and any other code becomes an
 * exception. A CoroutineExceptionHandler turns such exceptions into apiError text. The three
 * launch variants differ only in where success goes: a LiveData, a callback on the main thread, or
 * a true flag. dictData builds on the callback variant, answering from DictCacheUtil when its
 * entry is effective and from ApiService otherwise.
 */
package com.biz.dayao.viewmodel

import android.Manifest
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.util.DictCacheEntity
import com.biz.dayao.util.DictCacheUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 基类Viewmodel 可进行全局统一错误处理
 */
open class BaseViewModel : ViewModel() {

    /**
     * Constant page size of 20 exposed to subclasses.
     */
    val pageSize = 20

    /**
     * 封装接口统一处理协程错误异常
     */
    protected fun <T> launch(
        flow: MutableLiveData<T>,
        isReceiveError: Boolean = false,
        isShowHud: Boolean = false,
        block: suspend () -> BaseBean<out T>
    ) {
        // Receives everything thrown in the coroutine, including the Exception built from msg
        // below, so a code of 500 with errorMsg "x" ends up as "x" in apiError.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.i("网络相关异常/数据解析异常",exception.message ?: exception.toString())
            // Only an exact "timeout" message is replaced with friendly text; any other message is
            // posted as is, and it may be null.
            if (exception.message == "timeout"){
                apiError.postValue("网络请求超时，请稍后重试")
            }else{
                apiError.postValue(exception.message)
            }
            // With isReceiveError, observers of flow also get a null so they can stop waiting.
            if (isReceiveError) {
                flow.postValue(null)
            }
        }

        // Posted before the coroutine starts, so the progress view shows as soon as the call is
        // made.
        if (isShowHud) showHud.postValue(true)
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // The finally hides the HUD whether block returns or throws; a throw still reaches the
            // handler afterwards.
            val result = try { block.invoke() } finally { if (isShowHud) showHud.postValue(false) }
            // Message priority is errorMsg, then message, then the fallback "网络异常".
            val msg =
                if (!TextUtils.isEmpty(result.errorMsg)) result.errorMsg else if (!TextUtils.isEmpty(
                        result.message
                    )
                ) result.message else "网络异常"
            // For example, 200 posts data, 601 posts msg to loginError, and 404 throws
            // Exception(msg).
            when (result.code) {
                0, 200 -> {
                    flow.postValue(result.data)
                }
                601 -> {
                    if (isReceiveError) {
                        flow.postValue(null)
                    }
                    loginError.postValue(msg)
                }

                else -> throw Exception(msg)
            }
        }
    }


    /**
     * Callback variant with no HUD and no isReceiveError; on failure onNext is simply never
     * called.
     */
    protected fun <T> launch(
        onNext: (T) -> Unit,
        block: suspend () -> BaseBean<out T>
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.i("网络相关异常/数据解析异常",exception.message ?: exception.toString())
            if (exception.message == "timeout"){
                apiError.postValue("网络请求超时，请稍后重试")
            }else{
                apiError.postValue(exception.message)
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val result = block.invoke()
            val msg =
                if (!TextUtils.isEmpty(result.errorMsg)) result.errorMsg else if (!TextUtils.isEmpty(
                        result.message
                    )
                ) result.message else "网络异常"
            when (result.code) {
                0, 200 -> {
                    // onNext runs in a child coroutine on Main so it can touch views; anything it
                    // throws also goes to the handler and apiError.
                    viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
                        onNext.invoke(result.data)
                    }

                }
                601 -> loginError.postValue(msg)
                else -> {
                    throw Exception(msg)
                }
            }

        }
    }

    /**
     * Posts true on success and discards result.data; on 601 with isReceiveError it posts null,
     * not false.
     */
    protected fun <T> launchBool(
        flow: MutableLiveData<Boolean>,
        isReceiveError: Boolean = false,
        isShowHud: Boolean = false,
        block: suspend () -> BaseBean<out T>
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.i("网络相关异常/数据解析异常",exception.message ?: exception.toString())
            if (exception.message == "timeout"){
                apiError.postValue("网络请求超时，请稍后重试")
            }else{
                apiError.postValue(exception.message)
            }
            if (isReceiveError) {
                flow.postValue(null)
            }
        }

        if (isShowHud) showHud.postValue(true)
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val result = try { block.invoke() } finally { if (isShowHud) showHud.postValue(false) }
            val msg =
                if (!TextUtils.isEmpty(result.errorMsg)) result.errorMsg else if (!TextUtils.isEmpty(
                        result.message
                    )
                ) result.message else "网络异常"
            when (result.code) {
                0, 200 -> {
                    flow.postValue(true)
                }
                601 -> {
                    if (isReceiveError) {
                        flow.postValue(null)
                    }
                    loginError.postValue(msg)
                }

                else -> throw Exception(msg)
            }
        }
    }

    /**
     * 网络请求错误信息liveData
     */
    var apiError = MutableLiveData<String>()

    /**
     * 登录错误信息liveData
     */
    var loginError = MutableLiveData<String>()

    /**
     * true while a request started with isShowHud runs; the base screens show their progress view
     */
    val showHud = MutableLiveData<Boolean>()


    /**
     * 请求权限的组
     */
    val PERMISSIONS = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_SETTINGS
    )


    /**
     * 获取字典值
     */
    open fun dictData(dictTypeCode: String?, onNext: (List<DictEntity>) -> Unit) {
        launch<List<DictEntity>>(
            { result ->
                DictCacheUtil.instance.addDict(dictTypeCode ?: "", result)
                onNext(result)
            }, {
                var dictEntity: DictCacheEntity? = null
                try {
                    // A null code makes the !! throw, which is swallowed, so the cache is skipped
                    // and the request is sent with "".
                    dictEntity = DictCacheUtil.instance.getDict(dictTypeCode!!)
                } catch (e: Exception) {
                }
                // The cache is used only when an entry exists and isEffective() holds.
                if (dictEntity != null && dictEntity.isEffective()) {
                    // A synthetic code-200 response sends the cached list through the same success
                    // branch as a real reply.
                    BaseBean<List<DictEntity>>(200, dictEntity.list!!, "", "", false)
                } else {

                    ApiService.getInstance().dictData(dictTypeCode ?: "")
                }
            }
        )
    }
}
