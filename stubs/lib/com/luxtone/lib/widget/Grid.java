/* Stand-in for the TV UI library's Grid: items from an adapter in rows, a selection moved by the arrows; nothing is drawn. */
package com.luxtone.lib.widget;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.luxtone.lib.gdx.Page;

import java.util.ArrayList;
import java.util.List;

public class Grid extends AbsListView {
	public abstract static class GridAdapter {
		public abstract int getCount();

		public abstract Actor getActor(int position, Actor convertActor);
	}

	private GridAdapter adapter;
	/** Items made so far, by position; an item is made when it is first needed. */
	private final List<Actor> items = new ArrayList<Actor>();
	private int rowNum = 1, selected;

	public Grid(Page page) {
		super(page);
	}

	public void setAdapter(GridAdapter adapter) {
		for (Actor item : items) {
			if (item != null) {
				removeActor(item);
			}
		}
		items.clear();
		selected = 0;
		this.adapter = adapter;
	}

	public void setOrientation(int orientation) {
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public int getAdapterCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	public Actor getActorAtPosition(int position) {
		if (position < 0 || position >= getAdapterCount()) {
			return null;
		}
		while (items.size() <= position) {
			items.add(null);
		}
		Actor item = items.get(position);
		return item != null ? item : place(adapter.getActor(position, null), position);
	}

	private Actor place(Actor item, int position) {
		items.set(position, item);
		addActor(item);
		item.setPosition(position % rowNum * item.getWidth(), getHeight() - (position / rowNum + 1) * item.getHeight());
		return item;
	}

	public void notifyDataChanged() {
		int count = getAdapterCount();
		for (int i = 0; i < items.size(); i++) {
			Actor old = items.get(i);
			if (old == null) {
				continue;
			}
			if (i >= count) {
				removeActor(old);
				items.set(i, null);
				continue;
			}
			if (old instanceof IListItem) {
				((IListItem) old).onRecycle();
			}
			Actor item = adapter.getActor(i, old);
			if (item != old) {
				removeActor(old);
				place(item, i);
			}
		}
		selected = Math.max(0, Math.min(selected, count - 1));
	}

	public void setSelection(int position, boolean focus) {
		if (position < 0 || position >= getAdapterCount()) {
			return;
		}
		select(position);
		if (focus) {
			getPage().focus(getActorAtPosition(position));
		}
	}

	@Override
	public void select(Actor item) {
		int position = items.indexOf(item);
		if (position >= 0) {
			select(position);
		}
	}

	private void select(int position) {
		if (position == selected) {
			return;
		}
		Actor old = getActorAtPosition(selected);
		Actor item = getActorAtPosition(position);
		selected = position;
		if (old instanceof IListItem) {
			((IListItem) old).onSelected(false);
		}
		if (item instanceof IListItem) {
			((IListItem) item).onSelected(true);
		}
		if (itemSelectedChangeListener != null) {
			itemSelectedChangeListener.onSelectedChanged(position, item);
		}
	}

	@Override
	public Actor focusTarget() {
		return isVisible() ? getActorAtPosition(Math.min(selected, getAdapterCount() - 1)) : null;
	}

	@Override
	public boolean onKey(int keyCode) {
		int count = getAdapterCount(), next;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			next = selected % rowNum > 0 ? selected - 1 : -1;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			next = selected % rowNum < rowNum - 1 ? selected + 1 : -1;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			next = selected - rowNum;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			next = selected / rowNum < (count - 1) / rowNum ? Math.min(selected + rowNum, count - 1) : -1;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			if (itemClickListener != null && selected < count) {
				itemClickListener.onItemClick(getActorAtPosition(selected), selected, this);
			}
			return true;
		default:
			return false;
		}
		if (next < 0 || next >= count) {
			return false;
		}
		setSelection(next, true);
		return true;
	}
}
