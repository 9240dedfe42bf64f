/*
 * Holds a tile's position and which background image it draws.
 */
package com.b2w.comm_Runner;

public class Land {
	float x;
	float y;
	int bgNo;

	void set(float _x, float _y, int _bgNo) {
		x = _x;
		y = _y;
		bgNo = _bgNo;
	}
}
