// Stand-in for LoggingInterceptor (com.ihsanbal.logging is not served): an OkHttp interceptor
// that adds the headers it is given to each request and, when loggable, logs the request and
// response lines (and headers at HEADERS or BODY) through OkHttp's platform log.
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder rb = chain.request().newBuilder();
        for (Map.Entry<String, String> h : builder.headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
        Request request = rb.build();
        boolean log = builder.loggable && builder.level != Level.NONE;
        if (log) write(builder.requestTag, request.method() + " " + request.url() + (details() ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (log) write(builder.responseTag, response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + " ms)"
                + (details() ? "\n" + response.headers() : ""));
        return response;
    }

    /**
     * At BODY this stub logs only what HEADERS logs, with no request or response bodies, unlike
     * the library, which also prints the bodies at BODY.
     */
    private boolean details() {
        return builder.level == Level.HEADERS || builder.level == Level.BODY;
    }

    private void write(String tag, String message) {
        Platform.get().log(builder.logType, tag + ": " + message, null);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int logType = Platform.INFO;
        private String requestTag = "Request", responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            logType = type;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
