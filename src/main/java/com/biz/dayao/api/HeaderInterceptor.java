/*
 * Adds headers to every outgoing request. The jwt is read from Global on each call and sent only
 * when it is not empty. A fixed mars_list_code header is added for two user-list query endpoints,
 * matched by substring against the full URL.
 */
package com.biz.dayao.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.biz.dayao.Global;
import com.biz.dayao.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String newJwt = Global.instance().getJwt();
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(newJwt)) {
            builder.header("jwt", newJwt);
        }
        String requestPath = request.url().url().toString();
        if (requestPath.contains("crm-mdm/v1/adminWeb/userUnderling/findByConditions") ||
                requestPath.contains("crm-mdm/v1/adminWeb/userCombine/findByConditions")) {
            builder.header("mars_list_code", "CRM20201125000000066@select_user_list");
            LogUtil.print("--------mars_list_code-----add-");
        }
        // The method and body are carried over unchanged, so the new request differs from the
        // incoming one only in its headers.
        Request newRequest = builder.method(request.method(), request.body()).build();
        return chain.proceed(newRequest);
    }

}
