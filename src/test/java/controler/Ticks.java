package controler;

import java.lang.reflect.Field;

import model.Arena;
import model.Player;

/**
 * Test helper: a fresh game, stepped tick by tick as GameControler.run does.
 */
public class Ticks {

	public static Player fresh() {
		new Arena();
		new InputHandler();
		new GameControler();
		return Arena.instanceOf().getSelected();
	}

	public static void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			for (int i = 0; i < Arena.instanceOf().getBobs().size(); i++) {
				Arena.instanceOf().getBobs().get(i).performAction();
			}
		}
	}

	/** Ticks until the player is idle again and returns how many ticks that took. */
	public static int untilIdle(Player player) {
		int ticks = 0;
		do {
			tick(1);
			ticks++;
		} while (!player.getCurrentAction().equals("DoNothing") && ticks < 2000);
		return ticks;
	}

	public static int sleepTime() throws Exception {
		Field field = GameControler.class.getDeclaredField("sleepTime");
		field.setAccessible(true);
		return field.getInt(GameControler.instanceOf());
	}
}
