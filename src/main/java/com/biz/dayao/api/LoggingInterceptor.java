/*
 * Logs each request's method and URL before it goes down the chain, then the response's status,
 * URL and body, and returns the response unchanged.
 */
package com.biz.dayao.api;

import androidx.annotation.NonNull;

import com.biz.dayao.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.print("--> " + request.method() + " " + request.url());
        // If proceed throws, the IOException propagates and no response line is logged.
        Response response = chain.proceed(request);
        // peekBody leaves the body unread for the caller; at most 1 MB is logged.
        LogUtil.print("<-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }

}
