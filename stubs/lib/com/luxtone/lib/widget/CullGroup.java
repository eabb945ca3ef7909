/* Stand-in for the TV UI library's CullGroup: a group (culling is the renderer's). */
package com.luxtone.lib.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.luxtone.lib.gdx.Page;

public class CullGroup extends Group {
	public CullGroup(Page page) {
		super(page);
	}
}
