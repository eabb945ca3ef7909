/* Stand-in for the libGDX fork's Image: keeps its drawable; a resource is loaded through the page's activity, so a missing one fails. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.luxtone.lib.gdx.Page;

public class Image extends Actor {
	private int drawableResource;
	private TextureRegionDrawable drawable;

	public Image(Page page) {
		super(page);
	}

	public void setDrawableResource(int resId) {
		getPage().getActivity().getResources().getDrawable(resId, null);
		drawableResource = resId;
		drawable = null;
	}

	public void setDrawable(TextureRegionDrawable drawable) {
		this.drawable = drawable;
		drawableResource = 0;
	}

	public int getDrawableResource() {
		return drawableResource;
	}

	public TextureRegionDrawable getDrawable() {
		return drawable;
	}
}
