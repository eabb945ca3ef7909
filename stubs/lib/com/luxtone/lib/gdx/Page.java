/* Stand-in for the TV UI library's Page: a screen of actors that the host stacks; it keeps the focused actor. */
package com.luxtone.lib.gdx;

import android.os.Bundle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.widget.AbsListView;

public class Page extends Group {
	private PageActivity activity;
	private Actor focused;

	public Page() {
		super(null);
		setSize(1920, 1080);
	}

	@Override
	public Page getPage() {
		return this;
	}

	public PageActivity getActivity() {
		return activity;
	}

	void setActivity(PageActivity activity) {
		this.activity = activity;
	}

	public void startPage(Class<? extends Page> pageClass, Bundle bundle) {
		activity.startPage(pageClass, bundle);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/** False lets the host close the page. */
	public boolean onBackKeyDown() {
		return false;
	}

	public Actor getFocused() {
		return focused;
	}

	/** Moves the focus to what the actor passes it to; false when it takes none. */
	public boolean focus(Actor actor) {
		Actor target = actor.isDescendantOf(this) && actor.isShown() ? actor.focusTarget() : null;
		if (target == null) {
			return false;
		}
		Actor old = focused;
		if (target == old) {
			return true;
		}
		focused = target;
		if (target.getParent() instanceof AbsListView) {
			((AbsListView) target.getParent()).select(target);
		}
		if (old != null) {
			old.notifyFocusChanged(false);
		}
		target.notifyFocusChanged(true);
		for (Actor a = old; a != null; a = a.getParent()) {
			if (a instanceof AbsListView && !target.isDescendantOf(a)) {
				((AbsListView) a).notifyHasFocus(false);
			}
		}
		for (Actor a = target; a != null; a = a.getParent()) {
			if (a instanceof AbsListView && (old == null || !old.isDescendantOf(a))) {
				((AbsListView) a).notifyHasFocus(true);
			}
		}
		return true;
	}
}
