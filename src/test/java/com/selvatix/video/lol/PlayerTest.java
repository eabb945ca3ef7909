/*
 * Checks that played videos enter the history list newest first and that the player's collect
 * button switches both its text and the collect list. The first test plays two videos and then
 * replays the older one; the second toggles collect three times before Back, then checks that
 * playback stopped and that one video is collected.
 */
package com.selvatix.video.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

/** The history and collect tiles and the player. */
public class PlayerTest extends LolHarness {

	@Test
	public void historyTileListsPlayedVideosNewestFirstAndPlaysOne() throws Exception {
		press("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
		// An empty history shows a toast instead of opening a list.
		assertTrue(screen().contains("toast " + activity.getString(R.string.history_null)));
		press("DPAD_RIGHT", "DPAD_CENTER", "BACK", "DPAD_RIGHT", "DPAD_CENTER", "BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		String screen = screen();
		assertTrue(screen, screen.contains("page IndexUsersPage") && screen.contains("\"历史记录\"")
				&& count(screen, "VideoItemView") == 2 && screen.indexOf("联赛第一周") < screen.indexOf("剑圣五杀集锦"));
		press("DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(screen(), screen().contains("/video/301.mp4 playing"));
		press("BACK");
		screen = screen();
		// Replaying the older video moves it to the top, because addHistory removes it and inserts
		// it again at the front.
		assertTrue(screen, count(screen, "VideoItemView") == 2 && screen.indexOf("剑圣五杀集锦") < screen.indexOf("联赛第一周"));
	}

	@Test
	public void collectButtonTogglesTheCollectListAndBackStopsPlayback() throws Exception {
		press("DPAD_DOWN", "DPAD_CENTER");
		assertTrue(screen().contains("toast " + activity.getString(R.string.collect_null)));
		press("DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
		assertTrue(screen().contains("#collect \"取消收藏\"  <-- focus") && screen().contains("toast 已加入收藏"));
		press("DPAD_CENTER");
		assertTrue(screen().contains("#collect \"收藏\"") && screen().contains("toast 已取消收藏"));
		press("DPAD_CENTER");
		VideoView video = videoView(activity.getWindow().getDecorView());
		press("BACK");
		// The view was found before Back, which removes it from the window, so its state is read
		// from the detached view.
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
		assertTrue(screen().contains("page KyxVideoIndexPage") && !screen().contains("video http"));
		press("DPAD_LEFT", "DPAD_UP", "DPAD_CENTER");
		String screen = screen();
		assertTrue(screen, screen.contains("\"我的收藏\"") && count(screen, "VideoItemView") == 1 && screen.contains("剑圣五杀集锦"));
	}
}
