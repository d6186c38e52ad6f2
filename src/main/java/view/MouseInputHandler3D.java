/*
 * Turns mouse input into camera moves and ground clicks. Dragging orbits the Camera around its eye
 * point and raises or lowers it, and the wheel changes its zoom. A click is cast as a ray from the
 * camera through the clicked pixel onto the z = 0 plane, and the hit point goes to the
 * InputHandler singleton as a one-, two- or three-click. setCamera and setWindowSize must be
 * called before the first click, because mouseClicked reads the camera and the window size
 * directly.
 */
package view;

import controler.InputHandler;

import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Class that handles mouse input (click or drag)
 *
 */

public class MouseInputHandler3D implements MouseListener,
		MouseMotionListener, MouseWheelListener {

	private static MouseInputHandler3D instance = null;
	/**
	 * Last pointer position: set on press and updated on every drag, so each drag event turns the
	 * camera only by the movement since the previous event.
	 */
	private int prevMouseX;
	private int prevMouseY;
	/**
	 * True while the right button is held; mousePressed sets it and mouseReleased clears it.
	 */
	private boolean mouseRButtonDown = false;
	private Camera camera;
	/**
	 * Width divided by height, for example 900x600 gives 1.5; mouseClicked uses it to turn the
	 * frustum height into a width.
	 */
	private double aspect;
	private double width;
	private double height;
	
	public MouseInputHandler3D() {
		instance = this;
	}
	
	public static MouseInputHandler3D instanceOf() {
		return instance;
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		prevMouseX = e.getX();
		prevMouseY = e.getY();

		if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			mouseRButtonDown = true;
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			mouseRButtonDown = false;
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (camera != null)
			camera.changeZoom(e.getWheelRotation());
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		// Factor x
		double fatorX = (double) x / width;
		// Factor y
		double fatorY = 1 - (double) y / height;
		
		// After the shift, both factors run from -0.5 to 0.5, with the window centre at 0 and y
		// flipped so that up is positive; for example x = 450 in a 900-wide window gives 0.
		fatorX -= 0.5;
		fatorY -= 0.5;
		
		// zvet is the unit view direction, from the camera position to its eye point.
		double []zvet = new double[3];
		zvet[0] = camera.getXeye() - camera.getXpos();
		zvet[1] = camera.getYeye() - camera.getYpos();
		zvet[2] = camera.getZeye() - camera.getZpos();
		double dist = Math.sqrt(zvet[0]*zvet[0] + zvet[1]*zvet[1] + zvet[2]*zvet[2]);
		for (int i = 0; i < 3; i++)
			zvet[i] /= dist;
		
		// xvet is the screen-right direction, perpendicular to the view and lying flat in the xy
		// plane; for example a view of (1,0,0) gives (0,-1,0).
		double []xvet = new double[3];
		xvet[0] = zvet[1];
		xvet[1] = -zvet[0];
		xvet[2] = 0;
		dist = Math.sqrt(xvet[0]*xvet[0] + xvet[1]*xvet[1] + xvet[2]*xvet[2]);
		for (int i = 0; i < 3; i++)
			xvet[i] /= dist;
		
		// yvet is the cross product of zvet and xvet, negated so it points toward screen-up: zvet
		// (1,0,0) and xvet (0,-1,0) give (0,0,-1), which is negated to (0,0,1).
		double []yvet = new double[3];
		yvet[0] = (zvet[1] *  xvet[2]) - (zvet[2] * xvet[1]);
		yvet[1] = (zvet[2] *  xvet[0]) - (zvet[0] * xvet[2]);
		yvet[2] = (zvet[0] *  xvet[1]) - (zvet[1] * xvet[0]);
		dist = Math.sqrt(yvet[0]*yvet[0] + yvet[1]*yvet[1] + yvet[2]*yvet[2]);
		for (int i = 0; i < 3; i++)
			yvet[i] = -yvet[i] / dist;
		
		// The full visible height at distance d is 2d·tan(zoom/2), so these are the heights at
		// distances 2 and 200, where the two ray points are placed; with a zoom of 60, heightNear
		// is about 2.31.
		double heightNear = 4*Math.tan(Math.toRadians(camera.getZoom()/2));
		double heightFar = 400*Math.tan(Math.toRadians(camera.getZoom()/2));
		double widthNear = aspect*heightNear;
		double widthFar = aspect*heightFar;
		
		// Vector that will hold pixel position in 3D
		double beginOfClick[] = new double[3];
		beginOfClick[0] = camera.getXpos();
		beginOfClick[1] = camera.getYpos();
		beginOfClick[2] = camera.getZpos();
		// Go to screen using direction of sight
		beginOfClick[0] += 2*zvet[0];
		beginOfClick[1] += 2*zvet[1];
		beginOfClick[2] += 2*zvet[2];
		// Move distance horizontaly in direction xvet
		beginOfClick[0] += fatorX*widthNear*xvet[0];
		beginOfClick[1] += fatorX*widthNear*xvet[1];
		beginOfClick[2] += fatorX*widthNear*xvet[2];
		// Move distance vertically in direction yvet
		beginOfClick[0] += fatorY*heightNear*yvet[0];
		beginOfClick[1] += fatorY*heightNear*yvet[1];
		beginOfClick[2] += fatorY*heightNear*yvet[2];
		
		// Vector that will hold pixel position in 3D
		double endOfClick[] = new double[3];
		endOfClick[0] = camera.getXpos();
		endOfClick[1] = camera.getYpos();
		endOfClick[2] = camera.getZpos();
		// Go to screen using direction of sight
		endOfClick[0] += 200*zvet[0];
		endOfClick[1] += 200*zvet[1];
		endOfClick[2] += 200*zvet[2];
		// Move distance horizontaly in direction xvet
		endOfClick[0] += fatorX*widthFar*xvet[0];
		endOfClick[1] += fatorX*widthFar*xvet[1];
		endOfClick[2] += fatorX*widthFar*xvet[2];
		// Move distance vertically in direction yvet
		endOfClick[0] += fatorY*heightFar*yvet[0];
		endOfClick[1] += fatorY*heightFar*yvet[1];
		endOfClick[2] += fatorY*heightFar*yvet[2];
		
		// A ground hit exists only if the ray crosses z = 0 between the two points; clicks above
		// the horizon are dropped.
		if (beginOfClick[2] > 0 && endOfClick[2] < 0) {
			double directionOfClick[] = new double[3];
			directionOfClick[0] = (endOfClick[0] - beginOfClick[0]);
			directionOfClick[1] = (endOfClick[1] - beginOfClick[1]);
			directionOfClick[2] = (endOfClick[2] - beginOfClick[2]);
			dist = Math.sqrt(directionOfClick[0]*directionOfClick[0] + directionOfClick[1]*directionOfClick[1] + directionOfClick[2]*directionOfClick[2]);
			for (int i = 0; i < 3; i++)
				directionOfClick[i] /= dist;
			
			// The direction's z is negative, so gamma is negative and subtracting gamma times the
			// direction moves forward; for example a start z of 3 and a direction z of -0.5 give
			// gamma -6, which lands exactly on z = 0.
			double gamma = beginOfClick[2] / directionOfClick[2];
			
			double groundX = beginOfClick[0] - gamma*directionOfClick[0];
			double groundY = beginOfClick[1] - gamma*directionOfClick[1];
			
			// Click counts above three produce no call.
			if (e.getClickCount() == 1) 
				InputHandler.instanceOf().oneClickOn(groundX, groundY);
			else if (e.getClickCount() == 2)
				InputHandler.instanceOf().twoClickOn(groundX, groundY);
			else if (e.getClickCount() == 3)
				InputHandler.instanceOf().threeClickOn(groundX, groundY);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		Dimension size = e.getComponent().getSize();

		// A drag across the full window width gives 360, which rotateZ divides by 3 into a
		// 120-degree orbit; a full-height drag lowers the camera by 360/25 = 14.4, within its 2 to
		// 20 clamp.
		float thetaX = 360.0f * ((float) (x - prevMouseX) / (float) size.width);
		float thetaY = 360.0f * ((float) (prevMouseY - y) / (float) size.height);
		prevMouseX = x;
		prevMouseY = y;

		// Left button
		if (camera != null && !mouseRButtonDown) {
			camera.rotateZ(thetaX);
			camera.lowerCamera(thetaY);
		}
		// Right button
		else if (camera != null && mouseRButtonDown) {
			camera.rotateZ(thetaX);
			camera.lowerCamera(thetaY);
		}

	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	// Method that defines the Camera of the scene
	public void setCamera(Camera cam) {
		camera = cam;
	}

	// Method that defines the size of the window
	public void setWindowSize(int Width, int Height) {
		aspect = (double) Width / (double) Height;
		width = Width;
		height = Height;
	}
}
