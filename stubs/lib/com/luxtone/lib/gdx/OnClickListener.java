/* Stand-in for the TV UI library's click listener. */
package com.luxtone.lib.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface OnClickListener {
	void onClick(Actor actor);
}
