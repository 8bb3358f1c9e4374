/*
 * Builds the side-bet panel: five gold coins for side bets 1 to 5, a small X coin above the first
 * coin for no side bet, a commit arrow and a prompt. A click on any coin sets the side bet in the
 * PokaratUI and a double click commits it, while the arrow commits the current value. On each
 * Watcher notification, update re-reads the bet, the side bet and the balance, then redraws which
 * coins show and which are lit.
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

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AskSideBetPanel extends ImagePanel implements Watcher {
	private FontMetrics _fm;
	private String _strAskSideBet = "Enter your side bet, please.";
	protected ImagePanel _panelGoldCoins;

	protected GoldCoin _goldCoins[];
	protected Panel _panelNoSideBet;
	protected GoldCoinX _buttonNoSideBet;
	protected MouseImageCanvas _buttonCommitSideBet;
	protected Panel _panelCommitSideBet;
	protected Pokarat _pokarat;
	protected PokaratUI _ui;

	public void update(Watchable o, Object arg) {
		PokaratPlayer player = _pokarat.getPlayer();
		// Coins show up to the lesser of the bet and the balance. A bet of 4 with a balance of 2
		// gives min(3, 1) = 1, so only coins 0 and 1 show, which are side bets 1 and 2.
		int lastVisible = Math.min(_ui.getBet() - 1, player.getBalance() - 1);
		int sideBet = _ui.getSideBet();
		
		sideBet--; // Coin indices start at 0.
		
		// The X coin lights only for a side bet of 0. That case leaves sideBet at -1, so no gold
		// coin lights.
		_buttonNoSideBet.setHighlighted(_ui.getSideBet() == 0);
		for (int i = 0; i < _goldCoins.length; i++) {
			_goldCoins[i].setVisible(i <= lastVisible);
			_goldCoins[i].setHighlighted(i <= sideBet);
		}
	}
	
	public void paint(Graphics g) {
		super.paint(g);

		if (_fm == null)
			_fm = g.getFontMetrics(getFont());
		
		g.drawString(_strAskSideBet, 20, 130);
	}

	protected void addGoldCoins(Panel panel, GoldCoin[] goldCoins) {
		int i;
		
		for (i = 0; i < goldCoins.length; i++) {
			goldCoins[i] = new GoldCoin(i+1);
			goldCoins[i].setLocation(i*56, 0);
			goldCoins[i].setSize(56, 56);
			goldCoins[i].addMouseListener(new GoldCoinMouseAdapter(i));
			panel.add(_goldCoins[i]);
		}
	}
	
	class GoldCoinMouseAdapter extends MouseAdapter {
		int _position;
		
		/**
		 * Uses mouseClicked, so the side bet changes once the button is pressed and released,
		 * rather than on press as in the bet panel. Position -1 yields a side bet of 0.
		 */
		public void mouseClicked(MouseEvent e) {
			_ui.setSideBet(_position + 1);
			_ui.play(Sounds.ARROW);
			
			if (e.getClickCount() == 2) {
			    _ui.commitSideBet();
			}
		}
		
		GoldCoinMouseAdapter(int position) {
			_position = position;
		}
	}
	
	AskSideBetPanel(PokaratUI ui) {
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
		_panelGoldCoins.setDoubleBuffered(true);

		// The coin strip is 280 pixels wide, holding five coins of 56 pixels each at x = 0, 56,
		// 112, 168 and 224.
		_goldCoins = new GoldCoin[5];
		addGoldCoins(_panelGoldCoins, _goldCoins);

		// Prepare the commit button.
		_buttonCommitSideBet = new MouseImageCanvas(imageArrowUp, null, imageArrowDown);
		_buttonCommitSideBet.setLocation(246, 99);
		_buttonCommitSideBet.setSize(57, 50);
		_buttonCommitSideBet.setDoubleBuffered(true);
		_buttonCommitSideBet.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				_ui.commitSideBet();
				_ui.play(Sounds.ARROW);
			}
		});

		add(_buttonCommitSideBet);
		
		_buttonNoSideBet = new GoldCoinX();
		// Position -1 stands for a side bet of 0.
		_buttonNoSideBet.addMouseListener(new GoldCoinMouseAdapter(-1));
		_buttonNoSideBet.setSize(29, 29);
		// The FlowLayout centers the X coin inside its holder panel, with 10-pixel gaps.
		_panelNoSideBet = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		_panelNoSideBet.add(_buttonNoSideBet);
		// Above the first coin, where the 39-pixel strip leaves room for the 29-pixel X coin.
		_panelNoSideBet.setBounds(14, 0, 56, 39);
		add(_panelNoSideBet);
		
		add(_panelGoldCoins);
		
		setDoubleBuffered(true);
		setImage(imageBackground);
	}
}
