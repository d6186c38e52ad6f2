package view;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GLException;

/**
 * Class that handles the Texture that will be applied to the Surface in the
 * screen classes
 *
 */
public class TextureHandler {

	private static TextureHandler instance = null;
	private int numberOfTextures; // Number of textures that will be used
	private Texture[] textures; // Vector with the textures
	private String path; // Location of the textures in the system
	private boolean texturesLoaded = false;

	// Creates a Texture Handler to load textures
	public TextureHandler(String Path) {
		// Indices 0 to 5 are fixed by the file order in loadTextures.
		numberOfTextures = 6;
		textures = new Texture[numberOfTextures];
		path = Path;
		instance = this;
	}

	public static TextureHandler instanceOf() {
		return instance;
	}

	// Loads all textures and puts them in the defined position in the vector
	// textures
	public void loadTextures() {
		// The flag is set even when loading fails, so a failed load is never retried. A failure
		// also skips the remaining files, and their entries stay null. TextureIO creates OpenGL
		// textures, so this must run while a GL context is current.
		if(!texturesLoaded){
			
			try {
				File f = new File(path + "tile1.jpg");
				File g = new File(path + "Wood1.jpg");
				File h = new File(path + "borda1.jpg");
				File i = new File(path + "chao1.jpg");
				File j = new File(path + "parede1.jpg");
				File k = new File(path + "ceu1.jpg");
				// true builds mipmaps for each texture.
				textures[0] = TextureIO.newTexture(f, true);
				textures[1] = TextureIO.newTexture(g, true);
				textures[2] = TextureIO.newTexture(h, true);
				textures[3] = TextureIO.newTexture(i, true);
				textures[4] = TextureIO.newTexture(j, true);
				textures[5] = TextureIO.newTexture(k, true);
	
			} catch (IOException e) {
				e.printStackTrace();
			} catch (GLException e) {
				e.printStackTrace();
			}
		texturesLoaded=true;
		}
	}

	// Gets the texture in defined position
	public Texture getTextureAt(int index) {
		// index must be 0 to 5. The result is null if loading failed or has not run yet.
		return textures[index];
	}
}
