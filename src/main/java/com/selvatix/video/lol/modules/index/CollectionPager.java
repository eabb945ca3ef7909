/*
 * Fixes MatchPager's type argument; all loading and display come from the parent.
 */
package com.selvatix.video.lol.modules.index;

import android.content.Context;

import com.luxtone.lib.gdx.Page;

/** 合集视频 (typeid 4) */
public class CollectionPager extends MatchPager {

	public CollectionPager(Page page, Context context) {
		super(page, context, "4");
	}
}
