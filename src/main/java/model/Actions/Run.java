/*
 * Run is a small state machine. From rest it first ramps up over 10 steps, while from Run, Move or
 * Jump it goes straight to full speed. Running covers up to 4.5 units per 40-step cycle. Finish
 * slows down over 10 steps when another action is queued. Ending closes the last gap exactly over
 * 10 steps.
 */
package model.Actions;

import model.Arena;
import model.Player;

public class Run extends Action {

	private int cycle;
	private String state; // "Starting", "Running", "Finish" ou "Ending".
	private double speed;

	public Run(String name, Player active, Player target) {
		super(name, active, target);
	}

	protected void execute() {
		if (active.getX() == target.getX() && active.getY() == target.getY()) {
			active.endAction();
			active.setMoving(false);
			return;
		}

		active.setMoving(true);

		if (state.equals("Ending")) {
			if (step == 0) {
				active.setMoving(false);
				active.endAction();
			}
			active.setLocation(active.getX() + (target.getX() - active.getX()) / (10 - step),
					active.getY() + (target.getY() - active.getY()) / (10 - step));
			return;
		}

		if (state.equals("Starting")) {
			if (step == 0) {
				speed = 4.5 / 40;
				state = "Running";
				cycle = 40;
			}
			else
				speed = step * (4.5 / 400);
		}
		
		if (state.equals("Finish")) {
			if(step == 0){
				active.endAction();
				active.setMoving(false);
			}
			// Finish slows the other way, from 9×0.01125 at step 1 toward 0, and ends the action
			// at step 0.
			speed = (10-step)*(4.5/400);
		}

		active.setLocation(active.getX() + active.getDirX() * speed, active.getY() + active.getDirY() * speed);
	}

	@Override
	public void initialize() {
		double dis = Math.sqrt((target.getX() - active.getX()) * (target.getX() - active.getX())
				+ (target.getY() - active.getY()) * (target.getY() - active.getY()));
		active.setDirection((target.getX() - active.getX()) / dis, (target.getY() - active.getY()) / dis);
		Arena.instanceOf().setCliked(true);
		Arena.instanceOf().setAuraPoint(target.getX(), target.getY());
		
		if (state.equals("Running")) {
			if (dis > 4.5) {
				cycle = 40;
				speed = 4.5 / 40;
			} else {
				if (dis > 0.61875) {
					cycle = 40;
					// The speed is chosen so one cycle leaves about 0.6187 units for the ending
					// phase. For example, a distance of 2.6187 gives speed 2/40 = 0.05.
					speed = (dis - 0.6187) / 40;
				} else {
					state = "Ending";
					cycle = 10;
					speed = 0;
				}
			}
		}
	}

	@Override
	public void step() {
		// cycle is 10 while starting, finishing or ending and 40 while running, so step wraps at
		// the length of the current phase.
		step = (step + 1) % cycle;

		execute();

		if (step == 0) {
			
			double dis = Math.sqrt((target.getX() - active.getX()) * (target.getX() - active.getX())
					+ (target.getY() - active.getY()) * (target.getY() - active.getY()));
			
			// Move, RunningJump, Teleport and Run replace this run at once at the cycle end. Any
			// other queued action first runs the Finish slowdown.
			if (this.flag.equals("Move")) {
				active.endAction();
			} else if (this.flag.equals("RunningJump")) {
				active.endAction();
			} else if (this.flag.equals("Teleport")) {
				active.setMoving(false);
				active.endAction();
			} else if (this.flag.equals("Run")) {
				active.endAction();
			} else if (!this.flag.equals("")) {
				state = "Finish";
				cycle = 10;
			}
			
			speed  = (dis - 0.6187)/40;
			if (speed > 4.5/40)
				speed = 4.5/40;

			// speed below 0.025 means the distance is under about 1.6187, too short for another
			// running cycle, so Ending takes over.
			if (dis < 0.61875 || speed < 0.025) {
				state = "Ending";
				cycle = 10;
			}
		}
	}

	@Override
	public void setStartStepFor(Action action) {
		if(action.getName().equals("Run") || action.getName().equals("Move") || action.getName().equals("Jump")){
			state = "Running";
		} else {
			state = "Starting";
			speed = 4.5/400;
			cycle = 10;
		}
	}

	@Override
	public int getStep() {
		if (state.equals("Running")) {
			return step + 10;
		} else {
			if (state.equals("Starting"))
				return step;
			else if (state.equals("Ending"))
				return step + 50;
		}
		return 0;
	}

}
