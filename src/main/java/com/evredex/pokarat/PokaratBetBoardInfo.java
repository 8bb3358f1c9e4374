package com.evredex.pokarat;

/**
 * The pay table: the eight hands, in the order of the bet board's rows, and what each pays per
 * unit staked on the bet and on the side bet.
 */
public class PokaratBetBoardInfo
{
	/** Each hand is its row in the pay table. */
	public static final int[] hands= {0, 1, 2, 3, 4, 5, 6, 7};
	public static final String[] strHands=
		{
			"Royal flush", "Straight flush", "Three of a kind", "Straight",
			"Flush", "Three faces", "Nine", "Eight"};

	private static final int[] BET_GAINS= {100, 40, 30, 6, 4, 10, 2, 1};
	private static final int[] SIDE_BET_GAINS= {50, 20, 15, 3, 2, 5, 1, 1};

	public static int computeBetGain(int hand, int bet)
	{
		return BET_GAINS[hand] * bet;
	}

	public static int computeSideBetGain(int hand, int sideBet)
	{
		return SIDE_BET_GAINS[hand] * sideBet;
	}
}
