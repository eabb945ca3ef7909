/* Stand-in for the TV UI library's focus change listener. */
package com.luxtone.lib.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface OnFocusChangeListener {
	void onFocusChanged(Actor actor, boolean hasFocus);
}
