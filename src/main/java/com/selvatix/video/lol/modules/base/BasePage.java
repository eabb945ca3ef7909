/*
 * Subclasses pass httpDaoListener to HttpRequestDao and override the two hooks. Because results
 * are posted with Gdx.app.postRunnable, the hooks can change actors directly.
 */
package com.selvatix.video.lol.modules.base;

import com.badlogic.gdx.Gdx;
import com.selvatix.video.lol.LolApplication;
import com.selvatix.video.lol.core.http.impl.HttpDaoListener;
import com.luxtone.lib.gdx.Page;

/**
 * 页面基类: 屏幕尺寸, 当前焦点控件的名字, 网络请求的结果在渲染线程交给 mOnLoaded / mOnError.
 */
public class BasePage extends Page {

	protected int mWidth = 1920;
	/**
	 * A 4:3 screen (scale 4/3f) gives 1440; a 16:9 screen keeps 1080.
	 */
	protected int mHeight = (int) (1080 * LolApplication.scale);
	protected Page page = this;
	protected String currentActor;

	protected HttpDaoListener<String> httpDaoListener = new HttpDaoListener<String>() {

		@Override
		public void onLoaded(final String result, Object tag) {
			// Arrives on the request thread; posting defers the hook to the render thread's next
			// frame.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mOnLoaded(result);
				}
			});
		}

		@Override
		public void onError(final int statusCode, final Object tag) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// tag is the request URL passed by HttpRequestDao.
					mOnError(statusCode, tag);
				}
			});
		}
	};

	/**
	 * Empty by default, so a page that ignores responses need not override it.
	 */
	protected void mOnLoaded(String result) {
	}

	protected void mOnError(int errorCode, Object tag) {
	}
}
