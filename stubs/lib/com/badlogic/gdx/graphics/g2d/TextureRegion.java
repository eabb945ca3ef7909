/* Stand-in for libGDX's TextureRegion: holds a decoded bitmap; nothing is drawn. */
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;

public class TextureRegion {
	private final Bitmap bitmap;

	public TextureRegion(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
