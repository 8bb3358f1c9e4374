package com.evredex.pokarat.ui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.Result;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.image.ImageObserver;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Abstract class request by the Pokarat class when a user interface
 * services is required.
 *
 * Implementation must be derived and used in conjonction with the Pokarat
 * class.
 */
public abstract class PokaratUI {
	/**
	 * The game served by this interface. It is set once by the constructor, and listeners built
	 * later read it through getPokarat.
	 */
	protected Pokarat _pokarat = null;
	
	protected Applet  _applet = null;
	/**
	 * Indexed by the number given to play. Leaving it null turns sound off.
	 */
	protected AudioClip _sounds[] = null;
	protected Locale	_locale = null;
	protected ResourceBundle _resBundle = null;

	/**
	 * The bet and side bet stay 0 until the player picks one, and clear sets them back to 0.
	 */
	protected int _bet = 0;
	protected int _previousBet = 0;
	protected int _sideBet = 0;
	protected boolean _wantsToPlayAgain = false;

	/**
	 * Holds one of the State constants. It starts at 0, which matches none of them. Being public,
	 * it can be changed without going through setState.
	 */
	public int _state;
	
	/**
	 * The base class supplies no observer.
	 */
	public ImageObserver getImageObserver() { return null; }
	
	/**
	 * Set the applet used by the user interface.
	 */
	public void setApplet(Applet applet) {
		_applet = applet;
	}
	
	/**
	 * Only the locale is stored. _resBundle is not reloaded, so getResourceBundle keeps returning
	 * the bundle set earlier.
	 */
	public void setLocale(Locale locale) {
		_locale = locale;
	}
	
	public ResourceBundle getResourceBundle() {
		return _resBundle;
	}
	
	/**
	 * Return the currently selected locale.
	 * @return Locale the currently selected locale.
	 */
	public Locale getLocale() {
		return _locale;
	}
	
	public Pokarat getPokarat() {
		return _pokarat;
	}
	
	/**
	 * Reset the bet and the side bet.
	 */
	public void clear() {
		// _previousBet and _wantsToPlayAgain are left as they are.
		_bet = 0;
		_sideBet = 0;
	}
	
	/**
	 * Ask the player for a bet.
	 * 
	 * @return int the result code of the request.
	 */
	public abstract int askBet()
		throws InterruptedException;
	
	/**
	 * Return the bet entered by the user.
	 * 
	 * @return int the user's bet.
	 */
	public int getBet() {
		return _bet;
	}
	
	/**
	 * Set the bet programatically.
	 * 
	 * @param bet the bet entered by the user.
	 */
	public void setBet(int bet) {
		_bet = bet;
	}
	
	/**
	 * Confirm the bet entered by the player.
	 */
	public abstract void commitBet();

	/**
	 * Ask the player for a side bet.
	 * 
	 * @return int the result code of the request.
	 */
	public abstract int askSideBet()
		throws InterruptedException;
	
	/**
	 * Return the side bet entered by the user.
	 * 
	 * @return int the user's side bet.
	 */
	public int getSideBet() {
		return _sideBet;
	}
	
	/**
	 * Set the side bet programatically.
	 * 
	 * @param sideBet the side bet entered by the user.
	 */
	public void setSideBet(int sideBet) {
		_sideBet = sideBet;
	}
	
	/**
	 * Confirm the side bet entered by the player.
	 */
	public abstract void commitSideBet();
	
	/**
	 * Deal the cards.
	 */
	public abstract void dealCards();
	
	/**
	 * Show the result of the game for the given player.
	 */
	public abstract void showResult(PokaratPlayer player, Result result)
		throws InterruptedException;
	
	/**
	 * Prepare the user interface for the next game.
	 */
	public abstract void nextGame();
	
	/**
	 * Ask the user if he wants to play again.
	 */
	public abstract boolean askPlayAgain()
		throws InterruptedException;
		
	/**
	 * Set the flag that indicate if the user want's to play again.
	 * 
	 * @param wantsToPlayAgain true to play again, false to exit. 
	 */
	public void setWantsToPlayAgain(boolean wantsToPlayAgain) {
		_wantsToPlayAgain = wantsToPlayAgain;
	}

	/**
	 * Ask the user to confirm that he wants to exit the game.
	 */
	public abstract void confirmExit(boolean reentrant);
	
	/**
	 * Set whether the game must exit or not.
	 * 
	 * @param mustExit   true to exit, false otherwise
	 */
	public abstract void setMustExit(boolean mustExit);
	
	/**
	 * Close the user interface.
	 */
	public abstract void close();
	
	public int getState() {
		return _state;
	}

	public void setState(int state) {
		_state = state;
	}
	
	/**
	 * Display a message for the user on the standard output.
	 */
	public void alert(String message) {
		System.out.println(message);
	}

	// Plays the given sound when sounds are available.
	public void play(int sound) {
	    // Only the array itself is checked for null. The sound must be a valid index, and its slot
	    // must hold a clip.
	    if (_sounds != null)
		_sounds[sound].play();
	}
	
	/**
	 * Constructor, a reference to the game is kept inside this object.
	 * 
	 * @param pokarat the game served by this user interface.
	 */
	public PokaratUI(Pokarat pokarat) {
		_pokarat = pokarat;
	}
	
}
