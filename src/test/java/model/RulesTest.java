/*
 * Checks the timing rules that Player keeps between actions, using the same tick helpers as the
 * controller tests. The rules covered are: a press made during an action waits for that action's
 * cycle to end; Move snaps onto a target that is close enough; Run walks through its frame ranges;
 * and Run eases out before a gesture but enters a move at full pace.
 */
package model;

import static controler.Ticks.fresh;
import static controler.Ticks.tick;
import static controler.Ticks.untilIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import controler.InputHandler;

public class RulesTest {

	private Player bob;
	private InputHandler input;

	@Before
	public void setUp() {
		bob = fresh();
		input = InputHandler.instanceOf();
	}

	@Test
	public void aQueuedActionWaitsForTheCycleToWrapAndTheLastOneQueuedWins() {
		input.oneClickOn(45, 15);
		tick(2);
		input.pressButton("Punch");
		// Both presses are queued; Kick, queued last, replaces Punch.
		input.pressButton("Kick");
		tick(38);
		assertEquals("Move", bob.getCurrentAction());
		tick(1);
		assertFalse(bob.isMoving());
		// One 40-tick Move cycle carries bob 1.5 from x 25, and the queued Kick only starts on the
		// following tick.
		assertEquals(26.5, bob.getX(), 1e-9);
		tick(1);
		assertEquals("Kick", bob.getCurrentAction());
		untilIdle(bob);
		assertEquals(26.5, bob.getX(), 1e-9);
	}

	@Test
	public void moveHomesInOnceTheTargetIsUnderOneAndAHalfAway() {
		// 26.4 is 1.4 away, under 1.5, so bob lands exactly on it within one cycle.
		input.oneClickOn(26.4, 15);
		tick(2);
		assertEquals(39, untilIdle(bob));
		assertEquals(26.4, bob.getX(), 0);

		// From 26.4 the target 28 is 1.6 away. The first cycle covers 1.5 to 27.9, and the second
		// snaps onto 28.
		input.oneClickOn(28, 15);
		tick(41);
		assertEquals("Move", bob.getCurrentAction());
		assertEquals(27.9, bob.getX(), 1e-9);
		assertEquals(40, untilIdle(bob));
		assertEquals(28, bob.getX(), 0);
	}

	@Test
	public void runFramesGoThroughStartingRunningAndEnding() {
		input.twoClickOn(45, 15);
		List<Integer> steps = new ArrayList<Integer>();
		tick(1);
		do {
			tick(1);
			steps.add(bob.getStep());
		} while (bob.getCurrentAction().equals("Run"));
		// The last sample was taken after Run had ended, so it is dropped.
		steps.remove(steps.size() - 1);
		// Frames 1 to 10 start the run, 11 onward loop, and the run ends on 59.
		assertEquals(Integer.valueOf(1), steps.get(0));
		assertEquals(Integer.valueOf(10), steps.get(9));
		assertEquals(Integer.valueOf(11), steps.get(10));
		assertTrue(steps.contains(49));
		assertEquals(Integer.valueOf(59), steps.get(steps.size() - 1));
		for (int step : steps)
			assertTrue(step >= 0 && step < 60);
		assertEquals(45, bob.getX(), 0);
	}

	@Test
	public void runSlowsDownThroughFinishBeforeAGestureAndContinuesAMoveAtFullPace() {
		input.twoClickOn(45, 15);
		tick(20);
		input.pressButton("Wave");
		while (bob.getStep() != 0)
			tick(1);
		double x = bob.getX();
		tick(9);
		assertEquals("Run", bob.getCurrentAction());
		assertEquals(0, bob.getStep());
		// While easing out at frame 0, the run advances 45 × 4.5 / 400 ≈ 0.506 in x over 9 ticks
		// before Wave starts.
		assertEquals(x + 45 * 4.5 / 400, bob.getX(), 1e-9);
		tick(2);
		assertEquals("Wave", bob.getCurrentAction());

		untilIdle(bob);
		input.oneClickOn(5, 15);
		tick(2);
		input.twoClickOn(5, 15);
		while (bob.getCurrentAction().equals("Move"))
			tick(1);
		tick(1);
		assertEquals("Run", bob.getCurrentAction());
		// A run that follows a move skips the starting frames and begins at 11.
		assertEquals(11, bob.getStep());
	}
}
