/*
 * Tests the list sections with data generated for one type id: the first 20 items show, the next
 * 10 are loaded as focus goes down, choosing the other category reloads the list with its single
 * item, and an item opens the hero detail page or the player. The middle test walks the three
 * video sections of the default data in turn.
 */
package com.selvatix.video.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The hero, teacher, match and collection sections. */
public class SectionsTest extends LolHarness {

	/** Data with two categories of the type: n heroes and videos in the first, one "Other" in the second. */
	private static String data(int typeid, int n) {
		// The Other row belongs to category 2, so it is the single row expected after switching to
		// C2.
		StringBuilder rows = new StringBuilder("{\"appid\":\"99\",\"categoryid\":\"2\",\"typeid\":" + typeid
				+ ",\"name\":\"Other\",\"title\":\"Other\"}");
		for (int i = 1; i <= n; i++) {
			rows.append(",{\"appid\":\"").append(i).append("\",\"categoryid\":\"1\",\"typeid\":").append(typeid)
					.append(",\"name\":\"H").append(i).append("\",\"title\":\"V").append(i).append("\",\"imgurl\":\"/img/").append(i).append("\"}");
		}
		return "{\"categories\":[{\"typeid\":" + typeid + ",\"appid\":\"1\",\"name\":\"C1\"},{\"typeid\":" + typeid
				+ ",\"appid\":\"2\",\"name\":\"C2\"}],\"heroes\":[" + rows + "],\"videos\":[" + rows + "],\"album\":[]}";
	}

	@Test
	public void heroSectionPagesReloadsByCategoryAndOpensDetail() throws Exception {
		launch(data(1, 30));
		press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT");
		// 30 heroes exist, but only 20 show, and still 20 after three downs, so the first batch
		// holds 20.
		assertEquals(20, count(screen(), "HeroListItemView"));
		press("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
		assertEquals(20, count(screen(), "HeroListItemView"));
		// Sent without settling; afterwards all 30 show and H21 follows H1, so the second batch
		// was appended.
		pressQuickly("DPAD_DOWN", "DPAD_RIGHT", "DPAD_LEFT");
		settle();
		String screen = screen();
		assertEquals(30, count(screen, "HeroListItemView"));
		assertTrue(screen.indexOf("\"H1\"") < screen.indexOf("\"H21\""));
		press("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER");
		assertEquals(1, count(screen(), "HeroListItemView"));
		press("DPAD_RIGHT", "DPAD_CENTER");
		assertEquals("KyxVideoHeroDetailPage", page().getClass().getSimpleName());
		assertTrue(screen(), screen().contains("· Other"));
	}

	@Test
	public void videoSectionsShowTheirTypeAndOpenThePlayer() throws Exception {
		// Each row holds the section title, one expected video title and the number of its video
		// file.
		String[][] sections = {{"新手教学", "补刀基础", "101"}, {"职业联赛", "联赛第三周 决胜局", "201"}, {"精彩集锦", "经典团战回顾", "301"}};
		press("DPAD_RIGHT");
		for (String[] section : sections) {
			press("DPAD_RIGHT", "DPAD_DOWN");
			assertTrue(screen().contains(section[0]) && screen().contains(section[1]));
			press("DPAD_RIGHT", "DPAD_CENTER");
			assertTrue(screen(), screen().contains("/video/" + section[2] + ".mp4 playing"));
			press("BACK", "DPAD_LEFT", "DPAD_UP");
		}
	}

	@Test
	public void videoSectionPagesAndReloadsByCategory() throws Exception {
		launch(data(3, 30));
		press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT");
		press("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
		pressQuickly("DPAD_DOWN", "DPAD_RIGHT", "DPAD_LEFT");
		settle();
		assertEquals(30, count(screen(), "VideoItemView"));
		press("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER");
		assertEquals(1, count(screen(), "VideoItemView"));
		press("DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(screen(), screen().contains("page KyxVideoPlayerPage"));
	}
}
