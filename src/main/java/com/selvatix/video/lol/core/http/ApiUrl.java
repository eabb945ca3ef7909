/*
 * Builds endpoint URLs by appending a fixed path to a base that is read on every call, so a
 * changed lol.api property applies from the next request.
 */
package com.selvatix.video.lol.core.http;

/**
 * 接口地址. 服务器地址每次调用时从系统属性 lol.api 读取.
 */
public class ApiUrl {

	private static String base() {
		// Falls back to a local address when the property is unset; the base must end with a slash
		// because paths are appended directly.
		return System.getProperty("lol.api", "http://127.0.0.1:8360/");
	}

	public static String video_index_album() {
		return base() + "video_index_album";
	}

	public static String video_hero_list() {
		return base() + "video_hero_list";
	}

	public static String video_video_list() {
		return base() + "video_video_list";
	}

	public static String video_hero_video_list() {
		return base() + "video_hero_video_list";
	}

	public static String video_video_detail() {
		return base() + "video_video_detail";
	}
}
