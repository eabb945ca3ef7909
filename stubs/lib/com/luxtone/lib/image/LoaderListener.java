/* Stand-in for the TV UI library's image loader listener. */
package com.luxtone.lib.image;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface LoaderListener {
	void onLoadComplete(String url, TextureRegion region, Object tag);
}
