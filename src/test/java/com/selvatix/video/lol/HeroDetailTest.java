/*
 * Drives the hero detail page with remote keys and checks the screen rendered as text. One test
 * opens the first hero from the index, opens and closes the intro dialog with center and with
 * Back, plays a video and goes back home. The other checks that the video grid fetches its next
 * batch when focus nears the end of what is loaded.
 */
package com.selvatix.video.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.luxtone.lib.widget.Grid;
import com.selvatix.video.lol.modules.detail.DetailDialog;

import org.junit.Test;

/** The hero detail page. */
public class HeroDetailTest extends LolHarness {

	@Test
	public void detailShowsHeroOpensIntroDialogAndPlays() throws Exception {
		press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
		String screen = screen();
		assertTrue(screen, screen.contains("\n  Image [loaded image]") && screen.contains("\"蛮族之王 · 蛮王\"")
				&& screen.contains("#HDCLABEL \"英雄简介： 愤怒") && count(screen, "VideoItemView") == 2);
		press("DPAD_UP", "DPAD_CENTER");
		assertTrue(focused() instanceof DetailDialog && screen().contains("DetailDialog"));
		press("DPAD_CENTER");
		assertTrue(focused().getName().equals("HDCLABEL") && !screen().contains("DetailDialog"));
		press("DPAD_CENTER", "BACK");
		assertTrue(focused().getName().equals("HDCLABEL") && !screen().contains("DetailDialog"));
		press("DPAD_DOWN", "DPAD_CENTER");
		assertTrue(screen(), screen().contains("page KyxVideoPlayerPage") && screen().contains(".mp4 playing"));
		// The first Back leaves the player, the second the detail page.
		press("BACK", "BACK");
		assertEquals("KyxVideoIndexPage", page().getClass().getSimpleName());
	}

	@Test
	public void detailGridLoadsTheNextPageAtTheLastFive() throws Exception {
		StringBuilder videos = new StringBuilder();
		for (int i = 1; i <= 70; i++) {
			videos.append(i > 1 ? "," : "").append("{\"appid\":\"").append(i).append("\",\"heroid\":\"1\",\"title\":\"V").append(i).append("\"}");
		}
		launch("{\"categories\":[{\"typeid\":1,\"appid\":\"1\",\"name\":\"C\"}],\"heroes\":[{\"appid\":\"1\",\"categoryid\":\"1\","
				+ "\"name\":\"H\",\"intro\":\"I\"}],\"videos\":[" + videos + "],\"album\":[]}");
		press("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
		for (int i = 0; i < 13; i++) {
			press("DPAD_DOWN");
		}
		press("DPAD_RIGHT", "DPAD_RIGHT");
		assertEquals(60, count(screen(), "VideoItemView"));
		// Keys go out without settling, so the next-batch answer lands after the focus has moved;
		// focus must still be on item 55 once the new rows are added.
		pressQuickly("DPAD_RIGHT", "DPAD_LEFT", "DPAD_RIGHT");
		settle();
		assertEquals(70, count(screen(), "VideoItemView"));
		// The new rows are appended after the old ones, not put before them.
		assertTrue(screen().indexOf("\"V60\"") < screen().indexOf("\"V61\""));
		assertSame(((Grid) page().findActor("GRID")).getActorAtPosition(55), focused());
	}
}
