/*
 * Stores the display size in M and restores the saved screen from screen.dat. It then creates the
 * GameRenderer and hands it to a GLSurfaceView, which becomes the content view. Touches go
 * straight to the renderer's root handler. Pause and resume go to the view, and destroy goes to
 * the renderer.
 */
package com.b2w.comm_Runner;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * The launcher: restores the saved screen and shows the game on a GL view.
 */
public class Start extends Activity {
	GameRenderer mGR;
	GLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHeight = dm.heightPixels;
		try {
			// A missing file gives parseInt a null, which throws NumberFormatException, so it
			// lands in the same catch as bad text.
			M.GameScreen = Integer.parseInt(M.ReadSettings(this, "screen.dat"));
		} catch (Exception e) {
			// A missing or non-numeric screen file starts at the logo.
			M.GameScreen = 0;
		}
		// The renderer has to exist before the view gets it and before any touch, since
		// onTouchEvent goes through mGR.root.
		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		// This asks to keep the GL context across pauses, so textures that SimplePlane uploaded
		// once can stay valid.
		mGLView.setPreserveEGLContextOnPause(true);
		mGLView.setRenderer(mGR);
		setContentView(mGLView);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mGR.destroy();
	}
}
