// Stand-in for JOGL 1.1's GLCanvas that hands on to JOGL 2's AWT GLCanvas. JOGL 2's getGL() cannot
// be given another return type here, so listeners get a small drawable that forwards to this canvas.
package javax.media.opengl;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {

	private static final long serialVersionUID = 1L;

	private final GLAutoDrawable drawable = new GLAutoDrawable() {

		public GL getGL() {
			return new GL(GLCanvas.this.getGL().getGL2());
		}

		public void addMouseListener(MouseListener listener) {
			GLCanvas.this.addMouseListener(listener);
		}

		public void addMouseMotionListener(MouseMotionListener listener) {
			GLCanvas.this.addMouseMotionListener(listener);
		}

		public void addMouseWheelListener(MouseWheelListener listener) {
			GLCanvas.this.addMouseWheelListener(listener);
		}

		public void addKeyListener(KeyListener listener) {
			GLCanvas.this.addKeyListener(listener);
		}
	};

	public GLCanvas(GLCapabilities capabilities) {
		super(capabilities);
	}

	public void addGLEventListener(final GLEventListener listener) {
		addGLEventListener(new com.jogamp.opengl.GLEventListener() {

			public void init(com.jogamp.opengl.GLAutoDrawable glDrawable) {
				listener.init(drawable);
			}

			public void display(com.jogamp.opengl.GLAutoDrawable glDrawable) {
				listener.display(drawable);
			}

			public void reshape(com.jogamp.opengl.GLAutoDrawable glDrawable, int x, int y, int width, int height) {
				listener.reshape(drawable, x, y, width, height);
			}

			public void dispose(com.jogamp.opengl.GLAutoDrawable glDrawable) {
			}
		});
	}
}
