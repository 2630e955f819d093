/*
 * Holds switchable base URLs for the API and H5 pages and builds Retrofit service proxies on three
 * OkHttp clients created once in the static initializer. The clients reuse the same header,
 * logging and encryption interceptor instances. The first client also has tokenInterceptor, the
 * WithoutAuth client leaves it out, and the WithoutEncryption client keeps the token but drops
 * encryptionInterceptor. Each createApi variant builds a fresh Retrofit with Gson conversion and
 * RxJava call adapters over one of these clients. The request-body helpers send JSON, either as
 * given or nested under a "data" key.
 */
package com.alveren.stcore.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.alveren.stcore.net.interceptor.EncryptionInterceptor;
import com.alveren.stcore.net.interceptor.HeaderInterceptor;
import com.alveren.stcore.net.interceptor.TokenInterceptor;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.internal.platform.Platform;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxService {
    /**
     * Mutable, and read at call time by the create methods that take no baseUrl. resetBaseApiURL
     * replaces it.
     */
    public static String BASE_API_URL = "https://api.app.example";
    public static String BASE_H5_URL = "https://m.app.example/html";
    public static String BASE_H5_D28_V6_URL = "https://m.app.example/html/d28/V6/views";
    /**
     * Built from BASE_API_URL once at class load, so it follows a new base only because
     * resetBaseApiURL recomputes it.
     */
    public static String USER_QUICKLOGIN_URL = BASE_API_URL + "/ws/common/user/quicklogin";

    /**
     * LinkedHashMap keeps insertion order, so iteration yields local, obt and 市场 in that order,
     * each mapped to one API base.
     */
    public static final LinkedHashMap<String, String> API_URL_MAP = new LinkedHashMap<>();

    static {
        API_URL_MAP.put("local", "https://local-api.app.example");
        API_URL_MAP.put("obt", "https://obt-api.app.example");
        API_URL_MAP.put("市场", "https://api.app.example");
    }

    /**
     * Same three keys as API_URL_MAP, mapped to H5 bases.
     */
    public static final LinkedHashMap<String, String> H5_URL_MAP = new LinkedHashMap<>();

    static {
        H5_URL_MAP.put("local", "https://local-m.app.example/html");
        H5_URL_MAP.put("obt", "https://obt-m.app.example/html");
        H5_URL_MAP.put("市场", "https://m.app.example/html");
    }


    public static final String BASE_SHOPPING_H5_URL = "https://m.app.example/html/mobile-side/v6/views";
    public static final LinkedHashMap<String, String> SHOPPING_URL_MAP = new LinkedHashMap<>();

    static {
        SHOPPING_URL_MAP.put("local", "https://local-m.app.example/html/mobile-side/v6/views");
        SHOPPING_URL_MAP.put("obt", "https://obt-m.app.example/html/mobile-side/v6/views");
        SHOPPING_URL_MAP.put("市场", "https://m.app.example/html/mobile-side/v6/views");
    }

    public static final LinkedHashMap<String, String> H5_D28_V6_URL_MAP = new LinkedHashMap<>();

    static {
        H5_D28_V6_URL_MAP.put("local", "https://local-m.app.example/html/d28/V6/views");
        H5_D28_V6_URL_MAP.put("obt", "https://obt-m.app.example/html/d28/V6/views");
        // Static initializers run in textual order, so BASE_H5_D28_V6_URL is already set here. The
        // map stores the string it holds at this moment.
        H5_D28_V6_URL_MAP.put("市场", BASE_H5_D28_V6_URL);
    }

    public static void resetBaseApiURL(String url) {
        BASE_API_URL = url;
        // Without this line, the quicklogin URL would keep the old host. Proxies already made by
        // createApi also keep their old base.
        USER_QUICKLOGIN_URL = BASE_API_URL + "/ws/common/user/quicklogin";
    }

    public static void resetH5URL(String url) {
        // Only BASE_H5_URL changes here, while BASE_H5_D28_V6_URL and the maps stay as they were.
        BASE_H5_URL = url;
    }


    /**
     * Both values are in seconds, and reads and writes both use TIMEOUT_READ.
     */
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;
    private static LoggingInterceptor loggingInterceptor;
    private static HeaderInterceptor headerInterceptor;
    private static TokenInterceptor tokenInterceptor;
    private static EncryptionInterceptor encryptionInterceptor;
    private static OkHttpClient.Builder okHttpClientBuilder;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient.Builder okHttpClientBuilderWithoutAuth;
    private static OkHttpClient okHttpClientWithoutAuth;
    private static OkHttpClient.Builder okHttpClientBuilderWithoutEncryption;
    private static OkHttpClient okHttpClientWithoutEncryption;

    static {
        // loggable(false) switches this logger's output off, so the settings that follow only
        // matter once that is changed.
        loggingInterceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("response")
                .addHeader("version", "1.0")
                .build();
        headerInterceptor = new HeaderInterceptor();
        tokenInterceptor = new TokenInterceptor();
        encryptionInterceptor = new EncryptionInterceptor();

        okHttpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added on the way out (header, token, logging,
        // then encryption), so logging sees the request before encryptionInterceptor handles it.
        // Stetho is a network interceptor and runs after all of them.
        okHttpClientBuilder
                .addInterceptor(headerInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(encryptionInterceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // RetrofitUrlManager.with adds that library's own interceptor to the builder before build,
        // letting it swap base URLs at runtime.
        okHttpClient = RetrofitUrlManager.getInstance().with(okHttpClientBuilder).build();

        okHttpClientBuilderWithoutAuth = new OkHttpClient.Builder();
        // Same chain as above but without tokenInterceptor.
        okHttpClientBuilderWithoutAuth
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(encryptionInterceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        okHttpClientWithoutAuth = RetrofitUrlManager.getInstance().with(okHttpClientBuilderWithoutAuth).build();

        okHttpClientBuilderWithoutEncryption = new OkHttpClient.Builder();
        // Same chain as the first client but without encryptionInterceptor.
        okHttpClientBuilderWithoutEncryption
                .addInterceptor(headerInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        okHttpClientWithoutEncryption = RetrofitUrlManager.getInstance().with(okHttpClientBuilderWithoutEncryption).build();

    }

    /**
     * Each call builds a new Retrofit over the shared okHttpClient. Retrofit rejects a baseUrl
     * whose path does not end in "/", so a base with a path needs the trailing slash.
     */
    public static <T> T createApi(final Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    public static <T> T createApi(final Class<T> clazz) {
        // A proxy created before resetBaseApiURL keeps the base it was built with.
        return new Retrofit.Builder().baseUrl(BASE_API_URL).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    /**
     * Uses the client that has no tokenInterceptor.
     */
    public static <T> T createApiWithoutAuth(final Class<T> clazz) {
        return new Retrofit.Builder().baseUrl(BASE_API_URL).client(okHttpClientWithoutAuth)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    public static <T> T createApiWithoutAuth(final Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClientWithoutAuth)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    /**
     * Uses the client that has no encryptionInterceptor.
     */
    public static <T> T createApiWithoutEncryption(final Class<T> clazz) {
        return new Retrofit.Builder().baseUrl(BASE_API_URL).client(okHttpClientWithoutEncryption)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    public static <T> T createApiWithoutEncryption(final Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClientWithoutEncryption)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    public static RequestBody toNewRequestBody(String params) {
        // Sends params unchanged as the body, with no "data" wrapper.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
    }

    public static RequestBody toNewRequestBody(JSONObject params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

    public static RequestBody toRequestBody(Object obj) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getJsonParam(obj).toString());
    }

    public static RequestBody toRequestBody(String params) {
        // A String is stored as a JSON string value, so "abc" becomes {"data":"abc"}, and JSON
        // text passed in arrives quoted rather than as a nested object.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getJsonParam(params).toString());
    }

    public static JSONObject getJsonParam(Object params) {
        JSONObject dataJson = new JSONObject();
        try {
            // A null params gives {"data":{}}.
            if (params == null) {
                dataJson.put("data", new JSONObject());
            } else {
                dataJson.put("data", params);
            }
        } catch (JSONException e) {
            // If put fails, the trace is printed and the object is returned without a "data"
            // entry.
            e.printStackTrace();
        }
        return dataJson;
    }
}
