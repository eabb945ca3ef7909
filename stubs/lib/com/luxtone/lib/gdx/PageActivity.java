/* Stand-in for the TV UI library's host activity: keeps the page stack, routes remote keys and moves the focus; the renderer is not rebuilt, nothing is drawn. */
package com.luxtone.lib.gdx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.utils.Utils;
import com.luxtone.lib.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

public class PageActivity extends Activity {
	private final List<Page> pages = new ArrayList<Page>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Handler renderThread = new Handler(Looper.getMainLooper());
		// Runnables handed to Gdx.app are posted to the Android main looper here, whereas libGDX
		// runs posted runnables on its rendering thread before the next frame, so callbacks posted
		// this way, such as the bitmap loader's, arrive on the main thread.
		Gdx.app = renderThread::post;
		Utils.context = this;
	}

	public Page getCurrentPage() {
		return pages.isEmpty() ? null : pages.get(pages.size() - 1);
	}

	public void startPage(Class<? extends Page> pageClass, Bundle bundle) {
		Page page;
		try {
			page = pageClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		page.setActivity(this);
		if (getCurrentPage() != null) {
			getCurrentPage().onPause();
		}
		pages.add(page);
		page.onCreate(bundle);
		page.onResume();
		if (page.getFocused() == null) {
			page.focus(page);
		}
	}

	private void closePage() {
		pages.remove(pages.size() - 1).onPause();
		if (pages.isEmpty()) {
			finish();
		} else {
			getCurrentPage().onResume();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Page page = getCurrentPage();
		if (event.getAction() != KeyEvent.ACTION_DOWN || page == null) {
			return true;
		}
		int keyCode = event.getKeyCode();
		Actor focused = page.getFocused();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Dialog dialog = shownDialog(focused);
			if (dialog != null) {
				dialog.dismiss();
			} else if (!page.onBackKeyDown()) {
				closePage();
			}
			return true;
		}
		for (Actor a = focused != null ? focused : page; a != null; a = a.getParent()) {
			if (a.onKey(keyCode)) {
				return true;
			}
		}
		if (focused == null) {
			page.focus(page);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			focused.performClick();
		} else if (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT) {
			moveFocus(page, focused, keyCode);
		}
		return true;
	}

	private static Dialog shownDialog(Actor actor) {
		for (Actor a = actor; a != null; a = a.getParent()) {
			if (a instanceof Dialog && a.isShown()) {
				return (Dialog) a;
			}
		}
		return null;
	}

	/**
	 * Focuses the nearest visible focus target in the arrow's direction: the gap between the bounds
	 * along it, with a distance across it counting thrice.
	 */
	private static void moveFocus(Page page, Actor focused, int keyCode) {
		List<Actor> targets = new ArrayList<Actor>();
		Dialog dialog = shownDialog(focused);
		collectTargets(dialog != null ? dialog : page, targets);
		float[] from = bounds(focused);
		int along = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 0 : 1, across = 1 - along;
		int sign = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP ? 1 : -1;
		Actor best = null;
		float bestScore = Float.MAX_VALUE;
		for (Actor target : targets) {
			float[] to = bounds(target);
			boolean ahead = sign * (to[along] + to[along + 2] - from[along] - from[along + 2]) > 0;
			float gap = sign > 0 ? to[along] - from[along + 2] : from[along] - to[along + 2];
			float off = Math.max(0, Math.max(to[across] - from[across + 2], from[across] - to[across + 2]));
			float score = Math.max(gap, 0) + 3 * off + Math.abs(to[across] + to[across + 2] - from[across] - from[across + 2]) / 20;
			if (ahead && score < bestScore && !focused.isDescendantOf(target)) {
				best = target;
				bestScore = score;
			}
		}
		if (best != null) {
			page.focus(best);
		}
	}

	private static void collectTargets(Group group, List<Actor> targets) {
		for (Actor child : group.getChildren()) {
			if (!child.isVisible()) {
				continue;
			}
			if (child instanceof AbsListView ? child.focusTarget() != null : child.isFocusAble()) {
				targets.add(child);
			} else if (child instanceof Group) {
				collectTargets((Group) child, targets);
			}
		}
	}

	/** Left, bottom, right and top on the page. */
	private static float[] bounds(Actor actor) {
		float x = 0, y = 0;
		for (Actor a = actor; a != null; a = a.getParent()) {
			x += a.getX();
			y += a.getY();
		}
		return new float[] {x, y, x + actor.getWidth(), y + actor.getHeight()};
	}
}
