/* Stand-in for the TV UI library's Utils: toasts in the context that the host installs. */
package com.luxtone.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class Utils {
	public static Context context;

	public static void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
