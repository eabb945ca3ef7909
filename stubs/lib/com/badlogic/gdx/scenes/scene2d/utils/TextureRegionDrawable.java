/* Stand-in for libGDX's TextureRegionDrawable: holds its region. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable {
	private final TextureRegion region;

	public TextureRegionDrawable(TextureRegion region) {
		this.region = region;
	}

	public TextureRegion getRegion() {
		return region;
	}
}
