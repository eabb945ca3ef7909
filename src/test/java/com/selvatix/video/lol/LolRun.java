package com.selvatix.video.lol;

import org.junit.Test;

/**
 * The start (not a test): mvn -q test -Dtest=LolRun -Dkeys="DPAD_RIGHT DPAD_DOWN DPAD_CENTER BACK"
 * [-Ddata=FILE]. Prints the screen after the start and after each key.
 */
public class LolRun extends LolHarness {

	@Test
	public void run() throws Exception {
		System.out.println(screen());
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!key.isEmpty()) {
				press(key);
				System.out.println("> " + key + "\n" + screen());
			}
		}
	}
}
