// Stand-in for Stetho's OkHttp interceptor (com.facebook.stetho is not served). Stetho shows
// requests in a desktop debugger, which is not here: the interceptor passes each request on as it is.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
