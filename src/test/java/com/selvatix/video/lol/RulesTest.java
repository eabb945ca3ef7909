/*
 * Checks helpers that the pages depend on: query building, trimming a hero alias, and that both an
 * HTTP error status and a refused connection reach mOnError.
 */
package com.selvatix.video.lol;

import static org.junit.Assert.assertEquals;

import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.modules.base.BasePage;
import com.selvatix.video.lol.modules.base.KyxUtil;

import org.junit.Test;

import java.util.HashMap;

/** The rules that the pages rest on. */
public class RulesTest extends LolHarness {

	@Test
	public void convertParamsJoinsPairsAndEncodesValues() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("a", "x y&z=");
		params.put("b", 2);
		String query = HttpUtils.convertParams(params);
		// HashMap order is not fixed, so both orders are accepted; a space becomes + and & and =
		// are percent-encoded, as URL form encoding does.
		assertEquals(query.startsWith("a") ? "a=x+y%26z%3D&b=2" : "b=2&a=x+y%26z%3D", query);
	}

	@Test
	public void clearAppellationKeepsTheTrimmedFirstPart() {
		assertEquals("", KyxUtil.clearAppellation(null));
		assertEquals("", KyxUtil.clearAppellation(""));
		assertEquals("暗夜猎手", KyxUtil.clearAppellation(" 暗夜猎手 ,vn,薇恩"));
		assertEquals("暗夜猎手", KyxUtil.clearAppellation("暗夜猎手"));
	}

	@Test
	public void errorStatusAndFailedConnectionReachMOnError() throws Exception {
		// An array, so the anonymous pages can write the codes back into a final local.
		final int[] codes = {0, 0};
		new BasePage() {
			{
				new HttpRequestDao().httpGet(server.url() + "missing", true, httpDaoListener);
			}

			@Override
			protected void mOnError(int errorCode, Object tag) {
				codes[0] = errorCode;
			}
		};
		settle();
		String closed = server.url();
		// Stopping the server makes the second request fail to connect, which is reported as -1
		// instead of an HTTP status.
		server.stop();
		new BasePage() {
			{
				new HttpRequestDao().httpGet(closed + "video_index_album", true, httpDaoListener);
			}

			@Override
			protected void mOnError(int errorCode, Object tag) {
				codes[1] = errorCode;
			}
		};
		settle();
		assertEquals(404, codes[0]);
		assertEquals(-1, codes[1]);
	}
}
