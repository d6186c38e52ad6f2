// Stand-in for JOGL 1.1's GLU that hands on to JOGL 2's GLU, which has every call made on it.
package javax.media.opengl.glu;

public class GLU extends com.jogamp.opengl.glu.GLU {
}
