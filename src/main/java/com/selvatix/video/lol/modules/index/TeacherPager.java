/*
 * Commentary video section, reusing MatchPager and only passing it the type id "2".
 */
package com.selvatix.video.lol.modules.index;

import android.content.Context;

import com.luxtone.lib.gdx.Page;

/** 解说视频 (typeid 2) */
public class TeacherPager extends MatchPager {

	public TeacherPager(Page page, Context context) {
		super(page, context, "2");
	}
}
