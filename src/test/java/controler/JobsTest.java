/*
 * Drives the controller through InputHandler and GameControler and checks, on the selected player
 * (bob) and on Arena, which action each input starts, how many ticks it lasts and where it leaves
 * him. Each test starts from Ticks.fresh, which builds new Arena, InputHandler and GameControler
 * singletons. Time is advanced with Ticks.tick, which calls performAction once on every player in
 * Arena's list per tick, so durations are counted in ticks, not milliseconds. After each input the
 * tests tick twice before reading the new current action.
 */
package controler;

import static controler.Ticks.fresh;
import static controler.Ticks.sleepTime;
import static controler.Ticks.tick;
import static controler.Ticks.untilIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.Arena;
import model.Player;

import org.junit.Before;
import org.junit.Test;

public class JobsTest {

	private Player bob;

	@Before
	public void setUp() {
		// A fresh game per test keeps clones, queued actions and the click marker from leaking
		// between tests.
		bob = fresh();
	}

	@Test
	public void oneClickWalksBobOntoTheTargetWithTheMarkerShownUntilHeArrives() {
		InputHandler.instanceOf().oneClickOn(30, 18);
		tick(2);
		assertEquals("Move", bob.getCurrentAction());
		assertTrue(Arena.instanceOf().isCliked());
		// A delta of 0 demands exactly the clicked coordinates as the marker position.
		assertEquals(30, Arena.instanceOf().getXClick(), 0);
		assertEquals(18, Arena.instanceOf().getYClick(), 0);
		untilIdle(bob);
		assertEquals(30, bob.getX(), 0);
		assertEquals(18, bob.getY(), 0);
		// The marker is cleared once the walk ends, not when it starts.
		assertFalse(Arena.instanceOf().isCliked());
		assertFalse(bob.isMoving());
	}

	@Test
	public void twoClicksRunBobOntoTheTarget() {
		InputHandler.instanceOf().twoClickOn(45, 5);
		tick(2);
		assertEquals("Run", bob.getCurrentAction());
		untilIdle(bob);
		assertEquals(45, bob.getX(), 0);
		assertEquals(5, bob.getY(), 0);
	}

	@Test
	public void threeClicksTeleportBobHalfwayThroughTheAction() {
		InputHandler.instanceOf().threeClickOn(5, 5);
		// After 2 + 20 ticks bob is still at his starting x of 25. The next tick moves him to (5,
		// 5), and 20 more ticks end the action, 43 ticks after the click.
		tick(20);
		assertEquals("Teleport", bob.getCurrentAction());
		assertEquals(25, bob.getX(), 0);
		tick(1);
		assertEquals(5, bob.getX(), 0);
		assertEquals(5, bob.getY(), 0);
		assertEquals(20, untilIdle(bob));
	}

	@Test
	public void jumpStaysInPlaceButAJumpDuringARunDriftsAlongTheRun() {
		InputHandler.instanceOf().pressButton("Jump");
		tick(2);
		assertEquals("Jump", bob.getCurrentAction());
		// The jump lasts 2 + 39 ticks and leaves x at its starting 25.
		assertEquals(39, untilIdle(bob));
		assertEquals(25, bob.getX(), 0);

		InputHandler.instanceOf().twoClickOn(45, 15);
		tick(20);
		InputHandler.instanceOf().pressButton("Jump");
		// The Jump press is queued, so Run goes on until its cycle ends; only one tick later does
		// RunningJump appear. It keeps the run's drift: x grows by more than 5 while y stays on
		// the run's line of 15.
		while (bob.getCurrentAction().equals("Run"))
			tick(1);
		tick(1);
		assertEquals("RunningJump", bob.getCurrentAction());
		double x = bob.getX();
		untilIdle(bob);
		assertTrue(bob.getX() > x + 5);
		assertEquals(15, bob.getY(), 1e-9);
		assertFalse(bob.isMoving());
	}

	@Test
	public void eachGestureRunsForItsLengthAndEnds() {
		String[] names = { "Punch", "Kick", "Wave", "Hadoken" };
		// These counts come after the two ticks already taken, so Punch, for example, lasts 2 + 79
		// = 81 ticks.
		int[] ticks = { 79, 79, 39, 119 };
		for (int i = 0; i < names.length; i++) {
			InputHandler.instanceOf().pressButton(names[i]);
			tick(2);
			assertEquals(names[i], bob.getCurrentAction());
			assertEquals(names[i], ticks[i], untilIdle(bob));
		}
	}

	@Test
	public void cloneAddsFiveBobsOnACircleOnceAndThenKickAndHadokenGoToAll() {
		InputHandler.instanceOf().pressButton("Clone");
		tick(2);
		assertEquals("Clone", bob.getCurrentAction());
		untilIdle(bob);
		assertEquals(6, Arena.instanceOf().getBobs().size());
		for (Player clone : Arena.instanceOf().getBobs().subList(1, 6))
			assertEquals(3, clone.distanceFrom(bob), 1e-9);

		InputHandler.instanceOf().pressButton("Clone");
		tick(2);
		// A second Clone press leaves bob idle, so cloning happens only once.
		assertEquals("DoNothing", bob.getCurrentAction());

		for (String gesture : new String[] { "Kick", "Hadoken" }) {
			InputHandler.instanceOf().pressButton(gesture);
			tick(2);
			for (Player each : Arena.instanceOf().getBobs())
				assertEquals(gesture, each.getCurrentAction());
			untilIdle(bob);
		}
		assertEquals(6, Arena.instanceOf().getBobs().size());
	}

	@Test
	public void fasterAndSlowerKeepTheSleepTimeWithinItsBounds() throws Exception {
		GameControler game = GameControler.instanceOf();
		// Eleven presses each way go past the range, showing sleepTime is held between 0 and 200.
		for (int i = 0; i < 11; i++)
			game.faster();
		assertEquals(0, sleepTime());
		for (int i = 0; i < 11; i++)
			game.slower();
		assertEquals(200, sleepTime());
	}

	@Test
	public void gameLoopStepsEveryPlayerUntilTheProgramEnds() throws Exception {
		InputHandler.instanceOf().pressButton("Wave");
		// Runs the real loop on its own thread instead of Ticks. The test waits up to 5 s for
		// Wave, then endProgram must make run return within another 5 s.
		Thread loop = new Thread(GameControler.instanceOf());
		loop.start();
		long end = System.currentTimeMillis() + 5000;
		while (!bob.getCurrentAction().equals("Wave") && System.currentTimeMillis() < end)
			Thread.sleep(5);
		assertEquals("Wave", bob.getCurrentAction());
		GameControler.instanceOf().endProgram();
		loop.join(5000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void unknownButtonsAndButtonsWithNoOneSelectedChangeNothing() {
		InputHandler.instanceOf().pressButton("Fly");
		tick(2);
		assertEquals("DoNothing", bob.getCurrentAction());

		// With no player selected, a known button is dropped as well.
		InputHandler.instanceOf().selectPlayer(null);
		InputHandler.instanceOf().pressButton("Jump");
		tick(2);
		assertEquals("DoNothing", bob.getCurrentAction());
	}
}
