package com.evredex.pokarat;

import com.evredex.card.Hand;

/**
 * The player: a balance and the hand dealt to him.
 */
public class PokaratPlayer
{
	private int _balance;
	private Hand _hand= new Hand();

	public int getBalance()
	{
		return _balance;
	}

	public void setBalance(int balance)
	{
		_balance= balance;
	}

	public Hand getHand()
	{
		return _hand;
	}

	public PokaratPlayer(int balance)
	{
		_balance= balance;
	}
}
