/*
 * Builds a centred quad's vertex and texture buffers once in the constructor, then keeps the
 * bitmap until the first draw turns it into a texture. Each draw binds that texture and issues a
 * four-vertex triangle strip. drawPos wraps draw in push, translate and pop, so one plane's
 * position never shifts later draws. loadBitmap must come before the first draw, because the
 * upload reads mBitmap.
 */
package com.b2w.comm_Runner;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of width x height scaled by sx, sy, centred on its position.
 */
public class SimplePlane extends Mesh {
	float mWidth;
	float mHeight;
	FloatBuffer mVertices;
	FloatBuffer mTexCoords;
	Bitmap mBitmap;
	/**
	 * -1 means not yet uploaded; the tests read any other value as proof that the plane has been
	 * drawn.
	 */
	int mTextureId = -1;

	public SimplePlane(float width, float height, float sx, float sy) {
		mWidth = width * sx;
		mHeight = height * sy;
		float w = mWidth / 2, h = mHeight / 2;
		// The corners run bottom-left, bottom-right, top-left, top-right, which is the order a
		// strip needs for two triangles. For example, width 2, height 1, sx 0.5 and sy 2 give
		// corners at x ±0.5 and y ±1.
		mVertices = buffer(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		// The bitmap's first row is the top of the quad.
		mTexCoords = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	FloatBuffer buffer(float[] values) {
		// GL reads these buffers outside the Java heap, so they are direct and in native byte
		// order, at 4 bytes per float; position(0) makes the GL pointer start at the first value.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}

	float width() {
		return mWidth;
	}

	float height() {
		return mHeight;
	}

	void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	void recycle() {
		mBitmap.recycle();
	}

	void drawPos(GL10 gl, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	@Override
	public void draw(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		if (mTextureId == -1) {
			// Textures can only be made on the GL thread, so the first draw uploads the bitmap.
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			// The filters are set while the new texture is bound, before the pixels are uploaded.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		// The bind is repeated on every draw because other planes bind their own textures in
		// between.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Turning the client states and texturing back off leaves GL as it was found for the next
		// mesh.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
}
