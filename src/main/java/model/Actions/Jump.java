/*
 * Jump lasts 40 ticks. After a Run it becomes a RunningJump that keeps moving the player forward
 * and slows for the last few steps.
 */
package model.Actions;

import model.Player;

public class Jump extends Action {
	
	private int cycle;
	private double dirx, diry;
	
	public Jump(String name, Player active, Player target) {
		super(name, active, target);
	}
	
	protected void execute() {
		if(active.isMoving()){
			active.setLocation(active.getX()+dirx, active.getY()+diry);
		}
	}
	@Override
	public void initialize() {}
	@Override
	public void step() {
		step = (step+1)%40;
		if(cycle == 60){
			// With cycle 60 this is step > 35, so for steps 36 to 39 each move shrinks to 2/3 of
			// the one before.
			if(step > cycle-25){
				dirx *= 2.0/3;
				diry *= 2.0/3;
			}
		}
		this.execute();
		if(step == 0){
			active.setMoving(false);
			active.endAction();
		}
	}
	@Override
	public void setStartStepFor(Action action) {
		if(action.getName().equals("Run")){
			step = 0;
			cycle = 60;
			double dis = Math.sqrt((active.getDirX() * active.getDirX() + active.getDirY() * active.getDirY()));
			// The direction is scaled to length 1/6, so a running jump moves about 1/6 unit per
			// tick while the player is moving.
			dirx = (active.getDirX())/(6*dis);
			diry = (active.getDirY())/(6*dis);
			name = "RunningJump";
		} else {
			cycle = 40;
			step = 0;
		}
	}

}
