/*
 * Applies the side-bet commands decrementBet, incrementBet, proceed and escape to the PokaratUI,
 * playing ARROW for an accepted change and INVALID_KEY for a refused one.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.ui.PokaratUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This action listener reacts to the commands used while the side bet is
 * asked: decrementing or incrementing the side bet, proceeding and escaping.
 */
class AskSideBetActionListener implements ActionListener {
	private PokaratUI _ui;
	private Pokarat _pokarat;
	
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		
		if (action.equals("decrementBet")) { decrementBet(); }
		else if (action.equals("incrementBet")) { incrementBet(); }
		else if (action.equals("proceed")) { proceed(); }
		else if (action.equals("escape")) { escape(); }

	}
	
	private final void decrementBet() {
		int oldSideBet = _ui.getSideBet();
		
		if (oldSideBet == 0) {
			_ui.play(Sounds.INVALID_KEY);
			return;
		}
		_ui.setSideBet(oldSideBet - 1);
		_ui.play(Sounds.ARROW);
	}

	private final void incrementBet() {
		PokaratPlayer player = _pokarat.getPlayer();
		int oldBalance = player.getBalance();
		int oldBet = _ui.getBet();
		
		// The side bet may rise only while it is below the player's balance. At the balance, the
		// key is refused with INVALID_KEY.
		if (_ui.getSideBet() >= oldBalance) {
			_ui.play(Sounds.INVALID_KEY);
			return;
		}

		_ui.setSideBet(_ui.getSideBet() + 1);
		_ui.play(Sounds.ARROW);

		// Reaching a side bet equal to the main bet commits at once. For example, with a bet of 3,
		// the third increment calls proceed.
		if (_ui.getSideBet() == oldBet) {
			proceed();
		}
	}

	/**
	 * Unlike the main bet, a side bet of 0 may be committed.
	 */
	private final void proceed() {
		_ui.commitSideBet();
	}

	private final void escape() {
		_ui.confirmExit(false);
	}
	
	AskSideBetActionListener(PokaratUI ui) {
		_ui = ui;
		_pokarat = ui.getPokarat();
	}
}
