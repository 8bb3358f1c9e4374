package com.evredex.card;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * A playing card: a rank from 1 (ace) to 13 (king) and one of four suits. It paints its face
 * with Graphics alone.
 */
public class Card
{
	/** Three cards fit side by side on the 380 x 204 table. */
	public static final int DEFAULT_WIDTH= 100;
	public static final int DEFAULT_HEIGHT= 140;

	/** Indexed by the suit: spades, hearts, diamonds, clubs. */
	private static final String[] SUITS= {"\u2660", "\u2665", "\u2666", "\u2663"};
	private static final String[] RANKS= {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	private static final Font FONT_CORNER= new Font("Serif", Font.BOLD, 22);
	private static final Font FONT_CENTRE= new Font("Serif", Font.PLAIN, 56);

	private int _rank;
	private int _suit;

	public int getRank()
	{
		return _rank;
	}

	public int getSuit()
	{
		return _suit;
	}

	/**
	 * Paints the card face up with its top left corner at x, y: hearts and diamonds in red, the
	 * others in black.
	 */
	public void paint(Graphics g, int x, int y)
	{
		g.setColor(Color.white);
		g.fillRoundRect(x, y, DEFAULT_WIDTH, DEFAULT_HEIGHT, 12, 12);
		g.setColor(Color.black);
		g.drawRoundRect(x, y, DEFAULT_WIDTH - 1, DEFAULT_HEIGHT - 1, 12, 12);

		g.setColor((_suit == 1 || _suit == 2) ? Color.red : Color.black);
		g.setFont(FONT_CORNER);
		g.drawString(RANKS[_rank], x + 8, y + 26);
		g.drawString(SUITS[_suit], x + 8, y + 50);
		g.setFont(FONT_CENTRE);
		g.drawString(SUITS[_suit], x + (DEFAULT_WIDTH - g.getFontMetrics().stringWidth(SUITS[_suit])) / 2, y + 100);
	}

	public Card(int rank, int suit)
	{
		_rank= rank;
		_suit= suit;
	}
}
