/* Stand-in for libGDX's Gdx (TV UI library's libGDX fork): the host installs app, which runs on its render thread. */
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
}
