/*
 * Move walks the player toward a target at 1.5 units per 40-tick cycle. Once within 1.5 units it
 * switches to an ending phase that lands exactly on the target.
 */
package model.Actions;

import model.Arena;
import model.Player;

public class Move extends Action {

	private boolean ending = false;
	private double speed;
	
	public Move(String name, Player active, Player target) {
		super(name, active, target);
	}

	protected void execute() {
		if (active.getX() == target.getX() && active.getY() == target.getY()) {
			active.endAction();
			active.setMoving(false);
			return;
		}

		active.setMoving(true);
		
		if(ending){
			if (step == 0) {
				active.setMoving(false);
				active.endAction();
			}
			// During ending, each tick covers 1/(40-step) of the remaining gap. At step 39 the
			// divisor is 1, so the player lands on the target, and the next tick ends the action
			// through the equality check.
			active.setLocation(active.getX()+(target.getX()-active.getX())/(40-step),
					active.getY()+(target.getY()-active.getY())/(40-step));
			return;
		}
		
		active.setLocation(active.getX() + active.getDirX() * speed, active.getY() + active.getDirY() * speed);
	}
	
	@Override
	public void initialize() {
		double dis = Math.sqrt((target.getX()-active.getX())*(target.getX()-active.getX())+(target.getY()-active.getY())*(target.getY()-active.getY()));		
		// Stores the unit vector toward the target as the player's direction, so speed below is in
		// units per tick.
		active.setDirection((target.getX()-active.getX())/dis,(target.getY()-active.getY())/dis);
		speed = 1.5/40;
		
		Arena.instanceOf().setCliked(true);
		Arena.instanceOf().setAuraPoint(target.getX(), target.getY());
		// A target closer than one cycle's travel skips straight to the exact ending phase.
		if(dis < 1.5){
			ending = true;
		}
	}
	
	@Override
	public void step() {
		step = (step + 1) % 40;

		execute();

		// Distance and flags are checked only at cycle ends, so a queued action takes over after
		// the current 40 steps finish.
		if (step == 0) {

			double dis = Math.sqrt((target.getX()-active.getX())*(target.getX()-active.getX())+(target.getY()-active.getY())*(target.getY()-active.getY()));
			
			if(dis < 1.5){
				ending = true;
			}
			
			if (!this.flag.equals("")) {
				active.setMoving(false);
				active.endAction();
			}

		}
	}
	
	@Override
	public void setStartStepFor(Action action) {
		step = 0;
	}
	
}
