package com.evredex.pokarat.ui.gui;

import com.evredex.util.ImagePanel;
import com.evredex.util.Util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This class implements a panel with the "Dealing..." 
 * message written inside it.
 */
class DealPanel extends ImagePanel {
	private FontMetrics _fm;
	private String _strDealing = "Dealing...";

	public void paint(Graphics g) {
		Dimension d;

		super.paint(g);
		d = getSize();
		
		// The metrics are needed for centring. They are taken from the first Graphics and reused
		// afterwards.
		if (_fm == null)
			_fm = g.getFontMetrics(getFont());
		
		// The text is centred across the width. With a width of 312 and a text 80 pixels wide, it
		// starts at x 116.
		g.drawString(_strDealing, (d.width - _fm.stringWidth(_strDealing))/2, 80);
	}
	
	DealPanel() {
		Image imageBackground;

		// Initialize the various Panel parameters.
		setLayout(null);
		setLocation(0, 0);
		setSize(312, 161);
		setFont(new Font("Serif", Font.PLAIN, 18));
		setDoubleBuffered(true);

		// Load the image that will be used by the Panel.
		imageBackground = Util.getImageResourceFile("detailBoard.jpg", getClass());
		
		// Load all the images inside an array.
		Util.loadImages(new Image[] {imageBackground}, this);
		
		setImage(imageBackground);
	}
}
