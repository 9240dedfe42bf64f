/*
 * Drives a side-scrolling runner game and its menus from two entry points: draw, which renders the
 * current screen, and TouchEvent, which handles each MotionEvent. Both switch on the shared
 * integer M.GameScreen, and the touch handlers change that value, so a touch decides what the next
 * draw shows. Each draw on the play screen runs gameLogic once before drawing. gameLogic moves the
 * tiles, walls, helicopter drops, box, crows and background layers kept in the shared
 * GameRenderer. Menu handlers set mGR.mMenuSel on any touch to highlight a button, and act only on
 * ACTION_UP.
 */
package com.b2w.comm_Runner;

import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {
	/**
	 * Shared GameRenderer whose textures, entities, scores and menu selection every method here
	 * reads and writes; the constructor sets it once.
	 */
	GameRenderer		mGR = null;
	
	/**
	 * Centres of the two breakable walls. An x of -100 parks a wall off screen, and both walls
	 * drift left by M.BGSPEED each gameLogic step.
	 */
	float wallx,wallx2,wally = 10,wally2 = 10;
	/**
	 * True while a crow flock is out; it stops gameLogic from calling setCrow until every crow has
	 * climbed to y 1.1.
	 */
	boolean crowPlace;
	/**
	 * Running sum of -vy/4 during a jump. Tiles and background layers follow the jump only while
	 * it is at or below zero, and recycled tiles are lowered by it while it is negative.
	 */
	float currChange = 0;
	
	/**
	 * landsSinceGap counts tiles recycled since the last gap and sCont picks animation frames.
	 * mBrick1 and mBrick2 are the tile indexes the two walls follow, where mLands.length means a
	 * wall follows no tile.
	 */
	int landsSinceGap=0,sCont=1,mBrick1 = 20 ,mBrick2 = 20;
	boolean isPolice,sound = false;
	/**
	 * for_box is the tile the box landed on; raincounter times the rain cycle.
	 */
	int for_box,raincounter;
	
	public	Group(GameRenderer _GameRenderer)
	{
		mGR = _GameRenderer;
	}
	@Override
	public void draw(GL10 gl){

		switch (M.GameScreen){
		case 0: // logo
			mGR.mTex_Logo.draw(gl);
			// Logo counts calls, so starting from 0 the logo shows for 51 calls before the screen
			// changes, since the test fires when the count first passes 50.
			mGR.Logo++;
			if(mGR.Logo > 50)
			{
				M.GameScreen = 1;
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(getClass().getName(), "=================1==============="+M.GameScreen);
			}
			break;
		case 1: // menu
			DrawMenu(gl);
			break;
		case 4: // options
			DrawOption(gl); 
			break;
		case 6: // pause
			DrawPause(gl); 
			break;
		case 3: // game over
			DrawGameover(gl); 
			break;
		case 5: // help
			DrawHelp(gl); 
			break;
		case 7: // about us
			DrawAboutus(gl); 
			break;	
		// Screen 2 and any other unlisted value run one play step and draw it.
		default:
			DrawGamePlay(gl);
			break;
		}

	}

	public boolean TouchEvent(MotionEvent event) {

		switch (M.GameScreen) {
		case 1: // menu
			HandleMenu(event);
			break;
		case 4: // options
			HandleOption(event);
			break;
		case 5: // help
			HandleHelp(event);
			break;
		case 7: // about us
			HandleAboutus(event);
			break;
		// Screens 0, 2, 3 and 6 all reach HandleGame, whose own switch has no case for 0.
		default:
			HandleGame(event);
			break;
		}
		
		return true;
	}
	public void DrawMenu(GL10 gl)
	{
		mGR.mTex_Splash.draw(gl);
		mGR.mTex_Exit.drawPos(gl, -0.9f, 0.00f);
		mGR.mTex_Run.drawPos(gl, -0.9f, -0.46f);
		mGR.mTex_Options.drawPos(gl, -0.9f, -0.88f);
		// Only the highlighted button gets its second texture, drawn over the plain one at the
		// same spot.
		switch(mGR.mMenuSel){
		case 1:
			mGR.mTex_Exit1.drawPos(gl, -0.9f, 0.00f);
			break;
		case 2:
			mGR.mTex_Run1.drawPos(gl, -0.9f, -0.46f);
			break;
		case 3:
			mGR.mTex_Options1.drawPos(gl, -0.9f, -0.88f);
			break;
		}

	}
	/**
	 * Every event clears the selection and reruns all hit tests, so dragging off a button drops
	 * its highlight. If two areas overlap, the later test wins.
	 */
	boolean HandleMenu(MotionEvent event){
		mGR.mMenuSel = 0;
		// The touch is mapped from pixels into -1..1 view space, then tested as a point with
		// radius 0.05 against the button's half-size box.
		if(CircRectsOverlap(-0.9f, 0.0f, mGR.mTex_Exit.width()/2, mGR.mTex_Exit.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 1;
		}
		if(CircRectsOverlap(-0.9f, -0.47f, mGR.mTex_Run.width()/2, mGR.mTex_Run.height()/2,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 2;
		}
		if(CircRectsOverlap(-0.9f, -0.85f, mGR.mTex_Options.width()/2, mGR.mTex_Options.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 3;
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			switch(mGR.mMenuSel){
			case 1:
				// Exit writes 0 as the screen value and zeroes the logo counter before finishing
				// mStart.
				M.WriteSettings(mGR.mContext, "screen.dat", 0+"");
				mGR.Logo = 0;
				  Log.d(this.getClass().getName(),"===============2111================="+ M.GameScreen);
				mGR.mStart.finish();
				break;
			case 2:
				M.GameScreen = 2;
				// gameReset also sets the screen to 2 and clears the walls and renderer state
				// before the first play step.
				gameReset();
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(this.getClass().getName(), "===============2================="+ M.GameScreen);
				break;
			case 3:
				M.GameScreen = 4;
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(this.getClass().getName(), "================3================"+ M.GameScreen);
				break;
			}
			// Clearing after the release leaves no button highlighted on the next draw.
			mGR.mMenuSel = 0;
		}
		return true;
	}
	
	public void DrawOption(GL10 gl)
	{
		mGR.mTex_Uibg.draw(gl);
		mGR.mTex_OptionsSrc.draw(gl);
		mGR.mTex_Back.drawPos(gl, -0.65f, -0.45f);
		mGR.mTex_On.drawPos(gl, 0.65f, -0.45f);
		mGR.mTex_text01.drawPos(gl, -0.05f, 0.43f);
		mGR.mTex_Continue1.drawPos(gl, -0.05f, -0.05f);
		mGR.mTex_Continue1.drawPos(gl, -0.05f, -0.5f);
		mGR.mTex_Help.drawPos(gl, 0.01f, -0.5f);
		mGR.Help1.drawPos(gl, -0.3f, -0.45f);
		mGR.mTex_About.drawPos(gl, 0.05f, 0f);
		mGR.mTex_Abouticon1.drawPos(gl, -0.32f, 0f);
		switch(mGR.mMenuSel){
		case 1:
			mGR.mTex_Back1.drawPos(gl, -0.65f, -0.45f);
			break;
		case 2:
			mGR.mTex_Continue.drawPos(gl, -0.05f, -0.5f);
			mGR.mTex_Help1.drawPos(gl, 0.01f, -0.5f);
			mGR.Help.drawPos(gl, -0.3f, -0.45f);
			break;
		case 4:
			mGR.mTex_Continue.drawPos(gl, -0.05f, -0.05f);
			mGR.mTex_About1.drawPos(gl, 0.05f, 0f);
			mGR.mTex_Abouticon.drawPos(gl, -0.32f, 0f);
			break;
		}
		// The off texture is drawn over the on texture drawn above it, at the same spot.
		if(!M.soundOn){
			mGR.mTex_Off.drawPos(gl, 0.65f, -0.45f);
		}
		String strs = "" + mGR.mHScore;
		// dx is half the total width of the digits, so the number starts that far left of 0.05.
		// For example, 3 digits with a font width of 0.1 give dx 0.15 and a start at -0.10.
		float dx = strs.length() * (mGR.mTex_fonts[0].width() / 2);
		drawNumber(gl,mGR.mHScore, 0.05f - dx, 0.47F);
		
		
		
	}
	boolean HandleOption(MotionEvent event){
		mGR.mMenuSel = 0;
		if(CircRectsOverlap(-0.65f, -0.45f, mGR.mTex_Back.width()/2, mGR.mTex_Back.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 1;
		}
			if(CircRectsOverlap(-0.05f, -0.45f, mGR.mTex_Help.width()/2, mGR.mTex_Help.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 2;
		}
		if(CircRectsOverlap(0.65f, -0.45f, mGR.mTex_Off.width()/2, mGR.mTex_Off.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 3;
		}
		if(CircRectsOverlap(-0.05f, -0.0f, mGR.mTex_About.width()/2, mGR.mTex_About.height()/2, 
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
			mGR.mMenuSel = 4;
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			switch(mGR.mMenuSel){
			case 1:
				M.GameScreen = 1;
				break;
			case 2:
				M.GameScreen = 5;
				break;
			case 3:
				M.soundOn =!M.soundOn;
				break;
			case 4:
				M.GameScreen = 7;
				break;	
			}
			mGR.mMenuSel = 0;
			// Runs on every release, even when no button was hit, writing the current screen
			// number again.
			M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
			Log.d(this.getClass().getName(), "==============4=================="+ M.GameScreen);
		}
		return true;
	}
	public void DrawPause(GL10 gl)
	{
		mGR.mTex_Uibg.draw(gl);
		mGR.mTex_OptionsSrc.draw(gl);
		mGR.mTex_pauseTxt.drawPos(gl, 0f, 0.43f);
		mGR.mTex_Continue1.drawPos(gl, 0.00f, -0.00f);
		mGR.mTex_Continue3.drawPos(gl, -0.25f, 0.04f);
		mGR.mTex_Continue1.drawPos(gl, 0.00f, -0.44f);
		mGR.mTex_ContinueTxt1.drawPos(gl, 0.12f, 0.04f);
		mGR.mTex_HomeTxt.drawPos(gl, 0.12f, -0.38f);
		mGR.mTex_Home3.drawPos(gl, -0.25f, -0.38f);
		if(M.soundOn){
			mGR.mTex_On.drawPos(gl, 0.66f, 0.48f);
		}else{
			mGR.mTex_Off.drawPos(gl, 0.66f, 0.48f);
		}	
		
		switch(mGR.mMenuSel){
		case 1:
			mGR.mTex_Continue.drawPos(gl, 0.00f, -0.00f);
			mGR.mTex_ContinueTxt.drawPos(gl, 0.12f, 0.04f);
			mGR.mTex_Continue2.drawPos(gl, -0.25f, 0.04f);
			break;
		case 2:
			mGR.mTex_Continue.drawPos(gl, 0.00f, -0.44f);
			mGR.mTex_HomeTxt1.drawPos(gl, 0.12f, -0.38f);
			mGR.mTex_Home2.drawPos(gl, -0.25f, -0.38f);
			break;
		}
	}
	public void DrawGameover(GL10 gl)
	{
		mGR.mTex_Uibg.draw(gl);
		mGR.mTex_OptionsSrc.draw(gl);
		mGR.mTex_Back.drawPos(gl, -0.65f, -0.54f);
		mGR.mTex_GameoverTxt.drawPos(gl, 0f,0.43f );
		mGR.mTex_Scoreboard.drawPos(gl, -0f,0.03f );
		mGR.mTex_text.drawPos(gl, -0f,0.03f );
		mGR.mTex_text1.drawPos(gl, -0f,0.03f );
		mGR.mTex_Run.drawPos(gl, 0.65f, -0.54f);
		switch(mGR.mMenuSel){
		case 1:
			mGR.mTex_Back1.drawPos(gl, -0.65f, -0.54f);
			break;
		case 2:
			mGR.mTex_Run1.drawPos(gl, 0.65f, -0.54f);
			break;
		}
		 // A second scoreboard drawn lower holds the final score, centred the same way as the high
		 // score in DrawOption.
		 mGR.mTex_Scoreboard.drawPos(gl, 0.0f,-0.4f );
		 String strs = "" + mGR.mScore;
			float dx = strs.length() * (mGR.mTex_fonts[0].width() / 2);
			drawNumber(gl,mGR.mScore, -0.0f - dx, -0.4f);
	}
	public void DrawHelp(GL10 gl)
	{
		mGR.mTex_Uibg.draw(gl);
		mGR.mTex_Helpbg.draw(gl);
		mGR.HelpTxt.draw(gl);
	}
	boolean HandleHelp(MotionEvent event){

		// A release anywhere returns to the options screen.
		if(event.getAction() == MotionEvent.ACTION_UP){
			M.GameScreen = 4;
			M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
			
			Log.d(this.getClass().getName(), "===============5=================" + M.GameScreen);
		}
		
		return true;
	}
	public void DrawAboutus(GL10 gl)
	{
		mGR.mTex_Uibg.draw(gl);
		mGR.mTex_Helpbg.draw(gl);
		mGR.mTex_Abouttxt.draw(gl);
	}
	boolean HandleAboutus(MotionEvent event){

		if(event.getAction() == MotionEvent.ACTION_UP){
			M.GameScreen = 4;
			M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
			
			Log.d(this.getClass().getName(), "===============5=================" + M.GameScreen);
		}
		
		return true;
	}
	
	/**
	 * GameOver only changes the screen, so the rest of this step still runs after it and the frame
	 * is still drawn.
	 */
	void gameLogic(){
		wallx -= M.BGSPEED;
		wallx2 -= M.BGSPEED;
		// Dropping below y -0.5 ends the game.
		if(mGR.mPlayer.y < -0.5f){
			GameOver();
		}
		// At y 0.90 or above the player is held at 0.89 instead of moving, which caps the jump
		// height.
		if(mGR.mPlayer.y<0.90f)
			mGR.mPlayer.y += mGR.mPlayer.vy;
		else
			mGR.mPlayer.y = 0.89f;
			
		
		// vy drops by M.PDCR each step. Once it reaches -0.2 or lower, the next step sets it to 0
		// and it starts dropping again.
		if(mGR.mPlayer.vy > -0.2f)
			mGR.mPlayer.vy -= M.PDCR;
		else
			mGR.mPlayer.vy = 0;
		System.out.println("mGR.mBox.x%%%%%%% %                "+mGR.mBox.x+"mGR.mPolice.x%%%%%%%%@@@@@@@@@@@@@      "+mGR.mPolice.x);
		// While the player is airborne, tiles move down by vy/2, the near layer by vy/3 and the
		// far layer by vy/12, so the view follows the jump with parallax; for vy 0.08 that is
		// 0.04, about 0.027 and about 0.0067. The BGLand2 loop also indexes BGLand1, so the two
		// arrays need the same length.
		if(mGR.mPlayer.Onair){
			currChange -= mGR.mPlayer.vy/4;
			for (int i = 0; i < mGR.mLands.length; i++) {
				if(currChange<=0)
					mGR.mLands[i].y -= mGR.mPlayer.vy/2;
			}
			for (int i = 0; i < mGR.BGLand2.length; i++) {
				if(currChange<=0){
					mGR.BGLand2[i].y -= mGR.mPlayer.vy/3;
					mGR.BGLand1[i].y -= (mGR.mPlayer.vy/12);
				}
			}
		}
		//----------------Bricks Collision---------------
		if(CircRectsOverlap(wallx, wally, mGR.mTex_Bricks[4].width(), mGR.mTex_Bricks[4].height(), 
				mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_runR[0].height()/2)){
			// Debris pieces stack upward from the wall's lower half, piece i at wally - h/2 +
			// 0.01*(i+1). Each gets vx up to 0.1 and a vy whose sign follows the sign of a random
			// int.
			float counter = -mGR.mTex_Bricks[4].height() / 2;
			for (int i = 0; i < mGR.mBricks.length; i++) {
				counter += 0.01f;
				mGR.mBricks[i].x = wallx;
				mGR.mBricks[i].y = wally+counter;
				mGR.mBricks[i].vx = mGR.mRand.nextFloat()/10;
				if(mGR.mRand.nextInt() > 0){
					mGR.mBricks[i].vy = mGR.mRand.nextFloat()/10.0f;
				}else{
					mGR.mBricks[i].vy = -mGR.mRand.nextFloat()/10.0f;
				}
				mGR.mBricks[i].imgNo = Math.abs(mGR.mRand.nextInt())%4;
			}
			// Parking the wall at -100 and setting mBrick1 to mLands.length stops the tracking at
			// the end of gameLogic from pulling the wall back onto its tile. Setting
			// mBricksCounter to 0 restarts the debris timer.
			wallx = -100;
			mBrick1 = mGR.mLands.length;
			mGR.mBricksCounter = 0; 
			M.sound1(mGR.mContext, R.drawable.wallbreak);
		}
		if(CircRectsOverlap(wallx2, wally2, mGR.mTex_Bricks[4].width(), mGR.mTex_Bricks[4].height(), 
				mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_runR[0].height()/2)){
			float counter = -mGR.mTex_Bricks[4].height() / 2;
			for (int i = 0; i < mGR.mBricks.length; i++) {
				counter += 0.01f;
				mGR.mBricks[i].x = wallx2;
				mGR.mBricks[i].y = wally2+counter;
				mGR.mBricks[i].vx = mGR.mRand.nextFloat()/10;
				if(mGR.mRand.nextInt() > 0){
					mGR.mBricks[i].vy = mGR.mRand.nextFloat()/10.0f;
				}else{
					mGR.mBricks[i].vy = -mGR.mRand.nextFloat()/10.0f;
				}
				mGR.mBricks[i].imgNo = Math.abs(mGR.mRand.nextInt())%4;
			}
			wallx2 = -100;
			mBrick2 = mGR.mLands.length;
			mGR.mBricksCounter = 0;
			M.sound1(mGR.mContext, R.drawable.wallbreak);
		}
		mGR.mBricksCounter++;
		// Debris moves only while mBricksCounter < 50, which is 49 frames after a wall breaks. The
		// draw loop uses the same limit.
		for (int i = 0; i < mGR.mBricks.length&&mGR.mBricksCounter<50; i++) {
			mGR.mBricks[i].x -= M.BGSPEED;
			mGR.mBricks[i].x += mGR.mBricks[i].vx;
			mGR.mBricks[i].y += mGR.mBricks[i].vy;
			mGR.mBricks[i].imgNo++;
			mGR.mBricks[i].imgNo %= 4;
			
		}
		//--------------------------Police Logic---------------------------
		mGR.mHeliCop.x += mGR.mHeliCop.vx;
		// Past x 4.0 the helicopter wraps to -4.0 and picks again whether it carries police.
		// Setting base to 0 arms one drop for the new pass.
		if(mGR.mHeliCop.x > 4.0f)
		{
			isPolice =  mGR.mRand.nextBoolean();
			mGR.mHeliCop.x = -4.0f;
			mGR.mHeliCop.base = 0;
		}
		// The helicopter sound plays only while a police helicopter is between x -1.1 and 1.1.
		if(mGR.mHeliCop.x > -1.1 && mGR.mHeliCop.x<1.1&& isPolice){
			
			M.sound2(mGR.mContext, R.drawable.helicopter);
			
		}
		// Past x 0.8 the helicopter drops either the police at its own height or a box from y 1.0.
		// Incrementing base limits this to one drop per pass.
		if(mGR.mHeliCop.x > 0.8f && mGR.mHeliCop.base == 0){
			if(isPolice)
				mGR.mPolice.set(mGR.mHeliCop.x, mGR.mHeliCop.y, 0, 0.01f, 0, -1);
			else
				mGR.mBox.set(mGR.mHeliCop.x, 1.0f, 0, -0.1f, 0, 0);
			mGR.mHeliCop.base++;
		}
		// While base is -1 the police falls, moving down by vy and adding 0.25 to vy each step.
		// Any other base pins it to the top of that tile.
		if(mGR.mPolice.base != -1){
			mGR.mPolice.y = mGR.mLands[mGR.mPolice.base].y+mGR.mTex_Police[0].height()/2+0.005f;
		}else{
			mGR.mPolice.y -= mGR.mPolice.vy;//falling
			mGR.mPolice.vy += 0.25f;
		}
		mGR.mPolice.x-= mGR.mPolice.vx;
		// Quarter sizes and a quarter-height radius make the police hit area smaller than its
		// picture.
		if(CircRectsOverlap(mGR.mPolice.x, mGR.mPolice.y, mGR.mTex_Police[0].width() /4 , mGR.mTex_Police[0].height() /4 , 
				mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_runR[0].height() /4)){
			GameOver();
		}
			// Each tile is tested as the band from its y down to y - h/2 across its full width,
			// where h is the tile texture height.
			for (int i = 0; i < mGR.mLands.length; i++) {
			//check for police
				if (CircRectsOverlap(
						mGR.mLands[i].x,
						mGR.mLands[i].y - mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4,
								mGR.mTex_base[mGR.mLands[i].bgNo].width() / 2,
								mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4, 
								mGR.mPolice.x,
								mGR.mPolice.y, 
								mGR.mTex_Police[0].width() / 3)) {

					// Touching a tile gives the police that tile's index, so the base check above
					// then keeps it standing on the tile.
					mGR.mPolice.set(mGR.mPolice.x, mGR.mLands[i].y
							+ mGR.mTex_Police[0].height() / 2 + 0.001f,
							M.BGSPEED, 0, 1, i);

				}
			//------check for box-------
			if (CircRectsOverlap(
					mGR.mLands[i].x,
					mGR.mLands[i].y - mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4,
							mGR.mTex_base[mGR.mLands[i].bgNo].width() / 2,
							mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4, 
							mGR.mBox.x,
							mGR.mBox.y, 
							mGR.mTex_Box.height() / 4)) {
				// for_box records the landing tile for the pinning in the box section. Landing
				// also plays a sound and scatters every particle from the box, each velocity part
				// between -0.1 and 0.1.
				if(mGR.mBox.imgNo==0){
					for_box = i;
					mGR.mBox.set(mGR.mBox.x, mGR.mLands[for_box].y
						+ mGR.mTex_Box.height() / 2 + 0.001f,
							M.BGSPEED, 0, 1, 0);
					
					M.sound4(mGR.mContext, R.drawable.rockfalling);
					for (int j = 0; j < mGR.mParticle.length; j++) {
						float _vx = mGR.mRand.nextFloat()*(mGR.mRand.nextBoolean()?-0.1f:0.1f);
						float _vy = mGR.mRand.nextFloat()*(mGR.mRand.nextBoolean()?-0.1f:0.1f);
						mGR.mParticle[j].set(mGR.mBox.x, mGR.mBox.y, _vx,_vy,Math.abs(mGR.mRand.nextInt()%mGR.mTex_BPart.length), 0);
					}
				}

			}
			//------recreate background lands-------
			if(mGR.mLands[i].x<-3){
				// A tile past x -3 is moved to the right of the tile before it in the array, with
				// index 0 taking the last tile as its neighbour. Centres sit half of each width
				// apart, so with the previous tile at x 1.0 and widths 0.8 and 0.6, the new x is
				// 1.7.
				int bg = Math.abs(mGR.mRand.nextInt()%mGR.mTex_base.length);
				mGR.mLands[i].bgNo = bg;
				landsSinceGap++;
				if(i>0)
					mGR.mLands[i].x = mGR.mLands[i-1].x+(mGR.mTex_base[mGR.mLands[i-1].bgNo].width()+mGR.mTex_base[mGR.mLands[i].bgNo].width())/2;
				else
					mGR.mLands[i].x = mGR.mLands[mGR.mLands.length-1].x+(mGR.mTex_base[mGR.mLands[mGR.mLands.length-1].bgNo].width()+mGR.mTex_base[mGR.mLands[i].bgNo].width())/2;
				
				// Recycled tiles rest with their bottom edge at -1, lowered further by currChange
				// while it is negative.
				if(currChange>=0)
					mGR.mLands[i].y = -1 +mGR.mTex_base[mGR.mLands[i].bgNo].height()/2 ;
				else
					mGR.mLands[i].y = currChange-1 +mGR.mTex_base[mGR.mLands[i].bgNo].height()/2 ;
				
				// Every fourth recycled tile opens a gap. The first gap while mGR.Start is 0 is
				// 0.3 wide; later gaps are 0.3 plus a random float. The gap tile may also get a
				// crow flock.
				if(landsSinceGap>3){
					if(mGR.Start!=0)
						mGR.mLands[i].x += mGR.mRand.nextFloat()+0.3f;
					else
					{
						mGR.mLands[i].x += 0.3f; 
						mGR.Start++;
					}
					landsSinceGap=0;
					if(!crowPlace){
						setCrow(mGR.mLands[i].x + mGR.mTex_base[0].width(), mGR.mLands[i].y,i);
					}
				}
				else{
					// Tiles between gaps copy the bgNo and y of the tile before them, so each run
					// between gaps is level and of one kind.
					int bgno = mGR.mLands[i>0?i-1:mGR.mLands.length-1].bgNo;
					mGR.mLands[i].bgNo = bgno;
					mGR.mLands[i].y = (i>0?mGR.mLands[i-1].y:mGR.mLands[mGR.mLands.length-1].y);
				}
				// A gap tile with bgNo above 8 gets the first wall near its left edge. The third
				// tile after a gap, if its bgNo is above 8, gets the second wall near its right
				// edge.
				if(landsSinceGap == 0 && mGR.mLands[i].bgNo > 8){
					wallx = mGR.mLands[i].x - mGR.mTex_base[0].width() / 2+mGR.mTex_Bricks[4].width()/2;
					wally = mGR.mLands[i].y + mGR.mTex_Bricks[4].height() / 2;
					mBrick1 = i;
				}
				if(landsSinceGap == 3 && mGR.mLands[i].bgNo > 8){
					wallx2 = mGR.mLands[i].x + mGR.mTex_base[0].width()*0.5f-mGR.mTex_Bricks[4].width()/2;
					wally2 = mGR.mLands[i].y + mGR.mTex_Bricks[4].height() / 2;
					mBrick2 = i;
				}
			}
		}
			
		// landNo ends up as the index of a tile under the player, with one player width of margin
		// on each side, or -1 if there is none.
		mGR.mPlayer.landNo = -1;
		// Tiles move left here, after recycling. When a tile touches the player, the game ends if
		// the player's y plus a quarter of the runner height is below the tile's y; otherwise the
		// player is put on top of the tile and the jump ends.
		for (int i = 0; i < mGR.mLands.length; i++) {
			mGR.mLands[i].x -= M.BGSPEED;
			//check for player
		if(CircRectsOverlap(mGR.mLands[i].x,
							mGR.mLands[i].y - mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4,
							mGR.mTex_base[mGR.mLands[i].bgNo].width() / 2,
							mGR.mTex_base[mGR.mLands[i].bgNo].height() / 4, 
							mGR.mPlayer.x, 
							mGR.mPlayer.y, mGR.mTex_runR[0].height() / 2)) {
				if (mGR.mPlayer.y + mGR.mTex_runR[0].height() / 4 < mGR.mLands[i].y) {
					GameOver();
				}
				mGR.mPlayer.set(mGR.mPlayer.x, mGR.mLands[i].y
					+ mGR.mTex_runR[0].height() / 2 - 0.001f, 0);
				mGR.mPlayer.Onair = false;
				M.sound5(mGR.mContext, R.drawable.run);
			}
			
			if (mGR.mLands[i].x-mGR.mTex_base[mGR.mLands[i].bgNo].width()/2 < mGR.mPlayer.x
					+ mGR.mTex_runR[0].width()
					&& mGR.mLands[i].x+mGR.mTex_base[mGR.mLands[i].bgNo].width()/2 > mGR.mPlayer.x
							- mGR.mTex_runR[0].width()) {
				mGR.mPlayer.landNo = i;
			}
		}
		// Standing with no tile underneath starts a fall at vy -0.1.
		if (mGR.mPlayer.landNo == -1 && !mGR.mPlayer.Onair) {
			mGR.mPlayer.vy = -0.1f;
		}    
		//---------------BACKGROUND ANIMATION-------
		for (int i = 0; i < mGR.BGLand1.length; i++) {
			// Each layer element is recycled once it passes twice its first texture width to the
			// left, and is placed one width after the previous element. The far layer moves at
			// BGSPEED/8 and the near layer at BGSPEED/4.
			if (mGR.BGLand1[i].x < -mGR.mTex_BG1[0].width() * 2) {
				if (i > 0)
					mGR.BGLand1[i].x = mGR.BGLand1[i - 1].x
							+ mGR.mTex_BG1[0].width();
				else
					mGR.BGLand1[i].x = mGR.BGLand1[mGR.BGLand1.length - 1].x
							+ mGR.mTex_BG1[0].width();
				mGR.BGLand1[i].set(mGR.BGLand1[i].x, 0.3f, Math.abs(mGR.mRand
							.nextInt() % mGR.mTex_BG1.length));

			}
			mGR.BGLand1[i].x -=  (M.BGSPEED / 8);
			if (mGR.BGLand2[i].x < -mGR.mTex_BG2[0].width() * 2) {
				if (i > 0)
					mGR.BGLand2[i].x = mGR.BGLand2[i - 1].x
							+ mGR.mTex_BG2[0].width();
				else
					mGR.BGLand2[i].x = mGR.BGLand2[mGR.BGLand2.length - 1].x
							+ mGR.mTex_BG2[0].width();
				 mGR.BGLand2[i].set(mGR.BGLand2[i].x, 0f, Math.abs(mGR.mRand
							.nextInt() % mGR.mTex_BG2.length));
				
			}
			mGR.BGLand2[i].x -= (M.BGSPEED / 4);
			
			
		}

		//--------------------BOX-----------------------
		mGR.mBox.x -= mGR.mBox.vx;
		mGR.mBox.y += mGR.mBox.vy;
		// While imgNo is 2, vy is held at -0.1, so the box sinks 0.1 per step.
		if(mGR.mBox.imgNo == 2)
			mGR.mBox.vy = -0.1f;
		// While the player is airborne, a box with imgNo 1 is held on tile for_box, whose y moves
		// with the jump.
		if(mGR.mPlayer.Onair && mGR.mBox.imgNo == 1){
			mGR.mBox.y = mGR.mLands[for_box].y + mGR.mTex_Box.height()/2;
		}
		//----------------Particle-----------------
		for (int i = 0; i < mGR.mParticle.length && mGR.mBox.base<20; i++) {
			mGR.mParticle[i].imgNo++;
			mGR.mParticle[i].x += mGR.mParticle[i].vx;
			mGR.mParticle[i].y += mGR.mParticle[i].vy;
		}
		// mBox.base counts steps since the last particle burst. Particles move while it is below
		// 20 and are drawn while it is below 30.
		mGR.mBox.base++;
		// Touching a box with imgNo 1 halves M.BGSPEED, so 0.02 becomes 0.01, and each further hit
		// halves it again.
		if(CircRectsOverlap(mGR.mBox.x, mGR.mBox.y, mGR.mTex_Box.width()/2, mGR.mTex_Box.height()/2, 
				mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_runR[0].height()/2) && mGR.mBox.imgNo == 1){
			mGR.mBox.set(mGR.mBox.x, mGR.mBox.y, 0, 0.3f, 2, 50);
			M.BGSPEED /= 2;
		}
		// Each wall follows its tile every step: the first sits at the tile's left edge, the
		// second past the right edge by 0.6 brick widths.
		if(mBrick1 < mGR.mLands.length){
			wallx = mGR.mLands[mBrick1].x-mGR.mTex_base[0].width()/2;
			wally = mGR.mLands[mBrick1].y + mGR.mTex_Bricks[4].height()/2;
		}
		if(mBrick2 < mGR.mLands.length){
			wallx2 = mGR.mLands[mBrick2].x+mGR.mTex_base[0].width()/2+(mGR.mTex_Bricks[4].width()*0.6f);
			wally2 = mGR.mLands[mBrick2].y + mGR.mTex_Bricks[4].height()/2;
		}
	}
	/**
	 * Can run more than once in one step, since gameLogic tests several deaths. The high score is
	 * written even when it only equals the score.
	 */
	void GameOver(){
		M.GameScreen = 3;
		M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
		Log.d(getClass().getName(), "===============6=================" + M.GameScreen);
		 M.loopStop();
		if(mGR.mHScore <= mGR.mScore){
			mGR.mHScore = mGR.mScore;
			M.WriteSettings(mGR.mContext, "score.dat", mGR.mHScore+"");
		}
		
	}

	void DrawGamePlay(GL10 gl) {
		// The score rises by one per play step. gameLogic runs before drawing, so the frame shows
		// the updated state.
		mGR.mScore++;
		sCont++;
		gameLogic();
		// Drawing goes back to front: sky, far layer, near layer, tiles, then the sprites.
		mGR.mTex_BGTex.draw(gl);
	
		for (int i = 0; i < mGR.BGLand1.length; i++) {
			mGR.mTex_BG1[mGR.BGLand1[i].bgNo].drawPos(gl, mGR.BGLand1[i].x, mGR.BGLand1[i].y);
		}
		for (int i = 0; i < mGR.BGLand2.length; i++) {
			mGR.mTex_BG2[mGR.BGLand2[i].bgNo].drawPos(gl, mGR.BGLand2[i].x, mGR.BGLand2[i].y);
		}
		/* Base BG */
		for (int i = 0; i < mGR.mLands.length; i++) {
			mGR.mTex_base[mGR.mLands[i].bgNo].drawPos(gl, mGR.mLands[i].x, mGR.mLands[i].y);
		}
		if(crowPlace){
			// The flock stays active until every crow's y reaches 1.1.
			boolean allgone = true;
			for (int i = 0; i < mGR.mCrow.length; i++) {
				if(mGR.mCrow[i].y < 1.1 )
					allgone = false;			
				mGR.mCrow[i].x -= M.BGSPEED;
				// Crows right of x 1.56 are not drawn. Between -0.46 and 1.56 they sit on their
				// tile; left of -0.46 they animate and move by their own vx and vy.
				if(mGR.mCrow[i].x>1.56f ){
					// not yet on screen
				}else if(mGR.mCrow[i].x>-0.46f )
				{
					mGR.mTex_CrowSit.drawPos(gl, mGR.mCrow[i].x, mGR.mLands[mGR.mCrow[i].base].y);
				}else{
					mGR.mCrow[i].imgNo++;
					mGR.mTex_CrowR[mGR.mCrow[i].imgNo % mGR.mTex_CrowR.length].drawPos(gl, mGR.mCrow[i].x, mGR.mCrow[i].y);
					mGR.mCrow[i].x += mGR.mCrow[i].vx;
					mGR.mCrow[i].y += mGR.mCrow[i].vy;
				}
			}
			if(allgone)
				crowPlace = false;
		}
		/* Runner */
		mGR.mTex_runR[sCont % mGR.mTex_runR.length].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
		mGR.mTex_Bricks[4].drawPos(gl, wallx, wally);
		mGR.mTex_Bricks[4].drawPos(gl, wallx2, wally2);
		
		// Debris is drawn under the same 50-step limit as its movement, and only between x -1.2
		// and 1.2.
		for (int i = 0; i < mGR.mBricks.length&&mGR.mBricksCounter<50 ; i++) {
			if(mGR.mBricks[i].x > -1.2f&&mGR.mBricks[i].x < 1.2f)
				mGR.mTex_Bricks[mGR.mBricks[i].imgNo].drawPos(gl, mGR.mBricks[i].x, mGR.mBricks[i].y);
		}
		
		
		/* Draw Police */
		mGR.mTex_Police[mGR.mPolice.imgNo].drawPos(gl, mGR.mPolice.x, mGR.mPolice.y);
		// imgNo 1 is shown for one frame, then switches to 2.
		if(mGR.mPolice.imgNo ==1)
				mGR.mPolice.imgNo = 2;
		/* Draw Box */
		mGR.mTex_Box.drawPos(gl, mGR.mBox.x, mGR.mBox.y);
		mGR.mTex_Bomb.drawPos(gl, mGR.mBox.x+1, mGR.mBox.y+2);
		for (int i = 0; i < mGR.mParticle.length && mGR.mBox.base<30 ; i++) {
			mGR.mTex_BPart[mGR.mParticle[i].imgNo%mGR.mTex_BPart.length].drawPos(gl, mGR.mParticle[i].x, mGR.mParticle[i].y);
		}
		/* Draw Helicopter */
		if(isPolice)
			mGR.mTex_Heli[sCont % mGR.mTex_Heli.length].drawPos(gl, mGR.mHeliCop.x, mGR.mHeliCop.y);
		
		
		// Rain runs on a 2001-step cycle. The sound starts when the counter wraps, and drops show
		// at random spots in x -0.2..0.3 and y 0..0.5 while the count is below 500. The sound
		// pauses at 500, and the counter is not reset between games.
		raincounter++;
		if(raincounter>2000){
			raincounter = 0;
			M.sound3Play(mGR.mContext, R.drawable.rain);
		}if(raincounter <500)
			mGR.mTex_waterdrop.drawPos(gl, mGR.mRand.nextFloat()/2-0.2f, mGR.mRand.nextFloat()/2);
		if(raincounter==500){
			M.sound3Pause();
		}
		// While the score is above the high score, the high score follows it. When mIsNewScore is
		// 50, setting it to 0 fires a particle burst from the centre and shows a 30-step banner;
		// it stops counting at 30 here and never returns to 50 in these methods.
		if(mGR.mScore > mGR.mHScore){
			mGR.mHScore = mGR.mScore; 
			if(mGR.mIsNewScore==50){
				mGR.mIsNewScore =	0;
				mGR.mBox.base=0;
			for (int i = 0; i < mGR.mParticle.length; i++) {
				float _vx = mGR.mRand.nextFloat()*(mGR.mRand.nextBoolean()?-0.1f:0.1f);
				float _vy = mGR.mRand.nextFloat()*(mGR.mRand.nextBoolean()?-0.1f:0.1f);
				mGR.mParticle[i].set(0, 0, _vx,_vy,Math.abs(mGR.mRand.nextInt()%mGR.mTex_BPart.length), 0);
			}
			}
			
			
			
		}
		if(mGR.mIsNewScore<30){
			mGR.mTex_Newscore[sCont%mGR.mTex_Newscore.length].draw(gl);
			mGR.mIsNewScore++;
		}
		// The pause button texture follows mMenuSel, which HandleGame sets to 1 while the button
		// is touched.
		mGR.mTex_PauseBtn[mGR.mMenuSel%mGR.mTex_PauseBtn.length].drawPos(gl, 0.85f, 0.85f);
		drawNumber(gl, mGR.mScore, 0.0f,0.0f);
	}
	
	/**
	 * The rectangle is given by its centre and half sizes, and RectDX/2 + RectX gives the centre
	 * back. So the test is |cx - CRX| <= CRDX + r and |cy - CRY| <= CRDY + r, a box grown by the
	 * radius, which also counts corners as hits. With CRX 0, CRDX 0.2 and r 0.05, cx 0.25 overlaps
	 * and cx 0.26 does not.
	 */
	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY, float centerX, float centerY, float radius) {
		 float RectX = CRX-CRDX;
		 float RectY = CRY-CRDY;
		 float RectDX = CRDX*2;
		 float RectDY = CRDY*2;
		
		
		if (Math.abs(centerX - (RectDX / 2 + RectX)) <= RectDX/2 + radius
				&& Math.abs(centerY - (RectDY / 2 + RectY)) <= RectDY / 2
						+ radius) {
			return true;

		}
		return false;
	}
	
	/**
	 * Maps pixel x to -1..1: 0 gives -1, half the width gives 0 and the full width gives 1.
	 */
	float screen2worldX(float a)
	{
		return (a/M.ScreenWidth-0.5f)*2.0f;
	}
	/**
	 * Same as x but flipped, because pixel y grows downward: 0 gives 1 and the full height gives
	 * -1.
	 */
	float screen2worldY(float a)
	{
		return (a/M.ScreenHeight-0.5f)*-2.0f;
	}
	
	boolean HandleGame(MotionEvent event){
		mGR.mMenuSel = 0;
		switch(M.GameScreen)
		{
		case 2: // gameplay
			if(CircRectsOverlap(0.85f, 0.85f, mGR.mTex_PauseBtn[0].width()/2, mGR.mTex_PauseBtn[0].height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 1;
			}
		if(event.getAction() == MotionEvent.ACTION_UP){
			if(mGR.mMenuSel == 1){
				M.GameScreen = 6;
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(this.getClass().getName(), "=================7==============="+ M.GameScreen);
				// Pausing stops the loop sound; choosing Continue on the pause screen starts the
				// background sound again.
				M.loopStop();
				mGR.mMenuSel = 0;
			}
		}
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// A jump needs a press away from the pause button, the player standing, and a tile
			// underneath.
			if(mGR.mMenuSel != 1 && !mGR.mPlayer.Onair && mGR.mPlayer.landNo > -1){
				// Tiles first go back to their resting height, which undoes the view shift from
				// the last jump.
				for (int i = 0; i < mGR.mLands.length; i++) 
					mGR.mLands[i].y = -1 +mGR.mTex_base[mGR.mLands[i].bgNo].height()/2 ;
				
				for (int i = 0; i < mGR.mLands.length; i++) {
					//check for player
				if(CircRectsOverlap(mGR.mLands[i].x,
							mGR.mLands[i].y,
							mGR.mTex_base[mGR.mLands[i].bgNo].width()/2,
							mGR.mTex_base[mGR.mLands[i].bgNo].height()/2, 
							mGR.mPlayer.x, 
							mGR.mPlayer.y,mGR.mTex_runR[0].height()/2)) {
						
						mGR.mPlayer.set(mGR.mPlayer.x,mGR.mPlayer.y,0);
						mGR.mPlayer.vy = 0f;
						mGR.mPlayer.Onair =false;
					}
				}
					// Whatever the loop above set, the player leaves airborne with vy M.SVX, 0.2
					// higher, and currChange at 0 so the view follow in gameLogic starts over.
					mGR.mPlayer.Onair = true;
					mGR.mPlayer.vy = M.SVX;
					mGR.mPlayer.y+=0.2f;
					currChange = 0; 
					
			}
		
			mGR.mMenuSel = 0;
			
		}
		
			break;
		case 3: // game over
			if(CircRectsOverlap(-0.65f, -0.54f, mGR.mTex_Back.width()/2, mGR.mTex_Back.height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 1;
			}
			if(CircRectsOverlap(0.65f, -0.54f, mGR.mTex_Run.width()/2, mGR.mTex_Run.height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 2;
			}
			if(event.getAction() == MotionEvent.ACTION_UP){
				// Back goes to the menu; Run starts a new game through gameReset.
				switch(mGR.mMenuSel){
				case 1:
					M.GameScreen = 1;
					break;
				case 2:
					M.GameScreen = 2;
					gameReset();
					break;
				}
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(this.getClass().getName(), "================9================"+ M.GameScreen);
				mGR.mMenuSel = 0;
			}
			break;
			case 6: // pause
			if(CircRectsOverlap(0.0f, -0.0f, mGR.mTex_ContinueTxt.width()/2, mGR.mTex_ContinueTxt.height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 1;
			}
			if(CircRectsOverlap(0.0f, -0.38f, mGR.mTex_HomeTxt.width()/2, mGR.mTex_Home.height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 2;
			}
			if(CircRectsOverlap(0.66f, 0.48f, mGR.mTex_Sound[0].width()/2, mGR.mTex_Sound[0].height()/2, 
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)){
				mGR.mMenuSel = 3;
			}
			if(event.getAction() == MotionEvent.ACTION_UP){
				switch(mGR.mMenuSel){
				case 1:
					M.GameScreen = 2;
					M.play(mGR.mContext, R.drawable.bgsound);
					break;
				case 2:
					M.GameScreen = 1;
					break;
				case 3:
					M.soundOn =!M.soundOn;
					break;
				}
				
				M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
				Log.d(this.getClass().getName(), "===============8=================" + M.GameScreen);
				mGR.mMenuSel = 0;
				
			}
			break;
		}
		return true;
	}
	/**
	 * Runs only when nextBoolean returns false. It then spreads every crow within 1 of _x on tile
	 * base, caps vx at 0.9 of M.BGSPEED whenever it would exceed that speed, and marks the flock
	 * active.
	 */
	void setCrow(float _x,float y,int base){
		if(!mGR.mRand.nextBoolean()){
			crowPlace = true;
		for (int i = 0; i < mGR.mCrow.length; i++) {
			float x = mGR.mRand.nextFloat() * (mGR.mRand.nextBoolean() ? -1.0f: 1.0f);
			float _vx = mGR.mRand.nextFloat()*M.SVX;
			if(_vx > M.BGSPEED)
				_vx = M.BGSPEED * 0.9f;
			mGR.mCrow[i].set(x + _x, y,_vx, 0.1f,Math.abs(mGR.mRand.nextInt()%3),base);
		}
	}
}
	/**
	 * Draws the decimal digits left to right, one font width apart. For example, 123 uses font
	 * indexes 1, 2 and 3 at x, x+dx and x+2dx.
	 */
	void drawNumber(GL10 gl, int no, float x, float y) {
		float dx = mGR.mTex_fonts[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			char ch = strs.charAt(i);
			int k = ch - 48; // Ascii Value of 0 = 48
			mGR.mTex_fonts[k].drawPos(gl, x + (i * dx), y);
		}

	}
	/**
	 * The walls are parked and detached from their tiles before mGR.reset runs, and the screen is
	 * set to play.
	 */
	void gameReset(){
		wallx2=-100;
		wallx=-100;
		mBrick1 = mBrick2 = mGR.mLands.length;
		
		 M.GameScreen = 2;
		 mGR.reset();
		M.WriteSettings(mGR.mContext, "screen.dat", M.GameScreen+"");
		Log.d(this.getClass().getName(), "===============10================="+ M.GameScreen);
	}
}
