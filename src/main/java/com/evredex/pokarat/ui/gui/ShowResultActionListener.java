package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.PokaratUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener used while the result is shown.
 * Proceeding wakes up the waiting game and escaping asks the player to
 * confirm the exit.
 */
class ShowResultActionListener implements ActionListener
{
	private PokaratUI _ui;

	public void actionPerformed(ActionEvent e)
	{
		String cmd= e.getActionCommand();

		// Any other command is ignored.
		if (cmd.equals("proceed"))
		{
			proceed();
		}
		else if (cmd.equals("escape"))
		{
			escape();
		}
	}

	private final void proceed()
	{

		// notify requires holding the UI monitor. It wakes the game thread waiting in showResult.
		synchronized (_ui)
		{
			_ui.notify();
		}
	}

	private final void escape()
	{
		// True so that a declined exit also wakes showResult.
		_ui.confirmExit(true);
	}

	ShowResultActionListener(PokaratUI ui)
	{
		_ui= ui;
	}
}
