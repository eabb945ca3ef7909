/*
 * Helper for hero search text.
 */
package com.selvatix.video.lol.modules.base;

import android.text.TextUtils;

public class KyxUtil {

	/** searchtext 以英雄别称开头, 逗号后是其他搜索词: 返回别称 */
	public static String clearAppellation(String searchtext) {
		if (TextUtils.isEmpty(searchtext)) {
			return "";
		}
		// With no comma the whole trimmed string is returned; " ab ,cd" gives "ab".
		return searchtext.split(",")[0].trim();
	}
}
