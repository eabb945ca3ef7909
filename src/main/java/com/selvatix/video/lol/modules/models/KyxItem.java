/*
 * Serializable entry shared by hero, video and home-recommendation lists; the player page reads it
 * from its Bundle under "kyxItem", and the history manager stores lists of it as JSON.
 */
package com.selvatix.video.lol.modules.models;

import java.io.Serializable;

/** 列表中的一项: 英雄, 视频或首页推荐 */
public class KyxItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String appid;
	private String title;
	private String imgurl;
	/** 英雄的别称, 逗号后为其他搜索词 */
	private String searchtext;
	/** 首页推荐的跳转: type=1&id=英雄, type=2&id=视频 */
	private String appurl;
	private String videourl;

	public String getAppid() {
		return appid;
	}

	/**
	 * The only setter; appid is also the key that history and collect entries are matched on.
	 */
	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getTitle() {
		return title;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getSearchtext() {
		return searchtext;
	}

	public String getAppurl() {
		return appurl;
	}

	public String getVideourl() {
		return videourl;
	}
}
