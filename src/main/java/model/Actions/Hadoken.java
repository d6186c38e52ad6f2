/*
 * Hadoken advances its 40-step animation on every third tick and ends after 40 steps, about 120
 * ticks.
 */
package model.Actions;

import model.Player;

public class Hadoken extends Action {

	private int count;
	
	public Hadoken(String name, Player active, Player target) {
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
		if(count > 20 && count < 23){
			count = (count+1) % 30;
		} else {
			count = (count+1) % 3;	
		}
		if(count == 0){
			execute();
		}
	}
	
	@Override
	public void setStartStepFor(Action action) {
		step = 0;	
	}
	
}
