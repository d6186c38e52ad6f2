// Stand-in for JOGL 1.1's GLException that hands on to JOGL 2: it wraps JOGL 2's own GLException.
package javax.media.opengl;

public class GLException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public GLException(Throwable cause) {
		super(cause);
	}
}
