/*
 * Turns view input into queued actions on the Arena's selected player. Button names pick an
 * action. One, two or three clicks at a point give Move, Run or Teleport toward a temporary Player
 * that only carries the target coordinates. Each new action goes through setNextAction, so it
 * starts only after the player's current action ends.
 */
package controler;

import model.Actions.Clone;
import model.Actions.Hadoken;
import model.Actions.Jump;
import model.Actions.Kick;
import model.Actions.Move;
import model.Actions.Punch;
import model.Actions.Run;
import model.Actions.Teleport;
import model.Actions.Wave;
import model.Arena;
import model.Player;

public class InputHandler {

	private static InputHandler instance = null;

	public InputHandler() {
		instance = this;
	}

	public static InputHandler instanceOf() {
		if (instance == null) {
			new InputHandler();
		}
		return instance;
	}

	// Metodo para movimentacao de botoes
	public void pressButton(String button) {
		// Buttons do nothing while no player is selected.
		if (Arena.instanceOf().getSelected() != null) {
			if ("Jump".equals(button)) {
				Arena.instanceOf().getSelected().setNextAction(new Jump("Jump", Arena.instanceOf().getSelected(), null));
			} else if ("Clone".equals(button)) {
				// Clone is ignored once the selected player has cloned, so it can clone only once.
				if (!Arena.instanceOf().getSelected().isHasCloned()) {
					Arena.instanceOf().getSelected().setNextAction(new Clone("Clone", Arena.instanceOf().getSelected(), null));
				}
			} else if ("Punch".equals(button)) {
				Arena.instanceOf().getSelected().setNextAction(new Punch("Punch", Arena.instanceOf().getSelected(), null));
			} else if ("Kick".equals(button)) {
				// After cloning, Kick and Hadoken are queued on every player in the Arena, not
				// only the selected one.
				if (Arena.instanceOf().getSelected().isHasCloned()) {					
					for (int i = 0; i < Arena.instanceOf().getBobs().size(); i++) {
						Arena.instanceOf().getBobs().get(i).setNextAction(new Kick("Kick", Arena.instanceOf().getBobs().get(i), null));
					}
				} else {
					Arena.instanceOf().getSelected().setNextAction(new Kick("Kick", Arena.instanceOf().getSelected(), null));
				}
			} else if ("Wave".equals(button)) {
				Arena.instanceOf().getSelected().setNextAction(new Wave("Wave", Arena.instanceOf().getSelected(), null));
			} else if ("Hadoken".equals(button)) {
				if (Arena.instanceOf().getSelected().isHasCloned()) {
					for (int i = 0; i < Arena.instanceOf().getBobs().size(); i++) {
						Arena.instanceOf().getBobs().get(i).setNextAction(new Hadoken("Hadoken", Arena.instanceOf().getBobs().get(i), null));
					}
				} else {
					Arena.instanceOf().getSelected().setNextAction(new Hadoken("Hadoken", Arena.instanceOf().getSelected(), null));
				}
			} else {
				// Any other button name is printed and otherwise ignored.
				System.out.println("View mandando besteira " + button);
			}
		}
	}

	// Metodo para seleção de bobs
	public void selectPlayer(Player player) {
		Arena.instanceOf().setSelected(player);
	}

	// Movimento. Um click.
	public void oneClickOn(double x, double y) {

		// The Player here only holds the click point for the action to read through getX and getY.
		// It is never added to the Arena.
		Player target = new Player();
		target.setLocation(x, y);

		// Requires the Arena to have a selected player.
		Arena.instanceOf().getSelected().setNextAction(new Move("Move", Arena.instanceOf().getSelected(), target));

	}

	// Correr. Dois clicks
	public void twoClickOn(double x, double y) {

		Player target = new Player();
		target.setLocation(x, y);

		Arena.instanceOf().getSelected().setNextAction(new Run("Run", Arena.instanceOf().getSelected(), target));

	}

	// Teleport. Tres clicks.
	public void threeClickOn(double x, double y) {

		Player target = new Player();
		target.setLocation(x, y);

		Arena.instanceOf().getSelected().setNextAction(new Teleport("Teleport", Arena.instanceOf().getSelected(), target));

	}

}
