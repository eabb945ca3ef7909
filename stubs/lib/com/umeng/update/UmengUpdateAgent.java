/* Stand-in for the vendor's update service: it knows no newer version, so every check answers 1 (no update) later on the main looper. */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener updateListener;

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void update(Context context) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (updateListener != null) {
				updateListener.onUpdateReturned(1, null);
			}
		});
	}
}
