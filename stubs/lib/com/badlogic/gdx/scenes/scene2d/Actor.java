/* Stand-in for the libGDX fork's Actor (TV UI library): position, size, visibility, focus and listeners; nothing is drawn. Coordinates are relative to the parent, y points up. */
package com.badlogic.gdx.scenes.scene2d;

import com.luxtone.lib.gdx.OnClickListener;
import com.luxtone.lib.gdx.OnFocusChangeListener;
import com.luxtone.lib.gdx.Page;

public class Actor {
	private final Page page;
	private String name;
	private Object tag;
	private float x, y, width, height, focusScale;
	private boolean visible = true, focusAble;
	Group parent;
	private OnClickListener clickListener;
	private OnFocusChangeListener focusChangeListener;

	public Actor(Page page) {
		this.page = page;
	}

	public Page getPage() {
		return page;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Only stores the coordinates; libGDX's setPosition also calls positionChanged when they
	 * change.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Only stores the size; libGDX's setSize also calls sizeChanged when it changes.
	 */
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Visible together with every ancestor. */
	public boolean isShown() {
		return visible && (parent == null || parent.isShown());
	}

	public boolean isFocusAble() {
		return focusAble;
	}

	public void setFocusAble(boolean focusAble) {
		this.focusAble = focusAble;
	}

	public void setFocusScale(float focusScale) {
		this.focusScale = focusScale;
	}

	public Group getParent() {
		return parent;
	}

	public boolean isDescendantOf(Actor ancestor) {
		for (Actor a = this; a != null; a = a.parent) {
			if (a == ancestor) {
				return true;
			}
		}
		return false;
	}

	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}

	/** The actor that takes the focus when this one asks for it, or null. */
	public Actor focusTarget() {
		return visible && focusAble ? this : null;
	}

	public void requestFocus() {
		getPage().focus(this);
	}

	public boolean isFocused() {
		return getPage() != null && getPage().getFocused() == this;
	}

	public void notifyFocusChanged(boolean focused) {
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChanged(this, focused);
		}
	}

	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		focusChangeListener = listener;
	}

	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public boolean performClick() {
		if (clickListener == null) {
			return false;
		}
		clickListener.onClick(this);
		return true;
	}

	public boolean onKey(int keyCode) {
		return false;
	}
}
