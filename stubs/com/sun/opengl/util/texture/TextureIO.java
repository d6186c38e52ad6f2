// Stand-in for JOGL 1.1's TextureIO that hands on to JOGL 2's TextureIO. JOGL 2's GLException is
// thrown on as the stand-in's own, which is the one that callers catch.
package com.sun.opengl.util.texture;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GLException;

public class TextureIO {

	public static Texture newTexture(File file, boolean mipmap) throws IOException, GLException {
		try {
			return new Texture(com.jogamp.opengl.util.texture.TextureIO.newTexture(file, mipmap));
		} catch (com.jogamp.opengl.GLException e) {
			throw new GLException(e);
		}
	}
}
