/*
 * Thin wrapper that starts the Umeng update check for the given activity.
 */
package com.selvatix.video.lol.core.utils;

import android.app.Activity;

import com.umeng.update.UmengUpdateAgent;

public class UmengStatistics {

	/** 检查更新, 结果由 UmengUpdateAgent 设置的监听返回 */
	public static void checkUpdate(Activity activity) {
		UmengUpdateAgent.update(activity);
	}
}
