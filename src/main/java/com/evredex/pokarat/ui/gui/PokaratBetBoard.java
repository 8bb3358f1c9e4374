/*
 * Paints the pay table over a locale-specific background image. It draws a header row, then one
 * row per hand giving the gain for the current bet and side bet, right-aligned at fixed columns
 * with a one-pixel black shadow. Any watched notice except "dealingCard" triggers a repaint.
 * highlightHands starts a Highlighter thread that switches _highlightedHands between the given
 * flags and the shared all-false array, repainting each time. interruptHighlight cuts the thread
 * short with the highlight left on, and unhighlightHands waits for the thread to end and then
 * clears the highlight.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratBetBoardInfo;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Locale;

/**
 * This panel contains the "bet board". It shows according to its name
 * the bet and some other information showed by a typical bet board of 
 * a poker machine.
 */
class PokaratBetBoard extends ImageCanvas implements Watcher
{
    /** Will blink 3 times for each time it is asked to highlight a hand **/
    private static final int BLINKING = 3; 

    /** Short amount of time between each on/off blink state **/ 
    private static final int INTER_BLINKING_PAUSE = 500;

    /**
     * Shared all-false array meaning no hand is lit. paint indexes any highlight array by hand
     * position, so it must be at least as long as PokaratBetBoardInfo.hands.
     */
    protected static final boolean[] noHighlightedHands =
    {   false, false, false, false, false,
        false, false, false };

    /**
     * Written by the Highlighter thread and read by paint on the AWT thread; every array stored
     * here must cover every hand index.
     */
    protected boolean[] _highlightedHands = noHighlightedHands;
    protected Highlighter _highlighter;
    protected int _bet;
    protected int _sideBet;
    /**
     * Measured on the first paint, because a Graphics is needed to get it, then reused by paint
     * and drawGains.
     */
    protected FontMetrics _fm;

    protected PokaratUI _ui;
    protected Pokarat   _pokarat;

    public void
    setLocale(Locale locale)
    {
        super.setLocale(locale);
        
        // The file name comes from the UI resource bundle key "FilenameImageBetBoard", so each
        // locale can supply its own board picture.
        setImage(Util.getImageResourceFile(_ui.getResourceBundle().getString("FilenameImageBetBoard"), getClass()));
    }
    
    public Dimension
    getPreferredSize()
    {
        // Preferred and minimum sizes are both fixed at 320 by 200.
        return getMinimumSize();
    }

    public Dimension
    getMinimumSize()
    {
        return new Dimension(320, 200);
    }

    // paints the board image, then the column headers and the gains of each hand
    public void
    paint(Graphics g)
    {
        super.paint(g);
        
        // Until the background image has loaded, nothing is drawn beyond the base painting.
        if ( isImageLoaded() == false )
        {
            return;
        }

        Dimension size = getSize();

        if ( _fm == null )
            _fm = g.getFontMetrics(getFont());
        
        // Without a player, only the board image is shown and no gains are drawn.
        if ( _pokarat.getPlayer() == null )
            return;

        _bet     = _ui.getBet();
        _sideBet = _ui.getSideBet();


        int handsX = 20;
        int betX = 170;
        int sideBetX = 220;
        int y = 30;

        String strHands = "Hands";
        String strBet   = "Bet";
        String strSide  = "Side Bet";

        int x = handsX;
        // Column x values are right edges. If "Bet" is 20 px wide, it starts at 170 - 20 = 150,
        // and the numbers below end at the same 170.
        int xBet = betX - _fm.stringWidth(strBet);
        int xSide = sideBetX - _fm.stringWidth(strSide);

        g.setColor(Color.black);
        // Black text one pixel down and right, then white text at the true spot, gives a drop
        // shadow.
        g.drawString(strHands, x + 1,         y + 1);
        g.drawString(strBet, xBet + 1,      y + 1);
        g.drawString(strSide, xSide + 1,    y + 1);

        g.setColor(Color.white);
        g.drawString(strHands, x,            y);
        g.drawString(strBet, xBet,         y);
        g.drawString(strSide, xSide,       y);

        // The first row's baseline sits one font height plus a 5 px gap below the header baseline.
        y = y + (_fm.getHeight() + 5);

        for (int i = 0; i < PokaratBetBoardInfo.hands.length; i++)
        {
            int betGain     = PokaratBetBoardInfo.computeBetGain(
                                PokaratBetBoardInfo.hands[i], _bet);
            int sideBetGain = PokaratBetBoardInfo.computeSideBetGain(
                                PokaratBetBoardInfo.hands[i], _sideBet);

            // drawGains returns the next baseline, so rows stack one font height apart.
            y = drawGains(g, PokaratBetBoardInfo.strHands[i], betGain, 
                          sideBetGain, handsX, betX, sideBetX, y, 
                          _highlightedHands[i]);
        }
    }

    public void
    update(Watchable observable, Object object)
    {
        // don't take into account the "dealingCard" object
        if ( object != null )
        {
            if ( object.equals("dealingCard") )
                return;
        }

        // paint rereads the bet and side bet, so a repaint is enough to show new gains.
        repaint();
    }

    // starts a blinking thread
    public void
    highlightHands(boolean[] highlightedHands)
    {
        // The reference is replaced, so interruptHighlight and unhighlightHands act only on the
        // latest thread.
        _highlighter = new Highlighter(this, highlightedHands);
        _highlighter.start();
    }

    // Interrupt the blinking thread, whatever point of the blinking it is at
    public void
    interruptHighlight()
    {
        if ( _highlighter != null )
        {
            _highlighter.interrupt();
        }
    }

    // Remove highlights after blinking
    public void
    unhighlightHands()
    {
        if ( _highlighter != null )
        {
            try
            {
                // This blocks until the blinking ends, at most five pauses of 500 ms, about 2.5 s.
                // An interrupt while waiting is ignored, and the highlight is cleared anyway.
                _highlighter.join();
            }
            catch (InterruptedException e)
            {
            }
        }

        _highlightedHands = noHighlightedHands;

        repaint();
    }

    private final int
    drawGains(Graphics g, String strHand,
              int betGain, int sideBetGain,
              int handsX, int betX, int sideBetX, 
              int y, boolean highlight)
    {
        int height;

        height = _fm.getHeight();

        g.setColor(Color.black);
        g.drawString(strHand, handsX + 1, y + 1);
        g.setColor(Color.yellow);
        g.drawString(strHand, handsX,     y);

        if ( highlight )
        {
            // let's draw a nice background-like green box
            int widthDigits = _fm.stringWidth("999");
            // Box width is the width of "999" plus 5 px padding on each side, sized for gains up
            // to three digits.
            int widthBox = widthDigits + 5 * 2;

            g.setColor(new Color(10, 155, 10));
            // Each box spans from y - height + 2 to y + 2, covering the text line just above the
            // baseline.
            g.fillRect(betX - widthDigits - 5, y - height + 2, widthBox, height);
            g.fillRect(sideBetX - widthDigits - 5, y - height + 2, widthBox, height);
        }

        String strBet     = Integer.toString(betGain);
        int widthStrDollar = _fm.stringWidth(strBet);

        int x = betX - widthStrDollar;
        g.setColor(Color.black);
        g.drawString(strBet, x + 1, y + 1);
        g.setColor(Color.white);
        g.drawString(strBet, x,     y);
        
        String strSideBet    = Integer.toString(sideBetGain);
        widthStrDollar = _fm.stringWidth(strSideBet);

        x = sideBetX - widthStrDollar;
        g.setColor(Color.black);
        g.drawString(strSideBet, x + 1, y + 1);
        g.setColor(Color.white);
        g.drawString(strSideBet, x,     y);

        // The returned baseline is one font height lower, ready for the next row.
        y = y + height;

        return y;
    }

    /**
     * This thread simulates the "blinking" of an imaginary light bulb
     */
    static class Highlighter extends Thread
    {
        private boolean[]       _hands;
        private final PokaratBetBoard _board;
    
        public void
        run()
        {
            // With BLINKING at 3, the sequence is on, pause, off, pause, on, pause, off, pause,
            // on, pause: five 500 ms pauses, ending lit.
            for (int i = 0; i < PokaratBetBoard.BLINKING; i++)
            {
                try
                {
                    _board.setHighlightedHands(_hands);
                    _board.repaint();
                    Thread.sleep(INTER_BLINKING_PAUSE);
    
                    // turn the highlight off between blinks, except after the last one
                    if ( i < BLINKING-1 )
                    {
                        _board.setHighlightedHands(noHighlightedHands);
                        _board.repaint();
                        Thread.sleep(INTER_BLINKING_PAUSE);
                    }
                }
                catch (InterruptedException e)
                {
                    // force the last state to be highlighted
                    _board.setHighlightedHands(_hands);
                    _board.repaint();
                    return;
                }
            }
        }
        
        Highlighter(PokaratBetBoard board, boolean[] hands)
        {
            // Naming the thread "BetBoardHighlighter" makes it easy to recognise in thread dumps.
            super("BetBoardHighlighter");
            _board = board;
            _hands = hands;
        }
    }
    
    PokaratBetBoard(PokaratUI ui)
    {
        _ui = ui;
        _pokarat = _ui.getPokarat();
        
        Font font = new Font("Serif", Font.PLAIN, 12);
        setFont(font);

        setDoubleBuffered(true);
    }

    // used by the Highlighter thread
	void
	setHighlightedHands(boolean[] hands)
	{
		// Plain reference assignment, with no copy, so later changes to the caller's array show on
		// the next paint.
		_highlightedHands = hands;
	}
}
