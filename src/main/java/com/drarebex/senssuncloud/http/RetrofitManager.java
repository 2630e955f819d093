package com.drarebex.senssuncloud.http;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.sys.Constant;
import com.util.LocalConfig.AppsLocalConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the scale half's server. Requests carry the member's token as the
 * "token" parameter unless the caller already gives one. The server's address is a setting:
 * Constant.BASE unless setBaseUrl, or the system property scale.api.url, points it elsewhere.
 * With textResponse set, a service method returning String gets the reply body as text.
 */
public class RetrofitManager {

    private static final String TOKEN = "token";
    private static final int TIMEOUT_SECONDS = 20;

    private static String baseUrl = System.getProperty("scale.api.url", Constant.BASE);

    private final Retrofit retrofit;

    public RetrofitManager() {
        this(false);
    }

    public RetrofitManager(boolean textResponse) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        if (textResponse) {
            builder.addConverterFactory(new TextConverterFactory());
        }
        retrofit = builder.addConverterFactory(GsonConverterFactory.create()).build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Points the services made from now on at another server; the address ends with a slash. */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Object token = ApplicationEx.getAppContext() == null ? null
                    : AppsLocalConfig.readConfig(ApplicationEx.getAppContext(), "member", "TOKEN", null, 5);
            HttpUrl url = request.url();
            if (token == null || url.queryParameter(TOKEN) != null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .url(url.newBuilder().addQueryParameter(TOKEN, token.toString()).build())
                    .build());
        }
    }

    /** Hands a reply body to a String result as it is. */
    private static class TextConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    return value.string();
                }
            };
        }
    }
}
