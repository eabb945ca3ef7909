/* Stand-in for libGDX's Application: only what the project calls. */
package com.badlogic.gdx;

public interface Application {
	void postRunnable(Runnable runnable);
}
