/*
 * Reuses the hero list item for a video entry and only resizes it to the given width and height
 * after the parent has built it.
 */
package com.selvatix.video.lol.modules.detail;

import android.content.Context;

import com.selvatix.video.lol.modules.hero.HeroListItemView;
import com.luxtone.lib.gdx.Page;

/** 视频列表的一项: 图片和标题, 同英雄列表的一项 */
public class VideoItemView extends HeroListItemView {

	public VideoItemView(Page page, Context context, int width, int height) {
		super(page, context);
		setSize(width, height);
	}
}
