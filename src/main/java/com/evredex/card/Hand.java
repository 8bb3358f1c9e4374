package com.evredex.card;

import java.awt.Graphics;
import java.util.Vector;

/**
 * The cards dealt to a player, in the order dealt.
 */
public class Hand
{
	/** Where the first card stands: three cards are then centred on the 380 x 204 table. */
	private static final int LEFT= 20;
	private static final int TOP= 32;
	private static final int GAP= 20;

	private Vector _cards= new Vector();

	public void addCard(Card card)
	{
		_cards.addElement(card);
	}

	public Card getCard(int i)
	{
		return (Card) _cards.elementAt(i);
	}

	public void removeAllCards()
	{
		_cards.removeAllElements();
	}

	/**
	 * Paints the cards side by side; an empty hand paints nothing.
	 */
	public void paint(Graphics g)
	{
		for (int i= 0; i < _cards.size(); i++)
		{
			getCard(i).paint(g, LEFT + i * (Card.DEFAULT_WIDTH + GAP), TOP);
		}
	}
}
