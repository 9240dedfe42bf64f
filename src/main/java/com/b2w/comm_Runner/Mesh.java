/*
 * An abstract drawable whose subclasses issue their own GL10 calls in draw.
 */
package com.b2w.comm_Runner;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of everything that draws itself.
 */
public abstract class Mesh {
	public abstract void draw(GL10 gl);
}
