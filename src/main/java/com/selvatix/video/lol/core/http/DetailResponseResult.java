/*
 * Read-only holder with no setters, so its fields keep their defaults (0 or null) unless filled by
 * reflection, as Gson does.
 */
package com.selvatix.video.lol.core.http;

import java.util.List;

/** 英雄视频列表接口的返回: 总数, 当前页的数据, 英雄信息 */
public class DetailResponseResult<T, H> {
	private int total;
	private List<T> rows;
	private H hero_info;

	public int getTotal() {
		return total;
	}

	public List<T> getRows() {
		return rows;
	}

	public H getHero_info() {
		return hero_info;
	}
}
