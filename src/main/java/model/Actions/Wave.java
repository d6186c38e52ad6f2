/*
 * Wave advances one step on every tick and ends after 40 steps.
 */
package model.Actions;

import model.Player;

public class Wave extends Action {

	private int count;
	
	public Wave(String name, Player active, Player target) {
		super(name, active, target);
	}

	protected void execute() {
		step = (step+1)%40;
		if(step == 0){
			active.endAction();
		}
	}
	
	@Override
	public void initialize() {
		count = 0;
	}
	
	@Override
	public void step() {
		// Any value modulo 1 is 0, so execute runs every tick.
		count = (count+1) % 1;
		if(count == 0){
			execute();
		}
	}
	
	@Override
	public void setStartStepFor(Action action) {
		step = 0;		
	}
	
}
