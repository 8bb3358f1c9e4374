/*
 * Builds one listener for each answerable state once, up front, and keeps a reference to the
 * current one, which setState chooses. actionPerformed passes every event to that listener. Events
 * that arrive before setState has been called with a matching state are dropped.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.pokarat.ui.State;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The central ActionListener for this GUI. This forwards any ActionEvent to
 * the specific listener on a particular event depending on the current state
 * of the application.
 */
class PokaratActionListener implements ActionListener
{
    private AskBetActionListener        _askBetActionListener;
    private AskSideBetActionListener    _askSideBetActionListener;
    private ShowResultActionListener    _showResultActionListener;
    private PlayAgainActionListener     _playAgainActionListener;
    private ConfirmExitActionListener   _confirmExitActionListener;
    private ActionListener              _state;

    public void
    setState(int state)
    {
        // A state with no case here, such as DEAL, leaves the previous listener in place, so
        // events keep going to it.
        switch (state)
        {
        case State.ASK_BET:
            _state = _askBetActionListener;
            break;
        case State.ASK_SIDE_BET:
            _state = _askSideBetActionListener;
            break;
        case State.SHOW_RESULT:
            _state = _showResultActionListener;
            break;
        case State.PLAY_AGAIN:
            _state = _playAgainActionListener;
            break;
        case State.CONFIRM_EXIT:
            _state = _confirmExitActionListener;
            break;
        }
    }

    //-- ActionListener
    public void
    actionPerformed(ActionEvent e)
    {
        // This is null until the first setState call that hits a case, and events in that window
        // are ignored.
        if ( _state != null )
        {
            _state.actionPerformed(e);
        }
    }

    PokaratActionListener(PokaratUI ui)
    {
        // All five listeners share the same ui and live for the life of this object, so changing
        // state only swaps a reference.
        _askBetActionListener       = new AskBetActionListener(ui);
        _askSideBetActionListener   = new AskSideBetActionListener(ui);
        _showResultActionListener   = new ShowResultActionListener(ui);
        _playAgainActionListener    = new PlayAgainActionListener(ui);
        _confirmExitActionListener  = new ConfirmExitActionListener(ui);
    }
}
