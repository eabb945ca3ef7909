/*
 * Application that, at process start, keeps the application context for static access and computes
 * the aspect scale that page layouts read.
 */
package com.selvatix.video.lol;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class LolApplication extends Application {

	/** 屏幕高宽比相对 16:9 的比例: 16:9 为 1, 4:3 为 4/3f */
	public static float scale = 1f;
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Height over width, measured against 9/16: a 1080x1920 screen gives 1080*16 / (1920*9) =
		// 1.
		scale = metrics.heightPixels * 16f / (metrics.widthPixels * 9f);
	}

	/** 给没有 Context 的代码使用 */
	public static Context getContext() {
		// Returns null if it is called before onCreate has run.
		return context;
	}
}
