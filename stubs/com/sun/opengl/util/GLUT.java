// Stand-in for JOGL 1.1's GLUT that hands on to JOGL 2's GLUT, which has every call made on it.
package com.sun.opengl.util;

public class GLUT extends com.jogamp.opengl.util.gl2.GLUT {
}
