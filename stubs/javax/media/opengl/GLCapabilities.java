// Stand-in for JOGL 1.1's GLCapabilities that hands on to JOGL 2: the GL2 profile, which keeps the
// fixed-function calls that GL hands on.
package javax.media.opengl;

import com.jogamp.opengl.GLProfile;

public class GLCapabilities extends com.jogamp.opengl.GLCapabilities {

	public GLCapabilities() {
		super(GLProfile.get(GLProfile.GL2));
	}
}
