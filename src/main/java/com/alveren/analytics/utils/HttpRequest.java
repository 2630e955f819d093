package com.alveren.analytics.utils;

import com.alveren.aliyun.sdk.log.entity.SLSToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import net.sf.json.JSONObject;

public class HttpRequest {

	/**
	 * 向指定URL发送GET方法的请求
	 * 
	 * @param url
	 *            发送请求的URL
	 * @param param
	 *            请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
	 * @return URL 所代表远程资源的响应结果
	 */
	public static String sendGet(String url, String param) {
		// Never null. On failure an unchecked exception is thrown instead of returning a body.
		String result = "";
		BufferedReader in = null;
		try {
			String urlNameString = url + "?" + param;
			URL realUrl = new URL(urlNameString);
			// 打开和URL之间的连接
			URLConnection connection = realUrl.openConnection();
			// 设置通用的请求属性
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			// 建立实际的连接
			connection.connect();
			// 获取所有响应头字段
			connection.getHeaderFields();
			// 定义 BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			// Every exception is logged and rethrown unchecked, so a failed request is not
			// mistaken for an empty or truncated response.
			System.out.println("发送GET请求出现异常！" + e);
			e.printStackTrace();
			throw new RuntimeException("发送GET请求出现异常！", e);
		}
		// 使用finally块来关闭输入流
		finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 向指定 URL 发送POST方法的请求
	 * 
	 * @param url
	 *            发送请求的 URL
	 * @param param
	 *            请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
	 * @return 所代表远程资源的响应结果
	 */
	public static String sendPost(String url, String param) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			// Param is written as the raw body with no Content-Type header set and no encoding
			// applied.
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			URLConnection conn = realUrl.openConnection();
			// 设置通用的请求属性
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			// 发送请求参数
			out.print(param);
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			// As in sendGet, errors are printed and rethrown unchecked instead of returning a partial result.
			System.out.println("发送 POST 请求出现异常！" + e);
			e.printStackTrace();
			throw new RuntimeException("发送 POST 请求出现异常！", e);
		}
		// 使用finally块来关闭输出流、输入流
		finally {
			// Output is closed before input. An IOException from closing in is only printed.
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 测试方法
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		String sr=HttpRequest.sendGet("https://api.analytics.example/ws/fit/common/getstsmessage", "product=fit&flag=flag&tokenid=YOUR_TOKEN_ID");
		System.out.println(sr);
		JSONObject jsonObject=JSONObject.fromObject(sr).getJSONObject("data");
		SLSToken token=new SLSToken();
		token.setAccessId(jsonObject.optString("accessKeyId"));
		token.setSecurityToken(jsonObject.optString("accessKeySecret"));
		token.setEndpoint(jsonObject.optString("endPoint"));
		token.setProject("example_project");
		token.setStore("phone_log");
		System.out.println(sr);
	}

}
