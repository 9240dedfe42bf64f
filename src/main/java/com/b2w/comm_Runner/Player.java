/*
 * A plain holder for the runner's position and jump state, read and written directly by the
 * renderer and the tests.
 */
package com.b2w.comm_Runner;

/**
 * The runner: its centre, vertical speed, whether it is jumping and the index of the tile under
 * it (-1 for none).
 */
public class Player {
	float x;
	float y;
	float vy;
	boolean Onair;
	int landNo;

	void set(float _x, float _y, float _vy) {
		x = _x;
		y = _y;
		vy = _vy;
	}
}
