/*
 * Logs text at error level with the tag "LOG:". Messages are split into chunks so long output is
 * not cut off. jsonFormatterLog pretty-prints the part of a message from its first "{" onward and
 * keeps any text before it as a header line. The public print(Object) has an empty body.
 */
package com.biz.dayao.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class LogUtil {

    public static void print(final Object params) {
    }

    /**
     * 格式化json,打印
     *
     * @param params
     */
    private static void jsonFormatterLog(String params) {
        String header = "";
        try {
            if (TextUtils.isEmpty(params)) {
                Log.e("LOG:", "" + params);
                return;
            }
            String contents = params;
            // Only a "{" after position 0 splits off a header. For example, "resp:{\"a\":1}" gives
            // the header "resp:" and the JSON "{\"a\":1}". A message that starts with "{" keeps an
            // empty header.
            if (params.indexOf("{") > 0) {
                header = params.substring(0, params.indexOf("{"));
                contents = params.substring(params.indexOf("{"));
            }
            if (params.indexOf("{") > -1) {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(contents);
                Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
                String jsonOutput = gson.toJson(el);
                print("LOG:", "" + (TextUtils.isEmpty(header) ? jsonOutput : (header + "\n" + jsonOutput)));
            } else {
                print("LOG:", "" + params);
            }

        } catch (Exception e) {
            print("LOG:", "" + params);
        }
    }

    // Splits long messages into chunks that fit into a single log entry
    private static void print(String tag, String msg) {
        // With the tag "LOG:" each chunk is 2001 - 4 = 1997 characters. A 5000-character message
        // therefore logs as 1997, 1997 and 1006 characters. The final remainder, possibly empty,
        // is always logged once.
        int lengthLogItem = 2001 - tag.length();
        while (msg.length() > lengthLogItem) {
            String logItem = msg.substring(0, lengthLogItem);
            Log.e(tag, logItem);
            msg = msg.substring(lengthLogItem);
        }
        Log.e(tag, msg);
    }
}
