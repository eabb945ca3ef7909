package com.selvatix.video.lol;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.Grid;
import com.selvatix.video.lol.modules.base.KyxLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apiserver.ApiServer;

/** Runs the app as a user does: the API server stand-in, LolActivity, remote keys, and the screen as text. */
@RunWith(RobolectricTestRunner.class)
public abstract class LolHarness {
	protected ApiServer server;
	protected LolActivity activity;

	@Before
	public void launch() throws Exception {
		launch(new File(System.getProperty("data", "stubs/server/data.json")));
	}

	/** Starts the server on the data file and the app against it. */
	protected void launch(File data) throws Exception {
		stop();
		server = ApiServer.start(data);
		System.setProperty("lol.api", server.url());
		activity = Robolectric.buildActivity(LolActivity.class).setup().get();
		settle();
	}

	/** Starts the server on the given JSON data and the app against it. */
	protected void launch(String json) throws Exception {
		File data = File.createTempFile("data", ".json");
		data.deleteOnExit();
		Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
		launch(data);
	}

	@After
	public void stop() {
		if (server != null) {
			server.stop();
		}
	}

	/** Presses the keys, named after KeyEvent.KEYCODE_, letting the app settle after each. */
	protected void press(String... keys) throws Exception {
		for (String key : keys) {
			pressQuickly(key);
			settle();
		}
	}

	/** Presses the keys one after another; the answers to the requests they start wait for the next settle. */
	protected void pressQuickly(String... keys) throws Exception {
		for (String key : keys) {
			int code = KeyEvent.class.getField("KEYCODE_" + key).getInt(null);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	/** Waits until no request or image load of the app runs and the main looper has nothing left. */
	protected static void settle() throws InterruptedException {
		for (int i = 0, quiet = 0; quiet < 3 && i < 1000; i++) {
			Thread.sleep(10);
			boolean busy = working() || !shadowOf(getMainLooper()).isIdle();
			shadowOf(getMainLooper()).idle();
			quiet = busy ? 0 : quiet + 1;
		}
	}

	private static boolean working() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				String name = frame.getClassName();
				if (thread.getKey() != Thread.currentThread()
						&& (name.startsWith("com.selvatix.") || name.startsWith("com.luxtone.lib.image."))) {
					return true;
				}
			}
		}
		return false;
	}

	protected static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	protected Page page() {
		return activity.getCurrentPage();
	}

	protected Actor focused() {
		return page().getFocused();
	}

	/** The screen: the current page's visible actors as a tree, the latest toast and the playing video. */
	protected String screen() {
		StringBuilder out = new StringBuilder();
		if (activity.isFinishing()) {
			out.append("finished\n");
		} else {
			out.append("page ").append(page().getClass().getSimpleName()).append('\n');
			tree(page(), "", out);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		VideoView video = videoView(activity.getWindow().getDecorView());
		if (video != null) {
			out.append("video ").append(shadowOf(video).getVideoPath())
					.append(shadowOf(video).getCurrentVideoState() == ShadowVideoView.START ? " playing" : " stopped").append('\n');
		}
		return out.toString();
	}

	private void tree(Actor actor, String indent, StringBuilder out) {
		if (!actor.isVisible()) {
			return;
		}
		out.append(indent).append(actor.getClass().getSimpleName());
		if (actor.getName() != null) {
			out.append(" #").append(actor.getName());
		}
		if (actor instanceof KyxLabel) {
			out.append(" \"").append(((KyxLabel) actor).getText()).append('"');
		}
		if (actor instanceof Image && ((Image) actor).getDrawableResource() != 0) {
			Resources res = activity.getResources();
			out.append(" @").append(res.getResourceEntryName(((Image) actor).getDrawableResource()));
		} else if (actor instanceof Image && ((Image) actor).getDrawable() != null) {
			out.append(" [loaded image]");
		}
		out.append(actor.isFocused() ? "  <-- focus\n" : "\n");
		if (actor instanceof Grid) {
			for (int i = 0; i < ((Grid) actor).getAdapterCount(); i++) {
				((Grid) actor).getActorAtPosition(i);
			}
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				tree(child, indent + "  ", out);
			}
		}
	}

	protected static VideoView videoView(View view) {
		if (view instanceof VideoView) {
			return (VideoView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				VideoView found = videoView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
