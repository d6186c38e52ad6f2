/*
 * Arena is the global game state, reached through instanceOf: the list of players stepped each
 * tick, the selected player that input acts on, and a click marker. Move, Run and Teleport set
 * that marker and endAction clears it. Constructing an Arena makes it the shared instance.
 */
package model;

import java.util.LinkedList;

public class Arena {

	private static Arena instance = null;

	private LinkedList<Player> bobs = null;
	private Player selected = null;

	private boolean cliked;
	private double xClick = 0, yClick = 0;

	public LinkedList<Player> getBobs() {
		return bobs;
	}

	public Player getSelected() {
		return selected;
	}

	public boolean isCliked() {
		return cliked;
	}

	public double getXClick() {
		return xClick;
	}

	public double getYClick() {
		return yClick;
	}

	public void setSelected(Player selected) {
		this.selected = selected;
	}

	public void setCliked(boolean cliked) {
		this.cliked = cliked;
	}
	
	public void setAuraPoint(double x, double y){
		xClick = x;
		yClick = y;
	}

	public static Arena instanceOf() {
		if (instance == null) {
			new Arena();
		}
		return instance;
	}

	public Arena() {
		instance = this;
		// Starts with one default player, who is selected at once.
		bobs = new LinkedList<Player>();
		bobs.add(new Player());
		selected = bobs.getFirst();
		cliked = false;
	}

	public void addPlayer(Player player) {
		// New players go to the end of the list, so the tick loop's index iteration reaches them
		// after the existing players.
		bobs.addLast(player);
	}
}
