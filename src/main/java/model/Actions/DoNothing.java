/*
 * Idle action that ends on the first tick after a flag has been set, which lets a queued action
 * take over.
 */
package model.Actions;

import model.Player;

public class DoNothing extends Action {

	public DoNothing(String name, Player active, Player target) {
		super(name, active, target);
	}

	@Override
	protected void execute() {
	}
	@Override
	public void initialize() {
	}

	@Override
	public void step() {
		// Anything modulo 1 is 0, so this checks the flag on every tick.
		step = (step+1) % 1;
		if(step == 0 && !this.flag.equals("")){
			active.endAction();
		}
	}

	@Override
	public void setStartStepFor(Action action) {
		step = 0;
	}

}
