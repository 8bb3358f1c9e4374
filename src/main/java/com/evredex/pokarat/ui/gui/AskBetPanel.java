/*
 * Builds the bet-entry panel: a strip of five gold coins standing for bets 1 to 5 over a
 * background image, a commit arrow button and a prompt. Pressing a coin sets the bet through the
 * PokaratUI, and a double click commits it; the arrow button commits whatever bet is set. The
 * panel never stores the bet itself. On each Watcher notification, update reads the bet and the
 * player's balance back from the UI and the game, then redraws which coins show and which are lit.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.PokaratPlayer;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.util.ImagePanel;
import com.evredex.util.MouseImageCanvas;
import com.evredex.util.Util;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AskBetPanel extends ImagePanel implements Watcher {
	private FontMetrics _fm;
	private String _strAskBet = "Enter your bet, please.";
	protected ImagePanel _panelGoldCoins;
	protected GoldCoin _goldCoins[];
	protected MouseImageCanvas _buttonCommitBet;

	protected Pokarat _pokarat;
	protected PokaratUI _ui;

	public void update(Watchable o, Object arg) {
		PokaratPlayer player = _pokarat.getPlayer();
		int bet = _ui.getBet();
		
		// Coin i shows when i <= lastVisible. With a balance of 3, coins 0 to 2 show, which are
		// bets 1 to 3. A balance of 0 shows no coins.
		int lastVisible = Math.min(_goldCoins.length, player.getBalance() - 1);

		int lastHighlighted = bet - 1; // Coin indices start at 0.
		
		// Coins up to the bet light up. A bet of 2 gives lastHighlighted 1, lighting coins 0 and
		// 1; a bet of 0 gives -1 and lights none.
		for (int i = 0; i < _goldCoins.length; i++) {
			_goldCoins[i].setVisible(i <= lastVisible);
			_goldCoins[i].setHighlighted(i <= lastHighlighted);
		}
		// The arrow can be used only once a bet of at least 1 is set, matching the keyboard
		// proceed, which refuses a bet of 0.
		_buttonCommitBet.setEnabled(bet > 0);
	}
	
	public void paint(Graphics g) {
		super.paint(g);

		if (_fm == null)
			_fm = g.getFontMetrics(getFont());
		
		g.drawString(_strAskBet, 20, 130);
	}

	protected void addGoldCoins(Panel panel, GoldCoin[] goldCoins) {
		int i;
		
		for (i = 0; i < goldCoins.length; i++) {
			// Coin i carries the value i+1 and sits 56 pixels right of the previous one, so five
			// coins fill the 280-pixel strip exactly.
			goldCoins[i] = new GoldCoin(i+1);
			goldCoins[i].setLocation(i*56, 0);
			goldCoins[i].setSize(56, 56);
			goldCoins[i].addMouseListener(new GoldCoinMouseAdapter(i));
			panel.add(_goldCoins[i]);
		}
	}
	
	class GoldCoinMouseAdapter extends MouseAdapter {
		int _position;
		
		public void mousePressed(MouseEvent e) {
			// A press sets the bet straight to this coin's value, from 1 for coin 0 up to 5 for
			// coin 4. The press that the platform counts as the second of a double click also
			// commits it.
			_ui.setBet(_position + 1);
			_ui.play(Sounds.ARROW);
			
			if (e.getClickCount() == 2) {
			    _ui.commitBet();
			}
		}
		
		GoldCoinMouseAdapter(int position) {
			_position = position;
		}
	}
	
	AskBetPanel(PokaratUI ui) {
		Image imageBackground;
		Image imageCoinBackground;
		Image imageArrowUp;
		Image imageArrowDown;

		// Load the image that will be used by the Panel.
		imageBackground = Util.getImageResourceFile("detailBoard.jpg", getClass());
		imageCoinBackground = Util.getImageResourceFile("coinBackground.jpg", getClass());
		imageArrowUp = Util.getImageResourceFile("arrowUp.jpg", getClass());
		imageArrowDown = Util.getImageResourceFile("arrowDown.jpg", getClass());

		
		// Load all the images inside an array.
		Util.loadImages(new Image[] {imageBackground, imageArrowUp, imageArrowDown}, this);
		
		// Initialize the various Panel parameters.
		setLayout(null);
		setLocation(0, 0);
		setSize(312, 161);
		setFont(new Font("Serif", Font.PLAIN, 18));
		
		_ui = ui;
		_pokarat = ui.getPokarat();
		
		// Prepare the panel that will contains the coins.
		_panelGoldCoins = new ImagePanel(imageCoinBackground);
		_panelGoldCoins.setLayout(null);
		_panelGoldCoins.setLocation(14, 39);
		_panelGoldCoins.setSize(280, 56);

		// Five coins cap the bet that can be picked with the mouse at 5, the same cap the arrow
		// keys keep.
		_goldCoins = new GoldCoin[5];
		addGoldCoins(_panelGoldCoins, _goldCoins);

		// Prepare the commit button.
		_buttonCommitBet = new MouseImageCanvas(imageArrowUp, null, imageArrowDown);
		_buttonCommitBet.setLocation(246, 99);
		_buttonCommitBet.setSize(57, 50);
		_buttonCommitBet.setDoubleBuffered(true);
		_buttonCommitBet.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				_ui.commitBet();
				_ui.play(Sounds.ARROW);
			}
		});
		add(_buttonCommitBet);

		// Add the coin panel at the end.
		add(_panelGoldCoins);
		
		setDoubleBuffered(true);
		setImage(imageBackground);
	}
}
