package com.b2w.comm_Runner;

import android.view.MotionEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone, run by Robolectric: it launches Start on an 800x480 landscape mdpi
 * screen, lets every sound play, plays the GL thread's part (Robolectric's GLSurfaceView never
 * gets a surface) and is the touchscreen. Run as a test, it reads the touch script that
 * -Dscript names, one command a line (tap X Y, down X Y, up X Y, frames N; # starts a comment),
 * and prints the screen, the score and the best score after each line. With no script it draws
 * frames until the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	ActivityController<Start> controller;
	Start start;
	GameRenderer gr;
	GL10 gl = DriverGL.create();

	Phone launch() {
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		// Every sound here lasts 1000 ms and is ready at once, unlike real players, whose length
		// comes from the file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		M.soundOn = true; // a new process starts with sound on
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		gr = start.mGR;
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, M.ScreenWidth, M.ScreenHeight);
		return this;
	}

	/** Draws n frames, each taking the 50 ms that the renderer paces it to. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			gr.onDrawFrame(gl);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
	}

	void touch(int action, float x, float y) {
		// Every event carries down and event time 0, where a real touchscreen stamps each one with
		// the uptime.
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void run() throws Exception {
		launch();
		String script = System.getProperty("script");
		if (script == null) {
			while (M.GameScreen == 0)
				frames(1);
			print();
			return;
		}
		for (String line : Files.readAllLines(Paths.get(script))) {
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			switch (w[0]) {
			case "":
				continue;
			case "tap":
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "frames":
				frames(Integer.parseInt(w[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
			print();
		}
	}

	void print() {
		System.out.println("screen " + M.GameScreen + " score " + gr.mScore + " best " + gr.mHScore);
	}
}
