package com.evredex.pokarat.ui.gui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This keyboard listener turns the keys pressed while the bet is asked
 * into commands for the action listener.
 */
class AskBetKeyAdapter extends KeyAdapter {
	private PokaratActionListener _actionListener;

	/**
	 * Each key is turned into a command that AskBetActionListener understands. Other keys are
	 * ignored.
	 */
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT:
			// The keypad arrows send the same commands as the left and right arrows.
			case KeyEvent.VK_KP_LEFT:
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "decrementBet"));
				break;
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_KP_RIGHT:
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "incrementBet"));
				break;
			case KeyEvent.VK_ENTER:
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "proceed"));
				break;
			case KeyEvent.VK_ESCAPE:
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "escape"));
				break;
			default:
				break;
		}
	}
	
	AskBetKeyAdapter(PokaratActionListener actionListener) {
		_actionListener = actionListener;
	}
}
