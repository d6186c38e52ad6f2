package model;

import model.Actions.Action;
import model.Actions.DoNothing;

/**
 * currentAction advances one step per tick. nextAction waits until the current one calls
 * endAction, which nulls it. The next tick then promotes the waiting action.
 */
public class Player {

	private String name;

	private boolean isMoving;
	private double dirX, dirY;
	private double x, y;
	private Action currentAction;
	private Action nextAction;
	private boolean hasCloned = false;

	public String getName() {
		return name;
	}

	public double getDirX() {
		return dirX;
	}

	public double getDirY() {
		return dirY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean isMoving() {
		return isMoving;
	}

	public String getCurrentAction() {
		if(currentAction == null)
			return "DoNothing";
		return currentAction.getName();
	}

	public boolean isHasCloned() {
		return hasCloned;
	}

	// Chamada para preparar um nova acao
	public void setNextAction(Action nextAction) {
		// An idle player gets a DoNothing first, so setStartStepFor always receives a non-null
		// action to adapt to. For example, Jump after Run becomes RunningJump.
		this.nextAction = nextAction;
		//Para ele dar inicio sequencia quando nao houver acao ongoing
		if (currentAction == null)
			currentAction = new DoNothing("DoNothing", this, null);
		this.nextAction.setStartStepFor(currentAction);
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setDirection(double x, double y) {
		this.dirX = x;
		this.dirY = y;
	}

	public void setMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}

	public void setHasCloned(boolean hasCloned) {
		this.hasCloned = hasCloned;
	}

	// Construtor
	public Player() {
		name = "Bob";
		x = 25;
		y = 15;
		isMoving = false;
		dirX = 1;
		dirY = 0;

		currentAction = null;
		nextAction = null;
	}

	// Executa um step da acao atual
	public void performAction() {
		// Idle with nothing queued: a DoNothing is created once and then stays current, because it
		// ends only when a flag is set.
		if (currentAction == null && nextAction == null) {
			currentAction = new DoNothing("DoNothing", this, null);
			currentAction.initialize();
		} else {
			if (currentAction == null) {// A nova ação foi selecionada
				currentAction = nextAction;// A acao em curso e atualizada
				nextAction.initialize();
				nextAction = null;// A nova acao e apagada
			}
		}
		// The flag tells the running action that a successor is waiting. Most actions check it
		// only when their cycle wraps.
		if (nextAction != null) {
			currentAction.setFlag(nextAction.getName());
		}
		currentAction.step();// Sequencia executa mais um step
	}

	public int getStep() {
		if (currentAction == null){
			return 0;
		} else {
			return currentAction.getStep();
		}
	}

	/**
	 * Only nulls the current action. The caller's step keeps running to its end, and the promotion
	 * happens on the next performAction.
	 */
	public void endAction() {
		Arena.instanceOf().setCliked(false);
		currentAction = null;
	}

	// Retorna a distancia de um ponto
	public double distanceFrom(Player other) {
		return Math.sqrt((this.getX() - other.getX()) * (this.getX() - other.getX()) + (this.getY() - other.getY()) * (this.getY() - other.getY()));
	}

}
