package view;

/**
 * The camera which defines how the screen will show the track and the characters
 *
 */
public class Camera {

	private double posx; // Position of the camera
	private double posy;
	private double posz;
	private double eyex; // Position where the camera points
	private double eyey;
	private double eyez;
	private int zoom; // The wider angle that the lens can see

	// Creates a camera with the given parameters
	public Camera(double posX, double posY, double posZ, double eyeX,
			double eyeY, double eyeZ, int Zoom) {
		posx = posX;
		posy = posY;
		posz = posZ;
		eyex = eyeX;
		eyey = eyeY;
		eyez = eyeZ;
		zoom = Zoom;
	}

	// Get methods
	public double getXpos() {
		return posx;
	}

	public double getYpos() {
		return posy;
	}

	public double getZpos() {
		return posz;
	}

	public double getXeye() {
		return eyex;
	}

	public double getYeye() {
		return eyey;
	}

	public double getZeye() {
		return eyez;
	}

	public double getZoom() {
		return zoom;
	}

	// Moves the camera sideways
	public void moveSideways(float dist) {
		// Only the horizontal (x, y) distance to the eye is used, so height never changes here.
		// The direction is the view direction turned 90 degrees.
		double cameraEyeDist = Math.sqrt((eyex - posx) * (eyex - posx)
				+ (eyey - posy) * (eyey - posy));
		double dirY = -(eyex - posx) / cameraEyeDist;
		double dirX = (eyey - posy) / cameraEyeDist;

		// The camera moves only while its distance to the eye is strictly between 4 and 35, by one
		// tenth of dist per call (dist 10 moves it 1 unit). A step that leaves that band is
		// undone. Straight above the eye the distance is 0, the directions become NaN and nothing
		// moves.
		if (cameraEyeDist > 4 && cameraEyeDist < 35) {
			posx -= (dirX * dist / 10);
			posy -= (dirY * dist / 10);

			cameraEyeDist = Math.sqrt((eyex - posx) * (eyex - posx)
					+ (eyey - posy) * (eyey - posy));
			if (cameraEyeDist < 4 || cameraEyeDist > 35){
				posx += (dirX * dist / 10);
				posy += (dirY * dist / 10);
			}
		}
	}

	// Moves the camera forward
	public void moveFoward(float dist) {

		double cameraEyeDist = Math.sqrt((eyex - posx) * (eyex - posx)
				+ (eyey - posy) * (eyey - posy));
		double dirX = (eyex - posx) / cameraEyeDist;
		double dirY = (eyey - posy) / cameraEyeDist;

		if (cameraEyeDist > 4 && cameraEyeDist < 35) {
			// A positive dist moves the camera away from the eye.
			posx -= (dirX * dist / 10);
			posy -= (dirY * dist / 10);

			cameraEyeDist = Math.sqrt((eyex - posx) * (eyex - posx)
					+ (eyey - posy) * (eyey - posy));
			if (cameraEyeDist < 4 || cameraEyeDist > 35){
				posx += (dirX * dist / 10);
				posy += (dirY * dist / 10);
			}
		}
	}

	// Rotates on the Z axis
	public void rotateZ(float angle) {
		// Calculate distance between
		double dist = Math.sqrt((eyex - posx) * (eyex - posx)
				+ (eyey - posy) * (eyey - posy));

		// Calculate current angle of camera related to the eye in grade
		double currentAngle = Math.toDegrees(Math
				.asin((eyey - posy) / (dist)));

		// asin only covers -90 to 90 degrees, so the angle is mirrored when the eye lies at a
		// larger x than the camera.
		if (eyex > posx)
			currentAngle = 180 - currentAngle;

		// Calculate new position
		double newAngle = Math
				.toRadians((currentAngle + (angle / 3) + 360) % 360);
		// The camera turns by a third of angle in degrees (30 turns it 10 degrees), keeping its
		// horizontal distance to the eye and its height.
		posy = eyey - dist * Math.sin(newAngle);
		posx = eyex + dist * Math.cos(newAngle);
	}

	// Lowers the camera
	public void lowerCamera(float dist) {
		// dist 50 lowers the camera by 2. Height is kept within 2 to 20.
		posz -= (dist / 25.0f);
		if (posz < 2)
			posz = 2;
		if (posz > 20)
			posz = 20;
	}

	// Changes zoom (to simulate the scroll of the mouse)
	public void changeZoom(int angle) {
		// One wheel notch changes the angle by 2 degrees, kept within 5 to 60. The value given to
		// the constructor is not clamped.
		zoom += 2 * angle;
		if (zoom < 5)
			zoom = 5;
		if (zoom > 60)
			zoom = 60;
	}

	// Changes the position where the camera will point, maintaining the
	// position of the camera
	public void lookTo(double X, double Y, double Z) {
		// Eye and camera are shifted by the same offset, so the camera moves too and its direction
		// and distance to the eye are kept.
		double mx = eyex - X;
		double my = eyey - Y;
		double mz = eyez - Z;

		eyex -= mx;
		eyey -= my;
		eyez -= mz;

		posx -= mx;
		posy -= my;
		posz -= mz;
	}
}
