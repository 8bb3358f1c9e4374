package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.Result;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.pokarat.ui.State;
import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Graphical user interface of the Pokarat game.
 * This class holds all the components of the GUI version of this game. It is
 * used by <em>Pokarat</em> class to show the game and interact with the user.
 *
 * @see         Pokarat
 */
 
public class PokaratGUI extends PokaratUI implements Watcher, Watchable
{				
	/**
	 * Runs one exit confirmation: switches to CONFIRM_EXIT, blocks until setMustExit answers, then
	 * either interrupts the game thread or restores the previous state.
	 */
	class Exiter extends Thread
	{
		private boolean _mustExit;
		private boolean _mustNotify;
		
		public boolean mustExit()
		{
			return _mustExit;
		}
	
		public void setMustExit(boolean f)
		{
			_mustExit= f;
			synchronized (this)
			{
				notify();
			}
		}

		public void run()
		{
			// Saved before switching to CONFIRM_EXIT so that a declined exit returns to the state
			// it interrupted.
			int oldState= _state;
			try
			{
				synchronized (this)
				{
					// Switched inside the monitor, so an answer given before the wait blocks in
					// setMustExit until the wait releases the monitor, and its notify is not lost.
					// The name is qualified because Thread.State hides the import here.
					setState(com.evredex.pokarat.ui.State.CONFIRM_EXIT);
					// Blocks until setMustExit notifies this object. An InterruptedException falls
					// through to the same decision.
					wait();
				}
			}
			catch (InterruptedException e) {}
			
			if (_mustExit)
			{				
				_pokarat.interrupt();
			}
			else
			{
				setState(oldState);
				// True when the exit was asked while the result was shown. Notifying the GUI
				// monitor lets the pending showResult return.
				if (_mustNotify)
				{
					synchronized (PokaratGUI.this)
					{
						PokaratGUI.this.notify();
					}
				}
			}
		}

		Exiter(boolean mustNotify)
		{
			_mustNotify= mustNotify;
		}
	}
	
	/**
	 * The panel that contains all other components
	 */
	class MainPanel extends Panel
	{	
		public Dimension getPreferredSize()
		{				
			// Sum of the children's absolute bounds: 380 + 252 = 632 wide, 204 + 156 + 26 = 386
			// high.
			return new Dimension(632, 386);
		}

		MainPanel()
		{
			// Null layout, so the bounds set in the PokaratGUI constructor place each child.
			super(null);
		}
	}
	
	protected Exiter _exiter;
	protected PokaratKeyAdapter _keyListener;
	protected PokaratActionListener _actionListener;
	protected PokaratTable _table;
	protected PokaratControlBoard _controlBoard;
	protected PokaratPlayerBoard _playerBoard;
	protected PokaratBetBoard _betBoard;
	protected ImageCanvas _labelCopyright;
		
	private Vector _watchers=new Vector();
	private Frame _frame;
	private MainPanel _panelMain;


	public void setApplet(Applet applet)
	{
		super.setApplet(applet);
		// One clip per Sounds.NAMES entry, so the Sounds constants index this array. Each clip is
		// resolved against the applet code base.
		_sounds= new AudioClip[Sounds.NAMES.length];
		for (int i= 0; i < Sounds.NAMES.length; i++)
		{
			_sounds[i]= applet.getAudioClip(applet.getCodeBase(), "com/evredex/pokarat/ui/gui/" + Sounds.NAMES[i]);
		}
	}

	
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
					
		// Bundle name is this class name plus "Res". The frame's current title is used as the
		// lookup key.
		_resBundle= ResourceBundle.getBundle(getClass().getName() + "Res", _locale);
		_frame.setTitle(_resBundle.getString(_frame.getTitle()));
		_betBoard.setLocale(locale);
		_controlBoard.setLocale(locale);
	}

	/**
	 * Responding to window closing event. 
	 */

	public void exit()
	{
		// impossible
		if	(_state == State.DEAL || _state == State.PLAY_AGAIN || _state == State.CONFIRM_EXIT)
		{
			return;
		}

		// Blinking is interrupted first. The Exiter is told to notify so that showResult is woken
		// if the exit is declined.
		if (_state == State.SHOW_RESULT)
		{
			_betBoard.interruptHighlight();
			_playerBoard.interruptHighlight();
			confirmExit(true);
		}
		else
		{
			confirmExit(false);
		}
	}

	public void setMustExit(boolean f)
	{
		// No confirmation has been started, so there is nothing to answer.
		if (_exiter == null)
		{
			return;
		}
		
		_exiter.setMustExit(f);
	}

	public void confirmExit(boolean mustNotify)
	{
		// Each request creates a new Exiter. setMustExit only reaches the latest one.
		_exiter= new Exiter(mustNotify);
		_exiter.start();
	}

	public ImageObserver getImageObserver()
	{
		return _table;
	}

	public void setState(int newState)
	{
		super.setState(newState);

		switch (_state)
		{
			case State.ASK_BET:
				_actionListener.setState(State.ASK_BET);
				_keyListener.setState(State.ASK_BET);
				break;
			case State.ASK_SIDE_BET:
				_actionListener.setState(State.ASK_SIDE_BET);
				_keyListener.setState(State.ASK_SIDE_BET);
				break;
			case State.SHOW_RESULT:
				_actionListener.setState(State.SHOW_RESULT);
				_keyListener.setState(State.SHOW_RESULT);
				break;
			case State.PLAY_AGAIN:
				_actionListener.setState(State.PLAY_AGAIN);
				_keyListener.setState(State.PLAY_AGAIN);
				break;
			case State.CONFIRM_EXIT:
				_actionListener.setState(State.CONFIRM_EXIT);
				_keyListener.setState(State.CONFIRM_EXIT);
				break;
			default: 	
				//No action listener for these states because they only
				// do nothing for an indeterminate period.
		}

		// Watchers are notified with a null argument after every call, even if the state did not
		// change.
		notifyWatchers();
	}

	/** 
	 * Asks the player's bet and waits until it is committed
	 * 
	 * @return		the player's bet
	 * 
	 * @exception	java.lang.InterruptedException
	 */

	public int askBet() throws InterruptedException
	{
		setState(State.ASK_BET);

		PokaratPlayer p= _pokarat.getPlayer();

		// Defaults to the previous bet, capped at the balance. A previous bet of 50 with a balance
		// of 30 gives 30.
		setBet((_previousBet > p.getBalance()) ? p.getBalance() : _previousBet);

		synchronized (this)
		{
			// The same monitor is notified by commitBet, commitSideBet, setWantsToPlayAgain,
			// clicks in SHOW_RESULT and the Exiter. Any of them wakes whichever ask is pending.
			wait();
		}
		return _bet;
	}

	public void setBet(int bet)
	{
		super.setBet(bet);
		notifyWatchers("settingBet");
	}
		
	public void commitBet()
	{
		// Remembered so the next askBet starts from it.
		_previousBet= _bet;
		synchronized (this)
		{
			notify();
		}
	}

	/** 
	 * Asks the player's side bet and waits until it is committed
	 * 
	 * @return		the player's side bet
	 */

	public int askSideBet() throws InterruptedException
	{

		setState(State.ASK_SIDE_BET);

		synchronized (this)
		{
			wait();
		}

		return _sideBet;
	}

	/**
	 * Sets the value of the side bet made by the player
	 */
	public void setSideBet(int sideBet)
	{
		super.setSideBet(sideBet);
		notifyWatchers("settingSideBet");
	}
	/**
	 * Commit the side bet value
	 */

	public void commitSideBet()
	{
		synchronized (this)
		{
			notify();
		}
	}
	
	/** 
	 * Informs that cards are being dealt 
	 */

	public void dealCards()
	{
		setState(State.DEAL);
	}
		
	/**
	 * Formally shows the result 
	 */

	public void showResult(PokaratPlayer player, Result result) throws InterruptedException
	{
		setState(State.SHOW_RESULT);

		// Main and side gains together. Zero means nothing was won.
		int gain= result.gain + result.sideGain;

		if (gain == 0)
		{
			play(Sounds.SORRY);
		}
		else
		{
			play(Sounds.CONGRATULATIONS);

			// highlightHands receives these flags by position, so their order matters.
			boolean[] rules=
							new boolean[]
							{
								result.isRoyalFlush, result.isStraightFlush, result.isThreeOfAKind,
								result.isStraight, result.isFlush, result.isThreeFaces,
								result.isNine, result.isEight};

			_betBoard.highlightHands(rules);
			_playerBoard.highlightGains(gain);
		}


		synchronized (this)
		{
			// Returns when a click, a key, or a declined exit notifies this monitor.
			wait();
		}
	}




	/**
	 * Cleans up the mess
	 */

	public void nextGame()
	{

		// Interrupted before clearGains joins the highlighter. Otherwise the join would wait out
		// the remaining blinks, up to 2.5 s.
		_betBoard.interruptHighlight();
		_playerBoard.interruptHighlight();
		_betBoard.unhighlightHands();
		_playerBoard.clearGains();
	}



	/**
	 * Asks if the user wants to play again
	 */

	public boolean askPlayAgain() throws InterruptedException
	{
		setState(State.PLAY_AGAIN);

		synchronized (this)
		{
			wait();
		}

		return _wantsToPlayAgain;
	}

	public void setWantsToPlayAgain(boolean b)
	{
		super.setWantsToPlayAgain(b);
		synchronized (this)
		{
			notify();
		}
	}

	/**
	 * Closes correctly the game
	 */
	public void close()
	{
		if (_frame != null)
		{
			_frame.dispose();
		}
		
		if (_applet == null)
		{
			// Only the standalone version ends the JVM.
			System.exit(0);
		}
	}

	PokaratTable getTable()
	{
		return _table;
	}

	PokaratPlayerBoard getPlayerBoard()
	{
		return _playerBoard;
	}

	PokaratBetBoard getBetBoard()
	{
		return _betBoard;
	}

	PokaratControlBoard getControlBoard()
	{
		return _controlBoard;
	}

	public void update(Watchable o, Object arg)
	{
		notifyWatchers(arg);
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
		Enumeration e= _watchers.elements();
		while (e.hasMoreElements())
		{
			((Watcher) e.nextElement()).update(this, null);
		}
	}

	public void notifyWatchers(Object arg)
	{
		Enumeration e= _watchers.elements();
		while (e.hasMoreElements())
		{
			((Watcher) e.nextElement()).update(this, arg);
		}
	}

	public PokaratGUI(Pokarat pokarat)
	{
		super(pokarat);
		
		_frame= new Frame("Pokarat");
		_frame.setResizable(false);
		_panelMain= new MainPanel();

		_frame.setLayout(new BorderLayout());
		
		_table= new PokaratTable(this);
		_table.setLocation(0, 0);
		_table.setSize(380, 204);
		
		_controlBoard= new PokaratControlBoard(this);
		_controlBoard.setLocation(0, 204);
		_controlBoard.setSize(472, 156);

		_playerBoard= new PokaratPlayerBoard(this);
		_playerBoard.setLocation(472, 204);
		_playerBoard.setSize(160, 156);
		
		_betBoard= new PokaratBetBoard(this);
		_betBoard.setLocation(380, 0);
		_betBoard.setSize(252, 204);


		Image imageCopyright= Util.getImageResourceFile("copyright.jpg", getClass());
		_labelCopyright= new ImageCanvas(imageCopyright);
		_labelCopyright.setLocation(0, 360);
		_labelCopyright.setSize(632, 26);

		// Watchers ---------------------------------------------
		addWatcher(_controlBoard);
		addWatcher(_playerBoard);
		addWatcher(_table);
		addWatcher(_betBoard);
		// Notifications from the game are relayed to this object's own watchers through update.
		_pokarat.addWatcher(this);
 
		_panelMain.add(_table);
		_panelMain.add(_controlBoard);
		_panelMain.add(_playerBoard);
		_panelMain.add(_betBoard);
		_panelMain.add(_labelCopyright);
		_frame.add(BorderLayout.CENTER, _panelMain);

		_frame.addWindowListener(new WindowAdapter()
		{
			public final void windowClosing(WindowEvent e)
			{
				exit();
			}
		});

		_actionListener= new PokaratActionListener(this);
		_keyListener= new PokaratKeyAdapter(_actionListener);

		Util.addKeyListeners(_frame, _keyListener);

		Util.addMouseListeners(_frame,    new MouseAdapter()
		{	
			public final void mouseClicked(MouseEvent e)
			{
				switch (_state)
				{
					// Clicks only wake the game while the result is shown. This falls through into
					// an empty default.
					case State.SHOW_RESULT:
						synchronized (PokaratGUI.this)
						{
							PokaratGUI.this.notify();
						}
					default :
						;
				}
			}
		});

		_frame.setLocation(100, 100);
		_frame.setSize(640, 400);

		_frame.setVisible(true);
		// Called after setVisible. It resizes the frame to MainPanel's 632x386 plus insets,
		// replacing the 640x400 set above.
		_frame.pack();
	}
}
