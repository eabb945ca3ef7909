/*
 * Hero record whose four fields have getters only; with no setters or constructor, only
 * reflection, as Gson uses, can fill them.
 */
package com.selvatix.video.lol.modules.models;

/** 英雄详情 */
public class KyxHero {
	private String imgurl;
	private String name;
	private String searchtext;
	private String intro;

	public String getImgurl() {
		return imgurl;
	}

	public String getName() {
		return name;
	}

	public String getSearchtext() {
		return searchtext;
	}

	public String getIntro() {
		return intro;
	}
}
