package model.Actions;

import model.Player;

/**
 * step counts ticks within an action's cycle. An empty flag means no successor is queued.
 */
public abstract class Action {
	
	protected Player active;
	protected Player target;
	protected String name;
	protected String flag = ""; //para dar a próxima action
	protected int step;
	
	protected abstract void execute();
	public abstract void initialize();
	public abstract void step();
	public abstract void setStartStepFor(Action action); //corrige step pra ele se adaptar a action que será iniciada
	
	public String getName(){
		return name;
	}
	
	public int getStep(){
		return step;
	}
	
	public Action(String name, Player active, Player target) {
		this.name = name;
		this.active = active;
		this.target = target;
	}
	
	public void setFlag(String flag){
		this.flag = flag;
	}

}
