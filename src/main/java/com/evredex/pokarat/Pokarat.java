package com.evredex.pokarat;

import com.evredex.card.Card;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.pokarat.ui.gui.PokaratGUI;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.applet.Applet;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * The game thread. It plays rounds through its user interface until the player leaves, and tells
 * its watchers of each card dealt ("dealingCard").
 */
public class Pokarat extends Thread implements Watchable
{
	static final int STARTING_BALANCE= 100;
	/** Between two cards dealt, so the table shows them one by one. */
	private static final int DEALING_PAUSE= 500;

	private PokaratPlayer _player= new PokaratPlayer(STARTING_BALANCE);
	private PokaratUI _ui;
	private Vector _watchers= new Vector();

	public PokaratPlayer getPlayer()
	{
		return _player;
	}

	/**
	 * Plays until a broke player does not want to play again, or an exit interrupts a question of
	 * the user interface; then closes it.
	 */
	public void run()
	{
		try
		{
			while (true)
			{
				while (_player.getBalance() > 0)
				{
					playRound();
				}

				if (!_ui.askPlayAgain())
				{
					break;
				}
				_player= new PokaratPlayer(STARTING_BALANCE);
			}
		}
		catch (InterruptedException e) {}

		_ui.close();
	}

	private void playRound() throws InterruptedException
	{
		int bet= _ui.askBet();
		_player.setBalance(_player.getBalance() - bet);

		Vector deck= new Vector();
		for (int suit= 0; suit < 4; suit++)
		{
			for (int rank= 1; rank <= 13; rank++)
			{
				deck.addElement(new Card(rank, suit));
			}
		}
		Collections.shuffle(deck);

		_ui.dealCards();
		_player.getHand().removeAllCards();
		deal((Card) deck.elementAt(0));
		deal((Card) deck.elementAt(1));

		int sideBet= _ui.askSideBet();
		_player.setBalance(_player.getBalance() - sideBet);

		_ui.dealCards();
		deal((Card) deck.elementAt(2));

		Result result= new Result(_player.getHand(), bet, sideBet);
		_player.setBalance(_player.getBalance() + result.gain + result.sideGain);
		_ui.showResult(_player, result);
		_ui.nextGame();
		_ui.clear();
	}

	private void deal(Card card) throws InterruptedException
	{
		_player.getHand().addCard(card);
		notifyWatchers("dealingCard");
		sleep(DEALING_PAUSE);
	}

	public void addWatcher(Watcher w)
	{
		_watchers.addElement(w);
	}

	public void removeWatcher(Watcher w)
	{
		_watchers.removeElement(w);
	}

	public void notifyWatchers()
	{
		notifyWatchers(null);
	}

	public void notifyWatchers(Object arg)
	{
		Enumeration e= _watchers.elements();
		while (e.hasMoreElements())
		{
			((Watcher) e.nextElement()).update(this, arg);
		}
	}

	/**
	 * Starts a game with its window; given an applet, the window plays its sounds and closing it
	 * leaves the JVM running.
	 */
	public static PokaratGUI play(Applet applet)
	{
		Pokarat pokarat= new Pokarat();
		PokaratGUI gui= new PokaratGUI(pokarat);

		gui.setLocale(Locale.getDefault());
		if (applet != null)
		{
			gui.setApplet(applet);
		}
		pokarat._ui= gui;
		pokarat.start();
		return gui;
	}

	/**
	 * Starts the standalone version, without sound.
	 */
	public static void main(String[] args)
	{
		play(null);
	}
}
