package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.PokaratUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the "exit" and "resume" commands of the exit confirmation
 * by telling the user interface whether it must exit.
 */
class ConfirmExitActionListener implements ActionListener {
	private PokaratUI _ui;
	
	/**
	 * Any other command leaves the exit flag untouched.
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		
		if (action.equals("exit")) {
			exit();
		}
		else if (action.equals("resume")) {
			resume();
		}
	}

	private final void exit() {
		_ui.setMustExit(true);
	}

	private final void resume() {
		_ui.setMustExit(false);
	}
	
	ConfirmExitActionListener(PokaratUI ui) {
		_ui = ui;
	}
}
