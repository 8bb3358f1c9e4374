package com.evredex.pokarat;

import java.applet.Applet;

/**
 * The applet version: the same game window, with sounds loaded from the code base.
 */
public class PokaratApplet extends Applet
{
	public void init()
	{
		Pokarat.play(this);
	}
}
