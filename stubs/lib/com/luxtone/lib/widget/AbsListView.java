/* Stand-in for the TV UI library's AbsListView: the list listeners and the item contract. */
package com.luxtone.lib.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.gdx.Page;

public abstract class AbsListView extends Group {
	public interface OnHasFocusChangedListener {
		boolean onHasFocusedChanged(boolean hasFocus);
	}

	public interface OnItemSelectedChangeListener {
		void onSelectedChanged(int position, Actor actor);
	}

	public interface OnItemClickListener {
		void onItemClick(Actor actor, int position, AbsListView listView);
	}

	public interface IListItem {
		void onRecycle();

		void onSelected(boolean selected);
	}

	protected OnHasFocusChangedListener hasFocusChangedListener;
	protected OnItemSelectedChangeListener itemSelectedChangeListener;
	protected OnItemClickListener itemClickListener;

	public AbsListView(Page page) {
		super(page);
	}

	public void setOnHasFocusChangedListener(OnHasFocusChangedListener listener) {
		hasFocusChangedListener = listener;
	}

	public void setOnItemSelectedChangeListener(OnItemSelectedChangeListener listener) {
		itemSelectedChangeListener = listener;
	}

	public void setItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/** Called by the page when the focus enters or leaves the list. */
	public void notifyHasFocus(boolean hasFocus) {
		if (hasFocusChangedListener != null) {
			hasFocusChangedListener.onHasFocusedChanged(hasFocus);
		}
	}

	/** Called by the page when one of the list's items takes the focus. */
	public abstract void select(Actor item);
}
