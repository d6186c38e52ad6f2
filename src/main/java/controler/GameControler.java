/*
 * Runs the simulation: main creates the Renderer and then runs a loop that steps every Arena
 * player once per tick, sleeping sleepTime milliseconds between ticks; endProgram, faster and
 * slower change that state while it runs.
 */
package controler;

import model.Arena;

import view.Renderer;

public class GameControler implements Runnable {

	private static GameControler instance = null;

	private boolean running;
	private int sleepTime;

	public static void main(String[] args) {
		new Renderer();
		new Thread(GameControler.instanceOf()).run();
	}

	public GameControler() {
		instance = this;
		running = true;
		sleepTime = 20;
	}

	public static GameControler instanceOf() {
		if (instance == null) {
			new GameControler();
		}
		return instance;
	}

	public void endProgram() {
		running = false;
	}

	public void faster() {
		// sleepTime starts at 20 and only moves by 2 or 20, so it stays even and stops at 0 rather
		// than going negative.
		if (sleepTime > 0)
			sleepTime -= 2;
	}

	public void slower() {
		if (sleepTime < 200)
			sleepTime += 20;
	}

	@Override
	public void run() {
		while (running) {

			// The size is read again on each pass, so clones appended by Clone during this tick
			// are stepped in the same tick.
			for (int i = 0 ; i < Arena.instanceOf().getBobs().size() ; i++) {
				Arena.instanceOf().getBobs().get(i).performAction();
			}
			

			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

}
