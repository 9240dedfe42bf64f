/*
 * Keeps the game's process-wide state in static fields and stores small text settings in the app's
 * private files. It also wraps six MediaPlayers behind start and pause helpers. loadSound must run
 * before any sound call, because the wrappers act only on the players it creates. Every play call
 * goes through start, so muting, a missing player and a sound that is already playing are all
 * handled in one place.
 */
package com.b2w.comm_Runner;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Game state shared by every class, the settings files and the sounds.
 */
public class M {
	/**
	 * Screen codes used by the tests: 0 logo, 1 menu, 2 running game, 3 game over, 4 options, 5
	 * help, 6 pause, 7 about.
	 */
	static int GameScreen = 0;
	/**
	 * Only start reads this, so pause still stops players while sound is off.
	 */
	static boolean soundOn = true;
	static int ScreenWidth;
	static int ScreenHeight;

	static float BGSPEED;
	// At 0.05 a jump, about 22 frames long, clears the widest gap of 1.3.
	static float INITSPEED = 0.05f;
	static float SVX = 0.1f;
	static float PDCR = 0.01f;

	static MediaPlayer mBgSound, mRain, mSound1, mSound2, mSound4, mSound5;

	static void WriteSettings(Context context, String file, String value) {
		try {
			// MODE_PRIVATE replaces any earlier contents of the file. A failure is printed and
			// swallowed, so the caller cannot tell the value was not saved.
			FileOutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE);
			out.write(value.getBytes());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the file is missing.
	 */
	static String ReadSettings(Context context, String file) {
		try {
			FileInputStream in = context.openFileInput(file);
			// For a local file, available() gives its remaining length, so an empty file yields an
			// empty string rather than null.
			byte[] data = new byte[in.available()];
			in.read(data);
			in.close();
			return new String(data);
		} catch (Exception e) {
			// Any failure, not only a missing file, ends here. Start then passes the null to
			// parseInt and falls back in its own catch.
			return null;
		}
	}

	/**
	 * Makes every player up front; a sound that can't be made stays null and is skipped.
	 */
	static void loadSound(Context context) {
		// MediaPlayer.create returns null when a sound can't be prepared, which GameTest forces
		// with a null media info provider.
		mBgSound = MediaPlayer.create(context, R.drawable.bgsound);
		mRain = MediaPlayer.create(context, R.drawable.rain);
		mSound1 = MediaPlayer.create(context, R.drawable.wallbreak);
		mSound2 = MediaPlayer.create(context, R.drawable.helicopter);
		mSound4 = MediaPlayer.create(context, R.drawable.rockfalling);
		mSound5 = MediaPlayer.create(context, R.drawable.run);
	}

	/**
	 * Starts mp unless sound is off, it is missing or it still plays.
	 */
	static void start(MediaPlayer mp, boolean loop) {
		// The isPlaying check lets callers ask for a sound every frame without restarting it;
		// GameTest checks that the playback position keeps advancing.
		if (soundOn && mp != null && !mp.isPlaying()) {
			mp.setLooping(loop);
			mp.start();
		}
	}

	static void pause(MediaPlayer mp) {
		if (mp != null && mp.isPlaying())
			mp.pause();
	}

	/**
	 * The context and id arguments are ignored here and in the wrappers below; each wrapper only
	 * picks a player and whether it loops.
	 */
	static void play(Context context, int id) {
		start(mBgSound, true);
	}

	/**
	 * This pauses both looping players, the music and the rain.
	 */
	static void loopStop() {
		pause(mBgSound);
		pause(mRain);
	}

	static void sound3Play(Context context, int id) {
		start(mRain, true);
	}

	static void sound3Pause() {
		pause(mRain);
	}

	static void sound1(Context context, int id) {
		start(mSound1, false);
	}

	static void sound2(Context context, int id) {
		start(mSound2, false);
	}

	static void sound4(Context context, int id) {
		start(mSound4, false);
	}

	static void sound5(Context context, int id) {
		start(mSound5, false);
	}
}
