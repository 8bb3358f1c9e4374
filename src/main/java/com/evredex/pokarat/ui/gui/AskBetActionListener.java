package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.ui.PokaratUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This action listener reacts to the commands used while the bet is asked:
 * decrementing or incrementing the bet, proceeding and escaping.
 */
class AskBetActionListener implements ActionListener {
	private PokaratUI _ui;
	private Pokarat _pokarat;
	
	/**
	 * The command must not be null. Unknown commands are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		
		if (action.equals("decrementBet")) { decrementBet(); }
		else if (action.equals("incrementBet")) { incrementBet(); }
		else if (action.equals("proceed")) { proceed(); }
		else if (action.equals("escape")) { escape(); }

	}
	
	private final void decrementBet() {
		int oldBet = _ui.getBet();
		
		// The bet never drops below 0. A refused change plays INVALID_KEY and leaves the bet as it
		// was.
		if (oldBet == 0)
			_ui.play(Sounds.INVALID_KEY);
		else {
			_ui.setBet(oldBet - 1);
			_ui.play(Sounds.ARROW);
		}
	}

	private final void incrementBet() {
		PokaratPlayer player = _pokarat.getPlayer();
		int oldBet = _ui.getBet();
		int oldBalance = player.getBalance();
		
		// The bet is capped both by the balance and by 5. Reaching 5 commits the bet at once.
		if (oldBet >= oldBalance) {
			_ui.play(Sounds.INVALID_KEY);
		}
		else if (oldBet == 5) {
			_ui.play(Sounds.INVALID_KEY);
		}
		else {
			_ui.setBet(oldBet + 1);
			_ui.play(Sounds.ARROW);

			if (_ui.getBet() == 5) {
				_ui.commitBet();
			}
		}
	}

	private final void proceed() {
		// A bet of 0 cannot be committed.
		if (_ui.getBet() == 0) {
			_ui.play(Sounds.INVALID_KEY);
		}
		else {
			_ui.commitBet();
		}
	}

	private final void escape() {
		_ui.confirmExit(false);
	}
	
	AskBetActionListener(PokaratUI ui) {
		_ui = ui;
		_pokarat = ui.getPokarat();
	}
}
