/*
 * Clone waits 40 ticks, then marks its player as cloned and adds new players around it that face
 * the same way and are also marked as cloned.
 */
package model.Actions;

import model.Arena;
import model.Player;

public class Clone extends Action {
		
	public Clone(String name, Player active, Player target) {
		super(name, active, target);
	}
	
	protected void execute() {
		active.setHasCloned(true);
		
		// Clones sit on a circle of radius 3 around the player, 0.4π radians apart.
		for(double i = 0; i< (2*Math.PI); i+=0.4*Math.PI){
			Player newPlayer = new Player();
			//distancia deslocada dos clones
			newPlayer.setLocation(active.getX()+3*Math.cos(i), active.getY()+3*Math.sin(i));
			newPlayer.setDirection(active.getDirX(), active.getDirY());
			newPlayer.setHasCloned(true);
			Arena.instanceOf().addPlayer(newPlayer);
		}
		active.endAction();
	}

	@Override
	public void initialize() {}
	@Override
	public void step() {
		step = (step+1) % 40;
		if(step == 0){
			execute();
		}
	}
	@Override
	public void setStartStepFor(Action action) {
		step = 0;
	}

}
