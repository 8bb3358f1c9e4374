package com.evredex.pokarat.ui.gui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyAdapter used while the result is shown.
 * Escape asks to exit, any other key proceeds.
 *
 * @see        KeyAdapter
 */
class ShowResultKeyAdapter extends KeyAdapter
{
	private PokaratActionListener _actionListener;
	
	public void keyPressed(KeyEvent e)
	{
		// Every key other than Escape proceeds, including modifier keys such as Shift.
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_ESCAPE:
				// The adapter itself is the event source; only the command string is used.
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "escape"));
				break;
			default:
				_actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "proceed"));
		}
	}
	
	ShowResultKeyAdapter(PokaratActionListener actionListener)
	{
		_actionListener= actionListener;
	}
}
