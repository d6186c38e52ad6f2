/*
 * Punch advances one step every second tick and ends after 40 steps, which is 80 ticks.
 */
package model.Actions;

import model.Player;

public class Punch extends Action {
	
	private int count;
	
	public Punch(String name, Player active, Player target) {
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
		count = (count+1) % 2;
		if(count == 0){
			execute();
		}
	}
	
	@Override
	public void setStartStepFor(Action action) {
		step = 0;
	}

}
