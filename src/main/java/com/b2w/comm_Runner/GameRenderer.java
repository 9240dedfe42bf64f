/*
 * Implements the OpenGL ES renderer for the runner game. The constructor cuts every texture from
 * app assets into SimplePlane objects, allocates reusable Crow and Land records, reads the saved
 * high score and calls reset to place everything at its starting position. Only after all of that
 * is the Group created with this renderer. Each frame clears the buffers, hands all drawing to
 * that Group, then throttles the frame to about 50 ms and adjusts the shared speed values on M. A
 * once-per-second step records the frame count.
 */
package com.b2w.comm_Runner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	Context mContext = null;
	Player mPlayer;
	Land[] mLands;
	boolean isfirst = true;
	Random mRand = new Random();
	Start mStart = null;
	int mMenuSel;
	SimplePlane mTex_Splash;
	SimplePlane mTex_Back;
	SimplePlane mTex_Back1;
	SimplePlane mTex_Continue;
	SimplePlane mTex_Continue1;
	SimplePlane mTex_Continue2;
	SimplePlane mTex_Continue3;
	SimplePlane mTex_Exit;
	SimplePlane mTex_Exit1;
	SimplePlane mTex_Gameover;
	SimplePlane mTex_Help;
	SimplePlane mTex_Help1;
	SimplePlane mTex_Home;
	SimplePlane mTex_Home2;
	SimplePlane mTex_Home3;
	SimplePlane mTex_About;
	SimplePlane mTex_About1;
	SimplePlane mTex_AboutText;
	SimplePlane mTex_AboutText1;
	SimplePlane mTex_Abouticon;
	SimplePlane mTex_Abouticon1;
	SimplePlane mTex_HomeTxt;
	SimplePlane mTex_HomeTxt1;
	SimplePlane mTex_ContinueTxt;
	SimplePlane mTex_ContinueTxt1;
	SimplePlane mTex_On;
	SimplePlane mTex_Off;
	SimplePlane mTex_Options;
	SimplePlane mTex_Options1;
	SimplePlane mTex_OptionsSrc;
	SimplePlane mTex_Pause;
	SimplePlane mTex_Run;
	SimplePlane mTex_Run1;
	SimplePlane[] mTex_PauseBtn;
	SimplePlane mTex_pauseTxt;
	SimplePlane mTex_Sel;
	SimplePlane[] mTex_base;
	SimplePlane mTex_Uibg;
	SimplePlane mTex_Helpbg;
	SimplePlane[] mTex_BG1;
	SimplePlane[] mTex_BG2;
	SimplePlane mTex_BGTop;
	SimplePlane mTex_BGTex;
	SimplePlane[] mTex_CrowR;
	SimplePlane mTex_CrowSit;
	SimplePlane[] mTex_Bricks;

	SimplePlane mTex_Box;
	SimplePlane mTex_Bomb;
	SimplePlane[] mTex_BPart;

	SimplePlane[] mTex_fonts;
	SimplePlane[] mTex_Heli;
	SimplePlane[] mTex_Police;
	SimplePlane mTex_waterdrop;

	SimplePlane mTex_Scoreboard;
	SimplePlane mTex_text;
	SimplePlane mTex_text1;
	SimplePlane mTex_text01;
	SimplePlane[] mTex_Sound;
	SimplePlane mTex_WebSel;
	SimplePlane mTex_Logo;
	SimplePlane mTex_GameoverTxt;
	SimplePlane mTex_Abouttxt;

	/**
	 * Reset gives each of the 20 records an imgNo equal to its index and parks it at (-100, -100).
	 */
	Crow[] mCrow;
	Crow[] mBricks;
	Crow mHeliCop;
	Crow mPolice;
	Crow mBox;

	Crow[] mParticle;
	int mBricksCounter = 50;

	Land[] BGLand1;
	Land[] BGLand2;
	/**
	 * fps counts frames since the last setFPS call, and Cfps keeps the count from the previous
	 * one-second window.
	 */
	int fps = 100;
	int Cfps = 0;
	/**
	 * This field shares its name with the Start type; in the cast in the constructor Java resolves
	 * Start as the type.
	 */
	int Start = 0;
	float counter = 2;
	/**
	 * Deadline for the next setFPS call; it starts at 0, so the first frame triggers it at once.
	 */
	long time = 0;
	int mScore = 0;
	int mHScore = 0;

	int mIsNewScore = 0;
	int Logo = 0;
	/**
	 * endTime, startTime and dt carry the timing between frames that onDrawFrame uses to cap the
	 * frame rate.
	 */
	long endTime;
	long startTime;
	long dt;

	/**
	 * Final and assigned after init(), so every texture and record already exists when the Group
	 * receives this renderer.
	 */
	final Group root;

	SimplePlane[] mTex_Newscore;
	SimplePlane[] mTex_runR;
	SimplePlane Help;
	SimplePlane Help1;
	SimplePlane HelpText1;
	SimplePlane HelpTxt;
	SimplePlane helpText;

	/**
	 * The context must be a Start instance or the cast throws ClassCastException; init() runs
	 * before root so the Group sees loaded textures.
	 */
	public GameRenderer(Context context) {
		mContext = context;
		mStart = (Start) mContext;
		init();
		root = new Group(this);
	}

	void init() {

		mTex_Back = add("UI/Back1.png");
		mTex_Back1 = add("UI/Back2.png");
		mTex_Continue = add("UI/Button1.png");
		mTex_Continue1 = add("UI/Button2.png");
		mTex_Continue2 = add("UI/Continue-Button1.png");
		mTex_Continue3 = add("UI/Continue-Button2.png");
		mTex_ContinueTxt = add("UI/Continue-text1.png");
		mTex_ContinueTxt1 = add("UI/Continue-text2.png");
		mTex_Exit = add("UI/Exit1.png");
		mTex_Exit1 = add("UI/Exit2.png");
		mTex_Help = add("UI/Help-text2.png");
		mTex_Help1 = add("UI/Help-text1.png");
		Help = add("UI/Help-Button1.png");
		Help1 = add("UI/Help-Button2.png");
		HelpTxt = add("UI/helpTxt11.png");
		
		
		mTex_About = add("UI/About-us-text2.png");
		mTex_About1 = add("UI/About-us-text1.png");
		mTex_Abouticon = add("UI/About-us-Button1.png");
		mTex_Abouticon1 = add("UI/About-us-Button2.png");
		
		mTex_Home = add("UI/home.png");
		mTex_HomeTxt = add("UI/Hometext2.png");
		mTex_HomeTxt1 = add("UI/Hometext1.png");
		mTex_Home2 = add("UI/Homeicon1.png");
		mTex_Home3 = add("UI/Homeicon2.png");
		mTex_On = add("UI/Sound-on.png");
		mTex_Off = add("UI/Sound-off.png");
		mTex_Options = add("UI/option1.png");
		mTex_Options1 = add("UI/option2.png");
		mTex_Run = add("UI/Run1.png");
		mTex_Run1 = add("UI/Run2.png");
		mTex_PauseBtn = new SimplePlane[2];
		mTex_PauseBtn[0] = add("UI/pause0.png");
		mTex_PauseBtn[1] = add("UI/pause1.png");
		mTex_pauseTxt = add("UI/Game-Paused.png");

		mTex_Sel = add("UI/sel.png");

		mTex_Newscore = new SimplePlane[2];
		mTex_Newscore[0] = add("UI/newscore0.png");
		mTex_Newscore[1] = add("UI/newscore1.png");

		mTex_Scoreboard = add("UI/Score-Button2.png");
		mTex_text = add("UI/Score-Button1.png");
		mTex_text1 = add("UI/Score-text.png");
		mTex_text01 = add("UI/Score-Button01.png");
		mTex_Sound = new SimplePlane[2];
		mTex_Sound[0] = add("UI/soundonse.png");
		mTex_Sound[1] = add("UI/soundoffse.png");

		mTex_BGTop = add("black.png");

		mTex_BG1 = new SimplePlane[2];
		mTex_BG1[0] = add("l1.png");
		mTex_BG1[1] = add("l2.png");

		mTex_BG2 = new SimplePlane[3];
		mTex_BG2[0] = add("q1.png");
		mTex_BG2[1] = add("q2.png");
		mTex_BG2[2] = add("q3.png");

		mTex_Bricks = new SimplePlane[5];
		mTex_Bricks[0] = add("brick1.png");
		mTex_Bricks[1] = add("brick2.png");
		mTex_Bricks[2] = add("brick3.png");
		mTex_Bricks[3] = add("brick4.png");
		mTex_Bricks[4] = add("brickwall.png");

		mTex_waterdrop = add("waterdrop.png");

		mTex_Heli = new SimplePlane[2];
		// heli.png holds two frames side by side; each half is copied out before the source sheet
		// is recycled.
		Bitmap b = LoadImgfromAsset("heli.png");
		mTex_Heli[0] = addBitmap(Bitmap.createBitmap(b, 0, 0, b.getWidth() / 2, b.getHeight(), null, true));
		mTex_Heli[1] = addBitmap(Bitmap.createBitmap(b, b.getWidth() / 2, 0, b.getWidth() / 2, b.getHeight(), null,true));
		b.recycle();
		mTex_Police = new SimplePlane[3];
		// police.png holds three equal columns; multiplying before dividing gives offsets such as
		// 0, 100 and 200 for a 300-pixel-wide sheet.
		b = LoadImgfromAsset("police.png");
		mTex_Police[0] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * 0 / 3, 0, b.getWidth() / 3, b.getHeight(),null, true));
		mTex_Police[1] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * 1 / 3, 0, b.getWidth() / 3, b.getHeight(),null, true));
		mTex_Police[2] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * 2 / 3, 0, b.getWidth() / 3, b.getHeight(),null, true));
	
		mTex_Box = add("box.png");
		mTex_Bomb = add("bomb.png");

		mTex_BPart = new SimplePlane[5];
		// Loads g0.png through g4.png.
		for (int i = 0; i < mTex_BPart.length; i++) {
			mTex_BPart[i] = add("g" + i + ".png");
		}
		mTex_Gameover = add("UI/gameover.jpg");
		mTex_GameoverTxt = add("UI/Game-Over.png");
		mTex_OptionsSrc = add("UI/Popup.png");
		mTex_Pause = add("UI/pause.jpg");
		mTex_Splash = add("UI/splash.jpg");
		mTex_Uibg = add("UI/Menu.png");
		mTex_Helpbg = add("UI/Popup.png");
		mTex_Abouttxt = add("aboutText.png");
		mTex_BGTex = add("sky.jpg");
		mTex_Logo = add("logo.jpg");
		mHeliCop = new Crow();
		mPolice = new Crow();
		mCrow = new Crow[20];
		for (int i = 0; i < mCrow.length; i++) {
			mCrow[i] = new Crow();
		}
		mBricks = new Crow[100];
		for (int i = 0; i < mBricks.length; i++) {
			mBricks[i] = new Crow();
		}

		mBox = new Crow();

		mParticle = new Crow[30];
		for (int i = 0; i < mParticle.length; i++) {
			mParticle[i] = new Crow();
		}

		// Each parallax layer uses six tiles.
		int imgNum = 6;
		BGLand1 = new Land[imgNum];
		BGLand2 = new Land[imgNum];
		for (int i = 0; i < BGLand2.length; i++) {
			BGLand1[i] = new Land();
			BGLand2[i] = new Land();
		}
		mTex_base = new SimplePlane[12];

		// Loads stone1.png through stone12.png; reset sizes and spaces the ground tiles from
		// these.
		for (int i = 0; i < mTex_base.length; i++) {
			mTex_base[i] = add("stone" + (i + 1) + ".png");
		}
		// Seeds the frame-throttle clock so the first onDrawFrame measures from construction.
		startTime = System.currentTimeMillis();

		mPlayer = new Player();

		mLands = new Land[4];
		for (int i = 0; i < mLands.length; i++) {
			mLands[i] = new Land();
		}
		// Any exception, such as a non-numeric value, is swallowed and mHScore stays 0.
		try {
			mHScore = Integer.parseInt(M.ReadSettings(mContext, "score.dat"));
		} catch (Exception e) {

		}
		// The textures that reset() measures (mTex_base, mTex_BG1, mTex_BG2) are all loaded above,
		// so reset must stay last.
		loadHanuman();
		M.loadSound(mContext);
		crow();
		font();
		reset();
	}

	/**
	 * Restores every moving record, the player and the shared speeds to their starting values;
	 * mIsNewScore becomes 50, or 40 when no high score exists yet.
	 */
	void reset() {
		mIsNewScore = 50;
		if (mHScore == 0)
			mIsNewScore = 40;

		float x = 0;
		// bgNo is i % 12, so the four ground tiles use stones 0 to 3. The first centre is at -1,
		// and each next centre moves right by half the previous width plus half its own. For
		// example, with two 0.5-wide tiles the second centre is at -0.5. The y value -1 + height/2
		// lifts each tile by half its height.
		for (int i = 0; i < mLands.length; i++) {
			mLands[i].bgNo = (i % mTex_base.length);
			if (i == 0) {
				x -= 1;
			} else {
				x += (mTex_base[mLands[i - 1].bgNo].width() + mTex_base[mLands[i].bgNo]
						.width()) / 2.0f;
			}
			mLands[i].set(x, -1 + mTex_base[mLands[i].bgNo].height()
					/ 2, mLands[i].bgNo);
		}
		for (int i = 0; i < BGLand2.length; i++) {
			// Tiles start one width left of the origin so the left edge is covered. nextInt can be
			// negative, so abs of the remainder gives 0 or 1, one of the two mTex_BG1 frames.
			BGLand1[i].set(i * mTex_BG1[0].width() - mTex_BG1[0].width(), 0.3f,
					Math.abs(mRand.nextInt() % mTex_BG1.length));
			// i cycles through the three mTex_BG2 frames.
			BGLand2[i].set(i * mTex_BG2[0].width() - mTex_BG2[0].width(), 0.1f,
					i % mTex_BG2.length);
		}
		// Parks every pooled record far off-screen with zero velocity until game logic reuses it.
		for (int i = 0; i < mCrow.length; i++) {
			mCrow[i].set(-100, -100, 0, 0, i, 0);
		}
		for (int i = 0; i < mBricks.length; i++) {
			mBricks[i].set(-100, -100, 0, 0, 0, 0);
		}
		// The helicopter, police and box all start at x = -2, left of the visible range.
		mHeliCop.set(-2, 0.5f, 0.1f, 0.0f, 0, 0);
		mPolice.set(-2, -2, 0, 0.01f, 0, 0);
		mBox.set(-2, 0.42f, 0.01f, 0.0f, 0, 500);

		for (int i = 0; i < mParticle.length; i++) {
			mParticle[i].set(-2, -2, 0, 0.01f, 0, 0);
		}
		mPlayer.set(-0.9f, 0, 0);

		// Restores the shared speed values on M so a new run does not inherit the speed of the
		// last one.
		Start = 0;
		M.BGSPEED = M.INITSPEED;
		M.SVX = 0.1f;
		M.PDCR = 0.01f;
		mScore = 0;

		// Background music and rain only start when M.GameScreen is 2.
		if (M.GameScreen == 2) {
			M.play(mContext, R.drawable.bgsound);
			M.sound3Play(mContext, R.drawable.rain);
		}

	}

	/**
	 * The alpha test passes only texels with alpha above 0, so fully transparent sprite pixels are
	 * discarded. LEQUAL lets planes drawn at equal depth overwrite earlier ones.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0); // BG Color
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.0f);
	}

	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// glClearColor clamps each component to 0..1, so 255 acts as white. The colour is used
		// from the next frame's glClear onward, since this frame is already cleared.
		if (M.GameScreen == 0)
			gl.glClearColor(255.0f, 255.0f, 255.0f, 255.0f); // Splash Screen
																// Color

		gl.glLoadIdentity();

		root.draw(gl);

		// Caps the rate at about 20 frames per second: a frame that took 30 ms sleeps 20 ms more.
		// startTime is taken after the sleep, so the next dt starts there.
		endTime = System.currentTimeMillis();
		dt = endTime - startTime;
		if (dt < 50) {
			try {
				Thread.sleep(50 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();

		// After a slowdown, the background speed climbs back by 0.0005 per frame while it is below
		// INITSPEED.
		if (M.BGSPEED < M.INITSPEED)
			M.BGSPEED += 0.0005f;

		if (System.currentTimeMillis() >= time) {
			setFPS();
		}
		fps++;
	}

	/**
	 * Besides the frame count, each one-second tick raises BGSPEED by 0.0005 whatever its value,
	 * and resets SVX and PDCR.
	 */
	void setFPS() {
		M.BGSPEED += 0.0005f;
		M.SVX = 0.1f;
		M.PDCR = 0.01f;

		time = System.currentTimeMillis() + 1000;
		Cfps = fps;
		fps = 0;
	}

	/**
	 * Both matrices are identity, so drawing coordinates are clip space, running from -1 to 1 on
	 * both axes.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.d(getClass().getName(), "=---------------------------------onSurfaceChanged=---------------------------------");
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Sizes the plane from the image's pixel size over an 800x480 reference, so a 400x240 image
	 * becomes 0.5 by 0.5. Only the uploaded bitmap is stretched to power-of-two sides. If the
	 * asset fails to decode, the exception is swallowed and null is returned.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1, b.getWidth() / 800f,
					b.getHeight() / 480f);
			b = TwoPower(b);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Same sizing and power-of-two upload as add, but for a bitmap already in memory; it returns
	 * null on any exception.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;

		try {
			SP = new SimplePlane(1, 1, b.getWidth() / 800f,
					b.getHeight() / 480f);
			SP.loadBitmap(TwoPower(b));
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Returns null when the asset cannot be opened or decoded; callers must handle that.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap = null;
		InputStream istr = null;
		try {
			istr = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (Exception e) {

		}
		return bitmap;
	}

	/**
	 * A scale of -1 on x mirrors the image left to right; the zero rotation leaves it unchanged.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {
		Matrix matrix = new Matrix();
		matrix.postScale(-1, +1);
		matrix.postRotate(0);
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	/**
	 * ch.png is a vertical strip of ten frames. The loop walks rows bottom-up, so with a
	 * 1000-pixel-high sheet, row i = 9 (y = 900) lands in mTex_runR[0]. Each frame is mirrored,
	 * then rotated 90 degrees, which swaps its width and height.
	 */
	void loadHanuman() {
		mTex_runR = new SimplePlane[10];
		int h = mTex_runR.length;
		int k = 0;
		Bitmap b = LoadImgfromAsset("ch.png");

		for (int i = h - 1; i >= 0; i--) {
			Bitmap hanu = Bitmap.createBitmap(b, 0, b.getHeight() * i / h,
					b.getWidth(), b.getHeight() / h, null, true);
			hanu = FlipHorizontal(hanu);
			mTex_runR[k] = addBitmap(PTImg(hanu));
			k++;
		}
	}

	/**
	 * bird.png holds five equal columns, stored in order and unmirrored in mTex_CrowR; the sitting
	 * pose comes from its own image.
	 */
	void crow() {
		mTex_CrowR = new SimplePlane[5];
		mTex_CrowSit = add("b0.png");
		Bitmap b = LoadImgfromAsset("bird.png");
		for (int i = 0; i < mTex_CrowR.length; i++) {
			Bitmap crow = Bitmap.createBitmap(b, b.getWidth()
					/ mTex_CrowR.length * i, 0, b.getWidth() / mTex_CrowR.length,
					b.getHeight(), null, true);
			mTex_CrowR[i] = addBitmap(crow);
			crow = FlipHorizontal(crow);

		}
	}

	/**
	 * Rotates by 90 degrees, so the result's width is the source height and its height the source
	 * width.
	 */
	Bitmap PTImg(Bitmap bitmapOrg) {
		// 變形マトリックス
		Matrix matrix = new Matrix();
		// 圖片寬、高大小變形的比率
		matrix.postScale(1, 1);
		// 圖片旋轉角度 90°
		matrix.postRotate(90);
		// 創建经轉變後的新圖片
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	/**
	 * Stretches the bitmap to power-of-two sides, as OpenGL ES 1.x textures commonly require. For
	 * example, 300x200 becomes 512x256 with scale factors 1.7067 and 1.28. A null input returns
	 * null.
	 */
	Bitmap TwoPower(Bitmap bitmapOrg) {
		if (bitmapOrg == null) {
			return null;
		} else {
			// 得到圖片的寬，高
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();

			int newWidth = PT(width);
			int newHeight = PT(height);
			// 新しい幅・高さ
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// 變形マトリックス
			Matrix matrix = new Matrix();
			// 圖片寬、高大小變形的比率
			matrix.postScale(scaleWidth, scaleHeight);
			// 圖片旋轉角度 0°
			matrix.postRotate(0);

			// 創建经轉變後的新圖片
			return Bitmap.createBitmap(bitmapOrg, 0, 0, width,
					height, matrix, true);
		}
	}

	// Rounds up to the next power of two
	int PT(int x) {
		// Subtracting 1 keeps exact powers unchanged: 8 becomes 7, which fills to 7, and 8 is
		// returned. The OR-shifts by 1, 2, 4, 8 and 16 copy the top set bit into every lower bit,
		// so 5 becomes 4, fills to 7 and returns 8. An input of 0 gives n = -1, which stays -1,
		// and returns 0.
		int n = x - 1;
		for (int i = 1; i < 32; i <<= 1) {
			n = n | (n >> i);
		}
		return n + 1;
	}

	/**
	 * font_strip.png is split into 11 equal-width cells, indexed left to right from 0.
	 */
	void font() {
		int dn = 11;
		mTex_fonts = new SimplePlane[dn];
		Bitmap b = LoadImgfromAsset("font_strip.png");
		for (int i = 0; i < dn; i++) {
			mTex_fonts[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i / dn, 0,
					b.getWidth() / dn, b.getHeight(), null, true));
		}
	}

	/**
	 * Calls recycle on the loaded planes, one at a time and then through each sprite array.
	 */
	void destroy() {
		mTex_Splash.recycle();
		mTex_Back.recycle();
		mTex_Continue.recycle();
		mTex_Exit.recycle();
		mTex_Gameover.recycle();
		mTex_Help.recycle();
		mTex_Home.recycle();

		mTex_Off.recycle();
		mTex_Options.recycle();
		mTex_OptionsSrc.recycle();
		mTex_Pause.recycle();

		mTex_Run.recycle();
		mTex_Uibg.recycle();
		mTex_Helpbg.recycle();

		mTex_Sel.recycle();
		mTex_BGTex.recycle();
		mTex_BGTop.recycle();
		mTex_Box.recycle();
		mTex_Bomb.recycle();
		mTex_waterdrop.recycle();
		mTex_CrowSit.recycle();

		for (int i = 0; i < mTex_BG1.length; i++) {
			mTex_BG1[i].recycle();
		}
		for (int i = 0; i < mTex_BG2.length; i++) {
			mTex_BG2[i].recycle();
		}
		for (int i = 0; i < mTex_BG2.length; i++) {
			mTex_BG2[i].recycle();
		}
		for (int i = 0; i < mTex_base.length; i++) {
			mTex_base[i].recycle();
		}

		for (int i = 0; i < mTex_CrowR.length; i++) {
			mTex_CrowR[i].recycle();
		}
		for (int i = 0; i < mTex_Bricks.length; i++) {
			mTex_Bricks[i].recycle();
		}
		for (int i = 0; i < mTex_fonts.length; i++) {
			mTex_fonts[i].recycle();
		}
		for (int i = 0; i < mTex_Heli.length; i++) {
			mTex_Heli[i].recycle();
		}
		for (int i = 0; i < mTex_Police.length; i++) {
			mTex_Police[i].recycle();
		}
		for (int i = 0; i < mTex_BPart.length; i++) {
			mTex_BPart[i].recycle();
		}
		for (int i = 0; i < mTex_PauseBtn.length; i++) {
			mTex_PauseBtn[i].recycle();
		}
		for (int i = 0; i < mTex_Newscore.length; i++) {
			mTex_Newscore[i].recycle();
		}
	}

}
