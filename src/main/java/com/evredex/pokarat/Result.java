package com.evredex.pokarat;

import com.evredex.card.Hand;

import java.util.Arrays;

/**
 * The score of a three-card hand: the hands it makes and what they pay.
 */
public class Result
{
	public boolean isRoyalFlush;
	public boolean isStraightFlush;
	public boolean isThreeOfAKind;
	public boolean isStraight;
	public boolean isFlush;
	public boolean isThreeFaces;
	public boolean isNine;
	public boolean isEight;

	/** The sums over the hands made of the Bet and Side Bet columns, times the stakes. */
	public int gain;
	public int sideGain;

	public Result(Hand hand, int bet, int sideBet)
	{
		int[] ranks= new int[3];
		int total= 0;

		for (int i= 0; i < 3; i++)
		{
			ranks[i]= hand.getCard(i).getRank();
			// Baccarat values: ace 1, two to nine their value, ten and faces 0.
			total+= (ranks[i] < 10) ? ranks[i] : 0;
		}
		Arrays.sort(ranks);

		boolean isSuited= hand.getCard(0).getSuit() == hand.getCard(1).getSuit()
			&& hand.getCard(1).getSuit() == hand.getCard(2).getSuit();
		// The ace is low (A-2-3) or high (Q-K-A, sorted as 1, 12, 13), but K-A-2 is no sequence.
		boolean isAceHigh= ranks[0] == 1 && ranks[1] == 12 && ranks[2] == 13;
		boolean isSequence= isAceHigh || (ranks[1] == ranks[0] + 1 && ranks[2] == ranks[1] + 1);

		isRoyalFlush= isSuited && isAceHigh;
		isStraightFlush= isSuited && isSequence && !isAceHigh;
		isThreeOfAKind= ranks[0] == ranks[2];
		isStraight= isSequence && !isSuited;
		isFlush= isSuited && !isSequence;
		isThreeFaces= ranks[0] > 10;
		isNine= total % 10 == 9;
		isEight= total % 10 == 8;

		boolean[] made= {isRoyalFlush, isStraightFlush, isThreeOfAKind, isStraight, isFlush, isThreeFaces, isNine, isEight};

		for (int i= 0; i < made.length; i++)
		{
			if (made[i])
			{
				gain+= PokaratBetBoardInfo.computeBetGain(PokaratBetBoardInfo.hands[i], bet);
				sideGain+= PokaratBetBoardInfo.computeSideBetGain(PokaratBetBoardInfo.hands[i], sideBet);
			}
		}
	}
}
