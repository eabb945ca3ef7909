/*
 * Each call starts a new thread and runs the whole request there, so both listener callbacks run
 * on that worker thread, not on the caller's; callers must hand results to their own thread
 * themselves.
 */
package com.selvatix.video.lol.core.http.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在工作线程中发 GET 请求: 返回内容交给 onLoaded, 失败的状态码或异常交给 onError (异常时为 -1). tag 为请求的 url.
 */
public class HttpRequestDao {

	public void httpGet(final String url, boolean async, final HttpDaoListener<?> listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// getResponseCode sends the request; only 200 counts as success, and any other
					// code, 204 included, goes to onError without reading a body.
					int status = connection.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						listener.onError(status, url);
						return;
					}
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					InputStream in = connection.getInputStream();
					byte[] buffer = new byte[8192];
					// read returns -1 at end of stream, so the loop collects the whole body.
					for (int n; (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
					in.close();
					// Decodes only once the body is fully buffered.
					listener.onLoaded(body.toString("UTF-8"), url);
				} catch (IOException e) {
					listener.onError(-1, url);
				}
			}
		}).start();
	}
}
