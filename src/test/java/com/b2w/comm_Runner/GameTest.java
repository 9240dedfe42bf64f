/*
 * Drives full games through Phone and checks play rules from outside: landing and scrolling, jumps
 * over gaps, the ways a game ends, walls, boxes, speed, the best score and sounds. Each test
 * begins with run, which saves screen 1 and an optional best, launches and taps Run, so play
 * starts at screen 2 with score 0.
 */
package com.b2w.comm_Runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Context app = RuntimeEnvironment.getApplication();
	Phone phone;
	GameRenderer gr;
	Player player;

	/** Launches at the menu with the given best score and taps Run. */
	void run(String best) {
		M.WriteSettings(app, "screen.dat", "1");
		if (best != null)
			M.WriteSettings(app, "score.dat", best);
		phone = new Phone().launch();
		gr = phone.gr;
		player = gr.mPlayer;
		// The seed is fixed before the first game frame so that the random choices made during
		// play repeat from run to run.
		gr.mRand = new Random(7);
		// (40, 350) is the menu's Run button.
		phone.tap(40, 350);
	}

	/**
	 * Shifting every tile 3 to the right leaves no ground under the runner, and 12 frames are
	 * enough for the game to end.
	 */
	void fall() {
		for (Land land : gr.mLands)
			land.x += 3;
		phone.frames(12);
	}

	@Test
	public void theRunnerLandsAndRunsWhileEverythingScrolls() {
		run(null);
		float tile = gr.mLands[1].x;
		phone.frames(20);
		assertEquals(2, M.GameScreen);
		// The score grows by one per frame: 20 frames give 20.
		assertEquals(20, gr.mScore);
		assertFalse(player.Onair);
		// A runner standing on a tile has its centre half its sprite height above the tile's y.
		assertEquals(gr.mLands[player.landNo].y + gr.mTex_runR[0].height() / 2, player.y, 0.01f);
		// The tiles have moved further than 20 frames at INITSPEED would carry them, because the
		// speed has risen above it.
		assertTrue(gr.mLands[1].x < tile - 20 * M.INITSPEED);
		assertTrue(M.BGSPEED > M.INITSPEED);
		for (SimplePlane layer : gr.mTex_BG2)
			assertNotEquals(-1, layer.mTextureId);
		assertTrue(M.mSound5.isPlaying());
		int played = M.mSound5.getCurrentPosition();
		phone.frames(2);
		assertTrue(M.mSound5.getCurrentPosition() > played); // not restarted while it plays
		// the fourth recycled tile goes 0.3 after the last one
		gr.root.landsSinceGap = 3;
		gr.mLands[0].x = -3.1f;
		phone.frames(1);
		float gap = gr.mLands[0].x - gr.mTex_base[gr.mLands[0].bgNo].width() / 2
				- (gr.mLands[3].x + gr.mTex_base[gr.mLands[3].bgNo].width() / 2);
		assertEquals(0.3f, gap, 0.001f);
	}

	@Test
	public void aTimelyJumpClearsTheWidestGap() {
		run(null);
		phone.frames(15);
		// (740, 36) is the pause button, so a press there must not start a jump.
		phone.touch(MotionEvent.ACTION_DOWN, 740, 36); // on the pause button: no jump
		assertFalse(player.Onair);
		// Tile 0's centre sits at player.x - 0.1 - w/2, so it ends 0.1 behind the runner. Tile 1
		// starts 1.3 further on, at player.x + 1.2, and tiles 2 and 3 follow with no gap.
		float w = gr.mTex_base[0].width();
		for (int i = 0; i < 4; i++) {
			gr.mLands[i].bgNo = 0;
			gr.mLands[i].x = player.x - 0.1f - w / 2 + (i == 0 ? 0 : 1.3f + w * i);
		}
		gr.mPolice.set(3, 0, M.BGSPEED, 0, 2, 3); // standing on the last tile
		// The police's distance from tile 3 is recorded so the next line can show that the jump
		// touch does not move the tiles.
		float police = gr.mLands[3].x - gr.mPolice.x;
		phone.touch(MotionEvent.ACTION_DOWN, 400, 240);
		assertTrue(player.Onair);
		assertEquals(police, gr.mLands[3].x - gr.mPolice.x, 0); // the tiles take no extra step
		// 25 frames cover the roughly 22-frame jump plus the landing on tile 1.
		phone.frames(25);
		assertEquals(2, M.GameScreen);
		assertFalse(player.Onair);
		assertEquals(1, player.landNo);
	}

	@Test
	public void gapsTileSidesAndPoliceEndTheGame() {
		run(null);
		gr.root.mBrick1 = 1; // a wall left standing on a tile
		fall();
		assertEquals(3, M.GameScreen);
		phone.tap(660, 370); // Run
		phone.frames(1);
		// -100 is the value a broken wall gets, as the wall test shows.
		assertTrue(gr.root.wallx < -99); // not carried into the new game
		phone.frames(14);
		gr.mLands[player.landNo + 1].y = -0.2f; // a higher tile ahead
		phone.frames(30);
		assertEquals(3, M.GameScreen);
		phone.tap(660, 370);
		phone.frames(15);
		// Police placed 0.1 ahead of the runner at its height end the game on the very next frame.
		gr.mPolice.set(player.x + 0.1f, player.y, 0, 0, 2, player.landNo);
		phone.frames(1);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void wallsBreakAndAKnockedBoxHalvesTheSpeed() {
		run(null);
		phone.frames(15);
		// A wall 0.1 ahead breaks on the next frame: wallx becomes -100, one brick piece is used
		// near that spot and sound1 plays.
		gr.root.wallx = player.x + 0.1f;
		gr.root.wally = player.y;
		phone.frames(1);
		assertEquals(-100, gr.root.wallx, 0);
		assertEquals(0, gr.mBricksCounter - 1);
		assertEquals(player.x + 0.1f, gr.mBricks[0].x, 0.2f);
		assertTrue(M.mSound1.isPlaying());

		// the helicopter's first pass drops a box
		for (int i = 0; i < 60 && gr.mBox.imgNo == 0; i++)
			phone.frames(1);
		// imgNo is 0 before the box lands and 1 once it has landed. Each loop stops after 60
		// frames, so a miss fails an assert instead of hanging.
		assertEquals(1, gr.mBox.imgNo); // landed
		assertTrue(M.mSound4.isPlaying());
		assertEquals(gr.mBox.x, gr.mParticle[0].x, 0.2f);
		float speed = M.BGSPEED;
		for (int i = 0; i < 60 && gr.mBox.imgNo == 1; i++)
			phone.frames(1);
		assertEquals(2, M.GameScreen);
		float knocked = M.BGSPEED;
		// Knocking the box drops BGSPEED below 0.6 of its earlier value, and the next frames raise
		// it again.
		assertTrue(knocked < speed * 0.6f);
		phone.frames(3);
		assertTrue(M.BGSPEED > knocked);
	}

	@Test
	public void aNewBestShowsTheBannerAndIsSaved() {
		run(null); // the very first game shows no banner
		phone.frames(5);
		// With no saved best, a value of 30 or more here means the banner is not shown.
		assertTrue(gr.mIsNewScore >= 30);
		run("10");
		phone.frames(12);
		// The best follows the score live once it passes 10: after 12 frames both are 12.
		assertEquals(12, gr.mHScore);
		assertTrue(gr.mIsNewScore < 30);
		assertNotEquals(-1, gr.mTex_Newscore[0].mTextureId);
		assertEquals(0, gr.mParticle[0].x, 0.2f);
		fall();
		assertEquals(3, M.GameScreen);
		// Beating the best saves the score as decimal text at game over; a best of 1000 that isn't
		// beaten stays unchanged.
		assertEquals("" + gr.mScore, M.ReadSettings(app, "score.dat"));
		run("1000");
		fall();
		assertEquals(3, M.GameScreen);
		assertEquals("1000", M.ReadSettings(app, "score.dat"));
	}

	@Test
	public void soundOffOrMissingPlaysNothing() {
		run(null);
		// Turning on the police with the helicopter at x 0 makes the helicopter sound play on the
		// next frame.
		gr.root.isPolice = true;
		gr.mHeliCop.x = 0;
		phone.frames(1);
		assertTrue(M.mSound2.isPlaying());
		phone.tap(740, 36); // pause
		phone.tap(664, 125); // sound off
		phone.tap(400, 240); // continue
		phone.frames(15);
		assertFalse(M.mBgSound.isPlaying());
		assertFalse(M.mSound5.isPlaying());
		// Sound is switched back on so that only the null players, not the mute switch, keep the
		// game silent, and the game must still run.
		M.soundOn = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		M.loadSound(app);
		assertNull(M.mBgSound);
		phone.tap(740, 36);
		phone.tap(400, 240);
		phone.frames(5);
		assertEquals(2, M.GameScreen);
	}
}
