/*
 * Integer codes for the game's stages, from asking for the bet through dealing and results to
 * confirming exit.
 */
package com.evredex.pokarat.ui;

/**
 * The state of the game.
 */
public interface State {

	public static final int ASK_BET = 1;
	public static final int DEAL = 2;
	public static final int ASK_SIDE_BET = 3;
	public static final int SHOW_RESULT = 4;
	public static final int PLAY_AGAIN = 5;
	public static final int CONFIRM_EXIT = 6;


}
