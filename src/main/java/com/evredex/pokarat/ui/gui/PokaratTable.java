package com.evredex.pokarat.ui.gui;

import com.evredex.card.Card;
import com.evredex.pokarat.Pokarat;
import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Shows the user's hand in the top part of the GUI window.
 * The hand of the player is painted over the table's background image.
 *
 */

public class PokaratTable extends ImageCanvas implements Watcher
{	
	/** Table's background color (green) */
	
	static final Color BACKGROUND_COLOR= new Color(0, 150, 0);

	protected PokaratGUI _gui;
	protected Pokarat _pokarat;

	public Dimension getMinimumSize()
	{
		// Reads the parent's size and insets, so this is valid only after being added to a
		// container.
		Insets in= getParent().getInsets();
		int width= getParent().getSize().width;

		int minWidth= width - in.right - in.left;
		// Room for one card plus 70 px.
		int minHeight= 70 + Card.DEFAULT_HEIGHT;
		return new Dimension(minWidth, minHeight);
	}

	/**
	 * Repaints on every notification, including card dealing.
	 */
	public void update(Watchable o, Object arg)
	{
		repaint();
	}
	
	/** 
	 * Paints the hand of player.
	 */
	public void paint(Graphics g) 
	{
		super.paint(g);

		// Until a player exists, only the background image is painted.
		if (_pokarat.getPlayer() != null)
		{
			_pokarat.getPlayer().getHand().paint(g);
		}
	}

	PokaratTable(PokaratGUI gui)
	{
		_gui= gui;
		_pokarat= _gui.getPokarat();
		
		setDoubleBuffered(true);

		//Starts loading images
		setImage(Util.getImageResourceFile("table.jpg", getClass()));

	}
}
