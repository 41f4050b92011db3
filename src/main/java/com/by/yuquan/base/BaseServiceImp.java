/*
 * Sends form POSTs and query GETs through one shared OkHttp client, each with a token header read
 * from preferences, and routes each answer to an OnLoadListener. Requests go out asynchronously
 * via send, whose callback reads the body once, turns a JSON object into plain Java collections
 * through toJava, and decides success by its code field. The client is static and made by the
 * first constructor; the token comes from appContext when that is set, otherwise from this
 * instance's context.
 */
package com.by.yuquan.base;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The services' HTTP calls. A response whose code is "0" reaches success(); any other response,
 * and a network failure (code "400"), reaches fail(). Objects arrive as LinkedHashMap, arrays as
 * ArrayList. Callbacks run on OkHttp's worker thread.
 */
public class BaseServiceImp {

    /**
     * Shared by all instances so they reuse one connection pool; null until the first constructor
     * runs.
     */
    private static OkHttpClient client;

    protected Context context;
    /** The running application (AppApplication sets it): the token is read from its preferences. */
    public static Context appContext;

    public BaseServiceImp(Context context) {
        this.context = context;
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** POST form; like every call, with the signed-in user's token. */
    public void call(String url, HashMap params, OnLoadListener<HashMap> listener) {
        // Same request as callAsToken; both send the token header.
        callAsToken(url, params, listener);
    }

    /** GET with the parameters in the query. */
    public void callGet(String url, HashMap params, OnLoadListener<HashMap> listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // parse gives null for text that is not an http or https address, so nothing is sent and
        // fail gets code 400.
        if (httpUrl == null) {
            listener.fail(networkFail("无效地址"));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Null values become empty parameters: {page=1, q=null} adds page=1&q= in the
                // map's iteration order.
                builder.addQueryParameter(String.valueOf(key), params.get(key) == null ? "" : String.valueOf(params.get(key)));
            }
        }
        send(new Request.Builder().url(builder.build()).header("token", token()).get(), listener);
    }

    /** POST form with the signed-in user's token. */
    public void callAsToken(String url, HashMap params, OnLoadListener<HashMap> listener) {
        send(new Request.Builder().url(url).header("token", token()).post(form(params)), listener);
    }

    private String token() {
        // When signed out the preference is missing, so the header is sent as an empty string
        // rather than left off.
        return String.valueOf(SharedPreferencesUtils.get(appContext != null ? appContext : context, "TOKEN", ""));
    }

    private FormBody form(HashMap params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Same null rule as the GET query: a null value is sent as an empty field.
                builder.add(String.valueOf(key), params.get(key) == null ? "" : String.valueOf(params.get(key)));
            }
        }
        return builder.build();
    }

    private void send(Request.Builder builder, final OnLoadListener<HashMap> listener) {
        Request request;
        try {
            request = builder.build();
        } catch (IllegalArgumentException e) {
            listener.fail(networkFail("无效地址"));
            return;
        }
        // enqueue returns at once; a listener must post to the main thread before touching views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(networkFail("网络异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read exactly once here; a response with no
                // body counts as empty text.
                String body = response.body() == null ? "" : response.body().string();
                HashMap result;
                try {
                    JsonElement json = new JsonParser().parse(body);
                    // A JSON array, a bare value or unparsable text all leave result null.
                    result = json.isJsonObject() ? (HashMap) toJava(json) : null;
                } catch (Exception e) {
                    result = null;
                }
                // Non-object replies become a synthetic failure carrying the HTTP status and the
                // raw text: an HTML 502 page gives code "502", and even a 200 with plain text
                // fails with code "200".
                if (result == null) {
                    result = new HashMap();
                    result.put("code", String.valueOf(response.code()));
                    result.put("msg", body);
                    listener.fail(result);
                } else if ("0".equals(String.valueOf(result.get("code")))) {
                    listener.success(result);
                } else {
                    listener.fail(result);
                }
            }
        });
    }

    private static HashMap networkFail(String msg) {
        HashMap map = new HashMap();
        map.put("code", "400");
        map.put("msg", msg);
        return map;
    }

    /** JSON to LinkedHashMap / ArrayList / String / Integer, Long, Double / Boolean. */
    public static Object toJava(JsonElement json) {
        // A JSON null keeps its key in the map, with a null value.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(toJava(element));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            // Matches whole numbers only; 1e3 and 2.0 fall through to Double. Beyond the long
            // range parseLong throws, which send catches and reports as a failed reply.
            if (text.matches("-?\\d+")) {
                long value = Long.parseLong(text);
                // The value is narrowed when it fits: 42 gives Integer, 3000000000 gives Long. The
                // Object cast stops the conditional from widening the int back to long.
                return value == (int) value ? (Object) (int) value : value;
            }
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
