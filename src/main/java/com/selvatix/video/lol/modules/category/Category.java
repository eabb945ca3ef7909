/*
 * Read-only category record with an appid and a display name, and no setters.
 */
package com.selvatix.video.lol.modules.category;

/** 分类 */
public class Category {
	private String appid;
	private String name;

	public String getAppid() {
		return appid;
	}

	public String getName() {
		return name;
	}
}
