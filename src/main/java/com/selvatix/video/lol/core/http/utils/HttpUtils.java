/*
 * Builds the query part that callers append after '?' in request URLs.
 */
package com.selvatix.video.lol.core.http.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

	/** 参数拼成 key=value&key=value, 值做 URL 编码 */
	public static String convertParams(HashMap<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		try {
			// Order follows HashMap iteration, so parameter order is not fixed; an empty map gives
			// an empty string.
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// Keys are not encoded, and a null value becomes the text "null"; for example
				// pagenum 2 gives pagenum=2.
				sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
