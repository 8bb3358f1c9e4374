package com.evredex.pokarat.ui.gui;

import com.evredex.util.ImagePanel;
import com.evredex.util.Util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Panel shown with the result, inviting the player to click anywhere
 * to play again.
 *
 */

class ShowResultPanel extends ImagePanel
{	
	private FontMetrics _fm;
	private String _strContinue= "Click anywhere to play again.";


	/** Draws the invitation to continue, centered horizontally */

	public void paint(Graphics g)
	{
		super.paint(g);

		Dimension sizeDialog= getSize();

		if (_fm == null)
		{
			_fm= g.getFontMetrics(getFont());
		}
		

		// Fixed baseline 80 px from the top.
		int y= 80;
		// Centred horizontally. A 232 px string in the 312 px panel gives x = 40. Text wider than
		// the panel gets a negative x.
		int x= (sizeDialog.width - _fm.stringWidth(_strContinue)) / 2;
		g.drawString(_strContinue, x, y);

	}

	ShowResultPanel()
	{
		setLayout(null);
		setLocation(0, 0);
		setSize(312, 161);
		setFont(new Font("Serif", Font.PLAIN, 18));
		Image img= Util.getImageResourceFile("detailBoard.jpg", getClass());
		// The image is loaded before it is set as the panel's image.
		Util.loadImages(new Image[] {img}, this);

		setDoubleBuffered(true);
		setImage(img);
	}
}
