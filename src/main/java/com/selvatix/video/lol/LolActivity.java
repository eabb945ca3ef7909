/*
 * Entry activity: after the framework's own setup, it opens the video index page as the first page
 * and passes it no bundle.
 */
package com.selvatix.video.lol;

import android.os.Bundle;

import com.selvatix.video.lol.modules.index.KyxVideoIndexPage;
import com.luxtone.lib.gdx.PageActivity;

public class LolActivity extends PageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startPage(KyxVideoIndexPage.class, null);
	}
}
