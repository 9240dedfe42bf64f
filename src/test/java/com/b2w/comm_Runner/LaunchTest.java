/*
 * Checks what a launch restores from screen.dat and score.dat, and that the logo lasts exactly 51
 * frames before the menu is shown and saved.
 */
package com.b2w.comm_Runner;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void logoShowsFor51FramesThenTheMenuIsSaved() {
		M.GameScreen = 3; // left over in this process: no screen.dat still starts at the logo
		Phone phone = new Phone().launch();
		assertEquals(0, M.GameScreen);
		assertEquals(0, phone.gr.mHScore);
		phone.frames(50);
		assertEquals(0, M.GameScreen);
		phone.frames(1);
		assertEquals(1, M.GameScreen);
		assertEquals("1", M.ReadSettings(app, "screen.dat"));
	}

	@Test
	public void savedSettingsAreRestoredAndNonNumericOnesIgnored() {
		M.WriteSettings(app, "screen.dat", "4");
		M.WriteSettings(app, "score.dat", "123");
		// Valid numbers are restored as they are: best 123, screen 4.
		assertEquals(123, new Phone().launch().gr.mHScore);
		assertEquals(4, M.GameScreen);
		M.WriteSettings(app, "screen.dat", "menu");
		M.WriteSettings(app, "score.dat", "best");
		// Non-numeric values fall back to 0 for both the best and the screen, without breaking the
		// launch.
		assertEquals(0, new Phone().launch().gr.mHScore);
		assertEquals(0, M.GameScreen);
	}
}
