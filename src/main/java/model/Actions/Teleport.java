/*
 * Teleport moves the player onto the target at step 20, halfway through its 40-tick cycle, and
 * ends at step 0.
 */
package model.Actions;

import model.Arena;
import model.Player;

public class Teleport extends Action {

	public Teleport(String name, Player active, Player target) {
		super(name, active, target);
	}
	@Override
	protected void execute() {
		this.active.setLocation(this.target.getX(), this.target.getY());
	}
	@Override
	public void initialize() {
		// Sets the Arena click marker to the destination. Player.endAction clears the flag again.
		Arena.instanceOf().setCliked(true);
		Arena.instanceOf().setAuraPoint(target.getX(), target.getY());
	}
	@Override
	public void step() {
		step = (step+1) % 40;
		if(step == 20){
			execute();
		}
		if(step == 0){
			active.endAction();
		}
	}
	@Override
	public void setStartStepFor(Action action) {
		step = 0;
	}
}
