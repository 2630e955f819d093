/*
 * Parses a raw payment result string of semicolon-separated key={value} segments into status, memo
 * and result text, and takes the order number from the out_trade_no parameter inside the result.
 * Any exception is printed, and fields not yet set stay null.
 */
package com.callelia.fitness.util.pay;

import com.callelia.fitness.util.UrlParseUtils;

import java.util.Map;

/**
 * 用于封装支付宝支付返回后的相关信息
 * 
 */
public class AliResult {

	// 返回的信息
	public String resultStatus;
	public String orderNo;
	String result;
	String memo;
	
	public AliResult(String rawResult) {

		try {
			String[] resultParams = rawResult.split(";");
			for (String resultParam : resultParams) {
				// Segments are matched by prefix, so the result branch needs "result=" to avoid
				// also catching "resultStatus".
				if (resultParam.startsWith("resultStatus")) {
					resultStatus = gatValue(resultParam, "resultStatus");
				}
				if (resultParam.startsWith("result=")) {
					result = gatValue(resultParam, "result");
					Map<String,String> parseResultMap = UrlParseUtils.urlParamParse(result);
					if(parseResultMap.get("out_trade_no") != null) {
						orderNo = parseResultMap.get("out_trade_no");
					}
					
				}
				if (resultParam.startsWith("memo")) {
					memo = gatValue(resultParam, "memo");
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
	}

	/**
	 * 取出形如 key={value} 的片段中的 value
	 */
	private String gatValue(String content, String key) {
		String prefix = key + "={";
		// The value ends at the last "}" of the segment.
		return content.substring(content.indexOf(prefix) + prefix.length(),
				content.lastIndexOf("}"));
	}
}
