package com.evredex.pokarat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evredex.card.Card;
import com.evredex.card.Hand;

import org.junit.Test;

/**
 * The eight hands and the pay table.
 */
public class ResultTest
{
	private static final int SPADES= 0;
	private static final int HEARTS= 1;
	private static final int CLUBS= 3;

	/** Scores three cards given as rank, suit pairs with a bet of 1 and a side bet of 1. */
	private Result score(int[] cards)
	{
		Hand hand= new Hand();
		for (int i= 0; i < 6; i+= 2)
		{
			hand.addCard(new Card(cards[i], cards[i + 1]));
		}
		return new Result(hand, 1, 1);
	}

	/** The flags in the order of the bet board's rows. */
	private boolean[] made(Result r)
	{
		return new boolean[] {r.isRoyalFlush, r.isStraightFlush, r.isThreeOfAKind, r.isStraight, r.isFlush, r.isThreeFaces, r.isNine, r.isEight};
	}

	private void assertMade(int[] cards, String expected)
	{
		boolean[] flags= made(score(cards));
		StringBuffer got= new StringBuffer();
		for (int i= 0; i < flags.length; i++)
		{
			got.append(flags[i] ? "1" : "0");
		}
		assertEquals(expected, got.toString());
	}

	@Test
	public void eightHands()
	{
		assertMade(new int[] {13, HEARTS, 1, HEARTS, 12, HEARTS}, "10000000");
		// A straight flush that is a nine too: both are made.
		assertMade(new int[] {4, CLUBS, 2, CLUBS, 3, CLUBS}, "01000010");
		assertMade(new int[] {7, SPADES, 7, HEARTS, 7, CLUBS}, "00100000");
		// Three kings are three faces too.
		assertMade(new int[] {13, SPADES, 13, HEARTS, 13, CLUBS}, "00100100");
		assertMade(new int[] {1, SPADES, 2, HEARTS, 3, CLUBS}, "00010000");
		assertMade(new int[] {12, SPADES, 1, HEARTS, 13, CLUBS}, "00010000");
		assertMade(new int[] {2, HEARTS, 5, HEARTS, 9, HEARTS}, "00001000");
		assertMade(new int[] {11, SPADES, 11, HEARTS, 12, CLUBS}, "00000100");
		assertMade(new int[] {10, SPADES, 4, HEARTS, 5, CLUBS}, "00000010");
		assertMade(new int[] {1, SPADES, 10, HEARTS, 7, CLUBS}, "00000001");
		// K-A-2 is no straight, and totals 3.
		assertMade(new int[] {13, SPADES, 1, HEARTS, 2, CLUBS}, "00000000");
	}

	@Test
	public void payTable()
	{
		int[] bet= new int[8];
		int[] sideBet= new int[8];
		for (int i= 0; i < 8; i++)
		{
			assertEquals(i, PokaratBetBoardInfo.hands[i]);
			bet[i]= PokaratBetBoardInfo.computeBetGain(PokaratBetBoardInfo.hands[i], 2);
			sideBet[i]= PokaratBetBoardInfo.computeSideBetGain(PokaratBetBoardInfo.hands[i], 3);
		}
		assertArrayEquals(new int[] {200, 80, 60, 12, 8, 20, 4, 2}, bet);
		assertArrayEquals(new int[] {150, 60, 45, 9, 6, 15, 3, 3}, sideBet);

		// Every hand made is paid: a straight flush and a nine.
		Result r= score(new int[] {4, CLUBS, 2, CLUBS, 3, CLUBS});
		assertEquals(40 + 2, r.gain);
		assertEquals(20 + 1, r.sideGain);
		r= score(new int[] {13, SPADES, 1, HEARTS, 2, CLUBS});
		assertEquals(0, r.gain + r.sideGain);
	}
}
