/*
 * Each test starts a game through Pokarat.play with a TestApplet, so sound loading and playing are
 * recorded in two vectors. The tests drive the game by dispatching key and mouse events straight
 * to the GUI's components from the test thread. Before each event they wait until the GUI reports
 * the expected state and, through the thread MXBean, the expected thread is in WAITING on the
 * expected monitor. After each test, the game thread is interrupted and joined, bounded by
 * TIMEOUT, so a stuck game fails the test instead of hanging it.
 */
package com.evredex.pokarat.ui.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.Result;
import com.evredex.pokarat.ui.State;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.net.URL;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the game, played through Pokarat and PokaratGUI joined as the applet version joins
 * them, so that close() leaves the JVM running.
 */
public class PokaratGUITest
{
	/**
	 * Ten seconds, the bound on every poll and join below.
	 */
	private static final long TIMEOUT= 10000;

	private PokaratGUI _gui;
	private Pokarat _pokarat;
	/** The sound files asked for, and the names of the sounds played. */
	private Vector _loaded= new Vector();
	/**
	 * Names only, without their directory, so lastPlayed can be compared with a file name such as
	 * "arrow.au".
	 */
	private Vector _played= new Vector();

	/**
	 * Stands in for the applet host: the code base is the build's classes, and each clip records
	 * when it is played.
	 */
	class TestApplet extends Applet
	{
		public URL getCodeBase()
		{
			// The location of the compiled classes, so the sound names resolve to files in the
			// build output.
			return Pokarat.class.getProtectionDomain().getCodeSource().getLocation();
		}

		public AudioClip getAudioClip(URL base, final String name)
		{
			try
			{
				// The URL is turned into a File through toURI, which needs a file URL; any failure
				// is rethrown unchecked so that loading fails loudly.
				_loaded.addElement(new File(new URL(base, name).toURI()));
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			return new AudioClip()
			{
				public void play()
				{
					// Keeps what follows the last slash, so a name with a directory is recorded as
					// its file name.
					_played.addElement(name.substring(name.lastIndexOf('/') + 1));
				}

				public void loop() {}

				public void stop() {}
			};
		}
	}

	@Before
	public void start()
	{
		_gui= Pokarat.play(new TestApplet());
		_pokarat= _gui.getPokarat();
	}

	@After
	public void stop() throws InterruptedException
	{
		_pokarat.interrupt();
		_pokarat.join(TIMEOUT);
	}

	/**
	 * Returns once the game waits for the player in the given state: the game thread, or the
	 * exit confirmation's thread, waits on its monitor.
	 */
	private void waitFor(int state) throws InterruptedException
	{
		// For state 6 the thread watched is _exiter, waiting on itself; for any other state it is
		// the game thread, waiting on the GUI object.
		Thread waiter= (state == 6) ? _gui._exiter : _pokarat;
		Object monitor= (state == 6) ? (Object) _gui._exiter : _gui;
		long end= System.currentTimeMillis() + TIMEOUT;

		// The state alone is not enough: it can already be set while the thread is still on its
		// way to waiting, and an event sent then may arrive before the wait.
		while (_gui.getState() != state || !waitsOn(waiter, monitor))
		{
			if (System.currentTimeMillis() > end)
			{
				fail("state " + state + " not reached, state is " + _gui.getState());
			}
			Thread.sleep(10);
		}
	}

	private boolean waitsOn(Thread thread, Object monitor)
	{
		// getThreadInfo gives null for a thread that is no longer alive, which counts as not
		// waiting.
		ThreadInfo info= ManagementFactory.getThreadMXBean().getThreadInfo(thread.getId());

		return info != null && info.getThreadState() == Thread.State.WAITING && info.getLockInfo() != null
			&& info.getLockInfo().getIdentityHashCode() == System.identityHashCode(monitor);
	}

	private void key(int code, char c)
	{
		_gui.getTable().dispatchEvent(new KeyEvent(_gui.getTable(), KeyEvent.KEY_PRESSED, 0, 0, code, c));
	}

	private void key(int code)
	{
		key(code, KeyEvent.CHAR_UNDEFINED);
	}

	private void mouse(Component c, int id, int clickCount)
	{
		// At 5, 5, inside the component, so a release passes MouseImageCanvas's contains check.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, 5, 5, clickCount, false));
	}

	private void press(Component button)
	{
		mouse(button, MouseEvent.MOUSE_PRESSED, 1);
		// MouseImageCanvas sends its action only on the release over it, so both events are
		// needed.
		mouse(button, MouseEvent.MOUSE_RELEASED, 1);
	}

	/**
	 * The Yes (0) or No (1) button of the play again (4) or exit (5) question.
	 */
	private Component button(int question, int answer)
	{
		// The detail panel's child at the question index holds the Yes and No buttons in that
		// order.
		return ((Container) _gui.getControlBoard()._detailPanel.getComponent(question)).getComponent(answer);
	}

	private Object lastPlayed()
	{
		return _played.lastElement();
	}

	private PokaratPlayer player()
	{
		return _pokarat.getPlayer();
	}

	/** Commits the bet and the side bet by keyboard and waits for the result. */
	private void playToResult(int bet, int sideBet) throws InterruptedException
	{
		waitFor(State.ASK_BET);
		// The bet carries over from the previous round, so it is reset before the right arrows
		// raise it one by one.
		_gui.setBet(0);
		for (int i= 0; i < bet; i++)
		{
			key(KeyEvent.VK_RIGHT);
		}
		key(KeyEvent.VK_ENTER);
		waitFor(State.ASK_SIDE_BET);
		for (int i= 0; i < sideBet; i++)
		{
			key(KeyEvent.VK_RIGHT);
		}
		key(KeyEvent.VK_ENTER);
		waitFor(State.SHOW_RESULT);
	}

	@Test
	public void startOpensWindow() throws InterruptedException
	{
		// The table's parent's parent is the window.
		Frame frame= (Frame) _gui.getTable().getParent().getParent();
		assertTrue(frame.isShowing());
		assertEquals(_gui.getResourceBundle().getString("Pokarat"), frame.getTitle());

		// The bet board's image is named by the bundle.
		long end= System.currentTimeMillis() + TIMEOUT;
		while (!_gui.getBetBoard().isImageLoaded() && System.currentTimeMillis() < end)
		{
			Thread.sleep(10);
		}
		assertTrue(_gui.getBetBoard().isImageLoaded());
		waitFor(State.ASK_BET);
	}

	@Test
	public void placeBetByKeyboard() throws InterruptedException
	{
		waitFor(State.ASK_BET);
		// Enter with a bet of 0 and left from 0 are both refused: the invalid key sound plays and
		// the bet stays 0.
		key(KeyEvent.VK_ENTER);
		key(KeyEvent.VK_LEFT);
		assertEquals("invalidKey.au", lastPlayed());
		assertEquals(0, _gui.getBet());

		key(KeyEvent.VK_RIGHT);
		// Two other key codes leave the bet as it is: two rights give 2.
		key(227);
		key(226);
		key(KeyEvent.VK_RIGHT);
		assertEquals("arrow.au", lastPlayed());
		assertEquals(2, _gui.getBet());
		assertEquals(State.ASK_BET, _gui.getState());

		key(KeyEvent.VK_ENTER);
		waitFor(State.ASK_SIDE_BET);
		// The bet is taken from the balance when committed: 100 - 2 = 98.
		assertEquals(98, player().getBalance());
	}

	@Test
	public void betLimits() throws InterruptedException
	{
		waitFor(State.ASK_BET);
		// A balance of 3 caps the bet at 3, so the fourth right is refused and the fourth coin is
		// hidden.
		player().setBalance(3);
		for (int i= 0; i < 4; i++)
		{
			key(KeyEvent.VK_RIGHT);
		}
		assertEquals("invalidKey.au", lastPlayed());
		assertEquals(3, _gui.getBet());
		assertFalse(_gui.getControlBoard()._detailPanel.getAskBetPanel()._goldCoins[3].isVisible());

		player().setBalance(100);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		// Reaching 5 commits at once.
		waitFor(State.ASK_SIDE_BET);
		// 100 - 5 = 95.
		assertEquals(95, player().getBalance());

		// Reaching the bet commits the side bet at once.
		for (int i= 0; i < 5; i++)
		{
			key(KeyEvent.VK_RIGHT);
		}
		waitFor(State.SHOW_RESULT);
		assertEquals(5, _gui.getSideBet());
	}

	@Test
	public void betsByMouse() throws InterruptedException
	{
		waitFor(State.ASK_BET);
		AskBetPanel askBet= _gui.getControlBoard()._detailPanel.getAskBetPanel();

		// The commit arrow is disabled while the bet is 0.
		press(askBet._buttonCommitBet);
		// A short pause lets any action from the disabled arrow take effect before the state is
		// checked.
		Thread.sleep(100);
		assertEquals(State.ASK_BET, _gui.getState());

		mouse(askBet._goldCoins[2], MouseEvent.MOUSE_PRESSED, 1);
		assertEquals(3, _gui.getBet());
		press(askBet._buttonCommitBet);
		waitFor(State.ASK_SIDE_BET);
		assertEquals(97, player().getBalance());

		AskSideBetPanel askSideBet= _gui.getControlBoard()._detailPanel.getAskSideBetPanel();
		mouse(askSideBet._goldCoins[1], MouseEvent.MOUSE_CLICKED, 1);
		assertEquals(2, _gui.getSideBet());
		// The X coin shows and takes the side bet back to 0.
		assertTrue(askSideBet._buttonNoSideBet.isShowing());
		mouse(askSideBet._buttonNoSideBet, MouseEvent.MOUSE_CLICKED, 1);
		assertEquals(0, _gui.getSideBet());
		// A double click on the first coin sets the side bet to 1 and commits it.
		mouse(askSideBet._goldCoins[0], MouseEvent.MOUSE_CLICKED, 2);
		waitFor(State.SHOW_RESULT);
		assertEquals(1, _gui.getSideBet());
	}

	@Test
	public void dealsCardsOneByOne() throws InterruptedException
	{
		final Vector dealt= new Vector();
		_gui.addWatcher(new Watcher()
		{
			public void update(Watchable o, Object arg)
			{
				if ("dealingCard".equals(arg))
				{
					// The hand is emptied each round, so dealt.size() % 3 gives the card's index:
					// 3 % 3 = 0 and 4 % 3 = 1 for the second round's two cards.
					dealt.addElement(_gui.getState() + "/" + player().getHand().getCard(dealt.size() % 3).getRank());
				}
			}
		});

		waitFor(State.ASK_BET);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_ENTER);
		waitFor(State.ASK_SIDE_BET);
		assertEquals(2, dealt.size());
		key(KeyEvent.VK_ENTER);
		waitFor(State.SHOW_RESULT);
		assertEquals(3, dealt.size());
		for (int i= 0; i < 3; i++)
		{
			assertEquals(State.DEAL + "/" + player().getHand().getCard(i).getRank(), dealt.elementAt(i));
		}

		// The next deal starts from an empty hand.
		key(KeyEvent.VK_SPACE);
		waitFor(State.ASK_BET);
		// Enter commits the bet of 1 carried over from the first round.
		key(KeyEvent.VK_ENTER);
		waitFor(State.ASK_SIDE_BET);
		// Three cards from the first round plus two from the second.
		assertEquals(5, dealt.size());
		try
		{
			// With two cards, the hand's Vector throws ArrayIndexOutOfBoundsException on index 2.
			player().getHand().getCard(2);
			fail("the hand was not emptied");
		}
		catch (ArrayIndexOutOfBoundsException e) {}
	}

	@Test
	public void placeSideBetByKeyboard() throws InterruptedException
	{
		waitFor(State.ASK_BET);
		// A balance of 5 and a bet of 3 leave 2, so the side bet is capped at min(3, 2) = 2.
		player().setBalance(5);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_ENTER);
		waitFor(State.ASK_SIDE_BET);

		// The side bet goes up to the bet and the balance that is left, 2.
		GoldCoin[] coins= _gui.getControlBoard()._detailPanel.getAskSideBetPanel()._goldCoins;
		assertTrue(coins[1].isVisible());
		assertFalse(coins[2].isVisible());

		key(KeyEvent.VK_LEFT);
		assertEquals("invalidKey.au", lastPlayed());
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		assertEquals("invalidKey.au", lastPlayed());
		assertEquals(2, _gui.getSideBet());
		// Two lefts bring the side bet from 2 back to 0, which Enter then commits.
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_ENTER);
		waitFor(State.SHOW_RESULT);
		assertEquals(0, _gui.getSideBet());
	}

	@Test
	public void showResult() throws InterruptedException
	{
		playToResult(2, 1);

		// The same hand scored with the same stakes gives the gains the game added.
		Result result= new Result(player().getHand(), 2, 1);
		assertEquals(100 - 2 - 1 + result.gain + result.sideGain, player().getBalance());
		assertEquals((result.gain + result.sideGain == 0) ? "sorry.au" : "congratulations.au", lastPlayed());

		// A click anywhere goes on, from the previous bet capped at the balance.
		player().setBalance(1);
		mouse(_gui.getTable(), MouseEvent.MOUSE_CLICKED, 1);
		waitFor(State.ASK_BET);
		assertEquals(1, _gui.getBet());
	}

	@Test
	public void playAgain() throws InterruptedException
	{
		playToResult(1, 0);
		// With a zero balance, the game's loop stops playing rounds once this one ends and asks to
		// play again.
		player().setBalance(0);
		key(KeyEvent.VK_SPACE);
		waitFor(State.PLAY_AGAIN);
		PokaratPlayer broke= player();
		key(KeyEvent.VK_Y, 'y');
		waitFor(State.ASK_BET);
		// Yes starts a new player object with the starting balance of 100.
		assertNotSame(broke, player());
		assertEquals(100, player().getBalance());

		playToResult(1, 0);
		player().setBalance(0);
		key(KeyEvent.VK_SPACE);
		waitFor(State.PLAY_AGAIN);
		// No ends the game thread's loop, and closing the UI disposes the window.
		press(button(4, 1));
		_pokarat.join(TIMEOUT);
		assertFalse(_pokarat.isAlive());
		assertFalse(_gui.getTable().isDisplayable());
	}

	@Test
	public void exitWithConfirmation() throws InterruptedException
	{
		// N is pressed while the confirmation is still switching to CONFIRM_EXIT, before it waits.
		final boolean[] answered= {false};
		_gui.addWatcher(new Watcher()
		{
			public void update(Watchable o, Object arg)
			{
				// Only the first CONFIRM_EXIT notice answers; the sleep holds the notifying thread
				// while the queued N is handled.
				if (_gui.getState() == State.CONFIRM_EXIT && !answered[0])
				{
					answered[0]= true;
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							key(KeyEvent.VK_N, 'n');
						}
					});
					try
					{
						Thread.sleep(300);
					}
					catch (InterruptedException e) {}
				}
			}
		});
		waitFor(State.ASK_BET);
		key(KeyEvent.VK_ESCAPE);
		while (!answered[0])
		{
			Thread.sleep(10);
		}
		waitFor(State.ASK_BET);

		key(KeyEvent.VK_ESCAPE);
		waitFor(State.CONFIRM_EXIT);
		key(KeyEvent.VK_N, 'n');
		waitFor(State.ASK_BET);

		Frame frame= (Frame) _gui.getTable().getParent().getParent();
		// Closing the window asks the same exit question as Escape.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		waitFor(State.CONFIRM_EXIT);
		press(button(5, 1));
		waitFor(State.ASK_BET);

		// Declined while the result is shown, the exit goes on to the next round.
		playToResult(1, 0);
		key(KeyEvent.VK_ESCAPE);
		waitFor(State.CONFIRM_EXIT);
		key(KeyEvent.VK_N, 'n');
		waitFor(State.ASK_BET);

		key(KeyEvent.VK_ESCAPE);
		waitFor(State.CONFIRM_EXIT);
		// Yes ends the game thread and disposes the window.
		key(KeyEvent.VK_Y, 'y');
		_pokarat.join(TIMEOUT);
		assertFalse(_pokarat.isAlive());
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void appletLoadsSounds() throws InterruptedException
	{
		// One file per name in Sounds.NAMES, asked for in that order, and each must exist.
		assertEquals(Sounds.NAMES.length, _loaded.size());
		for (int i= 0; i < Sounds.NAMES.length; i++)
		{
			File file= (File) _loaded.elementAt(i);
			assertEquals(Sounds.NAMES[i], file.getName());
			assertTrue(file.isFile());
		}

		waitFor(State.ASK_BET);
		key(KeyEvent.VK_RIGHT);
		assertEquals("arrow.au", lastPlayed());
	}
}
