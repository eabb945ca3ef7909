/* Stand-in for the TV UI library's ActionBar: one focus target holding its items, one of them selected; the focus image is the renderer's. */
package com.luxtone.lib.widget;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.gdx.Page;

import java.util.ArrayList;
import java.util.List;

public class ActionBar extends Group {
	public interface ItemFocusChangeListener {
		void onItemFocusChanged(Actor item, int position, boolean focused);
	}

	private final List<Actor> items = new ArrayList<Actor>();
	private int selected;
	private String nextFocusLeft, nextFocusRight, nextFocusDown;
	private ItemFocusChangeListener itemFocusChangeListener;

	public ActionBar(Page page) {
		super(page);
		setFocusAble(true);
	}

	public void name(String name) {
		setName(name);
	}

	public void setNextFocusLeft(String name) {
		nextFocusLeft = name;
	}

	public void setNextFocusRight(String name) {
		nextFocusRight = name;
	}

	public void setNextFocusDown(String name) {
		nextFocusDown = name;
	}

	public void configFocusImage(int resId, int width, int height) {
	}

	public void setSpaceWidth(int spaceWidth) {
	}

	public void setItemFocusChangeListener(ItemFocusChangeListener listener) {
		itemFocusChangeListener = listener;
	}

	@Override
	public void addActor(Actor actor) {
		super.addActor(actor);
		items.add(actor);
	}

	public void setSelectIndex(int index) {
		selected = index;
	}

	@Override
	public void notifyFocusChanged(boolean focused) {
		super.notifyFocusChanged(focused);
		if (focused) {
			select(selected);
		}
	}

	private boolean select(int index) {
		selected = index;
		if (itemFocusChangeListener != null) {
			itemFocusChangeListener.onItemFocusChanged(items.get(index), index, true);
		}
		return true;
	}

	private boolean focusNamed(String name) {
		Actor target = name == null ? null : getPage().findActor(name);
		return target != null && getPage().focus(target);
	}

	@Override
	public boolean onKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return selected > 0 ? select(selected - 1) : focusNamed(nextFocusLeft);
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return selected < items.size() - 1 ? select(selected + 1) : focusNamed(nextFocusRight);
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return focusNamed(nextFocusDown);
		default:
			return false;
		}
	}
}
