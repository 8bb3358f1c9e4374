/*
 * Turns the "playAgain" and "stopPlaying" action commands into the UI's play-again answer, true or
 * false. Any other command is ignored.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.ui.PokaratUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayAgainActionListener implements ActionListener
{
    private PokaratUI   _ui;
    private Pokarat     _pokarat;

    //-- ActionListener
    public void
    actionPerformed(ActionEvent e)
    {
        // Matching below is exact and case-sensitive, so "PlayAgain" would fall through with no
        // effect.
        String command = e.getActionCommand();


        if ( command.equals("playAgain") )
        {
            playAgain();
        }
        else if ( command.equals("stopPlaying") )
        {
            stopPlaying();
        }
    }

    private final void
    playAgain()
    {
        _ui.setWantsToPlayAgain(true);
    }

    private final void
    stopPlaying()
    {
        _ui.setWantsToPlayAgain(false);
    }

    PlayAgainActionListener(PokaratUI ui)
    {
        _ui      = ui;
        _pokarat = ui.getPokarat();
    }
}
