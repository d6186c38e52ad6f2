package view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;

import org.junit.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLContext;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.TraceGL2;

/**
 * Loads OBJ files through GLComponent3Dview.mesh into a GL that records, for each vertex, the
 * normal and texture coordinate current when it is emitted. GLU needs a current context, so this
 * test needs a display (xvfb-run on a machine with none).
 */
public class MeshLoadingTest {

	private static final String MESH = "v 1 0 0\nv 0 1 0\nv 0 0 1\nvn 1 0 0\nvn 0 1 0\nvn 0 0 1\n";

	@Test
	public void eachVertexGetsItsOwnNormalAndItsOwnFilesTextureCoordinates() throws Exception {
		GLProfile profile = GLProfile.getDefault();
		GLOffscreenAutoDrawable offscreen = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null, new GLCapabilities(profile), null, 1, 1);
		offscreen.display();
		offscreen.getContext().makeCurrent();
		try {
			// The order matters: the first file comes before any vt line, the last after them.
			List<double[]> normalsOnly = load(MESH + "f 1//1 2//2 3//3\n");
			load(MESH + "vt 0.5 0.5 0\nvt 0.5 0.5 0\nvt 0.5 0.5 0\nf 1/1/1 2/2/2 3/3/3\n");
			List<double[]> ownTexture = load(MESH + "vt 1 0 0\nvt 0 1 0\nvt 0 0 0\nf 1/1/1 2/2/2 3/3/3\n");
			List<double[]> sharedTexture = load(MESH + "f 1//1 2//2 3//3\n");

			// Each vn is its vertex's own position, and each vt of the second textured file is
			// its vertex's x and y.
			for (List<double[]> vertices : List.of(normalsOnly, ownTexture, sharedTexture)) {
				assertEquals(3, vertices.size());
				for (double[] vertex : vertices)
					assertArrayEquals(new double[] { vertex[0], vertex[1], vertex[2] }, new double[] { vertex[3], vertex[4], vertex[5] }, 0);
			}
			for (double[] vertex : ownTexture)
				assertArrayEquals(new double[] { vertex[0], vertex[1] }, new double[] { vertex[6], vertex[7] }, 0);
		} finally {
			offscreen.getContext().release();
			offscreen.destroy();
		}
	}

	/** Each vertex is recorded as x, y, z, then the current normal, then the current s, t. */
	private static List<double[]> load(String obj) throws Exception {
		File file = File.createTempFile("mesh", ".obj");
		file.deleteOnExit();
		Files.writeString(file.toPath(), obj);
		List<double[]> vertices = new ArrayList<double[]>();
		double[] current = new double[8];
		// Only the three calls that a face emits are recorded; no other call reaches the context.
		GL2 recorder = new TraceGL2(GLContext.getCurrentGL().getGL2(), new PrintStream(OutputStream.nullOutputStream())) {
			public void glNormal3d(double x, double y, double z) {
				current[3] = x;
				current[4] = y;
				current[5] = z;
			}

			public void glTexCoord2d(double s, double t) {
				current[6] = s;
				current[7] = t;
			}

			public void glVertex3d(double x, double y, double z) {
				current[0] = x;
				current[1] = y;
				current[2] = z;
				vertices.add(current.clone());
			}
		};
		Constructor<GL> constructor = GL.class.getDeclaredConstructor(GL2.class);
		constructor.setAccessible(true);
		GLComponent3Dview.mesh(constructor.newInstance(recorder), file.getPath());
		return vertices;
	}
}
