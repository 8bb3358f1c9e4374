package com.evredex.pokarat.ui.gui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyAdapter used when answering the "play again" question. It turns the
 * Y/N keys into the matching action commands.
 */
class PlayAgainKeyAdapter extends KeyAdapter
{
    private PokaratActionListener _actionListener;

    //-- KeyAdapter
    public void
    keyPressed(KeyEvent e)
    {
        char c = e.getKeyChar();

        switch (c)
        {
        case 'Y':
        case 'y':
            _actionListener.actionPerformed(new ActionEvent(this,
                ActionEvent.ACTION_PERFORMED, "playAgain"));
            break;
        case 'N':
        case 'n':
            _actionListener.actionPerformed(new ActionEvent(this,
                ActionEvent.ACTION_PERFORMED, "stopPlaying"));
        }
    }

    PlayAgainKeyAdapter(PokaratActionListener actionListener)
    {
        _actionListener = actionListener;
    }
}
