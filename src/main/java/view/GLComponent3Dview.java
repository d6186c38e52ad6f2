/*
 * Renders a 3D arena with animated characters in an OpenGL canvas driven by a fixed-rate animator.
 * init compiles every character frame and piece of scenery into display lists once, reading OBJ
 * files through mesh, and starts the animator last. Each display call rebuilds the projection from
 * the shared Camera, draws the textured scenery, then places every character from the Arena model
 * by position, heading, current action and frame step. Mouse and keyboard handlers registered in
 * init feed the camera and the model, while reshape records the window size that display reuses
 * for its aspect ratio.
 */
package view;

import com.sun.opengl.util.FPSAnimator;
import com.sun.opengl.util.GLUT;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;

import model.Arena;

public class GLComponent3Dview extends GLCanvas implements GLEventListener {

	private static final long serialVersionUID = 9208387627341708344L;
	/**
	 * Arena extent along y in world units; arena and bordaArena lay 2-unit tiles over 0..30 on
	 * this axis.
	 */
	private static int larguraArena = 30;
	/**
	 * Arena extent along x; with larguraArena it sets the 50 by 30 floor and where the border
	 * frame sits.
	 */
	private static int comprimentoArena = 50;
	private int windowH, windowW;
	/**
	 * Display list ids indexed by animation row (chosen by getIndex) and frame step; rows hold 40
	 * frames, except row 3 with 60 and row 1 with only column 0, all within 70 columns.
	 */
	private int[][] actions;
	private GLU glu;
	private FPSAnimator animator;
	/**
	 * Display list ids for the scenery and the click marker, valid only after init has compiled
	 * them.
	 */
	private int arena, borda, chao, parede, ceu, selecionado;
	/**
	 * Text drawn at the world origin each frame; setting it to null skips the text.
	 */
	private String instruct = "Move Bob!";
	private Camera camera;
	
	//para carregar arquivo do blender
	private static LinkedList<double[]> textureCoords = new LinkedList<double[]>();
	/**
	 * Together with textureCoords, which gathers vt entries across all mesh calls, this flag is
	 * set once any parsed file has vt lines and stays set, so it steers face parsing in every
	 * later mesh call.
	 */
	private static boolean textureCoordsDefined = false;


	/**
	 * Construtor
	 * @param fps
	 */
	public GLComponent3Dview(int fps){
		// The capabilities must reach the GLCanvas constructor before any instance exists, hence
		// the static helper.
		super(getCapabilities());
		// The canvas listens to itself, so init, reshape and display below are its callbacks.
		this.addGLEventListener(this);
		glu = new GLU();
		// Drives display at fps frames per second, but only once init starts it.
		animator = new FPSAnimator(this,fps);
		camera = new Camera(25.0,5.0,5.0,25.0, 15.0, 1.5, 35);
		// Nine rows cover action rows 0..8; 70 columns exceed the longest animation of 60 frames.
		actions = new int [9][70];
	}

	/**
	 * Prepara o contexto que sera utilizado
	 * @return Contexto Utilizado
	 */
	private static GLCapabilities getCapabilities(){
		GLCapabilities caps = new GLCapabilities();
		caps.setDoubleBuffered(true);
		caps.setHardwareAccelerated(true);
		return caps;
	}

	/**
	 * Inicia Contexto
	 */
	@Override
	public void init(GLAutoDrawable drawable){
		GL gl = drawable.getGL();

		// Ties buffer swaps to the display refresh.
		gl.setSwapInterval(1);

		float[] white = {1.0f,1.0f,1.0f,1.0f};
		float[] black = {0.0f,0.0f,0.0f,1.0f};

		// With culling on, every quad below is wound counter-clockwise from the side meant to be
		// seen.
		gl.glEnable(GL.GL_CULL_FACE);
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_LIGHT0);
		gl.glEnable(GL.GL_DEPTH_TEST);

		// Textures must exist before display binds indexes 0 to 5.
		TextureHandler.instanceOf().loadTextures();

		// Row 1 holds only the static player mesh, the fallback row for unknown action names.
		actions[1][0] = gl.glGenLists (1);
		gl.glNewList (actions[1][0], GL.GL_COMPILE);
		mesh(gl, "database/meshes/player.obj");
		gl.glEndList();

		// Frame files are numbered from 1 but stored from column 0, so walk1.obj lands in
		// actions[0][0] and walk40.obj in actions[0][39].
		for(int i = 1; i < 41; i++){
			String name = "walk"+i+".obj";
			actions[0][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[0][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/walk/"+name);
			gl.glEndList();
		}

		for(int i = 1; i < 41; i++){
			String name = "jump"+i+".obj";
			actions[2][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[2][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/jump/"+name);
			gl.glEndList();
		}

		// The run animation has 60 frames, so its steps may go up to 59.
		for(int i = 1; i < 61; i++){
			String name = "run"+i+".obj";
			actions[3][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[3][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/run/"+name);
			gl.glEndList();
		}

		//Display List's: Punch = 4
		for(int i = 1; i < 41; i++){
			String name = "punch"+i+".obj";
			actions[4][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[4][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/punch/"+name);
			gl.glEndList();
		}

		//Display List's: Wave = 5
		for(int i = 1; i < 41; i++){
			String name = "wave"+i+".obj";
			actions[5][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[5][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/wave/"+name);
			gl.glEndList();
		}

		//Display List's: Kick = 6
		for(int i = 1; i < 41; i++){
			String name = "kick"+i+".obj";
			actions[6][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[6][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/kick/"+name);
			gl.glEndList();
		}

		//Display List's: Hadoken = 7
		for(int i = 1; i < 41; i++){
			String name = "hadoken"+i+".obj";
			actions[7][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[7][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/hadoken/"+name);
			gl.glEndList();
		}

		//Display List's: RunningJump = 8
		for(int i = 1; i < 41; i++){
			String name = "runningJump"+i+".obj";
			actions[8][i-1] = gl.glGenLists (1);
			gl.glNewList (actions[8][i-1], GL.GL_COMPILE);
			mesh(gl, "database/meshes/runningJump/"+name);
			gl.glEndList();
		}
		
		// Texture coordinates loaded so far are cleared
		textureCoords.clear();
		
		arena = gl.glGenLists(1);
		gl.glNewList(arena, GL.GL_COMPILE);
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white, 0);
		arena(gl);
		gl.glEndList();

		borda = gl.glGenLists(1);
		gl.glNewList(borda, GL.GL_COMPILE);
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white, 0);
		bordaArena(gl);
		gl.glEndList();

		// Reuses the arena geometry; display scales and moves this copy into a larger floor
		// beneath the arena.
		chao = gl.glGenLists(1);
		gl.glNewList(chao, GL.GL_COMPILE);
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white, 0);
		arena(gl);
		gl.glEndList();

		parede = gl.glGenLists(1);
		gl.glNewList(parede, GL.GL_COMPILE);
		// wall.obj is parsed after textureCoords was cleared, so its vt indices map from element 0
		// again.
		mesh(gl, "database/meshes/wall.obj");
		gl.glEndList();

		ceu = gl.glGenLists(1);
		gl.glNewList(ceu, GL.GL_COMPILE);
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white, 0);
		sky(gl);
		gl.glEndList();

		selecionado = gl.glGenLists(1);
		gl.glNewList(selecionado, GL.GL_COMPILE);
		// Black material for the click marker, unlike the white used elsewhere.
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, black, 0);
		ring(gl);
		gl.glEndList();

		// Renormalizes normals after transforms so lighting does not depend on their stored
		// length.
		gl.glEnable(GL.GL_NORMALIZE);

		//Registra os handlers de teclado e mouse
		drawable.addMouseListener(MouseInputHandler3D.instanceOf());
		drawable.addMouseMotionListener(MouseInputHandler3D.instanceOf());
		drawable.addMouseWheelListener(MouseInputHandler3D.instanceOf());
		drawable.addKeyListener(KeyboardInputHandler.instanceOf());
		// The mouse handler gets the same Camera that display and reshape read.
		MouseInputHandler3D.instanceOf().setCamera(camera);

		// Started only after every list is compiled and every handler registered.
		animator.start();

	}


	/**
	 * Ajusta para novo tamanho da janela
	 */
	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width,int height){
		GL gl = drawable.getGL();

		// Kept because display rebuilds the projection every frame from these sizes.
		this.windowH = height;
		this.windowW = width;
		MouseInputHandler3D.instanceOf().setWindowSize(width,height);

		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();

		// Near and far clip at 2 and 200 units; the up vector (0,0,1) makes z point up in the
		// world.
		glu.gluPerspective(camera.getZoom(), width/(double)height, 2.0, 200.0); 
		glu.gluLookAt( camera.getXpos(), camera.getYpos(), camera.getZpos(),camera.getXeye(), camera.getYeye(), camera.getZeye(), 0, 0, 1);

		gl.glMatrixMode(GL.GL_MODELVIEW);
	}	

	@Override
	/**
	 * Modo de exibicao alterado
	 */
	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged){

	}

	/**
	 * Metodo responsavel por toda a parte grafica
	 */
	@Override
	public void display(GLAutoDrawable drawable){
		GL gl = drawable.getGL();

		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

		float[] white = {1.0f,1.0f,1.0f,1.0f};

		// Rebuilt each frame because the Camera can change between frames; the view is folded into
		// the projection, leaving modelview free for placing objects.
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();

		glu.gluPerspective(camera.getZoom(), windowW/(double)windowH, 2.0, 200.0); 
		glu.gluLookAt( camera.getXpos(), camera.getYpos(), camera.getZpos(),camera.getXeye(), camera.getYeye(), camera.getZeye(), 0, 0, 1);

		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glPushMatrix();

		// A w of 0 makes LIGHT0 directional, shining from this direction rather than from a point.
		float[] pos = {-1f, -1f, 15f, 0f}; 
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, pos, 0);

		gl.glEnable(GL.GL_TEXTURE_2D);
		// Texture slots used below: 0 arena, 2 border, 3 floor, 4 wall, 5 sky, 1 characters.
		TextureHandler.instanceOf().getTextureAt(0).bind();
		gl.glPushMatrix();
		gl.glCallList(arena);
		gl.glPopMatrix();
		gl.glDisable(GL.GL_TEXTURE_2D);

		gl.glEnable(GL.GL_TEXTURE_2D);
		TextureHandler.instanceOf().getTextureAt(2).bind();
		gl.glPushMatrix();
		gl.glCallList(borda);
		gl.glPopMatrix();
		gl.glDisable(GL.GL_TEXTURE_2D);

		gl.glEnable(GL.GL_TEXTURE_2D);
		TextureHandler.instanceOf().getTextureAt(3).bind();
		gl.glPushMatrix();
		// Applied in reverse order, a point (x,y) maps to (-50+2.5(x+5), -30+2.5(y+3), -0.9), so
		// the 50 by 30 grid spans x -37.5..87.5 and y -22.5..52.5 just below the arena.
		gl.glTranslated(-comprimentoArena, -larguraArena, 0);
		gl.glScaled(2.5,2.5,1.0);
		gl.glTranslated(5, 3, -0.9);
		gl.glCallList(chao);
		gl.glPopMatrix();
		gl.glDisable(GL.GL_TEXTURE_2D);

		gl.glEnable(GL.GL_TEXTURE_2D);
		TextureHandler.instanceOf().getTextureAt(4).bind();
		gl.glPushMatrix();
		gl.glCallList(parede);
		gl.glPopMatrix();
		gl.glDisable(GL.GL_TEXTURE_2D);

		gl.glEnable(GL.GL_TEXTURE_2D);
		TextureHandler.instanceOf().getTextureAt(5).bind();
		gl.glPushMatrix();
		gl.glCallList(ceu);
		gl.glPopMatrix();
		gl.glDisable(GL.GL_TEXTURE_2D);

		// The selected character becomes the camera target at height 1.3; this frame's projection
		// is already built, so any change lookTo makes is read from the next frame on.
		double fatorX = Arena.instanceOf().getSelected().getX();
		double fatorY = Arena.instanceOf().getSelected().getY();

		//Update Camera's look position
		camera.lookTo(fatorX, fatorY, 1.3);

		for(int i = 0; i< Arena.instanceOf().getBobs().size();i++){
			fatorX = Arena.instanceOf().getBobs().get(i).getX();
			fatorY = Arena.instanceOf().getBobs().get(i).getY();

			double dirX = Arena.instanceOf().getBobs().get(i).getDirX();
			double dirY = Arena.instanceOf().getBobs().get(i).getDirY();

			// The direction is scaled to unit length so acos below receives a cosine.
			double dist = Math.sqrt(dirX*dirX+dirY*dirY);

			dirX /= dist;
			dirY /= dist;

			// acos yields 0..180 degrees and dirY supplies the sign; for example direction (0,1)
			// gives 90, then 180 after the 90-degree offset, while (1,0) gives 90.
			double angle = Math.acos(dirX);

			if(dirY <0)
				angle = -angle;

			angle = Math.toDegrees(angle) + 90.0;


			gl.glEnable(GL.GL_TEXTURE_2D);
			TextureHandler.instanceOf().getTextureAt(1).bind();
			gl.glPushMatrix();

			// Translating before rotating turns the model about its own origin at the character's
			// position.
			gl.glTranslated(fatorX,fatorY, 0.0);
			gl.glRotated(angle, 0.0, 0.0, 1.0);

			gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white, 0);
			// The step must lie within the frames loaded for the chosen row, or the list id read
			// is unused.
			gl.glCallList( actions[getIndex(Arena.instanceOf().getBobs().get(i).getCurrentAction())][Arena.instanceOf().getBobs().get(i).getStep()]);

			gl.glPopMatrix();
			gl.glDisable(GL.GL_TEXTURE_2D);
		}

		GLUT glut = new GLUT();

		// The text is anchored at the world origin as projected by the current matrices.
		gl.glRasterPos3d(0, 0, 0);

		if(instruct != null)
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, instruct);
		
		if(Arena.instanceOf().isCliked()){
			fatorX = Arena.instanceOf().getXClick();
			fatorY = Arena.instanceOf().getYClick();
			gl.glPushMatrix();
			// Lifted 0.01 above the arena plane at z=0 so the depth test does not hide the marker
			// under the floor.
			gl.glTranslated(fatorX,fatorY, 0.01f);
			gl.glCallList(selecionado);
			gl.glPopMatrix();
		}

		// Matches the push after the projection setup.
		gl.glPopMatrix();
	}



	/**
	 * Reads an OBJ file line by line and emits each face as a GL_POLYGON into whatever display
	 * list is open, so it belongs between glNewList and glEndList.
	 */
	public static  void mesh(GL gl, String path){

		GLU tool = new GLU();
		tool.gluQuadricTexture(tool.gluNewQuadric(), true);

		try {
			FileInputStream stream = new FileInputStream(path);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					stream));

			String s;

			// Vertices and normals are per file, unlike the shared static texture coordinates.
			LinkedList<double[]> vertex = new LinkedList<double[]>();
			LinkedList<double[]> normal = new LinkedList<double[]>();
			
			boolean normalsDefined = false;
			boolean texCoordDefinedHere = false;
			// This file's vt indices count from its first vt line, after those of earlier files.
			int textureCoordsStart = textureCoords.size();
					
			// Read file Line by Line
			while (true) {

				// Get the next line
				s = in.readLine();

				// Check the end of the file
				if (s == null) {
					break;
				}

				// Splits the String
				String[] splited = s.split(" ");

				if (splited[0].compareTo("v") == 0) {

					// Only three-component vertices are accepted; any other count stops reading,
					// keeping faces already emitted.
					if (splited.length == 4) {
						double[] point = new double[3];
						point[0] = Double.parseDouble(splited[1]);
						point[1] = Double.parseDouble(splited[2]);
						point[2] = Double.parseDouble(splited[3]);
						vertex.addLast(point);
					} else {
						System.out.println("Obj file with unexpected format");
						break;
					}

				} else if (splited[0].compareTo("vn") == 0) {

					if (splited.length == 4) {
						double[] point = new double[3];
						point[0] = Double.parseDouble(splited[1]);
						point[1] = Double.parseDouble(splited[2]);
						point[2] = Double.parseDouble(splited[3]);
						normal.addLast(point);
						normalsDefined = true;
					} else {
						System.out.println("Obj file with unexpected format");
						break;
					}
				} else if (splited[0].compareTo("vt") == 0) {

					// vt lines need three values; a two-value vt line also stops parsing.
					if (splited.length == 4) {
						double[] point = new double[3];
						point[0] = Double.parseDouble(splited[1]);
						point[1] = Double.parseDouble(splited[2]);
						point[2] = Double.parseDouble(splited[3]);
						textureCoords.addLast(point);
						textureCoordsDefined = true;
						texCoordDefinedHere = true;
					} else {
						System.out.println("Obj file with unexpected format");
						break;
					}

				} else if (splited[0].compareTo("f") == 0) {

					// A face needs at least three corners; OBJ indices count from 1, hence each -1
					// below.
					if (splited.length >= 4) {
						
						int texCoordIndex = 1;
						
						gl.glBegin(GL.GL_POLYGON);

						// The face format is chosen from the flags: normals only means v//vn,
						// normals plus vt in this file means v/vt/vn, normals plus vt only from
						// earlier files means v//vn with stored coordinates, and neither means
						// bare vertex indices.
						if (normalsDefined && !textureCoordsDefined) {
							for (int i = 1; i < splited.length; i++) {
								String[] split2 = splited[i].split("//");

								double[] v = vertex
										.get(Integer.parseInt(split2[0]) - 1);
								double[] vn = normal
										.get(Integer.parseInt(split2[1]) - 1);

								gl.glNormal3d(vn[0], vn[1], vn[2]);
								gl.glVertex3d(v[0], v[1], v[2]);
							}
						} else if (normalsDefined && textureCoordsDefined && texCoordDefinedHere){
							for (int i = 1; i < splited.length; i++) {
								String[] split2 = splited[i].split("/");

								double[] v = vertex
										.get(Integer.parseInt(split2[0]) - 1);
								double[] vt = textureCoords
										.get(textureCoordsStart + Integer.parseInt(split2[1]) - 1);
								double[] vn = normal
										.get(Integer.parseInt(split2[2]) - 1);
								
								gl.glTexCoord2d(vt[0], vt[1]);
								gl.glNormal3d(vn[0], vn[1], vn[2]);
								gl.glVertex3d(v[0], v[1], v[2]);
							}
						} else if (normalsDefined && textureCoordsDefined && !texCoordDefinedHere) {
							// Texture coordinates are taken from the shared list in order, each
							// face restarting at element 1 and taking one per corner.
							for (int i = 1; i < splited.length; i++) {
								String[] split2 = splited[i].split("//");

								double[] v = vertex.get(Integer.parseInt(split2[0]) - 1);
								double[] vt = textureCoords.get(texCoordIndex);
								texCoordIndex++;
								double[] vn = normal.get(Integer.parseInt(split2[1]) - 1);

								gl.glTexCoord2d(vt[0], vt[1]);
								gl.glNormal3d(vn[0], vn[1], vn[2]);
								gl.glVertex3d(v[0], v[1], v[2]);
							}
							
						} else if (!normalsDefined && !textureCoordsDefined) {
							for (int i = 1; i < splited.length; i++) {

								double[] v = vertex.get(Integer.parseInt(splited[i]) - 1);
								gl.glVertex3d(v[0], v[1], v[2]);
							}
						}

						gl.glEnd();

					} else {
						System.out.println("Obj file with unexpected format");
						break;
					}
				}
			}

			// Release the buffer resources
			in.close();

		} catch (Exception e) {
			System.err.println("File input error");
			e.printStackTrace();
		}
	}

	/**
	 * Lays out 25 by 15 tiles of 2 by 2 units, 375 quads each with the full texture, so the image
	 * repeats per tile.
	 */
	public static void arena (GL gl) {

		for (int i=0; i < larguraArena; i+=2) {

			for (int j=0; j < comprimentoArena; j+=2) {

				gl.glBegin(GL.GL_QUADS);

				gl.glNormal3d(0, 0, 1);
				gl.glTexCoord2f(0.0f, 1.0f);
				gl.glVertex3f(j, i+2, 0);
				gl.glTexCoord2f(0.0f, 0.0f);
				gl.glVertex3f(j, i, 0);
				gl.glTexCoord2f(1.0f, 0.0f);
				gl.glVertex3f(j+2, i, 0);
				gl.glTexCoord2f(1.0f, 1.0f);
				gl.glVertex3f(j+2, i+2, 0);

				gl.glEnd();    
			}
		}
	}

	/**
	 * Builds a 1-unit frame around the arena floor, its four corner squares and the outer side
	 * faces dropping to z=-1.
	 */
	public static void bordaArena (GL gl) {

		// i takes only -1 and then 30 (step 31), giving strips y -1..0 and 30..31 along the long
		// side.
		for (int i=-1; i <= larguraArena; i=i+larguraArena+1) {
			for (int j=0; j < comprimentoArena; j+=2) {
				gl.glBegin(GL.GL_QUADS);

				gl.glNormal3d(0, 0, 1);
				gl.glTexCoord2f(0.0f, 1.0f);
				gl.glVertex3f(j, i+1, 0);
				gl.glTexCoord2f(0.0f, 0.0f);
				gl.glVertex3f(j, i, 0);
				gl.glTexCoord2f(1.0f, 0.0f);
				gl.glVertex3f(j+2, i, 0);
				gl.glTexCoord2f(1.0f, 1.0f);
				gl.glVertex3f(j+2, i+1, 0);

				gl.glEnd();    
			}
		}
		for (int i=0; i < larguraArena; i+=2) {

			// j takes only -1 and then 50, giving strips x -1..0 and 50..51 along the short side.
			for (int j=-1; j <= comprimentoArena; j=j+comprimentoArena+1 ) {

				gl.glBegin(GL.GL_QUADS);

				gl.glNormal3d(0, 0, 1);
				gl.glTexCoord2f(1.0f, 1.0f);
				gl.glVertex3f(j, i+2, 0);
				gl.glTexCoord2f(0.0f, 1.0f);
				gl.glVertex3f(j, i, 0);
				gl.glTexCoord2f(0.0f, 0.0f);
				gl.glVertex3f(j+1, i, 0);
				gl.glTexCoord2f(1.0f, 0.0f);
				gl.glVertex3f(j+1, i+2, 0);

				gl.glEnd();    
			}
		}

		// The four 1 by 1 corner squares close the frame where the strips do not meet.
		gl.glBegin(GL.GL_QUADS);

		gl.glNormal3d(0, 0, 1);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(-1, 0, 0);
		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(-1, -1, 0);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(0, -1, 0);
		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(0, 0, 0);

		gl.glEnd();    

		gl.glBegin(GL.GL_QUADS);

		gl.glNormal3d(0, 0, 1);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(comprimentoArena, -1, 0);
		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(comprimentoArena+1, -1, 0);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(comprimentoArena+1, 0, 0);
		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(comprimentoArena, 0, 0);

		gl.glEnd();  

		gl.glBegin(GL.GL_QUADS);

		gl.glNormal3d(0, 0, 1);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(0, larguraArena+1, 0);
		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(-1, larguraArena+1, 0);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(-1, larguraArena, 0);
		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(0, larguraArena, 0);

		gl.glEnd();    

		gl.glBegin(GL.GL_QUADS);

		gl.glNormal3d(0, 0, 1);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(comprimentoArena, larguraArena+1, 0);
		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(comprimentoArena, larguraArena, 0);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(comprimentoArena+1, larguraArena, 0);
		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(comprimentoArena+1, larguraArena+1, 0);

		gl.glEnd();    


		// The skirt at y=-1 faces -y; j runs -1..49, so its quads span x -1..51 including both
		// corners.
		for (int j=-1; j < comprimentoArena; j+=2) {

			gl.glBegin(GL.GL_QUADS);

			gl.glNormal3d(0, -1, 0);
			gl.glTexCoord2f(0.0f, 1.0f);
			gl.glVertex3f(j, -1, 0);
			gl.glTexCoord2f(0.0f, 0.0f);
			gl.glVertex3f(j, -1, -1);
			gl.glTexCoord2f(1.0f, 0.0f);
			gl.glVertex3f(j+2, -1, -1);
			gl.glTexCoord2f(1.0f, 1.0f);
			gl.glVertex3f(j+2, -1, 0);

			gl.glEnd();   
		}

		for (int j=-1; j < comprimentoArena; j+=2) {

			gl.glBegin(GL.GL_QUADS);

			gl.glNormal3d(0, 1, 0);
			gl.glTexCoord2f(0.0f, 1.0f);
			gl.glVertex3f(j+2, larguraArena+1, 0);
			gl.glTexCoord2f(0.0f, 0.0f);
			gl.glVertex3f(j+2, larguraArena+1, -1);
			gl.glTexCoord2f(1.0f, 0.0f);
			gl.glVertex3f(j, larguraArena+1, -1);
			gl.glTexCoord2f(1.0f, 1.0f);
			gl.glVertex3f(j, larguraArena+1, 0);

			gl.glEnd();   
		}

		// The skirt at x=-1 faces -x and spans y -1..31 the same way.
		for (int i=-1; i < larguraArena; i+=2) {

			gl.glBegin(GL.GL_QUADS);

			gl.glNormal3d(-1, 0, 0);
			gl.glTexCoord2f(0.0f, 1.0f);
			gl.glVertex3f(-1, i+2, 0);
			gl.glTexCoord2f(0.0f, 0.0f);
			gl.glVertex3f(-1, i+2, -1);
			gl.glTexCoord2f(1.0f, 0.0f);
			gl.glVertex3f(-1, i, -1);
			gl.glTexCoord2f(1.0f, 1.0f);
			gl.glVertex3f(-1, i, 0);

			gl.glEnd();   
		}

		for (int i=-1; i < larguraArena; i+=2) {

			gl.glBegin(GL.GL_QUADS);

			gl.glNormal3d(1, 0, 0);
			gl.glTexCoord2f(0.0f, 1.0f);
			gl.glVertex3f(comprimentoArena+1, i , 0);
			gl.glTexCoord2f(0.0f, 0.0f);
			gl.glVertex3f(comprimentoArena+1, i , -1);
			gl.glTexCoord2f(1.0f, 0.0f);
			gl.glVertex3f(comprimentoArena+1, i+2 , -1);
			gl.glTexCoord2f(1.0f, 1.0f);
			gl.glVertex3f(comprimentoArena+1,i+2 , 0);

			gl.glEnd();   
		}

	}

	/**
	 * One quad at z=21 wound counter-clockwise as seen from below, so under culling it shows only
	 * from beneath.
	 */
	public static void sky (GL gl) {

		gl.glBegin(GL.GL_QUADS);
		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(-65, -50, 21);
		gl.glTexCoord2f(0.0f, 0.0f);
		gl.glVertex3f(-65, 80, 21);
		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(113, 80, 21);
		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(113, -50, 21);
		gl.glEnd();


	}

	public static void ring (GL gl) {

		GLU tool = new GLU();

		// A flat ring of radii 0.2 to 0.4 with 20 slices and 2 loops in the z=0 plane, facing +z.
		tool.gluDisk(tool.gluNewQuadric(), 0.2, 0.4, 20, 2);

	}

	public void setInstruct(String newInstruct){
		this.instruct = newInstruct;
	}

	/**
	 * Maps an action name to its row in actions; Teleport, Wave and Clone all share row 5, and any
	 * other name gives row 1, which holds only frame 0.
	 */
	public int getIndex(String actionName){
		if(actionName.equals("Move")){
			return 0;
		}
		else if(actionName.equals("Jump")){
			return 2;
		}
		else if(actionName.equals("Run")){
			return 3;
		}
		else if(actionName.equals("Teleport")){
			return 5;
		}
		else if(actionName.equals("Punch")){
			return 4;
		}
		else if(actionName.equals("Wave")){
			return 5;
		}
		else if(actionName.equals("Kick")){
			return 6;
		}
		else if(actionName.equals("Hadoken")){
			return 7;
		}
		else if(actionName.equals("RunningJump")){
			return 8;
		}
		else if(actionName.equals("Clone")){
			return 5;
		}
		else{
			return 1;
		}
	}
}
