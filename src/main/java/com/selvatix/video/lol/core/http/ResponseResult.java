/*
 * Read-only holder with no setters: each field stays 0 or null unless filled by reflection, and
 * the names must match the keys as written.
 */
package com.selvatix.video.lol.core.http;

import java.util.List;

/** 列表接口的返回: 总数, 当前页的数据, 分类 */
public class ResponseResult<T, C> {
	private int total;
	private List<T> rows;
	private List<C> categorys;

	public int getTotal() {
		return total;
	}

	public List<T> getRows() {
		return rows;
	}

	public List<C> getCategorys() {
		return categorys;
	}
}
