/*
 * Sends HTTP requests and reduces each outcome to one string, usually the status code as text or
 * an error text. The three-argument get and post share execute, which opens an HttpURLConnection
 * via builderHttpURLConnection, sets headers, connects, writes any body and reads the code. get2
 * and the four-argument post build an OkHttp request on a new OkHttpClient per call. The paths
 * differ: execute answers any code but 200 with the error stream's text, while the OkHttp paths
 * return the code for any 2xx and an empty string otherwise.
 */
package com.alveren.aliyun.sdk.common;

import com.alveren.aliyun.sdk.kit.ToolsKit;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    public static String get(String url, Map<String, String> headers, byte[] body) {
        return execute("GET", url, headers, body);
    }

    /**
     * Sends a GET request via OkHttp. Returns the status code on success,
     * the exception message on an I/O error, otherwise an empty string.
     */
    public static String get2(String url, Map<String, String> headers, byte[] body) {

        String result = "";
        Headers hs = Headers.of(headers);
        Request request = new Request.Builder()
                .headers(hs)
                .url(url)
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        try (Response response = call.execute()) {
            // isSuccessful means a 2xx code, so a 204 yields "204" while a 404 leaves result
            // empty.
            if (null != response && response.isSuccessful()) {
                result = response.code() + "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    public static String post(String url, Map<String, String> headers, byte[] body) {
        return execute("POST", url, headers, body);
    }

    public static String post(String contentType, String url, Map<String, String> headers, byte[] body) {
        // MediaType.parse returns null for a malformed content type, in which case the body is
        // created with no media type of its own.
        MediaType mediaType = MediaType.parse(contentType);
        String result = "";
        RequestBody requestBody = RequestBody.create(mediaType, body);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(Headers.of(headers))
                .build();

        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);

        try (Response response = call.execute()) {
            if (null != response && response.isSuccessful()) {
                result = response.code() + "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    private static String execute(String method, String url, Map<String, String> headers, byte[] body) {

        String result = "";
        HttpURLConnection httpURLConnection = builderHttpURLConnection(url, method);
        // A null connection means the URL could not be opened or the method was rejected, and this
        // is reported as text rather than thrown.
        if (null == httpURLConnection) {
            return String.format("builder %s connection is fail", url);
        }
        //设置请求头
        try {
            if (null != headers && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Headers are applied before connect() because HttpURLConnection rejects request
            // properties once it is connected.
            httpURLConnection.connect();

            if (null != body) {
                DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
                dos.write(body);
                dos.flush();
                dos.close();
            }

            int responseCode = httpURLConnection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                result = responseCode + "";
            } else {
                result = ToolsKit.inputStream2String(httpURLConnection.getErrorStream());
            }
        } catch (Exception e) {
            // Any failure, such as an unreachable host, becomes the exception message, which is
            // null for exceptions that carry none.
            result = e.getMessage();
        } finally {
            // Runs on every path once the connection exists, so it is released even when writing
            // or reading throws.
            httpURLConnection.disconnect();
        }
        return result;
    }

    private static HttpURLConnection builderHttpURLConnection(String url, String method) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            // Output is enabled for every method so execute can write a body whenever one is
            // given; any failure in this block, such as a malformed URL or an unknown method,
            // makes this return null.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod(method);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
        } catch (Exception e) {
            httpURLConnection = null;
        }
        return httpURLConnection;
    }
}
