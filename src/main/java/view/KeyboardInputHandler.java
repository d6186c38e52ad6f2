/*
 * Turns typed characters into game commands. Action letters send a button name to the InputHandler
 * singleton, the letters a, s, d and f send one- or two-clicks at fixed ground coordinates, and
 * '+' and '-' change the game speed through the GameControler singleton.
 */
package view;

import controler.GameControler;
import controler.InputHandler;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Class that handles the response to keyboard input
 *
 */

public class KeyboardInputHandler implements KeyListener {

	private static KeyboardInputHandler instance = null;
	
	public KeyboardInputHandler() {
		// Each construction overwrites the shared instance, so instanceOf returns the most
		// recently built handler, or null if none has been built yet.
		instance = this;
	}
	
	public static KeyboardInputHandler instanceOf() {
		return instance;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		
		// Matching is case-sensitive, so 'K' does nothing, and any character not listed here is
		// ignored.
		if (c == 'k')
			InputHandler.instanceOf().pressButton("Kick");
		else if (c == 'p')
			InputHandler.instanceOf().pressButton("Punch");
		else if (c == 'j')
			InputHandler.instanceOf().pressButton("Jump");
		else if (c == 'w')
			InputHandler.instanceOf().pressButton("Wave");
		else if (c == 'h')
			InputHandler.instanceOf().pressButton("Hadoken");
		else if (c == 'c')
			InputHandler.instanceOf().pressButton("Clone");
		else if (c == 'a')
			InputHandler.instanceOf().oneClickOn(40, 5);
		else if (c == 's')
			InputHandler.instanceOf().twoClickOn(5, 5);
		else if (c == 'd')
			InputHandler.instanceOf().twoClickOn(40, 25);
		else if (c == 'f')
			InputHandler.instanceOf().oneClickOn(5, 25);
		else if (c == '+')
			GameControler.instanceOf().faster();
		else if (c == '-')
			GameControler.instanceOf().slower();
	}
}
