/*
 * Holds the position, velocity, frame index and base value of one pooled sprite.
 */
package com.b2w.comm_Runner;

public class Crow {
	int base;
	int imgNo;
	float vx;
	float vy;
	float x;
	float y;

	void set(float _x, float _y, float _vx, float _vy, int _imgNo, int _base) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		imgNo = _imgNo;
		base = _base;
	}

}
