// Stand-in for JOGL 1.1's FPSAnimator that hands on to JOGL 2's FPSAnimator.
package com.sun.opengl.util;

import com.jogamp.opengl.GLAutoDrawable;

public class FPSAnimator extends com.jogamp.opengl.util.FPSAnimator {

	public FPSAnimator(GLAutoDrawable drawable, int fps) {
		super(drawable, fps);
	}
}
