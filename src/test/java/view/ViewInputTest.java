/*
 * Feeds synthetic AWT key, mouse and wheel events to KeyboardInputHandler, MouseInputHandler3D and
 * Camera. It checks the action started, the ground point sent, the game speed and the camera pose
 * that result. The JPanel only serves as the event source, sized like the 890×562 window the mouse
 * handler is told about. Game state comes from fresh() and is stepped with tick, as in the
 * controller tests.
 */
package view;

import static controler.Ticks.fresh;
import static controler.Ticks.sleepTime;
import static controler.Ticks.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JPanel;

import model.Arena;
import model.Player;

import org.junit.Before;
import org.junit.Test;

public class ViewInputTest {

	private final JPanel component = new JPanel();
	private Player bob;

	@Before
	public void setUp() {
		bob = fresh();
		component.setSize(890, 562);
	}

	@Test
	public void eachTypedKeyLeadsToItsAction() {
		// The first character is typed and the rest is the expected action. Uppercase K gives
		// DoNothing, so keys are case-sensitive.
		String[] keys = { "kKick", "pPunch", "jJump", "wWave", "hHadoken", "cClone", "aMove", "sRun", "dRun", "fMove", "KDoNothing" };
		// a, s, d and f aim, in that order, at these points: a Moves to (40, 5), s Runs to (5, 5),
		// d Runs to (40, 25) and f Moves to (5, 25).
		double[][] targets = { { 40, 5 }, { 5, 5 }, { 40, 25 }, { 5, 25 } };
		for (String key : keys) {
			bob = fresh();
			new KeyboardInputHandler().keyTyped(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key.charAt(0)));
			tick(2);
			assertEquals(key, key.substring(1), bob.getCurrentAction());
			int target = "asdf".indexOf(key.charAt(0));
			if (target >= 0) {
				assertEquals(targets[target][0], Arena.instanceOf().getXClick(), 0);
				assertEquals(targets[target][1], Arena.instanceOf().getYClick(), 0);
			}
		}
	}

	@Test
	public void plusAndMinusKeysChangeTheGameSpeed() throws Exception {
		KeyboardInputHandler keys = new KeyboardInputHandler();
		keys.keyTyped(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '+'));
		// '+' lowers sleepTime by 20 (38 to 18), and '-' raises it back by the same step.
		assertEquals(18, sleepTime());
		keys.keyTyped(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '-'));
		assertEquals(38, sleepTime());
	}

	@Test
	public void clicksOnTheFloorSendTheGroundPointAndClicksOnTheSkyNothing() {
		MouseInputHandler3D mouse = new MouseInputHandler3D();
		mouse.setWindowSize(890, 562);
		mouse.setCamera(new Camera(25.0, 5.0, 5.0, 25.0, 15.0, 1.5, 35));
		String[] actions = { "Move", "Run", "Teleport" };
		for (int clicks = 1; clicks <= 3; clicks++) {
			bob = fresh();
			// (445, 281) is the centre of the 890×562 window, and the click count selects Move,
			// Run or Teleport.
			mouse.mouseClicked(click(445, 281, clicks));
			tick(2);
			assertEquals(actions[clicks - 1], bob.getCurrentAction());
			// The centre of the view looks along the camera's line of sight, which meets the ground
			// 5/3.5 of the way from the camera to the eye.
			assertEquals(25, Arena.instanceOf().getXClick(), 1e-9);
			// With the numbers traced, the point is y = 5 + 10 × 5 / 3.5 ≈ 19.29 on the line x =
			// 25.
			assertEquals(5 + 10 * 5 / 3.5, Arena.instanceOf().getYClick(), 1e-9);
		}

		bob = fresh();
		// At height 1 looking up towards height 3, the centre ray never reaches the ground, so
		// nothing happens and no marker is set.
		mouse.setCamera(new Camera(25.0, 5.0, 1.0, 25.0, 15.0, 3.0, 35));
		mouse.mouseClicked(click(445, 281, 1));
		tick(2);
		assertEquals("DoNothing", bob.getCurrentAction());
		assertFalse(Arena.instanceOf().isCliked());
	}

	@Test
	public void dragTurnsAndLowersTheCameraWithinBoundsAndTheWheelZooms() {
		MouseInputHandler3D mouse = new MouseInputHandler3D();
		Camera camera = new Camera(25.0, 5.0, 5.0, 25.0, 15.0, 1.5, 35);
		mouse.setCamera(camera);
		mouse.mousePressed(click(0, 562, 1));
		// A drag across the whole width turns the camera by 120 degrees around the eye.
		mouse.mouseDragged(click(890, 562, 1));
		// With x = 25 + 10 cos a and y = 15 − 10 sin a, the camera starts at a = 90. Adding 120
		// gives 210, putting the camera near (16.34, 20).
		assertEquals(25 + 10 * Math.cos(Math.toRadians(210)), camera.getXpos(), 1e-9);
		assertEquals(15 - 10 * Math.sin(Math.toRadians(210)), camera.getYpos(), 1e-9);
		// Dragging up the full height holds z at its lower bound of 2. A full-height drag back
		// down raises it by 14.4 to 16.4, and a further one is held at 20.
		mouse.mouseDragged(click(890, 0, 1));
		assertEquals(2, camera.getZpos(), 0);
		mouse.mouseDragged(click(890, 562, 1));
		assertEquals(16.4, camera.getZpos(), 1e-4);
		mouse.mouseDragged(click(890, 1124, 1));
		assertEquals(20, camera.getZpos(), 0);

		// Each wheel unit changes zoom by 2, held between 5 and 60: −20 from 35 stops at 5, +3
		// gives 11, and +40 stops at 60.
		mouse.mouseWheelMoved(wheel(-20));
		assertEquals(5, camera.getZoom(), 0);
		mouse.mouseWheelMoved(wheel(3));
		assertEquals(11, camera.getZoom(), 0);
		mouse.mouseWheelMoved(wheel(40));
		assertEquals(60, camera.getZoom(), 0);
	}

	@Test
	public void cameraMovesSidewaysAndForwardOnlyWithinItsDistanceBand() {
		Camera camera = new Camera(25.0, 5.0, 5.0, 25.0, 15.0, 1.5, 35);
		// A forward step of 10 moves y by 1 (from 5 to 4). Steps of −75 and 250 leave y unchanged
		// because they would take the camera out of its allowed distance from the eye.
		camera.moveFoward(10);
		assertEquals(4, camera.getYpos(), 1e-9);
		camera.moveFoward(-75);
		assertEquals(4, camera.getYpos(), 1e-9);
		camera.moveFoward(250);
		assertEquals(4, camera.getYpos(), 1e-9);

		camera = new Camera(25.0, 5.0, 5.0, 25.0, 15.0, 1.5, 35);
		camera.moveSideways(10);
		// A sideways step of 10 likewise moves x by 1, while a step of 400 is refused.
		assertEquals(24, camera.getXpos(), 1e-9);
		camera.moveSideways(400);
		assertEquals(24, camera.getXpos(), 1e-9);
	}

	/**
	 * This MOUSE_CLICKED event is also passed to the press and drag handlers; only the position
	 * and click count vary.
	 */
	private MouseEvent click(int x, int y, int clicks) {
		return new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, clicks, false);
	}

	private MouseWheelEvent wheel(int rotation) {
		// Unit scroll with an amount of 1, so the rotation alone sets how far the wheel turned.
		return new MouseWheelEvent(component, MouseEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation);
	}
}
