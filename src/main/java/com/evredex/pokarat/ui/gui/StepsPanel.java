/*
 * Stacks four StepPanels under a null layout, each placed by setBounds 160 wide and STEP_HEIGHT
 * high, so the column is 4 x 39 = 156 pixels tall. Each setter switches one step on or off by its
 * fixed index in TITLES, and setLocale passes the locale down to every step.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.PokaratUI;

import java.awt.Panel;
import java.util.Locale;

/**
 * The four steps of a round, stacked: Bet, Deal, Side bet and Result. The current one is on.
 */
class StepsPanel extends Panel
{
	private static final String[] TITLES= {"Bet", "Deal", "SideBet", "Result"};
	private static final int STEP_HEIGHT= 39;

	private StepPanel[] _steps= new StepPanel[TITLES.length];

	public void setLocale(Locale locale)
	{
		super.setLocale(locale);

		for (int i= 0; i < _steps.length; i++)
		{
			_steps[i].setLocale(locale);
		}
	}

	public void setAskingBet(boolean b)
	{
		_steps[0].setOn(b);
	}

	public void setDealing(boolean b)
	{
		_steps[1].setOn(b);
	}

	public void setAskingSideBet(boolean b)
	{
		_steps[2].setOn(b);
	}

	public void setShowingResult(boolean b)
	{
		_steps[3].setOn(b);
	}

	StepsPanel(PokaratUI ui)
	{
		super(null);

		for (int i= 0; i < _steps.length; i++)
		{
			_steps[i]= new StepPanel(ui, TITLES[i]);
			// Step i starts at i x 39, so the third step (index 2) spans y 78 to 117.
			_steps[i].setBounds(0, i * STEP_HEIGHT, 160, STEP_HEIGHT);
			add(_steps[i]);
		}
	}
}
