/*
 * Walks every menu screen by tapping buttons. It checks the screen code that results, what is
 * saved to screen.dat, the sound state and which textures were uploaded. A texture id other than
 * -1 after a frame counts as proof that the plane was drawn, because SimplePlane uploads a texture
 * only on its first draw.
 */
package com.b2w.comm_Runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buttons are tapped at the pixels where they are drawn on the 800x480 screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	Context app = RuntimeEnvironment.getApplication();

	Phone launchAt(int screen) {
		// The screen is saved before launching because Start reads it in onCreate.
		M.WriteSettings(app, "screen.dat", "" + screen);
		return new Phone().launch();
	}

	@Test
	public void menuOpensOptionsAndRunsAGame() {
		Phone phone = launchAt(1);
		phone.tap(40, 451); // Options
		assertEquals(4, M.GameScreen);
		phone.tap(140, 348); // Back
		assertEquals(1, M.GameScreen);
		phone.tap(40, 350); // Run
		assertEquals(2, M.GameScreen);
		// Starting a game saves screen 2, so a relaunch resumes it the way LaunchTest restores
		// screen 4.
		assertEquals("2", M.ReadSettings(app, "screen.dat"));
		assertEquals(0, phone.gr.mScore);
		// Run starts both looping sounds, the music and the rain.
		assertTrue(M.mBgSound.isPlaying());
		assertTrue(M.mRain.isPlaying());
	}

	@Test
	public void exitSavesTheLogoAndClosingFreesTheBitmaps() {
		Phone phone = launchAt(1);
		phone.tap(40, 240); // Exit
		// Exit saves the logo as the next launch's screen and then finishes the activity.
		assertEquals("0", M.ReadSettings(app, "screen.dat"));
		assertTrue(phone.start.isFinishing());
		// Start.onDestroy calls mGR.destroy, after which the splash bitmap must be recycled.
		phone.controller.pause().stop().destroy();
		assertTrue(phone.gr.mTex_Splash.mBitmap.isRecycled());
	}

	@Test
	public void optionsShowTheBestAndOpenHelpAboutAndSound() {
		M.WriteSettings(app, "score.dat", "57");
		Phone phone = launchAt(4);
		phone.frames(1);
		// With a best of 57, one frame on options uploads the digit textures 5 and 7.
		assertNotEquals(-1, phone.gr.mTex_fonts[5].mTextureId);
		assertNotEquals(-1, phone.gr.mTex_fonts[7].mTextureId);
		phone.tap(380, 348); // Help
		assertEquals(5, M.GameScreen);
		phone.frames(1);
		// Any tap on the help or about screen returns to options.
		phone.tap(100, 100);
		assertEquals(4, M.GameScreen);
		phone.tap(380, 240); // About
		assertEquals(7, M.GameScreen);
		phone.frames(1);
		phone.tap(100, 100);
		assertEquals(4, M.GameScreen);
		// The off marker's texture exists only after a frame drawn with sound muted.
		assertEquals(-1, phone.gr.mTex_Off.mTextureId);
		phone.tap(660, 348); // Sound
		assertFalse(M.soundOn);
		phone.frames(1);
		assertNotEquals(-1, phone.gr.mTex_Off.mTextureId);
		phone.tap(660, 348);
		assertTrue(M.soundOn);
	}

	@Test
	public void pauseStopsTheMusicAndContinuesOrGoesHome() {
		Phone phone = launchAt(1);
		phone.tap(40, 350); // Run
		phone.frames(15);
		phone.tap(740, 36); // pause button
		assertEquals(6, M.GameScreen);
		assertFalse(M.mBgSound.isPlaying());
		// Pausing also clears any jump in progress.
		assertFalse(phone.gr.mPlayer.Onair);
		phone.tap(664, 125); // Sound
		assertFalse(M.soundOn);
		phone.tap(664, 125);
		assertTrue(M.soundOn);
		phone.tap(400, 240); // Continue
		assertEquals(2, M.GameScreen);
		assertTrue(M.mBgSound.isPlaying());
		// Continue doesn't advance the score by itself; the next frame adds one.
		assertEquals(15, phone.gr.mScore);
		phone.frames(1);
		assertEquals(16, phone.gr.mScore);
		phone.tap(740, 36);
		phone.tap(400, 331); // Home
		assertEquals(1, M.GameScreen);
	}

	void fall(Phone phone) {
		for (Land land : phone.gr.mLands)
			land.x += 3; // no ground under the runner
		phone.frames(12);
	}

	@Test
	public void gameOverShowsTheScoreAndGoesBackOrRunsAgain() {
		Phone phone = launchAt(1);
		phone.tap(40, 350); // Run
		fall(phone);
		assertEquals(3, M.GameScreen);
		int score = phone.gr.mScore;
		assertTrue(score > 0);
		phone.frames(1);
		// The score stays fixed on the game over screen, and its last digit's texture shows that
		// it is drawn.
		assertEquals(score, phone.gr.mScore);
		assertNotEquals(-1, phone.gr.mTex_fonts[score % 10].mTextureId);
		phone.tap(140, 370); // Back
		assertEquals(1, M.GameScreen);
		phone.tap(40, 350);
		fall(phone);
		phone.tap(660, 370); // Run
		assertEquals(2, M.GameScreen);
		// Run on the game over screen starts a new game from score 0.
		assertEquals(0, phone.gr.mScore);
	}
}
