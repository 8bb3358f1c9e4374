/*
 * Paints a player panel over a background image: bet, side bet, a line for the gain, then the
 * balance, each text drawn with a black shadow. A Highlighter thread stores the gain and toggles a
 * highlight flag, repainting after each change. interruptHighlight stops that thread early.
 * clearGains then waits for it to finish before zeroing the gain, so PokaratGUI.nextGame calls the
 * two in that order. Watcher updates trigger a repaint, except "dealingCard" ones.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Shows the current player's balance.
 * This class shows the balance of the player and is used to show the gain
 * made when a winning hand has been made. When this situation occurs, it
 * highlights the gain, i.e. it makes it blink.
 *
 */

class PokaratPlayerBoard extends ImageCanvas implements Watcher
{
	static final int MARGIN= 10;
	private static final int BLINKING= 3;
	private static final int INTER_BLINKING_PAUSE= 500;
	
	static class Highlighter extends Thread
	{
		private int _amount;
		private final PokaratPlayerBoard board;
		
		public void run()
		{
			board.setGains(_amount);
			
			// With BLINKING at 3 the flag goes on, off, on, off, on, with five 500 ms pauses, so a
			// full run ends highlighted.
			for (int i= 0; i < BLINKING; i++)
			{
				try
				{
					board.setHighlightedGains(true);
					board.repaint();
					sleep(INTER_BLINKING_PAUSE);
	
					if (i < BLINKING - 1)
					{ 
						board.setHighlightedGains(false);
						board.repaint();
						sleep(INTER_BLINKING_PAUSE);
					}
				}
				catch (InterruptedException e)
				{
					// An interrupt also leaves the gain highlighted, so it looks the same as a
					// finished run.
					board.setHighlightedGains(true);
					board.repaint();
					return;
				}
			}
		}
		
		Highlighter(PokaratPlayerBoard board, int amount)
		{
			super("PlayerBoardHighlighter");
			this.board= board;
			_amount= amount;
		}
	}
	private Highlighter _highlighter;

	/** The player's gains */	
	private int _gains;
	/** Whether the gains are highlighted (blinking) */
	private boolean _areGainsHighlighted;
	
	// Cached font metrics
	private FontMetrics _fm;

	private String _strBet= "Bet :";
	private String _strSideBet= "Side bet :";
	private String _strBalance= "Balance :";
	private String _strWin= "You won ";
	
	//Reference to the main class
	private PokaratGUI _gui;
	private Pokarat _pokarat;


	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}

	public Dimension getMinimumSize()
	{
		if (_fm == null)
		{
			// This fallback applies only until the first paint caches the font metrics.
			return new Dimension(160, 300);
		}
		
		// The width allows four margins plus the width of a 13-character sample string.
		int minWidth= 4 * MARGIN + _fm.stringWidth("XXXXXXXXXXXXX");
		int minHeight= 4 * MARGIN + 4 * _fm.getHeight();
		
		return new Dimension(minWidth, minHeight);
	}
	
	/** 
	 * Shows the current player's balance, bet, side bet and gains 
	 */ 
	public void paint(Graphics g)
	{
		super.paint(g);

		
		if (_fm == null)
		{
			// Metrics are taken once, so they stay those of the font in use at the first paint.
			_fm= g.getFontMetrics(getFont());
		}

		// player's balance
		PokaratPlayer player= _pokarat.getPlayer();
		// Until the game has a player, only the background is shown.
		if (player == null)
		{
			return;
		}

		int bet= _gui.getBet();
		int sideBet= _gui.getSideBet();
		int balance= player.getBalance();

		int x= 2 * MARGIN;
		int y= 2 * MARGIN + _fm.getHeight();
		// x2 is the right edge of the amount column; each amount is right-aligned by subtracting
		// its width.
		int x2= x + 110;
		int lineHeight= _fm.getHeight();
		String strAux;	

		strAux= "$" + bet;

		g.setColor(Color.black);
		// The shadow is drawn one pixel down and right in black, then the text is drawn over it in
		// the foreground colour.
		g.drawString(_strBet, x + 1, y + 1);
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux) + 1, y + 1);
		g.setColor(getForeground());
		g.drawString(_strBet, x, y);
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux), y);
		

		y+= lineHeight;
		strAux= "$" + sideBet;

		g.setColor(Color.black);
		g.drawString(_strSideBet, x + 1, y + 1);
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux) + 1, y + 1);
		g.setColor(getForeground());
		g.drawString(_strSideBet, x, y);
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux), y);



		y+= 3 * lineHeight / 2;

		// The gain line's height is added even when there is no gain, so the balance line keeps
		// its place.
		if (_gains > 0)
		{
			strAux= _strWin + "$" + _gains + " !";
			
			if (_areGainsHighlighted)
			{
				int padX= 5;
				int gainsWidth= _fm.stringWidth(strAux);
				Color c= new Color(10, 155, 10);
				g.setColor(c);
				// The box starts lineHeight - 2 above the baseline so that it covers the glyphs,
				// and extends padX past each end of the text.
				g.fillRect(x - padX, y - lineHeight + 2, gainsWidth + 2 * padX, lineHeight);
			}
			g.setColor(Color.black);
			g.drawString(strAux, x + 1, y + 1);
			g.setColor(getForeground());
			g.drawString(strAux, x, y);		
		}

		y+= 3 * lineHeight / 2;

		strAux=  "$" + balance;

		g.setColor(Color.black);
		g.drawString(_strBalance, x + 1, y + 1);
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux) + 1, y + 1);
		
		g.setColor(getForeground());
		g.drawString(_strBalance, x, y);

		Color c= getForeground();
		
		// A balance of 9 is red, 25 is yellow, and 30 or more uses the foreground colour.
		if (balance < 10)
		{
			c= Color.red;
		}
		else if (balance < 30)
		{
			c= Color.yellow;
		}
		
		g.setColor(c);
		
		g.drawString(strAux,  x2 - _fm.stringWidth(strAux), y);
	}

	/**
	 * Sets the gain and blinks it to make it notice
	 */
	public void highlightGains(int g)
	{
		_highlighter= new Highlighter(this, g);
		_highlighter.start();
	}


	/**
	 * Stops the highlighting
	 */

	public void interruptHighlight()
	{
		if (_highlighter != null)
		{
			_highlighter.interrupt();
		}
	}

	/**
	 * Clears the gains displayed
	 */

	public void clearGains()
	{

		if (_highlighter != null)
		{
			try
			{
				// Joining stops a running highlighter from calling setGains after the reset.
				// Without an earlier interrupt, this waits out the whole blink.
				_highlighter.join();
			}
			catch (InterruptedException e)
			{}
		}

		_gains= 0;
		_areGainsHighlighted= false;
		repaint();
	}
	
	public void update(Watchable o, Object arg)
	{
		// Card deals do not change this board, so they skip the repaint.
		if (arg != null && arg.equals("dealingCard"))
		{
			return;
		}
		
		repaint();
	}
	
	void setHighlightedGains(boolean b)
	{
		_areGainsHighlighted= b;
	}
	
	void setGains(int gains)
	{
		_gains= gains;
	}

	PokaratPlayerBoard(PokaratGUI gui)
	{
		_gui= gui;
		_pokarat= _gui.getPokarat();
		setFont(new Font("Serif", Font.PLAIN, 16));
		setForeground(Color.white);
		
		setDoubleBuffered(true);
		
		//Initialises images
		setImage(Util.getImageResourceFile("playerBoard.jpg", getClass()));

	}

}
