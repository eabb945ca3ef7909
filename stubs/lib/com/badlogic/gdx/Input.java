/* Stand-in for libGDX's Input: the key codes the project uses, as Android's codes. */
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int DPAD_DOWN = 20;
		public static final int RIGHT = 22;
	}
}
