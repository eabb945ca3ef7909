/* Stand-in for the TV UI library's Dialog: a group shown over the page that holds the focus until it is dismissed. */
package com.luxtone.lib.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Dialog extends Group {
	private Actor previousFocus;

	public Dialog(Page page) {
		super(page);
		setVisible(false);
	}

	public void show() {
		previousFocus = getPage().getFocused();
		setVisible(true);
		for (Actor child : getChildren()) {
			if (getPage().focus(child)) {
				return;
			}
		}
		getPage().focus(this);
	}

	public void dismiss() {
		setVisible(false);
		remove();
		if (previousFocus != null) {
			getPage().focus(previousFocus);
		}
	}
}
