/* Stand-in for the TV UI library's bitmap loader: reads and decodes the url on a worker thread and answers on the render thread. */
package com.luxtone.lib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.luxtone.lib.gdx.Page;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PageBitmapLoader {
	private volatile boolean cancelled;

	public PageBitmapLoader(Page page) {
	}

	public void startLoadBitmap(final String url, String cacheName, final LoaderListener listener, final Object tag) {
		new Thread(() -> {
			Bitmap bitmap;
			try (InputStream in = new URL(url).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				return;
			}
			if (bitmap != null) {
				Gdx.app.postRunnable(() -> {
					if (!cancelled) {
						listener.onLoadComplete(url, new TextureRegion(bitmap), tag);
					}
				});
			}
		}).start();
	}

	public void cancelLoad() {
		cancelled = true;
	}
}
