package com.evredex.pokarat.ui.gui;

/**
 * Contains the constant used for the sounds while the <em>PokaratGUI</em> is running.
 */

public interface Sounds
{
	/**
	 * These values index NAMES and the clip array built in setApplet, so both must keep the same
	 * order.
	 */
	static final int CONGRATULATIONS= 0;
	static final int SORRY= 1;
	static final int ARROW= 2;	
	static final int INVALID_KEY= 3;
		
	public static final String[] NAMES=
		{
			"congratulations.au",
			"sorry.au",
			"arrow.au",
			"invalidKey.au"};
}
