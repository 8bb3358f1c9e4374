package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.State;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyAdapter for the GUI version of this game.
 * The action performed with each key pressed depends on the current state
 * of the game: key presses are forwarded to the adapter matching that state.
 * All these adapters use the listener registered by <em>PokaratGUI</em>.
 *
 * @see     KeyAdapter
 * @see		PokaratGUI
 */

class PokaratKeyAdapter extends KeyAdapter
{
	private PokaratActionListener _actionListener;

	private AskBetKeyAdapter _askBetKeyAdapter;
	private AskSideBetKeyAdapter _askSideBetKeyAdapter;
	private ShowResultKeyAdapter _showResultKeyAdapter;
	private PlayAgainKeyAdapter _playAgainKeyAdapter;
	private ConfirmExitKeyAdapter _confirmExitKeyAdapter;
	
	private KeyAdapter _state;

	/**
	 * States without a case, such as DEAL, leave the previous adapter active.
	 */
	public void setState(int state)
	{
		switch (state)
		{
			case State.ASK_BET:
				_state= _askBetKeyAdapter;
				break;
			case State.ASK_SIDE_BET:
				_state= _askSideBetKeyAdapter;
				break;
			case State.SHOW_RESULT:
				_state= _showResultKeyAdapter;
				break;
			case State.PLAY_AGAIN:
				_state= _playAgainKeyAdapter;
				break;
			case State.CONFIRM_EXIT:
				_state= _confirmExitKeyAdapter;
				break;
		}
	}
	
	public void keyPressed(KeyEvent e)
	{
		// Null until the first setState, so keys pressed before then are ignored.
		if (_state != null)
		{
			_state.keyPressed(e);
		}
	}

	PokaratKeyAdapter(PokaratActionListener actionListener)
	{
		_actionListener= actionListener;
		_askBetKeyAdapter= new AskBetKeyAdapter(actionListener);
		_askSideBetKeyAdapter= new AskSideBetKeyAdapter(actionListener);
		_showResultKeyAdapter= new ShowResultKeyAdapter(actionListener);
		_playAgainKeyAdapter= new PlayAgainKeyAdapter(actionListener);
		_confirmExitKeyAdapter= new ConfirmExitKeyAdapter(actionListener);
	}
}
