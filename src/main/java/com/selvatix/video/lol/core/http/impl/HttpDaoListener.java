/*
 * Callback pair for one request: the body text on success, or a status code plus the request's tag
 * on failure.
 */
package com.selvatix.video.lol.core.http.impl;

public interface HttpDaoListener<T> {

	void onLoaded(String result, Object tag);

	void onError(int statusCode, Object tag);
}
