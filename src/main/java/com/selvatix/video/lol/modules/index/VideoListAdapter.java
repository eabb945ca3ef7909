/*
 * Subclasses HeroVideoAdapter only to change the item size, which is set after the base
 * constructor has run.
 */
package com.selvatix.video.lol.modules.index;

import android.content.Context;

import com.selvatix.video.lol.modules.detail.HeroVideoAdapter;
import com.luxtone.lib.gdx.Page;

/** 分类页和历史收藏页的视频列表: 每项 381x270 */
public class VideoListAdapter extends HeroVideoAdapter {

	public VideoListAdapter(Page page, Context context) {
		super(page, context);
		setItemWid(381);
		setItemHei(270);
	}
}
