/*
 * Converts between objects and JSON with Gson. Objects become pretty-printed text, and a JSON
 * array string becomes a typed list. Also declares a Gson type adapter factory and adapter that
 * read JSON null strings as empty strings. Both are inner (non-static) classes, so creating them
 * needs an enclosing GsonUtil instance.
 */
package com.biz.dayao.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GsonUtil {


    public static String toJson(Object src) {
        // A null object gives an empty string, not the text "null".
        if (src == null) {
            return "";
        }
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(src);
    }

    /**
     * data must be a JSON array text. Each element is deserialized on its own into tClass. For
     * example, "[{...},{...}]" gives two items, while "{}" fails at getAsJsonArray and gives an
     * empty list. Any failure is logged, and the list built so far is returned, so a bad element
     * midway leaves the earlier elements in the result. An empty or null data string gives an
     * empty list.
     */
    public static <T> List<T> getObjectList(String data, Class<T> tClass) {
        List<T> rows = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                JsonParser jp = new JsonParser();
                JsonArray jsonArray = jp.parse(data).getAsJsonArray();
                for (JsonElement user : jsonArray) {
                    T t = gson.fromJson(user, tClass);
                    rows.add(t);
                }
            }
        } catch (Exception e) {
            Log.e("getObjectList: ", e.toString());
            e.printStackTrace();
        }
        return rows;
    }

    public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            @SuppressWarnings("unchecked")
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null for any type other than String tells Gson to ask the next factory, so
            // only String fields get the null-to-empty handling.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    public class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // A JSON null must be consumed with nextNull before returning "", or the reader would
            // stay on the null token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so a serialize-then-parse round trip turns null
            // into "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
