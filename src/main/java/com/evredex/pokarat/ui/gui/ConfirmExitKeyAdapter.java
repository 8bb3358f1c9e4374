package com.evredex.pokarat.ui.gui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This keyboard listener turns the Y and N keys pressed during the exit
 * confirmation into the "exit" and "resume" commands.
 */
class ConfirmExitKeyAdapter extends KeyAdapter {
	private PokaratActionListener _actionListener;

	public void keyPressed(KeyEvent e) {
		// The key character is read, so both upper and lower case Y and N work. Other keys are
		// ignored.
		switch (e.getKeyChar()) {
			case 'Y':
			case 'y':
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "exit"));
				break;
			case 'N':
			case 'n':
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "resume"));
				break;
			default:
				break;
		}
	}
	
	ConfirmExitKeyAdapter(PokaratActionListener actionListener) {
		_actionListener = actionListener;
	}
}
