/*
 * Checks the index page through keys and the text screen: the tab and fixed tile labels, album
 * tiles filled from data, the focus path from each tab down into its section, album tiles opening
 * the player or a hero page, the update tile's toast, and the exit dialog's two buttons.
 */
package com.selvatix.video.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luxtone.lib.widget.ActionBar;

import org.junit.Test;

/** The index page: tabs, tiles, the update check and exit. */
public class IndexPageTest extends LolHarness {

	@Test
	public void startShowsTabsFixedTilesAndAlbumTiles() throws Exception {
		String screen = screen();
		for (String part : new String[] {"\"推荐\"", "\"英雄\"", "\"解说\"", "\"赛事\"", "\"合集\"", "#moreapp", "#history",
				"#collect", "\"本周推荐\"\n", "\"精彩集锦\"", "\"蛮王专题\"", "\"拉克丝专题\""}) {
			assertTrue(part, screen.contains(part));
		}
		assertTrue(focused() instanceof ActionBar);
		// Five albums, the middle three empty; with titles "A&" and "E&", the expected tiles show
		// "A" and "E" followed by an empty KyxLabel.
		launch("{\"categories\":[],\"heroes\":[],\"videos\":[],\"album\":[{\"title\":\"A&\"},{},{},{},{\"title\":\"E&\"}]}");
		assertTrue(screen().contains("\"A\"\n        KyxLabel \"\"\n") && screen().contains("\"E\"\n        KyxLabel \"\"\n"));
	}

	@Test
	public void tabsSwitchSectionsAndDownFocusesTheirTarget() throws Exception {
		press("DPAD_DOWN");
		// Down from the tab bar lands on the collect tile first.
		assertEquals("collect", focused().getName());
		for (int i = 1; i <= 4; i++) {
			press("DPAD_UP", "DPAD_RIGHT", "DPAD_DOWN");
			assertTrue(focused().isDescendantOf(page().findActor("mine_collection" + i)));
			assertFalse(screen().contains("RecommendView"));
		}
		press("DPAD_UP", "DPAD_LEFT");
		// Going left from the fourth tab shows section 3 and hides section 4, so only the current
		// section stays visible.
		assertTrue(screen().contains("#mine_collection3") && !screen().contains("#mine_collection4"));
	}

	@Test
	public void albumTilesOpenThePlayerOrTheHeroDetail() throws Exception {
		press("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(screen(), screen().contains("/video/301.mp4 playing"));
		press("BACK", "DPAD_RIGHT", "DPAD_UP", "DPAD_CENTER");
		assertTrue(screen(), screen().contains("page KyxVideoHeroDetailPage") && screen().contains("\"蛮族之王 · 蛮王\""));
	}

	@Test
	public void updateTileSaysUpToDate() throws Exception {
		press("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
		assertTrue(screen().contains("toast 已经是最新版本"));
	}

	@Test
	public void backOpensExitDialogThatCancelsOrFinishes() throws Exception {
		press("BACK");
		assertTrue(screen().contains("确定要退出吗") && screen().contains("\"确定\"  <-- focus"));
		press("BACK");
		assertTrue(focused() instanceof ActionBar && !screen().contains("确定要退出吗"));
		// The second button only closes the dialog; the activity finishes only on the first.
		press("BACK", "DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(focused() instanceof ActionBar && !activity.isFinishing());
		press("BACK", "DPAD_CENTER");
		assertTrue(activity.isFinishing());
	}
}
