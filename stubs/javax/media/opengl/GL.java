// Stand-in for JOGL 1.1's GL that hands on to JOGL 2: each call goes to the GL2 of the current
// context, and each constant is GL2's.
package javax.media.opengl;

import com.jogamp.opengl.GL2;

/**
 * In JOGL 1.1, GL is an interface covering the whole OpenGL API. Here it is a class that forwards
 * only the calls listed below to the GL2 passed to its package-private constructor.
 */
public class GL {

	public static final int GL_CULL_FACE = GL2.GL_CULL_FACE;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_COMPILE = GL2.GL_COMPILE;
	public static final int GL_FRONT = GL2.GL_FRONT;
	public static final int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
	public static final int GL_NORMALIZE = GL2.GL_NORMALIZE;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
	public static final int GL_POLYGON = GL2.GL_POLYGON;
	public static final int GL_QUADS = GL2.GL_QUADS;

	private final GL2 gl;

	GL(GL2 gl) {
		this.gl = gl;
	}

	public void setSwapInterval(int interval) {
		gl.setSwapInterval(interval);
	}

	public void glEnable(int cap) {
		gl.glEnable(cap);
	}

	public void glDisable(int cap) {
		gl.glDisable(cap);
	}

	public int glGenLists(int range) {
		return gl.glGenLists(range);
	}

	public void glNewList(int list, int mode) {
		gl.glNewList(list, mode);
	}

	public void glEndList() {
		gl.glEndList();
	}

	public void glCallList(int list) {
		gl.glCallList(list);
	}

	public void glMaterialfv(int face, int pname, float[] params, int offset) {
		gl.glMaterialfv(face, pname, params, offset);
	}

	public void glLightfv(int light, int pname, float[] params, int offset) {
		gl.glLightfv(light, pname, params, offset);
	}

	public void glViewport(int x, int y, int width, int height) {
		gl.glViewport(x, y, width, height);
	}

	public void glMatrixMode(int mode) {
		gl.glMatrixMode(mode);
	}

	public void glLoadIdentity() {
		gl.glLoadIdentity();
	}

	public void glClear(int mask) {
		gl.glClear(mask);
	}

	public void glPushMatrix() {
		gl.glPushMatrix();
	}

	public void glPopMatrix() {
		gl.glPopMatrix();
	}

	public void glTranslated(double x, double y, double z) {
		gl.glTranslated(x, y, z);
	}

	public void glScaled(double x, double y, double z) {
		gl.glScaled(x, y, z);
	}

	public void glRotated(double angle, double x, double y, double z) {
		gl.glRotated(angle, x, y, z);
	}

	public void glRasterPos3d(double x, double y, double z) {
		gl.glRasterPos3d(x, y, z);
	}

	public void glBegin(int mode) {
		gl.glBegin(mode);
	}

	public void glEnd() {
		gl.glEnd();
	}

	public void glVertex3d(double x, double y, double z) {
		gl.glVertex3d(x, y, z);
	}

	public void glVertex3f(float x, float y, float z) {
		gl.glVertex3f(x, y, z);
	}

	public void glNormal3d(double x, double y, double z) {
		gl.glNormal3d(x, y, z);
	}

	public void glTexCoord2d(double s, double t) {
		gl.glTexCoord2d(s, t);
	}

	public void glTexCoord2f(float s, float t) {
		gl.glTexCoord2f(s, t);
	}
}
