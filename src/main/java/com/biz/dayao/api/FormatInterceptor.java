/*
 * Rewrites each HTTP response body before callers read it. A response with HTTP status 601 is
 * replaced by a new 200 response whose JSON body holds code 601 and a message. Any other response
 * has its body read once, passed through formatResponseBody and wrapped again with the original
 * media type. formatResponseBody rebuilds only JSON objects whose responseCode is 601 or 602, and
 * hands back every other body as the same text.
 */
package com.biz.dayao.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FormatInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A response without a body has nothing to rewrite, so it is handed back untouched.
        if (response.body() == null) {
            return response;
        }
        MediaType mediaType = response.body().contentType();

        //HTTP 601表示登录失效，改写为code为200的JSON响应
        if (response.code() == 601) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 601);
                jsonObject.put("data", null);
                jsonObject.put("message", "登录失效");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            String body = jsonObject.toString();
            // The new response copies only the request and protocol from the original and none of
            // its headers, so the 601 reaches callers only through the JSON code field.
            Response.Builder builder = new Response.Builder()
                    .code(200);
            builder.request(response.request());
            builder.message("");
            builder.protocol(response.protocol());
            builder.body(ResponseBody.create(mediaType, body));
            return builder.build();
        }
        // string() consumes the body stream, so the result must be wrapped in a new ResponseBody
        // before the response is passed on.
        String body = formatResponseBody(response.body().string());
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, body))
                .build();
    }

    private String formatResponseBody(String body) {
        if (TextUtils.isEmpty(body)) {
            return body;
        }

        Log.e("测试返回结果", "" + body.length());

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
            if (jsonObject.has("responseCode")) {
                String responseCode = jsonObject.getString("responseCode");
                if ("601".equals(responseCode)) {
                    // get throws when there is no data key. jsonObject is already assigned by
                    // then, so the catch falls through and the parsed object is still returned
                    // re-serialized.
                    Object data = jsonObject.get("data");
                    if (data instanceof String) {
                        if (TextUtils.isEmpty(data.toString())) {
                            jsonObject.put("data", null);

                        }
                    }
                } else if ("602".equals(responseCode)) {
                    jsonObject.put("data", null);
                } else {
                    return body;
                }
            } else {
                return body;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 非JSON内容原样返回
        if (jsonObject == null) {
            return body;
        }
        return jsonObject.toString();
    }
}
