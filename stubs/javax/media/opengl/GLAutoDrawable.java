// Stand-in for JOGL 1.1's GLAutoDrawable that hands on to JOGL 2: the drawable that GLCanvas gives
// to its listeners.
package javax.media.opengl;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

public interface GLAutoDrawable {

	GL getGL();

	void addMouseListener(MouseListener listener);

	void addMouseMotionListener(MouseMotionListener listener);

	void addMouseWheelListener(MouseWheelListener listener);

	void addKeyListener(KeyListener listener);
}
