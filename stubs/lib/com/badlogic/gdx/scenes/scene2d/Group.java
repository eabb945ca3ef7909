/* Stand-in for the libGDX fork's Group (TV UI library): holds child actors. */
package com.badlogic.gdx.scenes.scene2d;

import com.luxtone.lib.gdx.Page;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();

	public Group(Page page) {
		super(page);
	}

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	/**
	 * Unlike libGDX, clears the parent even for an actor that is not a child here.
	 */
	public boolean removeActor(Actor actor) {
		actor.parent = null;
		return children.remove(actor);
	}

	public List<Actor> getChildren() {
		return new ArrayList<Actor>(children);
	}

	public Actor findActor(String name) {
		for (Actor child : children) {
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Group) {
				Actor found = ((Group) child).findActor(name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void setTransform(boolean transform) {
	}

	@Override
	public Actor focusTarget() {
		if (!isVisible() || isFocusAble()) {
			return super.focusTarget();
		}
		for (Actor child : children) {
			Actor target = child.focusTarget();
			if (target != null) {
				return target;
			}
		}
		return null;
	}
}
